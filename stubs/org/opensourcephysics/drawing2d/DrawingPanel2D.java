// Stand-in for the EJS runtime library, which no registry serves: only what this simulation calls.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

// A square world from xmin..xmax by ymin..ymax, centred in the panel
public class DrawingPanel2D extends JPanel {
	private double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
	private final List<ElementShape> elements = new ArrayList<>();

	public void setPreferredMinMax(double xmin, double xmax, double ymin, double ymax) {
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
	}

	public void addElement(ElementShape element) { elements.add(element); }

	public double getScale() { return Math.min(getWidth() / (xmax - xmin), getHeight() / (ymax - ymin)); }

	public double toPixelX(double x) { return getWidth() / 2.0 + (x - (xmin + xmax) / 2) * getScale(); }

	public double toPixelY(double y) { return getHeight() / 2.0 - (y - (ymin + ymax) / 2) * getScale(); }

	public double toWorldX(double px) { return (xmin + xmax) / 2 + (px - getWidth() / 2.0) / getScale(); }

	public double toWorldY(double py) { return (ymin + ymax) / 2 - (py - getHeight() / 2.0) / getScale(); }

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (ElementShape element : elements) element.draw(this, g2);
	}
} // end of DrawingPanel2D class
