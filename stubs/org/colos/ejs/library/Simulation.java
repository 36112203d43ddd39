// Stand-in for the EJS runtime library, which no registry serves: only what this simulation calls.
package org.colos.ejs.library;

import javax.swing.Timer;

public abstract class Simulation {
	private Model model;
	private View view;
	private final Timer timer = new Timer(50, e -> step());

	public Model getModel() { return model; }

	public void setModel(Model model) { this.model = model; }

	public void setView(View view) { this.view = view; }

	public void play() {
		timer.start();
		update();
	}

	public void pause() {
		timer.stop();
		update();
	}

	public boolean isPlaying() { return timer.isRunning(); }

	public boolean isPaused() { return !timer.isRunning(); }

	public void reset() {
		pause();
		model._resetModel();
		view.reset();
		update();
	}

	public void update() { view.update(); }

	// No translations ship with this stand-in
	public String translateString(String key, String defaultValue) { return defaultValue; }

	public void apply(String variable) { view.read(variable); }

	public void updateAfterModelAction() {
		if (!isPlaying()) update();
	}

	private void step() {
		model._step();
		update();
	}
} // end of Simulation class
