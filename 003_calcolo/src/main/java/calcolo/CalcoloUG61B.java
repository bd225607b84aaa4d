/*
 * Computes the input vectors for one sector's estimate: getAD gathers staffing and composition
 * figures, and getRegressione gathers cost, revenue-band and age-reduced values. Both read values
 * by field code through the inherited getDoubleValue and add Doubles to a Vector in a fixed order,
 * so a consumer can only tell the entries apart by their position. getAD first clears the codMerc
 * table and then has sommaVarCode fill it with a share per activity code. The per-code sums it
 * adds near the end read from that table. getRegressione ends by passing aggregated cluster sums
 * to impostaTerrPonderata, so that call happens only if every earlier step succeeds.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUG61B extends Calcolo
{
	/**
	 * Row prefixes of the ten activity-code rows. For each prefix, sommaVarCode reads the code
	 * from the prefix plus "01" and the share from the prefix plus "02".
	 */
	private final static String[] SETTMERC =
				{
					"D001","D002","D003","D004","D005","D006","D007","D008","D009","D010"
				};

    /**
     * Maps an activity code, stored as a Double key, to the summed share for that code. It is
     * shared state between getAD and sommaVarCode, and getAD replaces it at the start of every
     * call.
     */
    private Hashtable codMerc=new Hashtable();

    /**
     * Costruttore
     */
    public CalcoloUG61B(final Hashtable hashTableA_D)
    {
		// The field table goes to the parent class, which serves every getDoubleValue lookup in
		// this class.
		super(hashTableA_D);
	}

 	/**
	* Calcola il numero addetti medi
	*@return Il vettore dei risultati del calcolo del numero di addetti medi
	*/
	public Vector getAD() throws Exception
	{
		// Entries are appended strictly in order, and each position has a fixed meaning. If an
		// exception is thrown part way through, the caller gets only the entries added before it.
		Vector vTemp= new Vector();
		// A fresh table is needed because sommaVarCode adds onto whatever codMerc already holds.
		// Without this reset, calling getAD a second time would double every share.
		codMerc=new Hashtable();
		try
		{
			NumeroAddetti numeroAdd = NumeroAddetti.getInstance(1.0);
			double ad=0.0;

			// The formula is chosen by the isCodFisc flag and applied to the current position.
			// Both formula constants are read through the instance.
			if(isCodFisc())
				ad=numeroAdd.calcola(numeroAdd.FORMULA_3,getPosizione());
			else
				ad=numeroAdd.calcola(numeroAdd.FORMULA_8,getPosizione());

            // The average headcount never drops below one. For example, a computed 0.4 becomes
            // 1.0.
            if (ad<1.0)
    			ad=1.0;

    		vTemp.addElement(new Double(ad));     //AdContoProprio
   			vTemp.add(new Double(getDoubleValue("D01801")));        //DaContoTerzi
   			vTemp.addElement(new Double(getSommaUnitaLocali("B00101")));    //dipendenti
   			vTemp.add(new Double(getDoubleValue("C00501")));        //AdFrontoPaga
			vTemp.add(new Double(getDoubleValue("C00601")));        //soci1
			vTemp.add(new Double(getDoubleValue("C00901")));        //parenti
			vTemp.add(new Double(getDoubleValue("C02401")));        //personale non retribuito

    		double quotaCod47=0.0;
            // Shares are summed per code, so two rows carrying the same code give one combined
            // entry.
            Hashtable codMercNew=sommaVarCode();

                // Keys are Double values, so lookups must also use a Double. An Integer 47 would
                // never match, while new Double(47) equals the stored key 47.0.
                if (codMercNew.containsKey(new Double(47)))
                    quotaCod47=((Double)codMercNew.get(new Double(47))).doubleValue();

                // The share for code 47 scales the C00301 value. The result is then binned into
                // classes 0 to 4 in the checks below.
                double capGiurProp=quotaCod47*getDoubleValue("C00301");

			// The bins are (0,25] for class 1, (25,50] for class 2, (50,75] for class 3 and above
			// 75 for class 4. A value of zero or less keeps class 0. For example, 60 falls into
			// class 3.
			double capGiurPropClassi=0.0;
			if (capGiurProp>0.0 && capGiurProp<=25.0)
				capGiurPropClassi=1.0;
			if (capGiurProp>25.0 && capGiurProp<=50.0)
				capGiurPropClassi=2.0;
			if (capGiurProp>50.0 && capGiurProp<=75.0)
				capGiurPropClassi=3.0;
			if (capGiurProp>75.0)
				capGiurPropClassi=4.0;

    	    vTemp.add(new Double(capGiurPropClassi));

    	    double capGiurTerzi=0.0;
    	    capGiurTerzi=quotaCod47*getDoubleValue("C00401");
    		// Uses the same four bins as capGiurPropClassi, but applied to the C00401 value scaled
    		// by the code 47 share.
    		double capGiurTerziClass=0.0;
    		if (capGiurTerzi>0.0 && capGiurTerzi<=25.0)
    			capGiurTerziClass=1.0;
    		if (capGiurTerzi>25.0 && capGiurTerzi<=50.0)
    			capGiurTerziClass=2.0;
    		if (capGiurTerzi>50.0 && capGiurTerzi<=75.0)
    			capGiurTerziClass=3.0;
    		if (capGiurTerzi>75.0)
    			capGiurTerziClass=4.0;

    		vTemp.add(new Double(capGiurTerziClass));

    		// The raw C00301 value is passed on only when no class was assigned, for example when
    		// code 47 is absent and its share is zero. Otherwise this slot holds zero.
    		if (capGiurPropClassi==0.0)
    			vTemp.add(new Double(getDoubleValue("C00301")));
    		else
    			vTemp.add(new Double(0.0));

    		if (capGiurTerziClass==0.0)
    			vTemp.add(new Double(getDoubleValue("C00401")));
    		else
    			vTemp.add(new Double(0.0));

    		double capGiurPercAbitualita=0.0;
            // The share recorded for code 121, or 0.0 when no row carries that code.
            Double var = new Double(121);

            if (codMercNew.containsKey(var))
                capGiurPercAbitualita= ((Double)codMercNew.get(var)).doubleValue();

            vTemp.add(new Double(capGiurPercAbitualita));

            // The sum of B00201 over the local units counts only when either C00701 or C00801 is
            // exactly 1.0.
            if (getDoubleValue("C00701")==1.0 || getDoubleValue("C00801")==1.0)
			    vTemp.add(new Double(getSommaUnitaLocali("B00201")));
		    else
			    vTemp.add(new Double(0.0));

          	// A 1/0 flag built from the same condition as the previous entry.
          	if (getDoubleValue("C00701")==1.0 || getDoubleValue("C00801")==1.0)
			    vTemp.add(new Double(1.0));
		    else
			    vTemp.add(new Double(0.0));

    		double percMaggiorPortoIndividuale=0.0;
    		// The sum of the six second-column values is checked first so that the division below
    		// never has a zero denominator. When the sum is not positive, the share stays 0.0.
    		if ((getDoubleValue("C01302") + getDoubleValue("C01402") + getDoubleValue("C01502") +
    			getDoubleValue("C01602") + getDoubleValue("C18NEWcolonna2") + getDoubleValue("C19NEWcolonna2"))>0.0)
    		{
    			// The C00501 value is multiplied by C01502's fraction of the six-value total. For
    			// example, with C00501=2, C01502=30 and a total of 60, the result is 1.0.
    			percMaggiorPortoIndividuale=
                    getDoubleValue("C00501") * getDoubleValue("C01502") /
                    (   getDoubleValue("C01302") +
                        getDoubleValue("C01402") +
                        getDoubleValue("C01502") +
                        getDoubleValue("C01602") +
                        getDoubleValue("C18NEWcolonna2") +
                        getDoubleValue("C19NEWcolonna2"));
    		}

    		// The stored entry multiplies the C00501 value once more by the figure above. With the
    		// example numbers that gives 2 × 1.0 = 2.0.
    		vTemp.addElement(new Double( getDoubleValue("C00501") * percMaggiorPortoIndividuale ));

            //Agenti regime speciale Transazione
            double AgPrefr=0.0;
            // This and each of the following groups add up the shares of the codes listed. A code
            // with no row contributes nothing, so a group with none of its codes present stores
            // 0.0.
            int[] AgPrefricod={20,21,22};
            for(int j=0;j<AgPrefricod.length;j++)
            {
                if (codMercNew.containsKey(new Double(AgPrefricod[j])))
                    AgPrefr+=((Double)codMercNew.get(new Double(AgPrefricod[j]))).doubleValue();
            }
            vTemp.addElement(new Double(AgPrefr));

            //Trasformatori di prodotti altrui
            double Trasf=0.0;
            int[] Trasfcod={48,54,55};
            for(int j=0;j<Trasfcod.length;j++)
            {
                if (codMercNew.containsKey(new Double(Trasfcod[j])))
                    Trasf+=((Double)codMercNew.get(new Double(Trasfcod[j]))).doubleValue();
            }
            vTemp.addElement(new Double(Trasf));

            //Agenti regime speciale Finanziario
            double AgPrefinan=0.0;
            int[] AgfinanciCod={52,66,67,68,69};
            for(int j=0;j<AgfinanciCod.length;j++)
            {
                if (codMercNew.containsKey(new Double(AgfinanciCod[j])))
                    AgPrefinan+=((Double)codMercNew.get(new Double(AgfinanciCod[j]))).doubleValue();
            }
            vTemp.addElement(new Double(AgPrefinan));

            //Agenti assicuratori Rami vita e misti
            double Vita=0.0;
            int[] VitaCod={53,70,71};
            for (int j=0;j<VitaCod.length;j++)
            {
                if (codMercNew.containsKey(new Double(VitaCod[j])))
                    Vita+=((Double)codMercNew.get(new Double(VitaCod[j]))).doubleValue();
            }
            vTemp.addElement(new Double(Vita));

            //Agenti assicuratori Rami danni
            double Danni=0.0;
            // Codes can be far apart in value. Any code listed here must match the number stored
            // in the "01" column exactly.
            int[] DanniCod={72,328};
            for (int j=0;j<DanniCod.length;j++)
            {
                if (codMercNew.containsKey(new Double(DanniCod[j])))
                    Danni+=((Double)codMercNew.get(new Double(DanniCod[j]))).doubleValue();
            }
            vTemp.addElement(new Double(Danni));

            //Agenti Quasi Negozio1
            double Quasineg1=0.0;
            int[] Quasineg1Cod={50,81,113,116,119,126,227};
            for (int j=0;j<Quasineg1Cod.length;j++)
            {
                if (codMercNew.containsKey(new Double(Quasineg1Cod[j])))
                    Quasineg1+=((Double)codMercNew.get(new Double(Quasineg1Cod[j]))).doubleValue();
            }
            vTemp.addElement(new Double(Quasineg1));

            //Agenti Facility Management
            double Faci=0.0;
            int[] FaciCod={58,61,62,63,64,253,255,258,259};
            for (int j=0;j<FaciCod.length;j++)
            {
                if (codMercNew.containsKey(new Double(FaciCod[j])))
                    Faci+=((Double)codMercNew.get(new Double(FaciCod[j]))).doubleValue();
            }
            vTemp.addElement(new Double(Faci));

            //Agenti Agente in Servizi1
            double Agse1=0.0;
            int[] Agse1Cod={132,135};
            for (int j=0;j<Agse1Cod.length;j++)
            {
                if (codMercNew.containsKey(new Double(Agse1Cod[j])))
                    Agse1+=((Double)codMercNew.get(new Double(Agse1Cod[j]))).doubleValue();
            }
            vTemp.addElement(new Double(Agse1));

            //Agenti Agente in Servizi2
            double Agse2=0.0;
            int[] Agse2Cod={137,138,337};
            for (int j=0;j<Agse2Cod.length;j++)
            {
                if (codMercNew.containsKey(new Double(Agse2Cod[j])))
                    Agse2+=((Double)codMercNew.get(new Double(Agse2Cod[j]))).doubleValue();
            }
            vTemp.addElement(new Double(Agse2));

            //Costruz,Installaz,Agriturismo,Agenti Immobil
            double Costr=0.0;
            int[] CostrCod={104,148,149,150,151,152,153,154,155};
            for (int j=0;j<CostrCod.length;j++)
            {
                if (codMercNew.containsKey(new Double(CostrCod[j])))
                    Costr+=((Double)codMercNew.get(new Double(CostrCod[j]))).doubleValue();
            }
            vTemp.addElement(new Double(Costr));

            //Agenti Regime Speciale iva
            double RegSpec1=0.0;
            int[] RegSpec1Cod={261,265,267,269};
            for (int j=0;j<RegSpec1Cod.length;j++)
            {
                if (codMercNew.containsKey(new Double(RegSpec1Cod[j])))
                    RegSpec1+=((Double)codMercNew.get(new Double(RegSpec1Cod[j]))).doubleValue();
            }
            vTemp.addElement(new Double(RegSpec1));

		}
	    catch(Exception exc)
		{
			// The exception is logged and not rethrown. The method then returns the partial
			// vector, so a caller cannot tell a failed run from a complete one except by its
			// length.
			MetodiUtili.logEccezioni(exc);
		}
		return vTemp;
	}

    /**
     * Builds a new array of 25 group descriptions on each call, so changing the returned array
     * does not affect later calls.
     */
    public String[] getDescrizioniGruppiOmogenei()
    {
        return new String[]
            {
                "Agenti monomandatari del comparto dei mobili in genere",
                "Agenti plurimandatari del comparto dei mobili in genere",
                "Agenti del comparto dell'utensileria e dei prodotti per il giardinaggio",
                "Agenti del comparto dei mobili imbottiti e complementi d'arredo",
                "Agenti del comparto dei mobili per l'industria, ospedali, scuole e comunita'",
                "Agenti monomandatari del comparto dei casalinghi",
                "Agenti plurimandatari del comparto dei casalinghi",
                "Agenti del comparto dei mobili e forniture per alberghi, ristoranti, bar e negozi",
                "Agenti del comparto dei mobili e forniture per ufficio",
                "Agenti monomandatari del comparto dei sanitari, rivestimenti e attrezzature per idraulica",
                "Agenti plurimandatari del comparto dei sanitari, rivestimenti e attrezzature per idraulica",
                "Agenti del comparto dei serramenti e porte",
                "Agenti del comparto dei materiali per illuminazione",
                "Agenti monomandatari del comparto degli elettrodomestici",
                "Agenti plurimandatari del comparto degli elettrodomestici",
                "Agenti monomandatari del comparto della ferramenta",
                "Agenti plurimandatari del comparto della ferramenta",
                "Agenti del comparto delle vernici e dei prodotti chimici",
                "Agenti monomandatari",
                "Agenti plurimandatari",
                "Agenti distributori e/o con deposito",
                "Agenti esclusivi",
                "Agenti in tentata vendita",
                "Sub-agenti",
                "Agenzie di intermediazione"
            };

    }

	/**
	* Calcola la regressione
	*/
	public Vector getRegressione() throws Exception
	{
		// As in getAD, entries are positional. An exception ends the list early and also skips the
		// impostaTerrPonderata call at the end.
		Vector vTemp = new Vector();
		try
		{
			// Production value plus opening stock minus closing stock, clamped at zero. For
			// example, 100 + 20 - 150 gives -30, which is stored as 0.0.
			double variazioni=
				Math.max(0.0,
					CalcoliUtili.getCvProd(posizione)+
					CalcoliUtili.getEsistenzeUltraArt93(posizione)-
					CalcoliUtili.getRimanenzeUltraArt93(posizione));

			double CostoServ=
				CalcoliUtili.getSpeseAcquistiServizi(posizione);
            //F1
            double totF1Tot=variazioni+CostoServ;
            // Because of the clamp above, variazioni is never negative here.
            if (variazioni >= 0)
        			vTemp.addElement(new Double(totF1Tot));
        		else
        			vTemp.addElement(new Double(CostoServ));

        	//F12
        	double totF12=CalcoliUtili.calcolaAbbattimentoF12(posizione);
        	// The F12 reduction is computed by CalcoliUtili from the position and stored on its
        	// own. It is also added into the two combined entries that follow.
        	vTemp.addElement(new Double( totF12 ));

        	//F1+F12
        	if (variazioni<0)
        	{
        	    vTemp.addElement(new Double(CostoServ+totF12));
        	}
        	else
        	{
        	    vTemp.addElement(new Double(totF1Tot+totF12));
        	}

            //F2
            double canoniLeasing =
            	CalcoliUtili.getAltriCostiServizi(posizione)+
                CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
            // The sum of other service costs and the cost of third-party goods on lease.
            vTemp.addElement(new Double(canoniLeasing));

            //F2+F12
            if (variazioni<0)
            {
                vTemp.addElement(new Double(canoniLeasing+totF12));
            }
            else
            {
                // On this branch, the F2+F12 entry also includes the F1 total.
                vTemp.addElement(new Double(totF1Tot+canoniLeasing+totF12));
            }

        	//F3
        	double fasciaBonusF3;
        	double fasciaMalusF3Danni;
        	double fasciaMalusF3Vita;
        	double fasciaMalusF3Trasf;

        	// The combined percentage above 100 becomes the bonus fraction, and a negative result
        	// is floored at zero further down. For example, 80 + 40 gives 1.2 - 1 = 0.2.
        	fasciaBonusF3=(getDoubleValue("A01102")+getDoubleValue("A01202"))/100.0 - 1.0;
            fasciaMalusF3Danni=(getDoubleValue("A00902")+getDoubleValue("A01002"))/100.0;
            fasciaMalusF3Vita=(getDoubleValue("A00702")+getDoubleValue("A00802"))/100.0;
            // This value divides by A00701 before that value has been checked. Double division by
            // zero does not throw, and the result is used only when A00701 is positive.
            fasciaMalusF3Trasf=(getDoubleValue("A00702")-getDoubleValue("X00301")*getDoubleValue("A00702")/getDoubleValue("A00701"))/100.0;
            double F3Totale;
            // With a positive A00701, the adjusted value replaces fasciaMalusF3Vita, and A00802 is
            // added separately as a fraction.
            if (getDoubleValue("A00701")>0.0)
            {
                F3Totale=Math.max(0.0,fasciaBonusF3)+
        				   fasciaMalusF3Danni +
        				   Math.max(0.0,fasciaMalusF3Trasf) +
                           getDoubleValue("A00802")/100.0;
            }
            else
            {
                F3Totale=Math.max(0.0,fasciaBonusF3)+
        				   fasciaMalusF3Danni +
        				   fasciaMalusF3Vita;
            }
            vTemp.addElement(new Double(F3Totale));


			//F4
			vTemp.addElement(new Double(getDoubleValue("C01501")));

			//F5
			double totF5 =
            	getDoubleValue("C01301") +
            	getDoubleValue("C01401") +
            	getDoubleValue("C01501") +
            	getDoubleValue("C01601") +
    			getDoubleValue("C18NEWcolonna1") +
    			getDoubleValue("C19NEWcolonna1");
			// The six-value F5 total, scaled by C02001 read as a percentage.
			vTemp.addElement(new Double(totF5*getDoubleValue("C02001")/100.0));
			// Z01501 is passed through unchanged.
			vTemp.addElement(new Double(getDoubleValue("Z01501")));

			//Fasce agevolazioni
            //1 Fascia F5
			vTemp.addElement(new Double(totF5));
			//2 Fascia F5
			double maxF5 = totF5;
			// Each band entry caps the F5 total at a fixed ceiling, from 100000 up to 4500000, and
			// the uncapped total comes first. For example, a total of 300000 gives 100000, 200000,
			// 250000, and then 300000 for every ceiling above it.
			maxF5=Math.min(totF5,100000.0);
			vTemp.addElement(new Double(maxF5));
			//3 Fascia F5
			maxF5=Math.min(totF5,200000.0);
			vTemp.addElement(new Double(maxF5));
			//4 Fascia F5
			maxF5=Math.min(totF5,250000.0);
			vTemp.addElement(new Double(maxF5));
			//5 Fascia F5
			maxF5=Math.min(totF5,350000.0);
			vTemp.addElement(new Double(maxF5));
			//6 Fascia F5
			maxF5=Math.min(totF5,400000.0);
			vTemp.addElement(new Double(maxF5));
			//7 Fascia F5
			maxF5=Math.min(totF5,450000.0);
			vTemp.addElement(new Double(maxF5));
			//8 Fascia F5
			maxF5=Math.min(totF5,500000.0);
			vTemp.addElement(new Double(maxF5));
            //9 Fascia F5
            maxF5=Math.min(totF5,600000.0);
            vTemp.addElement(new Double(Math.min(totF5,600000.0)));
            //10 Fascia F5
            maxF5=Math.min(totF5,620000.0);
            vTemp.addElement(new Double(Math.min(totF5,620000.0)));
            //11 Fascia F5
            maxF5=Math.min(totF5,650000.0);
            vTemp.addElement(new Double(maxF5));
            //12 Fascia F5
            maxF5=Math.min(totF5,700000.0);
            vTemp.addElement(new Double(maxF5));
            //13 Fascia F5
            maxF5=Math.min(totF5,750000.0);
            vTemp.addElement(new Double(Math.min(totF5,750000.0)));
            //14 Fascia F5
            maxF5=Math.min(totF5,800000.0);
            vTemp.addElement(new Double(maxF5));
            //15 Fascia F5
            maxF5=Math.min(totF5,850000.0);
            vTemp.addElement(new Double(maxF5));
            //16 Fascia F5
            maxF5=Math.min(totF5,900000.0);
            vTemp.addElement(new Double(maxF5));
            //17 Fascia F5
            maxF5=Math.min(totF5,950000.0);
            vTemp.addElement(new Double(Math.min(totF5,950000.0)));
            //18 Fascia F5
            maxF5=Math.min(totF5,1200000.0);
            vTemp.addElement(new Double(maxF5));
            //19 Fascia F5
            maxF5=Math.min(totF5,4500000.0);
            vTemp.addElement(new Double(maxF5));


            // The eight percentages are summed and then divided by 100, so a combined 25 becomes
            // 0.25.
            double detrF5=(getDoubleValue("C04001") +
                           getDoubleValue("C04101") +
                           getDoubleValue("C04201") +
                           getDoubleValue("C04301") +
                           getDoubleValue("C04401") +
                           getDoubleValue("C04501") +
                           getDoubleValue("C04601") +
                           getDoubleValue("C04701"))/100.0;
            // Ten capped totals follow, each multiplied by the deduction fraction. The ceilings
            // are a subset of the ones used above.
            maxF5=Math.min(totF5,250000.0);
            vTemp.addElement(new Double(maxF5*detrF5));//250000
			maxF5=Math.min(totF5,350000.0);
            vTemp.addElement(new Double(maxF5*detrF5));//350000
            maxF5=Math.min(totF5,400000.0);
            vTemp.addElement(new Double(maxF5*detrF5));//400000
            maxF5=Math.min(totF5,620000.0);
            vTemp.addElement(new Double(maxF5*detrF5));//620000
            maxF5=Math.min(totF5,650000.0);
            vTemp.addElement(new Double(maxF5*detrF5));//650000
            maxF5=Math.min(totF5,800000.0);
            vTemp.addElement(new Double(maxF5*detrF5));//800000
            maxF5=Math.min(totF5,850000.0);
            vTemp.addElement(new Double(maxF5*detrF5));//850000
            maxF5=Math.min(totF5,900000.0);
            vTemp.addElement(new Double(maxF5*detrF5));//900000
            maxF5=Math.min(totF5,1200000.0);
            vTemp.addElement(new Double(maxF5*detrF5));//1200000
            maxF5=Math.min(totF5,4500000.0);
            vTemp.addElement(new Double(maxF5*detrF5));//4500000

            //F6
            double attPropBase=new Double(Integer.parseInt(getAnno())-1).doubleValue();
            // The base is the year from getAnno minus one, minus C00201, floored at zero. getAnno
            // must hold a whole number, or parseInt throws and the rest of the method is skipped.
            attPropBase=max(0.0,attPropBase - getDoubleValue("C00201"));
            // The total is capped first and then reduced according to the base. Eight ceilings go
            // through the same schedule below.
            maxF5=Math.min(totF5,200000.0);
            // The cast truncates any fraction, so a base of 2.7 takes case 2.
            switch((int)attPropBase)
            {
                case 0:
                case 1:
                    break;
                case 2:
                    maxF5*=0.8;
                    break;
                case 3:
                    maxF5*=0.6;
                    break;
                case 4:
                    maxF5*=0.4;
                    break;
                case 5:
                    maxF5*=0.2;
                    break;
                // A base of six or more removes the capped amount completely. For example, with a
                // base of 3 and a total of 300000, the 200000 cap becomes 120000, and with a base
                // of 6 it becomes zero.
                default:
                    maxF5=0.0;
                    break;
            }
            vTemp.addElement(new Double(maxF5));


            // Repeats the reduction with the next ceiling. The switch must follow the min, because
            // the factor applies to the already capped amount.
            maxF5=Math.min(totF5,250000.0);
            switch((int)attPropBase)
            {
                case 0:
                case 1:
                    break;
                case 2:
                    maxF5*=0.8;
                    break;
                case 3:
                    maxF5*=0.6;
                    break;
                case 4:
                    maxF5*=0.4;
                    break;
                case 5:
                    maxF5*=0.2;
                    break;
                default:
                    maxF5=0.0;
                    break;
            }
            vTemp.addElement(new Double(maxF5));
            maxF5=Math.min(totF5,350000.0);
            switch((int)attPropBase)
            {
                case 0:
                case 1:
                    break;
                case 2:
                    maxF5*=0.8;
                    break;
                case 3:
                    maxF5*=0.6;
                    break;
                case 4:
                    maxF5*=0.4;
                    break;
                case 5:
                    maxF5*=0.2;
                    break;
                default:
                    maxF5=0.0;
                    break;
            }
            vTemp.addElement(new Double(maxF5));
            maxF5=Math.min(totF5,400000.0);
            switch((int)attPropBase)
            {
                case 0:
                case 1:
                    break;
                case 2:
                    maxF5*=0.8;
                    break;
                case 3:
                    maxF5*=0.6;
                    break;
                case 4:
                    maxF5*=0.4;
                    break;
                case 5:
                    maxF5*=0.2;
                    break;
                default:
                    maxF5=0.0;
                    break;
            }
            vTemp.addElement(new Double(maxF5));
            maxF5=Math.min(totF5,450000.0);
            switch((int)attPropBase)
            {
                case 0:
                case 1:
                    break;
                case 2:
                    maxF5*=0.8;
                    break;
                case 3:
                    maxF5*=0.6;
                    break;
                case 4:
                    maxF5*=0.4;
                    break;
                case 5:
                    maxF5*=0.2;
                    break;
                default:
                    maxF5=0.0;
                    break;
            }
            vTemp.addElement(new Double(maxF5));
            maxF5=Math.min(totF5,600000.0);
            switch((int)attPropBase)
            {
                case 0:
                case 1:
                    break;
                case 2:
                    maxF5*=0.8;
                    break;
                case 3:
                    maxF5*=0.6;
                    break;
                case 4:
                    maxF5*=0.4;
                    break;
                case 5:
                    maxF5*=0.2;
                    break;
                default:
                    maxF5=0.0;
                    break;
            }
            vTemp.addElement(new Double(maxF5));
            maxF5=Math.min(totF5,700000.0);
            switch((int)attPropBase)
            {
                case 0:
                case 1:
                    break;
                case 2:
                    maxF5*=0.8;
                    break;
                case 3:
                    maxF5*=0.6;
                    break;
                case 4:
                    maxF5*=0.4;
                    break;
                case 5:
                    maxF5*=0.2;
                    break;
                default:
                    maxF5=0.0;
                    break;
            }
            vTemp.addElement(new Double(maxF5));
            maxF5=Math.min(totF5,850000.0);
            switch((int)attPropBase)
            {
                case 0:
                case 1:
                    break;
                case 2:
                    maxF5*=0.8;
                    break;
                case 3:
                    maxF5*=0.6;
                    break;
                case 4:
                    maxF5*=0.4;
                    break;
                case 5:
                    maxF5*=0.2;
                    break;
                default:
                    maxF5=0.0;
                    break;
            }
            vTemp.addElement(new Double(maxF5));

  			// This runs only after every entry above has been added successfully. It passes the
  			// cluster sums to the parent class and does not add anything to the vector.
  			impostaTerrPonderata(getClustersGenReg());


		}
		catch(Exception exc)
		{
			// The exception is logged and not rethrown. impostaTerrPonderata is then not called,
			// and the partial vector is returned.
			MetodiUtili.logEccezioni(exc);
		}
		return vTemp;
	}

    /**
     * Writes into and returns the codMerc field itself, not a copy. Callers must reset the field
     * beforehand, as getAD does, or the shares add up across calls.
     */
    private Hashtable sommaVarCode()
    {
    	try
    	{
    		// Rows are processed in SETTMERC order. Since the sum is the same in any order, the
    		// order does not change the result.
    		for(int ii=0;ii<SETTMERC.length;ii++)
    		{
    			double varCorrente=getDoubleValue(SETTMERC[ii]+"01");
    			// A zero code marks an unused row, and its share is skipped.
    			if (varCorrente!=0.0)
    			{
    				// Reads the running total for this code, starting from 0.0 when the code is
    				// new.
    				double valoreDaMemorizzare=
    					(codMerc.containsKey(new Double(varCorrente)))?
    						(double)((Double)codMerc.get(new Double(varCorrente))).doubleValue():0.0;

    			// For example, two rows with code 47 and shares 30 and 20 leave 50.0 under the key
    			// 47.0.
    			codMerc.put(new Double(varCorrente),
    							new Double(valoreDaMemorizzare+
    										getDoubleValue(SETTMERC[ii]+"02")));
    			}
    		}
    	}
    	catch(Exception exc)
    	{}
        // Any exception in the loop is swallowed, so the table keeps the sums reached up to that
        // row.
        return codMerc;
    }

	/**
	 * Builds the five cluster sums that getRegressione passes to impostaTerrPonderata.
	 */
	private double[] getClustersGenReg()
	{
		double ag[]=new double[5];
		try
        {
            // Each slot is the plain sum of its fields. The slot order is fixed, and the consumer
            // reads the slots by index.
            ag[0]=(getDoubleValue("C03301"))+
                   (getDoubleValue("C02901"));

            ag[1]=(getDoubleValue("C04101"))+
                   (getDoubleValue("C04001"))+
                   (getDoubleValue("C04201"))+
                   (getDoubleValue("C04301"))+
                   (getDoubleValue("C04601"))+
                   (getDoubleValue("C04701"));

            ag[2]= getDoubleValue("C03501") +
                          getDoubleValue("C03901") +
                          getDoubleValue("C03401") +
                          getDoubleValue("C03001") +
                          getDoubleValue("C03801") +
                          getDoubleValue("C02801") +
                          getDoubleValue("C03601") +
                          getDoubleValue("C03101") +
                          getDoubleValue("C03701") +
                          getDoubleValue("C03201");

            // The last slot adds C04401 and C04501. Both of these also appear in detrF5 in
            // getRegressione.
            ag[4]=(getDoubleValue("C04401"))+
                   (getDoubleValue("C04501"));
		}
		catch(Exception exc)
		{
			// The stack trace is printed and the array is still returned, keeping whatever slots
			// were filled before the failure.
			exc.printStackTrace();
		}
		return ag;
	}
}
