package controlli;

import zaldaNo.AlvirexModel;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Controlla se le sottoclassi di AlvirexModel hanno almeno un valore presente
 */

public class ControlloEsistenza extends AlvirexControllo {
	
    /**
     * Unlike the other checks, this constructor does not call verifica; the caller must do so.
     */
    ControlloEsistenza(String specifica, Hashtable ht, String nqCorrente ) {
        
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
            // If the message section is missing, the exception is ignored and creaMessaggioErrore
            // produces an empty message for an unknown code.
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
    
    protected void creaMessaggioErrore() {
        String[] sa;
        
        StringBuffer sb = new StringBuffer();
        
        // Codes 104, 105 and 151 read campiMsg element 0, and 105 also reads element 1, so the
        // specification must supply those fields.
        if (this.codErrore == 104)    {   // campo unico - generazione messaggio di errore
            sa = (String[]) this.campiMsg.elementAt(0);
            sb.append("-- Il campo ").append(sa[0]).append(" deve essere presente.");
        }   else  if (this.codErrore == 105)    {   // da campo a campo - generazione messaggio di errore
            sa = (String[]) this.campiMsg.elementAt(0);
            String[] sb1 = (String[]) this.campiMsg.elementAt(1);
            sb.append("-- Almeno uno dei campi da ").append(sa[0]).append(" a ").append(sb1[0]).append(" deve essere presente.");
        }   else  if (this.codErrore == 110)    {   // controllo provincia
            sb.append("-- Il campo Provincia deve essere valorizzato correttamente.");
        }   else  if (this.codErrore == 111)    {   // controllo comune
            sb.append("-- Il campo Comune deve essere valorizzato correttamente (il comune errato viene rimosso).");
        }   else  if (this.codErrore == 112)    {   // elenco di campi
            sa = (String[]) this.campiMsg.elementAt(0);

            sb.append("-- Almeno uno dei campi ").append(sa[0]);
            for (int i=1; i<sa.length; i++) {
                sb.append(", ").append(sa[i]);
            }
            sb.append(" deve essere presente.");
        } else  if (this.codErrore == 126)    {   // quadro luoghi di vendita vuoto
            sb.append("-- Nessun campo del quadro 'Luoghi destinati all'Attivita\' di Vendita' e\' stato riempito.");
        } else  if (this.codErrore == 151)    {   // campo comune con nome indicato
            sa = (String[]) this.campiMsg.elementAt(0);
            sb.append("-- Il campo ").append(sa[0]).append(" deve essere valorizzato correttamente (il comune errato viene rimosso).");
        }
        
        this.messaggio = sb.toString();
    }
    
    
    // controllo se almeno un elemento di model non ha il valore di default

    public boolean verifica() {
        // With no models the result stays false. One non-default model is enough to pass.
        this.esito = false;

        int size = listaModel.size();
        
        for (int i=0; i<size; i++ ) {
            this.esito = !((AlvirexModel) this.listaModel.elementAt(i)).isDefaultValue();
            if (this.esito) break;
        }

        // se il controllo non e' andato ok, genero il messaggio di errore
        if (!esito) this.creaMessaggioErrore();

        return this.esito;
    }
}
