// Stand-in for the EJS runtime library, which no registry serves: only what this simulation calls.
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
	private final JFrame frame = new JFrame();

	public ControlFrame() {
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				if (!bool(value("exit"))) return;
				control.run(value("onExit"));
				System.exit(0);
			}
		});
	}

	@Override
	public Object getObject() { return frame; }

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
			case "title" -> frame.setTitle((String) value);
			case "size" -> {
				String[] size = ((String) value).split(",");
				frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
			}
			case "visible" -> {
				if (!bool(value("waitForReset"))) frame.setVisible(bool(value));
			}
			default -> super.apply(property, value);
		}
	}

	// Frames that wait for reset show now, if set visible
	public void reset() {
		if (bool(value("waitForReset")) && bool(value("visible"))) frame.setVisible(true);
	}
} // end of ControlFrame class
