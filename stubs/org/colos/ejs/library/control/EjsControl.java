// Stand-in for the EJS runtime library, which no registry serves: only what this simulation calls.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.swing.ControlFrame;

public class EjsControl {
	private final Simulation simulation;
	private final Map<String, Object> targets = new HashMap<>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<>();
	private final Map<String, Object> values = new HashMap<>();
	private final Map<String, String> listeners = new HashMap<>();
	private boolean updateSimulation;

	public static class Value {
		private final Object object;

		Value(Object object) { this.object = object; }

		public Object getObject() { return object; }
	}

	public EjsControl(Simulation simulation, String name, Frame frame) {
		this.simulation = simulation;
	}

	public void addTarget(String name, Object target) { targets.put(name, target); }

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) { return elements.get(name); }

	public void setValue(String name, Object value) { values.put(name, value); }

	public Value getValue(String name) { return new Value(values.get(name)); }

	public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

	public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

	public void addListener(String variable, String action) { listeners.put(variable, action); }

	public void update() {
		((View) this).propagateValues();
		for (ControlElement element : elements.values()) element.refresh();
	}

	public void reset() {
		for (ControlElement element : elements.values()) if (element instanceof ControlFrame frame) frame.reset();
	}

	// Nothing to prepare before the elements are added in this stand-in
	public void initialize() { }

	public void setUpdateSimulation(boolean update) { updateSimulation = update; }

	// Nothing is loaded from a user codebase in this stand-in
	public void setUserCodebase(java.net.URL codebase) { }

	// No popup menus for the elements in this stand-in
	public void addElementsMenuEntries() { }

	boolean isVariable(String name) { return values.containsKey(name); }

	// A quoted text, a %target.method()% taken once, or a constant
	Object resolve(String value) {
		if (value.startsWith("\"")) return value.substring(1, value.length() - 1);
		if (value.startsWith("%")) return run(value.substring(1, value.length() - 1));
		return value;
	}

	// "target.method()" or "method(\"arg\")" on the simulation
	public Object run(Object action) {
		if (action == null) return null;
		String text = (String) action;
		int paren = text.indexOf('('), dot = text.lastIndexOf('.', paren);
		Object target = dot < 0 ? simulation : targets.get(text.substring(0, dot));
		String method = text.substring(dot + 1, paren), arg = text.substring(paren + 1, text.length() - 1).replace("\"", "");
		try {
			if (arg.isEmpty()) return target.getClass().getMethod(method).invoke(target);
			return target.getClass().getMethod(method, String.class).invoke(target, arg);
		} catch (ReflectiveOperationException exc) { throw new RuntimeException(text, exc); }
	}

	void userChange(String variable, Object value, Object action, Object secondAction) {
		if (!updateSimulation) return;
		if (variable != null) {
			((View) this).blockVariable(variable);
			values.put(variable, value);
			run(listeners.get(variable));
		}
		run(action);
		run(secondAction);
	}
} // end of EjsControl class
