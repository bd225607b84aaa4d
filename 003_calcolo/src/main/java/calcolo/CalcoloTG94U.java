/*
 * Builds the numeric input vectors for one input set held by the `Calcolo` base class. `getAD`
 * returns a fixed-order list: a headcount figure `adProv`, local-unit counts split by the `D02601`
 * percentage, and plain field sums. `getRegressione` returns regressors whose count and layout
 * depend on `tipoReddito`. Field values come from `getDoubleValue` and `getSommaUnitaLocali`, and
 * cost aggregates come from `CalcoliUtili` keyed by `posizione`. Both methods catch any exception,
 * log it and return whatever was appended so far, so a caller may receive a shorter vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG94U extends Calcolo {

	public CalcoloTG94U(Hashtable p) {
		super(p);
	}

	/**
	 * When no exception occurs, the result has 18 elements. Indexes 0-3 are `adProv` and the
	 * `B00801`, `B01001`, `B01101` unit sums scaled by (100 - `D02601`)%. Indexes 4-8 are `adProv`
	 * and the `B00801`, `B00901`, `B01001`, `B01101` sums scaled by `D02601`%. Indexes 9-17 are
	 * the field sums below, in order.
	 */
	public Vector getAD() {
		Vector ris = new Vector();
		try {
			double adProv = 0.0;
			double divisore = getDoubleValue("A00501");
			// A zero `A00501` becomes 1 so the per-unit quotas below never divide by zero; the raw
			// `A00501` is still used in the last branch.
			if (divisore == 0) divisore = 1;
			// Capped at 40 per unit and normalised to 0..1 for non-negative inputs. Example:
			// `D05801`=60 and `A00501`=2 give min(40, 30)/40 = 0.75.
			double quotaD058 = Math.min(40.0, getDoubleValue("D05801") / divisore) / 40.0;
			// A zero quota is replaced by 1, so an empty field does not cancel the product built
			// from it.
			if (quotaD058 == 0) quotaD058= 1.0;
			double quotaD059 = Math.min(45.0, getDoubleValue("D05901") / divisore) / 45.0;
			if (quotaD059 == 0) quotaD059= 1.0;
			// Same cap without dividing by `A00501`. Example: `D05801`=60 gives min(40, 60)/40 =
			// 1.0.
			double quotaD058Tot = Math.min(40.0, getDoubleValue("D05801")) / 40.0;
			if (quotaD058Tot == 0) quotaD058Tot= 1.0;
			double quotaD059Tot = Math.min(45.0, getDoubleValue("D05901")) / 45.0;
			if (quotaD059Tot == 0) quotaD059Tot= 1.0;

			double quotaD058D059 = quotaD058Tot * quotaD059Tot;
			double quotaD058D059Sd = quotaD058 * quotaD059;

			// Four branches on `tipoReddito` 1 or 2 and `isCodFisc`; any other `tipoReddito`
			// leaves `adProv` at 0.0. Example for the first branch: `A00101`+`A00201`=624 gives
			// 2.0, `A00301`=1, and the percentage sum 50 gives 0.5, so `adProv` = 1 + 2 + 1 + 0.5
			// = 4.5.
			if (tipoReddito == 1 && isCodFisc()) {
				adProv = 1.0
						+ (getDoubleValue("A00101") + getDoubleValue("A00201")) / 312.0
						+ getDoubleValue("A00301")
						+ (getDoubleValue("A00602")
						+ getDoubleValue("A00702")
						+ getDoubleValue("A00802") 
						+ getDoubleValue("A00902")) / 100.0; 
				
			} else if (tipoReddito == 1 && isCodFisc() == false) {
				// Unlike the branch above, this one floors the total at 1.0 instead of adding 1.
				// It also uses `A00702` to `A01102` plus `A01201` rather than `A00602`.
				adProv = Math.max(1.0, (getDoubleValue("A00101") + getDoubleValue("A00201")) / 312.0
						+ getDoubleValue("A00301")
						+ (getDoubleValue("A00702")
						+ getDoubleValue("A00802")
						+ getDoubleValue("A00902") 
						+ getDoubleValue("A01002")
						+ getDoubleValue("A01102")) / 100.0
						+ getDoubleValue("A01201"));
			} else if (tipoReddito == 2 && isCodFisc()) {
				// Adds the whole-input product `quotaD058D059`, which lies in 0..1 for
				// non-negative fields.
				adProv = (getDoubleValue("A00101")  + getDoubleValue("A00201")) / 312.0
						+ getDoubleValue("A00301")
						+ quotaD058D059;
			} else if (tipoReddito == 2 && isCodFisc() == false) {
				// Multiplies the raw `A00501` by the per-unit product, so a zero `A00501` makes
				// this term 0.
				adProv = (getDoubleValue("A00101")  + getDoubleValue("A00201")) / 312.0
						+ getDoubleValue("A00301")
						+ getDoubleValue("A00501") * quotaD058D059Sd;
			}
			
			// Ripartizione del numero di addetti e delle unita' locali in base alla percentuale D02601
			ris.addElement(new Double(adProv * (100.0 - getDoubleValue("D02601")) / 100.0 ));
			// Each pair of shares adds back to the full value. Example: `adProv`=4.5 and
			// `D02601`=30 give 3.15 at index 0 and 1.35 at index 4.
			ris.addElement(new Double(getSommaUnitaLocali("B00801") * (100.0 - getDoubleValue("D02601")) / 100.0 ));
			ris.addElement(new Double(getSommaUnitaLocali("B01001") * (100.0 - getDoubleValue("D02601")) / 100.0 ));
			ris.addElement(new Double(getSommaUnitaLocali("B01101") * (100.0 - getDoubleValue("D02601")) / 100.0 ));
			ris.addElement(new Double(adProv * getDoubleValue("D02601")/ 100.0 ));
			ris.addElement(new Double(getSommaUnitaLocali("B00801") * getDoubleValue("D02601")/ 100.0 ));
			ris.addElement(new Double(getSommaUnitaLocali("B00901") * getDoubleValue("D02601")/ 100.0 ));
			ris.addElement(new Double(getSommaUnitaLocali("B01001") * getDoubleValue("D02601")/ 100.0 ));
			ris.addElement(new Double(getSommaUnitaLocali("B01101") * getDoubleValue("D02601")/ 100.0 ));
		
			// The eight `D` fields are summed, then reduced by the `Z01201` percentage. Example: a
			// sum of 1000 with `Z01201`=20 gives 800.
			ris.addElement(new Double((getDoubleValue("D00701") 
					+ getDoubleValue("D00801") 
					+ getDoubleValue("D00901") 
					+ getDoubleValue("D01001") 
					+ getDoubleValue("D01401") 
					+ getDoubleValue("D01501") 
					+ getDoubleValue("D01601") 
					+ getDoubleValue("D01801")) * (100.0-getDoubleValue("Z01201")) / 100.0));
			ris.addElement(new Double(getDoubleValue("D01101")));
			ris.addElement(new Double(getDoubleValue("D01201") + getDoubleValue("D01301") + getDoubleValue("D01701") + getDoubleValue("D02501") ));
			ris.addElement(new Double(getDoubleValue("D01901")));
			ris.addElement(new Double(getDoubleValue("D02001") + getDoubleValue("D02101") + getDoubleValue("D02201") + getDoubleValue("D02301") ));
			ris.addElement(new Double(getDoubleValue("D02601")));
			ris.addElement(new Double(getDoubleValue("D02401") + getDoubleValue("D02701") + getDoubleValue("D02801") ));
			ris.addElement(new Double(getDoubleValue("D07001")));
			ris.addElement(new Double(getDoubleValue("Z01201")));
			
		} catch (Exception e) {
			// After logging, the method still returns the partially filled vector.
			MetodiUtili.logEccezioni(e);
		}
		return ris;
	}
	
	public String[] getDescrizioniGruppiOmogenei() {
		// Returns 11 labels in a fixed order, built fresh on each call.
		String[] ris = new String[11];
		ris[0] = "Produzioni cinematografiche";
		ris[1] = "Produzioni televisive";
		ris[2] = "Produzioni promo-pubblicitarie";
		ris[3] = "Riprese video di eventi ad uso privato";
		ris[4] = "Distribuzione di prodotti cinematografici e di video";
		ris[5] = "Piccole emittenti televisive";
		ris[6] = "Emittenti televisive di medio-grandi dimensioni";
		ris[7] = "Emittenti radiofoniche";
		ris[8] = "Post-produzione";
		ris[9] = "Contribuenti con offerta di servizi despecializzata";
		ris[10] = "Imprese di piu' grandi dimensioni con ampia gamma di servizi";
		return ris;
	}

	public Vector getRegressione() {
		Vector ris = new Vector();
		
		try {
			// Of this array, only `tab[1]` and `tab[4]` are read below, as the numerator of the
			// interaction terms.
			double[] tab = getClustersTerritoriali(
					"sgprovtr.txt", "B00201", new String[]{"B00201"}, false,
					true);
			double clusterAnag = getClusterAnagrafico("sgprovtr.txt", "provinciale");
			impostaTerrPonderata(tab);
			// `nuLocCompilate` is the divisor of the interaction terms, and its zero case selects
			// the fallback branches.
			double nuLocCompilate = getUnitaLocaliCompilate(new String[]{"B00201"});
			
			// With `tipoReddito` 1 the vector gets 13 elements and with 2 it gets 6; any other
			// value returns an empty vector.
			if (tipoReddito==1){
				//TIPO REDDITIVITA' SPECIFICA
				ris.addElement(new Double(getSociFam(6)));
				double val;
				
				// Net revenue is clamped at 0, so a negative result never enters the regression.
				val = max(0, CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione));
				ris.addElement(new Double(val));
				val = CalcoliUtili.getSpeseAcquistiServizi(posizione);
				ris.addElement(new Double(val));
				val = CalcoliUtili.getSpeseLavDip(posizione);
				ris.addElement(new Double(val));
				val = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
				ris.addElement(new Double(val));
				// Indexes 4 to 6 are cumulative: services, then plus other costs and rental, then
				// plus employee costs.
				val = CalcoliUtili.getSpeseAcquistiServizi(posizione) + CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
				ris.addElement(new Double(val));
				val = CalcoliUtili.getSpeseAcquistiServizi(posizione) + CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione) + CalcoliUtili.getSpeseLavDip(posizione);
				ris.addElement(new Double(val));
				// The value is floored at 8000 before the power, so small or zero inputs give
				// 8000^0.4. Example: 10000 gives about 39.81 at index 7.
				val = Math.max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 8000);
				ris.addElement(new Double(Math.pow(val, .4d)));
				// Interaction of index 7 with the territory: element ×
				// (`tab[1]`+`tab[4]`)/`nuLocCompilate`. Example: 39.81 × 1 / 2 ≈ 19.9. With no
				// compiled units, `clusterAnag` 2 or 5 keeps the element unscaled; every other
				// case adds 0.
				if (nuLocCompilate > 0)
					ris.addElement(new Double(((Double) ris.elementAt(7)).doubleValue() * (tab[1] + tab[4]) / nuLocCompilate));
				else if (nuLocCompilate == 0 && (clusterAnag == 2 || clusterAnag == 5))
					ris.addElement(new Double(((Double) ris.elementAt(7)).doubleValue()));
				else
					ris.addElement(new Double(0.0D));
				// Same pattern with exponent 0.5: the power goes at index 9 and its interaction at
				// index 10.
				val = Math.max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 8000);
				ris.addElement(new Double(Math.pow(val, .5d)));
				if (nuLocCompilate > 0)
					ris.addElement(new Double(((Double) ris.elementAt(9)).doubleValue() * (tab[1] + tab[4]) / nuLocCompilate));
				else if (nuLocCompilate == 0 && (clusterAnag == 2 || clusterAnag == 5))
					ris.addElement(new Double(((Double) ris.elementAt(9)).doubleValue()));
				else
					ris.addElement(new Double(0.0D));
				// Same pattern with exponent 0.6, at indexes 11 and 12.
				val = Math.max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 8000);
				ris.addElement(new Double(Math.pow(val, .6d)));
				if (nuLocCompilate > 0)
					ris.addElement(new Double(((Double) ris.elementAt(11)).doubleValue() * (tab[1] + tab[4]) / nuLocCompilate));
				else if (nuLocCompilate == 0 && (clusterAnag == 2 || clusterAnag == 5))
					ris.addElement(new Double(((Double) ris.elementAt(11)).doubleValue()));
				else
					ris.addElement(new Double(0.0D));
				
			}else if(tipoReddito==2){
				//TIPO REDDITIVITA' GENERALIZZATA
				
				double val = CalcoliUtili.getValBeniStrumMobG(posizione)-CalcoliUtili.getValBeniStrumMobLocazioneG(posizione) + 10;
				// The +10 keeps the argument positive when the two asset values are equal, giving
				// `log10(10)`.
				ris.addElement(new Double(log10(val)));
				ris.addElement(new Double(CalcoliUtili.getConsumiG(posizione)));
				ris.addElement(new Double(CalcoliUtili.getAltreSpeseG(posizione)));
				// Indexes 3 to 5 are cumulative: labour-related costs, then plus other expenses,
				// then plus consumption.
				ris.addElement(new Double(CalcoliUtili.getSpeseLavDipG(posizione) + CalcoliUtili.getSpeseCoCoCoG(posizione) + CalcoliUtili.getCompensiTerziG(posizione)));
				ris.addElement(new Double(CalcoliUtili.getSpeseLavDipG(posizione) + CalcoliUtili.getSpeseCoCoCoG(posizione) + CalcoliUtili.getCompensiTerziG(posizione) + CalcoliUtili.getAltreSpeseG(posizione)));
				ris.addElement(new Double(CalcoliUtili.getSpeseLavDipG(posizione) + CalcoliUtili.getSpeseCoCoCoG(posizione) + CalcoliUtili.getCompensiTerziG(posizione) + CalcoliUtili.getConsumiG(posizione) + CalcoliUtili.getAltreSpeseG(posizione)));
				
			}
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return ris;
	}
}
