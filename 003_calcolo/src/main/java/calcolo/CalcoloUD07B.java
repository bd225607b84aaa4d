/*
 * Turns the fields of a declaration into two fixed-order vectors of Double inputs for a
 * calculation, and supplies the text of each homogeneous group by index. getAD reads the B, C, D,
 * E and Z fields, sometimes summing them and sometimes turning them into 0/1 flags. getRegressione
 * combines CalcoliUtili amounts with powers of the movable capital goods, scaled by per-threshold
 * ratios, and ends with a territorial ratio. Both vectors are read by position, so inserting,
 * removing or reordering an addElement shifts every later entry. Both methods catch any exception
 * inside their try block, log it and return whatever was appended so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUD07B extends Calcolo
{

	/**
	 * Passes the Hashtable straight to the Calcolo constructor; this class declares no fields of
	 * its own.
	 */
	public CalcoloUD07B(Hashtable h)
	{
		super(h);
	}


	/**
	 * The array index is the group number, 0 to 52, as the block comments mark. A new array is
	 * built on every call, so a caller may change the one it gets without affecting later calls.
	 */
	public String[] getDescrizioniGruppiOmogenei()
	{
		// Fifty-three entries in blocks of ten plus three; adding or removing one renumbers every
		// group after it.
		String[] folder = {	// 0-9
							"Imprese in conto terzi specializzate nella confezione di intimo per uomo",
							"Imprese operanti in conto proprio specializzate nella produzione di abbigliamento per neonato e bambino",
							"Terzisti a ciclo completo specializzati nel comparto abbigliamento esterno con marcata esternalizzazione della produzione",
							"Produttori in conto proprio di abbigliamento esterno in tessuto con parziale esternalizzazione del ciclo produttivo ed ampi spazi espositivi",
							"Imprese di piccola dimensione che producono in conto proprio capi di abbigliamento esterno in tessuto prevalentemente per donna con parziale esternalizzazione del ciclo produttivo",
							"Imprese di medie dimensioni che producono in conto proprio capi di abbigliamento esterno per donna",
							"Imprese specializzate nella produzione di cappelli",
							"Piccole imprese operanti in conto terzi specializzate nella confezione di biancheria intima e abbigliamento mare",
							"Imprese in conto terzi di piu' grande dimensione a specializzate nella confezione di abbigliamento esterno",
							"Piccole imprese in conto terzi specializzate nella confezione di capispalla e pantaloni",
							// 10-19
							"Imprese in conto terzi specializzate nelle fasi di lavaggio e finissaggio",
							"Produttori in conto proprio di cravatte",
							"Imprese in conto terzi specializzate nella modellistica con dotazione di beni strumentali a tecnologia avanzata",
							"Imprese in conto terzi specializzate nella confezione di abbigliamento esterno da donna",
							"Imprese in conto terzi specializzate nella modellistica con dotazione di beni strumentali tradizionale",
							"Imprese in conto terzi specializzate nella produzione di sciarpe e foulard",
							"Produttori in conto proprio di costumi da bagno e corsetteria",
							"Tessitori in conto terzi di piu' grandi dimensioni",
							"Converter di abbigliamento esterno in prevalenza femminile",
							"Imprese specializzate nella produzione di cinture",
							// 20-29
							"Imprese di piccola dimensione operanti in conto terzi specializzate nella confezione di pullover/maglioni/cardigan",
							"Imprese operanti in conto proprio, specializzate nella produzione di abbigliamento esterno femminile, in tessuto e maglia, con finissaggio interno al ciclo produttivo",
							"Converter con forte delocalizzazione della produzione all'estero",
							"Terzisti specializzati nella fase di taglio",
							"Imprese di medio grandi dimensioni specializzate nella confezione in conto terzi di abbigliamento esterno in tessuto",
							"Imprese operanti in conto terzi specializzate nella confezione di abbigliamento per neonato e bambino",
							"Piccole imprese in conto terzi specializzate nella confezione di abbigliamento esterno da donna",
							"Imprese in conto terzi specializzate nella confezione di giubbotti e capispalla imbottiti",
							"Produttori in conto proprio di guanti",
							"Produttori in conto proprio di maglieria esterna",
							// 30-39
							"Produttori in conto proprio di abbigliamento tecnico sportivo",
							"Imprese di medio grandi dimensioni che producono in conto proprio abbigliamento esterno femminile con fasi alte svolte con l'ausilio di strumenti informatici",
							"Imprese in conto terzi specializzate nella confezione di jeans",
							"Imprese operanti in conto terzi specializzate nella produzione di cravatte",
							"Terzisti di piccole dimensioni operanti nella confezione di capi di maglieria",
							"Imprese in conto terzi specializzate nella confezione di capi di abbigliamento tecnico sportivo",
							"Piccoli produttori in conto proprio di maglieria esterna",
							"Produttori in conto proprio di capi di maglieria esterna con prevalente vendita a privati",
							"Imprese in conto terzi specializzate nella confezione di abbigliamento esterno informale prevalentemente in maglia tagliata",
							"Laboratori di abbigliamento esterno in tessuto con prevalente vendita a privati",
							// 40-49
							"Terzisti specializzati nel ricamo",
							"Produttori di abiti da lavoro",
							"Produttori di abbigliamento esterno in prevalenza femminile operanti sia in conto proprio che in conto terzi",
							"Imprese in conto terzi specializzate nelle fasi di stiro e cartellinatura nel comparto calzetteria",
							"Piccole imprese in conto terzi specializzate nella confezione di abbigliamento esterno ed accessori",
							"Imprese specializzate nella fase di stampa",
							"Imprese in conto terzi specializzate nella confezione di camicie",
							"Terzisti di abbigliamento esterno di piccola dimensione",
							"Produttori di abiti da sposa",
							"Tessitori in conto terzi di piccola dimensione",
							// 50-52
							"Produttori in conto proprio di abiti da lavoro",
							"Terzisti specializzati nella confezione di corsetteria ed abbigliamento mare",
							"Imprese in conto terzi specializzate nelle fasi di stiro e cartellinatura di capi di abbigliamento esterno"
							};
		return folder;
	}


	/**
	 * Each entry is a Double appended in a fixed order, and only its position identifies which
	 * variable it is. An exception while reading ends the filling at that point, so an error shows
	 * up only as a shorter vector.
	 */
	public Vector getAD() throws Exception
	{
		Vector risp = new Vector();

		try
		{
			// Scratch value reused for the two multi-field sums further down.
			double tmpDouble = 0.0;

			// 1.0 (Addetti Totali dell'Unita' Locale) -------------------------------
			NumeroAddetti na = NumeroAddetti.getInstance(1.0);

			// The formula depends on isCodFisc: FORMULA_37 when it is true, FORMULA_38 otherwise,
			// both run on the same NumeroAddetti instance for the current position.
			double numeroAddetti;

			if (isCodFisc())
				numeroAddetti = na.calcola(na.FORMULA_37, getPosizione());
			else
				numeroAddetti = na.calcola(na.FORMULA_38, getPosizione());

			// First entry of the vector; everything after it is positioned relative to it.
			risp.addElement(new Double(numeroAddetti));

			// 2.0 (Quadri multipli, B00401-B00701) ----------------------------------
			double oreA = 0.0, oreB = 0.0, oreC = 0.0, oreD = 0.0;

			// The loop sums each of the four hour fields over every instance of the multiple
			// section. With zero instances the loop never runs and all four entries are 0.0. Two
			// instances with B00401 of 1200 and 800 give oreA = 2000.
			int quantiQuadri = getNumeroQuadriMultipli();

			for (int i = 0; i < quantiQuadri; i++)
			{
				oreA += getDoubleValueQuadroMultiplo("B00401", i);
				oreB += getDoubleValueQuadroMultiplo("B00501", i);
				oreC += getDoubleValueQuadroMultiplo("B00601", i);
				oreD += getDoubleValueQuadroMultiplo("B00701", i);
			}

			risp.addElement(new Double(oreA));
			risp.addElement(new Double(oreB));
			risp.addElement(new Double(oreC));
			risp.addElement(new Double(oreD));

			// 3.0 (Addetti) ---------------------------------------------------------
			risp.addElement(new Double(getDoubleValue("C00101")));
			risp.addElement(new Double(getDoubleValue("C00201")));
			risp.addElement(new Double(getDoubleValue("C00401")));
			risp.addElement(new Double(getDoubleValue("C00501")));

			// Flag entry: only a value of exactly 1.0 yields 1.0; 0, 2 or any other number yields
			// 0.0.
			if (getDoubleValue("C00601") == 1.0)
				risp.addElement(new Double(1.0));
			else
				risp.addElement(new Double(0.0));

			risp.addElement(new Double(getDoubleValue("C00701")));
			risp.addElement(new Double(getDoubleValue("C00801")));
			risp.addElement(new Double(getDoubleValue("C00901")));

			// 4.0 (Fino a C02301) ---------------------------------------------------
			risp.addElement(new Double(getDoubleValue("C01201")));
			// Two fields summed into one entry, as on the next line, so C01301 of 2 and C01401 of
			// 1 give 3.
			risp.addElement(new Double(getDoubleValue("C01301") + getDoubleValue("C01401")));
			risp.addElement(new Double(getDoubleValue("C01801") + getDoubleValue("C01901")));

			// 1.0 when either field equals exactly 1.0, 0.0 otherwise.
			if (getDoubleValue("C02201") == 1.0 || getDoubleValue("C02301") == 1.0)
				risp.addElement(new Double(1.0));
			else
				risp.addElement(new Double(0.0));

			// 5.0 (Fino a C03301) ------------------------------------------------
			risp.addElement(new Double(getDoubleValue("C02401")));
			risp.addElement(new Double(getDoubleValue("C02601")));
			risp.addElement(new Double(getDoubleValue("C02801")));
			risp.addElement(new Double(getDoubleValue("C03001")));
			risp.addElement(new Double(getDoubleValue("C03101")));
			risp.addElement(new Double(getDoubleValue("C03301")));

			// 6.0 (Quadro D) ----------------------------------------------------
			risp.addElement(new Double(getDoubleValue("D00201")));
			risp.addElement(new Double(getDoubleValue("D00301")));
			risp.addElement(new Double(getDoubleValue("D00901")));
			risp.addElement(new Double(getDoubleValue("D01001")));

			// 7.0 (Indicatori con soglia all'80%) --------------------------------
			if (getDoubleValue("D00101") >= 80.0 && getDoubleValue("D01201") >= 80.0)
				risp.addElement(new Double(1.0));
			else
				risp.addElement(new Double(0.0));

			if (getDoubleValue("D00101") >= 80.0 && getDoubleValue("D01101") >= 80.0)
				risp.addElement(new Double(1.0));
			else
				risp.addElement(new Double(0.0));

			// The second operand is the sum of two fields, so 50 plus 30 reaches the 80 bound even
			// though neither reaches it alone.
			if (getDoubleValue("D00101") >= 80.0 && (getDoubleValue("D01301") + getDoubleValue("D01401")) >= 80.0)
				risp.addElement(new Double(1.0));
			else
				risp.addElement(new Double(0.0));

			if (getDoubleValue("D00101") >= 80.0 && getDoubleValue("D01601") >= 80.0)
				risp.addElement(new Double(1.0));
			else
				risp.addElement(new Double(0.0));

			if (getDoubleValue("D00401") >= 80.0 && getDoubleValue("D01101") >= 80.0)
				risp.addElement(new Double(1.0));
			else
				risp.addElement(new Double(0.0));

			if (getDoubleValue("D00401") >= 80.0 && getDoubleValue("D01201") >= 80.0)
				risp.addElement(new Double(1.0));
			else
				risp.addElement(new Double(0.0));

			if (getDoubleValue("D00601") >= 80.0 && getDoubleValue("D01201") >= 80.0)
				risp.addElement(new Double(1.0));
			else
				risp.addElement(new Double(0.0));

			if (getDoubleValue("D00601") >= 80.0 && getDoubleValue("D01101") >= 80.0)
				risp.addElement(new Double(1.0));
			else
				risp.addElement(new Double(0.0));

			if (getDoubleValue("D00601") >= 80.0 && getDoubleValue("D01601") >= 80.0)
				risp.addElement(new Double(1.0));
			else
				risp.addElement(new Double(0.0));

			// 8.0 (Importi per prodotto) --------------------------------------------
			risp.addElement(new Double(getDoubleValue("D01701") + getDoubleValue("D01702")));
			risp.addElement(new Double(getDoubleValue("D01801") + getDoubleValue("D01802")));
			risp.addElement(new Double(getDoubleValue("D01901")));
			risp.addElement(new Double(getDoubleValue("D01902")));
			risp.addElement(new Double(getDoubleValue("D02001")));
			risp.addElement(new Double(getDoubleValue("D02002")));
			risp.addElement(new Double(getDoubleValue("D02101")));
			risp.addElement(new Double(getDoubleValue("D02102")));
			risp.addElement(new Double(getDoubleValue("D02201")));
			risp.addElement(new Double(getDoubleValue("D02202")));
			risp.addElement(new Double(getDoubleValue("D02301") + getDoubleValue("D02302")));
			risp.addElement(new Double(getDoubleValue("D02401") + getDoubleValue("D02402")));
			risp.addElement(new Double(getDoubleValue("D02501")));
			risp.addElement(new Double(getDoubleValue("D02502")));
			risp.addElement(new Double(getDoubleValue("D02601") + getDoubleValue("D02602")));
			risp.addElement(new Double(getDoubleValue("D02701") + getDoubleValue("D02702")));
			//
			risp.addElement(new Double(getDoubleValue("D02801") + getDoubleValue("D02802")));
			risp.addElement(new Double(getDoubleValue("D02901") + getDoubleValue("D02902")));
			risp.addElement(new Double(getDoubleValue("D03001") + getDoubleValue("D03002")));
			risp.addElement(new Double(getDoubleValue("D03201") + getDoubleValue("D03202")));
			risp.addElement(new Double(getDoubleValue("D03301") + getDoubleValue("D03302")));
			risp.addElement(new Double(getDoubleValue("D03401") + getDoubleValue("D03402")));
			//
			risp.addElement(new Double(getDoubleValue("D03501") + getDoubleValue("D03502")));
			risp.addElement(new Double(getDoubleValue("D03601") + getDoubleValue("D03602")));
			risp.addElement(new Double(getDoubleValue("D03701") + getDoubleValue("D03702")));
			// Three field pairs collapse into one entry: six values summed, e.g. 10+0+20+5+0+15 =
			// 50.
			tmpDouble = (getDoubleValue("D03801") + getDoubleValue("D03802") + getDoubleValue("D03901") + getDoubleValue("D03902") + getDoubleValue("D04001") + getDoubleValue("D04002"));
			risp.addElement(new Double(tmpDouble));
			risp.addElement(new Double(getDoubleValue("D04101") + getDoubleValue("D04102")));
			risp.addElement(new Double(getDoubleValue("D04201") + getDoubleValue("D04202")));
			//
			risp.addElement(new Double(getDoubleValue("D04301") + getDoubleValue("D04302")));
			risp.addElement(new Double(getDoubleValue("D04401") + getDoubleValue("D04402")));
			risp.addElement(new Double(getDoubleValue("D04501") + getDoubleValue("D04502")));
			// Four fields are summed and turned into a flag: 40+20+10+10 = 80 gives 1.0, a total
			// of 79 gives 0.0.
			tmpDouble = getDoubleValue("D04601") + getDoubleValue("D04602") + getDoubleValue("D04701") + getDoubleValue("D04702");
			if (tmpDouble >= 80.0)
				risp.addElement(new Double(1.0));
			else
				risp.addElement(new Double(0.0));
			risp.addElement(new Double(getDoubleValue("D04901")));
			risp.addElement(new Double(getDoubleValue("D04902")));
			//
			risp.addElement(new Double(getDoubleValue("D05001")));
			risp.addElement(new Double(getDoubleValue("D05002")));
			risp.addElement(new Double(getDoubleValue("D05101")));
			risp.addElement(new Double(getDoubleValue("D05102")));
			risp.addElement(new Double(getDoubleValue("D05201")));
			risp.addElement(new Double(getDoubleValue("D05202")));
			//
			risp.addElement(new Double(getDoubleValue("D05301")));
			risp.addElement(new Double(getDoubleValue("D05302")));
			risp.addElement(new Double(getDoubleValue("D05401")));
			risp.addElement(new Double(getDoubleValue("D05402")));
			risp.addElement(new Double(getDoubleValue("D05501")));
			risp.addElement(new Double(getDoubleValue("D05502")));
			//
			risp.addElement(new Double(getDoubleValue("D05503")));
			risp.addElement(new Double(getDoubleValue("D05601")));
			risp.addElement(new Double(getDoubleValue("D05602")));
			risp.addElement(new Double(getDoubleValue("D05603")));
			risp.addElement(new Double(getDoubleValue("D05604")));
			risp.addElement(new Double(getDoubleValue("D05701")));
			//
			risp.addElement(new Double(getDoubleValue("D05702")));
			risp.addElement(new Double(getDoubleValue("D05801")));
			risp.addElement(new Double(getDoubleValue("D05802")));
			risp.addElement(new Double(getDoubleValue("D05901")));
			risp.addElement(new Double(getDoubleValue("D05902")));
			risp.addElement(new Double(getDoubleValue("D05903")));
			//
			risp.addElement(new Double(getDoubleValue("D05904")));
			risp.addElement(new Double(getDoubleValue("D06001")));
			risp.addElement(new Double(getDoubleValue("D06002")));
			risp.addElement(new Double(getDoubleValue("D06101")));
			risp.addElement(new Double(getDoubleValue("D06102")));
			risp.addElement(new Double(getDoubleValue("D06201")));
			//
			risp.addElement(new Double(getDoubleValue("D06202")));
			risp.addElement(new Double(getDoubleValue("D06301")));
			risp.addElement(new Double(getDoubleValue("D06302")));
			risp.addElement(new Double(getDoubleValue("D06303")));
			risp.addElement(new Double(getDoubleValue("D06304")));
			risp.addElement(new Double(getDoubleValue("D06401")));
			//
			risp.addElement(new Double(getDoubleValue("D06402")));
			risp.addElement(new Double(getDoubleValue("D06501")));
			risp.addElement(new Double(getDoubleValue("D06502")));
			risp.addElement(new Double(getDoubleValue("D06601")));
			risp.addElement(new Double(getDoubleValue("D06602")));
			risp.addElement(new Double(getDoubleValue("D06701")));
			//
			risp.addElement(new Double(getDoubleValue("D06702")));

			// 9.0 (Mix Gruppi Omogenei) -----------------------------------------------
			if (getDoubleValue("D04903") ==  1.0 ||
				getDoubleValue("D05003") ==  1.0 ||
				getDoubleValue("D05103") ==  1.0 ||
				getDoubleValue("D05203") ==  1.0 ||
				getDoubleValue("D05303") ==  1.0 ||
				getDoubleValue("D05403") ==  1.0
				)
			{
				risp.addElement(new Double(1.0));
			} else
				risp.addElement(new Double(0.0));

			if (
				getDoubleValue("D05703") ==  1.0 ||
				getDoubleValue("D05803") ==  1.0 ||
				getDoubleValue("D06003") ==  1.0 ||
				getDoubleValue("D06103") ==  1.0 ||
				getDoubleValue("D06203") ==  1.0 ||
				getDoubleValue("D06503") ==  1.0
				)
			{
				risp.addElement(new Double(1.0));
			} else
				risp.addElement(new Double(0.0));

			if (getDoubleValue("D06403") ==  1.0 ||
				getDoubleValue("D06603") ==  1.0 ||
				getDoubleValue("D06703") ==  1.0
				)
			{
				risp.addElement(new Double(1.0));
			} else
				risp.addElement(new Double(0.0));

			if (getDoubleValue("D06404") ==  1.0 ||
				getDoubleValue("D06604") ==  1.0 ||
				getDoubleValue("D06704") ==  1.0
				)
			{
				risp.addElement(new Double(1.0));
			} else
				risp.addElement(new Double(0.0));

			// 10.0 (Altri Importi) -----------------------------------------------
			risp.addElement(new Double(getDoubleValue("D06801")));
			risp.addElement(new Double(getDoubleValue("D06901")));
			risp.addElement(new Double(getDoubleValue("D07001")));
			risp.addElement(new Double(getDoubleValue("D07701")));

			// 11.0 (Quadro E) -----------------------------------------------
			risp.addElement(new Double(getDoubleValue("E00101")));
			risp.addElement(new Double(getDoubleValue("E00201")));
			risp.addElement(new Double(getDoubleValue("E00301")));
			risp.addElement(new Double(getDoubleValue("E00401")));
			risp.addElement(new Double(getDoubleValue("E00501")));
			risp.addElement(new Double(getDoubleValue("E00601")));
			// E00701 and E00801 form one entry, and every other E field is appended alone in the
			// order listed. E00901, E01001, E02801 and E03401 are not read and so have no position
			// in the vector.
			risp.addElement(new Double(getDoubleValue("E00701") + getDoubleValue("E00801")));
			risp.addElement(new Double(getDoubleValue("E01101")));
			risp.addElement(new Double(getDoubleValue("E01201")));
			risp.addElement(new Double(getDoubleValue("E01301")));
			risp.addElement(new Double(getDoubleValue("E01401")));
			risp.addElement(new Double(getDoubleValue("E01501")));
			risp.addElement(new Double(getDoubleValue("E01601")));
			risp.addElement(new Double(getDoubleValue("E01701")));
			risp.addElement(new Double(getDoubleValue("E01801")));
			risp.addElement(new Double(getDoubleValue("E01901")));
			risp.addElement(new Double(getDoubleValue("E02001")));
			risp.addElement(new Double(getDoubleValue("E02101")));
			risp.addElement(new Double(getDoubleValue("E02201")));
			risp.addElement(new Double(getDoubleValue("E02301")));
			risp.addElement(new Double(getDoubleValue("E02401")));
			risp.addElement(new Double(getDoubleValue("E02501")));
			risp.addElement(new Double(getDoubleValue("E02601")));
			risp.addElement(new Double(getDoubleValue("E02701")));
			risp.addElement(new Double(getDoubleValue("E02901")));
			risp.addElement(new Double(getDoubleValue("E03001")));
			risp.addElement(new Double(getDoubleValue("E03101")));
			risp.addElement(new Double(getDoubleValue("E03201")));
			risp.addElement(new Double(getDoubleValue("E03301")));
			risp.addElement(new Double(getDoubleValue("E03501")));
			risp.addElement(new Double(getDoubleValue("E03601")));
			risp.addElement(new Double(getDoubleValue("E03701")));
			risp.addElement(new Double(getDoubleValue("E03801")));
			// Z00801 is the final entry; appending after it keeps every earlier position intact.
			risp.addElement(new Double(getDoubleValue("Z00801")));

		} catch (Exception e)
		{
			// The exception is logged and not rethrown, so the vector returned below holds only
			// the entries appended before the failure.
			MetodiUtili.logEccezioni(e);
		}

		return risp;
	}



	/**
	 * Builds the regression terms in a fixed order, each as a Double. Unlike getAD it declares no
	 * checked exception, and the lines before the try run outside the catch.
	 */
	public Vector getRegressione()
	{
		Vector risp = new Vector();
		double valore = 0.0;

		// Taking max with 1000.0 gives a base of at least 1000 for var1's division and for every
		// power below; an amount of 300 is treated as 1000. The log term further down reads the
		// raw amount instead.
		double beniMobiliLordi = CalcoliUtili.getBeniStrumentaliMobili(posizione);
		beniMobiliLordi = max(beniMobiliLordi, 1000.0);

		try
		{
			// Ratio per thousand of capital goods: D07501 of 250 over a base of 2000 gives 125.
			// var1 drives every threshold test below.
			double var1 = getDoubleValue("D07501") * 1000.0 / beniMobiliLordi;

			valore = CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione);
			// Negative totals are clipped, so -200 becomes 0.0.
			valore = Math.max(0.0, valore);
			risp.addElement(new Double(valore));				// CvProd + Esistenze - Rimanenze Art 93, non negativo

			valore = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			risp.addElement(new Double(valore)); 				// Abbattimento F12

			valore = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			risp.addElement(new Double(valore)); 				// Spese di Acquisto Servizi

			valore = CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			risp.addElement(new Double(valore));				// Costi Servizi + Costi Godimento Beni di Terzi per Locazione

			// valore still holds the previous entry, so this adds service purchases to it: 100
			// plus 40 gives 140. Moving the previous entry after this one would change the sum.
			valore = CalcoliUtili.getSpeseAcquistiServizi(posizione) + valore;
			risp.addElement(new Double(valore));				// Spese Acquisto Servizi + voce precedente

			// getSociNew, getColNew and getSociFam are each called with 7, and their results are
			// appended unchanged.
			double sociNew7 = getSociNew(7);
			risp.addElement(new Double(sociNew7));				// SociNew

			double colNew7 = getColNew(7);
			risp.addElement(new Double(colNew7));				// ColNew

			double sociFam7 = getSociFam(7);
			risp.addElement(new Double(sociFam7));				// SociFam

			// This term uses the raw amount, not the floored base: 90 gives log10(100) = 2, and
			// zero or a negative amount gives 1.0.
			if(CalcoliUtili.getBeniStrumentaliMobili(getPosizione())>0.0)
			{
				valore = Math.log10(CalcoliUtili.getBeniStrumentaliMobili(getPosizione())+10);
			} else {
				valore = 1.0;
			}

			risp.addElement(new Double(valore));				// Log Beni Mobili

			// var3
			double var3 = Math.pow(beniMobiliLordi,0.2);
			risp.addElement(new Double(var3));		// x^0.2

			// var2: ogni soglia scala la potenza di base, non il valore precedente
			double var2 = Math.pow(beniMobiliLordi,0.30);
			risp.addElement(new Double(var2));		// x^0.30

			// Every soglia entry follows one rule. Below its threshold, the current power is
			// scaled linearly by var1 divided by the threshold; at or above it, the power passes
			// unchanged. With var1 of 250, threshold 500 and var2 of 100 the entry is 50; var1 of
			// 600 leaves it at 100; var1 of 0 gives 0.
			double soglia = ((var1<500.0)?(var2*(var1/500.0)):(var2));
			risp.addElement(new Double(soglia));		// x^0.30 con soglia a 500

			soglia = ((var1<900.0)?(var2*(var1/900.0)):(var2));
			risp.addElement(new Double(soglia));		// x^0.30 con soglia a 900

			// var2 is reassigned to a new exponent before each group, so every soglia entry uses
			// the power set most recently above it.
			var2 = Math.pow(beniMobiliLordi,0.35);
			risp.addElement(new Double(var2));		// x^0.35

			soglia = ((var1<1300.0)?(var2*(var1/1300.0)):(var2));
			risp.addElement(new Double(soglia));		// x^0.35 con soglia a 1300

			// The 0.40 power feeds eight thresholds, from 450 to 1400, all against the same var2.
			// With var1 of 800 it stays whole for 450 through 700 and is scaled for 900 and above,
			// e.g. by 800/900 ≈ 0.89.
			var2 = Math.pow(beniMobiliLordi,0.40);
			risp.addElement(new Double(var2));		// x^0.40

			soglia = ((var1<450.0)?(var2*(var1/450.0)):(var2));
			risp.addElement(new Double(soglia));		// x^0.40 con soglia a 450

			soglia = ((var1<500.0)?(var2*(var1/500.0)):(var2));
			risp.addElement(new Double(soglia));		// x^0.40 con soglia a 500

			soglia = ((var1<600.0)?(var2*(var1/600.0)):(var2));
			risp.addElement(new Double(soglia));		// x^0.40 con soglia a 600

			soglia = ((var1<700.0)?(var2*(var1/700.0)):(var2));
			risp.addElement(new Double(soglia));		// x^0.40 con soglia a 700

			soglia = ((var1<900.0)?(var2*(var1/900.0)):(var2));
			risp.addElement(new Double(soglia));		// x^0.40 con soglia a 900

			soglia = ((var1<1000.0)?(var2*(var1/1000.0)):(var2));
			risp.addElement(new Double(soglia));		// x^0.40 con soglia a 1000

			soglia = ((var1<1200.0)?(var2*(var1/1200.0)):(var2));
			risp.addElement(new Double(soglia));		// x^0.40 con soglia a 1200

			soglia = ((var1<1400.0)?(var2*(var1/1400.0)):(var2));
			risp.addElement(new Double(soglia));		// x^0.40 con soglia a 1400

			var2 = Math.pow(beniMobiliLordi,0.45);
			risp.addElement(new Double(var2));		// x^0.45

			soglia = ((var1<1200.0)?(var2*(var1/1200.0)):(var2));
			risp.addElement(new Double(soglia));		// x^0.45 con soglia a 1200

			// A base of 10000 gives 100 here; with var1 of 400, the 800 threshold below halves it
			// to 50.
			var2 = Math.pow(beniMobiliLordi,0.5);
			risp.addElement(new Double(var2));		// x^0.5

			soglia = ((var1<800.0)?(var2*(var1/800.0)):(var2));
			risp.addElement(new Double(soglia));		// x^0.5 con soglia a 800

			var2 = Math.pow(beniMobiliLordi,0.60);
			risp.addElement(new Double(var2));		// x^0.60

			// With var1 of 1200, the full 0.60 power passes for 600 and 900, but the 1600
			// threshold keeps only 0.75 of it.
			soglia = ((var1<600.0)?(var2*(var1/600.0)):(var2));
			risp.addElement(new Double(soglia));		// x^0.60 con soglia a 600
			soglia = ((var1<900.0)?(var2*(var1/900.0)):(var2));
			risp.addElement(new Double(soglia));		// x^0.60 con soglia a 900

			soglia = ((var1<1600.0)?(var2*(var1/1600.0)):(var2));
			risp.addElement(new Double(soglia));		// x^0.60 con soglia a 1600

			var2 = Math.pow(beniMobiliLordi,0.70);
			risp.addElement(new Double(var2));		// x^0.70

			// var5 ---------------------------------------------------
			double[] terrCategory = getClustersTerritoriali("abbigl.txt",new String[] {"B00401", "B00501", "B00601", "B00701"},false,false);
			impostaTerrPonderata(terrCategory);
			double terr6 = terrCategory[6];
			double terr7 = terrCategory[7];
			double terr8 = terrCategory[8];
			// Only terr6, terr7 and terr8 from the territorial array enter the sum, each counted
			// once.
			double sumTC = terr6 + terr7 + terr8;
			// var6 counts the compiled local units among the same four fields; when it is zero the
			// ratio is 0.0 instead of a division by zero.
			double var6 = getUnitaLocaliCompilate(new String[] {"B00401", "B00501", "B00601", "B00701"});
			double valoreBase;
			if (var6 == 0)
				valoreBase = 0.0;
			else
				valoreBase = (Math.pow(beniMobiliLordi,0.4))*sumTC/var6;
			// Last regression term; any term added later shifts nothing before it.
			risp.addElement(new Double(valoreBase));		// Ratio Territoriale
		}
		catch (Exception e) { MetodiUtili.logEccezioni(e); }

		// After a caught exception this returns only the terms appended before it. beniMobiliLordi
		// is computed before the try, so a failure there is not handled by that catch.
		return risp;
	}

	
}
