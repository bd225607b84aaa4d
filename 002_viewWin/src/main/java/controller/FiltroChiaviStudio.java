/*
 * Filters an enumeration of study keys against up to five criteria held in fields, accepting
 * either ChiaveStudio objects or RigaPosizioneSet rows converted to keys. A null text criterion,
 * or a year of 0, switches that check off. setFiltro loads the criteria and takes the superclass
 * element list as a StackLIFO. The listing methods then walk that stack, gather one key field into
 * a sorted vector and call restore before returning its enumeration.
 */
package controller;

import common.StackLIFO;
import common.VettoreOrdinato;

import java.util.Enumeration;

import modelEntity.RigaPosizioneSet;

import modelSession.ChiaveStudio;

public class FiltroChiaviStudio extends ListaFiltrata {

    // Classe di utilità usata per creare il vettore ordinato
    public static class VettoreOrdinatoStringhe extends VettoreOrdinato {
        public VettoreOrdinatoStringhe() {
            super();
        }
        public VettoreOrdinatoStringhe(int capacita) {
            super(capacita);
        }
        public VettoreOrdinatoStringhe(int capacita, int incremento) {
            super(capacita, incremento);
        }
        /**
         * Orders by text form, so "10" sorts before "9"; equal strings count as in order.
         */
        public boolean inOrdine(Object a, Object b) {
            return a.toString().compareTo(b.toString()) <= 0;
        }
    }
    public static class VettoreOrdinatoInteri extends VettoreOrdinato {
        public VettoreOrdinatoInteri() {
            super();
        }
        public VettoreOrdinatoInteri(int capacita) {
            super(capacita);
        }
        public VettoreOrdinatoInteri(int capacita, int incremento) {
            super(capacita, incremento);
        }
        /**
         * Numeric order on Integer values, so 9 comes before 10, unlike the string vector above.
         */
        public boolean inOrdine(Object a, Object b) {
            return ((Integer) a).intValue() <= ((Integer) b).intValue();
        }
    }
    private String codiceFiscale = null;
    private int anno = 0;
    private String codiceAttivita = null;
    private String progressivo = "";
    private String codiceStudio = null;
    private StackLIFO elementiFiltrati;
    
    /**
     * Builds a key with null text fields and year 0, which turns off the fiscal code, year,
     * activity and study checks in prendi.
     */
    public FiltroChiaviStudio(Enumeration elementi) {
        this(elementi, new ChiaveStudio(null,0,null,null,null));
    }
    public FiltroChiaviStudio(Enumeration elementi, ChiaveStudio filtro) {
        // setFiltro must run after super(elementi) because it reads super.elementi() to set
        // elementiFiltrati.
        super(elementi);
        setFiltro(filtro);
    }
    public Enumeration anni() {
        VettoreOrdinatoInteri v = new VettoreOrdinatoInteri();
        ChiaveStudio chiave;
        // Drains elementiFiltrati with hasMoreElements/nextElement and calls restore only after
        // the loop; codiciAttivita, codiciFiscali, codiciStudio and progressivi follow the same
        // order.
        while (elementiFiltrati.hasMoreElements()) {
            chiave = restituisciChiave(elementiFiltrati.nextElement());
            // Years are boxed so VettoreOrdinatoInteri can compare them numerically.
            v.addElement(new Integer(chiave.getAnno()));
        }
        elementiFiltrati.restore();
        return v.elements();
    }
    public Enumeration codiciAttivita() {
        VettoreOrdinatoStringhe v = new VettoreOrdinatoStringhe();
        while (elementiFiltrati.hasMoreElements()) {
            v.addElement(restituisciChiave(elementiFiltrati.nextElement()).getCodiceAttivita());
        }
        elementiFiltrati.restore();
        return v.elements();
    }
    public Enumeration codiciFiscali() {
        VettoreOrdinatoStringhe v = new VettoreOrdinatoStringhe();
        while (elementiFiltrati.hasMoreElements()) {
            v.addElement(restituisciChiave(elementiFiltrati.nextElement()).getCodiceFiscale());
        }
        elementiFiltrati.restore();
        return v.elements();
    }
    public Enumeration codiciStudio() {
        VettoreOrdinatoStringhe v = new VettoreOrdinatoStringhe();
        while (elementiFiltrati.hasMoreElements()) {
            v.addElement(restituisciChiave(elementiFiltrati.nextElement()).getCodiceStudio());
        }
        elementiFiltrati.restore();
        return v.elements();
    }
    /**
     * Restituisce la lista degli elementi contenuti in questo filtro.
     * @return la lista degli elementi.
     */
    public Enumeration elementi() {
        return super.elementi();
    }
    /**
     * Restituisce vero se l'oggetto rappresenta una ChiaveStudio che
     * soddisfa i filtri impostati, altrimenti falso.
     * @param oggetto una ChiaveStudio o una RigaPosizioneSet.
     */
    public boolean prendi(Object oggetto) {
        Object obj=null;
        // Input that restituisciChiave cannot read comes back as null and is rejected before any
        // criterion is checked.
        ChiaveStudio chiave = restituisciChiave(oggetto);
        if (chiave == null) {
            return false;
        }
        // Each criterion is skipped if unset, otherwise a mismatch returns false at once; with
        // year 0 and a fiscal code set, every key with that code passes whatever its year.
        if (codiceFiscale != null) {
            if (!codiceFiscale.equals(chiave.getCodiceFiscale())) {
                return false;
            }
        }
        if (anno != 0) {
            if (anno != chiave.getAnno()) {
                return false;
            }
        }
        if (codiceAttivita != null) {
            if (!codiceAttivita.equals(chiave.getCodiceAttivita())) {
                return false;
            }
        }
        if (codiceStudio != null) {
            if (!codiceStudio.equals(chiave.getCodiceStudio())) {
                return false;
            }
        }
        if (progressivo != null) {
            // Unlike the other text criteria this match ignores case, so a filter of "A1" accepts
            // "a1".
            if (!progressivo.equalsIgnoreCase(chiave.getProgressivo())) {
                return false;
            }
        }
        return true;
    }
    public Enumeration progressivi() {
        VettoreOrdinatoStringhe v = new VettoreOrdinatoStringhe();
        while (elementiFiltrati.hasMoreElements()) {
            v.addElement(restituisciChiave(elementiFiltrati.nextElement()).getProgressivo());
        }
        elementiFiltrati.restore();
        return v.elements();
    }
    private ChiaveStudio restituisciChiave(Object oggetto) {
        ChiaveStudio chiave = null;
        try {
            // A direct cast is tried first; anything that is not a ChiaveStudio throws and falls
            // into the RigaPosizioneSet path. A null argument casts without error and is returned
            // as null.
            chiave = (ChiaveStudio) oggetto;
        } catch (Exception e) {
            try {
                RigaPosizioneSet rig = (RigaPosizioneSet) oggetto;
                // The row holds the year as text; a value parseInt rejects, or an object of
                // neither type, lands in the inner catch and yields null.
                int anno = Integer.parseInt(rig.getAnnomodello());
                String prog = rig.getProgressivo();
                chiave = new ChiaveStudio(rig.getCodFiscale(),anno,rig.getCodiceAttivita(),prog,rig.getCodStudio());
            } catch (Exception e1) {
                return chiave;
            }
        }
        return chiave;
    }
    public void setFiltro(ChiaveStudio filtro) {
        // Copies all five criteria, overwriting the initial progressivo of "", then reloads
        // elementiFiltrati from super.elementi() cast to StackLIFO.
        codiceFiscale = filtro.getCodiceFiscale();
        anno = filtro.getAnno();
        codiceAttivita = filtro.getCodiceAttivita();
        progressivo = filtro.getProgressivo();
        codiceStudio = filtro.getCodiceStudio();
        elementiFiltrati = (StackLIFO) (super.elementi());
    }
}
