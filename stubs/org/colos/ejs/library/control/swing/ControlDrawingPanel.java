// Stand-in for the EJS runtime library, which no registry serves: only what this simulation calls.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlDrawingPanel extends ControlElement {
	private final DrawingPanel2D panel = new DrawingPanel2D();
	private final double[] bounds = { -1, 1, -1, 1 };
	private final List<ControlElement> children = new ArrayList<>();
	private ControlElement grabbed;

	public ControlDrawingPanel() {
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				grabbed = null;
				for (ControlElement child : children) {
					ElementShape shape = (ElementShape) child.getObject();
					if (shape.enabledX && shape.contains(panel, e.getX(), e.getY())) grabbed = child;
				}
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				if (grabbed != null) grabbed.userChange("x", panel.toWorldX(e.getX()), null);
			}
		};
		panel.addMouseListener(mouse);
		panel.addMouseMotionListener(mouse);
	}

	@Override
	public Object getObject() { return panel; }

	@Override
	protected void apply(String property, Object value) {
		int i = List.of("minimumX", "maximumX", "minimumY", "maximumY").indexOf(property);
		if (i < 0) super.apply(property, value);
		else {
			bounds[i] = d(value);
			panel.setPreferredMinMax(bounds[0], bounds[1], bounds[2], bounds[3]);
		}
	}

	@Override
	protected void addChild(ControlElement child) {
		children.add(child);
		panel.addElement((ElementShape) child.getObject());
	}

	@Override
	protected void refresh() {
		super.refresh();
		panel.repaint();
	}
} // end of ControlDrawingPanel class
