package ee.ut.kiho.graaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * Mullid ja nende ala (ristkülik mullide ümber, vanni koordinaatides). Tippude koordinaadid
 * sobitatakse joonistusalasse LAIUS x KÕRGUS.
 */
class Vann extends Rectangle {

	static final int LAIUS = 640, KÕRGUS = 420;

	Vector<Mull> mullid = new Vector<Mull>();
	/** Lohistatav mull ning parema klikiga valitud paari algus ja lõpp. */
	Mull veetav, algus, lõpp;
	boolean märgendikäitlus = false;



    // ******************************************************
    //   Konstruktorid 
    // ******************************************************


	/** Vann graafist failis. */
	Vann(String failinimi, boolean tipumärgendid) throws Exception {

		// A null result from reading becomes an exception, so no half-built vann is used.
		Graaf graaf = Graaf.sisestadaTabelist(failinimi);
		if (graaf == null)
			throw new Exception("Graafi ei saanud lugeda failist " + failinimi);
		täita(graaf, tipumärgendid);
	}


	/** Kahetipuline vann (kui faili pole). */
	Vann(boolean tipumärgendid) {

		täita(new Graaf("A\nB"), tipumärgendid);
	}


	/** Mull igale tipule ja naaber igale kaarele. */
	private void täita(Graaf graaf, boolean tipumärgendid) {

		// Bounding box of all vertex coordinates. For an empty graph the loops make no bubbles.
		int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE;
		int minY = Integer.MAX_VALUE, maxY = Integer.MIN_VALUE;
		for (int i = 0; i <= graaf.n() - 1; i++) {
			Tipp tipp = graaf.tipp(i);
			minX = Math.min(minX, tipp.x()); maxX = Math.max(maxX, tipp.x());
			minY = Math.min(minY, tipp.y()); maxY = Math.max(maxY, tipp.y());
		}

		for (int i = 0; i <= graaf.n() - 1; i++) {

			Tipp tipp = graaf.tipp(i);
			Mull mull;
			// If all vertices share one point, fitting would stack them in the centre. They go on
			// a circle of radius 210 around 320;210 instead; of 4 vertices, i = 1 lands at
			// 320;420.
			if (minX == maxX && minY == maxY) {
				// kõik tipud ühes punktis (nt koordinaatideta tabel): mullid ringile
				double nurk = 2 * Math.PI * i / graaf.n();
				mull = new Mull(LAIUS / 2 + (int)(KÕRGUS / 2 * Math.cos(nurk)),
						KÕRGUS / 2 + (int)(KÕRGUS / 2 * Math.sin(nurk)));
			} else
				mull = new Mull(sobitada(tipp.x(), minX, maxX, LAIUS),
						sobitada(tipp.y(), minY, maxY, KÕRGUS));
			if (tipumärgendid)
				mull.märgend = tipp.märgend();
			mullid.add(mull);
		}

		for (int k = 0; k <= graaf.m() - 1; k++) {

			Kaar kaar = graaf.kaar(k);
			// Bubbles were added in vertex order, so a vertex index is also its bubble's index.
			Mull algusMull = mullid.get(graaf.indeks(kaar.algus()));
			algusMull.naabrid.add(mullid.get(graaf.indeks(kaar.lõpp())));
			// naabrid and naabrMärgendid always grow together, keeping each arc's end and label at
			// the same index.
			algusMull.naabrMärgendid.add(kaar.nimi());
		}
		// The area is computed only after all bubbles exist.
		uusAla();
	}



    // ******************************************************
    //   Meetodid 
    // ******************************************************


	/** Mull, millel on antud punkt (pealmine); null, kui pole. */
	Mull osutatudMull(int x, int y) {

		// Searching from the end finds the bubble drawn last, i.e. the one on top.
		for (int i = mullid.size() - 1; i >= 0; i--) {
			Mull mull = mullid.get(i);
			// The boundary is inclusive: a point exactly RAADIUS away counts as inside.
			if ((mull.x - x) * (mull.x - x) + (mull.y - y) * (mull.y - y) <= Mull.RAADIUS * Mull.RAADIUS)
				return mull;
		}
		return null;
	}


	/** Arvutada ala mullide praeguste asukohtade järgi. */
	void uusAla() {

		// negatiivse mõõduga ristkülikut add ei arvesta
		setBounds(0, 0, -1, -1);
		// With no bubbles the area stays at size -1;-1. Each bubble adds its bounding square.
		for (Mull mull : mullid)
			add(new Rectangle(mull.x - Mull.RAADIUS, mull.y - Mull.RAADIUS,
					2 * Mull.RAADIUS, 2 * Mull.RAADIUS));
	}


	/** Mulli sisenevate kaarte arv. */
	int sisendaste(Mull mull) {

		// Every occurrence counts, so repeated arcs and loops each add one.
		int n = 0;
		for (Mull teine : mullid)
			for (Mull naaber : teine.naabrid)
				if (naaber == mull) n++;
		return n;
	}


	/** Eemaldada mull koos sisenevate kaartega. */
	void eemaldadaMull(Mull mull) {

		for (Mull teine : mullid) {
			int i;
			// Removing at the same index in both vectors keeps the pairing. The loop repeats
			// because one bubble may hold several arcs to mull.
			while ((i = teine.naabrid.indexOf(mull)) != -1) {
				teine.naabrid.removeElementAt(i);
				teine.naabrMärgendid.removeElementAt(i);
			}
		}
		mullid.removeElement(mull);
	}


	/** Lisada mull. */
	void lisada(Mull mull) {

		mullid.add(mull);
		uusAla();
	}


	/** Joonistada kaared ja nende peale mullid. */
	void joonistada(Graphics g) {

		// Arcs are drawn first so the bubbles cover the arc ends at their centres.
		for (Mull mull : mullid)
			for (int i = 0; i <= mull.naabrid.size() - 1; i++)
				joonistadaKaar(g, mull, mull.naabrid.get(i), mull.naabrMärgendid.get(i));
		for (Mull mull : mullid)
			mull.joonistada(g);
	}



    // ******************************************************
    //   Abiprotseduurid
    // ******************************************************


	/** Koordinaat vahemikust min..max lõigule 0..pikkus (ühe väärtuse korral keskele). */
	private static int sobitada(int v, int min, int max, int pikkus) {
		// Example: v = 50 in 0..100 onto 640 gives 320. The product (v - min) * pikkus is computed
		// in int before dividing.
		return (max == min) ? pikkus / 2 : (v - min) * pikkus / (max - min);
	}


	/** Kaar noolega lõppmulli servas ja märgendiga keskkoha lähedal. */
	private void joonistadaKaar(Graphics g, Mull algus, Mull lõpp, String märgend) {

		int r = Mull.RAADIUS, nool = 10;
		g.setColor(Color.black);
		double dx = lõpp.x - algus.x, dy = lõpp.y - algus.y, pikkus = Math.hypot(dx, dy);
		// Zero length, from a loop or two bubbles at one point, would divide by zero below.
		if (pikkus == 0) {
			// kaar mullist iseendasse: silmus mulli kohal
			g.drawOval(algus.x, algus.y - 2 * r, 2 * r, 2 * r);
			g.drawString(märgend, algus.x + 2 * r, algus.y - 2 * r);
			return;
		}
		// ühikvektor kaare suunas
		double ux = dx / pikkus, uy = dy / pikkus;
		// The end is pulled back r along the arc so it stops at the bubble edge. From 0;0 to 100;0
		// it ends at 86;0.
		int px = (int)Math.round(lõpp.x - ux * r), py = (int)Math.round(lõpp.y - uy * r);
		g.drawLine(algus.x, algus.y, px, py);
		// Arrowhead tip at the end point; the base corners lie nool back along the arc and nool/2
		// to either side.
		g.fillPolygon(
				new int[] {px, (int)(px - ux * nool - uy * nool / 2), (int)(px - ux * nool + uy * nool / 2)},
				new int[] {py, (int)(py - uy * nool + ux * nool / 2), (int)(py - uy * nool - ux * nool / 2)}, 3);
		// märgend kaarest paremale, nii et vastassuunaliste kaarte märgendid ei kattu
		g.drawString(märgend, (int)((algus.x + lõpp.x) / 2 - uy * 12), (int)((algus.y + lõpp.y) / 2 + ux * 12));
	}
}
