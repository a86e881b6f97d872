package ee.ut.kiho.graaf;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Graafi tipp: märgend, täisarvulised koordinaadid ja nimega väljad.
 * Tabelis on tipu nimi kujul märgend[x;y]{väli=väärtus}{väli=väärtus}..., tühikuteta.
 */
public class Tipp {

	/** märgend[x;y] ja selle järel väljad {nimi=väärtus}. */
	private static final Pattern VORMING =
			Pattern.compile("(.*?)\\[(-?\\d+);(-?\\d+)\\]((\\{[^}]*\\})*)");

	private String märgend = "";
	private int x, y;
	// Väljad jäävad esmakordse seadmise järjekorda.
	private Map<String, String> väljad = new LinkedHashMap<String, String>();



    // ******************************************************
    //   Konstruktorid 
    // ******************************************************


	/** Nimetu tipp punktis 0;0. */
	public Tipp() {}


	/** Tipp tabeli nime järgi (vt {@link #seadaNimi(String)}). */
	public Tipp(String nimi) {
		seadaNimi(nimi);
	}



    // ******************************************************
    //   Meetodid 
    // ******************************************************


	/** Tipu nimi tabelis: märgend, koordinaadid ja väljad. */
	public String nimi() {

		// This builds the form seadaNimi reads back: label "B" at 120;45 with aste=2 gives
		// "B[120;45]{aste=2}".
		String nimi = märgend + "[" + x + ";" + y + "]";
		for (Map.Entry<String, String> väli : väljad.entrySet())
			nimi += "{" + väli.getKey() + "=" + väli.getValue() + "}";
		return nimi;
	}


	/** Lugeda märgend, koordinaadid ja väljad tabeli nimest;
	 * ilma koordinaatideta tekst on märgend punktis 0;0. */
	public void seadaNimi(String nimi) {

		// Fields are cleared first, so fields of the previous name never survive a new one.
		väljad.clear();
		Matcher vaste = VORMING.matcher(nimi);
		// Text not in the form, e.g. "A", becomes the whole label at 0;0.
		if (!vaste.matches()) {
			märgend = nimi;
			seadaKoordinaadid(0, 0);
			return;
		}
		// Group 1 is lazy, so the label is the shortest prefix whose remainder is a complete
		// [x;y]{...} tail.
		märgend = vaste.group(1);
		// The digits match the pattern but may exceed int range, and then parseInt throws
		// NumberFormatException.
		seadaKoordinaadid(Integer.parseInt(vaste.group(2)), Integer.parseInt(vaste.group(3)));
		// "{aste=2}{sisendaste=1}" jaguneb osadeks "{aste=2" ja "{sisendaste=1".
		for (String väli : vaste.group(4).split("\\}")) {
			// Each part still starts with "{", hence substring(1). Parts without "=" are skipped.
			// Only the first "=" splits, so a value may contain "=".
			int võrdus = väli.indexOf("=");
			if (võrdus != -1)
				väljad.put(väli.substring(1, võrdus), väli.substring(võrdus + 1));
		}
	}


	/** Tipu märgend, ehk "label". */
	public String märgend() { return märgend; }


	/** Määrata tipule märgend. */
	public void seadaMärgend(String märgend) { this.märgend = märgend; }


	public int x() { return x; }
	public int y() { return y; }


	/** Määrata tipu koordinaadid. */
	public void seadaKoordinaadid(int x, int y) {
		this.x = x;
		this.y = y;
	}


	/** Määrata välja väärtus (olemasoleva välja väärtus asendatakse). */
	public void seadaVäli(String nimi, String väärtus) {
		// Replacing a key in the LinkedHashMap keeps its original position.
		väljad.put(nimi, väärtus);
	}
}
