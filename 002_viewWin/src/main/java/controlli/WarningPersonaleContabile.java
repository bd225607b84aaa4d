/*
 * Requires that when any of the listed models except the last holds a value, the last model holds
 * one too. The constructor parses the shared head%message rule layout, so the required field is
 * whichever key comes last in the head. verifica runs the check and builds the message from
 * codErrore, and getCampiControllati reports only that last field.
 */
package controlli;

import zaldaNo.AlvirexModel;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class WarningPersonaleContabile extends AlvirexWarning {

	WarningPersonaleContabile(String valore, Hashtable listaModello, String quadro) {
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
		// Code 106 uses the first name from argument arrays 0 and 1. Code 108 lists every name in
		// array 0. Code 109 names a range from arrays 0 and 1 and takes the required field from
		// array 2.
		if (codErrore == 106) {
			String[] app= (String[])campiMsg.elementAt(0);	
			String[] app1 =(String[]) campiMsg.elementAt(1);
			buf.append("-- In presenza del campo ").append(app[0]).append(" il campo ").append(app1[0]).append(" deve essere presente.");
		}else if (codErrore == 108) {
			String[] app =(String[]) campiMsg.elementAt(0);
			String[] app1 =(String[])campiMsg.elementAt(1);
			buf.append("-- In presenza di almeno uno tra i campi  ").append(app[0]);
			for (int i = 1,l=app.length;i<l;i++)
				buf.append(", ").append(app[i]);
			buf.append(" del quadro Personale deve essere presente il campo ").append(app1[0]).append(".");

		}else if (codErrore == 109) {
			String[] app =(String[])campiMsg.elementAt(0);
			String[] app1 =(String[])campiMsg.elementAt(1);
			String[] app2 =(String[]) campiMsg.elementAt(2);
			buf.append("-- In presenza di almeno uno tra i campi da ").append(app[0]).append(" a ").append(app1[0]);
			buf.append(" del Personale deve essere presente il campo ").append(app2[0]).append(".");

		}
		 messaggio = buf.toString();
	}

	public String[] getCampiControllati() {
		// An empty list yields null rather than an empty array.
		if (listaModel.size() == 0) return null;
		String[] ris = { ((AlvirexModel)listaModel.lastElement()).getCode() };
		return ris;
	}

	public boolean verifica() {
	    esito = true;
	
	    boolean almUno = false;
	    // The loop stops before the last index because the last model is the dependent field, not
	    // a trigger.
	    int x=listaModel.size()-1;
	    for (int i=0;i<x;i++) {
	    	almUno=! ((AlvirexModel)listaModel.elementAt(i)).isDefaultValue();
		    if (almUno)
		    	break;
		}		  
	    // With an empty list almUno stays false, so lastElement is never reached, and a single
	    // model always passes.
	    if (almUno && ((AlvirexModel)listaModel.lastElement()).isDefaultValue()) {
	    	esito = false;
    	}
	    if (!esito)
	      creaMessaggioErrore();
	    return esito;
	}

}
