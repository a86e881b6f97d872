/*
 * A Swing window for a graph, titled, positioned and sized once at construction.
 */
package ee.ut.kiho.graaf;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JFrame;

/** Graafi aken. */
class Raam extends JFrame {

	Raam(String pealkiri, Point asukoht, Dimension suurus) {

		super(pealkiri);
		setLocation(asukoht);
		setSize(suurus);
	}
}
