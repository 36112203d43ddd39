// Stand-in for the EJS runtime library, which no registry serves: only what this simulation calls.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

// An ellipse centred at x, y, sizeX by sizeY
public class ElementShape {
	public double x, y, sizeX, sizeY;
	public Color lineColor = Color.BLACK, fillColor;
	public boolean enabledX;

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		double width = sizeX * panel.getScale(), height = sizeY * panel.getScale();
		Ellipse2D ellipse = new Ellipse2D.Double(panel.toPixelX(x) - width / 2, panel.toPixelY(y) - height / 2, width, height);
		if (fillColor != null) {
			g.setColor(fillColor);
			g.fill(ellipse);
		}
		if (lineColor != null) {
			g.setColor(lineColor);
			g.draw(ellipse);
		}
	}

	public boolean contains(DrawingPanel2D panel, int px, int py) {
		return Math.hypot((panel.toWorldX(px) - x) / sizeX, (panel.toWorldY(py) - y) / sizeY) <= 0.5;
	}
} // end of ElementShape class
