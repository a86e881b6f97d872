/*
 * Opens a window per call that draws a graph stored in a file. Both constructors resolve the name
 * with täisnimeks and pass it to graafEkraanile, which puts a Tahvel holding a Vann built from
 * that file into a new frame. The window start point is static and shared by all instances.
 */
package ee.ut.kiho.graaf;

import java.awt.Dimension;
import java.awt.Point;

public class GraafiJoonistaja {

	private boolean tipumärgendid;
	/**
	 * Moved by (40, 40) before each window is built, so the first window starts at (140, 140) and
	 * the second at (180, 180).
	 */
	private static Point jooksevAlguspunkt = new Point(100,100);
	
	
	
    // ******************************************************
    //   Konstruktorid 
    // ******************************************************

	
	/** Joonistada graaf failist. */
	public GraafiJoonistaja(String failinimi, boolean tipumärgendid) {

		this.tipumärgendid = tipumärgendid;
		graafEkraanile(täisnimeks(failinimi));
	}
	

	/** Joonistada graaf failist. */
	public GraafiJoonistaja(String failinimi) {

		this.tipumärgendid = false;
		graafEkraanile(täisnimeks(failinimi));
	}
	


    // ******************************************************
	//    Joonistamise peaprotseduur
	// ******************************************************

	private void graafEkraanile(String failinimi) {
		
		// iga uus aken nihutatakse eelmise suhtes:
		jooksevAlguspunkt.translate(40, 40);

		Raam raam = new Raam("Graaf", jooksevAlguspunkt, new Dimension(820, 620));

		raam.addWindowListener(new RaamiKuular());

		Tahvel tahvel = new Tahvel();

		// If loading fails, the message is printed and an empty Vann with the same label flag is
		// drawn instead.
		try {
			 tahvel.vann = new Vann(failinimi, tipumärgendid);
			
		} catch (Exception e) {
			
			System.out.println(e.getMessage());
			tahvel.vann = new Vann(tipumärgendid);
		}

		raam.setTitle(failinimi);
		raam.getContentPane().add(tahvel);
		raam.setVisible(true);
	}
	
	
	/** Teisendada antud failinimi täisnimeks (kui see ei sisalda kataloogieraldajat). */
	public static String täisnimeks(String failinimi) {

		String eraldaja = System.getProperty("file.separator");
		// A name containing the separator is kept as given; a bare "graaf.txt" becomes the working
		// directory, the separator and "graaf.txt".
		if (failinimi.indexOf(eraldaja) != -1)
			return failinimi;
		
		String kataloog = System.getProperty("user.dir");
		return kataloog + eraldaja + failinimi;
	}
}
