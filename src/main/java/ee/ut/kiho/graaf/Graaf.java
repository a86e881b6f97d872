package ee.ut.kiho.graaf;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * Vertices and arcs are kept in two Vectors, and arcs point at vertices by identity. A vertex's
 * position in tipud, plus one, is its number in the text format.
 */
public class Graaf {
	
	protected Vector<Tipp> tipud = new Vector<Tipp>();
	protected Vector<Kaar> kaared = new Vector<Kaar>();
	
	
	
    // ******************************************************
    //   Konstruktorid 
    // ******************************************************
	
	
	/** Tühigraaf. */
	public Graaf() {}

	
	
	/** 
	 * Teha graaf vormindatud stringi järgi.
	 * <pre>Vorming:
	 *    nr) tipu nimi [kaare nimi --&gt; tipu nr] [kaare nimi --&gt; tipu nr] ...
	 * 
	 * A.Näiteks:
	 *     1) a ab --&gt; 2 ac --&gt; 3 j --&gt; 4 ch --&gt; 5
	 *     2) b ba --&gt; 1 bc --&gt; 3
	 *     3) c cb --&gt; 2 ca --&gt; 1 ch --&gt; 5
	 *     4) j ja --&gt; 1 jb --&gt; 2 jk --&gt; 5 jl --&gt; 6
	 *     5) h hc --&gt; 3 hj --&gt; 4 hk --&gt; 5
	 *     6) l lh --&gt; 5 lc --&gt; 3
	 * 
	 * B.Sama formaadis, aga kaarteta.
	 * Näiteks, järgmisest stringist:
	 *    1) a
	 *    2) b
	 *    3) c
	 *    4) j
	 *    5) h
	 *    6) l
	 * tekiks graaf, milles puuduvad kaared.
	 * 
	 * Kõik tipud luuakse enne kaari, nii et kaar võib viidata ka
	 * hilisemale tipule.
	 * </pre>
	 */
	public Graaf(String tekst) {

		this();
		// One line per vertex, and line i is vertex i+1. An empty text still splits into one line,
		// so it gives one vertex named with the empty string.
		String[] read = tekst.trim().split("\n");
		int ridu = read.length;
		Tipp[] tipuMassiiv = new Tipp[ridu];

		// All vertices are created before any arc is parsed, so an arc can refer to a line further
		// down.
		for (int i = 0; i <= ridu - 1; i++) {
			tipuMassiiv[i] = this.lisada(new Tipp());
		}

		for (int i = 0; i <= ridu - 1; i++) {
			
			String rida = read[i];
			// Everything after the first ")". A line without ")" is used whole, because indexOf
			// gives -1 and -1+1 is 0.
			String jääk = rida.substring(rida.indexOf(")")+1).trim();
			// Without ">" there are no arcs, and the whole rest, spaces included, becomes the
			// vertex name.
			if (jääk.indexOf(">") == -1) {
				tipuMassiiv[i].seadaNimi(jääk);
				
			} else {
				
				String tipuNimi;
				if (jääk.length() == 0) {
					tipuNimi = "";
				} else {
					
					// The name ends at the first space. For example "a ab --> 2 ac --> 3" gives
					// the name "a" and the rest "ab --> 2 ac --> 3".
					int tühikuIndeks = jääk.indexOf(" ");
					tipuNimi = jääk.substring(0, tühikuIndeks);
					jääk = jääk.substring(tühikuIndeks + 1).trim();
				}
				
				tipuMassiiv[i].seadaNimi(tipuNimi);
				
				// Splitting "ab --> 2 ac --> 3" on ">" gives "ab --", " 2 ac --" and " 3". The
				// first piece holds the first arc name. Each later piece starts with a target
				// number, followed by the next arc's name.
				String[] osad = jääk.split(">");
				// This drops the two trailing characters, so the first piece must end in "--".
				String kaareNimi = osad[0].substring(0, osad[0].length() - 2).trim();
				for (int j = 1; j <= osad.length - 1; j++) {
					
					String osa = osad[j].trim();
					if (osa.endsWith("--"))
						osa = osa.substring(0, osa.length() - 2).trim();
					
					int tühikuIndeks = osa.indexOf(" ");
					String lõpuNumber;
					if (tühikuIndeks == -1)
						lõpuNumber = osa;
					else
						lõpuNumber = osa.substring(0, tühikuIndeks);
					
					// Target numbers are 1-based. A number outside 1..ridu throws
					// ArrayIndexOutOfBoundsException, and a non-number throws
					// NumberFormatException.
					Tipp lõpptipp = tipuMassiiv[Integer.parseInt(lõpuNumber) - 1];
					// lisada replaces an earlier arc with the same endpoints, so a target repeated
					// on one line keeps only its last arc name.
					this.lisada(new Kaar(tipuMassiiv[i], lõpptipp, kaareNimi));
					// The text after the number names the next arc. After the last target it is
					// empty and unused.
					kaareNimi = osa.substring(lõpuNumber.length()).trim();
				}
		    }
	    }
	}

	
	
	/** Juhugraaf. 
	 * <ul>
	 * <li>Parameetrid:
	 *    <ul>
	 *    <li><b>N</b> --- tippude arv;
	 *    <li><b>E_max</b> --- tippude maksimaalne väljuvus.
	 *    </ul>
	 * <li>Tippudele antakse nimed A, B, ... ja juhuslikud koordinaadid.
	 * <li>Kaarte arv on juhuslik vahemikus 0 kuni N (ühe tipu korral 0).
	 * <li>Kui E_max &gt; 0, eemaldatakse tipud, millel pole ühtegi kaart.
	 * </ul>
	 */
	public Graaf(int tippudeArv, int maxAste) {

		this();
		int esimeneTäht = 'A';

		for (int i=1; i<=tippudeArv; i++)
			this.lisada(new Tipp(""+(char)(esimeneTäht+i-1)+"[0;0]"))
			             .seadaKoordinaadid(juhuarv(0,500), juhuarv(0,400));

		// The arc count is 0..N inclusive, since juhuarv excludes its upper bound. A single vertex
		// has no pair for an arc, so it gets none.
		int kaariArv = (tippudeArv < 2) ? 0 : juhuarv(0, tippudeArv+1);
		for (int i=1; i<=kaariArv; i++) {
			
			Tipp algus, lõpp;
			// This retries until the endpoints differ and are not yet joined. It needs a free
			// ordered pair of distinct vertices, otherwise it never ends.
			do {
				algus = this.tipp(juhuarv(0,tippudeArv));
				lõpp = this.tipp(juhuarv(0,tippudeArv));
				
			} while (algus==lõpp || this.naabrid(algus).contains(lõpp));
			
			// An arc whose start already has out-degree maxAste is skipped, not retried. That can
			// leave fewer than kaariArv arcs, and none when maxAste is 0.
			if (this.aste(algus) < maxAste)
				this.lisada(new Kaar(algus, lõpp, ""+(char)(('a')+i-1)));
		}

		if (maxAste>0)
			for (int i=0; i<=this.n()-1; i++) {
				Tipp tipp = this.tipp(i);
				// Eemaldatakse tipp, millel pole ühtegi kaart:
				if (this.aste(tipp)==0 && this.sisendaste(tipp)==0)
				{
					// Removing straight from tipud is enough here, because the vertex has no arcs
					// to drop.
					tipud.removeElement(tipp);
					// sama indeksiga tuleb järgmine tipp uuesti läbi vaadata:
					i--;
					// liiga väikese graafi puhul lõpetada:
					if (this.n() < 3)
						return;
				}
			}
	}

	

    // ******************************************************
    //  Graafiga seonduvad meetodid
    // ******************************************************
	

	
	/** Graafi tippude arv. */
	public int n() { return tipud.size(); }

	
	/** Graafi kaarte arv. */
	public int m() { return kaared.size(); }
	
	
	/** Lisada tipp graafi (kui seda seal veel pole). */
	public Tipp lisada(Tipp tipp) {
		
		// The duplicate test goes through Vector.indexOf, that is equals. The argument is returned
		// even when it was not added.
		if (indeks(tipp) == -1)
			tipud.add(tipp);
		return tipp;
	}

	
	/** Lisada kaar graafi (samade otstippudega kaar asendatakse). */
	public Kaar lisada(Kaar kaar) {

		// At most one arc exists per ordered pair. The new arc goes to the end of kaared, which
		// changes the output order.
		Kaar kaar1 = kaar(kaar.algus(), kaar.lõpp());
		if (kaar1!=null) eemaldada(kaar1);
		
		kaared.add(kaar); return kaar;
	}

	
	/** Eemaldada tipp; koos algavate või lõppevate kaartega. */
	public void eemaldada(Tipp tipp) {

		if (indeks(tipp)==-1) return;

		// The index advances only when nothing was removed, because a removal shifts the later
		// arcs down one place.
		for( int i=0; i<kaared.size(); ) {
		
			Kaar kaar = kaar(i);
			if (kaar.algus()==tipp || kaar.lõpp()==tipp)
				eemaldada(kaar);
			else
				i=i+1;
		}
		
		tipud.removeElement(tipp);
	}

	
	/** Eemaldada kaar (aga mitte ta otsatipud). */
	public void eemaldada(Kaar kaar) {
		
		if (indeks(kaar)==-1) return;
		
		kaared.removeElement(kaar);
	}

	
	/** Tipu järjekorranumber. */
	public int indeks(Tipp tipp) { return tipud.indexOf(tipp); }

	
	/** Kaare järjekorranumber. */
	public int indeks(Kaar kaar) { return kaared.indexOf(kaar); }
	

	/** Tipu selekteerimine järjekorranumbri järgi. */
	public Tipp tipp(int indeks) { return tipud.elementAt(indeks); }

	
	/** Kaare selekteerimine järjekorranumbri järgi. */
	public Kaar kaar(int indeks) { return kaared.elementAt(indeks); }
	

	/** Selekteerida antud otstippudega kaar. */
	public Kaar kaar(Tipp algus, Tipp lõpp) {

		// Endpoints are compared by identity, not equals.
		for (Kaar kaar : kaared)
		    if (kaar.algus()==algus && kaar.lõpp()==lõpp)
		    	return kaar;
		
		return null;
	}
	

	/** Tipu väljundaste. */ 
	public int aste(Tipp tipp) {

		int n = 0;
		for (Kaar kaar : kaared)
		    	if (kaar.algus()==tipp)
		    		n++;
		
		return n;
	}

	
	/** Tipu sisendaste. */ 
	public int sisendaste(Tipp tipp) {
		
		int n = 0;
		for (Kaar kaar : kaared)
		  if (kaar.lõpp()==tipp) n++;
		
		return n;
	}
	

	/** Tipu naabrid. */ 
	public Vector<Tipp> naabrid(Tipp tipp) {

		Vector<Tipp> naabrid = new Vector<Tipp>();
		for (Kaar kaar : kaared)
		  if (kaar.algus()==tipp)
			naabrid.add(kaar.lõpp());
		
		return naabrid;
	}
	

	/** Tipust väljuvad kaared. */ 
	public Vector<Kaar> väljuvad(Tipp tipp) {

		Vector<Kaar> väljuvad = new Vector<Kaar>();
		for (Kaar kaar : kaared)
            if (kaar.algus()==tipp)
            	väljuvad.add(kaar);
		
		return väljuvad;
	}

	
	/** Tippu sisenevad kaared. */
	public Vector<Kaar> sisenevad(Tipp tipp) {

		Vector<Kaar> sisenevad = new Vector<Kaar>();
		for (Kaar kaar : kaared)
            if (kaar.lõpp()==tipp)
            	sisenevad.add(kaar);
		
		return sisenevad;
	}
	

	
	/** Väljastada graaf tabelina faili (vorming nagu {@link #toString()}). */
	public void väljastadaTabelina(String failinimi) {

		try {
			// A bare file name is resolved against the working directory.
			PrintWriter writer = writerTo(GraafiJoonistaja.täisnimeks(failinimi)); 
			String[] read = this.toString().split("\n");
			for (String rida : read)
				writer. println(rida);
			writer.close();

		} catch (IOException e) {
			System.err.println(e.getMessage());
		}
	}
	
	
	
	/** Sisestada graaf tabelist. */
	public static Graaf sisestadaTabelist(String failinimi) {

		// On a read error the message is printed and null is returned, so callers get no graph. An
		// empty file gives a one-vertex graph.
		String sisu = "";
		
		try (BufferedReader reader = readerFrom(GraafiJoonistaja.täisnimeks(failinimi))) {
			String rida;
			while ((rida = reader.readLine()) != null)
				sisu += rida+"\n";
			
		} catch (IOException e) {
			System.err.println(e.getMessage());
			return null;
		}

		return new Graaf(sisu);
	}
	
	

	/** Teisendada graaf stringiks; järgneb eeskuju:
	 * <pre>  1) a ab --&gt; 2 ac --&gt; 3 j --&gt; 4 ch --&gt; 5
	 *   2) b ba --&gt; 1 bc --&gt; 3
	 *   3) c cb --&gt; 2 ca --&gt; 1 ch --&gt; 5
	 *   4) j ja --&gt; 1 jb --&gt; 2 jk --&gt; 5 jl --&gt; 6
	 *   5) h hc --&gt; 3 hj --&gt; 4 hk --&gt; 5
	 *   6) l lh --&gt; 5 lc --&gt; 3</pre>
	 */
	public String toString() {

		// Vertex and target numbers are index+1, the same numbering the string constructor reads
		// back. An unnamed arc is written with two spaces before "-->", and it parses back with an
		// empty name.
		String tulemus = "";
		int n = this.n(), m = this.m();

		for (int i=0; i<=n-1; i++) {
			
			Tipp tipp = tipud.elementAt(i);
			String rida = tulemus + (i+1) + ") " + tipp.nimi();
			for (int k=0; k<=m-1; k++) {
				
				Kaar kaar = kaared.elementAt(k);
				if (kaar.algus() == tipp)
					rida += " " + kaar.nimi() + " --> " + (tipud.indexOf(kaar.lõpp())+1);
			}
			
			tulemus = rida + "\n";
		}

		return tulemus;
	}

	
	
    // ******************************************************
    //   Abiprotseduurid
    // ******************************************************
	
	
	private static int juhuarv(int min, int max) {
		// The result is in [min, max) because Math.random() is below 1 and the cast truncates. For
		// example juhuarv(0,3) gives 0, 1 or 2.
		return (int)(min + java.lang.Math.random()*(max-min));		
	}


	/** Avada fail lugemiseks. */
	private static BufferedReader readerFrom(String failinimi) throws FileNotFoundException {
		return new BufferedReader(new FileReader(failinimi));
	}
	

	/** Avada fail kirjutamiseks. */
	private static PrintWriter writerTo(String failinimi) throws IOException {
		// The autoflush applies only to println.
		return new PrintWriter(new FileWriter(failinimi), true); // "true" == autoflush.
	}
}
