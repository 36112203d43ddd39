package users.ntnu.fkh.optics_ringinterference_pkg;

import org.colos.ejs.library.Model;

public class optics_ringinterference extends Model {
	public optics_ringinterferenceSimulation _simulation;
	public optics_ringinterferenceView _view;

	public double t, dt, range, xmin, xmax, ymin, ymax, size, size5, pi, stroke, dr, x1, x2, y, v;
	public int npt, n;
	public double[] D;

	public static void main(String[] _args) {
		javax.swing.SwingUtilities.invokeLater(() -> new optics_ringinterference());
	} // end of main

	public optics_ringinterference() {
		_simulation = new optics_ringinterferenceSimulation(this, "optics_ringinterference", null);
	} // end of constructor

	@Override
	public void _resetModel() {
		t = 0;
		dt = 0.05;
		range = 10;
		xmin = -range;
		xmax = range;
		ymin = -range;
		ymax = range;
		size = 1;
		size5 = range / 20;
		pi = Math.PI;
		stroke = 1;
		npt = 100;
		dr = 1;
		x1 = -range / 4;
		x2 = range / 4;
		y = 0;
		v = 1;
		computeRings();
	} // end of _resetModel()

	@Override
	public void _step() {
		t += dt;
		computeRings();
	} // end of _step()

	// Enough rings for the largest to pass the far corner from a source anywhere in the view; they move outward at speed v
	public void computeRings() {
		// Example: range 10 and dr 1 give (int) 28.28 + 2 = 30 rings, the last of radius at least
		// 29, beyond the 28.28 (2√2·range) across the view's diagonal.
		n = (int) (2 * Math.sqrt(2) * range / dr) + 2;
		// The array is reallocated only when the ring count changes, as it does when dr changes.
		if (D == null || D.length != n) D = new double[n];
		// Each entry is a diameter, twice the radius. (v·t) % dr is a phase in [0, dr) for v ≥ 0,
		// so the rings keep their spacing and wrap round. With v = 0 they stand still.
		for (int i = 0; i < n; i++) D[i] = 2 * (i * dr + (v * t) % dr);
	}

	public void _onExit() { _simulation.pause(); }

	public void _method_for_playPauseButton_actionOn() { _simulation.play(); }

	public void _method_for_playPauseButton_actionOff() { _simulation.pause(); }

	public void _method_for_resetButton_action() { _simulation.reset(); }

	public double _method_for_sliderdr_minimum() { return range / 50; }

	public double _method_for_sliderdr_maximum() { return range / 5; }

	public void _method_for_sliderdr_dragaction() { computeRings(); }

	public double _method_for_sliderv_maximum() { return range / 2; }
} // end of optics_ringinterference class
