// Stand-in for the EJS runtime library, which no registry serves: only what this simulation calls.
package org.colos.ejs.library;

public abstract class Model {
	public abstract void _resetModel();

	public abstract void _step();
} // end of Model class
