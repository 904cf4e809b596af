/*
 * Drives the game's Swing window end to end: each test launches the program's main, takes the
 * board panel from the shown frame, presses square buttons on the event thread, then checks icons,
 * enabled state and end-of-game messages.
 */
package ticTac;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

// Needs a display: run under xvfb-run.
public class TicTacPanelTest {
	static JFrame start() {
		// Disposing every frame first lets the search below find only the window this launch
		// opens, not one left by an earlier test.
		for (Frame f : Frame.getFrames()) f.dispose();
		TicTacMain.main(new String[0]);
		for (Frame f : Frame.getFrames())
			if (f.isShowing()) return (JFrame) f;
		throw new AssertionError("no window");
	}

	static TicTacPanel panel(JFrame frame) {
		return (TicTacPanel) frame.getContentPane().getComponent(0);
	}

	static void click(TicTacPanel panel, int... squares) throws Exception {
		for (int i : squares) SwingUtilities.invokeAndWait(panel.buttons[i]::doClick);
	}

	// Clicks a square that ends the game, reads the message shown and closes it.
	static String clickForMessage(TicTacPanel panel, int square) throws Exception {
		// Queued rather than waited on, because the win or draw dialog blocks until closed; the
		// loop then polls up to 100 times at 100 ms, about ten seconds.
		SwingUtilities.invokeLater(panel.buttons[square]::doClick);
		for (int tries = 0; tries < 100; tries++, Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					Object message = ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage();
					SwingUtilities.invokeAndWait(w::dispose);
					// Waiting for an empty task lets work queued after the dialog closes finish
					// before the caller checks the board.
					SwingUtilities.invokeAndWait(() -> {});
					return (String) message;
				}
		throw new AssertionError("no message");
	}

	static void assertCleared(TicTacPanel panel) {
		for (JButton b : panel.buttons) {
			assertNull(b.getIcon());
			assertTrue(b.isEnabled());
		}
	}

	@Test
	public void startShowsEmptyBoard() {
		JFrame frame = start();
		assertEquals("TicTacToe", frame.getTitle());
		assertEquals(600, panel(frame).getWidth());
		assertEquals(600, panel(frame).getHeight());
		assertCleared(panel(frame));
	}

	@Test(timeout = 20000)
	public void playersTakeTurnsAndClaimedSquaresStay() throws Exception {
		TicTacPanel panel = panel(start());
		// The repeat press on claimed square 0 must not use up X's turn, so X's next press lands
		// on 2.
		click(panel, 0, 1, 0, 2);
		assertSame(panel.crossIcon, panel.buttons[0].getIcon());
		assertSame(panel.NaughtIcon, panel.buttons[1].getIcon());
		assertSame(panel.crossIcon, panel.buttons[2].getIcon());
		assertFalse(panel.buttons[0].isEnabled());
		assertFalse(panel.buttons[1].isEnabled());
	}

	@Test(timeout = 20000)
	public void lineWinsAndClearsBoard() throws Exception {
		TicTacPanel panel = panel(start());
		click(panel, 0, 3, 1, 4);
		assertEquals("X Took you long enough loser!", clickForMessage(panel, 2));
		assertCleared(panel);
	}

	@Test(timeout = 20000)
	public void fullBoardIsDrawUnlessLastMoveMakesLine() throws Exception {
		TicTacPanel panel = panel(start());
		// X holds 0, 2, 4 and 7, so X on 8 completes the 0-4-8 diagonal and wins on a full board.
		click(panel, 0, 1, 2, 3, 4, 5, 7, 6);
		assertEquals("X Took you long enough loser!", clickForMessage(panel, 8));
		// Here X holds 0, 2, 3, 7 and 8, which form no line, so the full board is a draw.
		click(panel, 0, 1, 2, 4, 3, 5, 7, 6);
		assertEquals(" you both suck!", clickForMessage(panel, 8));
		assertCleared(panel);
	}
}
