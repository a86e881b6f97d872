/*
 * Shows trees. Every existing file it handles is read as a Graaf, turned into a Puu, and written
 * back over the same file. The file is then drawn with GraafiJoonistaja(name, true), which happens
 * whether or not the file existed. The argument count picks the source of names: nimistu or
 * puu.txt with none, an "@list" or a single file with one. With four arguments, a tree from
 * Puu.juhupuu(n, a) is written to args[3] and drawn. Any other count prints the usage.
 */
package ee.ut.kiho.vaataGraafe;

import ee.ut.kiho.graaf.Graaf;
import ee.ut.kiho.graaf.GraafiJoonistaja;
import ee.ut.kiho.graaf.Puu;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class MainVtPuu {
	  /**
	   * List file consulted only for the no-argument case, one tree file name per line.
	   */
	  static String nimistu = "nimekiriPuud.txt";
	  static String vaikefail = "puu.txt";
	  public static void main(String[] args) {
	    switch (args.length) {
	      case 0: {							// java -jar SebiPuud.jar
	        if (!new File(nimistu).exists()) { // kui faili ei ole, siis
        	   // If puu.txt is missing as well, nothing is written, but its name is still passed
        	   // to GraafiJoonistaja.
        	   if (new File(vaikefail).exists()) {
        	    Graaf G = Graaf.sisestadaTabelist(vaikefail); 
          	    // Writing back to the same name replaces the file's table with the output of Puu.
          	    new Puu(G).väljastadaTabelina(vaikefail); }
       	       new GraafiJoonistaja(vaikefail, true); } 
	        else try (BufferedReader nim = readerFrom(nimistu)) {
	          String l = "";
	          while ((l = nim.readLine()) != null) {
	            // Every existing file in the list is read and overwritten with its tree form, and
	            // every name is drawn, one window per line.
	            if (new File(l).exists()) {
	            Graaf G = Graaf.sisestadaTabelist(l); 
	            new Puu(G).väljastadaTabelina(l); }
		        new GraafiJoonistaja(l, true); 
	          }
	        } catch (IOException e) { System.err.println(e.getMessage()); }
	        break; }
	      case 1: {						// java -jar SebiPuud.jar f
	    	String a=args[0];
	        // A single argument starting with "@" is read as a list; substring(1) turns "@x.txt"
	        // into x.txt.
	        if (a.startsWith("@"))
	          try (BufferedReader nim = readerFrom(a.substring(1))) {
	            String l = "";
	            while ((l = nim.readLine()) != null) {
     	           if (new File(l).exists()) {
     	           Graaf G = Graaf.sisestadaTabelist(l); 
		           new Puu(G).väljastadaTabelina(l); }
		           new GraafiJoonistaja(l, true); 
		        }
	          } catch (IOException e) { System.err.println(e.getMessage()); } 
	            else {
	            // A plain file argument goes through the same exists, rewrite and draw steps as
	            // each list entry.
	            if (new File(a).exists()) {
	              Graaf G = Graaf.sisestadaTabelist(a); 
	              new Puu(G).väljastadaTabelina(a); }
			        new GraafiJoonistaja(a,true); }
	        break; }
	      // Only the count of four selects this case: args[1] is n, args[2] is a, and args[3] is
	      // the output file; args[0] is not checked.
	      case 4: { 					// java -jar SebiPuud -juhu n a f
	        try {
	          // The tree is written to args[3] before drawing, so the drawer gets a file that
	          // exists; a non-numeric n or a throws before anything is written.
	          Puu.juhupuu(Integer.parseInt(args[1]),Integer.parseInt(args[2])).väljastadaTabelina(args[3]);
		      new GraafiJoonistaja(args[3],true); }
	        catch (Exception e) { System.err.println(e.getMessage()); õpetus(); } 
	        break; }
	      // Counts 2, 3 and above 4 end here and only print the usage.
	      default: õpetus();      }
	  }
	  static void õpetus() {
	    System.out.println("Kasutamine:");
	    System.out.println("  java -jar SebiPuud.jar");
	    System.out.println("          kuvatakse puud, mille failinimed on loetletud failis "+nimistu+";");
	    System.out.println("                kui faili "+nimistu+" ei leita, siis kuvatakse puu failist puu.txt.");
	    System.out.println("  java -jar SebiPuud.jar @nimistu");
	    System.out.println("          kuvatakse puud, mille failinimed on loetletud antud failis (nimistu). ");
	    System.out.println("  java -jar SebiPuud.jar f");
	    System.out.println("          kuvatakse puu failist f.");
	    System.out.println("  java -jar SebiPuud.jar -juhu n a f");
	    System.out.println("          luuakse faili f ja kuvatakse juhupuu, milles on n tippu maksimaalse tipuastmega a.");
	    System.out.println("     Kui mingi fail puudub, siis luuakse ja kuvatakse kahetipuline graaf. ");
	  }
	  private static BufferedReader readerFrom(String failinimi)
	  throws FileNotFoundException {
	    return new BufferedReader(new FileReader(failinimi));
	  }
	  private static PrintWriter writerTo(String failinimi)
	  throws IOException {
	    // The FileWriter truncates an existing file, and autoflush flushes each println.
	    return new PrintWriter(new FileWriter(failinimi), true);
	  }
}
