package ee.ut.kiho.graaf;

/**
 * Left and right are not stored. They follow from each child's x compared with its parent's.
 */
public class Kahendpuu extends Puu {

	
	// ******************************************************
	//   Konstruktorid 
	// ******************************************************

	/** Teha kahendpuu tavapuust. */
	public Kahendpuu(Graaf tavapuu) {
		super(tavapuu);
	}
	

	public Tipp juur() { return juur; }
	
	/**
	 * The child is placed 2 left or right of the parent and 2 below it. That offset is what
	 * järglased reads back as the side.
	 */
	public Tipp lisadaAlluv(Tipp ema, Tipp laps, boolean vasakendine) {

		int nihe = 2;
		super.lisadaAlluv(ema, laps);

		int ex = ema.x();
		int ey = ema.y();

		if (vasakendine)
		     laps.seadaKoordinaadid(ex-nihe, ey+nihe);
		else
		     laps.seadaKoordinaadid(ex+nihe, ey+nihe);

		return laps;
	}

	
	/**
	 * The result is null when that side has no child.
	 */
	public Tipp vasakAlluv(Tipp ema) { return (järglased(ema)[0]); }
	public Tipp paremAlluv(Tipp ema) { return (järglased(ema)[1]); }

	
	/** Elimineerida tipp, millel on kõige rohkem üks alluv: leht eemaldatakse,
	 * ühe alluva korral võtab tipp üle alluva märgendi ja alluvad.
	 * Kahe alluvaga tipu puhul tagastatakse false. */
	public boolean elimineerida(Tipp tipp) {

		Tipp vasak = vasakAlluv(tipp), parem = paremAlluv(tipp);
		
		if (vasak==null && parem==null)
		{
		   // Graaf.eemaldada also drops the arc from the parent.
		   eemaldada(tipp); // leht eemaldatakse koos kaarega. 
		}
		else if (vasak==null)
		{
			tipp.seadaMärgend(parem.märgend());
			
			Tipp ylaLapsVasak = vasakAlluv(parem), ylaLapsParem = paremAlluv(parem);
			
			// The child's subtree first moves onto tipp's place, so each grandchild keeps its side
			// when it is judged against tipp's x.
			nihutada(parem, tipp.x()-parem.x(), tipp.y()-parem.y());
			eemaldada(parem);
			// These arcs are added straight to kaared, bypassing lisada.
			if (ylaLapsVasak!=null) kaared.add(new Kaar(tipp, ylaLapsVasak));
			if (ylaLapsParem!=null) kaared.add(new Kaar(tipp, ylaLapsParem));
		}
		else if (parem==null)
		{
			tipp.seadaMärgend(vasak.märgend());
			
			Tipp ylaLapsVasak = vasakAlluv(vasak), ylaLapsParem = paremAlluv(vasak);			
			
			nihutada(vasak, tipp.x()-vasak.x(), tipp.y()-vasak.y());
			eemaldada(vasak);
			if (ylaLapsVasak!=null) kaared.add(new Kaar(tipp, ylaLapsVasak));
			if (ylaLapsParem!=null) kaared.add(new Kaar(tipp, ylaLapsParem));
		}
		else
			// kahe alluvaga tippu ei elimineerita.		
			return false;
		
		return true;
	}

	
	public void väljastadaTabelina(String failinimi) {

		super.väljastadaTabelina(failinimi);
		
	}

	
	/** Sisestada kahendpuu tabelist. */
	public static Kahendpuu sisestadaTabelist(String failinimi) {

		Graaf graaf = Graaf.sisestadaTabelist(failinimi);
		
		return new Kahendpuu(graaf);
	}
	

	/** Nihutada tipp koos alampuuga. */
	private void nihutada(Tipp tipp, int dx, int dy) {

		tipp.seadaKoordinaadid(tipp.x()+dx, tipp.y()+dy);
		for (Tipp laps : naabrid(tipp))
			nihutada(laps, dx, dy);
	}
	

	/**
	 * A child with x smaller than the parent's is left, and an equal or larger x is right. If two
	 * children fall on one side, the later arc in kaared wins.
	 */
	private Tipp[] järglased(Tipp ema) {

		Tipp[] järglased = new Tipp[2]; // indeksid 0 (vasak) ja 1 (parem).
		
		for (Kaar kaar : kaared) {
			
			Tipp algus = kaar.algus(), lõpp = kaar.lõpp();
			if (algus==ema) {
				
				if (lõpp.x() < ema.x())
					järglased[0] = lõpp;
			    else
					järglased[1] = lõpp;
			}
		}
		
		return järglased;
	}
}
