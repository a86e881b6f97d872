package ee.ut.kiho.graaf;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

/** Mull ehk joonistatud tipp. */
class Mull {

	static final int RAADIUS = 14;
	static final Color TAVAVÄRV = Color.yellow, VALITUDVÄRV = Color.orange;

	/** Keskpunkt. */
	int x, y;
	String märgend = "";
	/** Väljuvate kaarte lõppmullid ja (sama indeksiga) kaarte märgendid. */
	Vector<Mull> naabrid = new Vector<Mull>();
	Vector<String> naabrMärgendid = new Vector<String>();
	private Color värv = TAVAVÄRV;


	Mull(int x, int y) {

		this.x = x;
		this.y = y;
	}


	/** Vahetada tava- ja valitud mulli värv. */
	void uusVärv() {
		// Compared by reference, which works because värv only ever holds one of the two
		// constants.
		värv = (värv == TAVAVÄRV) ? VALITUDVÄRV : TAVAVÄRV;
	}


	/** Joonistada mull koos märgendiga. */
	void joonistada(Graphics g) {

		g.setColor(värv);
		g.fillOval(x - RAADIUS, y - RAADIUS, 2 * RAADIUS, 2 * RAADIUS);
		g.setColor(Color.black);
		g.drawOval(x - RAADIUS, y - RAADIUS, 2 * RAADIUS, 2 * RAADIUS);

		FontMetrics mõõdud = g.getFontMetrics();
		// drawString takes the baseline, so going half the ascent below the centre and half the
		// width left roughly centres the label in the circle.
		g.drawString(märgend, x - mõõdud.stringWidth(märgend) / 2, y + mõõdud.getAscent() / 2 - 1);
	}
}
