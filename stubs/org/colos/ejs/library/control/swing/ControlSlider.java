// Stand-in for the EJS runtime library, which no registry serves: only what this simulation calls.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
	private final JSliderDouble slider = new JSliderDouble();
	private double value, minimum, maximum = 1;
	private int position;

	public ControlSlider() {
		slider.addChangeListener(e -> {
			if (slider.getValue() == position) return;
			position = slider.getValue();
			value = minimum + (maximum - minimum) * position / slider.getMaximum();
			showValue();
			userChange("variable", value, "dragaction");
		});
	}

	@Override
	public Object getObject() { return slider; }

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
			case "variable" -> this.value = d(value);
			case "minimum" -> minimum = d(value);
			case "maximum" -> maximum = d(value);
			case "format" -> { }
			default -> {
				super.apply(property, value);
				return;
			}
		}
		slider.setValue(position = (int) Math.round(slider.getMaximum() * (this.value - minimum) / (maximum - minimum)));
		showValue();
	}

	private void showValue() {
		Object format = value("format");
		((TitledBorder) slider.getBorder()).setTitle(format == null ? "" : new DecimalFormat((String) format).format(value));
		slider.repaint();
	}
} // end of ControlSlider class
