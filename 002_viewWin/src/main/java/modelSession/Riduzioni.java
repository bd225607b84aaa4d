/*
 * Manages the reduction fields of a Posizione, checks them and computes the reduced apprentice
 * expense. The constructor reads the study code from the position key and creates the two error
 * vectors. setNomeFile then creaModel must run before any field access, because creaModel builds
 * the componentiModelSconti table from ModelloSet specifications and getCampo reads that table.
 * The check methods put field codes in vecCampiErrati and messages in vecMsgErrori, and callers
 * read them through the getters. calcolaApprendisti lowers the expense by at most 30% of the
 * average share of contract quarters that fall past two cut-off points.
 */
package modelSession;

import zaldaNo.AlvirexModel;
import zaldaNo.NumericModel;
import zaldaNo.ToggleButtonModel;
import zaldaNo.ValutaNumericModel;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import modelEntity.ModelloSet;

public final class Riduzioni
{
	private Posizione posizione;
	/**
	 * Null until creaModel succeeds; it maps component codes such as "S01" or "X01" to their field
	 * models.
	 */
	private Hashtable componentiModelSconti;
	private String codiceStudio;
	/**
	 * Created by initialize, but replaced with ModelloSet's error vector when creaModel fails.
	 */
	private Vector vecMsgErrori;
	private Vector vecCampiErrati;
    private String nomeFile;
	
	/**
	 * eseguiControlloX01F12 chooses between the first two messages by income type.
	 */
	public final String E_SCONTI_X01_MAGG_F12 = "Il campo X01 non puo' risultare maggiore del campo F19 del quadro 'Elementi Contabili'";
	public final String E_SCONTI_X01_MAGG_G02 = "Il campo X01 non puo' risultare maggiore del campo G02 del quadro 'Elementi Contabili'";
	public final String E_SCONTI_X03_MAGG_F11 = "Il campo X03 non puo' risultare maggiore del campo F29 del quadro 'Elementi Contabili'.";
	public final String E_SCONTI_X06_MAGG_F10 = "Il campo X06 non puo' risultare maggiore del campo F15 del quadro 'Elementi Contabili'";
	public final String E_SCONTI_X07_MAGG_F10_OR_D38 = "Il campo X07 non puo' risultare maggiore del campo F15 del quadro 'Elementi Contabili' e del campo D35 del quadro 'Elementi Specifici.";
	public final String E_SCONTI_X06_DEFAULT = "In presenza del campo X07 ed X08 deve essere valorizzato il campo X06";

public Riduzioni(Posizione posizione)
{
    this.posizione=posizione;
    // Requires a position that has a key; the study code is copied once here and changes only
    // through setCodiceStudio.
    this.codiceStudio=this.posizione.getChiave().getCodiceStudio();
		
	this.initialize();
}

public double calcolaApprendisti(int durataContratto, int flag, int meseInizio, int annoInizio, double spesaApprendisti)
{
	double risultato = 0;
	double spese = 0;
	double differenzaSpese = 0;
	int diff = 0;
	
	int annoDaConsiderare = 2007;

	// Total quarters from the contract length, using integer division; a length under 3 gives 0
	// and leaves the expense unchanged.
	double trimestriTotale = calcolaTrimestri(durataContratto);
	if (trimestriTotale == 0)
	{
		return spesaApprendisti;
	}
	
	if (annoInizio > annoDaConsiderare)
	{
		return spesaApprendisti;
	}
	
	if (flag == 1)
	{
		diff = 1;
	}

	// Quarters elapsed before January 2007. Example: start month 1 of 2006 gives 12 + 0 = 12
	// months, which is 4 quarters.
	double trimestriUtilizzoPeriodo1 = calcolaTrimestri(((annoDaConsiderare-annoInizio) * 12) + (1-meseInizio));
	if (annoInizio == annoDaConsiderare)
	{
		trimestriUtilizzoPeriodo1 = 0;
	}
	
	if (trimestriUtilizzoPeriodo1 > trimestriTotale)
	{
		trimestriUtilizzoPeriodo1 = trimestriTotale;
	}
	
	// Quarters elapsed up to the end of 2007, plus one month when flag is 1. Example: start month
	// 1 of 2006 with flag 0 gives 12 + 11 = 23 months, which is 7 quarters.
	double trimestriUtilizzoPeriodo2 = calcolaTrimestri(((annoDaConsiderare-annoInizio) * 12) + (12-meseInizio) + diff);
	if (trimestriUtilizzoPeriodo2 < 1)
	{
		trimestriUtilizzoPeriodo2 = 0;
	}
	
	if (trimestriUtilizzoPeriodo2 > trimestriTotale)
	{
		trimestriUtilizzoPeriodo2 = trimestriTotale;
	}
		
	// Example: total 8, period1 4, period2 7 gives ((4/8 + 1/8) / 2) * 30 / 100 = 0.09375, so an
	// expense of 1000 becomes 906.25.
	risultato = ((((trimestriTotale - trimestriUtilizzoPeriodo1) / trimestriTotale) + 
			      ((trimestriTotale - trimestriUtilizzoPeriodo2) / trimestriTotale)) / 2) * 30 / 100;
	
	if (risultato > 1)
	{
		risultato = 0;
	}
	return spesaApprendisti * (1 - risultato);
}

public double calcolaApprendisti(int durataContratto, int flag, int meseInizio, int annoInizio, double spesaApprendisti, int meseFineSpecifico)
{
	double risultato = 0;
	int diff = 0;
	int annoDaConsiderare = 2007;

	double trimestriTotale = calcolaTrimestri(durataContratto);
	if (trimestriTotale == 0) {
		return spesaApprendisti;
	}

	// Returns the expense unchanged when the year classification sets flag [2].
	if (this.isAnnoRiferimento(annoInizio, meseFineSpecifico, meseInizio)[2]) {
		return spesaApprendisti;
	}
	
	if (flag == 1) {
		diff = 1;
	}

	// Like the first overload, but both periods are lengthened by the months from
	// meseFineSpecifico to December.
	double trimestriUtilizzoPeriodo1 = calcolaTrimestri(((annoDaConsiderare-annoInizio) * 12) + (1-meseInizio) + (12-meseFineSpecifico));
	
	// Flag [1] cancels the first period's quarters.
	if (this.isAnnoRiferimento(annoInizio, meseFineSpecifico, meseInizio)[1])
	{
		trimestriUtilizzoPeriodo1 = 0;
	}
	
	if (trimestriUtilizzoPeriodo1 > trimestriTotale)
	{
		trimestriUtilizzoPeriodo1 = trimestriTotale;
	}
	
	double trimestriUtilizzoPeriodo2 = calcolaTrimestri(((annoDaConsiderare-annoInizio) * 12) + (12-meseInizio) + diff + (12-meseFineSpecifico));
	if (trimestriUtilizzoPeriodo2 < 1)
	{
		trimestriUtilizzoPeriodo2 = 0;
	}
	
	if (trimestriUtilizzoPeriodo2 > trimestriTotale)
	{
		trimestriUtilizzoPeriodo2 = trimestriTotale;
	}
		
	risultato = ((((trimestriTotale - trimestriUtilizzoPeriodo1) / trimestriTotale) + 
			      ((trimestriTotale - trimestriUtilizzoPeriodo2) / trimestriTotale)) / 2) * 30 / 100;
	
	if (risultato > 1)
	{
		risultato = 0;
	}
	
	return spesaApprendisti * (1 - risultato);
}

private int calcolaTrimestri(int giorni)
{
	// Integer division truncates, so 23 gives 7 and 2 gives 0.
	return giorni / 3;
}

public double calcoloPercentuale(double percentuale, int valore)
{
	// Example: 20 percent of 150 gives 30.0.
	return (percentuale * valore) / 100;
}

public boolean controllaEsistenzaCampo(String codiceComponente)
{
    try
    {
        // Counts a field as present only when its numeric value is not zero; a missing or
        // non-numeric field is logged and counts as absent.
        return getDoubleValueSconti(codiceComponente) != 0;
    }
    catch (Exception e)
    {
    	MetodiUtili.logEccezioni(e);
        return false;
    }
}

/**
* Funzione che controlla la validita' formale della data e del periodo.<br>
* Ritorna: <b>true</b> se la data e' corretta, <b>false</b> altrimenti.
*/
private boolean controlloData(int anno, int mese)
{
    // Accepts months 1 to 12 and years 1900 to 2100 inclusive.
    if ((mese > 12) || (mese < 1))
    {
        return false;
    }
    else if ((anno > 2100) || (anno < 1900))
    {
        return false;
    }
    return true;
}

private boolean controlloData(int anno, int mese, int giorno)
{
    if ((giorno > 31) || (giorno < 1))
    {
        return false;
    }
    else if ((mese > 12) || (mese < 1))
    {
        return false;
    }
    else if ((anno > 2100) || (anno < 1900))
    {
        return false;
    }
    else
    {
        // I mesi hanno giorni diversi.
        int[] giorni=new int[12];
        
        giorni[0]=31; giorni[1]=28; giorni[2]=31; giorni[3]=30; giorni[4]=31; giorni[5]=30;
        giorni[6]=31; giorni[7]=31; giorni[8]=30; giorni[9]=31; giorni[10]=30; giorni[11]=31;
        
        // Anno bisestile?
        int quadriennale = anno/4;
        int centenario = anno/100;
        int quadricentenario = anno/400;
        // Leap years are those divisible by 4, except centuries not divisible by 400; 2000 gets 29
        // days in February and 1900 gets 28.
        if (anno - quadriennale*4 == 0)
            if (anno - centenario*100 == 0)
                if (anno - quadricentenario*400 == 0)
                    giorni[1]=29;
                else
                    giorni[1]=28;
            else
                giorni[1]=29;
        else
            giorni[1]=28;
        
        // mese is 1-based, so the table is read at mese-1.
        if (giorno > giorni[mese-1])
        {
            return false;
        }
    }
    
    return true;
}

private boolean controlloData(int annoInizio, int meseInizio, int annoFine, int meseFine)
{
	// Returns false only when the end month falls before the start month, and the same month
	// counts as valid. Months go straight into GregorianCalendar, which counts from 0, but both
	// dates shift alike, so their order is kept.
	GregorianCalendar dataInizioPeriodo = new GregorianCalendar(annoFine, meseFine, 1);
	GregorianCalendar dataFinePeriodo = new GregorianCalendar(annoInizio, meseInizio, 1);
	if (dataInizioPeriodo.before(dataFinePeriodo)) {
		return false;
	}
	return true;
}

public boolean creaModel()
{
	ModelloSet modelloSet=new ModelloSet();
	Vector vecMessaggi = new Vector();
	
	// nomeFile must already be set through setNomeFile to choose the specifications.
	Vector specifiche = modelloSet.getSpecificheRiduzioni(this.nomeFile);
	if(specifiche!=null) {
		this.componentiModelSconti=this.posizione.creaModelRiduzioni(specifiche);
		return true;
	}
	this.vecMsgErrori=modelloSet.getMessaggioErrore();
	return false;
}
        
public boolean eseguiControlloApprCampiS()
{
	String codiceDurataCon = "S01";
	String codiceDataInizGiorno = "S02";
	String codiceDataInizMese = "S03";
	String codiceDataInizAnno = "S04";
	String codiceSpesaAnnua = "S05";
    // Clears the results of earlier checks, so the vectors describe only this run.
    vecCampiErrati.removeAllElements();
    vecMsgErrori.removeAllElements();
	try
	{
		// When all five fields are left at their defaults, every field is marked, so the method
		// returns false without reading any values.
		if (getCampo(codiceDurataCon).isDefaultValue() &&
			getCampo(codiceDataInizGiorno).isDefaultValue() &&
			getCampo(codiceDataInizMese).isDefaultValue() &&
			getCampo(codiceDataInizAnno).isDefaultValue() &&
			getCampo(codiceSpesaAnnua).isDefaultValue())
		{
			vecCampiErrati.addElement(codiceDurataCon);
			vecCampiErrati.addElement(codiceDataInizGiorno);
			vecCampiErrati.addElement(codiceDataInizMese);
			vecCampiErrati.addElement(codiceDataInizAnno);
			vecCampiErrati.addElement(codiceSpesaAnnua);
			vecMsgErrori.addElement(" - La Durata del contratto deve essere maggiore di 0 ");
			vecMsgErrori.addElement(" - La Data di inizio del contratto e' errata  ");
			vecMsgErrori.addElement(" - La Spesa per gli apprendisti deve essere maggiore di 0   ");
			return vecCampiErrati.isEmpty();
		}

		// Reads the date parts before the checks; a missing or non-numeric field throws here and
		// the catch returns false.
		int dataInizioPeriodoApprendistiGiorno1 = new Double(this.getDoubleValueSconti(codiceDataInizGiorno)).intValue();
		int dataInizioPeriodoApprendistiMese1 = new Double(this.getDoubleValueSconti(codiceDataInizMese)).intValue();
		int dataInizioPeriodoApprendistiAnno1 = new Double(this.getDoubleValueSconti(codiceDataInizAnno)).intValue();

		//controllo S01 (durata contratto)
		if (!this.controllaEsistenzaCampo(codiceDurataCon))
		{
			vecCampiErrati.addElement(codiceDurataCon);
			vecMsgErrori.addElement(" - La Durata del contratto deve essere maggiore di 0 ");
		}

		//controllo data di inizio (S02, S03, S04)
		if (getCampo(codiceDataInizAnno).getValue().length() == 4)
		{
			if (!controlloData(dataInizioPeriodoApprendistiAnno1,
			                  dataInizioPeriodoApprendistiMese1,
							  dataInizioPeriodoApprendistiGiorno1))
			{
				vecCampiErrati.addElement(codiceDataInizGiorno);
				vecCampiErrati.addElement(codiceDataInizMese);
				vecCampiErrati.addElement(codiceDataInizAnno);
				vecMsgErrori.addElement(" - La Data di inizio del contratto e' errata  ");
			}
		}
		else
		{
			vecCampiErrati.addElement(codiceDataInizGiorno);
			vecCampiErrati.addElement(codiceDataInizMese);
			vecCampiErrati.addElement(codiceDataInizAnno);
			vecMsgErrori.addElement(" - La Data di inizio del contratto e' errata  ");
		}

		//controllo S05 (spesaAnnua)
		if (!this.controllaEsistenzaCampo(codiceSpesaAnnua))
		{
			vecCampiErrati.addElement(codiceSpesaAnnua);
			vecMsgErrori.addElement(" - La Spesa per gli apprendisti deve essere maggiore di 0   ");
		}
	}
	catch(Exception e)
	{
		MetodiUtili.logEccezioni(e);
		return false;
	}
	return vecCampiErrati.isEmpty();
}

public boolean eseguiControlloX01F12()
{
    try
    {
    	// Compares the apprentice expense S05 plus X01 with the labour cost from 'Elementi
    	// Contabili', or with G00201 when the income type is not 1.
    	double secondo = this.getDoubleValueSconti("S05")+this.getDoubleValueSconti("X01");
    	String msg=null;
    	ValutaNumericModel primoModel=null;
    	
    	// A missing TipRedd field is treated like income type "1".
    	if(posizione.getCampo("TipRedd")==null || posizione.getCampo("TipRedd").getValue().equals("1")) {
    		primoModel = ((ValutaNumericModel)this.posizione.getCampo(CalcoliUtili.getCodiceCampoDaMappatura("SPESE_LAV_DIP")));
    		msg = this.E_SCONTI_X01_MAGG_F12;
    	} else {
    		primoModel = ((ValutaNumericModel)this.posizione.getCampo("G00201"));
    		msg = this.E_SCONTI_X01_MAGG_G02;
    	}
    	// Does not clear vecMsgErrori first, so this message is added after any earlier ones.
    	if (secondo>(double)(Double.valueOf(primoModel.getValue())))
    	{
    		vecMsgErrori.addElement(msg);
    		return false;
    	}
    	
        // After a passing check, the apprentice block S00 to S05 is reset to its defaults.
        this.setDefaultValueSconti("S00");
        this.setDefaultValueSconti("S01");
        this.setDefaultValueSconti("S02");
        this.setDefaultValueSconti("S03");
        this.setDefaultValueSconti("S04");
        this.setDefaultValueSconti("S05");
        
        return true;
    }
    catch(Exception e)
    {
    	MetodiUtili.logEccezioni(e);
        // Any exception is logged and the check is treated as passed.
        return true;
    }
}
	

public Hashtable getCampi()
{
	return this.componentiModelSconti;
}

public AlvirexModel getCampo(String codiceComponente)
{
	// Throws NullPointerException when creaModel has not yet filled the table.
	return (AlvirexModel)this.componentiModelSconti.get(codiceComponente); 
}

public String getCampoPosizione(String codiceComponente)
{
	return posizione.getCampo(codiceComponente).getValue();
}

public String getCodiceStudio()
{
	return codiceStudio;
}

public double getDoubleValueSconti(String codiceComponente) throws Exception
{
	AlvirexModel c=this.getCampo(codiceComponente);
    String value;
    
    // A missing field or an unsupported model type throws a plain Exception, and a non-numeric
    // string makes the Double constructor throw NumberFormatException.
    if (c==null) throw new Exception();
        
    if (c instanceof NumericModel)
    {
       value = ((NumericModel)c).getValue();//uso getvalue() senza preoccuparmi di fare il commit
       return new Double(value).doubleValue();
    }
    else if (c instanceof ToggleButtonModel)
    {
       value=((ToggleButtonModel)c).getValue();
       return new Double(value).doubleValue();
    }
    else
       throw new Exception();
}

public double getDoubleValueStudio(String codiceComponente) throws Exception
{
	// Reads the position's own fields instead of the reduction table, and accepts only
	// NumericModel.
	AlvirexModel c=posizione.getCampo(codiceComponente);
    String value;
    
    if (c==null) throw new Exception();
        
    if (c instanceof NumericModel)
    {
       value = ((NumericModel)c).getValue();//uso getvalue() senza preoccuparmi di fare il commit
       return new Double(value).doubleValue();
    }
    else
       throw new Exception();

}

public Posizione getPosizione()
{
	return posizione;
}

public String getStringValueSconti(String codiceComponente) throws Exception
{
	AlvirexModel c=this.getCampo(codiceComponente);
    
    if (c==null) throw new Exception();
        
    // Only ValutaNumericModel fields are supported; the formatted print value is returned.
    if (c instanceof ValutaNumericModel)
       return ((ValutaNumericModel)c).getPrintValue();
    else
       throw new Exception();
}

public Vector getVecCampiErrati()
{
    return vecCampiErrati;
}

public Vector getVecMsgErrori()
{
    return vecMsgErrori;
}

private void initialize()
{
	vecMsgErrori = new Vector();
    vecCampiErrati = new Vector();
}

/**
 * Classifica l'esercizio rispetto agli anni 2007 e 2008.<br>
 * Restituisce tre flag: solo uno vale <b>true</b>.<br>
 * [0] anno precedente al 2007, oppure 2007 con esercizio entro l'anno;<br>
 * [1] 2008 con esercizio entro l'anno, oppure 2007 con esercizio a cavallo;<br>
 * [2] anno successivo al 2008, oppure 2008 con esercizio a cavallo.
 * 
 * @param annoEsercizio
 * @param meseFineEsercizio
 * @param meseInizioEsercizio
 */
private Boolean[] isAnnoRiferimento(int annoEsercizio, int meseFineEsercizio, int meseInizioEsercizio)
{
    Boolean[] esito=new Boolean[3];
    
    Boolean t=new Boolean(true);
    Boolean f=new Boolean(false);
    
    esito[0]=f; esito[1]=f; esito[2]=f;
    
    if (annoEsercizio<2007)
    {
        esito[0] = t;
        return esito;
    }
    if (annoEsercizio>2008)
    {
        esito[2] = t;
        return esito;
    }
    
    // Example: start month 1 and end month 12 give 1 - 0 = 1, so 2007 sets [1] and 2008 sets [2];
    // start 1 and end 6 give 1 - 6 = -5, so 2007 sets [0] and 2008 sets [1].
    if (meseInizioEsercizio-(12-meseFineEsercizio)<=0)
    {
        if (annoEsercizio==2007)
            esito[0] = t;
        else
            if (annoEsercizio==2008)
                esito[1] = t;
    }
    else
    {
        if (annoEsercizio==2007)
            esito[1] = t;
        else
            if (annoEsercizio==2008)
                esito[2] = t;
    }
    
    return esito;
}
    
public boolean presenzaCampi(String[] codiciCampiPresenza)
{
    try
    {
        // Returns true at the first listed field that is not at its default; any exception, such
        // as from a missing field, is logged and gives false.
        for (int i=0;i<codiciCampiPresenza.length;i++)
        {
            if (!this.posizione.getCampo(codiciCampiPresenza[i]).isDefaultValue())
            {
                return true;
            }
        }
        return false;
    }
    catch (Exception e)
    {
    	MetodiUtili.logEccezioni(e);
        return false;
    }
}
               
public void setCodiceStudio(String codiceStudio)
{
	this.codiceStudio = codiceStudio;
}

public void setDefaultValueSconti(String codiceComponente) throws Exception
{
	AlvirexModel c=this.getCampo(codiceComponente);
    
    if (c==null) throw new Exception("Non esiste un componente AlvirexModel con codice "+codiceComponente);
        
    // Each branch calls setDefaultValue through the matching model type, with the generic
    // AlvirexModel call as the last fallback.
    if (c instanceof ValutaNumericModel)
       ((ValutaNumericModel)c).setDefaultValue();
    else if (c instanceof ToggleButtonModel)
       ((ToggleButtonModel)c).setDefaultValue();
    else
       c.setDefaultValue();
}

public void setDoubleValueStudio(String codiceComponente, double valore) throws Exception
{
	AlvirexModel c=posizione.getCampo(codiceComponente);
        
    if (c==null) throw new Exception("Non esiste un componente AlvirexModel con codice "+codiceComponente);
        
    if (c instanceof ValutaNumericModel)
       ((ValutaNumericModel)c).setValue(String.valueOf((long)valore));
    else if (c instanceof ToggleButtonModel)
       ((ToggleButtonModel)c).setValue(String.valueOf((long)valore));
    else
       (c).setValue(String.valueOf((long)valore));
}

public void setNomeFile(String nomeFile)
{
    this.nomeFile = nomeFile;
}

public void setStringValueSconti(String codiceComponente, long valore) throws Exception
{
	AlvirexModel c=this.getCampo(codiceComponente);
        
    if (c==null) throw new Exception("Non esiste un componente AlvirexModel con codice "+codiceComponente);
        
    // Writes the whole number as its decimal string, whatever the field's model type.
    if (c instanceof ValutaNumericModel)
       ((ValutaNumericModel)c).setValue(String.valueOf(valore));
    else
       (c).setValue(String.valueOf(valore));
}

}
