package ee.ut.kiho.graaf;

import static org.junit.Assert.*;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Puu ja kahendpuu. */
public class PuuTest {

	@Rule
	public TemporaryFolder kaust = new TemporaryFolder();


	/** Igal tipul oma asukoht ja iga alluv ema all. */
	private static void kontrollidaPaigutust(Graaf puu) {

		// Positions are stored as "x;y"; add returns false on a duplicate, failing the assert.
		Set<String> kohad = new HashSet<String>();
		for (int i = 0; i <= puu.n() - 1; i++) {
			Tipp tipp = puu.tipp(i);
			assertTrue(kohad.add(tipp.x() + ";" + tipp.y()));
		}
		for (int k = 0; k <= puu.m() - 1; k++)
			assertTrue(puu.kaar(k).lõpp().y() > puu.kaar(k).algus().y());
	}


	@Test
	public void puuGraafist() {

		// juur A on teine tipp; C on A-st vasakul, B paremal
		Puu puu = new Puu(new Graaf("1) B[5;0]\n2) A[0;0] x --> 1 y --> 3\n3) C[-5;0] z --> 4\n4) D[-5;0]"));
		Tipp b = puu.tipp(0), a = puu.tipp(1), c = puu.tipp(2);
		assertSame(a, puu.juur);
		kontrollidaPaigutust(puu);
		assertTrue(c.x() < a.x() && a.x() < b.x());

		// tsükkel ilma juureta: konstruktor lõpeb ja tipud paigutatakse
		Puu tsükkel = new Puu(new Graaf("1) a --> 2\n2) b --> 3\n3) c --> 1"));
		assertNull(tsükkel.juur);
		assertEquals(3, new HashSet<Integer>(java.util.Arrays.asList(
				tsükkel.tipp(0).x(), tsükkel.tipp(1).x(), tsükkel.tipp(2).x())).size());
	}


	@Test
	public void juhupuuReeglid() {

		Puu puu = Puu.juhupuu(12, 3);
		assertEquals(12, puu.n());
		// A tree with n vertices has n - 1 arcs.
		assertEquals(11, puu.m());
		kontrollidaPaigutust(puu);

		Vector<Tipp> kättesaadavad = new Vector<Tipp>();
		kättesaadavad.add(puu.juur);
		// Breadth-first walk over a growing vector. Exactly 12 entries means every vertex is
		// reached from the root, once.
		for (int i = 0; i <= kättesaadavad.size() - 1; i++) {
			assertTrue(puu.aste(kättesaadavad.get(i)) <= 3);
			kättesaadavad.addAll(puu.naabrid(kättesaadavad.get(i)));
		}
		assertEquals(12, kättesaadavad.size());

		// With maxAste 0 nothing can be attached, so only the root remains.
		assertEquals(1, Puu.juhupuu(5, 0).n());
	}


	@Test
	public void kahendpuu() {

		// juhupuu(1, 2) gives a tree of just the root A.
		Kahendpuu puu = new Kahendpuu(Puu.juhupuu(1, 2));
		Tipp a = puu.juur();
		Tipp b = puu.lisadaAlluv(a, new Tipp("B"), true);
		Tipp c = puu.lisadaAlluv(a, new Tipp("C"), false);
		Tipp d = puu.lisadaAlluv(b, new Tipp("D"), false);
		Tipp e = puu.lisadaAlluv(c, new Tipp("E"), true);
		Tipp f = puu.lisadaAlluv(e, new Tipp("F"), false);
		assertSame(b, puu.vasakAlluv(a));
		assertSame(c, puu.paremAlluv(a));
		assertNull(puu.vasakAlluv(b));

		// pooled säilivad faili kirjutamisel ja lugemisel
		String fail = new File(kaust.getRoot(), "k.txt").getPath();
		puu.väljastadaTabelina(fail);
		Kahendpuu loetud = Kahendpuu.sisestadaTabelist(fail);
		kontrollidaPaigutust(loetud);
		assertEquals("B", loetud.vasakAlluv(loetud.juur()).märgend());
		// The loaded tree is indexed like puu, so the original vertices' indexes find their loaded
		// counterparts.
		assertEquals("D", loetud.paremAlluv(loetud.tipp(puu.indeks(b))).märgend());
		assertEquals("E", loetud.vasakAlluv(loetud.tipp(puu.indeks(c))).märgend());
		// ainus (vasak) alluv E: tema parem alluv F jääb paremale
		Tipp loetudC = loetud.tipp(puu.indeks(c)), loetudF = loetud.tipp(puu.indeks(f));
		assertTrue(loetud.elimineerida(loetudC));
		assertSame(loetudF, loetud.paremAlluv(loetudC));

		// kahe alluvaga tippu ei elimineerita
		assertFalse(puu.elimineerida(a));
		// ainus (parem) alluv D: tema alluvad G ja H jäävad oma poolele
		Tipp g = puu.lisadaAlluv(d, new Tipp("G"), true);
		Tipp h = puu.lisadaAlluv(d, new Tipp("H"), false);
		assertTrue(puu.elimineerida(b));
		// The vertex object b stays. It takes D's label and D's children.
		assertEquals("D", b.märgend());
		assertSame(g, puu.vasakAlluv(b));
		assertSame(h, puu.paremAlluv(b));
		// ainus (vasak) alluv E: tema alluv F läheb üle C-le
		assertTrue(puu.elimineerida(c));
		assertEquals("E", c.märgend());
		assertSame(f, puu.paremAlluv(c));
		// leht eemaldatakse koos kaarega
		assertTrue(puu.elimineerida(f));
		// Eight vertices A–H minus the eliminated b, c and f leave 5 vertices and 4 arcs.
		assertEquals(5, puu.n());
		assertEquals(4, puu.m());
	}
}
