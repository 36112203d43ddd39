// Stand-in for the EJS runtime library, which no registry serves: only what this simulation calls.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement {
	private final ElementShape shape = new ElementShape();

	@Override
	public Object getObject() { return shape; }

	@Override
	protected void apply(String property, Object value) { set(shape, property, value); }

	static void set(ElementShape shape, String property, Object value) {
		switch (property) {
			case "x" -> shape.x = d(value);
			case "y" -> shape.y = d(value);
			case "sizeX" -> shape.sizeX = d(value);
			case "sizeY" -> shape.sizeY = d(value);
			case "lineColor" -> shape.lineColor = color(value);
			case "fillColor" -> shape.fillColor = color(value);
			case "enabledPosition" -> shape.enabledX = "ENABLED_X".equals(value);
			default -> { }
		}
	}
} // end of ControlShape2D class
