/*
 * Compares the numeric value of ModelloDichiarazione with whether Denominazione or Cognome and
 * Nome are filled, using four models fetched by fixed keys. addModel also indexes each model by
 * its own code so that verifica can look the models up by name.
 */
package controlli;

import zaldaNo.AlvirexModel;

import java.util.Hashtable;

public class WarningMD extends AlvirexWarning {
    private Hashtable listaModel_ht = new Hashtable();

	WarningMD(Hashtable listaModello, String quadro) {
		nomeQuadro = quadro;
	    //gestiamo i campi coinvolti nel controllo 
    	addModel((AlvirexModel) listaModello.get("ModelloDichiarazione"));
    	addModel((AlvirexModel) listaModello.get("Cognome"));
    	addModel((AlvirexModel) listaModello.get("Nome"));
    	addModel((AlvirexModel) listaModello.get("Denominazione"));
	}

	protected void addModel(AlvirexModel gm) {
		super.addModel(gm);
		// verifica looks models up through getCode(), so each model's code must match the names
		// used there.
		listaModel_ht.put(gm.getCode(), gm);
	}

	protected void creaMessaggioErrore() {
		if (codErrore == 517) {
			messaggio = "-- Incongruenza tra Codice Fiscale e presenza di Denominazione .";
		}else if (codErrore == 518) {
			messaggio = "-- Incongruenza tra Codice Fiscale e presenza di Cognome e Nome .";
		}
	}

	public boolean verifica() {
	    esito = true;
	    
	    String codice=((AlvirexModel)listaModel_ht.get("ModelloDichiarazione")).getValue();
	    int cod =Integer.parseInt(codice);
	    // Up to 3, Denominazione must be empty (517). From 4 to 10, both Cognome and Nome must be
	    // empty (518). Any other value passes, and a non-numeric value makes parseInt throw.
	    if (cod <= 3) {
	    	esito=((AlvirexModel)listaModel_ht.get("Denominazione")).isDefaultValue();
	    	codErrore = 517;
	    }else if (cod >=4 && cod <= 10) {
	    	esito=((AlvirexModel)listaModel_ht.get("Cognome")).isDefaultValue()&&
	    		((AlvirexModel)listaModel_ht.get("Nome")).isDefaultValue();
	    	codErrore = 518;
	    }
	    if (!esito) {
	    	creaMessaggioErrore();
	    }
	    return esito;
	}

}
