/*
 * Parses a rule string into two numeric models, an error code and message arguments, and warns
 * when the first value falls more than 30 percent below the second. The constructor fills
 * listaModel, codErrore and campiMsg. verifica reads the models and, on failure, calls
 * creaMessaggioErrore, which formats campiMsg for code 519.
 */
package controlli;

import zaldaNo.AlvirexModel;
import zaldaNo.NumericModel;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class WarningConsumi extends AlvirexWarning {
    			
	WarningConsumi(String valore, Hashtable listaModello, String quadro) {
		nomeQuadro = quadro;
	    // valore has the form head%message, so for example "X*A*B%519&F1*F2" gives models A and B,
	    // codErrore 519 and campiMsg holding {F1, F2}.
	    StringTokenizer tkContr = new StringTokenizer(valore, "%");
	    //gestiamo i campi coinvolti nel controllo
	    StringTokenizer campi = new StringTokenizer(tkContr.nextToken(),"*");
	    // The first token of the head is skipped, and only the tokens after it name models.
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
		if (codErrore == 519) {
			String[] app= (String[])campiMsg.elementAt(0);
			buf.append("-- Il valore del campo ").append(app[0]).append(" è inferiore a quello del campo ").append(app[1]).append(" per una quota superiore al 30%.");
		} 
		messaggio = buf.toString();
	}

	public boolean verifica() {
	    esito = true;         
	    double d1 = ((NumericModel)listaModel.elementAt(0)).getNumericValue();
	    double d2 = ((NumericModel)listaModel.elementAt(1)).getNumericValue();
	    // A zero second value passes at once, which also keeps the division below from dividing by
	    // zero.
	    if (d2 == 0)
	      return esito;
	    // Example: d1=60 and d2=100 give (100-60)/100*100 = 40, which is above 30, so the check
	    // fails.
	    double percDiff = (d2 - d1)/d2*100d;
	    if (percDiff > 30d) {
	      esito= false;
	      creaMessaggioErrore();
	    }
	    return esito;
	}

}
