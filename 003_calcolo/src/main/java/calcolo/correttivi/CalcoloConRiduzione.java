/*
 * Applies study-specific reductions to a table of string-valued fields keyed by field code. The
 * constructor reads "CodiceStudio" and at once runs the applicability check, which may seed output
 * fields and set the message codes. The caller then runs applicaRiduzioni, or
 * applicaRiduzioniPostCalcoloCongruita for UM04U; either may clear isApplicabile when the
 * reduction does not apply. Every read through getAlvirexModelValue records the value in
 * campiSalvati, and ripristina later writes those values back.
 */
package calcolo.correttivi;

import common.CalcoliUtili;

import java.util.Enumeration;
import java.util.Hashtable;

import libreria.alvirex.UtilityAlvirex;

import jalbelix.Esito;

/**
 * Bundle per il calcolo di ricavi o compensi adeguati in presenza di riduzioni.
 */
public class CalcoloConRiduzione
{
	// Codici dei campi coinvolti nella riduzione, da riportare nei messaggi.
	private String messaggioCodiciCampoRiduzioni = null;
	
	// Indica se è possibile applicare la riduzione di cui il presente bundle si occupa.
	private  boolean isApplicabile = false;
	
	// Codice studio della riduzione da applicare. Determina il metodo da usare per l'applicazione della riduzione.
	private String codiceStudio = null;
	
	// Dati necessari per l'applicazione delle riduzioni.
	private Hashtable hashCampi = null;
	
	// Valori originali dei campi letti, usati per il ripristino.
	private Hashtable campiSalvati = null;
	
	/**
	 * campiSalvati must be created before valutaApplicabilita runs, because every read through
	 * getAlvirexModelValue records the field there. The table passed in is used directly and
	 * modified in place.
	 */
	public CalcoloConRiduzione(Hashtable in_campi)
	{
		this.campiSalvati = new Hashtable();
		
		this.hashCampi = in_campi;
		
		// A null code makes valutaApplicabilita throw NullPointerException on its first
		// equalsIgnoreCase.
		this.codiceStudio = (String)hashCampi.get("CodiceStudio");
		
		this.valutaApplicabilita();
	}
	
	/**
	 * Matching ignores case. UM04U and any unlisted code do nothing here; UM04U is handled after
	 * the congruity result exists.
	 */
	public void applicaRiduzioni()
	{
		if(codiceStudio.equalsIgnoreCase("TD20U"))
		{
			applicaRiduzioniTD20U();
		}
		else if(codiceStudio.equalsIgnoreCase("TD32U"))
		{
			applicaRiduzioniTD32U();
		}
		else if(codiceStudio.equalsIgnoreCase("TD35U"))
		{
			applicaRiduzioniTD35U();
		}
		else if(codiceStudio.equalsIgnoreCase("TD40U"))
		{
			applicaRiduzioniTD40U();
		}	
		else if(codiceStudio.equalsIgnoreCase("TD41U"))
		{
			applicaRiduzioniTD41U();
		}
		else if(codiceStudio.equalsIgnoreCase("TG40U"))
		{
			applicaRiduzioniTG40U();
		}
		else if(codiceStudio.equalsIgnoreCase("UG44U"))
		{
			applicaRiduzioniUG44U();
		}
		else if(codiceStudio.equalsIgnoreCase("TG69U"))
		{
			applicaRiduzioniTG69U();
		}
	}

	private void applicaRiduzioniTD20U()
	{
		// The sum is clamped at zero. Double division never throws, so F00101 equal to 0 gives
		// Infinity (applicable) or NaN when pn is 0, and NaN fails the comparison below.
		double pn = Math.max(getAlvirexModelValue("F01201") + getAlvirexModelValue("F01401")
				- getAlvirexModelValue("F01301") +
				getAlvirexModelValue("F01501"), 0.0);
		
		double pnPercentuale = getAlvirexModelValue("X00401") / getAlvirexModelValue("X00301");
		
		if((pn / getAlvirexModelValue("F00101")) > pnPercentuale)
		{
			// Example: pn 10000 and D00501 50 give base 5000. With D01801 at 100 and the other
			// shares at 0, risultato is round(5000 * 0.939) = 4695, and X99902 becomes 5000.
			double base = pn*getAlvirexModelValue("D00501")/100;
			
			double risultato = 
		  		Math.round(
		  				base*getAlvirexModelValue("D01801")/100*(1+(-6.1)/100)
		  			    +base*getAlvirexModelValue("D01901")/100*(1+(-6.1)/100)
		  			    +base*getAlvirexModelValue("D02001")/100*(1+(-24.3)/100) 
		  			    +base*getAlvirexModelValue("D02101")/100*(1+(-24.8)/100) 
		  			    +base*getAlvirexModelValue("D02201")/100*(1+(-24.6)/100)	
		  			    +base*getAlvirexModelValue("D02301")/100*(1+(-3.8)/100)
		  			    +base*getAlvirexModelValue("D02401")/100*(1+(-4.6)/100)
		  			    +base*getAlvirexModelValue("D02501")/100*(1+(-6.4)/100));
		  									
	  		double risultatoCompenso = Math.round(base);
	  									
	  		this.setAlvirexModelValue("X99901", risultato);
	  		this.setAlvirexModelValue("X99902", risultatoCompenso);   	
		}
		else
		{
			this.isApplicabile = false;
		}
	}
	
	private void applicaRiduzioniTD32U()
	{
		
		double pn = Math.max(getAlvirexModelValue("F01201") + getAlvirexModelValue("F01401")
				- getAlvirexModelValue("F01301") +
				getAlvirexModelValue("F01501"), 0.0);
		
		double pnPercentuale = getAlvirexModelValue("X00401") / getAlvirexModelValue("X00301");
		
		if((pn / getAlvirexModelValue("F00101")) > pnPercentuale)
		{
			// Same scheme as TD20U, but the base share comes from D00601 and the weights from
			// D01901 to D02601.
			double base = pn * getAlvirexModelValue("D00601") / 100;
			
			double risultato = Math.round(
		  				base*getAlvirexModelValue("D01901")/100*(1+(-6.1)/100) 
		  			    +base*getAlvirexModelValue("D02001")/100*(1+(-6.1)/100)  
		  			    +base*getAlvirexModelValue("D02101")/100*(1+(-24.3)/100)     
		  			    +base*getAlvirexModelValue("D02201")/100*(1+(-24.8)/100) 
		  			    +base*getAlvirexModelValue("D02301")/100*(1+(-24.6)/100) 
		  			    +base*getAlvirexModelValue("D02401")/100*(1+(-3.8)/100)
		  			    +base*getAlvirexModelValue("D02501")/100*(1+(-4.6)/100)
		  			    +base*getAlvirexModelValue("D02601")/100*(1+(-6.4)/100));
			
			double risultatoCompenso = Math.round(base);
			
			this.setAlvirexModelValue("X99901", risultato);
			this.setAlvirexModelValue("X99902", risultatoCompenso);
		}
		else
		{
			this.isApplicabile = false;
		}
	}
	
	private void applicaRiduzioniTD35U()
	{
		
		double x01 = getAlvirexModelValue("F02901");
		double x02 = getAlvirexModelValue("X00301");
		double x03 = getAlvirexModelValue("X00401");
		double x04 = getAlvirexModelValue("X00501");
		
		double r1 = getAlvirexModelValue("F00101") / x01;
		double r2 = x03 / x04;
		
		// Example: x01 1000, x04 400, x02 300, x03 200 and F00101 250 give r2 0.5 and r1 0.25. The
		// term is 0.5 * (300/600) * 1000 = 250, under both caps, so the new value is 750.
		if(x02 > 0.0 && x01 > x04 && r1 < r2)
		{
			// The reduction is capped at x01 - x04, so the written value never drops below X00501.
			// The cap at x02 keeps it at or above x01 - X00301.
			double x01_2 = x01 - Math.round(
					Math.min(
							Math.min(     
									((r2 - r1) / r2) * 
									(Math.min(x02, x01 - x04) / (x01 - x04)) * x01, x02),
									x01 - x04));
			
			// The reduced value goes to F01101 for 2007 studies and to F02901 otherwise.
			if(UtilityAlvirex.isStudio2007(codiceStudio))
			{
				this.setAlvirexModelValue("F01101", x01_2);
			}
			else
			{
				this.setAlvirexModelValue("F02901", x01_2);
			}
		}
		else
		{
			this.isApplicabile = false;
		}
		
	}
	
	private void applicaRiduzioniTD40U()
	{
		// Unlike TD20U, F00602 is added and F00702 subtracted. The thresholds come from the
		// NoTracciato fields seeded by the caller.
		double pn = Math.max(getAlvirexModelValue("F01201") + getAlvirexModelValue("F00602") + getAlvirexModelValue("F01401")
				- getAlvirexModelValue("F01301") - getAlvirexModelValue("F00702") +
				getAlvirexModelValue("F01501"), 0.0);
		
		double pnPercentuale = getAlvirexModelValue("NoTracciato05") / getAlvirexModelValue("NoTracciato04");
		
		if((pn / getAlvirexModelValue("F00101")) > pnPercentuale)
		{
			double base1 = pn * getAlvirexModelValue("D01001") / 100;
			double base2 = pn * getAlvirexModelValue("D01101") / 100;
			double base3 = pn * getAlvirexModelValue("D01201") / 100;
			double base4 = pn * getAlvirexModelValue("D01301") / 100;
			double base5 = pn * getAlvirexModelValue("D01401") / 100;
			double base6 = pn * getAlvirexModelValue("D01501") / 100;
			double base7 = pn * getAlvirexModelValue("D01601") / 100;
			double base8 = pn * getAlvirexModelValue("D01701") / 100;
			double base9 = pn * getAlvirexModelValue("D01801") / 100;
			double base10 = pn * getAlvirexModelValue("D01901") / 100;
			double base11 = pn * getAlvirexModelValue("D02001") / 100;
			double base12 = pn * getAlvirexModelValue("D02101") / 100;
			double base13 = pn * getAlvirexModelValue("D02201") / 100;
			double base14 = pn * getAlvirexModelValue("D02301") / 100;
			double base15 = pn * getAlvirexModelValue("D02401") / 100;
			double base16 = pn * getAlvirexModelValue("D02501") / 100;
			double base17 = pn * getAlvirexModelValue("D02601") / 100;
			double base18 = pn * getAlvirexModelValue("D02701") / 100;
			double base19 = pn * getAlvirexModelValue("D02801") / 100;
			double base20 = pn * getAlvirexModelValue("D02901") / 100;
			
			// Twelve of the twenty bases carry a fixed percentage cut. The other eight are added
			// unchanged inside the final parentheses. Only X99901 is written.
			double risultato = 
				Math.round(base1*(1+(-1.0)/100) + base2*(1+(-1.5)/100) + base3*(1+(-4.3)/100)
				+ base4*(1+(-2.1)/100) + base5*(1+(-1.3)/100) + base6*(1+(-5.7)/100)
				+ base7*(1+(-5.6)/100) + base11*(1+(-1.0)/100) + base12*(1+(-2.1)/100)
				+ base13*(1+(-4.7)/100) + base17*(1+(-5.3)/100) + base18*(1+(-3.0)/100)
				+ (base8 + base9 + base10 + base14 + base15 + base16 + base19 + base20));
			
			this.setAlvirexModelValue("X99901", risultato);
			
		}
		else
		{
			this.isApplicabile = false;
		}
		
	}
	
	private void applicaRiduzioniTD41U()
	{
		double pn = Math.max(getAlvirexModelValue("F01201") + getAlvirexModelValue("F00602") + getAlvirexModelValue("F01401")
				- getAlvirexModelValue("F01301") - getAlvirexModelValue("F00702") +
				getAlvirexModelValue("F01501"), 0.0);
		
		double pnPercentuale = getAlvirexModelValue("NoTracciato05") / getAlvirexModelValue("NoTracciato04");
		
		if((pn / getAlvirexModelValue("F00101")) > pnPercentuale)
		{
			double base1 = pn * getAlvirexModelValue("D01001") / 100;
			double base2 = pn * getAlvirexModelValue("D01101") / 100;
			double base3 = pn * getAlvirexModelValue("D01201") / 100;
			double base4 = pn * getAlvirexModelValue("D01301") / 100;
			double base5 = pn * getAlvirexModelValue("D01401") / 100;
			double base6 = pn * getAlvirexModelValue("D01501") / 100;
			double base7 = pn * getAlvirexModelValue("D01601") / 100;
			double base8 = pn * getAlvirexModelValue("D01701") / 100;
			double base9 = pn * getAlvirexModelValue("D01801") / 100;
			double base10 = pn * getAlvirexModelValue("D01901") / 100;
			double base11 = pn * getAlvirexModelValue("D02001") / 100;
			double base12 = pn * getAlvirexModelValue("D02101") / 100;
			double base13 = pn * getAlvirexModelValue("D02201") / 100;
			double base14 = pn * getAlvirexModelValue("D02301") / 100;
			double base15 = pn * getAlvirexModelValue("D02401") / 100;
			double base16 = pn * getAlvirexModelValue("D02501") / 100;
			double base17 = pn * getAlvirexModelValue("D02601") / 100;
			double base18 = pn * getAlvirexModelValue("D02701") / 100;
			double base19 = pn * getAlvirexModelValue("D02801") / 100;
			
			
			// Nineteen bases: eight are cut by fixed percentages, and eleven are added unchanged.
			double risultato = 
				Math.round(base1*(1+(-1.0)/100) + base2*(1+(-1.5)/100) + base3*(1+(-4.3)/100)
				+ base4*(1+(-1.3)/100) + base10*(1+(-1.0)/100) + base11*(1+(-2.1)/100)
				+ base12*(1+(-4.7)/100) + base17*(1+(-3.0)/100)
				+ (base5 + base6 + base7 + base8 + base9 + base13 + base14 + base15 + base16 + base18 + base19));
			
			this.setAlvirexModelValue("X99901", risultato);
		}
		else
		{
			this.isApplicabile = false;
		}
		
	}
	
	private void applicaRiduzioniTG40U()
	{
		double ricavi = 0;
		
		// Net stock change: closing amounts minus opening amounts, including the extra stock from
		// CalcoliUtili.
		double rIC = (getAlvirexModelValue("D08101") + CalcoliUtili.getRimanenzeUltraArt93(hashCampi) + getAlvirexModelValue("MD02501")) -
			     (getAlvirexModelValue("D08001") + CalcoliUtili.getEsistenzeUltraArt93(hashCampi) + getAlvirexModelValue("MD02401"));
		
		// Each Math.max term lets a notracciato amount remove at most that cost item, never
		// pushing it below zero.
		double cIC = CalcoliUtili.getCv(hashCampi) + getAlvirexModelValue("D08101") + getAlvirexModelValue("MD02501") - 
					 getAlvirexModelValue("D08001") - 
					 getAlvirexModelValue("MD02401")+
					 Math.max(0, CalcoliUtili.getServizi(hashCampi) +  
							 	 CalcoliUtili.getAmmortamentiMobStrum(hashCampi) - 
							 	 getAlvirexModelValue("notracciato03"))+
					 CalcoliUtili.getCostoGodBeniTer(hashCampi) - 
					 CalcoliUtili.getCostoGodBeniTerCanoni(hashCampi) +
					 Math.max(0, CalcoliUtili.getSpeseLavDip(hashCampi) - getAlvirexModelValue("notracciato01"))+
					 Math.max(0, CalcoliUtili.getIntOneriFin(hashCampi) - getAlvirexModelValue("notracciato02"));						 
		
		//Controllo se l'ammontare dei costi è diverso da 0, altrimenti il denominatore è nullo.
		if(cIC != 0.0)
		{
			if(rIC > cIC )
			{
				ricavi = 0.0;
			}
			else
			{
				// Example: rIC 200 and cIC 800 give 1 - 200/800 = 0.75. A non-positive rIC gives
				// 1.
				ricavi = 1-Math.max((rIC),0)/cIC;
			}
		}
		else
		{
			ricavi = 1;
		}
		// ricavi is exactly 1 when cIC is 0 or rIC is at most 0, and then the reduction is marked
		// not applicable. The value is still written.
		if(ricavi == 1)
		{
			this.isApplicabile = false;
		}
		// Written with String.valueOf rather than setAlvirexModelValue, whose long cast would
		// truncate a fraction such as 0.75 to 0.
		this.hashCampi.put("X99901", String.valueOf(ricavi));
	}
	
	private void applicaRiduzioniUG44U()
	{
		double x02 = this.getAlvirexModelValue("X00301");
		
		if(x02 == 0.0)
		{
			this.isApplicabile = false;
		}
		
		// X00301 is copied into X99901 even when it is 0.
		this.setAlvirexModelValue("X99901", x02);
	}
	
	private void applicaRiduzioniTG69U()
	{
		double ricavi = 0;
		
		// Same computation as TG40U, using D05601, D03101, D05501 and D03001 for the stock terms.
		double rIC = (getAlvirexModelValue("D05601") + CalcoliUtili.getRimanenzeUltraArt93(hashCampi) + getAlvirexModelValue("D03101")) -
			     (getAlvirexModelValue("D05501") + CalcoliUtili.getEsistenzeUltraArt93(hashCampi) + getAlvirexModelValue("D03001"));
		
		double cIC = CalcoliUtili.getCv(hashCampi) + getAlvirexModelValue("D05601") + getAlvirexModelValue("D03101") - 
					 getAlvirexModelValue("D05501") - 
					 getAlvirexModelValue("D03001")+
					 Math.max(0, CalcoliUtili.getServizi(hashCampi) +  
							 	 CalcoliUtili.getAmmortamentiMobStrum(hashCampi) - 
							 	 getAlvirexModelValue("notracciato03"))+
					 CalcoliUtili.getCostoGodBeniTer(hashCampi) - 
					 CalcoliUtili.getCostoGodBeniTerCanoni(hashCampi) +
					 Math.max(0, CalcoliUtili.getSpeseLavDip(hashCampi) - getAlvirexModelValue("notracciato01"))+
					 Math.max(0, CalcoliUtili.getIntOneriFin(hashCampi) - getAlvirexModelValue("notracciato02"));						 
		
		//Controllo se l'ammontare dei costi è diverso da 0, altrimenti il denominatore è nullo.
		if(cIC != 0.0)
		{
			if(rIC > cIC )
			{
				ricavi = 0.0;
			}
			else
			{
				ricavi = 1-Math.max((rIC),0)/cIC;
			}
		}
		else
		{
			ricavi = 1;
		}
		if(ricavi == 1)
		{
			this.isApplicabile = false;
		}
		this.hashCampi.put("X99901", String.valueOf(ricavi));
	}
	
	/**
	 * Applica gli specifici correttivi dei singoli studi per il compensoAdeguato/ricavoAtteso calcolato dal/dalla 
	 * congruita' che ha invocato il presente metodo. 
	 * @param in_esitoCongruita
	 */
	public void applicaRiduzioniPostCalcoloCongruita(Esito in_esitoCongruita)
	{

		if(codiceStudio.equalsIgnoreCase("UM04U"))
		{
			applicaRiduzionPostCalcoloCongruitaiUM04U(in_esitoCongruita);
		}

	}
	
	/** 
	 * Applica la riduzione in UM04U.
	 * @param in_esitoCongruita
	 */
	private void applicaRiduzionPostCalcoloCongruitaiUM04U(Esito in_esitoCongruita)
	{
		// D01001 : PERCENTUALE DI RIDUZIONE
		// X00401 : RICAVI SOGLIA
		// X00501 : REDDITO RIDOTTO O DIVERSO DA QUELLO ACCERTATO
		
		// Percentuale limitata al 20 %
		double riduzioneNeiLimitiDellaVerosimiglianza = CalcoliUtili.getRicaviArt85ab(this.hashCampi) / 100 * 
														Math.min(this.getAlvirexModelValue("D01001"), 20);
		
		double riduzioneFinale = Math.min(this.getAlvirexModelValue("X00401"), riduzioneNeiLimitiDellaVerosimiglianza);
		// r/0.8 - r equals a quarter of r. Continuing the example with X00401 at 50000, r stays
		// 20000, giving 5000; X00501 at 8000 leaves 5000.
		riduzioneFinale = Math.min(this.getAlvirexModelValue("X00501"), riduzioneFinale / 0.8 - riduzioneFinale);
		
		// A zero or negative reduction leaves the Esito untouched and marks the bundle not
		// applicable.
		if(riduzioneFinale > 0)
		{
			in_esitoCongruita.setRicavoAtteso(Math.round(in_esitoCongruita.getRicavoAtteso() - riduzioneFinale));
			in_esitoCongruita.setRicavoMinimo(Math.round(in_esitoCongruita.getRicavoMinimo() - riduzioneFinale));
		}
		else
		{
			this.isApplicabile = false;
		}
		
	}
	
	/**
	 * Ripristina nell'hashtable in ingresso i valori dei campi iniziali che sono stati modificati con
	 * la riduzione di questo bundle.
	 * 
	 * @param in_campi
	 */
	public void ripristina(Hashtable in_campi)
	{
		Enumeration e = null;
		String campo = null;
		
		// campiSalvati holds each field's value as of its latest read through
		// getAlvirexModelValue. Only keys already present in in_campi are written back.
		e = campiSalvati.keys();
		while(e.hasMoreElements())
		{
			campo = (String)e.nextElement();
			
			if(in_campi.containsKey(campo))
			{
				in_campi.put(campo, campiSalvati.get(campo));
			}
		}

		// X99901 and X99902 are written without being read, so the loop above skips them. For
		// TD20U and TD32U they are reset to 0 in the constructor's table, not in in_campi.
		if(codiceStudio.equalsIgnoreCase("td20u") || codiceStudio.equalsIgnoreCase("td32u"))
		{
			setAlvirexModelValue("X99901", 0.0);
			setAlvirexModelValue("X99902", 0.0);
		}	

	}
	
	/**
	 * Sets isApplicabile from the input fields before any reduction is computed. UM04U is included
	 * here so its flag and message are ready for the post-congruity step.
	 */
	private void valutaApplicabilita()
	{
		if(codiceStudio.equalsIgnoreCase("TD20U"))
		{
			valutaApplicabilitaTD20U();
		}
		else if(codiceStudio.equalsIgnoreCase("TD32U"))
		{
			valutaApplicabilitaTD32U();
		}
		else if(codiceStudio.equalsIgnoreCase("TD35U"))
		{
			valutaApplicabilitaTD35U();
		}
		else if(codiceStudio.equalsIgnoreCase("TD40U"))
		{
			valutaApplicabilitaTD40U();
		}
		else if(codiceStudio.equalsIgnoreCase("TD41U"))
		{
			valutaApplicabilitaTD41U();
		}
		else if(codiceStudio.equalsIgnoreCase("TG40U"))
		{
			valutaApplicabilitaTG40U();
		}
		else if(codiceStudio.equalsIgnoreCase("UG44U"))
		{
			valutaApplicabilitaUG44U();
		}
		else if(codiceStudio.equalsIgnoreCase("TG69U"))
		{
			valutaApplicabilitaTG69U();
		}
		else if(codiceStudio.equalsIgnoreCase("UM04U"))
		{
			valutaApplicabilitaUM04U();
		}
	}
	
	private void valutaApplicabilitaTD20U()
	{
		// The outputs are seeded with "0" so the table holds them even when no reduction is
		// applied.
		this.hashCampi.put("X99901", "0");
		this.hashCampi.put("X99902", "0");
		
		this.messaggioCodiciCampoRiduzioni = " (X03, X04)";
		
		if(getAlvirexModelValue("X00301") > 0.0 && CalcoliUtili.getRicaviArt85ab(hashCampi) > 0.0 && 
		   getAlvirexModelValue("D00501") > 0.0)	
		{
			this.isApplicabile = true;		
		}
		else
		{
			this.isApplicabile = false;
		}		
	}
	
	private void valutaApplicabilitaTD32U()
	{
		this.hashCampi.put("X99901", "0");
		this.hashCampi.put("X99902", "0");
		this.messaggioCodiciCampoRiduzioni = " (X03, X04)";

		if(getAlvirexModelValue("X00301") > 0.0 && CalcoliUtili.getRicaviArt85ab(hashCampi) > 0.0 && 
				   getAlvirexModelValue("D00601") > 0.0)	
				{
					this.isApplicabile = true;		
				}
				else
				{
					this.isApplicabile = false;
				}
	}
	
	private void valutaApplicabilitaTD35U()
	{
		this.messaggioCodiciCampoRiduzioni = " (X03, X04, X05)";

		// No outputs are seeded: TD35U overwrites an existing input field instead of X99901.
		if(getAlvirexModelValue("X00501") > 0.0 && CalcoliUtili.getStock(hashCampi) > 0.0)
		{
			this.isApplicabile = true;			
		}
		else
		{
			this.isApplicabile = false;
		}		
	}
	
	private void valutaApplicabilitaTD40U()
	{
		this.hashCampi.put("X99901", "0");
		// X99902 non ha senso in TD40U
		this.messaggioCodiciCampoRiduzioni = " (X03, X04)";
		
		if(getAlvirexModelValue("NoTracciato04") > 0.0 && CalcoliUtili.getRicaviArt85ab(hashCampi) > 0.0)
		{
			this.isApplicabile = true;			
		}
		else
		{
			this.isApplicabile = false;
		}		
	}
	
	private void valutaApplicabilitaTD41U()
	{
		this.hashCampi.put("X99901", "0");
		// X99902 non ha senso in TD41U
		this.messaggioCodiciCampoRiduzioni = " (X03, X04)";
		
		if(getAlvirexModelValue("NoTracciato04") > 0.0 && CalcoliUtili.getRicaviArt85ab(hashCampi) > 0.0)
		{
			this.isApplicabile = true;			
		}
		else
		{
			this.isApplicabile = false;
		}		
	}	
	
	private void valutaApplicabilitaTG40U()
	{
		// Seeded with "-1", a value the reduction method never produces, since it writes a value
		// between 0 and 1.
		this.hashCampi.put("X99901", "-1");
		
		this.messaggioCodiciCampoRiduzioni = " (X03, X04, X05)";
		
		// Any one of the three notracciato amounts above zero is enough to make the reduction
		// applicable.
		if(getAlvirexModelValue("notracciato01") > 0.0 || 
		   getAlvirexModelValue("notracciato02") > 0.0 || 
		   getAlvirexModelValue("notracciato03") > 0.0)
		{
			this.isApplicabile = true;
		}
		else
		{
			this.isApplicabile = false;
		}
	}
	
	private void valutaApplicabilitaUG44U()
	{
		this.hashCampi.put("X99901", "0");
		
		this.messaggioCodiciCampoRiduzioni = " (X03)";
		
		if(getAlvirexModelValue("X00301") > 0.0)
		{
			this.isApplicabile = true;
		}
		else
		{
			this.isApplicabile = false;
		}
	}
	
	private void valutaApplicabilitaTG69U()
	{
		this.hashCampi.put("X99901", "-1");
		
		this.messaggioCodiciCampoRiduzioni = " (X03, X04, X05)";
		
		if(getAlvirexModelValue("notracciato01") > 0.0 || 
		   getAlvirexModelValue("notracciato02") > 0.0 || 
		   getAlvirexModelValue("notracciato03") > 0.0)
		{
			this.isApplicabile = true;
		}
		else
		{
			this.isApplicabile = false;
		}
	}
	
	private void valutaApplicabilitaUM04U()
	{
		this.messaggioCodiciCampoRiduzioni = " (X03, X04)";
		
		// Either threshold field being positive enables the reduction; both are then used as caps
		// in the post-congruity step.
		if(getAlvirexModelValue("X00401") > 0 || 
		   getAlvirexModelValue("X00501") > 0)
		{
			this.isApplicabile = true;
		}
		else
		{
			this.isApplicabile = false;
		}
	}
	
	/**
	 * A field missing from the table makes Hashtable.put throw NullPointerException. A non-numeric
	 * value makes parseDouble throw NumberFormatException.
	 */
	public double getAlvirexModelValue(String in_campo)
	{
		String valore = (String)hashCampi.get(in_campo);
		
		// Salvo il valore iniziale del campo prima che la riduzione possa modificarlo
		campiSalvati.put(in_campo, valore);
		
		return Double.parseDouble(valore);
	}
	
	private void setAlvirexModelValue(String in_campo, double in_valore)
	{
		// The long cast truncates toward zero, so 1234.9 is stored as "1234". Callers round first
		// where they need rounding.
		hashCampi.put(in_campo, String.valueOf((long)in_valore));
	}
	
	public boolean isApplicabile()
	{
		return this.isApplicabile;
	}
	
	/**
	 * Lets the caller override the flag set by the checks and reductions.
	 */
	public void setIsApplicabile(boolean in_isApplicabile)
	{
		this.isApplicabile = in_isApplicabile;
	}

	/**
	 * Returns null for study codes with no applicability check.
	 */
	public String getCodiciCampoRiduzioni()
	{
		return this.messaggioCodiciCampoRiduzioni;
	}
}
