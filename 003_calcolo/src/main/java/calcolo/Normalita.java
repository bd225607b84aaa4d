/*
 * Keeps the shared state of a normality indicator (computable and coherent flags, computed,
 * reference and normal values, coefficient, extra revenue) and writes it back into the shared
 * field table under keys prefixed by the indicator code. Subclasses decide applicability,
 * coherence and the extra revenue, then call caricaHashcampi or azzera to publish the result. The
 * hash table is owned by the caller and changed in place, so any later reader of it sees these
 * writes.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstCodiciCampo;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;


/**
 * Flags are held as booleans here but written to the table inverted, "0" for true and "1" for
 * false. The constructor starts with coerenza false and coeffMR 1, while azzeraIndice sets
 * coerenza true and coeffMR 0.
 */
public abstract class Normalita implements IConstCodiciCampo, IConstMotore {
	
	
	
	protected String nomeIndice;
	protected boolean calcolabilita;
	protected boolean coerenza;
	protected double valoreRiferimento;
	protected double valoreNormale;
	protected double coeffMR;
	protected double valoreIndice;
	protected double maggiorRicavo ;
	protected Hashtable hashCampi; 
	protected double maggiorRicavoIniziale;
	protected int applicato;
	protected Calcolo calcolo;
	
	
	public Normalita(Hashtable hash, Calcolo calc) {
	    calcolabilita=true;
        coerenza=false;
        valoreRiferimento=0;
        valoreNormale = 0;
        coeffMR=1;
        valoreIndice=0;
        maggiorRicavo =0;
        hashCampi=hash;
        applicato=0;
        calcolo = calc;
    }
	
	
	public abstract boolean isApplicabile();
	
	public abstract boolean isCoerente();
	
	
	/**
	 * Builds the key as indicator code + "Ricalc_Applicazione" and returns true only when that
	 * field is exactly "1". A missing field gives false, and so does an unknown subclass, whose
	 * code is "".
	 */
	public boolean isNonApplico() {
		boolean ret = false;
		StringBuffer campoDaControllare = new StringBuffer(getCodiceIndice());
		campoDaControllare.append("Ricalc");
		campoDaControllare.append("_Applicazione");
		String valoreCampo = (String) hashCampi.get(campoDaControllare.toString());
		if (valoreCampo != null) 
			ret = valoreCampo.equals("1");
		return ret;
	}
	
	public abstract double determinaMaggiorRicavo();
	
	public abstract String getNomeFileHelp();

	/**
	 * Amounts go through trasformaComeDaSpecifica, so they lose their sign, which travels
	 * separately in _Segno. _ValoreNormale and _Coeff are overwritten only when the key already
	 * exists, so they are never added. _Coeff is scaled by 10000, so 0.25 becomes "2500.0".
	 */
	public void caricaHashcampi(String codiceIndice) {
		hashCampi.put(codiceIndice + "_Calcolabile", calcolabilita?"0":"1");
		hashCampi.put(codiceIndice + "_Coerente", coerenza?"0":"1");
		hashCampi.put(codiceIndice + "_Segno", valoreIndice>=0?"0":"1");
		hashCampi.put(codiceIndice + "_ValoreCalcolato", trasformaComeDaSpecifica(valoreIndice)); ;
		hashCampi.put(codiceIndice + "_ValoreRiferimento", trasformaComeDaSpecifica(valoreRiferimento)); ;
		if (hashCampi.containsKey(codiceIndice + "_ValoreNormale"))
			hashCampi.put(codiceIndice + "_ValoreNormale", trasformaComeDaSpecifica(getValoreNormale()));
		if (hashCampi.containsKey(codiceIndice + "_Coeff"))
			hashCampi.put(codiceIndice + "_Coeff", String.valueOf(getCoeff()*10000));
		hashCampi.put(codiceIndice + "_MaggiorRicavi", String.valueOf(maggiorRicavo)); ;
	}
	
	/**
	 * Resets the fields first and then publishes them, so the table ends up with computable and
	 * coherent both "0" and every amount "00000000".
	 */
	public void azzera(String codiceIndice) {
		azzeraIndice();
		caricaHashcampi(codiceIndice);
	}
	
	public void azzeraIndice() {
		calcolabilita = true;
		coerenza = true;
        valoreIndice = 0;
        valoreRiferimento = 0;
        maggiorRicavo = 0;
        coeffMR = 0.0;
        valoreNormale = 0;
	}
	
	/**
	 * Resets only the fields and does not update the table, so caricaHashcampi must still be
	 * called for the reset to show there.
	 */
	public void gestisciNonApplico(boolean azzeraSeNonApplicabile){
		if (azzeraSeNonApplicabile && isNonApplico())
			azzeraIndice();
	}

	public String getCodiceStudio() {
		return (String) hashCampi.get("CodiceStudio");
	}

	/**
	 * With marginal requests flagged the reduced revenue is used, otherwise the estimated one.
	 */
	protected double getRicavoPuntualeOMinimo(Calcolo calcolo) {
		return calcolo.getFlagRichiestaMarginali() ? calcolo.getRicavoAbbattuto() : calcolo.getRicavoStimato();
	}

	/**
	 * A failure in parsing is logged rather than thrown, and 0.0 is returned, so a non-numeric
	 * field counts as zero.
	 */
	public double getDoubleValue(String key) {
		double d = 0.0;
		try {
			d = CalcoliUtili.getDoubleValue(key, hashCampi);
		} catch(Exception e) {
			MetodiUtili.logEccezioni(new Exception("Il campo " + key + " non e' numerico (normalita')"));
		}
		return d;
	}

	/**
	 * A negative number of decimals returns the value unchanged; arrotonda(3.14159, 2) gives
	 * round(314.159) = 314, and 314 / 100 = 3.14.
	 */
	protected double arrotonda(double value, int decimals) {
		if (decimals < 0)
			return value;
		else {
			double v = (double) Math.pow(10, decimals);
			return (double) (Math.round(value * v)) / v;
		}
	}

	// Valore in centesimi, senza segno, su 8 cifre con zeri iniziali
	protected String trasformaComeDaSpecifica(double valore) {
		// Values above 999999 and negatives whose cents exceed eight digits are capped at eight
		// nines. Otherwise 12.345 becomes 1234.5 cents, rounds to 1235 and is padded to
		// "00001235".
		if (valore > 999999)
			return new String("99999999");
		else if (valore < 0 && Math.round(Math.abs(valore) * 100) > 99999999L)
			return new String("99999999");
		StringBuffer sb = new StringBuffer(String.valueOf(Math.round(Math.abs(valore) * 100)));
		while (sb.length() < 8) {
			sb.insert(0, '0');
		}
		return new String(sb);
	}

	
	/**
	 * The first matching subclass wins. Any other instance is logged and gets "", which then makes
	 * every key built from it start with an underscore.
	 */
	public String getCodiceIndice() {
		if (this instanceof GestoreIncidenzaCostiDisponibilitaBeni)
			return GestoreIncidenzaCostiDisponibilitaBeni.codiceIndice;
		else if (this instanceof GestoreMagazzino)
			return GestoreMagazzino.codiceIndice;
		else if (this instanceof GestoreValoreAggiuntoPerAddetto)
			return GestoreValoreAggiuntoPerAddetto.codiceIndice;
		else if (this instanceof GestoreRedditivita)
			return GestoreRedditivita.codiceIndice;
		else if (this instanceof GestoreAmmortamentoBeni)
			return GestoreAmmortamentoBeni.codiceIndice;
		else if (this instanceof GestoreResaOrariaAddetto)
			return GestoreResaOrariaAddetto.codiceIndice;
		else if (this instanceof GestoreResaOrariaProf)
			return GestoreResaOrariaProf.codiceIndice;
		else MetodiUtili.logEccezioni(new Exception("Istanza non nota dell'indicatore di normalita"));
		return "";
	}
	
	
	public boolean getCalcolabilita() {
		return calcolabilita;
	}
	
	public boolean getCoerenza() {
		return coerenza;
	}
	
	public String getNomeIndice() {
		return nomeIndice;
	}
	
	/**
	 * The sign is lost in trasformaComeDaSpecifica, so it is put back as a leading "-", for
	 * example -1.5 gives "-00000150".
	 */
	public String getValoreIndiceConSegno(){
		if(valoreIndice<0) 
			return "-"+trasformaComeDaSpecifica(valoreIndice);
		else 
			return trasformaComeDaSpecifica(valoreIndice);
	}
	
	public String getValoreRiferimentoConSegno(){
		if(valoreRiferimento<0) 
			return "-"+trasformaComeDaSpecifica(valoreRiferimento);
		else 
			return trasformaComeDaSpecifica(valoreRiferimento);
	}
	
	public double getMaggiorRicavo() {
		return maggiorRicavo;
	}
	
	/**
	 * Zero counts as positive, giving "0"; only negative values give "1".
	 */
	public String getSegno(){
		return valoreIndice>=0?"0":"1";
	}
	
	public void setMaggiorRicavoIniziale(double d){
	    maggiorRicavoIniziale = d;
	}
	
	public void setNomeIndice(String nomeIndice) {
		this.nomeIndice = nomeIndice;
	}
	
	public int getApplicato() {
		return applicato;
	}
	
	public void setApplicato(int i) {
		applicato = i;
	}
	
	public double getCoeff(){
		return coeffMR;
	}
	
	public double getValoreNormale() {
		return valoreNormale;
	}
}
