/*
 * Drives the program on the Swing event thread as a user would. Each test builds a fresh model the
 * way main does, then clicks the buttons, moves the sliders or sends mouse events to the drawing
 * panel. It checks both the model's fields and the shapes the view draws. While the simulation
 * plays, timed sleeps let its timer step between the checks.
 */
package users.ntnu.fkh.optics_ringinterference_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class optics_ringinterferenceTest {
	private optics_ringinterference _model;

	@BeforeEach
	void start() throws Exception {
		// invokeAndWait returns only after the constructor, including the reset the simulation
		// runs, has finished, so every test starts from the reset state.
		edt(() -> _model = new optics_ringinterference()); // as main does
	}

	/**
	 * invokeAndWait blocks until the runnable is done and rethrows any error from it wrapped in
	 * InvocationTargetException, so a failed assertion inside still fails the test.
	 */
	private static void edt(Runnable runnable) throws Exception { SwingUtilities.invokeAndWait(runnable); }

	/**
	 * An ImageIcon built from a URL takes the URL text as its description, so the file name ends
	 * it.
	 */
	private boolean shows(String image) {
		return ((ImageIcon) _model._view.playPauseButton.getIcon()).getDescription().endsWith(image);
	}

	/**
	 * Maps world coordinates to pixels with the panel's own conversion and rounds, so the event
	 * lands within half a pixel of the world point, always with button 1 held.
	 */
	private void mouse(int id, double x, double y) {
		DrawingPanel2D panel = _model._view.drawingPanel;
		panel.dispatchEvent(new MouseEvent(panel, id, 0, InputEvent.BUTTON1_DOWN_MASK,
			(int) Math.round(panel.toPixelX(x)), (int) Math.round(panel.toPixelY(y)), 1, false, MouseEvent.BUTTON1));
	}

	@Test
	void startShowsTheFramePausedWithBothSourcesAndTheirRings() throws Exception {
		edt(() -> {
			Frame frame = (Frame) _model._view.drawingFrame;
			assertTrue(frame.isShowing());
			assertEquals("Frame", frame.getTitle());
			assertEquals(new Dimension(571, 527), frame.getSize());
			assertEquals(_model.x2, _model._view.shape2.x);
			assertEquals(_model.n, _model._view.shapeSet.getNumberOfElements());
			assertEquals(_model.D[_model.n - 1], _model._view.shapeSet2.getElement(_model.n - 1).sizeX);
			assertTrue(shows("play.gif"));
		});
	}

	@Test
	void playPauseButtonMovesTheRingsAndStopsThem() throws Exception {
		edt(_model._view.playPauseButton::doClick);
		// Lets the running timer call _step several times before the checks below.
		Thread.sleep(300);
		double[] paused = new double[2];
		edt(() -> {
			assertTrue(_model.t > 0 && shows("pause.gif"));
			// D[0] is 2·(0·dr + (v·t) % dr). With v = 1, dr = 1 and t = 0.3 this gives 0.6.
			assertEquals(2 * (_model.v * _model.t % _model.dr), _model.D[0], 1e-9);
			assertEquals(_model.D[0], _model._view.shapeSet.getElement(0).sizeX);
			_model._view.playPauseButton.doClick();
			paused[0] = _model.t;
			paused[1] = _model.D[1];
		});
		// After the pause click, waiting must leave t and D[1] exactly as they were when paused.
		Thread.sleep(200);
		edt(() -> {
			assertEquals(paused[0], _model.t);
			assertEquals(paused[1], _model.D[1]);
			assertTrue(shows("play.gif"));
		});
	}

	@Test
	void resetAfterPlayingBringsBackTheStart() throws Exception {
		// Copied before anything plays, so it holds the rings of the reset state.
		double[] D = _model.D.clone();
		edt(() -> {
			// Moves v away from its start of 1, so the check after reset shows that reset restores
			// it.
			_model._view.sliderv.setValue(900);
			_model._view.playPauseButton.doClick();
		});
		Thread.sleep(200);
		edt(() -> {
			_model._view.resetButton.doClick();
			assertEquals(0, _model.t);
			assertEquals(1, _model.v);
			// With t back at 0 and v and dr restored, computeRings rebuilds the very same array.
			assertArrayEquals(D, _model.D);
			assertEquals(D[1], _model._view.shapeSet.getElement(1).sizeX);
			assertTrue(_model._simulation.isPaused() && shows("play.gif"));
		});
	}

	@Test
	void ringSpacingSliderSetsDrAndRedrawsEnoughRings() throws Exception {
		edt(() -> {
			// Slider position 0 gives dr = range / 50 = 0.2, so n = (int)(2·√2·10 / 0.2) + 2 = 141
			// + 2 = 143 rings.
			_model._view.sliderdr.setValue(0);
			assertEquals(_model._method_for_sliderdr_minimum(), _model.dr, 1e-9);
			assertEquals(_model.n, _model._view.shapeSet2.getNumberOfElements());
			assertEquals(2 * _model.dr, _model._view.shapeSet2.getElement(1).sizeX, 1e-9);
			// At t = 0 the largest radius is D[142] / 2 = 142·0.2 = 28.4, which is beyond 2·√2·10
			// ≈ 28.28.
			assertTrue(_model.D[_model.n - 1] / 2 > 2 * Math.sqrt(2) * _model.range); // past the far corner
		});
	}

	@Test
	void speedSliderAtZeroStandsTheRings() throws Exception {
		edt(() -> {
			// With v = 0 the term (v·t) % dr stays 0, so D[0] stays 0 however long the simulation
			// plays.
			_model._view.sliderv.setValue(0);
			assertEquals(0, _model.v);
			_model._view.playPauseButton.doClick();
		});
		Thread.sleep(200);
		edt(() -> {
			assertTrue(_model.t > 0);
			assertEquals(0, _model.D[0]);
			// Pauses again, so the timer does not keep stepping after the test ends.
			_model._view.playPauseButton.doClick();
		});
	}

	@Test
	void draggingASourceMovesItAlongXOnlyAndAPressAwayMovesNothing() throws Exception {
		edt(() -> {
			double y = _model.y, x2 = _model.x2;
			// The press on x1 grabs the first source. The drag asks for a change of −2 in x and +1
			// in y, but only x follows: x1 = −2.5 ends near −4.5, and the 0.1 tolerance allows for
			// pixel rounding.
			mouse(MouseEvent.MOUSE_PRESSED, _model.x1, y);
			mouse(MouseEvent.MOUSE_DRAGGED, _model.x1 - 2, y + 1);
			assertEquals(-4.5, _model.x1, 0.1);
			assertEquals(y, _model.y);
			assertEquals(_model.x1, _model._view.shapeSet.getElement(0).x);
			// This press hits neither source, so the drag after it must move neither one.
			mouse(MouseEvent.MOUSE_PRESSED, 0, 5);
			mouse(MouseEvent.MOUSE_DRAGGED, 3, 5);
			assertEquals(-4.5, _model.x1, 0.1);
			assertEquals(x2, _model.x2);
		});
	}
} // end of optics_ringinterferenceTest class
