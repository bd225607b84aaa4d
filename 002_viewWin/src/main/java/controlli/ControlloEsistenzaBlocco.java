package controlli;

import zaldaNo.AlvirexModel;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Controlla se tutte le sottoclassi di AlvirexModel hanno un valore presente
 */

public class ControlloEsistenzaBlocco extends AlvirexControllo {

    /**
     * Verification is not started here; the caller invokes verifica.
     */
    ControlloEsistenzaBlocco(String specifica, Hashtable ht, String nqCorrente ) {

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
    }


	protected void creaMessaggioErrore()
	{
		
	}
	
    // controllo se ogni elemento di model non ha il valore di default

    public boolean verifica() {
        // With no models numComp equals size (both 0), so an empty list passes.
        this.esito = false;
        int numComp = 0;

        int size = listaModel.size();

        for (int i=0; i<size; i++ ) {
            numComp += (((AlvirexModel) this.listaModel.elementAt(i)).isDefaultValue()) ? 0 : 1;
        }

        // se tutti i campi sono valorizzati
        if ( numComp == size )
            this.esito = true;

        // se il controllo non e' andato ok, genero il messaggio di errore
        if (!esito) this.creaMessaggioErrore();

        return this.esito;
    }
}
