/*
 * Sums numeric models with a sign for each field and warns when the total exceeds a limit that
 * depends on the static ValutaNumericModel.flagEuro setting. The constructor reads each field
 * token as one sign character followed by the model key, keeping op and listaModel in step by
 * index. It then parses the error code and message arguments. verifica computes the sum, compares
 * it and builds a message for code 110, 130 or 148.
 */
package controlli;

import zaldaNo.AlvirexModel;
import zaldaNo.NumericModel;
import zaldaNo.ValutaNumericModel;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class WarningRicaviProventi extends AlvirexWarning {
	private Vector op = new Vector();
    
	WarningRicaviProventi(String valore, Hashtable listaModello, String quadro) {
		nomeQuadro = quadro;
	    StringTokenizer tkContr = new StringTokenizer(valore, "%");
	    //gestiamo i campi coinvolti nel controllo
	    StringTokenizer campi = new StringTokenizer(tkContr.nextToken(),"*");
	    campi.nextToken();
	    while (campi.hasMoreTokens()) {
	      String campo = campi.nextToken();
	      // For a token like "+A", op gets "+" and the model key is "A". Each token adds exactly
	      // one entry to each list, so the indexes stay aligned.
	      op.addElement(campo.substring(0,1));
	      addModel((AlvirexModel) listaModello.get(campo.substring(1)));
	    }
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
		if (codErrore == 110) {
			buf.append("-- La somma dei ricavi, degli aggi e degli altri proventi non deve essere maggiore di 10 miliardi di lire.");
		} else if (codErrore == 130) {
			String[] app= (String[])campiMsg.elementAt(0);
			buf.append("-- I compensi dichiarati ( ").append(app[0]).append(" ) non devono essere maggiori di 10 miliardi di lire.");
		} else if (codErrore == 148) {
			buf.append("-- La somma dei ricavi, degli aggi, degli altri proventi e la variazione delle rimanenze  non deve essere maggiore di 10 miliardi di lire.");
		}
		messaggio = buf.toString();
	}
	
	public boolean verifica() {
		double somma = 0.0;
		int size = listaModel.size();
		for (int i=0;i<size;i++) {
			// Only "+" adds, and any other sign character subtracts.
			if (((String)op.elementAt(i)).equals("+"))
				somma = somma + ((NumericModel)listaModel.elementAt(i)).getNumericValue();
			else
				somma = somma - ((NumericModel)listaModel.elementAt(i)).getNumericValue();
		}
		// flagEuro is read on each call, so the limit follows its current value: 5164569 when true
		// and 10000000 otherwise. For example, a sum of 5200000 fails under the first limit and
		// passes under the second.
		if ((ValutaNumericModel.flagEuro && somma <= 5164569) || (!ValutaNumericModel.flagEuro && somma <= 10000000))
			esito = true;
		else
			esito = false;
	    if (!esito)
	      creaMessaggioErrore();
	    return esito;
	}

}
