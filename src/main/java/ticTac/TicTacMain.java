/*
 * Opens a window holding the tic-tac-toe panel, sized by pack to that panel's preferred size.
 */
package ticTac;

import javax.swing.JFrame;

public class TicTacMain {
	public static void main(String args[]) {
		JFrame frame =new JFrame("TicTacToe");
		TicTacPanel panel=new TicTacPanel();
		
		
		
		frame.add(panel);
		frame.setFocusable(false);
		
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
		}




}
