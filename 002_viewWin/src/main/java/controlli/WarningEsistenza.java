/*
 * Builds an existence check from a rule string and passes when at least one of its listed models
 * holds a non-default value. The constructor parses the same head%message layout as the other
 * warnings. Field keys after a skipped first token become models, then an error code and '*'-split
 * argument arrays go into codErrore and campiMsg. verifica scans the models and, only when all of
 * them are default, asks creaMessaggioErrore for the text that matches codErrore.
 */
package controlli;

import zaldaNo.AlvirexModel;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class WarningEsistenza extends AlvirexWarning {

	WarningEsistenza(String valore, Hashtable listaModello, String quadro) {
		nomeQuadro = quadro;
	    StringTokenizer tkContr = new StringTokenizer(valore, "%");
	    //gestiamo i campi coinvolti nel controllo
	    StringTokenizer campi = new StringTokenizer(tkContr.nextToken(),"*");
	    campi.nextToken();
	    while (campi.hasMoreTokens())
	      addModel((AlvirexModel) listaModello.get(campi.nextToken()));
		
	    //gestiamo gli elementi relativi alla creazione del messaggio
		try {
			StringTokenizer msg= new StringTokenizer(tkContr.nextToken(),"&");
		    codErrore = Integer.parseInt(msg.nextToken());
			StringTokenizer tkTmp;
		    while (msg.hasMoreTokens()) {
		    	tkTmp = new StringTokenizer(msg.nextToken(),"*");
		    	String[] tmp = new String[tkTmp.countTokens()];
				for (int i = 0,l=tmp.length; i < l;i++)
					tmp[i] = tkTmp.nextToken();
				campiMsg.addElement(tmp);
		    }
		}catch (Exception e) {}
	}
			  
	protected void creaMessaggioErrore() {
		StringBuffer buf = new StringBuffer();
		// Codes 104, 112 and 151 read campiMsg element 0, and code 105 reads elements 0 and 1.
		// Codes 110, 111 and 126 use fixed text, and any other code leaves messaggio empty.
		if (codErrore == 104) {
			String[] app= (String[])campiMsg.elementAt(0);
			buf.append("-- Il campo ").append(app[0]).append(" deve essere presente.");
		} else if (codErrore == 105) {
			String[] app =(String[]) campiMsg.elementAt(0);
			String[] app1 =(String[]) campiMsg.elementAt(1);
			buf.append("-- Almeno uno dei campi da ").append(app[0]).append(" a ").append(app1[0]).append(" deve essere presente.");
		} else if (codErrore == 110) {
			buf.append("-- Il campo Provincia deve essere valorizzato correttamente.");
		} else if (codErrore == 111) {
			buf.append("-- Il campo Comune deve essere valorizzato correttamente (il comune errato viene rimosso).");
		} else if (codErrore == 112) {
			String[] app= (String[])campiMsg.elementAt(0);
			buf.append("-- Almeno uno dei campi ").append(app[0]);
			// Code 112 lists every name in the first argument array, separated by commas, so
			// {A,B,C} gives "A, B, C".
			for (int i = 1,l=app.length;i<l;i++)
				buf.append(", ").append(app[i]);
			buf.append(" deve essere presente.");
		} else if (codErrore == 126) {
			buf.append("-- Nessun campo del quadro '").append("Luoghi destinati all'Attivita' di Vendita").append("' e' stato riempito.");
		} else if (codErrore == 151) {
			String[] app= (String[])campiMsg.elementAt(0);
			buf.append("-- Il campo ").append(app[0]).append(" deve essere valorizzato correttamente (il comune errato viene rimosso).");
		}
		messaggio = buf.toString();
	}

	public boolean verifica() {
		// Starting from false means an empty model list fails and produces the message.
		esito = false;         
		int dim=listaModel.size();
		for (int i=0;i<dim;i++) {
		    // The loop stops at the first model that is not at its default value, and esito stays
		    // true from then on.
		    esito=! ((AlvirexModel)listaModel.elementAt(i)).isDefaultValue();
		    if (esito)
		    	break;
		}
	    if (!esito)
	      creaMessaggioErrore();
	    return esito;
	}

}
