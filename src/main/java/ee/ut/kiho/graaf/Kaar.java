package ee.ut.kiho.graaf;

/** Graafi kaar. */
public class Kaar {

    /**
     * The endpoints are fixed once created, and only the name can change. Graaf matches them by
     * identity.
     */
    private Tipp algus, lõpp;
    private String nimi;

    
    public Kaar(Tipp algus, Tipp lõpp, String nimi) {
      this.algus = algus;
      this.lõpp = lõpp;
      this.nimi = nimi;
    }

    
    public Kaar(Tipp algus, Tipp lõpp) {
      this(algus, lõpp, "");
    }


    /** Kaare algus-tipp. */
    public Tipp algus() {
      return algus;
    }

    
    /** Kaare lõpp-tipp. */
    public Tipp lõpp() {
      return this.lõpp;
    }

    
    /** Kaare nimi, ehk "label". */
    public String nimi() {
			return nimi;
		}

    
    /** Määrata kaarele nimi, ehk "label". */
    public void seadaNimi(String uusnimi) {
        this.nimi = uusnimi;
    }
}
