// Stand-in for the EJS runtime library, which no registry serves: only what this simulation calls.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

// Each shape of the set takes its own entry of a property given as an array
public class ControlShapeSet2D extends ControlElement {
	private final Set set = new Set();

	@Override
	public Object getObject() { return set; }

	@Override
	protected void apply(String property, Object value) {
		if ("numberOfElements".equals(property)) {
			int n = (int) d(value);
			if (n == set.getNumberOfElements()) return;
			set.setNumberOfElements(n);
			for (String other : props.keySet()) if (!other.equals(property)) apply(other, value(other));
		}
		else for (int i = 0; i < set.getNumberOfElements(); i++)
			ControlShape2D.set(set.getElement(i), property, value instanceof double[] array ? array[i] : value);
	}
} // end of ControlShapeSet2D class
