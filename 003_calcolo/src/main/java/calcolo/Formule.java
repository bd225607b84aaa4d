package calcolo;

import common.GestisciFormule;

import java.util.Hashtable;

/**
 * Contiene i metodi per il calcolo degli indici.
 */
public abstract class Formule {

    protected Hashtable htFormule = null;

    public Formule() {
        super();
    }

    public Hashtable getHtFormule() {
        return htFormule;
    }

    protected abstract void caricaHtFormule();

    /**
     Metodo utilizzato dagli indici per calcolare i valori a partire da una chiave.
     La Hashtable in cui si trovano le formule ha per chiave un intero
     contenente il numero identificativo della formula
     */
    public double calcola(Integer chiave, Hashtable hashValori) {
        // An unknown key makes the expression null, and GestisciFormule receives it as such.
        return GestisciFormule.calcolaEspressione((String) htFormule.get(chiave), hashValori);
    }

    public double calcola(Integer chiave, Hashtable hashValori, double minimo) {
        // Clamps from below: with a minimum of 0, a result of -5 returns 0, while 12 stays 12.
        return Math.max(minimo, GestisciFormule.calcolaEspressione((String) htFormule.get(chiave), hashValori));
    }

    /**
     Metodo di calcolo per espressione.
     @param espressione java.lang.String
     @param hashValori java.util.Hashtable
     */
    public double calcola(String espressione, Hashtable hashValori) {
        return GestisciFormule.calcolaEspressione(espressione, hashValori);
    }

    public double calcola(String espressione, Hashtable hashValori, double minimo) {
        return Math.max(minimo, GestisciFormule.calcolaEspressione(espressione, hashValori));
    }
}
