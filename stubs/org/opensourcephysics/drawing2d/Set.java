// Stand-in for the EJS runtime library, which no registry serves: only what this simulation calls.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public class Set extends ElementShape {
	private ElementShape[] elements = new ElementShape[0];

	public int getNumberOfElements() { return elements.length; }

	public void setNumberOfElements(int n) {
		elements = new ElementShape[n];
		for (int i = 0; i < n; i++) elements[i] = new ElementShape();
	}

	public ElementShape getElement(int i) { return elements[i]; }

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		for (ElementShape element : elements) element.draw(panel, g);
	}
} // end of Set class
