// Stand-in for the EJS runtime library, which no registry serves: only what this simulation calls.
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

// A slider of 1000 steps whose title shows the double value
public class JSliderDouble extends JSlider {
	public JSliderDouble() {
		super(0, 1000, 0);
		setBorder(BorderFactory.createTitledBorder(""));
	}
} // end of JSliderDouble class
