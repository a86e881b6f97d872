/*
 * Turns mouse clicks on a Tahvel into edits of its Vann, first shifting event coordinates by
 * tahvel.start into Vann coordinates. A press picks the bubble to drag, and the release after it
 * recomputes the area. A plain click adds a bubble. Meta-down clicks pick a start and then an end
 * bubble, kept in vann.algus and vann.lõpp, and then delete a bubble, toggle an arc or edit a
 * label. The flag vann.märgendikäitlus switches these edits to labels and blocks adding bubbles.
 */
package ee.ut.kiho.graaf;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JOptionPane;

/** Hiire klikile reageerija. */
class HiireKuular implements MouseListener {

	Tahvel tahvel;

	
	HiireKuular(Tahvel t) { 
		
		tahvel = t;
	}

	
	public void mousePressed(MouseEvent e) {   // Hiirenupp alla: 

		// Null when no bubble is under the pointer, which makes both the drag listener and the
		// release handler do nothing.
		tahvel.vann.veetav = tahvel.vann.osutatudMull(e.getX()-tahvel.start.x, e.getY()-tahvel.start.y);
	}

	
	public void mouseReleased(MouseEvent e) {  // Hiirenupp üles: 
		if (tahvel.vann.veetav!=null)
		{
			tahvel.vann.uusAla();
			tahvel.repaint();
		}
	}

	
	public void mouseEntered(MouseEvent e) {}

	
	public void mouseExited(MouseEvent e) {}

	
	public void mouseClicked(MouseEvent e) {

		Point punkt = new Point(e.getX(), e.getY());

		if (e.isMetaDown()) {
			    Mull osutatud = tahvel.vann.osutatudMull(
					      e.getX() - tahvel.start.x,
					      e.getY() - tahvel.start.y);
			if (osutatud != null) {
			   // The first meta-click on a bubble only selects it as the start, opening the vertex
			   // label editor in label mode.
			   if (tahvel.vann.algus == null) {
				   tahvel.vann.algus = osutatud;
				if (tahvel.vann.märgendikäitlus) {

					String märgend = JOptionPane.showInputDialog("Tipu märgend",
									osutatud.märgend);
					// Cancel returns null, so the old label is kept.
					if (märgend == null) märgend = osutatud.märgend;
					osutatud.märgend = märgend;
				}

			} else if (tahvel.vann.lõpp == null) {
				
				   tahvel.vann.lõpp = osutatud;
				   
				// Clicking the same bubble twice means removal; in label mode only the selection
				// is reset.
				if (tahvel.vann.algus == tahvel.vann.lõpp) {

					if (!tahvel.vann.märgendikäitlus) {

						// Kui tahame tipu kaotada:

						// ilma kaarteta tipp eemaldatakse küsimata.
						int vastusInt = 1;

						if (osutatud.naabrid.size() > 0 || tahvel.vann.sisendaste(osutatud) > 0) {
							vastusInt = JOptionPane.showConfirmDialog(tahvel,
										"Eemaldada tipp koos k\u00fclgnevate kaartega?",
										"Tipu eemaldamine",
										JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
							// OK maps to 1 and any other answer to 0, so only OK removes a bubble
							// that has arcs.
							vastusInt = (vastusInt == JOptionPane.OK_OPTION) ? 1 : 0;
						}
						if (vastusInt != 0) {

							// eemaldada tipp koos kaartega ...
							tahvel.vann.eemaldadaMull(osutatud);
							// ... ja arvutada ala uuesti.
							tahvel.vann.uusAla();
						}
					}
					
				} else {

					// naabrid and naabrMärgendid are parallel: the arc to naabrid[i] carries label
					// naabrMärgendid[i], so each change below touches both at the same index.
					int naabriIndeks = tahvel.vann.algus.naabrid.indexOf(osutatud);

					if (naabriIndeks != -1) { // kaar eksisteerib:

						String uusMärgend = null;

						if (tahvel.vann.märgendikäitlus) {
							String vanaMärgend = tahvel.vann.algus.naabrMärgendid.elementAt(naabriIndeks);
							uusMärgend = JOptionPane.showInputDialog("Kaare märgend", vanaMärgend);
							if (uusMärgend == null) uusMärgend = vanaMärgend;
						}
						if (!tahvel.vann.märgendikäitlus) {

							// eemaldada kaar:
							tahvel.vann.algus.naabrid.removeElementAt(naabriIndeks);
							tahvel.vann.algus.naabrMärgendid.removeElementAt(naabriIndeks);

						} else {
							
							// Removing and re-adding at the same index replaces the label without
							// breaking that alignment.
							tahvel.vann.algus.naabrMärgendid.removeElementAt(naabriIndeks);

							tahvel.vann.algus.naabrMärgendid.add(naabriIndeks, uusMärgend);
						}
						
					} else if (!tahvel.vann.märgendikäitlus) {  // kaar puudub, tuleb luua: 

						tahvel.vann.algus.naabrid.add(osutatud);
						tahvel.vann.algus.naabrMärgendid.add("");
					}
				}
				// Clearing both ends makes the next meta-click start a new pair.
				tahvel.vann.algus.uusVärv();
				tahvel.vann.lõpp.uusVärv();
				tahvel.vann.algus = null;
				tahvel.vann.lõpp = null;
			}
			osutatud.uusVärv();
			osutatud.joonistada(tahvel.getGraphics());
			tahvel.repaint();

		} else {

			// Klikk väljaspool vanni ala lülitab märgendite muutmise režiimi:
			Rectangle rect = new Rectangle(tahvel.vann); rect.grow(40, 40);

			// The Vann rectangle is grown by 40 on each side, so only a meta-click on empty space
			// well away from it toggles label mode.
			if (!rect.contains(punkt.x - tahvel.start.x, punkt.y - tahvel.start.y)) {

			   tahvel.vann.märgendikäitlus = !tahvel.vann.märgendikäitlus;
			   tahvel.repaint();
			}
		}
		
		} else if (e.isAltDown()) {

			// Alt-klahviga klikk jäetakse tähelepanuta.

		} else {

			if (!tahvel.vann.märgendikäitlus) {

			   Mull uusmull = new Mull(punkt.x - tahvel.start.x,
					       punkt.y - tahvel.start.y);
			   tahvel.vann.lisada(uusmull);
			   uusmull.joonistada(tahvel.getGraphics());
			}
			tahvel.repaint();
		}
	}
}
