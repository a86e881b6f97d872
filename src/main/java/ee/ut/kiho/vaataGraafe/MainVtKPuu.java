/*
 * Shows binary trees. An existing file is read as a Graaf, wrapped in a Kahendpuu, and written
 * back over the same file before it is drawn with GraafiJoonistaja(name, true). With no arguments,
 * the names come from nimistu, or vaikefail is used if that list is missing. With one argument,
 * "@name" names a list file and any other word names one file. With three arguments, a Puu from
 * Puu.juhupuu is wrapped in a Kahendpuu, saved to args[2], and drawn. Any other count prints the
 * usage.
 */
package ee.ut.kiho.vaataGraafe;

import ee.ut.kiho.graaf.Graaf;
import ee.ut.kiho.graaf.GraafiJoonistaja;
import ee.ut.kiho.graaf.Kahendpuu;
import ee.ut.kiho.graaf.Puu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class MainVtKPuu {
	  /**
	   * List file used when there are no arguments, one tree file name per line.
	   */
	  static String nimistu = "nimekiriKPuud.txt";
	  static String vaikefail = "kpuu.txt";
	  public static void main(String[] args) {
	    switch (args.length) {
	      case 0: {							// java -jar SebiKPuud.jar
	        if (!new File(nimistu).exists()) { // kui faili ei ole, siis
        	   // The read-and-rewrite step runs only for an existing file; the drawing call after
        	   // it runs in both cases.
        	   if (new File(vaikefail).exists()) {
        	    Graaf G = Graaf.sisestadaTabelist(vaikefail); 
          	    // Overwrites vaikefail in place, so the stored table changes to what Kahendpuu
          	    // writes before it is drawn.
          	    new Kahendpuu(G).väljastadaTabelina(vaikefail); 
        	   }
       	       new GraafiJoonistaja(vaikefail,true); } 
	        else try (BufferedReader nim = readerFrom(nimistu)) {
	          String l = "";
	          // Each line is one name. Missing files are skipped by the exists check but still
	          // passed to GraafiJoonistaja.
	          while ((l = nim.readLine()) != null) {
	            if (new File(l).exists()) {
	            Graaf G = Graaf.sisestadaTabelist(l); 
	            new Kahendpuu(G).väljastadaTabelina(l); }
		        new GraafiJoonistaja(l, true); 
	          }
	        } catch (IOException e) { System.err.println(e.getMessage()); }
	        break; }
	      case 1: {						// java -jar SebiKPuud.jar f
	    	String a=args[0];
	        if (a.startsWith("@"))
	          try (BufferedReader nim = readerFrom(a.substring(1))) {
	            String l = "";
	            while ((l = nim.readLine()) != null) {
	 	           if (new File(l).exists()) {
	 	           Graaf G = Graaf.sisestadaTabelist(l); 
		           new Kahendpuu(G).väljastadaTabelina(l); }
		           new GraafiJoonistaja(l,true); 
		        }
	          } catch (IOException e) { System.err.println(e.getMessage()); } 
	            else { 
	            // A single file argument follows the same steps as a list entry: rewrite it if it
	            // exists, then draw it.
	            if (new File(a).exists()) {
                      Graaf G = Graaf.sisestadaTabelist(a); 
                      new Kahendpuu(G).väljastadaTabelina(a); }
		        new GraafiJoonistaja(a,true); }
	        break; }
	      // Only the count of three selects this case; args[0] is not inspected, args[1] must
	      // parse as an int, and args[2] is the output file.
	      case 3: { 					// java -jar SebiKPuud -juhu n f
	        try {
		          // The second argument to juhupuu is fixed at 2 here, while MainVtPuu reads it
		          // from the command line.
		          Puu P = Puu.juhupuu(Integer.parseInt(args[1]),2);
		          new Kahendpuu(P).väljastadaTabelina(args[2]);
			      new GraafiJoonistaja(args[2],true); }
	        catch (Exception e) { System.err.println(e.getMessage()); õpetus(); } 
	        break; }
	      // Unlike MainVtGraaf, this class does not print the usage after a run with no arguments.
	      default: õpetus();      }
	  }
	  static void õpetus() {
	    System.out.println("Kasutamine:");
	    System.out.println("  java -jar SebiKPuud.jar");
	    System.out.println("          kuvatakse kahendpuud, mille failinimed on loetletud failis "+nimistu+";");
	    System.out.println("                kui faili "+nimistu+" ei leita, siis kuvatakse kahendpuu failist kpuu.txt.");
	    System.out.println("  java -jar SebiKPuud.jar @nimistu");
	    System.out.println("          kuvatakse kahendpuud, mille failinimed on loetletud antud failis (nimistu). ");
	    System.out.println("  java -jar SebiKPuud.jar f");
	    System.out.println("          kuvatakse kahendpuu failist f.");
	    System.out.println("  java -jar SebiKPuud.jar -juhu n f");
	    System.out.println("          luuakse faili f ja kuvatakse juhukahendpuu, milles on n tippu.");
	    System.out.println("     Kui mingi fail puudub, siis luuakse ja kuvatakse kahetipuline graaf. ");
	  }
	  private static BufferedReader readerFrom(String failinimi)
	  throws FileNotFoundException {
	    return new BufferedReader(new FileReader(failinimi));
	  }
	  private static PrintWriter writerTo(String failinimi)
	  throws IOException {
	    // Autoflush is on, so each println reaches the file immediately.
	    return new PrintWriter(new FileWriter(failinimi), true);
	  }
}
