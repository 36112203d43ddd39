/*
 * Builds the view for the given model, name and frame, attaches model and view to this simulation,
 * then calls reset once.
 */
package users.ntnu.fkh.optics_ringinterference_pkg;

import java.awt.Frame;

import org.colos.ejs.library.Simulation;

class optics_ringinterferenceSimulation extends Simulation {
	public optics_ringinterferenceSimulation(optics_ringinterference _model, String _name, Frame _frame) {
		setModel(_model);
		setView(new optics_ringinterferenceView(this, _name, _frame));
		reset();
	} // end of constructor
} // end of optics_ringinterferenceSimulation class
