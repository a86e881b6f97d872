/*
 * Checks Graaf's table text format and its file round trip, the degree and neighbour queries,
 * vertex removal, and the limits of random graphs.
 */
package ee.ut.kiho.graaf;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Graafi tabelivorming, päringud ja juhugraaf. */
public class GraafTest {

	@Rule
	public TemporaryFolder kaust = new TemporaryFolder();


	@Test
	public void tabelStringistJaStringiks() {

		Graaf graaf = new Graaf("1) a ab --> 2 ac --> 3\n2) b ba --> 1\n3) c\n");
		assertEquals(3, graaf.n());
		assertEquals(3, graaf.m());
		// Each line is "n) label name --> target ..."; output adds [0;0] to coordinate-less
		// labels, and parsing the output yields the same text.
		assertEquals("1) a[0;0] ab --> 2 ac --> 3\n2) b[0;0] ba --> 1\n3) c[0;0]\n", graaf.toString());
		assertEquals(graaf.toString(), new Graaf(graaf.toString()).toString());
	}


	@Test
	public void failKoordinaatideJaVäljadega() {

		Graaf graaf = new Graaf();
		Tipp a = graaf.lisada(new Tipp("A[10;-10]"));
		Tipp b = graaf.lisada(new Tipp());
		// seadaNimi first clears the fields and then sets aste=1; the later aste=2 replaces the
		// value but keeps its first position, so aste is printed before sisendaste.
		b.seadaNimi("B[120;45]{aste=1}");
		b.seadaVäli("sisendaste", "1");
		b.seadaVäli("aste", "2");
		graaf.lisada(new Kaar(b, a));
		graaf.lisada(new Kaar(a, b, "ab"));
		assertEquals("B[120;45]{aste=2}{sisendaste=1}", b.nimi());

		String fail = new File(kaust.getRoot(), "g.txt").getPath();
		graaf.väljastadaTabelina(fail);
		Graaf loetud = Graaf.sisestadaTabelist(fail);
		assertEquals(graaf.toString(), loetud.toString());
		assertEquals("B", loetud.tipp(1).märgend());
		assertEquals(120, loetud.tipp(1).x());
		assertEquals(-10, loetud.tipp(0).y());
		// A missing file gives null, not an exception.
		assertNull(Graaf.sisestadaTabelist(new File(kaust.getRoot(), "puudub.txt").getPath()));
	}


	@Test
	public void päringudJaEemaldamine() {

		Graaf graaf = new Graaf();
		Tipp a = graaf.lisada(new Tipp("A"));
		Tipp b = graaf.lisada(new Tipp("B"));
		Tipp c = graaf.lisada(new Tipp("C"));
		graaf.lisada(new Kaar(a, c));
		graaf.lisada(new Kaar(c, b));
		graaf.lisada(new Kaar(c, a));
		graaf.lisada(new Kaar(b, a, "ba"));
		// samade otstippudega kaar asendatakse
		graaf.lisada(new Kaar(b, a, "ba2"));

		assertEquals(4, graaf.m());
		// aste counts outgoing arcs: C has C→B and C→A, so 2; A's incoming arcs are C→A and B→A.
		assertEquals(2, graaf.aste(c));
		assertEquals(2, graaf.sisendaste(a));
		assertEquals(Arrays.asList(b, a), graaf.naabrid(c));
		assertEquals("ba2", graaf.väljuvad(b).get(0).nimi());
		assertEquals(2, graaf.sisenevad(a).size());
		// There is an arc A→C but none A→B, so direction matters.
		assertNull(graaf.kaar(a, b));

		// Removing A also removes A→C, C→A and B→A, leaving only C→B as arc 0.
		graaf.eemaldada(a);
		assertEquals(2, graaf.n());
		assertEquals(1, graaf.m());
		assertSame(graaf.kaar(c, b), graaf.kaar(0));
	}


	@Test(timeout = 10000)
	public void juhugraafiReeglid() {

		// The graphs are random, so the rules are checked over 50 tries.
		for (int kord = 1; kord <= 50; kord++) {
			// ühel tipul pole kaare jaoks paari
			assertEquals(0, new Graaf(1, 0).m());
			Graaf graaf = new Graaf(10, 3);
			assertTrue(graaf.n() <= 10);
			for (int i = 0; i <= graaf.n() - 1; i++) {
				Tipp tipp = graaf.tipp(i);
				assertTrue(graaf.aste(tipp) <= 3);
				// alla kolmetipulise graafi puhul lõpetatakse eemaldamine varem
				if (graaf.n() >= 3)
					assertTrue(graaf.aste(tipp) + graaf.sisendaste(tipp) > 0);
			}
		}
	}
}
