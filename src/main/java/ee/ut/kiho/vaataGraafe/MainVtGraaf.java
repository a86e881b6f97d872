/*
 * Chooses a way to show graphs from the number of arguments. With none, it draws each file listed
 * in nimistu, or vaikefail if that list is missing, and then prints the usage. With one, "@name"
 * names a list file and any other word names one graph file. With four, it writes a Graaf built
 * from two numbers to a file and draws that file. Any other count prints the usage.
 */
package ee.ut.kiho.vaataGraafe;

import ee.ut.kiho.graaf.Graaf;
import ee.ut.kiho.graaf.GraafiJoonistaja;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class MainVtGraaf {
	/**
	 * Name of the list file read when there are no arguments; each of its lines is one graph file
	 * name.
	 */
	static String nimistu = "nimekiriGraafid.txt";
	static String vaikefail = "graaf.txt";
	
	public static void main(String[] args) {
		int n = args.length;
		String l = "";
		switch (n) {
		case 0: {	// java -jar SebiGraafi.jar
			if (!new File(nimistu).exists()) { // kui faili 'nimistu' ei ole, siis
				new GraafiJoonistaja(vaikefail); // kuvame vaikefaili
			} else try (BufferedReader nim = readerFrom(nimistu)) {
				// Every line, blank ones included, is passed to GraafiJoonistaja as a file name.
				while ((l = nim.readLine()) != null) 
					new GraafiJoonistaja(l);
			} catch (IOException e) { System.err.println( e.getMessage());	}
		} break;
		case 1: { // java -jar SebiGraafi.jar @nim
			String a= args[0];
			if (a.startsWith("@")) { // kui parameeter algab @-märgiga, siis
				// substring(1) drops the "@", so "@list.txt" opens list.txt.
				try (BufferedReader nim = readerFrom(a.substring(1))) { 
				while ((l = nim.readLine()) != null)
					new GraafiJoonistaja(l);
				} catch (IOException e) { System.err.println(e.getMessage());	}
			} else // kui parameeter ei algusta @ märgiga, siis
				new GraafiJoonistaja(a); // jooniste aknaid
		} break;
		// Only the argument count selects this case: args[1] and args[2] are the two numbers and
		// args[3] is the file.
		case 4: { // java -jar SebiGraafi.jar -juhu n a f
			// The broad catch below handles a non-numeric n or a as well as any failure while
			// writing or drawing. It prints the message and the usage and returns.
			try {int k=Integer.parseInt(args[1]); 
			int i=Integer.parseInt(args[2]); 
			new Graaf(k,i).väljastadaTabelina(args[3]); 
			new GraafiJoonistaja(args[3]); 
			} catch (Exception e) {System.err.println(e.getMessage()); õpetus(); return;}
		} break;
		default: 
			õpetus(); return;
		}
		// Reached after case 0, 1 or 4 has finished; the default case returns earlier.
		if (n == 0) // argumentideta käivitamisel näitame ka kasutusjuhendit
			õpetus(); 
  }
  static void õpetus() {
    System.out.println("Kasutamine:");
    System.out.println("  java -jar SebiGraafi.jar");
    System.out.println("          kuvatakse graafid, mille failinimed on loetletud failis "+nimistu+";");
    System.out.println("                kui faili "+nimistu+" ei leita, siis kuvatakse graaf failist "+vaikefail+".");
    System.out.println("  java -jar SebiGraafi.jar @nimistu");
    System.out.println("          kuvatakse graafid, mille failinimed on loetletud antud failis (nimistu). ");
    System.out.println("  java -jar SebiGraafi.jar f");
    System.out.println("          kuvatakse graaf failist f.");
    System.out.println("  java -jar SebiGraafi.jar -juhu n a f");
    System.out.println("          luuakse faili f ja kuvatakse juhugraaf, milles on kuni n tippu ning maksimaalne tipuaste on  a.");
    System.out.println("     Kui mingi fail puudub, siis luuakse ja kuvatakse kahetipuline graaf. ");
  }
  private static BufferedReader readerFrom(String failinimi)
  throws FileNotFoundException {
    return new BufferedReader(new FileReader(failinimi));
  }
  private static PrintWriter writerTo(String failinimi)
  throws IOException {
    // The true argument turns on autoflush, so each println is flushed immediately.
    return new PrintWriter(new FileWriter(failinimi), true);
  }
}
