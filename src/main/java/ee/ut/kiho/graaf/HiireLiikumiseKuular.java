/*
 * Moves the bubble chosen on mouse press along with the pointer while the button is held.
 */
package ee.ut.kiho.graaf;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/** Hiire liikumisele reageerija. */
class HiireLiikumiseKuular implements MouseMotionListener {

	Tahvel tahvel;

	
  	HiireLiikumiseKuular(Tahvel t) { tahvel = t; }
  	
  	
	public void mouseMoved(MouseEvent e) {
	}

	
	public void mouseDragged(MouseEvent e) {

	  if (tahvel.vann.veetav == null) {
	     return;
	  }
	  Point punkt = new Point(e.getX(), e.getY());

	  Graphics graf = tahvel.getGraphics();
	  // In XOR mode, drawing the same bubble twice restores the background, so the first draw
	  // erases the old image; the translation maps Vann coordinates to panel pixels.
	  graf.setXORMode(Tahvel.TAUST);
	  graf.translate(tahvel.start.x, tahvel.start.y);

	  // liigutame mulli (XOR-režiimis kustutab esimene joonistamine vana kujutise):
	  tahvel.vann.veetav.joonistada(graf);
	  tahvel.vann.veetav.x = punkt.x - tahvel.start.x;
	  tahvel.vann.veetav.y = punkt.y - tahvel.start.y;
	  tahvel.vann.veetav.joonistada(graf);
	  graf.dispose();
    }
}
