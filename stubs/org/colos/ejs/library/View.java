// Stand-in for the EJS runtime library, which no registry serves: only what this simulation calls.
package org.colos.ejs.library;

public interface View {
	void reset();

	void update();

	void propagateValues();

	void read(String variable);

	void blockVariable(String variable);
} // end of View interface
