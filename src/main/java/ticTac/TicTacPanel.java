/*
 * Runs a two-player tic-tac-toe game on a 3 by 3 grid of buttons. Each click marks the square with
 * the current player's image, flips the shared xTurn flag and disables the square. It then asks
 * checkWin and boardFull whether the game is over. A finished game shows a dialog and clears the
 * squares through resetBoard.
 */
package ticTac;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class TicTacPanel extends JPanel{
	ImageIcon pic;
	ImageIcon pic1;
	int size = 200;
	int rightWall = 600;
	int bottomWall = 600;
	int clickCount = 1;
	boolean xTurn = true;
	JButton buttons[] = new JButton[9];
	ImageIcon crossIcon;
	ImageIcon NaughtIcon;
	public TicTacPanel() {
		
	
		// A fixed 600 by 600 panel split 3 by 3 gives 200 by 200 cells, matching the image size
		// from resize.
		this.setPreferredSize(new Dimension(rightWall, bottomWall));
		this.setBackground(new Color(0, 0, 0));
		this.setLayout(new GridLayout(3,3));
	
		crossIcon = new ImageIcon(getClass().getResource("/snorlaxEating.jpg"));
		NaughtIcon = new ImageIcon(getClass().getResource("/AshApple.jpg"));
		crossIcon =  resize(crossIcon);
		NaughtIcon =  resize(NaughtIcon);
		
		for(int i = 0; i < 9; i++) {
		JButton squareButton = new JButton();
		buttons[i] = squareButton;
		buttons[i].setPreferredSize(new Dimension(100, 100));
		this.add(squareButton);
		
		squareButton.addActionListener(e -> {
			if (xTurn) {
			
				xTurn = false;
				squareButton.setIcon(crossIcon);
				// The disabled icon keeps the image shown once the button is disabled below.
				squareButton.setDisabledIcon(crossIcon);
			
				
				
			}else {
				
				xTurn = true;
				squareButton.setIcon(NaughtIcon);
				squareButton.setDisabledIcon(NaughtIcon);
	
				
			
			}
			
			squareButton.setEnabled(false);
			squareButton.setFocusable(false);
			
			if (checkWin()) {
				// xTurn has already been flipped, so the winner is the other player
				String winner = xTurn ? "O": "X";
				JOptionPane.showMessageDialog(this,winner + " Took you long enough loser!");
				resetBoard();
				return;
			}
			
			// Runs after checkWin, so a last move that fills the board and completes a line counts
			// as a win.
			if (boardFull()) { 
				
				JOptionPane.showMessageDialog(this," you both suck!");
				resetBoard();
				
				JLabel label = new JLabel(pic1);
			
				return;
			}
			
		});
		
		
		}}
	private boolean checkWin() {
		int[][] wins = {
				{0, 1 ,2},
				{3, 4 , 5},
				{6, 7 , 8},
				{0, 3 , 6},
				{1, 4 , 7},
				{2, 5 , 8},
				{0, 4 , 8},
				{2, 4 , 6},
		};
		
		for (int[] win : wins) {
			Icon icon0 = buttons[win[0]].getIcon();
			Icon icon1 = buttons[win[1]].getIcon();
			Icon icon2 = buttons[win[2]].getIcon();
			
			// The null check stops empty lines from matching, and a line matches only when all
			// three squares hold the same player icon.
			if (icon0 != null && icon0.equals(icon1) && icon1.equals(icon2)){
				return true;
				
			}
		}
		return false;
	}
	
	private boolean boardFull() {
		for (JButton b : buttons) {
			if (b.getIcon() == null) {
				return false;
			}
		}
		return true;
	}
	
	private void resetBoard() {
		for (JButton b :buttons) {
			b.setIcon(null);
			b.setEnabled(true);
		}
	}
	
	public ImageIcon resize(ImageIcon icon) {
		Image img = icon.getImage();
		Image newResize = img.getScaledInstance(size, size , Image.SCALE_SMOOTH);
		return new ImageIcon(newResize);
		}

	}
