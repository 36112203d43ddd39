// Stand-in for the EJS runtime library, which no registry serves: only what this simulation calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

// Its boolean variable picks imageOn with actionOn, or imageOff with actionOff
public class ControlTwoStateButton extends ControlElement {
	private final JButton button = new JButton();
	private boolean on;

	public ControlTwoStateButton() {
		button.addActionListener(e -> userChange(null, null, on ? "actionOn" : "actionOff"));
	}

	@Override
	public Object getObject() { return button; }

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
			case "variable" -> on = bool(value);
			case "imageOn", "imageOff" -> { }
			default -> {
				super.apply(property, value);
				return;
			}
		}
		button.setIcon(icon(value(on ? "imageOn" : "imageOff")));
	}
} // end of ControlTwoStateButton class
