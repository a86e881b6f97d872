/*
 * Runs eight demos in order, each framed by a header and an OK line. The variable graaf is shared
 * across them. Test 1 builds a small graph and writes graaf.txt, tests 2 to 4 read that file back
 * and then remove a vertex and an arc, test 5 makes a random graph that test 6 annotates, and
 * tests 7 and 8 make random trees. Every test except the second writes a table file and opens a
 * window that draws it.
 */
package ee.ut.kiho.graaf;

import java.util.Vector;

public class Main {

	public static void main(String[] args) {

		System.out.println("==> Main");
		System.out.println();

		System.out.println("------------------------------------TEST 1:");

		// Teha graaf:
		Graaf graaf = new Graaf();

		// Lisada tipud:
		Tipp a = graaf.lisada(new Tipp("A[10;10]"));
		// AA gets no arcs, so it stays an isolated vertex at index 1.
		graaf.lisada(new Tipp("AA[100;10]"));
		Tipp b = graaf.lisada(new Tipp("B[100;100]"));
		Tipp c = graaf.lisada(new Tipp("C[10;100]"));

		// lisada replaces an arc only when one with the same start and end already exists, so A →
		// C and C → A are both kept and m() ends at 4.
		graaf.lisada(new Kaar(a, c)); // Lisada kaared graafi: A --> C
		graaf.lisada(new Kaar(c, b)); // C --> B
		graaf.lisada(new Kaar(c, a)); // C --> A
		graaf.lisada(new Kaar(b, a, "ba")); // B -ba-> A

		// Väljastada graaf tabelina:
		graaf.väljastadaTabelina("graaf.txt");

		// Joonistada graaf ekraanile:
		new GraafiJoonistaja("graaf.txt", true);

		System.out.println("----------------------------------------OK.");
		System.out.println();

		System.out.println("------------------------------------TEST 2:");

		// Sisestada graaf failist:
		graaf = Graaf.sisestadaTabelist("graaf.txt");
		System.out.println("Graaf failis graaf.txt:");
		System.out.println(graaf);
		System.out.println("   tippude arv = " + graaf.n());
		System.out.println("   kaarte arv = " + graaf.m());
		System.out.println("tipu " + graaf.tipp(0).märgend());
		System.out.println("   aste = " + graaf.aste(graaf.tipp(0)));
		System.out.println("   sisendaste = " + graaf.sisendaste(graaf.tipp(0)));
		Tipp tipp = graaf.tipp(3);
		Vector<Tipp> naabrid = graaf.naabrid(tipp);
		System.out.print("tipu " + tipp.märgend() + " naabrid:");
		for (Tipp naaber : naabrid)
			System.out.print(" " + naaber.märgend());
		System.out.println();
		tipp = graaf.tipp(2);
		Vector<Kaar> kaared = graaf.väljuvad(tipp);
		// Guards get(0), which throws on an empty vector.
		if (kaared.size() > 0)
			System.out.println("tipust " + tipp.märgend() + " v@ljub kaar " + kaared.get(0).nimi());
		tipp = graaf.tipp(0);
		kaared = graaf.sisenevad(tipp);
		System.out.println("tippu " + tipp.märgend() + " sisenevad kaared:");
		for (Kaar kaar : kaared) {
			System.out.println("    nimega: " + kaar.nimi() + "\t(tipust " + kaar.algus().märgend() + ")");
		}

		System.out.println("----------------------------------------OK.");
		System.out.println();

		System.out.println("------------------------------------TEST 3:");

		// Removing a vertex also drops every arc that starts or ends there, and the remaining
		// vertices move down one index.
		graaf.eemaldada(graaf.tipp(0));
		graaf.väljastadaTabelina("graaf-0.txt");
		new GraafiJoonistaja("graaf-0.txt", true);

		System.out.println("----------------------------------------OK.");
		System.out.println();

		System.out.println("------------------------------------TEST 4:");

		// graaf on failist loetud: tema C ja B on indeksitel 2 ja 1, mitte objektid c ja b.
		graaf.eemaldada(graaf.kaar(graaf.tipp(2), graaf.tipp(1)));
		graaf.väljastadaTabelina("graaf-0-cb.txt");
		new GraafiJoonistaja("graaf-0-cb.txt", true);

		System.out.println("----------------------------------------OK.");
		System.out.println();

		System.out.println("------------------------------------TEST 5:");

		int n = 10, aste = 3;
		// Graaf(n, aste) drops vertices without arcs when aste is positive, so the loop retries
		// until all 10 remain.
		do {
			graaf = new Graaf(n, aste);
		} while (graaf.n() != n);
		graaf.väljastadaTabelina("juhugraaf-" + n + "-" + aste + ".txt");
		new GraafiJoonistaja("juhugraaf-" + n + "-" + aste + ".txt", true);

		System.out.println("----------------------------------------OK.");
		System.out.println();

		System.out.println("------------------------------------TEST 6:");

		for (int i = 0; i <= graaf.n() - 1; i++) {

			int astmevälja = graaf.aste(graaf.tipp(i));
			int sisendastmevälja = graaf.sisendaste(graaf.tipp(i));
			// Only nonzero degrees become fields.
			if (astmevälja > 0)
				graaf.tipp(i).seadaVäli("aste", ""+astmevälja);
			if (sisendastmevälja > 0)
				graaf.tipp(i).seadaVäli("sisendaste", ""+sisendastmevälja);
		}
		graaf.väljastadaTabelina("juhugraaf+valjad.txt");
		// The one-argument constructor draws without vertex labels.
		new GraafiJoonistaja("juhugraaf+valjad.txt");
		System.out.println("Graaf failis juhugraaf+valjad.txt:");
		System.out.println(graaf);

		System.out.println("----------------------------------------OK.");
		System.out.println();

		System.out.println("------------------------------------TEST 7:");

		Puu puu = Puu.juhupuu(10, 3);
		puu.väljastadaTabelina("juhupuu-10-3.txt");
		new GraafiJoonistaja("juhupuu-10-3.txt", true);

		System.out.println("----------------------------------------OK.");
		System.out.println();

		System.out.println("------------------------------------TEST 8:");

		// Kahendpuu's väljastadaTabelina only calls the inherited one, so the file uses the same
		// table format.
		puu = Puu.juhupuu(10, 2);
		(new Kahendpuu(puu)).väljastadaTabelina("juhu2puu-10.txt");
		new GraafiJoonistaja("juhu2puu-10.txt", true);

		System.out.println("----------------------------------------OK.");


		System.out.println();
		System.out.println();
		System.out.println("<== Main");
	}
}
