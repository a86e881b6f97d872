/*
 * Opens real Swing windows through GraafiJoonistaja and the program mains, finds each window's
 * Tahvel by its title, and feeds it mouse and window events on the event thread, so a display is
 * needed. Every frame is disposed after each test, so window counts and title lookups in the next
 * test start from zero. Graph files are written to a fresh temporary folder.
 */
package ee.ut.kiho.graaf;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ee.ut.kiho.vaataGraafe.MainVtGraaf;
import ee.ut.kiho.vaataGraafe.MainVtKPuu;
import ee.ut.kiho.vaataGraafe.MainVtPuu;

/** Aken, hiir ja programmid (xvfb-run all). */
public class AkenTest {

	/**
	 * Each test gets its own folder, which is deleted afterwards, so files from one test never
	 * reach another.
	 */
	@Rule
	public TemporaryFolder kaust = new TemporaryFolder();


	@After
	public void sulgeda() {
		// Frame.getFrames also returns frames that were already disposed; disposing them again
		// does no harm.
		for (Frame raam : Frame.getFrames())
			raam.dispose();
	}


	/**
	 * Only builds the path; the file is not created, which is how tests get a missing file.
	 */
	private String failinimi(String nimi) {
		return new File(kaust.getRoot(), nimi).getPath();
	}


	private String failinimi(String nimi, String sisu) throws Exception {
		// Writes the text as UTF-8 and replaces any earlier file of that name.
		Files.write(Paths.get(failinimi(nimi)), sisu.getBytes("UTF-8"));
		return failinimi(nimi);
	}


	/** Avatud akna tahvel; pealkiri on faili täisnimi. */
	private static Tahvel tahvel(String failinimi) {

		// The window title is the exact path that was passed, and the cast expects the Tahvel to
		// be the content pane's first component.
		for (Frame raam : Frame.getFrames())
			if (raam.isDisplayable() && raam.getTitle().equals(failinimi))
				return (Tahvel)((Raam)raam).getContentPane().getComponent(0);
		// fail throws, so the null return is never reached.
		fail("akent pole: " + failinimi);
		return null;
	}


	/** Avatud akende arv. */
	private static int aknaid() {

		int n = 0;
		// Disposed frames are still listed, so only displayable ones are counted.
		for (Frame raam : Frame.getFrames())
			if (raam.isDisplayable()) n++;
		return n;
	}


	private static void hiir(Tahvel tahvel, int id, int x, int y, boolean parem) throws Exception {

		// x and y are vann coordinates, and start is added to get panel coordinates: vann point
		// (300;200) with the default start is sent as (370;270). A right click carries both the
		// META modifier and BUTTON3, so a listener that checks either one sees it.
		MouseEvent e = new MouseEvent(tahvel, id, 0, parem ? InputEvent.META_DOWN_MASK : 0,
				x + tahvel.start.x, y + tahvel.start.y, 1, false,
				parem ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1);
		// invokeAndWait runs the event on the event thread and returns only after it is handled,
		// so the next assertion sees its effect.
		SwingUtilities.invokeAndWait(() -> tahvel.dispatchEvent(e));
	}


	private static void klikk(Tahvel tahvel, Mull mull, boolean parem) throws Exception {
		// Clicks the bubble's centre, which always lies inside its radius.
		hiir(tahvel, MouseEvent.MOUSE_CLICKED, mull.x, mull.y, parem);
	}


	@Test
	public void failJoonistatakse() throws Exception {

		String f = failinimi("g.txt", "1) A[0;0] a --> 2\n2) B[100;50] b --> 1 --> 2\n");
		new GraafiJoonistaja(f, true);
		Vann vann = tahvel(f).vann;
		assertEquals(2, vann.mullid.size());
		Mull a = vann.mullid.get(0), b = vann.mullid.get(1);
		assertEquals("A", a.märgend);
		// A at (0;0) and B at (100;50) are scaled into the drawing area, so A ends up left of and
		// above B.
		assertTrue(a.x < b.x && a.y < b.y);
		assertSame(b, a.naabrid.get(0));
		assertEquals("b", b.naabrMärgendid.get(0));
		// B's second arc points back to B itself, a loop; naabrid and naabrMärgendid share
		// indices.
		assertSame(b, b.naabrid.get(1));

		// ühe argumendiga konstruktor: tipumärgenditeta; koordinaatideta tabel: mullid ringile
		String g = failinimi("r.txt", "1) A\n2) B\n3) C\n");
		new GraafiJoonistaja(g);
		vann = tahvel(g).vann;
		assertEquals("", vann.mullid.get(0).märgend);
		// All three vertices sit at 0;0, so the bubbles go on a circle of radius 210: bubble 0 at
		// angle 0 gets x = 320 + 210 = 530, and bubble 2 at 240° gets x = 320 - 105 = 215.
		assertNotEquals(vann.mullid.get(0).x, vann.mullid.get(2).x);

		// The test expects a missing file to still open a window, with two bubbles.
		String puudub = failinimi("puudub.txt");
		new GraafiJoonistaja(puudub);
		assertEquals(2, tahvel(puudub).vann.mullid.size());
	}


	@Test
	public void hiiregaMuutmine() throws Exception {

		// Scaling moves A to (0;0) and B to (640;420), since 100 * 640 / 100 = 640.
		String f = failinimi("g.txt", "1) A[0;0]\n2) B[100;100]\n");
		new GraafiJoonistaja(f, true);
		Tahvel tahvel = tahvel(f);
		Vann vann = tahvel.vann;
		Mull a = vann.mullid.get(0), b = vann.mullid.get(1);

		// vasak klikk lisab mulli
		hiir(tahvel, MouseEvent.MOUSE_CLICKED, 300, 200, false);
		assertEquals(3, vann.mullid.size());
		Mull uus = vann.mullid.get(2);
		assertEquals(300, uus.x);

		// lohistamine
		hiir(tahvel, MouseEvent.MOUSE_PRESSED, uus.x, uus.y, false);
		hiir(tahvel, MouseEvent.MOUSE_DRAGGED, 400, 350, false);
		hiir(tahvel, MouseEvent.MOUSE_RELEASED, 400, 350, false);
		assertEquals(400, uus.x);
		assertEquals(350, uus.y);
		// The vann's area must be recomputed after the drag to contain the new position.
		assertTrue(vann.contains(400, 350));

		// kaks paremat klikki lisavad kaare, kaks järgmist eemaldavad selle
		klikk(tahvel, a, true);
		klikk(tahvel, b, true);
		assertEquals(1, vann.sisendaste(b));
		klikk(tahvel, a, true);
		klikk(tahvel, b, true);
		assertEquals(0, vann.sisendaste(b));
		// The selection is cleared once a pair is handled.
		assertNull(vann.algus);

		// kaks paremat klikki kaarteta mullil eemaldavad selle
		klikk(tahvel, uus, true);
		klikk(tahvel, uus, true);
		assertEquals(2, vann.mullid.size());

		// parem klikk kaugel väljaspool mulle lülitab märgendikäitluse
		int x = vann.x + vann.width + 45, y = vann.y + vann.height + 45;
		hiir(tahvel, MouseEvent.MOUSE_CLICKED, x, y, true);
		assertTrue(vann.märgendikäitlus);
		// ... aga vanni lähedal mitte
		hiir(tahvel, MouseEvent.MOUSE_CLICKED, x - 10, y - 10, true);
		assertTrue(vann.märgendikäitlus);
	}


	@Test
	public void akenSuletakse() throws Exception {

		String f = failinimi("g.txt", "1) A\n");
		new GraafiJoonistaja(f);
		Raam raam = (Raam)SwingUtilities.getWindowAncestor(tahvel(f));
		// The window must be disposed, not left hidden, once WINDOW_CLOSING is handled.
		SwingUtilities.invokeAndWait(() ->
				raam.dispatchEvent(new WindowEvent(raam, WindowEvent.WINDOW_CLOSING)));
		assertFalse(raam.isDisplayable());
	}


	@Test
	public void programmid() throws Exception {

		// vaataGraafe.Main: olemasolev fail kuvatakse, puuduvasse kirjutatakse juhugraaf
		String olemas = failinimi("olemas.txt", "1) A a --> 2\n2) B\n");
		String uus = failinimi("uus.txt");
		ee.ut.kiho.vaataGraafe.Main.main(new String[] {olemas, uus, "(6x2)"});
		assertEquals(2, tahvel(olemas).vann.mullid.size());
		Graaf juhugraaf = Graaf.sisestadaTabelist(uus);
		// Only an upper bound on the random graph's size is asserted.
		assertTrue(juhugraaf.n() <= 6);
		assertEquals(juhugraaf.n(), tahvel(uus).vann.mullid.size());

		String uus00 = failinimi("uus00.txt");
		ee.ut.kiho.vaataGraafe.Main00.main(new String[] {uus00});
		assertEquals(Graaf.sisestadaTabelist(uus00).n(), tahvel(uus00).vann.mullid.size());

		String nimistu = failinimi("nimistu.txt", olemas + "\n" + uus00 + "\n");
		// Closes the earlier windows, which share titles with the files listed next, so the
		// lookups below can only find windows opened by MainVtGraaf.
		sulgeda();
		// The "@" prefix names a list file that holds one graph path per line.
		MainVtGraaf.main(new String[] {"@" + nimistu});
		tahvel(olemas);
		tahvel(uus00);

		// MainVtPuu kirjutab faili puukujul üle
		String puu = failinimi("puu.txt", "1) A a --> 2 b --> 3\n2) B\n3) C\n");
		MainVtPuu.main(new String[] {puu});
		// Reading the file back as a Puu shows it was rewritten with tree coordinates, with child
		// B below root A.
		Puu loetud = new Puu(Graaf.sisestadaTabelist(puu));
		assertTrue(loetud.tipp(1).y() > loetud.tipp(0).y());
		assertEquals(3, tahvel(puu).vann.mullid.size());

		// nimistus puuduv fail kuvatakse kahetipulisena ja nimistu jätkub
		String puudub = failinimi("puudub.txt"), kp = failinimi("kp.txt", "1) A --> 2\n2) B\n");
		MainVtKPuu.main(new String[] {"@" + failinimi("knimistu.txt", puudub + "\n" + kp + "\n")});
		assertEquals(2, tahvel(puudub).vann.mullid.size());
		assertEquals(2, tahvel(kp).vann.mullid.size());

		String kpuu = failinimi("kpuu.txt");
		// The file does not exist yet; the test expects a random tree of exactly 7 vertices to be
		// written to it and shown.
		MainVtKPuu.main(new String[] {"-juhu", "7", kpuu});
		assertEquals(7, Graaf.sisestadaTabelist(kpuu).n());
		assertEquals(7, tahvel(kpuu).vann.mullid.size());
	}


	@Test
	public void demo() throws Exception {

		String kataloog = System.getProperty("user.dir");
		// The assertions expect the demo's relative file names to land in the temporary folder;
		// finally restores the old value even if Main throws.
		System.setProperty("user.dir", kaust.getRoot().getPath());
		try {
			Main.main(new String[0]);
		} finally {
			System.setProperty("user.dir", kataloog);
		}
		// TEST 4: kaar C --> B on eemaldatud
		assertEquals("1) AA[100;10]\n2) B[100;100]\n3) C[10;100]\n",
				Graaf.sisestadaTabelist(failinimi("graaf-0-cb.txt")).toString());
		assertEquals(4, tahvel(failinimi("graaf.txt")).vann.mullid.size());
		assertEquals(10, tahvel(failinimi("juhu2puu-10.txt")).vann.mullid.size());
		// TEST 2 akent ei ava
		assertEquals(7, aknaid());
	}


	@Test
	public void kasutusjuhendVigasteArgumentidega() throws Exception {

		PrintStream väljund = System.out;
		ByteArrayOutputStream puhver = new ByteArrayOutputStream();
		// Standard output is captured in UTF-8 because the usage texts contain non-ASCII letters.
		System.setOut(new PrintStream(puhver, true, "UTF-8"));
		try {
			ee.ut.kiho.vaataGraafe.Main.main(new String[0]);
			ee.ut.kiho.vaataGraafe.Main00.main(new String[] {"(7x4)"});
			MainVtGraaf.main(new String[] {"a", "b"});
			MainVtPuu.main(new String[] {"a", "b"});
			MainVtKPuu.main(new String[] {"-juhu", "x", failinimi("k.txt")});
		} finally {
			System.setOut(väljund);
		}
		String tekst = puhver.toString("UTF-8");
		// Each of the five bad calls must print "Kasutamine:" once; n occurrences split the text
		// into n + 1 pieces, so "a Kasutamine: b Kasutamine: c" gives 3 - 1 = 2.
		assertEquals(5, tekst.split("Kasutamine:").length - 1);
		for (String jar : new String[] {"vaataGraafe.jar g.txt", "SebiGraafi.jar @nimistu",
				"SebiPuud.jar -juhu n a f", "SebiKPuud.jar -juhu n f"})
			assertTrue(jar, tekst.contains(jar));
		// Bad arguments must not open any window.
		assertEquals(0, aknaid());
	}
}
