package controlli;

import zaldaNo.AlvirexModel;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Questa classe controlla se i valori delle sottoclassi di AlvirexModel sono diversi dal valore del primo.
 */

public class ControlloDiversita extends AlvirexControllo {

    /**
     * The specification is "source*key*key...%code&msgfield...". Every key is looked up in ht
     * without a null check.
     */
    ControlloDiversita(String specifica, Hashtable ht, String nqCorrente ) {

        nomeQuadro = nqCorrente;


        StringTokenizer st1 = new StringTokenizer(specifica, "%");
        StringTokenizer st2 = new StringTokenizer(st1.nextToken(), "*");

        // salta il tipo di sorgente
        st2.nextToken();

        while (st2.hasMoreTokens()) {
            this.addModel((AlvirexModel) ht.get(st2.nextToken()));
        }


        // Caso di messaggio nullo.
        try {
            // A missing or malformed message section is swallowed here, leaving codErrore and
            // campiMsg as they were.
            StringTokenizer st3 = new StringTokenizer(st1.nextToken(), "&");

            this.codErrore = Integer.parseInt(st3.nextToken());

            while (st3.hasMoreTokens()) {
                StringTokenizer st4 = new StringTokenizer(st3.nextToken(), "*");

                int sz = st4.countTokens();
                String[] sa = new String[sz];

                for (int i= 0, len = sz; i<len; i++) sa[i] = st4.nextToken();

                this.campiMsg.addElement(sa);
            }

        }   catch (Exception e) { ; }

        verifica();

    }
    
    protected void creaMessaggioErrore() {
    	
    }

    // controllo se le altre sottoclassi di AlvirexModel hanno valori diversi dalla prima
    public boolean verifica() {
        // At least one model must be present, or elementAt(0) throws. The check fails as soon as
        // any later model equals the first; later models are not compared with each other.
        String fmc = ((AlvirexModel) this.listaModel.elementAt(0)).getValue();
        AlvirexModel m = null;

        this.esito = true;

        int size = this.listaModel.size();
        for (int i=1; i<size; i++) {
            m = (AlvirexModel) this.listaModel.elementAt(i);

            if (m.getValue().equals(fmc)) {
                this.esito = false;
                break;
            }
        }

        // se il controllo non e' andato ok, genero il messaggio di errore
        if (!esito) this.creaMessaggioErrore();

        return this.esito;
    }
}
