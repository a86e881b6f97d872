/*
 * Handles the same command line as Main: zero or more file names, optionally followed by "(nxa)"
 * to set the size values (defaults n=5, a=2). Each name is handed to GraafiJoonistaja. A missing
 * file is first written from new Graaf(n,a), so every named file exists when it is drawn. Existing
 * files are passed by name alone, without the extra true flag that Main adds.
 */
package ee.ut.kiho.vaataGraafe;

import ee.ut.kiho.graaf.Graaf;
import ee.ut.kiho.graaf.GraafiJoonistaja;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class Main00 {
    /**
     * Static console reader, used only inside readln.
     */
    private static BufferedReader bufferedReaderKonsoolilt
            = new BufferedReader(new InputStreamReader(System.in));

    public static void main(String[] argumendid) {
        int n=5, a=2;
        int p=argumendid.length;
        if (p == 0) { õpetus(); return; }
        // Only the last argument is checked for the "(" prefix, so a size spec in any other
        // position is treated as a file name.
        String v = argumendid[p-1];
        if (v.startsWith("(")) {
            if (p==1) {õpetus(); return; }
            p--;
            // For "(10x3)", stripping the parentheses gives "10x3", which splits into n=10 and
            // a=3; "(10)" gives a single part and shows the usage.
            String[] s = v.substring(1,v.length() - 1).split("x");
            if (s.length !=2 ) {õpetus(); return; }
            n=Integer.parseInt(s[0]);
            a=Integer.parseInt(s[1]);
        }
        // The bound p-1 excludes the size argument once p has been decremented.
        for (int i = 0; i <= p-1; i++) {
            if(new File(argumendid[i]).exists()) {
                new GraafiJoonistaja(argumendid[i]);
            } else {
                // The missing file is written before it is drawn, so GraafiJoonistaja receives the
                // name of an existing file.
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
            return bufferedReaderKonsoolilt.readLine();
        } catch (IOException e) {
            System.err.println(e);
        }
        return null;
    }
}
