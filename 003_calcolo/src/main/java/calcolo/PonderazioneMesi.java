/*
 * Scales selected monthly revenue entries by a factor. The months to scale for a code are read
 * from a "*"-separated row of pondreg.txt, and the matching entries of the caller's vector are
 * replaced in place. A missing row leaves the revenues untouched.
 */
package calcolo;

import java.util.StringTokenizer;
import java.util.Vector;

import modelEntity.CalcoloSet;

public class PonderazioneMesi {

	String codice;
	String riga;
	Vector elementi;
	int lunghezza;
	boolean no_action;
	boolean isRedditoAutonomo; 

	public PonderazioneMesi(String cod, boolean redditoAutonomo) {
		elementi = new Vector();
		lunghezza=0;
		no_action = false;
		isRedditoAutonomo = false;
		this.codice = cod;
		this.isRedditoAutonomo = redditoAutonomo;
	}

	public void caricaElementi() {
		// Rows for self-employment income are keyed by the code followed by "_2".
		String chiave = codice;
		if (this.isRedditoAutonomo) chiave += "_2";
		riga = CalcoloSet.leggiRigaFile("pondreg.txt",chiave);
		if (riga==null) 
			no_action = true;
		else {	
			// il primo token e' il codice, i successivi sono i mesi da ponderare
			StringTokenizer st = new StringTokenizer(riga, "*");
			// The first token is the code and is skipped. For a row "K*3*4", elementi becomes
			// ["3","4"] and lunghezza 2.
			int i = -1;
			while (st.hasMoreTokens()) {
				if (i==-1)
					st.nextToken();
				else {
					String elemento = st.nextToken().trim();
					elementi.add(i,elemento);
				}
				i++;  
			}
			lunghezza=i; 
		}
	}

	public void ponderaPerMesi(Vector ricavi, double fattorePonderazione) {
		caricaElementi();
		if (!no_action) {
			int indice = 0;
			double valoreCodif = 0.0;
			double valoreModificato = 0.0;
			for (int i = 0; i < lunghezza; i++) {
				// Months are 1-based, so month "3" maps to index 2; a value of 100 with factor 0.5
				// becomes 50. The vector must hold Doubles up to the highest listed month, and a
				// month listed twice is scaled twice.
				indice = Integer.valueOf ((String)(elementi.get(i))).intValue();
				indice--;
				valoreCodif = ((Double)ricavi.get(indice)).doubleValue();
				valoreModificato = valoreCodif*fattorePonderazione;
				ricavi.remove(indice);
				ricavi.add(indice, new Double(valoreModificato));
			}
		}
	}
}
