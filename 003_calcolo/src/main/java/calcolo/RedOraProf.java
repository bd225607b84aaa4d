/*
 * Computes a per-hour professional profitability index for one position. The constructor fills a
 * table that maps study code plus declaration model to a formula method name, then finds that
 * private formula and invokes it by reflection. Every formula takes declared fees minus five
 * expense categories from CalcoliUtili and divides by hours per week times weeks, capped at 40 and
 * 45 through Math.min or the inherited min helper. Results go into inherited fields:
 * valoreCalcolato, segno when negative, coerente when outside min..max, and calcolabile plus
 * coerente with a zero value when the quotient is NaN or infinite. Formulas 1, 2 and 4 also record
 * the input codes they read in the ore, settimane and soci fields, which the getters return.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class RedOraProf extends Indice {

	/**
	 * Maps study code concatenated with a declaration model constant to a formula method name; it
	 * is filled once by caricaTabellaFormule before the reflective lookup in the constructor.
	 */
	private Hashtable<String, String> tabellaFormule = new Hashtable<String, String>();

	/**
	 * Input code read for weekly hours; only the formula1, formula2 and formula4 variants assign
	 * it.
	 */
	private String ore;

	/**
	 * Input code read for worked weeks; assigned by the same formulas as ore.
	 */
	private String settimane;

	/**
	 * Partner-count code: empty in the _740 variants of formulas 1, 2 and 4, and A00501 in their
	 * _760 variants.
	 */
	private String soci;

	public RedOraProf(Calcolo calcolo) {
		super(calcolo);

		// Must run before the lookup below, otherwise the table get returns null and no formula is
		// found.
		caricaTabellaFormule();

		// getClass().toString() yields "class " followed by the qualified name, so substring(6)
		// leaves the name Class.forName needs; the key is the study code plus
		// modelloDichiarazione, and keys built with _750 point to the methods ending in _760.
		try {

			// invoca la formula associata a studio e modello
			Method m = Class.forName(getClass().toString().substring(6))
			.getDeclaredMethod(tabellaFormule.get(calcolo
					.getCodiceStudio()
					+ this.modelloDichiarazione));

			// The chosen formula writes its results straight into the inherited fields; nothing is
			// returned.
			m.invoke(this);

		} catch (Exception ex) {

			// An unmapped study/model pair gives a null method name and getDeclaredMethod throws,
			// as does any failure inside a formula other than the ArithmeticException it handles
			// itself; the exception is only logged, so construction still completes with whatever
			// result fields were already set.
			MetodiUtili.logEccezioni(ex);
		}

	}

	/**
	 * Twelve entries: six study codes, each paired with the _740 and the _750 model constant.
	 */
	private void caricaTabellaFormule() {

		tabellaFormule.put("TK26U" + _740, "formula2_740");
		tabellaFormule.put("TK26U" + _750, "formula2_760");
		tabellaFormule.put("TG94U" + _740, "formula4_740");
		tabellaFormule.put("TG94U" + _750, "formula4_760");
		tabellaFormule.put("TG93U" + _740, "formula5_740");
		tabellaFormule.put("TG93U" + _750, "formula5_760");
		tabellaFormule.put("TG41U" + _740, "formula6_740");
		tabellaFormule.put("TG41U" + _750, "formula6_760");
		tabellaFormule.put("TK27U" + _740, "formula1_740");
		tabellaFormule.put("TK27U" + _750, "formula1_760");
		tabellaFormule.put("UG74U" + _740, "formula16_740");
		tabellaFormule.put("UG74U" + _750, "formula16_760");
	}

	/**
	 * Hours and weeks come from D08701 and D08801, and zero falls back to 40 and 45 before
	 * capping; e.g. net fees 90000, hours 50, weeks 0 give 90000/(40*45) = 50.
	 */
	private void formula16_740() throws Exception{
		try {
		    calcolo.getPonderazioneMesi();
            double compensi = CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione()) -
                        CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione()) -
                        CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione()) -
                        CalcoliUtili.getCompensiTerziG(calcolo.getPosizione()) -
                        CalcoliUtili.getConsumiG(calcolo.getPosizione()) -
                        CalcoliUtili.getAltreSpeseG(calcolo.getPosizione());
            double ore = getDoubleValue("D08701");
            double settimane = getDoubleValue("D08801");

            if (ore == 0.0)
                ore = 40.0;

            if (settimane == 0.0)
                settimane = 45.0;

            valoreCalcolato =  compensi/(Math.min(40.0,ore)*Math.min(45.0,settimane));

            // Double division by zero yields Infinity or NaN instead of throwing, so this check
            // raises the exception itself to reach the not-calculable branch.
            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
                throw new ArithmeticException();

            // segno flags a negative result, e.g. expenses above declared fees; the value is still
            // kept and still range-checked.
            if (valoreCalcolato < 0.0)
                segno = 1;

            // min and max are inherited bounds; an out-of-range value is marked incoherent but not
            // changed.
            if (valoreCalcolato < min || valoreCalcolato > max)
                coerente = 1;
        }
        catch (ArithmeticException ex)
        {
            // Not-calculable outcome: value forced to zero and both flags raised.
            valoreCalcolato = 0.0;
            calcolabile = 1;
            coerente = 1;
        }

	}

	/**
	 * Spreads hours and weeks over the partner count from A00601, zero treated as 1; the divisor
	 * equals soci*min(40, ore/soci)*min(45, settimane/soci), e.g. soci 2, ore 60, settimane 80
	 * give 2*30*40 = 2400, so net fees 48000 give 20.
	 */
	private void formula16_760() throws Exception{
		try {
		    calcolo.getPonderazioneMesi();
            double compensi = CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione()) -
                        CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione()) -
                        CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione()) -
                        CalcoliUtili.getCompensiTerziG(calcolo.getPosizione()) -
                        CalcoliUtili.getConsumiG(calcolo.getPosizione()) -
                        CalcoliUtili.getAltreSpeseG(calcolo.getPosizione());
            double ore = getDoubleValue("D08701");
            double settimane = getDoubleValue("D08801");

            double soci = getDoubleValue("A00601");
            if(soci==0.0)
                soci=1.0;
            double ore2 = Math.min(40.0, ((double) ore/soci)) / 40.0;
            double sett = Math.min(45.0, ((double) settimane/soci)) / 45.0;
            // A zero share, from a zero field, falls back to a full 40-hour or 45-week share.
            if (ore2 == 0.0) {
                ore2 = 1.0;
            }
            if (sett == 0.0) {
                sett = 1.0;
            }

            // Multiplying by 40 and 45 undoes the division into fractions, leaving partners times
            // per-partner hours times per-partner weeks.
            valoreCalcolato =  (compensi)/(soci*(40.0*ore2)*(45.0*sett));

            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
                throw new ArithmeticException();

            if (valoreCalcolato < 0.0)
                segno = 1;

            if (valoreCalcolato < min || valoreCalcolato > max)
                coerente = 1;
        }
        catch (ArithmeticException ex)
        {
            valoreCalcolato = 0.0;
            calcolabile = 1;
            coerente = 1;
        }

	}

	/**
	 * Reads the OreLavSett and SettLav fields of the position with no partner field; unlike
	 * formulas 5, 6 and 16 there is no fallback for zero values, and each value goes through the
	 * inherited min helper together with 40.0 or 45.0.
	 */
	private void formula1_740() throws Exception {

		try {

			double compensi = CalcoliUtili.getCompensiDichiaratiG(calcolo
					.getPosizione())
					- CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getConsumiG(calcolo.getPosizione())
					- CalcoliUtili.getAltreSpeseG(calcolo.getPosizione());

			// Recorded so callers can see through getOre, getSettimane and getSoci which fields
			// this formula used.
			ore = "OreLavSett";

			settimane = "SettLav";

			soci = "";

			valoreCalcolato = compensi
					/ (this.min(40.0, CalcoliUtili.getDoubleValue(ore,
							calcolo.getPosizione())) * this.min(45.0,
							CalcoliUtili.getDoubleValue(settimane, calcolo
									.getPosizione())));

			if (Double.isNaN(valoreCalcolato)
					|| Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0.0)
				segno = 1;

			if (valoreCalcolato < min || valoreCalcolato > max)
				coerente = 1;

		} catch (ArithmeticException ex) {
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}
	}

	/**
	 * Same inputs as formula1_740 shared over the partner count n from A00501: the divisor is
	 * min(40, ore/n)*min(45, settimane/n)*n, and a zero count is not replaced by 1 here.
	 */
	private void formula1_760() throws Exception {

		try {

			double compensi = CalcoliUtili.getCompensiDichiaratiG(calcolo
					.getPosizione())
					- CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getConsumiG(calcolo.getPosizione())
					- CalcoliUtili.getAltreSpeseG(calcolo.getPosizione());

			ore = "OreLavSett";

			settimane = "SettLav";

			soci = "A00501";

			double numeroSoci = CalcoliUtili.getDoubleValue(soci, calcolo
					.getPosizione());

			// E.g. n 3, ore 90, settimane 120: the helper arguments are 30 and 40, and the product
			// is multiplied by 3.
			valoreCalcolato = compensi
					/ (this.min(40.0, CalcoliUtili.getDoubleValue(ore,
							calcolo.getPosizione())
							/ numeroSoci)
							* this.min(45.0, CalcoliUtili.getDoubleValue(
									settimane, calcolo.getPosizione())
									/ numeroSoci) * numeroSoci);

			if (Double.isNaN(valoreCalcolato)
					|| Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0.0)
				segno = 1;

			if (valoreCalcolato < min || valoreCalcolato > max)
				coerente = 1;

		} catch (ArithmeticException ex) {
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}

	}

	/**
	 * Same computation as formula1_740, reading hours from D05101 and weeks from D05201.
	 */
	private void formula2_740() throws Exception {

		try {

			double compensi = CalcoliUtili.getCompensiDichiaratiG(calcolo
					.getPosizione())
					- CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getConsumiG(calcolo.getPosizione())
					- CalcoliUtili.getAltreSpeseG(calcolo.getPosizione());

			ore = "D05101";

			settimane = "D05201";


			soci = "";

			valoreCalcolato = compensi
					/ (this.min(40.0, CalcoliUtili.getDoubleValue(ore,
							calcolo.getPosizione())) * this.min(45.0,
							CalcoliUtili.getDoubleValue(settimane, calcolo
									.getPosizione())));

			if (Double.isNaN(valoreCalcolato)
					|| Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0.0)
				segno = 1;

			if (valoreCalcolato < min || valoreCalcolato > max)
				coerente = 1;

		} catch (ArithmeticException ex) {
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;

		}

	}

	/**
	 * Same computation as formula1_760 with D05101 and D05201, partners from A00501.
	 */
	private void formula2_760() throws Exception {

		try {

			double compensi = CalcoliUtili.getCompensiDichiaratiG(calcolo
					.getPosizione())
					- CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getConsumiG(calcolo.getPosizione())
					- CalcoliUtili.getAltreSpeseG(calcolo.getPosizione());

			ore = "D05101";

			settimane = "D05201";

			soci = "A00501";

			double numeroSoci = CalcoliUtili.getDoubleValue(soci, calcolo
					.getPosizione());

			valoreCalcolato = compensi
					/ (this.min(40.0, CalcoliUtili.getDoubleValue(ore,
							calcolo.getPosizione())
							/ numeroSoci)
							* this.min(45.0, CalcoliUtili.getDoubleValue(
									settimane, calcolo.getPosizione())
									/ numeroSoci) * numeroSoci);

			if (Double.isNaN(valoreCalcolato)
					|| Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0.0)
				segno = 1;

			if (valoreCalcolato < min || valoreCalcolato > max)
				coerente = 1;

		} catch (ArithmeticException ex) {
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}

	}

	/**
	 * Same computation as formula1_740, reading hours from D05801 and weeks from D05901.
	 */
	private void formula4_740() throws Exception {

		try {

			double compensi = CalcoliUtili.getCompensiDichiaratiG(calcolo
					.getPosizione())
					- CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getConsumiG(calcolo.getPosizione())
					- CalcoliUtili.getAltreSpeseG(calcolo.getPosizione());

			ore = "D05801";

			settimane = "D05901";

			soci = "";

			valoreCalcolato = compensi
					/ (this.min(40.0, CalcoliUtili.getDoubleValue(ore,
							calcolo.getPosizione())) * this.min(45.0,
							CalcoliUtili.getDoubleValue(settimane, calcolo
									.getPosizione())));

			if (Double.isNaN(valoreCalcolato)
					|| Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0.0)
				segno = 1;

			if (valoreCalcolato < min || valoreCalcolato > max)
				coerente = 1;

		} catch (ArithmeticException ex) {
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;

		}

	}

	/**
	 * Same computation as formula1_760 with D05801 and D05901, partners from A00501.
	 */
	private void formula4_760() throws Exception {

		try {

			double compensi = CalcoliUtili.getCompensiDichiaratiG(calcolo
					.getPosizione())
					- CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getConsumiG(calcolo.getPosizione())
					- CalcoliUtili.getAltreSpeseG(calcolo.getPosizione());

			ore = "D05801";

			settimane = "D05901";

			soci = "A00501";

			double numeroSoci = CalcoliUtili.getDoubleValue(soci, calcolo
					.getPosizione());

			valoreCalcolato = compensi
					/ (this.min(40.0, CalcoliUtili.getDoubleValue(ore,
							calcolo.getPosizione())
							/ numeroSoci)
							* this.min(45.0, CalcoliUtili.getDoubleValue(
									settimane, calcolo.getPosizione())
									/ numeroSoci) * numeroSoci);

			if (Double.isNaN(valoreCalcolato)
					|| Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0.0)
				segno = 1;

			if (valoreCalcolato < min || valoreCalcolato > max)
				coerente = 1;

		} catch (ArithmeticException ex) {
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}

	}

	/**
	 * Hours and weeks start at 40 and 45 and are replaced only by nonzero values of MD04901 and
	 * MD05001, each read twice; these locals hide the ore and settimane fields, which this formula
	 * leaves unset.
	 */
	private void formula5_740() throws Exception {

		try {

			double ore = 40.0;
			double settimane = 45.0;

			if (getDoubleValue("MD04901") != 0.0)
				ore = getDoubleValue("MD04901");

			if (getDoubleValue("MD05001") != 0.0)
				settimane = getDoubleValue("MD05001");

			// The expense terms are subtracted in a different order from the other formulas, but
			// the same six amounts are used.
			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo
					.getPosizione())
					- CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getConsumiG(calcolo.getPosizione()) - CalcoliUtili
					.getAltreSpeseG(calcolo.getPosizione()))
					/ (Math.min(40.0, ore) * Math.min(45.0, settimane));

			if (Double.isNaN(valoreCalcolato)
					|| Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0.0)
				segno = 1;

			if (valoreCalcolato < min || valoreCalcolato > max)
				coerente = 1;

		} catch (ArithmeticException ex) {
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}

	}

	/**
	 * Divides hours and weeks by the count in A00801, zero treated as 1, then multiplies the count
	 * back into the divisor: count 2, MD04901 70, MD05001 100 give 35 and 50, capped to 45, so the
	 * divisor is 2*35*45 = 3150.
	 */
	private void formula5_760() throws Exception {

		try {

			double normalizzazione = this.getDoubleValue("A00801");

			if(normalizzazione==0.0)
            	normalizzazione=1.0;

			double ore = getDoubleValue("MD04901")/normalizzazione;

			double settimane = getDoubleValue("MD05001")/normalizzazione;

			// The fallback is checked after the division, so a zero field still yields a full 40
			// hours per member.
			if (ore == 0.0)
				ore = 40.0;

			if (settimane == 0.0)
				settimane = 45.0;

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo
					.getPosizione())
					- CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getConsumiG(calcolo.getPosizione()) - CalcoliUtili
					.getAltreSpeseG(calcolo.getPosizione()))
					/ (normalizzazione
							* Math.min(40.0, ore) * Math.min(45.0,
							settimane));

			if (Double.isNaN(valoreCalcolato)
					|| Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0.0)
				segno = 1;

			if (valoreCalcolato < min || valoreCalcolato > max)
				coerente = 1;

		} catch (ArithmeticException ex) {
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}

	}

	/**
	 * Same computation as formula5_740 with hours from MD06601 and weeks from MD06701.
	 */
	private void formula6_740() throws Exception {

		try {

			double ore = 40.0;
			double settimane = 45.0;

			if (getDoubleValue("MD06601") != 0.0)
				ore = getDoubleValue("MD06601");

			if (getDoubleValue("MD06701") != 0.0)
				settimane = getDoubleValue("MD06701");

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo
					.getPosizione())
					- CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getConsumiG(calcolo.getPosizione()) - CalcoliUtili
					.getAltreSpeseG(calcolo.getPosizione()))
					/ (Math.min(40.0, ore) * Math.min(45.0, settimane));

			if (Double.isNaN(valoreCalcolato)
					|| Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0.0)
				segno = 1;

			if (valoreCalcolato < min || valoreCalcolato > max)
				coerente = 1;

		} catch (ArithmeticException ex) {
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;

		}

	}

	/**
	 * Same computation as formula5_760 with the count from A00901 and hours and weeks from MD06601
	 * and MD06701.
	 */
	private void formula6_760() throws Exception {

		try {

			double normalizzazione = this.getDoubleValue("A00901");

			if(normalizzazione==0.0)
            	normalizzazione=1.0;

			double ore = getDoubleValue("MD06601")/normalizzazione;

				double settimane = getDoubleValue("MD06701")/normalizzazione;

			if (ore == 0.0)
				ore = 40.0;

			if (settimane == 0.0)
				settimane = 45.0;

			valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo
					.getPosizione())
					- CalcoliUtili.getSpeseLavDipG(calcolo.getPosizione())
					- CalcoliUtili.getCompensiTerziG(calcolo.getPosizione())
					- CalcoliUtili.getSpeseCoCoCoG(calcolo.getPosizione())
					- CalcoliUtili.getConsumiG(calcolo.getPosizione()) - CalcoliUtili
					.getAltreSpeseG(calcolo.getPosizione()))
					/ (normalizzazione
							* Math.min(40.0, ore) * Math.min(45.0,
							settimane));

			if (Double.isNaN(valoreCalcolato)
					|| Double.isInfinite(valoreCalcolato))
				throw new ArithmeticException();

			if (valoreCalcolato < 0.0)
				segno = 1;

			if (valoreCalcolato < min || valoreCalcolato > max)
				coerente = 1;

		} catch (ArithmeticException ex) {
			valoreCalcolato = 0.0;
			calcolabile = 1;
			coerente = 1;
		}

	}

	@Override
	public String getDescrizione() {
		// Fixed label for this index.
		return "Redditività oraria del professionista";
	}

	/**
	 * Null unless a formula1, formula2 or formula4 variant ran, because the other formulas use
	 * locals of the same names.
	 */
	public String getOre() {
		return ore;
	}

	public String getSettimane() {
		return settimane;
	}

	/**
	 * Empty string after a _740 variant of formulas 1, 2 and 4; null after formulas 5, 6 and 16.
	 */
	public String getSoci() {
		return soci;
	}

}
