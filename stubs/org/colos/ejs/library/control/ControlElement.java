// Stand-in for the EJS runtime library, which no registry serves: only what this simulation calls.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;

public abstract class ControlElement {
	protected EjsControl control;
	protected final Map<String, Object> props = new LinkedHashMap<>();
	private final Map<String, String> bound = new LinkedHashMap<>(); // property -> variable

	public abstract Object getObject();

	public ControlElement setProperty(String property, String value) {
		props.put(property, control.resolve(value));
		if (control.isVariable(value)) bound.put(property, value);
		else bound.remove(property);
		apply(property, value(property));
		if ("parent".equals(property)) control.getElement(value).addChild(this);
		return this;
	}

	protected Object value(String property) {
		String variable = bound.get(property);
		return variable != null ? control.getValue(variable).getObject() : props.get(property);
	}

	protected void apply(String property, Object value) {
		if ("layout".equals(property)) {
			Container container = (Container) getObject();
			container.setLayout("HBOX".equals(value) ? new BoxLayout(container, BoxLayout.X_AXIS) : new BorderLayout());
		}
		if ("background".equals(property)) ((Component) getObject()).setBackground(color(value));
	}

	protected void addChild(ControlElement child) {
		String position = (String) child.value("position");
		if (position != null) position = Character.toUpperCase(position.charAt(0)) + position.substring(1);
		((Container) getObject()).add((Component) child.getObject(), position);
	}

	protected void refresh() {
		for (String property : bound.keySet()) apply(property, value(property));
	}

	// The user changed the property: write its variable, then run the action and the second action
	public void userChange(String property, Object value, String action) {
		control.userChange(bound.get(property), value, value(action), value("_ejs_SecondAction_"));
	}

	protected static double d(Object value) {
		return value instanceof Number number ? number.doubleValue() : Double.parseDouble((String) value);
	}

	protected static boolean bool(Object value) { return Boolean.parseBoolean(String.valueOf(value)); }

	protected static Color color(Object value) {
		switch (String.valueOf(value).toUpperCase()) {
			case "DARKGRAY": return Color.DARK_GRAY;
			case "WHITE": return Color.WHITE;
			case "YELLOW": return Color.YELLOW;
			case "GREEN": return Color.GREEN;
			default: return null;
		}
	}

	protected static ImageIcon icon(Object path) {
		return path == null ? null : new ImageIcon(ControlElement.class.getResource((String) path));
	}
} // end of ControlElement class
