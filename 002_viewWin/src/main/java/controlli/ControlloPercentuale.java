package controlli;

import zaldaNo.AlvirexModel;
import zaldaNo.NumericModel;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Controlla che la somma delle percentuali sia uguale a 100
 */

public class ControlloPercentuale extends AlvirexControllo {
	
	/**
	 * The constructor does not call verifica. Models found in ht are cast to NumericModel later in
	 * verifica.
	 */
	ControlloPercentuale(String specifica, Hashtable ht, String nqCorrente ) {
		
		nomeQuadro = nqCorrente;
		
		StringTokenizer st1 = new StringTokenizer(specifica, "%");
		
		StringTokenizer st2 = new StringTokenizer(st1.nextToken(), "*");
		
		// salta il tipo di sorgente
		st2.nextToken();
		
		while (st2.hasMoreTokens()) {
			this.addModel((AlvirexModel) ht.get(st2.nextToken()));
		}
		
		
		// A missing message section is ignored, leaving codErrore unset.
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
	
	/**
	 * This overload only forwards to the superclass. The constructor passes AlvirexModel, so it
	 * calls the inherited method instead.
	 */
	public void addModel(NumericModel m) {
		super.addModel(m);
		
	}
	
protected void creaMessaggioErrore() {
    String[] sa;
    
    StringBuffer sb = new StringBuffer();
    
    // Code 102 lists every field of element 0. Codes 103 and 150 read elements 0 to 1 and 0 to 3,
    // which must be present.
    if (this.codErrore == 102)    {   // controllo % generazione messaggio di errore
        sa = (String[]) this.campiMsg.elementAt(0);
        sb.append("-- La somma delle percentuali dei campi ").append(sa[0]);
        for (int i=1; i<sa.length; i++) {
            sb.append(", ").append(sa[i]);
        }
        
        sb.append(" deve essere uguale a 100.");
    }   else  if (this.codErrore == 103)    {   // controllo % generazione messaggio di errore
        sa = (String[]) this.campiMsg.elementAt(0);
        String[] sb1 = (String[]) this.campiMsg.elementAt(1);
        sb.append("-- La somma delle percentuali dei campi da ").append(sa[0]).append(" a ");
        sb.append(sb1[0]);
        sb.append(" deve essere uguale a 100.");
           
    }   else if (this.codErrore == 150)    {   // controllo % su due intervalli di campi
        sa = (String[]) this.campiMsg.elementAt(0);
        String[] sb1 = (String[]) this.campiMsg.elementAt(1);
        String[] sb2 = (String[]) this.campiMsg.elementAt(2);
        String[] sb3 = (String[]) this.campiMsg.elementAt(3);
        
        sb.append("-- La somma delle percentuali dei campi da ").append(sa[0]).append(" a ").append(sb1[0]);
        sb.append(" e da ").append(sb2[0]).append(" a ").append(sb3[0]);
        sb.append(" deve essere uguale a 100.");
    }
	
	this.messaggio = sb.toString();
}


	// controllo se la somma dei valori di model e' uguale a 100
	public boolean verifica() {
		// The values are summed as int, and the total must be exactly 100. For example, 60 and 40
		// pass, but 60 and 39 fail.
		int val = 0;
		NumericModel m = null;
		
		int size = this.listaModel.size();
		
		for (int i=0; i<size; i++ ) {
			m = (NumericModel) this.listaModel.elementAt(i);
			
			val += m.getNumericValue();
		}
		
		if (val == 100) {
			this.esito = true;
		}
		else {
			this.esito = false;
		}
		
		// se il controllo non e' andato ok, genero il messaggio di errore
		if (!esito) this.creaMessaggioErrore();
		
		return this.esito;
	}
}
