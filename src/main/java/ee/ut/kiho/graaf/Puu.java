package ee.ut.kiho.graaf;

import java.util.Vector;

/**
 * Juurega puu. Alluva pool on tema x-koordinaadis: väiksema x-iga alluv on ema vasakul,
 * teised paremal.
 */
public class Puu extends Graaf {

	protected Tipp juur;



    // ******************************************************
    //   Konstruktorid 
    // ******************************************************


	/** Teha puu tavapuust: juur on esimene tipp, kuhu ükski kaar ei sisene. */
	public Puu(Graaf tavapuu) {

		tipud.addAll(tavapuu.tipud);
		kaared.addAll(tavapuu.kaared);
		// The first vertex with in-degree 0 becomes the root. With none, as in a cycle, juur stays
		// null and paigutada still places every vertex.
		for (Tipp tipp : tipud)
			if (sisendaste(tipp) == 0) {
				juur = tipp;
				break;
			}
		paigutada();
	}


	/** Juhupuu: n tippu nimedega A, B, ..., igal kõige rohkem maxAste alluvat. */
	public static Puu juhupuu(int tippudeArv, int maxAste) {

		Puu puu = new Puu(new Graaf());
		puu.juur = puu.lisada(new Tipp("A"));

		for (int i = 2; i <= tippudeArv; i++) {

			Vector<Tipp> vabad = new Vector<Tipp>();
			for (Tipp tipp : puu.tipud)
				if (puu.aste(tipp) < maxAste)
					vabad.add(tipp);
			// maxAste 0 korral jääb juur üksi:
			if (vabad.isEmpty())
				break;

			// A uniform pick among vertices with fewer than maxAste children. Math.random() is
			// below 1, so the index stays in 0..size-1.
			Tipp ema = vabad.get((int)(Math.random() * vabad.size()));
			// Names follow the vertex count: i = 2 gives "B". Past 26 vertices the characters run
			// beyond 'Z'.
			puu.lisadaAlluv(ema, new Tipp("" + (char)('A' + i - 1)));
		}

		puu.paigutada();
		return puu;
	}



    // ******************************************************
    //   Meetodid 
    // ******************************************************


	/** Lisada alluv: esimene ema alla vasakule, järgmised paremale. */
	public Tipp lisadaAlluv(Tipp ema, Tipp laps) {

		int nihe = 2;
		lisada(laps);
		lisada(new Kaar(ema, laps));

		// The degree is read after the arc is added, so it is the child's rank. Rank 1 goes to x -
		// 2, rank k to x + 2(k - 1); a third child goes to x + 4.
		int mitmes = aste(ema);
		if (mitmes == 1)
			laps.seadaKoordinaadid(ema.x() - nihe, ema.y() + nihe);
		else
			laps.seadaKoordinaadid(ema.x() + nihe * (mitmes - 1), ema.y() + nihe);

		return laps;
	}


	/**
	 * Paigutada tipud: igaüks omale veerule keskjärjestuses (vasakud alluvad, tipp, paremad
	 * alluvad) ja ema alla. Juureta või mitme juurega graafi tipud paigutatakse samuti, igaüks
	 * üks kord.
	 */
	private void paigutada() {

		// The x values are saved before anything moves, so each child's side is judged by its
		// position before this layout.
		int[] vanaX = new int[n()];
		for (int i = 0; i <= n() - 1; i++)
			vanaX[i] = tipp(i).x();
		boolean[] paigutatud = new boolean[n()];

		int veerg = 0;
		if (juur != null)
			veerg = paigutada(juur, 0, veerg, vanaX, paigutatud);
		// Vertices not reached from the root are laid out afterwards as separate trees, continuing
		// the column count.
		for (int i = 0; i <= n() - 1; i++)
			if (!paigutatud[i])
				veerg = paigutada(tipp(i), 0, veerg, vanaX, paigutatud);
	}


	/** Paigutada alampuu; tagastab järgmise vaba veeru. */
	private int paigutada(Tipp tipp, int sügavus, int veerg, int[] vanaX, boolean[] paigutatud) {

		int nihe = 2;
		int ema = indeks(tipp);
		// Marking before recursion stops cycles and visits each vertex once.
		paigutatud[ema] = true;

		// Children whose old x is below the mother's are placed first, to her left.
		for (Tipp laps : naabrid(tipp))
			if (!paigutatud[indeks(laps)] && vanaX[indeks(laps)] < vanaX[ema])
				veerg = paigutada(laps, sügavus + 1, veerg, vanaX, paigutatud);

		// Column = number of vertices placed before this one (in-order); y comes from depth.
		// Column 2 at depth 1 gives 4;2.
		tipp.seadaKoordinaadid(nihe * veerg, nihe * sügavus);
		veerg++;

		for (Tipp laps : naabrid(tipp))
			if (!paigutatud[indeks(laps)])
				veerg = paigutada(laps, sügavus + 1, veerg, vanaX, paigutatud);

		return veerg;
	}
}
