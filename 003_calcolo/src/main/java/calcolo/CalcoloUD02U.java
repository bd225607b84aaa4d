/*
 * Builds the two numeric input vectors for the UD02 sector calculation from the declaration data
 * kept by Calcolo. getAD starts with a staff count from NumeroAddetti, choosing one of two
 * formulas through isCodFisc(). It then adds local-unit sums, two derived 0/1 flags and plain
 * field values, 46 entries in all. getRegressione computes territorial clusters and applies the
 * weighting first, then derives a clamped base value and builds 15 variables: per-unit and
 * percentage averages, staff counts, powers of the asset value floored at 2000, and cost
 * aggregates. Exceptions in either method are logged and the partly filled vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUD02U extends Calcolo {

	/**
	 * Passes the posizione table to Calcolo, where the field lookups and the CalcoliUtili calls
	 * below read it.
	 */
	public CalcoloUD02U(Hashtable posizione) {
		super (posizione);
	}


	/**
	 * Ridefinizione dei gruppi omogenei
	 */
	public String[] getDescrizioniGruppiOmogenei()
	{
		// Seven group labels override the ones from Calcolo; callers get them by position.
		String[] descrizioni= {
			"Imprese specializzate nella produzione di paste alimentari fresche confezionate"
			,"Laboratori specializzati nella produzione di paste alimentari fresche da vendersi sfuse con focalizzazione dell'assortimento sulle paste ripiene"
			,"Piccoli laboratori specializzati nella produzione di paste alimentari fresche da vendersi sfuse con focalizzazione dell'assortimento sulle paste all'uovo"
			,"Laboratori specializzati nella produzione di altri prodotti farinacei e di piatti pronti"
			,"Imprese di piu' grandi dimensioni specializzate nella produzione di paste alimentari fresche prevalentemente confezionate"
			,"Imprese specializzate nella produzione di paste alimentari secche"
			,"Laboratori specializzati nella produzione di paste alimentari fresche da vendersi sfuse con prevalente clientela professionale"
		};
		return descrizioni;
	}

	
	/******************
	 * 
	 *  A D
	 *
	 ******************/
	
	public Vector getAD() {
		// The numbered comments skip 2, so from entry 3 onward the vector index is the comment
		// number minus 2.
		Vector v = new Vector();
		
		try {
			
			// 1. Variabile 'A0011'
			double var = 0;
			// Asks NumeroAddetti for an instance built with 1.0; index 0 holds the count it
			// returns.
			NumeroAddetti numAdd = NumeroAddetti.getInstance((double)1);
			// isCodFisc() picks FORMULA_32 when true and FORMULA_33 otherwise; both read the same
			// getPosizione() data.
			if (isCodFisc())
				var = numAdd.calcola(numAdd.FORMULA_32, getPosizione());			
			else 
				var = numAdd.calcola(numAdd.FORMULA_33, getPosizione());
			v.addElement(new Double(var));
			
			// 3. Variabile 'B00401'
			v.addElement(new Double(getSommaUnitaLocali("B00401")));
				
			// 4. Variabile 'B00501'
			v.addElement(new Double(getSommaUnitaLocali("B00501")));
			
			// 5. Variabile 'B00601'
			v.addElement(new Double(getSommaUnitaLocali("B00601")));
			
			// 6. Variabile 'B00701'
			v.addElement(new Double(getSommaUnitaLocali("B00701")));
			
			// 7. Variabile 'C00201'
			v.addElement(new Double(getDoubleValue("C00201")));
			
			// 8. Variabile 'C00301'
			v.addElement(new Double(getDoubleValue("C00301")));
				
			// 9. Variabile 'C00401'
			v.addElement(new Double(getDoubleValue("C00401")));
			
			// 10. Variabile 'C01101'
			double C1101 = 0;
			// Flag that is 1 only when C01101 is 3 or 4, and 0 for any other code, including a
			// missing field that reads as 0.
			if ((getDoubleValue("C01101")==3) || (getDoubleValue("C01101")==4))
				C1101 = 1;
			v.addElement(new Double(C1101));
			
			// 11. Variabile 'vendite al dettaglio'
			double C02301 = 0;
			// Flag set to 1 if any one of three conditions holds: C01201 is 1, C01301 is 1, or
			// C02301 is positive.
			if ((getDoubleValue("C01201")==1) || (getDoubleValue("C01301")==1) || (getDoubleValue("C02301")>0))
				C02301 = 1;
			v.addElement(new Double(C02301));
			
			
			// 12. Variabile 'C01401'
			v.addElement(new Double(getDoubleValue("C01401")));
			
			// 13. Variabile 'C01501'
			v.addElement(new Double(getDoubleValue("C01501")));
			
			// 14. Variabile 'C01601'
			v.addElement(new Double(getDoubleValue("C01601")));
			
			// 15. Variabile 'C01801'
			v.addElement(new Double(getDoubleValue("C01801")));
			
			// 16. Variabile 'C01901'
			v.addElement(new Double(getDoubleValue("C01901")));
			
			// 17. Variabile 'C02101'
			v.addElement(new Double(getDoubleValue("C02101")));
			
			// 18. Variabile 'D00201'
			v.addElement(new Double(getDoubleValue("D00201")));
			
			// 19. Variabile 'D00301'
			v.addElement(new Double(getDoubleValue("D00301")));
				
			// 20. Variabile 'D00401'
			v.addElement(new Double(getDoubleValue("D00401")));
			
			// 21. Variabile 'D00501'
			v.addElement(new Double(getDoubleValue("D00501")));
			
			// 22. Variabile 'D00601'
			v.addElement(new Double(getDoubleValue("D00601")));
			
			// 23. Variabile 'D00801'
			v.addElement(new Double(getDoubleValue("D00801")));
			
			// 24. Variabile 'D00901'
			v.addElement(new Double(getDoubleValue("D00901")));

			// 25. Variabile 'D01001'
			v.addElement(new Double(getDoubleValue("D01001")));
			
			// 26. Variabile 'D01101'
			v.addElement(new Double(getDoubleValue("D01101")));
			
			// 27. Variabile 'D01201'
			v.addElement(new Double(getDoubleValue("D01201")));

			// 28. Variabile 'D01301'
			v.addElement(new Double(getDoubleValue("D01301")));
			
			// 29. Variabile 'D01401'
			v.addElement(new Double(getDoubleValue("D01401")));
			
			// 30. Variabile 'D01501'
			v.addElement(new Double(getDoubleValue("D01501")));

			// 31. Variabile 'D01701'
			v.addElement(new Double(getDoubleValue("D01701")));
			
			// 32. Variabile 'D01801'
			v.addElement(new Double(getDoubleValue("D01801")));
			
			// 33. Variabile 'D01901'
			v.addElement(new Double(getDoubleValue("D01901")));
			
			// 34. Variabile 'D02001'
			v.addElement(new Double(getDoubleValue("D02001")));
			
			// 35. Variabile 'D02101'
			v.addElement(new Double(getDoubleValue("D02101")));
		
			// 36. Variabile 'D02301'
			v.addElement(new Double(getDoubleValue("D02301")));
			
			// 37. Variabile 'D02401'
			v.addElement(new Double(getDoubleValue("D02401")));
			
			// 38. Variabile 'D02501'
			v.addElement(new Double(getDoubleValue("D02501")));
			
			// 39. Variabile 'D02701'
			v.addElement(new Double(getDoubleValue("D02701")));
			
			// 40. Variabile 'E00101'
			v.addElement(new Double(getDoubleValue("E00101")));
			
			// 41. Variabile 'E00301'
			v.addElement(new Double(getDoubleValue("E00301")));
			
			// 42. Variabile 'E00701'
			v.addElement(new Double(getDoubleValue("E00701")));
			
			// 43. Variabile 'E00801'
			v.addElement(new Double(getDoubleValue("E00801")));
				
			// 44. Variabile 'E00901'
			v.addElement(new Double(getDoubleValue("E00901")));
			
			// 45. Variabile 'E01001'
			v.addElement(new Double(getDoubleValue("E01001")));
			
			// 46. Variabile 'E01101'
			v.addElement(new Double(getDoubleValue("E01101")));
			
			// 47. Variabile 'E01501'
			v.addElement(new Double(getDoubleValue("E01501")));
			
		} catch (Exception ex) {MetodiUtili.logEccezioni(ex);}
		
		// Complete output is 46 entries; after an exception the vector is shorter.
		return v;
	
	}

	
	/*******************************
	 * 
	 *  M O D E L L O    D I   R E G R E S S I O N E
	 *
	 *******************************/
	
	public Vector getRegressione() {
		// Vector indices follow the addElement order, not the numbers in the comments: 0 SSISDCV,
		// 1-2 averages, 3-5 staff counts, 6-8 asset powers, 9 abatement, 10-12 costs, 13-14
		// local-unit sums.
		Vector v = new Vector();
		
		try {
			
				double abbattimento = 0;
                double nbeni = 0;
                // The same two area fields are used for the cluster calculations and for
                // getUnitaLocaliCompilate.
                String[] ubicAree={"B00401","B00701"};
                
                double enbeni, enbeni7, enbeni8;
            	// The asset value is floored at 2000, and non-positive values also fall back to
            	// 2000; nbeni = 500 gives 2000^0.4 = 20.91, 2000^0.5 = 44.72 and 2000^0.6 = 95.66.
            	nbeni = CalcoliUtili.getBeniStrumentaliMobili(posizione);
    			if  (nbeni > 0) {
    				nbeni = Math.max(nbeni, 2000);
    				enbeni = Math.pow(nbeni, 0.4);
    				enbeni7 = Math.pow(nbeni, 0.5);
    		    	enbeni8 = Math.pow(nbeni, 0.6);
    			}
    			else {
    				enbeni = Math.pow(2000, 0.4);
    				enbeni7 = Math.pow(2000, 0.5);
    		    	enbeni8 = Math.pow(2000, 0.6);
    			}
    			
                double n001 = 0;
                
    			// Stores municipal clusters keyed on B00101 into the inherited arrayClusterTerr
    			// field before the unkeyed clusters are computed.
    			arrayClusterTerr = getClustersTerritoriali("comtr.txt","B00101", ubicAree, "comunale");
    			double[] clusters = getClustersTerritoriali("comtr.txt",ubicAree,false,false);
    			// The weighting is applied before any variable is read, so all lookups below
    			// follow it.
    			impostaTerrPonderata(clusters);
    			
    			// 1. (IMI) SSISDC
    			double CV = (double)CalcoliUtili.getCvProd(posizione) + (double)CalcoliUtili.getEsistenzeUltraArt93(posizione) - (double)CalcoliUtili.getRimanenzeUltraArt93(posizione);
                // Negative CV is clamped to 0, so every variable derived from SSISDCV is
                // non-negative for non-negative factors.
                double SSISDCV = max(0, CV );
                v.addElement(new Double(SSISDCV));
                
            	// 9. Variabile mediaUL B00401 + B00701
    			double ulComp = getUnitaLocaliCompilate(ubicAree);
    			// Unlike UD01, the base value itself is spread over the compiled units: SSISDCV
    			// 30000 with a cluster sum of 1 and 3 units gives 10000, and 0 units gives 0.
    			double mediaULP = (ulComp > 0) ? SSISDCV *(clusters[0] + clusters[3])/ ulComp : 0;
    			v.addElement(new Double(mediaULP));
                
    			// 10. Variabile 'D02701'
    			double mediaUL2 = SSISDCV * getDoubleValue("D02701") / 100;
    			// D02701 is treated as a percentage of SSISDCV: 30000 with D02701 = 25 gives 7500.
    			v.addElement(new Double(mediaUL2));

    			// 7. Variabile newcol
    			double newcol = getColNew(7);
    			// Staff counts use argument 7 here, where UD01 uses 9.
    			v.addElement(new Double(newcol));
    			
    			// 8. Variabile newsoc
    			double newsoc = getSociNew(7);
    			v.addElement(new Double(newsoc));
    			
    			// 8.1 Variabile NumeroSociFamiliari
    			double soci_fam=getSociFam(7);
    			// Index 5; the asset powers computed above are added next, at indices 6 to 8, then
    			// the abatement at 9.
    			v.addElement(new Double(soci_fam));
    			
    			// 11. nbeni
    			v.addElement(new Double(enbeni));
    			
    			// 12. enbeni7
    			v.addElement(new Double(enbeni7));
    			
    			// 13. enbeni8
    			v.addElement(new Double(enbeni8));
    			
    			// 14. Abbattimento
    			v.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(posizione)));
    			
    			// 15. Per1
    			double Per1 = CalcoliUtili.getSpeseAcquistiServizi(posizione);
    			// Index 10.
    			v.addElement(new Double(Per1));
    			

    			// 16.(IMI)ILE 
    			double Per = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
    			// Per goes to index 11 and the total Per1 + Per to index 12, the reverse of the
    			// order in UD01.
    			v.addElement(new Double(Per));
                
    			//17.(IMI)ILIE
                v.addElement(new Double(Per1+Per));
                
                // 18. Variabile 'B00401'
    			v.addElement(new Double(getSommaUnitaLocali("B00401")));
    			
                // 19. Variabile 'B00701'
    			v.addElement(new Double(getSommaUnitaLocali("B00701")));
                
           
	     } catch (Exception ex) {
	        // The 15 entries are complete only when no call throws; the exception is logged and
	        // not rethrown.
	        MetodiUtili.logEccezioni(ex);
	     }
       
       return v;
	}
	
	
}
