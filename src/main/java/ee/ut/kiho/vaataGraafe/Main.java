/*
 * Draws graphs from the text files named on the command line, first creating any missing file by
 * writing a new Graaf built from n and a. An optional last argument "(nxa)" replaces the defaults
 * n=5 and a=2 and is dropped from the file list. With no arguments, or with only that argument,
 * the usage text is printed instead.
 */
package ee.ut.kiho.vaataGraafe;

import ee.ut.kiho.graaf.Graaf;
import ee.ut.kiho.graaf.GraafiJoonistaja;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class Main {
/**
 * Console reader shared by the class and read only through readln.
 */
private static BufferedReader bufferedReaderKonsoolilt
= new BufferedReader(new InputStreamReader(System.in));

public static void main(String[] argumendid) {
	int n=5, a=2;
	int p=argumendid.length;
	if (p == 0) { õpetus(); return; }
    String v = argumendid[p-1];
	if (v.startsWith("(")) { 
      // A lone "(nxa)" argument leaves no file to show, so the usage text is printed.
      if (p==1) {õpetus(); return; } 
	  p--;
      // Stripping the first and last characters turns "(7x4)" into "7x4", which gives n=7 and a=4;
      // "(7x)" yields one part because split drops trailing empty strings, so it falls to the
      // usage text below.
      String[] s = v.substring(1,v.length() - 1).split("x");
	  if (s.length !=2 ) {õpetus(); return; }
	  n=Integer.parseInt(s[0]); 
	  a=Integer.parseInt(s[1]);
	}
	// If the size argument was present, p was lowered by one, so the loop visits only the file
	// names.
	for (int i = 0; i <= p-1; i++) {
        if(new File(argumendid[i]).exists()) {
            new GraafiJoonistaja(argumendid[i], true);
        } else {
            // The file is written first, so the name passed on to GraafiJoonistaja refers to a
            // file that now exists.
            new Graaf(n,a).väljastadaTabelina(argumendid[i]);
            new GraafiJoonistaja(argumendid[i]);
        }
    }
}
    static void õpetus() {
    System.out.println("Kasutamine:");
    System.out.println("  java -jar vaataGraafe.jar f1 [f2 ...]  [(nxa)]");
    System.out.println("          f1 f2 ... : tekstifailid, milles graafid tabekujul");
    System.out.println("             kui mingi fail (fi) puudub, siis luuakse juhugraaf ");
    System.out.println("             (ja salvestatakse faili fi), milles  ");
    System.out.println("               maksimaalselt n tippu (vaikimisi n=5) ja  ");
    System.out.println("               maksimaalne tipuaste a (vaikimisi a=2).");
    System.out.println("Nt:");
    System.out.println(" java -jar vaataGraafe.jar g.txt gr.txt  (7x4)");
  }

    private static String readln() {
        try {
            // On an IOException the error is printed to stderr and null is returned.
            return bufferedReaderKonsoolilt.readLine();
        } catch (IOException e) {
            System.err.println(e);
        }
        return null;
    }
}
