/*
 * A white drawing panel for one Vann; two mouse listeners built with this panel take the user's
 * input, and painting draws the vann shifted by start.
 */
package ee.ut.kiho.graaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JPanel;

/** Aknas olev joonistuspind, millel on vann. */
class Tahvel extends JPanel {

	static final Color TAUST = Color.white;

	Vann vann;
	/** Vanni punkti 0;0 asukoht tahvlil. */
	Point start = new Point(70, 70);


	Tahvel() {

		setBackground(TAUST);
		addMouseListener(new HiireKuular(this));
		addMouseMotionListener(new HiireLiikumiseKuular(this));
	}


	protected void paintComponent(Graphics g) {

		super.paintComponent(g);
		// vann is read on every repaint, so it must be assigned before the panel is first painted.
		if (vann.märgendikäitlus) {
			g.setColor(Color.red);
			g.drawString("Märgendite muutmine (parem klikk kaugel väljaspool graafi lõpetab)", 10, 20);
		}
		// With the default start, vann point (0;0) lands at panel point (70;70); the red banner is
		// drawn before this shift, so it stays fixed at the top left.
		g.translate(start.x, start.y);
		vann.joonistada(g);
	}
}
