/*
 * Computes the daily value-added index. On construction it builds a key from the study code plus
 * the declaration model and looks up a formula method name. It then invokes that method by
 * reflection, and the method stores the value and its status flags in fields inherited from
 * Indice. Only the TK28U pairings are registered, and both map to formula1.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class ValGio extends Indice 
{
	// Tabella coppie <Codice Studio + Modello (740/750) ; corrispondente funzione calcolo>
	private Hashtable tabellaFormule = new Hashtable();
	
	
	/**
	 * Costruttore.
	 * @param in_calcolo
	 */
	public ValGio(Calcolo in_calcolo)
	{
		super(in_calcolo);
		
		// The table must be filled before the lookup below. A key with no entry gives a null
		// method name, and the exception that follows is only logged.
		caricaTabellaFormule();

		try
		{
			// getClass().toString() yields "class calcolo.ValGio", so substring(6) drops the
			// "class " prefix. getDeclaredMethod also finds the private formula methods.
			Class.forName(this.getClass().toString().substring(6)).
				getDeclaredMethod((String)tabellaFormule.get(in_calcolo.getCodiceStudio() + modelloDichiarazione)).
				invoke(this);
		}
		catch(Exception e)
		{
			MetodiUtili.logEccezioni(e);
		}
	}
	
	/**
	 * Popola la tabella tabellaFormule.
	 */
	private void caricaTabellaFormule()
	{
		tabellaFormule.put("TK28U" + _740, "formula1");
		tabellaFormule.put("TK28U" + _750, "formula1");
	}
	
	/**
	 * TK28U
	 * @throws Exception
	 */
	private void formula1() throws Exception
	{		
		try 
		{
			// Clamped at zero, so a negative sum never increases categorieACDEF below.
			double categoriaB = Math.max(0, CalcoliUtili.getCvProd(calcolo.getPosizione()) + 
					     CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione())- 
						 CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione()));
			
			double categorieACDEF = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) + 
					  (CalcoliUtili.getRicaviAggi(calcolo.getPosizione()) - 
					  CalcoliUtili.getCvAggi(calcolo.getPosizione())) - categoriaB -
					  CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) -
					  CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()) -
					  CalcoliUtili.getCostoGodBeniTer(calcolo.getPosizione()) -
					  CalcoliUtili.getOneriDiversi(calcolo.getPosizione()) -
					  CalcoliUtili.getComponentiNegativeNettoUtili(calcolo.getPosizione());
			
			// A zero day count skips the division and yields 0 with calcolabile and coerente set
			// to 1. For example, 30000 over 300 days gives 100.
			double numeroGiorni = getDoubleValue("D06101");

			if(numeroGiorni == 0.0)
			{
				this.valoreCalcolato = 0.0;
				this.calcolabile = 1;
				this.coerente = 1;
			}
			else
			{
				this.valoreCalcolato = categorieACDEF / numeroGiorni;
			}
			
			// Controllo se il valore calcolato rientra nel range di normalità (solo per i calcolabili)
			if(Double.isNaN(this.valoreCalcolato) || Double.isInfinite(this.valoreCalcolato))
			{
				throw new ArithmeticException();
			}
			
			if(this.valoreCalcolato < 0.0)
			{
				this.segno = 1;
			}
							
			// The flag is set, but the out-of-range value itself is kept.
			if(this.valoreCalcolato < this.min || this.valoreCalcolato > this.max)
			{
				this.coerente = 1;																						
			}

		}
		catch (ArithmeticException e)
		{
			this.valoreCalcolato = 0.0;
			this.calcolabile = 1;
			this.coerente = 1;
		}
					
	}	
	
	/**
	 * Restituisce la descrizione dell'indice.
	 * 
	 * @return String
	 */
	@Override
	public String getDescrizione()
	{
		return "Valore aggiunto giornaliero";
	}
}
