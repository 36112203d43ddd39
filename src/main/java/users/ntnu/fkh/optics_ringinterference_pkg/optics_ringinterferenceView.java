/*
 * Builds and runs the window for a two-point ring interference display. Each widget is bound by
 * name to a field of the model. The constructor resets the model and builds the widgets on the
 * Swing event thread, then registers one listener per model variable. While running,
 * propagateValues copies model fields into the view and read(String) copies edited view values
 * back into the model. The *_canBeChanged__ flags are shared by blockVariable, read(String),
 * propagateValues and reset, and they decide which model values the view may overwrite.
 */
package users.ntnu.fkh.optics_ringinterference_pkg;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Set;

/**
 * Acts as both the element container and the View for the simulation, so the simulation calls
 * propagateValues, read and reset on it directly.
 */
class optics_ringinterferenceView extends EjsControl implements View {
	private optics_ringinterferenceSimulation _simulation;
	/**
	 * Taken from simulation.getModel() in the constructor, and given a back-reference to this view
	 * there.
	 */
	private optics_ringinterference _model;

	/**
	 * The public widget fields stay null until createControl runs, and they then hold the raw
	 * objects returned by getObject().
	 */
	public Component drawingFrame; // type "java.awt.Component"
	public DrawingPanel2D drawingPanel; // type "org.opensourcephysics.drawing2d.DrawingPanel2D"
	public Set shapeSet; // type "org.opensourcephysics.drawing2d.Set"
	public ElementShape shape; // type "org.opensourcephysics.drawing2d.ElementShape"
	public ElementShape shape2; // type "org.opensourcephysics.drawing2d.ElementShape"
	public Set shapeSet2; // type "org.opensourcephysics.drawing2d.Set"
	public JPanel panel; // type "javax.swing.JPanel"
	public JPanel buttonsPanel; // type "javax.swing.JPanel"
	public JButton playPauseButton; // type "javax.swing.JButton"
	public JButton resetButton; // type "javax.swing.JButton"
	public JPanel panel2; // type "javax.swing.JPanel"
	public JSliderDouble sliderdr; // type "org.colos.ejs.library.control.swing.JSliderDouble"
	public JSliderDouble sliderv; // type "org.colos.ejs.library.control.swing.JSliderDouble"

	// Flags to indicate whether variables may be changed
	private boolean __t_canBeChanged__ = true;
	/**
	 * Each flag, the t flag above included, gates one variable in propagateValues. blockVariable
	 * clears it, and read(String) or reset sets it back to true.
	 */
	private boolean __dt_canBeChanged__ = true;
	private boolean __range_canBeChanged__ = true;
	private boolean __xmin_canBeChanged__ = true;
	private boolean __xmax_canBeChanged__ = true;
	private boolean __ymin_canBeChanged__ = true;
	private boolean __ymax_canBeChanged__ = true;
	private boolean __size_canBeChanged__ = true;
	private boolean __size5_canBeChanged__ = true;
	private boolean __pi_canBeChanged__ = true;
	private boolean __stroke_canBeChanged__ = true;
	private boolean __npt_canBeChanged__ = true;
	private boolean __n_canBeChanged__ = true;
	private boolean __dr_canBeChanged__ = true;
	private boolean __D_canBeChanged__ = true;
	private boolean __x1_canBeChanged__ = true;
	private boolean __x2_canBeChanged__ = true;
	private boolean __y_canBeChanged__ = true;
	private boolean __v_canBeChanged__ = true;

	/**
	 * The order matters here: the model is reset before initialize and before the controls are
	 * built, so bound properties find values when they are first read. Simulation updates stay off
	 * until every control exists.
	 */
	public optics_ringinterferenceView(optics_ringinterferenceSimulation simulation, String name, Frame frame) {
		super(simulation,name,frame);
		_simulation = simulation;
		// The cast throws ClassCastException if getModel() returns any other model type.
		_model = (optics_ringinterference) simulation.getModel();
		_model._view = this;
		// Registers the simulation and model as named targets, so action strings such as
		// "_model._onExit()" can name them.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		_model._resetModel();
		initialize();
		// Re-enabled after the controls exist and the second update has run.
		setUpdateSimulation(false);

		try {
			// If jnlp.codebase is unset, the URL constructor fails on null and the exception is
			// swallowed, so the codebase is left as it was.
			this.setUserCodebase(new java.net.URL (System.getProperty("jnlp.codebase")));
		} catch(Exception exc) { }
		
		update();
		// Widgets are built on the event dispatch thread. invokeAndWait blocks until createControl
		// finishes, so the widget fields are set before the next lines run.
		if(javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
		else {
			try { javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
				@Override
				public void run() { createControl(); }
				});
			} catch (java.lang.reflect.InvocationTargetException e) { e.printStackTrace(); } 
			catch (InterruptedException e) { e.printStackTrace(); }
		}
		addElementsMenuEntries();
		// This second update pushes the current model values into the newly created controls.
		update();
		setUpdateSimulation(true);
		// For each model variable, registers the action apply("name") under that name, covering
		// all nineteen variables.
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("range","apply(\"range\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("size","apply(\"size\")");
		addListener("size5","apply(\"size5\")");
		addListener("pi","apply(\"pi\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("npt","apply(\"npt\")");
		addListener("n","apply(\"n\")");
		addListener("dr","apply(\"dr\")");
		addListener("D","apply(\"D\")");
		addListener("x1","apply(\"x1\")");
		addListener("x2","apply(\"x2\")");
		addListener("y","apply(\"y\")");
		addListener("v","apply(\"v\")");
	} // end of constructor

	/**
	 * Puts the visual properties back to the values createControl gave them, unblocks every
	 * variable, and only then calls super.reset. Properties bound to model variables are left to
	 * the normal propagation.
	 */
	public void reset() {
		getElement("drawingFrame")
			.setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
			.setProperty("visible","true");
		getElement("drawingPanel")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("square","true")
			.setProperty("background","DARKGRAY");
		getElement("shapeSet")
			.setProperty("lineColor","WHITE")
			.setProperty("fillColor","null");
		getElement("shape")
			.setProperty("enabledPosition","ENABLED_X")
			.setProperty("lineColor","YELLOW")
			.setProperty("fillColor","YELLOW");
		getElement("shape2")
			.setProperty("enabledPosition","ENABLED_X")
			.setProperty("lineColor","YELLOW")
			.setProperty("fillColor","YELLOW");
		getElement("shapeSet2")
			.setProperty("lineColor","WHITE")
			.setProperty("fillColor","null");
		// panel and panel2 have no property to restore, so these bare lookups change nothing.
		getElement("panel")
			;
		getElement("buttonsPanel")
			.setProperty("borderType","LOWERED_ETCHED");
		getElement("playPauseButton")
			.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
		getElement("resetButton")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
		getElement("panel2")
			;
		getElement("sliderdr")
			.setProperty("format",_simulation.translateString("View.sliderdr.format","\"r=0.00\""));
		// Only sliderv's constant minimum is restored here. sliderdr's bounds come from model
		// methods and are not touched.
		getElement("sliderv")
			.setProperty("minimum","0.0")
			.setProperty("format",_simulation.translateString("View.sliderv.format","\"v=0.00\""));
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__range_canBeChanged__ = true;
		__xmin_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__ymin_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__size_canBeChanged__ = true;
		__size5_canBeChanged__ = true;
		__pi_canBeChanged__ = true;
		__stroke_canBeChanged__ = true;
		__npt_canBeChanged__ = true;
		__n_canBeChanged__ = true;
		__dr_canBeChanged__ = true;
		__D_canBeChanged__ = true;
		__x1_canBeChanged__ = true;
		__x2_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__v_canBeChanged__ = true;
		// Called last, after every flag is true again, so nothing stays blocked through the reset.
		super.reset();
	} // end of reset() method

	/**
	 * _isPlaying and _isPaused are always pushed. A blocked variable keeps its current view value
	 * until read(String) or reset unblocks it.
	 */
	public void propagateValues() {
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		if(__t_canBeChanged__) setValue("t",_model.t);
		if(__dt_canBeChanged__) setValue("dt",_model.dt);
		if(__range_canBeChanged__) setValue("range",_model.range);
		if(__xmin_canBeChanged__) setValue("xmin",_model.xmin);
		if(__xmax_canBeChanged__) setValue("xmax",_model.xmax);
		if(__ymin_canBeChanged__) setValue("ymin",_model.ymin);
		if(__ymax_canBeChanged__) setValue("ymax",_model.ymax);
		if(__size_canBeChanged__) setValue("size",_model.size);
		if(__size5_canBeChanged__) setValue("size5",_model.size5);
		if(__pi_canBeChanged__) setValue("pi",_model.pi);
		if(__stroke_canBeChanged__) setValue("stroke",_model.stroke);
		if(__npt_canBeChanged__) setValue("npt",_model.npt);
		if(__n_canBeChanged__) setValue("n",_model.n);
		if(__dr_canBeChanged__) setValue("dr",_model.dr);
		if(__D_canBeChanged__) setValue("D",_model.D);
		if(__x1_canBeChanged__) setValue("x1",_model.x1);
		if(__x2_canBeChanged__) setValue("x2",_model.x2);
		if(__y_canBeChanged__) setValue("y",_model.y);
		if(__v_canBeChanged__) setValue("v",_model.v);
	} // end of propagateValues()

	/**
	 * Does nothing, because all reading goes through read(String) one variable at a time.
	 */
	public void read() { }

	/**
	 * Copies the named view value into the model field and unblocks it. An unknown name matches no
	 * branch and changes nothing. npt and n are read as int, and the rest as double.
	 */
	public void read(String _n) {
		if("t".equals(_n)) { _model.t = getDouble("t"); __t_canBeChanged__ = true; }
		if("dt".equals(_n)) { _model.dt = getDouble("dt"); __dt_canBeChanged__ = true; }
		if("range".equals(_n)) { _model.range = getDouble("range"); __range_canBeChanged__ = true; }
		if("xmin".equals(_n)) { _model.xmin = getDouble("xmin"); __xmin_canBeChanged__ = true; }
		if("xmax".equals(_n)) { _model.xmax = getDouble("xmax"); __xmax_canBeChanged__ = true; }
		if("ymin".equals(_n)) { _model.ymin = getDouble("ymin"); __ymin_canBeChanged__ = true; }
		if("ymax".equals(_n)) { _model.ymax = getDouble("ymax"); __ymax_canBeChanged__ = true; }
		if("size".equals(_n)) { _model.size = getDouble("size"); __size_canBeChanged__ = true; }
		if("size5".equals(_n)) { _model.size5 = getDouble("size5"); __size5_canBeChanged__ = true; }
		if("pi".equals(_n)) { _model.pi = getDouble("pi"); __pi_canBeChanged__ = true; }
		if("stroke".equals(_n)) { _model.stroke = getDouble("stroke"); __stroke_canBeChanged__ = true; }
		if("npt".equals(_n)) { _model.npt = getInt("npt"); __npt_canBeChanged__ = true; }
		if("n".equals(_n)) { _model.n = getInt("n"); __n_canBeChanged__ = true; }
		if("dr".equals(_n)) { _model.dr = getDouble("dr"); __dr_canBeChanged__ = true; }
		// Copies element by element into the model's existing array and keeps the same array
		// reference. Only min(view length, model length) entries are copied. For example, a view
		// array of 5 and a model array of 3 copy indices 2, 1 and 0 and ignore the other two. A
		// shorter view array leaves the model's tail unchanged.
		if("D".equals(_n)) {
			// Throws ClassCastException if the stored object is not a double[].
			double[] _array = (double[]) getValue("D").getObject();
			int _i = _array.length;
			if(_i>_model.D.length) _i = _model.D.length;
			// The pre-decrement starts the loop at _i-1 and stops after index 0.
			for(; --_i >= 0; ) _model.D[_i] = _array[_i];
			__D_canBeChanged__ = true;
		}
		if("x1".equals(_n)) { _model.x1 = getDouble("x1"); __x1_canBeChanged__ = true; }
		if("x2".equals(_n)) { _model.x2 = getDouble("x2"); __x2_canBeChanged__ = true; }
		if("y".equals(_n)) { _model.y = getDouble("y"); __y_canBeChanged__ = true; }
		if("v".equals(_n)) { _model.v = getDouble("v"); __v_canBeChanged__ = true; }
	} // end of read() method

	/**
	 * Blocks one variable so propagateValues stops overwriting it. Unknown names are ignored, and
	 * at most one branch matches because the names are distinct.
	 */
	public void blockVariable(String _n) {
		if("t".equals(_n)) __t_canBeChanged__ = false;
		if("dt".equals(_n)) __dt_canBeChanged__ = false;
		if("range".equals(_n)) __range_canBeChanged__ = false;
		if("xmin".equals(_n)) __xmin_canBeChanged__ = false;
		if("xmax".equals(_n)) __xmax_canBeChanged__ = false;
		if("ymin".equals(_n)) __ymin_canBeChanged__ = false;
		if("ymax".equals(_n)) __ymax_canBeChanged__ = false;
		if("size".equals(_n)) __size_canBeChanged__ = false;
		if("size5".equals(_n)) __size5_canBeChanged__ = false;
		if("pi".equals(_n)) __pi_canBeChanged__ = false;
		if("stroke".equals(_n)) __stroke_canBeChanged__ = false;
		if("npt".equals(_n)) __npt_canBeChanged__ = false;
		if("n".equals(_n)) __n_canBeChanged__ = false;
		if("dr".equals(_n)) __dr_canBeChanged__ = false;
		if("D".equals(_n)) __D_canBeChanged__ = false;
		if("x1".equals(_n)) __x1_canBeChanged__ = false;
		if("x2".equals(_n)) __x2_canBeChanged__ = false;
		if("y".equals(_n)) __y_canBeChanged__ = false;
		if("v".equals(_n)) __v_canBeChanged__ = false;
	} // end of blockVariable() method

	/**
	 * Adds every element under a fixed name. The order keeps each parent ahead of the elements
	 * that name it through "parent". Property strings such as "xmin" or "x1" bind a property to
	 * the model variable of that name.
	 */
	private void createControl() {
		// An extra frame is registered under this name, kept invisible, and not stored in any
		// field.
		addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// Closing this frame runs _model._onExit(), as set by its exit and onExit properties.
		drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("size",_simulation.translateString("View.drawingFrame.size","\"571,527\""))
			.getObject();
		// Autoscale is off, so the axes follow only xmin..xmax and ymin..ymax. square keeps one
		// unit the same length on both axes.
		drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","drawingFrame")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","xmin")
			.setProperty("maximumX","xmax")
			.setProperty("minimumY","ymin")
			.setProperty("maximumY","ymax")
			.setProperty("square","true")
			.setProperty("background","DARKGRAY")
			.getObject();
		// Draws n unfilled outlines all centred at (x1, y), with sizes taken from the D array.
		// shapeSet2 draws the same outlines around (x2, y).
		shapeSet = (Set) addElement(new ControlShapeSet2D(),"shapeSet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("numberOfElements","n")
			.setProperty("x","x1")
			.setProperty("y","y")
			.setProperty("sizeX","D")
			.setProperty("sizeY","D")
			.setProperty("lineColor","WHITE")
			.setProperty("fillColor","null")
			.getObject();
		// The yellow marker at (x1, y) has size size5. ENABLED_X allows it to be moved
		// interactively along x only. shape2 does the same at x2.
		shape = (ElementShape) addElement(new ControlShape2D(),"shape")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","x1")
			.setProperty("y","y")
			.setProperty("sizeX","size5")
			.setProperty("sizeY","size5")
			.setProperty("enabledPosition","ENABLED_X")
			.setProperty("lineColor","YELLOW")
			.setProperty("fillColor","YELLOW")
			.getObject();
		shape2 = (ElementShape) addElement(new ControlShape2D(),"shape2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","x2")
			.setProperty("y","y")
			.setProperty("sizeX","size5")
			.setProperty("sizeY","size5")
			.setProperty("enabledPosition","ENABLED_X")
			.setProperty("lineColor","YELLOW")
			.setProperty("fillColor","YELLOW")
			.getObject();
		shapeSet2 = (Set) addElement(new ControlShapeSet2D(),"shapeSet2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("numberOfElements","n")
			.setProperty("x","x2")
			.setProperty("y","y")
			.setProperty("sizeX","D")
			.setProperty("sizeY","D")
			.setProperty("lineColor","WHITE")
			.setProperty("fillColor","null")
			.getObject();
		// The frame's south strip holds the sliders in the centre (panel2) and the play and reset
		// buttons on the east (buttonsPanel).
		panel = (JPanel) addElement(new ControlPanel(),"panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","drawingFrame")
			.setProperty("layout","border")
			.getObject();
		buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","panel")
			.setProperty("layout","HBOX")
			.setProperty("borderType","LOWERED_ETCHED")
			.getObject();
		// The two-state button shows _isPaused and calls the model's actionOn or actionOff method
		// when toggled.
		playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","buttonsPanel")
			.setProperty("variable","_isPaused")
			.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
			.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
			.getObject();
		resetButton = (JButton) addElement(new ControlButton(),"resetButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","buttonsPanel")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("action","_model._method_for_resetButton_action()")
			.getObject();
		panel2 = (JPanel) addElement(new ControlPanel(),"panel2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panel")
			.setProperty("layout","HBOX")
			.getObject();
		// The %...% bounds are expressions that call model methods for the minimum and maximum.
		// dragaction runs the model method while the slider is dragged, and the slider writes into
		// dr.
		sliderdr = (JSliderDouble) addElement(new ControlSlider(),"sliderdr")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel2")
			.setProperty("variable","dr")
			.setProperty("minimum","%_model._method_for_sliderdr_minimum()%")
			.setProperty("maximum","%_model._method_for_sliderdr_maximum()%")
			.setProperty("format",_simulation.translateString("View.sliderdr.format","\"r=0.00\""))
			.setProperty("dragaction","_model._method_for_sliderdr_dragaction()")
			.getObject();
		// The maximum of v comes from a model method, and the minimum is fixed at 0.0, the same
		// value reset restores.
		sliderv = (JSliderDouble) addElement(new ControlSlider(),"sliderv")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel2")
			.setProperty("variable","v")
			.setProperty("minimum","0.0")
			.setProperty("maximum","%_model._method_for_sliderv_maximum()%")
			.setProperty("format",_simulation.translateString("View.sliderv.format","\"v=0.00\""))
			.getObject();
	} // end of createControl() method

} // end of optics_ringinterferenceView class
