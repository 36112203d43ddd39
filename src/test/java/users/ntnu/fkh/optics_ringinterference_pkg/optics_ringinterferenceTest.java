package users.ntnu.fkh.optics_ringinterference_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class optics_ringinterferenceTest {
	private optics_ringinterference _model;

	@BeforeEach
	void start() throws Exception {
		edt(() -> _model = new optics_ringinterference()); // as main does
	}

	private static void edt(Runnable runnable) throws Exception { SwingUtilities.invokeAndWait(runnable); }

	private boolean shows(String image) {
		return ((ImageIcon) _model._view.playPauseButton.getIcon()).getDescription().endsWith(image);
	}

	private void mouse(int id, double x, double y) {
		DrawingPanel2D panel = _model._view.drawingPanel;
		panel.dispatchEvent(new MouseEvent(panel, id, 0, InputEvent.BUTTON1_DOWN_MASK,
			(int) Math.round(panel.toPixelX(x)), (int) Math.round(panel.toPixelY(y)), 1, false, MouseEvent.BUTTON1));
	}

	@Test
	void startShowsTheFramePausedWithBothSourcesAndTheirRings() throws Exception {
		edt(() -> {
			Frame frame = (Frame) _model._view.drawingFrame;
			assertTrue(frame.isShowing());
			assertEquals("Frame", frame.getTitle());
			assertEquals(new Dimension(571, 527), frame.getSize());
			assertEquals(_model.x2, _model._view.shape2.x);
			assertEquals(_model.n, _model._view.shapeSet.getNumberOfElements());
			assertEquals(_model.D[_model.n - 1], _model._view.shapeSet2.getElement(_model.n - 1).sizeX);
			assertTrue(shows("play.gif"));
		});
	}
} // end of optics_ringinterferenceTest class
