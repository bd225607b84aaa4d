/*
 * Checks a ratio computed from five or six numeric models. It warns with code 509 when the ratio
 * falls outside 0 to 20 percent or cannot be computed, and with code 510 when it is exactly zero.
 * The constructor parses the shared head%message rule layout into listaModel and campiMsg. The
 * check only runs when the first model's value is the string "0"; otherwise, or with any other
 * model count, it passes.
 */
package controlli;

import zaldaNo.AlvirexModel;
import zaldaNo.NumericModel;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class WarningIVA extends AlvirexWarning {

	WarningIVA(String valore, Hashtable listaModello, String quadro) {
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
		if (codErrore == 509) {
			String[] app= (String[])campiMsg.elementAt(0);
			String[] app1= (String[])campiMsg.elementAt(1);
			// Code 509 names a range of fields from the first entry of argument arrays 0 and 1.
			buf.append("-- I campi da ").append(app[0]).append(" a ").append(app1[0]);
			buf.append(" non sono corretti. L'aliquota IVA applicata sara' del 20%.");
		} else if (codErrore == 510) {
			buf.append("L'aliquota IVA applicata sara' pari a 0.");
		}
		messaggio = buf.toString();
	}

	public boolean verifica() {
	    esito = true;

	    // The code is reset on every call so that an earlier 510 result does not carry over, which
	    // means verifica never uses the parsed code.
	    codErrore = 509;
	    double percDed;
	    AlvirexModel specie = (AlvirexModel)listaModel.elementAt(0);
	    
	    // With six models, indexes 3 and 4 are added, index 5 is subtracted, and the result is
	    // divided by indexes 1 plus 2. For example, 30+0-10 over 100+0 gives 20, which still
	    // passes.
	    if (listaModel.size() == 6) {
		    if (specie.getValue().equals("0")) {
			    //D: Operazione rilevante ai fini IVA
			    //      ((IVA)        +     (IVA)     - (detraz.IVA)            )   /   ((Prezzi)+(Canoni)) * 100
			    percDed=(double)(
			    		(double)((NumericModel)listaModel.elementAt(3)).getNumericValue() 
			    		+ ((NumericModel)listaModel.elementAt(4)).getNumericValue()
			    		- ((NumericModel)listaModel.elementAt(5)).getNumericValue() )
			    		/( (double)((NumericModel)listaModel.elementAt(1)).getNumericValue()
			    				+ ((NumericModel)listaModel.elementAt(2)).getNumericValue() )*100; 
			    // A zero denominator gives NaN (0/0) or an infinity, and both are treated like an
			    // out-of-range ratio.
			    if ((percDed > 20) || (percDed < 0) || Double.isNaN(percDed) || Double.isInfinite(percDed)) {
				    esito = false;
			    } else {
				    if (percDed == 0) { 	
					    codErrore = 510;
			    		esito=false;
				    }
			    }
			}
	    } else if (listaModel.size() == 5) {
	    	if (specie.getValue().equals("0")) {
			    // With five models, the ratio is index 3 minus index 4 over indexes 1 plus 2, and
			    // the same limits apply.
			    percDed=(double) ((((NumericModel)listaModel.elementAt(3)).getNumericValue() 
			    		//((IVA)-(Detrazioni))
			    		- ((NumericModel)listaModel.elementAt(4)).getNumericValue())
			    		//(Prezzi+Canoni)
			    		/ (((NumericModel)listaModel.elementAt(1)).getNumericValue()
			    				+ ((NumericModel)listaModel.elementAt(2)).getNumericValue() ))*100;
			    if ((percDed > 20) || (percDed < 0) || Double.isNaN(percDed) || Double.isInfinite(percDed)) {
				    esito = false;
			    } else {
				    if (percDed == 0) { 	
					    codErrore = 510;
			    		esito=false;
				    }
			    }
	    	}
	    }
	    if (!esito)
	    	creaMessaggioErrore();
	    return esito;
	}

}
