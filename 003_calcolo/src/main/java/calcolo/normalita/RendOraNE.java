/*
 * Computes, from the input fields in hashcampi, a ratio of valAgg to annual hours, a 0/1 coherence
 * flag, and a revenue increment or an extra-hours figure, mostly as pairs of _740 and _750
 * variants. In each _750 variant the declared hours are divided by one more field, and in CO and
 * MR that field also scales the hour cap. valorizzaProprieta must run first: it loads valAgg and
 * RIC_TEO, copies massimoSogliaVentile into sogliaRiferimento and seeds "OreAnnue_MaggOre" with
 * "0.0". CA06-CA08 overwrite that key and MR06-MR08 add to it. Results go into inherited fields
 * such as valoreCalcolato, coerente, valoreNormale, maggiorRicavo and numOre, and into the
 * hashcampi keys "OreAnnue_MaggOre" and "RendOraNE_MaggioriOre".
 */
package calcolo.normalita;

import calcolo.NumeroAddetti;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

/**
 * Subclass of IndiceNormalitaNE that adds no state beyond the four fields below. Its formula
 * methods read hashcampi and the inherited thresholds, and write their results back into inherited
 * fields and into hashcampi.
 */
public class RendOraNE extends IndiceNormalitaNE
{
	/**
	 * Numerator of every CA ratio and of the normal-hours bound in CO and MR01-MR05. It stays 0 if
	 * valorizzaProprieta has not run or failed at its first step. In that case the CA ratios come
	 * out as 0 for a positive denominator, and as NaN, which throws, for a zero one.
	 */
	double valAgg = 0;
	/**
	 * Read from the "RicavoStimatoCongruita" field; MR01-MR05 subtract it from the value returned
	 * by ricalcolaConIncrementoRegressione to get maggiorRicavo.
	 */
	double RIC_TEO = 0;
	/**
	 * Copied from the inherited coeffMR in valorizzaProprieta.
	 */
	double COEFF_COSTI = 0;
	/**
	 * Written only by MR06-MR08 as the capped theoretical hours, rounded to two decimals, and
	 * returned by getOreAnnueValoreNormale. It keeps the Java default of 0 until one of them runs.
	 */
	double ORE_ANNUE_TEO;
	
	/**
	 * Passes every argument unchanged to the IndiceNormalitaNE constructor; the four fields above
	 * keep their initial values until valorizzaProprieta assigns them.
	 */
	public RendOraNE(String p_id_indicatore,
			  String p_desc_indicatore,
              Hashtable<String, String> p_hashcampi,
              double p_contributo_ind,
              MaggiorRicavo p_maggiorRicavo,
              String p_valore_riferimento,
              String p_nome_variabile,
              String p_lista_baseannui,
              double p_soglia_ind,
              double p_indsintesi,
              double p_indSintesiCongruo,
              double p_coeff,
              double p_normalizzatore,
              int p_num_dec)
	{
		super(p_id_indicatore, p_desc_indicatore, p_hashcampi, 
			  p_contributo_ind, p_maggiorRicavo,  
			  p_valore_riferimento, p_nome_variabile, p_lista_baseannui, 
			  p_soglia_ind, p_indsintesi, p_indSintesiCongruo, p_coeff, p_normalizzatore, p_num_dec);
		
	}

	
	/**
	 * Prepares the shared state that the formula methods read. Any exception is logged through
	 * MetodiUtili.logEccezioni and swallowed, so the steps after the failing one are skipped
	 * silently. For example, if reading the value added throws, "OreAnnue_MaggOre" is never
	 * seeded. A later MR06-MR08 call then passes null to Double.parseDouble and fails with a
	 * NullPointerException.
	 */
	@Override
	public void valorizzaProprieta() 
	{
	    try
	    {
	        // Taken from getValoreAggiuntoQuadroG over the whole field table, not from a single
	        // named field.
	        valAgg = CalcoliUtili.getValoreAggiuntoQuadroG(hashcampi);
	        RIC_TEO = CalcoliUtili.getDoubleValue("RicavoStimatoCongruita",hashcampi);
	        // All CO methods and MR01-MR05 divide valAgg by this. With a zero threshold and a
	        // positive valAgg the quotient is infinite, so Math.min in those methods picks the
	        // 1800-based cap.
	        sogliaRiferimento = massimoSogliaVentile;
	        COEFF_COSTI = coeffMR;
	        
            // Seeds the key with "0.0" so that MR06-MR08 can parse and add to it even when no
            // CA06-CA08 formula has stored annual hours first.
            hashcampi.put("OreAnnue_MaggOre", "0.0");
	    }
	    catch (Exception ex)
	    {
	        MetodiUtili.logEccezioni(ex);
	    }
	}
    
	/**
	 * Computes valAgg divided by the sum of FORMULA_21 headcount hours and declared hours. For
	 * example, a FORMULA_21 result of 0.5 gives 900.00, and MD06601 = 40 with MD06701 = 30 gives
	 * 1200.00. valAgg = 63000 then yields 63000 / 2100 = 30.00.
	 */
	protected void formulaCA01_740() throws Exception 
	{
		// Obtained again on every call with the argument 1.0; no instance is kept between formula
		// calls.
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		// Each hour figure is scaled by 100, rounded with roundSas8 at 0 decimals and divided by
		// 100, which keeps two decimals. The headcount is multiplied by 40 * 45 = 1800, the same
		// figure used as the cap in CO and MR.
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_21,hashcampi),
		        ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
				ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("MD06601",hashcampi) 
					* CalcoliUtili.getDoubleValue("MD06701",hashcampi) * 100, 0)/100,
				ORE_EFF = ORE_EFF_VARIABILI;

		// Runs before the NaN check, so numOre is updated even when the method goes on to throw.
		setNOre(ORE_EFF);
		
		// A zero sum of the two hour figures makes this NaN when valAgg is 0, and infinite
		// otherwise; both cases reach the throw below.
		valoreCalcolato = valAgg / (ORE_MAX_ANNUE_ADD_CORRETTO + ORE_EFF);
        
        // The exception is not caught here and propagates to the caller through the throws clause,
        // leaving valoreCalcolato holding the unrounded NaN or infinite value.
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        {
        	throw new ArithmeticException();
        }
        
        // Keeps two decimals by the same scale, round and divide pattern used for the hours.
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato*100,0)/100;
	}
	
	/**
	 * Same as formulaCA01_740, except that the declared hours MD06601 * MD06701 are divided by
	 * A00901 before rounding. A00901 is used as read, with no substitute for zero.
	 */
	protected void formulaCA01_750() throws Exception 
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_21,hashcampi),
		        ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
				ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("MD06601",hashcampi) 
						* CalcoliUtili.getDoubleValue("MD06701",hashcampi) / CalcoliUtili.getDoubleValue("A00901",hashcampi) * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI;
		
		setNOre(ORE_EFF);
		
		valoreCalcolato = valAgg / (ORE_MAX_ANNUE_ADD_CORRETTO +  ORE_EFF);
        
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        {
        	throw new ArithmeticException();
        }
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato*100,0)/100;
	}
	
	/**
	 * Same ratio as formulaCA01_740, but the declared hours are OreLavSett * SettLav.
	 */
	protected void formulaCA02_740() throws Exception 
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_21,hashcampi),
        		ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
        		ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("OreLavSett",hashcampi) 
								  * CalcoliUtili.getDoubleValue("SettLav",hashcampi) * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI;

		setNOre(ORE_EFF);
		
		valoreCalcolato = valAgg / (ORE_MAX_ANNUE_ADD_CORRETTO + ORE_EFF);
        
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        {
        	throw new ArithmeticException();
        }
        
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato*100,0)/100;
	}

	/**
	 * Variant of formulaCA02_740 in which OreLavSett * SettLav is divided by A00901 before the
	 * two-decimal rounding.
	 */
	protected void formulaCA02_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_21,hashcampi),
		        ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100, 
		        ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("OreLavSett",hashcampi) 
					  * CalcoliUtili.getDoubleValue("SettLav",hashcampi) / CalcoliUtili.getDoubleValue("A00901",hashcampi) * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI;

		setNOre(ORE_EFF);
		
		valoreCalcolato = valAgg / (ORE_MAX_ANNUE_ADD_CORRETTO +  ORE_EFF);
        
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        {
        	throw new ArithmeticException();
        }
        
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato*100,0)/100;
	}

	/**
	 * Same ratio shape, with headcount hours from FORMULA_22 and declared hours from MD04901 *
	 * MD05001.
	 */
	protected void formulaCA03_740() throws Exception 
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_22,hashcampi),
		        ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
				ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("MD04901",hashcampi) 
								  * CalcoliUtili.getDoubleValue("MD05001",hashcampi) * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI;

		setNOre(ORE_EFF);
		
		valoreCalcolato = valAgg / (ORE_MAX_ANNUE_ADD_CORRETTO + ORE_EFF);
        
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        {
        	throw new ArithmeticException();
        }
        
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato*100,0)/100;
	}

	/**
	 * Variant of formulaCA03_740 dividing the declared hours by A00801.
	 */
	protected void formulaCA03_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_22,hashcampi),
				ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100, 
		        ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("MD04901",hashcampi) 
        	                  * CalcoliUtili.getDoubleValue("MD05001",hashcampi) / CalcoliUtili.getDoubleValue("A00801",hashcampi) * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI;

		setNOre(ORE_EFF);
		
		valoreCalcolato = valAgg / ( ORE_MAX_ANNUE_ADD_CORRETTO + ORE_EFF);
        
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        {
        	throw new ArithmeticException();
        }
        
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato*100,0)/100;
	}
		
	/**
	 * Same ratio shape, using FORMULA_15 for the headcount and OreLavSett * SettLav for the
	 * declared hours.
	 */
	protected void formulaCA04_740() throws Exception 
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_15,hashcampi),
        		ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
                ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("OreLavSett",hashcampi) 
									* CalcoliUtili.getDoubleValue("SettLav",hashcampi) * 100,0)/100,
                ORE_EFF = ORE_EFF_VARIABILI;
		
		setNOre(ORE_EFF);
		
		valoreCalcolato = valAgg / (ORE_MAX_ANNUE_ADD_CORRETTO + ORE_EFF);
        
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        {
        	throw new ArithmeticException();
        }
        
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato*100,0)/100;
	}
	
	/**
	 * Variant of formulaCA04_740 dividing the declared hours by A00501.
	 */
	protected void formulaCA04_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_15,hashcampi),
				ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100, 
		        ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("OreLavSett",hashcampi) 
        	                  * CalcoliUtili.getDoubleValue("SettLav",hashcampi) / CalcoliUtili.getDoubleValue("A00501",hashcampi) * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI;

		setNOre(ORE_EFF);

		valoreCalcolato = valAgg / (ORE_MAX_ANNUE_ADD_CORRETTO + ORE_EFF);
        
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        {
        	throw new ArithmeticException();
        }
        
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato*100,0)/100;
	}
	
	/**
	 * Same ratio shape, using FORMULA_64 for the headcount and D08701 * D08801 for the declared
	 * hours.
	 */
	protected void formulaCA05_740() throws Exception 
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_64,hashcampi),
		        ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
				ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D08701",hashcampi) 
									* CalcoliUtili.getDoubleValue("D08801",hashcampi) * 100,0)/100,
                ORE_EFF = ORE_EFF_VARIABILI;
		
		setNOre(ORE_EFF);
		
		valoreCalcolato = valAgg / (ORE_MAX_ANNUE_ADD_CORRETTO + ORE_EFF);
        
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        {
        	throw new ArithmeticException();
        }
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato*100,0)/100;
	}

	/**
	 * Variant of formulaCA05_740 dividing the declared hours by A00601.
	 */
	protected void formulaCA05_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_64,hashcampi),
        		ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100, 
                ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D08701",hashcampi) 
        	                  * CalcoliUtili.getDoubleValue("D08801",hashcampi) / CalcoliUtili.getDoubleValue("A00601",hashcampi) * 100,0)/100,
                ORE_EFF = ORE_EFF_VARIABILI;
		
		setNOre(ORE_EFF);
		
		valoreCalcolato = valAgg / (ORE_MAX_ANNUE_ADD_CORRETTO + ORE_EFF);
        
        if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
        {
        	throw new ArithmeticException();
        }
        valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato*100,0)/100;
	}

	
	/**
	 * Differs from CA01-CA05: it also sets valoreDich, keeps the annual hours in ORE_ANNUE and
	 * stores them in hashcampi. For example, a FORMULA_15 result of 1 gives 1800.00, and D05801 =
	 * 20 with D05901 = 10 gives 200.00. ORE_ANNUE is then 2000.00, valAgg = 50000 gives 25.00, and
	 * the key becomes "2000.0".
	 */
	protected void formulaCA06_740() throws Exception {
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		// Rounds with two decimals passed directly to roundSas8, rather than the scale by 100
		// pattern, and rounds the sum ORE_ANNUE again.
		double ORE_MAX_ANNUE =  CalcoliUtili.roundSas8( addetti.calcola(addetti.FORMULA_15,hashcampi) * 40 * 45,2),
			   ORE_LAVORATE = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D05801",hashcampi) 
							* CalcoliUtili.getDoubleValue("D05901",hashcampi),2),
			   ORE_EFF = ORE_LAVORATE,
			   ORE_ANNUE = CalcoliUtili.roundSas8(ORE_MAX_ANNUE+ORE_EFF,2);

		setNOre(ORE_EFF);
		
		// Exposes the declared hours as the value compared by the superclass; only CA06-CA08 set
		// valoreDich.
		valoreDich = ORE_EFF;
		
		// A zero ORE_ANNUE yields NaN or infinity and the throw below, so the hashcampi key keeps
		// its previous value.
		valoreCalcolato = valAgg / ORE_ANNUE;
	   
		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
		{
			throw new ArithmeticException();
		}
        
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato,2);
		// Written only after the finiteness check passes. Double.toString gives forms such as
		// "2000.0", which MR06-MR08 read back with Double.parseDouble.
		hashcampi.put("OreAnnue_MaggOre",Double.toString(ORE_ANNUE));
	}

	/**
	 * Variant of formulaCA06_740 in which D05801 * D05901 is divided by A00501. With A00501 = 4,
	 * the 200 declared hours in the example become 50.00, and ORE_ANNUE becomes 1850.00.
	 */
	protected void formulaCA06_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		// un valore nullo di A00501 viene trattato come 1 per evitare la divisione per zero
		double ORE_MAX_ANNUE_ADD = CalcoliUtili.roundSas8( addetti.calcola(addetti.FORMULA_15,hashcampi) * 40 * 45,2), 
			   denominatore = CalcoliUtili.getDoubleValue("A00501",hashcampi) == 0 ? 
					   1 : CalcoliUtili.getDoubleValue("A00501",hashcampi),
			   ORE_LAVORATE = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D05801",hashcampi) 
			                 * CalcoliUtili.getDoubleValue("D05901",hashcampi) / denominatore,2),
			   ORE_EFF = ORE_LAVORATE,
			   ORE_ANNUE = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD+ORE_EFF,2);
		
		setNOre(ORE_EFF);
		
		valoreDich = ORE_EFF;

		valoreCalcolato = valAgg / ORE_ANNUE;
	   
		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
		{
			throw new ArithmeticException();
		}
        
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato,2);
		hashcampi.put("OreAnnue_MaggOre",Double.toString(ORE_ANNUE));
	}

	/**
	 * Same computation as formulaCA06_740, with declared hours from D05501 * D05601; it also
	 * overwrites "OreAnnue_MaggOre".
	 */
	protected void formulaCA07_740() throws Exception {
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double ORE_MAX_ANNUE_ADD = CalcoliUtili.roundSas8(addetti.calcola(addetti.FORMULA_15,hashcampi) * 40 * 45,2),
			   ORE_LAVORATE = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D05501",hashcampi) 
					        * CalcoliUtili.getDoubleValue("D05601",hashcampi),2),
			   ORE_PARA = ORE_LAVORATE,
		       ORE_ANNUE = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD+ORE_PARA,2);

		setNOre(ORE_PARA);

		valoreDich = ORE_PARA;

		valoreCalcolato = valAgg / ORE_ANNUE;
	   
		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
		{
			throw new ArithmeticException();
		}
        
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato,2);
		hashcampi.put("OreAnnue_MaggOre",Double.toString(ORE_ANNUE));
	}

	/**
	 * Variant of formulaCA07_740 with the declared hours divided by A00501, which is replaced by 1
	 * when it reads as zero.
	 */
	protected void formulaCA07_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double ORE_MAX_ANNUE_ADD = CalcoliUtili.roundSas8(addetti.calcola(addetti.FORMULA_15,hashcampi) * 40 * 45,2),
			   denominatore = CalcoliUtili.getDoubleValue("A00501",hashcampi) == 0 ? 1 : CalcoliUtili.getDoubleValue("A00501",hashcampi),
			   ORE_LAVORATE = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D05501",hashcampi) 
					        * CalcoliUtili.getDoubleValue("D05601",hashcampi) / denominatore,2),
			   ORE_PARA = ORE_LAVORATE,
		       ORE_ANNUE = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD+ORE_PARA,2);

		setNOre(ORE_PARA);

		valoreDich = ORE_PARA;
		
		valoreCalcolato = valAgg / ORE_ANNUE;
		   
		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
		{
			throw new ArithmeticException();
		}
		    
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato,2);
		hashcampi.put("OreAnnue_MaggOre",Double.toString(ORE_ANNUE));		
	}

	/**
	 * Same computation as formulaCA06_740, with declared hours from D04301 * D04401; it also
	 * overwrites "OreAnnue_MaggOre".
	 */
	protected void formulaCA08_740() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double ORE_MAX_ANNUE_ADD = CalcoliUtili.roundSas8(addetti.calcola(addetti.FORMULA_15,hashcampi) * 40 * 45,2),
		       ORE_LAVORATE = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D04301",hashcampi) 
					        * CalcoliUtili.getDoubleValue("D04401",hashcampi),2),
			   ORE_PARA = ORE_LAVORATE,
		       ORE_ANNUE = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD+ORE_PARA,2);

		setNOre(ORE_PARA);

		valoreDich = ORE_PARA;

		valoreCalcolato = valAgg / ORE_ANNUE;
	   
		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
		{
			throw new ArithmeticException();
		}
        
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato,2);
		hashcampi.put("OreAnnue_MaggOre",Double.toString(ORE_ANNUE));
	}

	/**
	 * Variant of formulaCA08_740 with the declared hours divided by A00501, which is replaced by 1
	 * when it reads as zero.
	 */
	protected void formulaCA08_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double ORE_MAX_ANNUE_ADD =  CalcoliUtili.roundSas8(addetti.calcola(addetti.FORMULA_15,hashcampi) * 40 * 45,2),
			   denominatore = CalcoliUtili.getDoubleValue("A00501",hashcampi) == 0 ? 1 : CalcoliUtili.getDoubleValue("A00501",hashcampi),
			   ORE_LAVORATE = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D04301",hashcampi) 
			                * CalcoliUtili.getDoubleValue("D04401",hashcampi) / denominatore,2),
			   ORE_PARA = ORE_LAVORATE,
		       ORE_ANNUE = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD+ORE_PARA,2);
		
		setNOre(ORE_PARA);
		
		valoreDich = ORE_PARA;

		valoreCalcolato = valAgg / ORE_ANNUE;
		   
		if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
		{
			throw new ArithmeticException();
		}
		    
		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato,2);
		hashcampi.put("OreAnnue_MaggOre",Double.toString(ORE_ANNUE));	
	}
	
	/**
	 * Sets coerente to 1 when the normal-hours bound exceeds the declared hours. The bound is the
	 * lower of valAgg / sogliaRiferimento minus the headcount hours, and 1800 * pondMesi. For
	 * example, valAgg = 60000, sogliaRiferimento = 20 and headcount hours of 900 give 2100. With
	 * pondMesi = 1 the bound is 1800, so declared hours of 1200 give 1.
	 */
	protected void formulaCO01_740() throws Exception 
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_21,hashcampi),
		        ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
				ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("MD06601",hashcampi) 
					* CalcoliUtili.getDoubleValue("MD06701",hashcampi) * 100, 0)/100,
                ORE_EFF = ORE_EFF_VARIABILI;

		setNOre(ORE_EFF);
		
		// The comparison is strict, so equal values give 0. A NaN bound, for example from 0 / 0,
		// compares false and also gives 0 instead of throwing.
		if (  Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * pondMesi) > ORE_EFF )
		{
			coerente = 1;
		}
		else
		{
			coerente = 0;
		}
	}
	
	/**
	 * Variant of formulaCO01_740 dividing the declared hours by A00901 and multiplying the 1800
	 * cap by the same A00901.
	 */
	protected void formulaCO01_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_21,hashcampi),
		        ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
		        denominatore = CalcoliUtili.getDoubleValue("A00901",hashcampi),
				ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("MD06601",hashcampi) 
								  * CalcoliUtili.getDoubleValue("MD06701",hashcampi) / denominatore * 100, 0)/100,
				ORE_EFF = ORE_EFF_VARIABILI;
		
		setNOre(ORE_EFF);
		
		// With A00901 = 2 and pondMesi = 1 the cap becomes 3600, so the valAgg-based term decides
		// more often.
		if (Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * denominatore * pondMesi) > ORE_EFF)
		{
			coerente = 1;
		}
		else
		{
			coerente = 0;
		}
	}

	/**
	 * Same test as formulaCO01_740 on OreLavSett * SettLav, but the cap is a flat 1800 not
	 * multiplied by pondMesi.
	 */
	protected void formulaCO02_740() throws Exception 
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_21,hashcampi),
		        ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
			    ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("OreLavSett",hashcampi) 
					  	              * CalcoliUtili.getDoubleValue("SettLav",hashcampi) * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI;

		setNOre(ORE_EFF);
		
		if (  Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800) > ORE_EFF )
		{
			coerente = 1;
		}
		else
		{
			coerente = 0;
		}
	}

	/**
	 * Divides OreLavSett * SettLav by A00901 and uses 1800 * A00901 as cap, again without
	 * pondMesi.
	 */
	protected void formulaCO02_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_21,hashcampi),
		        ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
		        denominatore = CalcoliUtili.getDoubleValue("A00901",hashcampi),
			    ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("OreLavSett",hashcampi) 
					  	                * CalcoliUtili.getDoubleValue("SettLav",hashcampi) / denominatore * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI;
		
		setNOre(ORE_EFF);
		
		if (  Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * denominatore) > ORE_EFF )
		{
			coerente = 1;
		}
		else
		{
			coerente = 0;
		}
	}
	
	/**
	 * Same test as formulaCO01_740, using FORMULA_22 and MD04901 * MD05001, with the cap 1800 *
	 * pondMesi.
	 */
	protected void formulaCO03_740() throws Exception 
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_22,hashcampi),
		        ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
				ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("MD04901",hashcampi)
								    * CalcoliUtili.getDoubleValue("MD05001",hashcampi) * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI;
		
		setNOre(ORE_EFF);
		
		if (  Math.min( valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * pondMesi) > ORE_EFF )
		{
			coerente = 1;
		}
		else
		{
			coerente = 0;
		}
	}
	
	/**
	 * Variant of formulaCO03_740 dividing the declared hours by A00801 and scaling the cap by
	 * A00801.
	 */
	protected void formulaCO03_750() throws Exception 
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_22,hashcampi),
		        ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
		        denominatore = CalcoliUtili.getDoubleValue("A00801",hashcampi), 
				ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("MD04901",hashcampi)
								    * CalcoliUtili.getDoubleValue("MD05001",hashcampi) / denominatore * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI;
		
		setNOre(ORE_EFF);
		
		if (  Math.min( valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * denominatore * pondMesi) > ORE_EFF )
		{
			coerente = 1;
		}
		else
		{
			coerente = 0;
		}
	}

	
	/**
	 * Same test as formulaCO01_740, using FORMULA_15 and OreLavSett * SettLav, with the cap 1800 *
	 * pondMesi.
	 */
	protected void formulaCO04_740() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_15,hashcampi),
		        ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
				ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("OreLavSett",hashcampi) 
						* CalcoliUtili.getDoubleValue("SettLav",hashcampi) * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI;
		
		setNOre(ORE_EFF);
		
		if (  Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * pondMesi) > ORE_EFF )
		{
			coerente = 1;
		}
		else
		{
			coerente = 0;
		}
	}
	
	/**
	 * Variant of formulaCO04_740 dividing the declared hours by A00501 and scaling the cap by it;
	 * a zero A00501 is not replaced by 1 here.
	 */
	protected void formulaCO04_750() throws Exception 
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_15,hashcampi),
		        ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
		        denominatore = CalcoliUtili.getDoubleValue("A00501",hashcampi),
				ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("OreLavSett",hashcampi) 
									* CalcoliUtili.getDoubleValue("SettLav",hashcampi) / denominatore * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI;
		
		setNOre(ORE_EFF);
		
		if (  Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * denominatore * pondMesi) > ORE_EFF )
		{
			coerente = 1;
		}
		else
		{
			coerente = 0;
		}
	}

	/**
	 * Same test as formulaCO01_740, using FORMULA_64 and D08701 * D08801.
	 */
	protected void formulaCO05_740() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_64,hashcampi),
		        ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
				ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D08701",hashcampi) 
									* CalcoliUtili.getDoubleValue("D08801",hashcampi) * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI;
		
		setNOre(ORE_EFF);
		
		if (  Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * pondMesi) > ORE_EFF )
		{
			coerente = 1;
		}
		else
		{
			coerente = 0;
		}
	}

	/**
	 * Variant of formulaCO05_740 dividing the declared hours by A00601 and scaling the cap by
	 * A00601.
	 */
	protected void formulaCO05_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_64,hashcampi),
		        ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
		        denominatore = CalcoliUtili.getDoubleValue("A00601",hashcampi),
				ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D08701",hashcampi) 
									* CalcoliUtili.getDoubleValue("D08801",hashcampi) / denominatore * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI;
		
		setNOre(ORE_EFF);
		
		if (  Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * denominatore * pondMesi) > ORE_EFF )
		{
			coerente = 1;
		}
		else
		{
			coerente = 0;
		}
	}

	
	/**
	 * Sets coerente to 1 only when the current valoreCalcolato is strictly above
	 * massimoSogliaVentile. It computes nothing itself, so it depends on a CA formula having set
	 * valoreCalcolato earlier on the same object; otherwise it compares whatever value the field
	 * already holds.
	 */
	protected void formulaCO06_740()
	{
		if (valoreCalcolato > massimoSogliaVentile)
		{
			coerente = 1;
		}
		else
		{
			coerente = 0;
		}
	}

	/**
	 * Stores the same bound as formulaCO01_740, rounded to two decimals, as valoreNormale. It then
	 * passes the gap ORE_NORM - ORE_EFF to ricalcolaConIncrementoRegressione under "MaggiorTempo",
	 * subtracts RIC_TEO and rounds to 0 decimals. The gap can be negative when declared hours
	 * exceed the bound.
	 */
	protected void formulaMR01_740() throws Exception 
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_21,hashcampi),
				ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
				ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("MD06601",hashcampi) 
									* CalcoliUtili.getDoubleValue("MD06701",hashcampi) * 100, 0)/100,
				ORE_EFF = ORE_EFF_VARIABILI,
		        ORE_NORM = CalcoliUtili.roundSas8(Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * pondMesi), 2);

		valoreNormale = ORE_NORM;
	   
		// Math.max floors the result at 0, so a recomputed value below RIC_TEO gives maggiorRicavo
		// = 0.
		maggiorRicavo = Math.max(CalcoliUtili.roundSas8(ricalcolaConIncrementoRegressione("MaggiorTempo", ORE_NORM - ORE_EFF) - RIC_TEO, 0),0);
	}

	/**
	 * Variant of formulaMR01_740 dividing the declared hours by A00901 and scaling the 1800 *
	 * pondMesi cap by A00901; it keeps the floor at 0.
	 */
	protected void formulaMR01_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
	    double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_21,hashcampi),
				ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
				denominatore = CalcoliUtili.getDoubleValue("A00901",hashcampi),
				ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("MD06601",hashcampi) 
									* CalcoliUtili.getDoubleValue("MD06701",hashcampi) / denominatore * 100, 0)/100,
				ORE_EFF = ORE_EFF_VARIABILI,
		        ORE_NORM = CalcoliUtili.roundSas8(Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * denominatore * pondMesi), 2); 

		valoreNormale = ORE_NORM;
	   
		maggiorRicavo = Math.max(CalcoliUtili.roundSas8(ricalcolaConIncrementoRegressione("MaggiorTempo", ORE_NORM - ORE_EFF) - RIC_TEO, 0),0);
	}

	/**
	 * Same bound as formulaCO02_740 with the flat 1800 cap. Unlike the MR01 pair, there is no
	 * Math.max, so maggiorRicavo is negative when the recomputed value is below RIC_TEO.
	 */
	protected void formulaMR02_740() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_21,hashcampi),
				ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
				ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("OreLavSett",hashcampi) 
									* CalcoliUtili.getDoubleValue("SettLav",hashcampi) * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI,
				ORE_NORM = CalcoliUtili.roundSas8(Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800), 2);

		valoreNormale = ORE_NORM;
		maggiorRicavo = CalcoliUtili.roundSas8(ricalcolaConIncrementoRegressione("MaggiorTempo", ORE_NORM - ORE_EFF) - RIC_TEO, 0);
	}

	/**
	 * Variant of formulaMR02_740 with the declared hours divided by A00901 and the cap 1800 *
	 * A00901; maggiorRicavo is not floored at 0.
	 */
	protected void formulaMR02_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_21,hashcampi),
				ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
				denominatore = CalcoliUtili.getDoubleValue("A00901",hashcampi),
		        ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("OreLavSett",hashcampi) 
		        					* CalcoliUtili.getDoubleValue("SettLav",hashcampi) / denominatore * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI,
				ORE_NORM = CalcoliUtili.roundSas8(Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * denominatore), 2);

		valoreNormale = ORE_NORM;
		maggiorRicavo = CalcoliUtili.roundSas8(ricalcolaConIncrementoRegressione("MaggiorTempo", ORE_NORM - ORE_EFF) - RIC_TEO, 0);
	}
	
	/**
	 * Uses FORMULA_22 and MD04901 * MD05001 with the cap 1800 * pondMesi; maggiorRicavo is not
	 * floored at 0.
	 */
	protected void formulaMR03_740() throws Exception 
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_22,hashcampi),
			   ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
			   ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("MD04901",hashcampi)
								   * CalcoliUtili.getDoubleValue("MD05001",hashcampi) * 100,0)/100,
			   ORE_EFF = ORE_EFF_VARIABILI,
			   ORE_NORM = CalcoliUtili.roundSas8(Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * pondMesi), 2);
		
		valoreNormale = ORE_NORM;
		maggiorRicavo = CalcoliUtili.roundSas8(ricalcolaConIncrementoRegressione("MaggiorTempo", ORE_NORM - ORE_EFF) - RIC_TEO, 0);
	}

	/**
	 * Variant of formulaMR03_740 dividing the declared hours by A00801 and scaling the cap by it.
	 */
	protected void formulaMR03_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_22,hashcampi),
				ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
				denominatore = CalcoliUtili.getDoubleValue("A00801",hashcampi),
		        ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("MD04901",hashcampi)
		        					* CalcoliUtili.getDoubleValue("MD05001",hashcampi) / denominatore * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI,
		        ORE_NORM = CalcoliUtili.roundSas8(Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * denominatore * pondMesi), 2);
			   
		valoreNormale = ORE_NORM;
		maggiorRicavo = CalcoliUtili.roundSas8(ricalcolaConIncrementoRegressione("MaggiorTempo", ORE_NORM - ORE_EFF) - RIC_TEO, 0);
	}

	/**
	 * Uses FORMULA_15 and OreLavSett * SettLav with the cap 1800 * pondMesi; the bound is rounded
	 * in a separate step below.
	 */
	protected void formulaMR04_740() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_15,hashcampi),
			   ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
			   ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("OreLavSett",hashcampi) 
			   					   * CalcoliUtili.getDoubleValue("SettLav",hashcampi) * 100,0)/100,
			   ORE_EFF = ORE_EFF_VARIABILI,
			   ORE_NORM = Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * pondMesi);
        
        // Rounds to two decimals by scaling by 100, rounding at 0 decimals and dividing, rather
        // than passing 2 to roundSas8 as MR01-MR03 do.
        ORE_NORM = CalcoliUtili.roundSas8(ORE_NORM * 100, 0) / 100;

		valoreNormale = ORE_NORM;
		maggiorRicavo = CalcoliUtili.roundSas8(ricalcolaConIncrementoRegressione("MaggiorTempo", ORE_NORM - ORE_EFF) - RIC_TEO, 0);
	}

	/**
	 * Variant of formulaMR04_740 dividing the declared hours by A00501 and scaling the cap by
	 * A00501, with the same separate two-decimal rounding.
	 */
	protected void formulaMR04_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_15,hashcampi),
				ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
				denominatore = CalcoliUtili.getDoubleValue("A00501",hashcampi),
		        ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("OreLavSett",hashcampi)
		        					* CalcoliUtili.getDoubleValue("SettLav",hashcampi) / denominatore * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI,
				ORE_NORM = Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * denominatore * pondMesi);
        
        ORE_NORM = CalcoliUtili.roundSas8(ORE_NORM * 100, 0) / 100;

		valoreNormale = ORE_NORM;
        maggiorRicavo = CalcoliUtili.roundSas8(ricalcolaConIncrementoRegressione("MaggiorTempo", ORE_NORM - ORE_EFF) - RIC_TEO, 0);
	}

	
	/**
	 * Uses FORMULA_64 and D08701 * D08801 with the cap 1800 * pondMesi; maggiorRicavo is not
	 * floored at 0.
	 */
	protected void formulaMR05_740() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_64,hashcampi),
			   ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,  
			   ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D08701",hashcampi) 
								   * CalcoliUtili.getDoubleValue("D08801",hashcampi) * 100,0)/100,
			   ORE_EFF = ORE_EFF_VARIABILI,
			   ORE_NORM = CalcoliUtili.roundSas8(Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * pondMesi), 2);

		valoreNormale = ORE_NORM;
		maggiorRicavo = CalcoliUtili.roundSas8(ricalcolaConIncrementoRegressione("MaggiorTempo", ORE_NORM - ORE_EFF) - RIC_TEO, 0);
	}

	/**
	 * Variant of formulaMR05_740 dividing the declared hours by A00601 and scaling the cap by it.
	 */
	protected void formulaMR05_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = addetti.calcola(addetti.FORMULA_64,hashcampi),
				ORE_MAX_ANNUE_ADD_CORRETTO = CalcoliUtili.roundSas8(ORE_MAX_ANNUE_ADD * 40 * 45 * 100,0)/100,
				denominatore = CalcoliUtili.getDoubleValue("A00601",hashcampi),
		        ORE_EFF_VARIABILI = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D08701",hashcampi) 
		        					* CalcoliUtili.getDoubleValue("D08801",hashcampi) / denominatore * 100,0)/100,
				ORE_EFF = ORE_EFF_VARIABILI,
				ORE_NORM = CalcoliUtili.roundSas8(Math.min(valAgg / sogliaRiferimento - ORE_MAX_ANNUE_ADD_CORRETTO, 1800 * denominatore * pondMesi), 2);

		valoreNormale = ORE_NORM;
		maggiorRicavo = CalcoliUtili.roundSas8(ricalcolaConIncrementoRegressione("MaggiorTempo", ORE_NORM - ORE_EFF)- RIC_TEO, 0);
	}

	/**
	 * Works out extra hours instead of a revenue figure. The theoretical hours are valAgg /
	 * indRiferimento minus the FORMULA_72 headcount hours, capped at 2400 * pondMesi. For example,
	 * valAgg = 60000, indRiferimento = 20 and a FORMULA_72 result of 0.5 give 3000 - 900 = 2100,
	 * under the 2400 cap. D05801 * D05901 = 1500 then leaves 600 extra hours.
	 */
	protected void formulaMR06_740() throws Exception 
	{   
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = CalcoliUtili.roundSas8( addetti.calcola(addetti.FORMULA_72,hashcampi) * 40 * 45,2),
	        	ORE_PARA = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D05801",hashcampi) 
						   * CalcoliUtili.getDoubleValue("D05901",hashcampi),2);
        
		// Divides by indRiferimento, not sogliaRiferimento, and uses FORMULA_72 where
		// formulaCA06_740 uses FORMULA_15. The result is kept in the ORE_ANNUE_TEO field, so
		// getOreAnnueValoreNormale can return it afterwards.
		ORE_ANNUE_TEO = Math.min((valAgg / indRiferimento - ORE_MAX_ANNUE_ADD),2400 * pondMesi);
		ORE_ANNUE_TEO = CalcoliUtili.roundSas8(ORE_ANNUE_TEO,2);
        
    	// Floored at 0, so declared hours above the theoretical hours add nothing.
    	double ORE_EXTRA = CalcoliUtili.roundSas8(Math.max(ORE_ANNUE_TEO - ORE_PARA, 0d),2);
    	
		// le ore extra si sommano alle ore annue gia' registrate
        double notteOreAnnue = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
    	// Adds to the stored value instead of replacing it. With "2000.0" from formulaCA06_740 and
    	// 600 extra hours the key becomes "2600.0". Calling this again adds the extra hours a
    	// second time.
    	hashcampi.put("OreAnnue_MaggOre",Double.toString(notteOreAnnue + ORE_EXTRA));	
        
        // This formula reports extra hours rather than revenue, so maggiorRicavo is reset to 0.
        maggiorRicavo = 0;
        
        // The extra hours are stored under a separate key, converted by trasformaComeDaSpecifica.
        hashcampi.put("RendOraNE_MaggioriOre", MetodiUtili.trasformaComeDaSpecifica(ORE_EXTRA));
    }
	
	/**
	 * Per-person variant divided by A00501. A zero A00501 is treated as 1, as in formulaCA06_750.
	 * The 2400 cap is also scaled by A00501.
	 */
	protected void formulaMR06_750() throws Exception
	{
		// As in formulaMR06_740, the capped theoretical hours end up in ORE_ANNUE_TEO and the
		// extra hours are added to "OreAnnue_MaggOre".
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double  ORE_MAX_ANNUE_ADD = CalcoliUtili.roundSas8( addetti.calcola(addetti.FORMULA_72,hashcampi) * 40 * 45,2),
        		denominatore = CalcoliUtili.getDoubleValue("A00501",hashcampi) == 0 ? 1 : CalcoliUtili.getDoubleValue("A00501",hashcampi),
        		ORE_PARA = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D05801",hashcampi) 
						   * CalcoliUtili.getDoubleValue("D05901",hashcampi) / denominatore,2);
        
		ORE_ANNUE_TEO = Math.min((valAgg / indRiferimento - ORE_MAX_ANNUE_ADD),2400 * pondMesi * denominatore);
		ORE_ANNUE_TEO = CalcoliUtili.roundSas8(ORE_ANNUE_TEO,2);
        
    	double ORE_EXTRA = CalcoliUtili.roundSas8(Math.max(ORE_ANNUE_TEO - ORE_PARA, 0d),2);
    	
        double notteOreAnnue = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
    	hashcampi.put("OreAnnue_MaggOre",Double.toString(notteOreAnnue + ORE_EXTRA));	
        
        maggiorRicavo = 0;
        
        hashcampi.put("RendOraNE_MaggioriOre", MetodiUtili.trasformaComeDaSpecifica(ORE_EXTRA));
	}

    /**
     * Same extra-hours computation as formulaMR06_740, with declared hours from D05501 * D05601;
     * it adds to "OreAnnue_MaggOre" in the same way.
     */
    protected void formulaMR07_740() throws Exception 
	{   
    	NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
    	double ORE_MAX_ANNUE_ADD = CalcoliUtili.roundSas8( addetti.calcola(addetti.FORMULA_72,hashcampi) * 40 * 45,2),
    		   ORE_PARA = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D05501",hashcampi) 
					  * CalcoliUtili.getDoubleValue("D05601",hashcampi),2);
   		   	
    	ORE_ANNUE_TEO = Math.min((valAgg / indRiferimento - ORE_MAX_ANNUE_ADD),2400 * pondMesi);
    	ORE_ANNUE_TEO = CalcoliUtili.roundSas8(ORE_ANNUE_TEO,2);
    
    	double ORE_EXTRA = CalcoliUtili.roundSas8(Math.max( ORE_ANNUE_TEO - ORE_PARA, 0.00),2);
    	
    	// Throws NumberFormatException if the stored text is not a number, and a
    	// NullPointerException if the key is absent.
    	double notteOreAnnue = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
    	hashcampi.put("OreAnnue_MaggOre",Double.toString(notteOreAnnue + ORE_EXTRA));
        
        maggiorRicavo = 0;
        
        hashcampi.put("RendOraNE_MaggioriOre", MetodiUtili.trasformaComeDaSpecifica(ORE_EXTRA));
    }
	
	/**
	 * Per-person variant of formulaMR07_740. A00501 divides the declared hours and scales the 2400
	 * cap; a zero A00501 is treated as 1, as in formulaCA07_750.
	 */
	protected void formulaMR07_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
    	double ORE_MAX_ANNUE_ADD = CalcoliUtili.roundSas8( addetti.calcola(addetti.FORMULA_72,hashcampi) * 40 * 45,2),
    		   denominatore = CalcoliUtili.getDoubleValue("A00501",hashcampi) == 0 ? 1 : CalcoliUtili.getDoubleValue("A00501",hashcampi),
        	   ORE_PARA = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D05501",hashcampi) 
        	                     * CalcoliUtili.getDoubleValue("D05601",hashcampi) / denominatore,2);
   		   	
    	ORE_ANNUE_TEO = Math.min((valAgg / indRiferimento - ORE_MAX_ANNUE_ADD),2400 * pondMesi * denominatore);
    	ORE_ANNUE_TEO = CalcoliUtili.roundSas8(ORE_ANNUE_TEO,2);
    
    	double ORE_EXTRA = CalcoliUtili.roundSas8(Math.max( ORE_ANNUE_TEO - ORE_PARA, 0.00),2);
    	
    	double notteOreAnnue = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
    	hashcampi.put("OreAnnue_MaggOre",Double.toString(notteOreAnnue + ORE_EXTRA));
        
        maggiorRicavo = 0;
        
        hashcampi.put("RendOraNE_MaggioriOre", MetodiUtili.trasformaComeDaSpecifica(ORE_EXTRA));
	}

    /**
     * Same extra-hours computation as formulaMR06_740, with declared hours from D04301 * D04401.
     */
    protected void formulaMR08_740() throws Exception 
	{    	  
    	NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
    	double ORE_MAX_ANNUE_ADD = CalcoliUtili.roundSas8(addetti.calcola(addetti.FORMULA_72,hashcampi) * 40 * 45,2),
    		   ORE_PARA = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D04301",hashcampi) 
			                     * CalcoliUtili.getDoubleValue("D04401", hashcampi),2);
   		   	
    	ORE_ANNUE_TEO = Math.min((valAgg / indRiferimento - ORE_MAX_ANNUE_ADD),2400 * pondMesi);
    	ORE_ANNUE_TEO = CalcoliUtili.roundSas8(ORE_ANNUE_TEO,2);
    
    	double ORE_EXTRA = CalcoliUtili.roundSas8(Math.max( ORE_ANNUE_TEO - ORE_PARA, 0.00),2);
    	
    	// Reads the value left by valorizzaProprieta or by a CA06-CA08 formula, whichever wrote
    	// last.
    	double notteOreAnnue = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
    	hashcampi.put("OreAnnue_MaggOre",Double.toString(notteOreAnnue + ORE_EXTRA));
        
        maggiorRicavo = 0;
        
        hashcampi.put("RendOraNE_MaggioriOre", MetodiUtili.trasformaComeDaSpecifica(ORE_EXTRA));
    }
	
	/**
	 * Per-person variant of formulaMR08_740. A00501 divides the declared hours and scales the 2400
	 * cap; a zero A00501 is treated as 1, as in formulaCA08_750.
	 */
	protected void formulaMR08_750() throws Exception
	{
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		double ORE_MAX_ANNUE_ADD = CalcoliUtili.roundSas8(addetti.calcola(addetti.FORMULA_72,hashcampi) * 40 * 45,2),
		   	   denominatore = CalcoliUtili.getDoubleValue("A00501",hashcampi) == 0 ? 1 : CalcoliUtili.getDoubleValue("A00501",hashcampi),
		   	   ORE_PARA = CalcoliUtili.roundSas8(CalcoliUtili.getDoubleValue("D04301",hashcampi) 
        	                     * CalcoliUtili.getDoubleValue("D04401", hashcampi) / denominatore,2);
   		   	
    	ORE_ANNUE_TEO = Math.min((valAgg / indRiferimento - ORE_MAX_ANNUE_ADD),2400 * pondMesi * denominatore);
    	ORE_ANNUE_TEO = CalcoliUtili.roundSas8(ORE_ANNUE_TEO,2);
    
    	double ORE_EXTRA = CalcoliUtili.roundSas8(Math.max( ORE_ANNUE_TEO - ORE_PARA, 0.00),2);
    	
    	double notteOreAnnue = Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"));
    	hashcampi.put("OreAnnue_MaggOre",Double.toString(notteOreAnnue + ORE_EXTRA));
        
        maggiorRicavo = 0;
        
        hashcampi.put("RendOraNE_MaggioriOre", MetodiUtili.trasformaComeDaSpecifica(ORE_EXTRA));		
	}
	

	public void setNGiorni(double p_ngiorni)
	{
		numGiorni = p_ngiorni;
	}	

	/**
	 * Called by every CA method and by each CO method except formulaCO06_740, with the effective
	 * hours before any check. numOre therefore holds the hours of the last such call.
	 */
	public void setNOre(double p_nore)
	{
		numOre = p_nore;
	}
	
	/**
	 * Returns the theoretical hours from the last MR06-MR08 run, or 0 if none has run on this
	 * object.
	 */
	public double getOreAnnueValoreNormale()
	{
		return ORE_ANNUE_TEO;
	}
}
