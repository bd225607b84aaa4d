/*
 * Builds two numeric input vectors for the UD01 sector calculation from the declaration data held
 * by the Calcolo superclass. getAD reads declaration fields in a fixed order into 76 values. Along
 * the way it scales some fields, sums others, turns a few into 0/1 flags and derives two
 * percentage shares. getRegressione first computes territorial clusters and passes them to
 * impostaTerrPonderata, then derives a clamped base value (ssisdcv) and builds 25 regression
 * variables from it: capped copies, percentage products, powers of the asset value, cost
 * aggregates, staff counts and per-local-unit averages. Both methods log any exception and return
 * whatever they had built so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Codice2: UD01 
 */
public class CalcoloUD01U extends Calcolo
{
	/**
	 * Hands the posizione table to Calcolo; the field lookups and every CalcoliUtili call below
	 * work on that same inherited posizione, and this class keeps no values of its own between
	 * calls.
	 */
	public CalcoloUD01U(Hashtable posizione)
	{
		super(posizione);
	}
	

	/**
	 * Ridefinizione dei gruppi omogenei
	 */
	public String[] getDescrizioniGruppiOmogenei()
	{
		// Ten group labels that override the ones from Calcolo; any lookup by index depends on
		// this order, so reordering or inserting a label changes which text each index returns.
		String[] descrizioni= {
			"Negozi di pasticceria"
			,"Negozi di cioccolatini e caramelle"
			,"Laboratori specializzati nella produzione di prodotti a base di cacao e cioccolato"
			,"Pasticcerie di piu' grandi dimensioni"
			,"Laboratori specializzati nella produzione di biscotteria e pasticceria secca"
			,"Piccoli laboratori di pasticceria con vendita al dettaglio"
			,"Produttori di gelati senza vendita diretta al dettaglio"
			,"Laboratori con produzione prevalente di prodotti lievitati da forno"
			,"Produttori di gelati con vendita diretta al dettaglio"
			,"Laboratori di pasticceria di piu' grandi dimensioni senza vendita diretta al dettaglio"
		};
		// The array initializer runs on every call, so each caller gets a fresh array.
		return descrizioni;
	}


	/******************
	 * 
	 *  A D
	 *
	 ******************/
	 
	public Vector getAD()
	{
		// Values are appended strictly in order, so vector index i holds the variable numbered i+1
		// in the comments below.
		Vector var=new Vector();
		
		// Most entries copy one field as-is, but some are changed on the way in: A00101 and A00201
		// are divided by 312, the B fields are summed across local units, and D03001 is added to
		// D03101 and D03201. Entries 8, 13 and 57 become 0/1 flags (entry 13 is 1 only when C00701
		// is 1 or 2). Entries 59 and 60 are two percentage shares that add up to 100. For example,
		// D05601=312, D05602=1, D05701=0 and D05702=1 give (1+1)/3*100=66.67 and 1/3*100=33.33.
		// Both shares fall back to 0 when the raw sum is not positive, so the division is skipped.
		try {
			//1. Variabile 'A00101'
			var.addElement(new Double(getDoubleValue("A00101")/312));
			
			//2. Variabile 'A00201'
			var.addElement(new Double(getDoubleValue("A00201")/312));
			
			//3. Variabile 'B00401'
			var.addElement(new Double(getSommaUnitaLocali("B00401")));
				
			//4. Variabile 'B00501'
			var.addElement(new Double(getSommaUnitaLocali("B00501")));
			
			//5. Variabile 'B00601'
			var.addElement(new Double(getSommaUnitaLocali("B00601")));
			
			//6. Variabile 'B00701'
			var.addElement(new Double(getSommaUnitaLocali("B00701")));
			
			//7. Variabile 'B00901'
			var.addElement(new Double(getSommaUnitaLocali("B00901")));
			
			//8. Variabile 'B00701|B01001'
			if (getMaxUnitaLocaliPrimo("B00701", "B01001") == 1)
				var.addElement(new Double(1));
			else
				var.addElement(new Double(0));
			
			//9. Variabile 'C00101'
			var.addElement(new Double(getDoubleValue("C00101")));
			
			//10. Variabile 'C00301'
			var.addElement(new Double(getDoubleValue("C00301")));
				
			//11. Variabile 'C00401'
			var.addElement(new Double(getDoubleValue("C00401")));
			
			//12. Variabile 'C00501'
			var.addElement(new Double(getDoubleValue("C00501")));
			
			//13. Variabile 'C00701'
			if ((  getDoubleValue("C00701")==1) ||
				(getDoubleValue("C00701")==2) )
				var.addElement(new Double(1));
			else
				var.addElement(new Double(0));
			
			//14. Variabile 'C00801'
			var.addElement(new Double(getDoubleValue("C00801")));
		
			//15. Variabile 'C01001'
			var.addElement(new Double(getDoubleValue("C01001")));
			
			//16. Variabile 'C01201'
			var.addElement(new Double(getDoubleValue("C01201")));
			
			//17. Variabile 'C01301'
			var.addElement(new Double(getDoubleValue("C01301")));
			
			//18. Variabile 'C01501'
			var.addElement(new Double(getDoubleValue("C01501")));
			
			//19. Variabile 'C01601'
			var.addElement(new Double(getDoubleValue("C01601")));

			//20. Variabile 'C01801'
			var.addElement(new Double(getDoubleValue("C01801")));
			
			//21. Variabile 'D00101'
			var.addElement(new Double(getDoubleValue("D00101")));
			
			//22. Variabile 'D00201'
			var.addElement(new Double(getDoubleValue("D00201")));
				
			//23. Variabile 'D00301'
			var.addElement(new Double(getDoubleValue("D00301")));
			
			//24. Variabile 'D00401'
			var.addElement(new Double(getDoubleValue("D00401")));
			
			//25. Variabile 'D00501'
			var.addElement(new Double(getDoubleValue("D00501")));
			
			//26. Variabile 'D00601'
			var.addElement(new Double(getDoubleValue("D00601")));
			
			//27. Variabile 'D00701'
			var.addElement(new Double(getDoubleValue("D00701")));
			
			//28. Variabile 'D00801'
			var.addElement(new Double(getDoubleValue("D00801")));

			//29. Variabile 'D00901'
			var.addElement(new Double(getDoubleValue("D00901")));
			
			//30. Variabile 'D01001'
			var.addElement(new Double(getDoubleValue("D01001")));
			
			//31. Variabile 'D01101'
			var.addElement(new Double(getDoubleValue("D01101")));

			//32. Variabile 'D01301'
			var.addElement(new Double(getDoubleValue("D01301")));
			
			//33. Variabile 'D01401'
			var.addElement(new Double(getDoubleValue("D01401")));

			//34. Variabile 'D01501'
			var.addElement(new Double(getDoubleValue("D01501")));
			
			//35. Variabile 'D01901'
			var.addElement(new Double(getDoubleValue("D01901")));
		
			//36. Variabile 'D02001'
			var.addElement(new Double(getDoubleValue("D02001")));

			//37. Variabile 'D02201'
			var.addElement(new Double(getDoubleValue("D02201")));
			
			//38. Variabile 'D02301'
			var.addElement(new Double(getDoubleValue("D02301")));

			//39. Variabile 'D02401'
			var.addElement(new Double(getDoubleValue("D02401")));
			
			//40. Variabile 'D02501'
			var.addElement(new Double(getDoubleValue("D02501")));
			
			//41. Variabile 'D02601'
			var.addElement(new Double(getDoubleValue("D02601")));
			
			//42. Variabile 'D03001'
			var.addElement(new Double(getDoubleValue("D03001") + getDoubleValue("D03101") + getDoubleValue("D03201")));
			
			//43. Variabile 'D03301'
			var.addElement(new Double(getDoubleValue("D03301")));
			
			//44. Variabile 'D03401'
			var.addElement(new Double(getDoubleValue("D03401")));
			
			//45. Variabile 'D03501'
			var.addElement(new Double(getDoubleValue("D03501")));
			
			//46. Variabile 'D03601'
			var.addElement(new Double(getDoubleValue("D03601")));
			
			//47. Variabile 'D03701'
			var.addElement(new Double(getDoubleValue("D03701")));
			
			//48. Variabile 'D03801'
			var.addElement(new Double(getDoubleValue("D03801")));
			
			//49. Variabile 'D03901'
			var.addElement(new Double(getDoubleValue("D03901")));
			
			//50. Variabile 'D04001'
			var.addElement(new Double(getDoubleValue("D04001")));
			
			//51. Variabile 'D04101'
			var.addElement(new Double(getDoubleValue("D04101")));
			
			//52. Variabile 'D04201'
			var.addElement(new Double(getDoubleValue("D04201")));
			
			//53. Variabile 'D04401'
			var.addElement(new Double(getDoubleValue("D04401")));
			
			//54. Variabile 'D04501'
			var.addElement(new Double(getDoubleValue("D04501")));
			
			//55. Variabile 'D04701'
			var.addElement(new Double(getDoubleValue("D04701")));
			
			//56. Variabile 'D04801'
			var.addElement(new Double(getDoubleValue("D04801")));

			//57. Variabile 'D04901'
			if (getDoubleValue("D04901") == 1)
				var.addElement(new Double(1));
			else
				var.addElement(new Double(0));
			
			//58. Variabile 'D05101'
			var.addElement(new Double(getDoubleValue("D05101")));
			
			//59. Variabile 'D05601+D05602+D05701+D05702'
			if ((getDoubleValue("D05601")+getDoubleValue("D05602")+getDoubleValue("D05701")+getDoubleValue("D05702")) > 0)
				var.addElement(new Double(((getDoubleValue("D05601") / 312)+getDoubleValue("D05602")) / ((getDoubleValue("D05601") / 312)+getDoubleValue("D05602")+(getDoubleValue("D05701") / 312)+getDoubleValue("D05702")) * 100));
			else
				var.addElement(new Double(0));
				
			//60. Variabile 'D05601+D05602+D05701+D05702'
			if ((getDoubleValue("D05601")+getDoubleValue("D05602")+getDoubleValue("D05701")+getDoubleValue("D05702")) > 0)
				var.addElement(new Double(((getDoubleValue("D05701") / 312)+getDoubleValue("D05702")) / ((getDoubleValue("D05601") / 312)+getDoubleValue("D05602")+(getDoubleValue("D05701") / 312)+getDoubleValue("D05702")) * 100));
			else
				var.addElement(new Double(0));
			
			//61. Variabile 'E00101'
			var.addElement(new Double(getDoubleValue("E00101")));
			
			//62. Variabile 'E00401'
			var.addElement(new Double(getDoubleValue("E00401")));
			
			//63. Variabile 'E00601'
			var.addElement(new Double(getDoubleValue("E00601")));
			
			//64. Variabile 'E00801'
			var.addElement(new Double(getDoubleValue("E00801")));
			
			//65. Variabile 'E00901'
			var.addElement(new Double(getDoubleValue("E00901")));
			
			//66. Variabile 'E01301'
			var.addElement(new Double(getDoubleValue("E01301")));
			
			//67. Variabile 'E01501'
			var.addElement(new Double(getDoubleValue("E01501")));
			
			//68. Variabile 'E01601'
			var.addElement(new Double(getDoubleValue("E01601")));

			//69. Variabile 'E01701'
			var.addElement(new Double(getDoubleValue("E01701")));
			
			//70. Variabile 'E01801'
			var.addElement(new Double(getDoubleValue("E01801")));
			
			//71. Variabile 'E02201'
			var.addElement(new Double(getDoubleValue("E02201")));
			
			//72. Variabile 'E02501'
			var.addElement(new Double(getDoubleValue("E02501")));
			
			//73. Variabile 'E02701'
			var.addElement(new Double(getDoubleValue("E02701")));
			
			//74. Variabile 'E02801'
			var.addElement(new Double(getDoubleValue("E02801")));
			
			//75. Variabile 'E02802'
			var.addElement(new Double(getDoubleValue("E02802")));
			
			//76. Variabile 'E02901|E02902|E03001|E03002'
			var.addElement(new Double(getDoubleValue("E02901") + getDoubleValue("E02902") + getDoubleValue("E03001") + getDoubleValue("E03002")));
		
		} catch (Exception ex) {MetodiUtili.logEccezioni(ex);}
		
		// If any lookup throws, the exception is only logged, and the vector comes back holding
		// just the entries added before the failure, so it can be shorter than 76.
		return var;
	}
	
	
	/*******************************
	 * 
	 *  M O D E L L O    D I   R E G R E S S I O N E
	 *
	 *******************************/
	
	public Vector getRegressione() {
		// Index order is fixed by the addElement calls; entries 24 and 25 read back positions 11
		// and 12 of this same vector.
		Vector v = new Vector();
		
		// As in getAD, an exception ends the filling early and the partial vector is still
		// returned.
		try {
			// The same two area fields feed both the cluster calculation and
			// getUnitaLocaliCompilate, so the averages in entries 24 and 25 use one consistent set
			// of local units.
			String[] ubicAree = {"B00401", "B00701"};
			// Only clusters[0] and clusters[3] are read later, in the per-unit averages.
			double[] clusters = getClustersTerritoriali("comtr.txt", ubicAree, false, false);
			// The weighting is set before any variable is computed, so every inherited lookup that
			// follows runs after it.
			impostaTerrPonderata(clusters);
			
			// 1. Ssisdcv
            double CV = (double)CalcoliUtili.getCvProd(posizione) + (double)CalcoliUtili.getEsistenzeUltraArt93(posizione) - (double)CalcoliUtili.getRimanenzeUltraArt93(posizione);
            // CV combines three CalcoliUtili amounts (one added, one subtracted), and a negative
            // result is clamped to zero; for example, CV = -500 gives ssisdcv = 0.
            double ssisdcv = Math.max(0, CV );
            // Index 0 is the raw value. The next six entries cap it at 30000, 26000, 35000, 18000,
            // 10000 and 20000, so ssisdcv = 25000 yields 25000, 25000, 25000, 18000, 10000, 20000.
            v.addElement(new Double(ssisdcv ));
            
			// 2. Ssisdcv limitato a 30000
			if (ssisdcv <= 30000)
				v.addElement(new Double(ssisdcv));
			else
				v.addElement(new Double(30000));
			
			// 3. Ssisdcv limitato a 26000
			if (ssisdcv <= 26000)
				v.addElement(new Double(ssisdcv));
			else
				v.addElement(new Double(26000));
			
			// 4. Ssisdcv limitato a 35000
			if (ssisdcv <= 35000)
				v.addElement(new Double(ssisdcv));
			else
				v.addElement(new Double(35000));
			
			// 5. Ssisdcv limitato a 18000
			if (ssisdcv <= 18000)
				v.addElement(new Double(ssisdcv));
			else
				v.addElement(new Double(18000));
			
			// 6. Ssisdcv limitato a 10000
			if (ssisdcv <= 10000)
				v.addElement(new Double(ssisdcv));
			else
				v.addElement(new Double(10000));
			
			// 7. Ssisdcv limitato a 20000
			if (ssisdcv <= 20000)
				v.addElement(new Double(ssisdcv));
			else
				v.addElement(new Double(20000));
			
			// 8. Variabile 'C00301'
			v.addElement(new Double((double)ssisdcv * getDoubleValue("C00301")/100));
			
			// 9. Variabile 'B00101'
			double baseB101 = CalcoliUtili.roundSas8(getMediaDifferenzialiComunali(IConstMotore.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI, "B00101", new String[]{"B00401"}),4);
			// Entries 8, 10 and 11 treat their field as a percentage of ssisdcv (20000 with C00301
			// = 40 gives 8000). Entry 9 instead multiplies ssisdcv by a municipal differential for
			// B00101 over the B00401 units, rounded to 4 decimals first.
			v.addElement(new Double((double)ssisdcv*baseB101));
			
			// 10. Variabile 'D04701'
			v.addElement(new Double((double)ssisdcv * getDoubleValue("D04701")/100));

			// 11. Variabile 'D02501'
			v.addElement(new Double((double)ssisdcv * getDoubleValue("D02501")/100));
			
			// 12. nbeni
			double nbeni = CalcoliUtili.getBeniStrumentaliMobili(posizione);
			// The asset value is floored at 2500, and the nbeni <= 0 branches also use 2500, so
			// any value up to 2500 gives the same result; nbeni = 10000 gives 10000^0.4 = 39.81,
			// while nbeni = 1000 gives 2500^0.4 = 22.87.
			double maxNbeni = Math.max(nbeni, 2500);
			// Indices 11 to 14 hold the floored value raised to 0.4, 0.5, 0.6 and 0.7; entries 24
			// and 25 depend on indices 11 and 12 staying in these slots.
			if  (nbeni > 0)
				v.addElement(new Double(Math.pow(maxNbeni, 0.4)));
			else
				v.addElement(new Double(Math.pow(2500, 0.4)));
			
			// 13. nbeni
			if  (nbeni > 0)
				v.addElement(new Double(Math.pow(maxNbeni, 0.5)));
			else
				v.addElement(new Double(Math.pow(2500, 0.5)));
			
			// 14. nbeni
			if  (nbeni > 0)
				v.addElement(new Double(Math.pow(maxNbeni, 0.6)));
			else
				v.addElement(new Double(Math.pow(2500, 0.6)));
			
			// 15. nbeni
			if  (nbeni > 0)
				v.addElement(new Double(Math.pow(maxNbeni, 0.7)));
			else
				v.addElement(new Double(Math.pow(2500, 0.7)));
			
			// 16. Abbattimento
            double abbattimento = CalcoliUtili.calcolaAbbattimentoF12(posizione);
            // Index 15.
            v.addElement(new Double(abbattimento));
            
            // 17. Per1
            double sumPer1 = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			// Index 16 holds the purchases-of-services amount alone.
			v.addElement(new Double(sumPer1));
			
			// 18.(IMI)ILE 
			double Per = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
            
            // Index 17 is the total sumPer1 + Per, stored before Per itself goes to index 18.
            v.addElement(new Double(sumPer1+Per));
            
            // 19. Variabile n001
			v.addElement(new Double(Per));
			
			// 20. Variabile newcol
			double newcol = getColNew(9);
			// Indices 19, 20 and 21 hold newcol, newsoc and their sum, both read with argument 9;
			// index 22 is the B00401 local-unit count.
			v.addElement(new Double(newcol));
			
			// 21. Variabile newsoc
			double newsoc = getSociNew(9);
			v.addElement(new Double(newsoc));
			
			// 22. Variabile newcol + newsoc
			v.addElement(new Double(newsoc+newcol));
			
			// 23. Variabile 'B00401'
			v.addElement(new Double(getSommaUnitaLocali("B00401")));
			 
			// 24. Variabile nbeni^0.4 per unita' locale
			double ulComp = getUnitaLocaliCompilate(ubicAree);
			// When ulComp is 0 the average is 0, so the division is never reached. Otherwise
			// nbeni^0.4 is scaled by clusters[0] + clusters[3] over the compiled units: 22.87 with
			// a cluster sum of 1 and ulComp = 2 gives 11.43.
			double mediaUL = ulComp != 0 ? ((Double) v.elementAt(11)).doubleValue() * (clusters[0] + clusters[3]) / ulComp : 0;
			v.addElement(new Double(mediaUL));
			
			// 25. Variabile nbeni^0.5 per unita' locale
			double mediaUL2 = ulComp != 0 ? ((Double) v.elementAt(12)).doubleValue() * (clusters[0] + clusters[3]) / ulComp : 0;
			// Same calculation on index 12 (nbeni^0.5); with the 2500 floor that is 50, so the
			// same inputs give 25.
			v.addElement(new Double(mediaUL2));

            
	     } catch (Exception ex) {
	        MetodiUtili.logEccezioni(ex);
	     } 
        
        // A complete run holds 25 values, indices 0 to 24.
        return v;
	}

	
}
