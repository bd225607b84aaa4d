/*
 * Holds the form data for creating a new position. It starts from the installed studies list from
 * PosizioneSet and presets the year to 2008. It also supplies the tax-code and declaration-model
 * fields. getChiaveSelezionata takes the parent's key and adds the activity description, the
 * selected declaration-model index and an income type derived from that index. isCorretto runs the
 * parent checks, then the declaration-model check, then a check that the chosen progressive is
 * free or belongs to a deleted position. Each failure adds an {"E", message} pair to
 * descrizioniErrori.
 */
package modelSession;

import zaldaNo.CodFiscModel;
import zaldaNo.DefaultComboBoxModel;
import zaldaNo.ModelloDichiarazioneModel;
import zaldaNo.RangeNumericModel;

import controlli.ControlloModelloDichiarazione;

import java.util.Vector;

import javax.swing.text.Document;

import libreria.alvirex.UtilityAlvirex;

import modelEntity.PosizioneSet;
import modelEntity.RigaPosizioneSet;

import viewWin.FrmAlbero;

public class NuovaPosizioneModel extends SceltaPosizioneModel {
	/**
	 * Built on first use by getModelloDichiarazioneModel and reused afterwards, so every caller
	 * sees the same selection.
	 */
	private DefaultComboBoxModel modelloDichiarazioneModel = null;
	public NuovaPosizioneModel() {
		// A static helper is used because the argument to super must be computed before the
		// instance exists.
		super(getStudiInstallati());
	}

	protected Document createAnnoModel() {
		//valorizzo Anno con il 2008
		RangeNumericModel model = (RangeNumericModel)super.createAnnoModel();
		try{
			model.setValue(String.valueOf(2008));
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		return model;
	}
	protected Document createCodiceFiscaleModel()
	{
		// isCodFisc on this model is what isModelloDichiarazioneCorretto passes to the
		// declaration-model check.
		return new CodFiscModel("CodFiscModel","codice fiscale",(short)5,true);
	}

	protected DefaultComboBoxModel createModelloDichiarazioneModel()
	{
		return new ModelloDichiarazioneModel();
	}

	public ChiaveStudio getChiaveSelezionata()
	{
		ChiaveStudio chiave = super.getChiaveSelezionata();
		// Can hold "Descrizione non disponibile" when the activity is unknown, or null when the
		// activity has no row for this study.
		chiave.setDescrCodAtt(getDescrizione(getCodiceAttivita(),getCodiceStudio()));
		// Stores the combo's selected index rather than its item, as a string.
		chiave.setModelloDic(String.valueOf(getModelloDichiarazione()));
		chiave.setTipoReddito(getTipologiaReddito(getModelloDichiarazione()));
		return chiave;
	}

	protected String getCodiceAttivita(String[] st)
	{
		// Rows hold the activity code at index 0, the description at 1 and the study code at 2,
		// matching getDescrizione.
		return st[0];
	}

	public String getCodiceStudio(String[] st)
	{
		return st[2];
	}

	public String getDescrizione(String codAttivita, String codStudio)
	{
		Vector codici = (Vector) getCodiciAttivita().get(codAttivita);
		if (codici == null)
			return "Descrizione non disponibile";
		for (int i = 0; i < codici.size(); i++)
		{
			String[] st = (String[]) codici.elementAt(i);
			// Study codes are compared case-insensitively, and the first matching row supplies the
			// description.
			if (codStudio.equalsIgnoreCase(st[2]))
				return st[1];
		}
		return null;
	}

	private int getModelloDichiarazione()
	{
		return getModelloDichiarazioneModel().getSelectedIndex();
	}

	public DefaultComboBoxModel getModelloDichiarazioneModel()
	{
		if (modelloDichiarazioneModel == null)
		{
			modelloDichiarazioneModel = createModelloDichiarazioneModel();
		}
		return modelloDichiarazioneModel;
	}

	private static String[][] getStudiInstallati()
	{
		return PosizioneSet.getStudiInstallatiToArray();
	}

	/**
	 * Gestisce il tipo reddito in base all'indice del modello dichiarazione
	 */
	private static int getTipologiaReddito(int modelloDichiarazione)
	{
		// Indices 1, 4 and 8 give type 2 and every other index gives 1; for example, index 4 gives
		// 2 and index 0 gives 1.
		int tipoReddito = 1;
		switch (modelloDichiarazione)
		{
		 case 1:
		 case 4:
		 case 8:
			tipoReddito = 2;
			break;
		 default :
			tipoReddito = 1;
			break;
		}
		return tipoReddito;
	}

	/**
	 * Esegue un controllo sui dati immessi
	 * @return <b>true</b> se i dati immessi sono validi;
	 */
	public boolean isCorretto()
	{
		RigaPosizioneSet riga = getRigaPosizione();
		// The && chain stops at the first failing check, so later checks add no messages once an
		// earlier one fails.
		return super.isCorretto() &&
			   isModelloDichiarazioneCorretto() &&
			   isPosizioneEliminata(riga);
	}

	/**
	 * Esegue un controllo sui dati immessi
	 * @return <b>true</b> se i dati immessi sono validi;
	 */
	public boolean isCorretto(FrmAlbero albero)
	{
		// Sets accessibility labels on the tree form when one is given, then runs the same checks
		// as isCorretto().
		if(albero!=null) {
			albero.getAccessibleContext().setAccessibleName("Form Albero Studi");
			albero.getAccessibleContext().setAccessibleDescription("Form Albero Studi");
		}
		RigaPosizioneSet riga = getRigaPosizione();
		return super.isCorretto() &&
			   isModelloDichiarazioneCorretto() &&
			   isPosizioneEliminata(riga);
	}

	/**
      * Restituisce <b>true</b> se il Modello x.x/x scelto e' corretto.<br>
      */
	private boolean isModelloDichiarazioneCorretto()
	{
		// Stops here on an empty selection, before the tax-code model is cast and read.
		if (getModelloDichiarazioneModel().getSelectedItem() == null)
		{
			descrizioniErrori.addElement(new String[] {"E","Si deve valorizzare correttamente il modello dichiarazione"});
			return false;
		}
		boolean codiceFiscaleCorretto = ((CodFiscModel)getCodiceFiscaleModel()).isCodFisc();
		int modelloDichiarazione = getModelloDichiarazione();
		ControlloModelloDichiarazione controllo = new ControlloModelloDichiarazione(codiceFiscaleCorretto,modelloDichiarazione,getCodiceStudio());
    	if (!controllo.isCorretto())
    	{
    		descrizioniErrori.addElement(new String[] {"E",controllo.getDescrizioneErrore()});
    		return false;
    	}
    	return true;
	}

	/**
	 * Restituisce <b>true</b> se la posizione non esiste oppure e' eliminata.<br>
	 */
	private boolean isPosizioneEliminata(RigaPosizioneSet riga)
	{
		// A null row means no position exists for this key; a row flagged deleted may have its
		// progressive reused.
		if (riga == null || UtilityAlvirex.toBoolean(riga.getFlagEliminato()))
		{
			return true;
		}
		else
		{
			descrizioniErrori.addElement(new String[] {"E","Per il codice fiscale ed il codice attivita' inseriti il progressivo digitato esiste gia'. Inserirne uno diverso"});
			return false;
		}

	}

	/**
	 * Restituisce <b>true</b> se la posizione non esiste oppure non e' eliminata.<br>
	 */
	private boolean isPosizioneGiaSalvata(RigaPosizioneSet riga)
	{
		// The opposite of isPosizioneEliminata: a deleted row adds a "Q" question asking whether
		// to reuse the progressive, instead of an "E" error.
		if (riga == null || !UtilityAlvirex.toBoolean(riga.getFlagEliminato()))
		{
			return true;
		}
		else
		{
			descrizioniErrori.addElement(new String[] {"Q","La posizione e' stata eliminata. Si desidera riutilizzarne il progressivo?"});
			return false;
		}
	}
}
