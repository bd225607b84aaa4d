/*
 * Supplies, for another sector study, 13 group descriptions and two input vectors built from the
 * form map handed to Calcolo. getAD copies field values and a few summed pairs. getRegressione
 * derives cost aggregates, powers of the capped asset value and a territorial term. That term
 * comes from getClustersTerritoriali over five local-unit codes, whose result is also passed to
 * impostaTerrPonderata. Elements are identified only by position; any Exception is logged and the
 * vector is returned with only what was appended before it.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUD18U extends Calcolo
{
	/**
	 * Passes the map to Calcolo, where the value readers get their data.
	 */
	public CalcoloUD18U(Hashtable valori) { super(valori); }

	/**
	 * Returns a new 13-entry array on each call, with markers at positions 1, 7 and 13.
	 */
	public String[] getDescrizioniGruppiOmogenei()
	{
		return new String[]
		{ //1
			"Imprese specializzate nella smaltatura e decorazione a mano di maioliche e terrecotte, con prevalente vendita a privati",
			"Imprese terziste con prevalente attivita' di taglio, smussatura e decorazione delle piastrelle",
			"Imprese che realizzano piastrelle decorate con serigrafie e a mano",
			"Piccole imprese che producono e decorano articoli ornamentali ed artistici con prevalente vendita a privati",
			"Imprese con ciclo produttivo integrato che realizzano articoli di uso domestico, ornamentali ed artistici",
			"Imprese che producono laterizi per pavimenti e rivestimenti",
			//7
			"Imprese che producono in conto terzi articoli di uso domestico, ornamentali ed artistici",
			"Imprese di piu' grandi dimensioni che producono laterizi",
			"Imprese terziste che realizzano prodotti semilavorati",
			"Imprese di grandi dimensioni che producono articoli di uso domestico smaltati e decorati a mano",
			"Imprese che producono articoli ornamentali ed artistici prevalentemente per il mercato estero",
			"Imprese specializzate nella decorazione a mano in conto terzi",
			//13
			"Imprese che realizzano articoli in terracotta e porcellana decorati a mano"
		};
	}
	/**
	 * The first element is the employee count with argument 2, with no suspension term subtracted;
	 * local-unit sums and field values follow.
	 */
	public Vector getAD()
	{
		Vector valori=new Vector();
		try
		{
		   NumeroAddetti na=NumeroAddetti.getInstance(1.0);
		   valori.addElement(new Double(na.calcola(na.getDipendenti(2),posizione)));

		   // Local-unit sums for three codes; B00501 and B00701 are left out here, unlike in the
		   // five-code list used in getRegressione.
		   valori.addElement(new Double(getSommaUnitaLocali("B00401")));
		   valori.addElement(new Double(getSommaUnitaLocali("B00601")));
		   valori.addElement(new Double(getSommaUnitaLocali("B00801")));

           // From here each element is a field value copied unchanged, except the summed pairs.
           valori.addElement(new Double(getDoubleValue("C00201")));
           valori.addElement(new Double(getDoubleValue("C00701")));
           valori.addElement(new Double(getDoubleValue("C01001")));
           valori.addElement(new Double(getDoubleValue("C01101")));
           valori.addElement(new Double(getDoubleValue("C01201")));
           valori.addElement(new Double(getDoubleValue("C01501")));
           valori.addElement(new Double(getDoubleValue("C01601")));
           valori.addElement(new Double(getDoubleValue("C01801")));
           valori.addElement(new Double(getDoubleValue("C02101")));
           valori.addElement(new Double(getDoubleValue("C02301")));
           valori.addElement(new Double(getDoubleValue("D00901")));
           valori.addElement(new Double(getDoubleValue("D01201")));
           valori.addElement(new Double(getDoubleValue("D01301")));
           valori.addElement(new Double(getDoubleValue("D01401")));
           valori.addElement(new Double(getDoubleValue("D01501")));
           valori.addElement(new Double(getDoubleValue("D01801")));
           valori.addElement(new Double(getDoubleValue("D01901")));
           // Two fields are combined into one element, as are D03101+D03701 and the two D043/D044
           // pairs below.
           valori.addElement(new Double(getDoubleValue("D02001")+getDoubleValue("D02201")));
           valori.addElement(new Double(getDoubleValue("D02401")));
           valori.addElement(new Double(getDoubleValue("D02501")));
           valori.addElement(new Double(getDoubleValue("D02701")));
           valori.addElement(new Double(getDoubleValue("D02901")));
           valori.addElement(new Double(getDoubleValue("D03001")));
           valori.addElement(new Double(getDoubleValue("D03201")));
           valori.addElement(new Double(getDoubleValue("D03301")));
           valori.addElement(new Double(getDoubleValue("D03401")));
           valori.addElement(new Double(getDoubleValue("D03501")));
           valori.addElement(new Double(getDoubleValue("D03601")));
           valori.addElement(new Double(getDoubleValue("D03101")+getDoubleValue("D03701")));
           valori.addElement(new Double(getDoubleValue("D03901")));
           valori.addElement(new Double(getDoubleValue("D03902")));
           valori.addElement(new Double(getDoubleValue("D04101")));
           valori.addElement(new Double(getDoubleValue("D04102")));
           valori.addElement(new Double(getDoubleValue("D04201")));
           valori.addElement(new Double(getDoubleValue("D04301")+getDoubleValue("D04401")));    //SCARTI e prodotti in conto terzi
           valori.addElement(new Double(getDoubleValue("D04302")+getDoubleValue("D04402")));    //SCARTI e prodotti in conto terzi
           valori.addElement(new Double(getDoubleValue("D04901")));
           valori.addElement(new Double(getDoubleValue("D04902")));
           valori.addElement(new Double(getDoubleValue("D05001")));
           valori.addElement(new Double(getDoubleValue("D05002")));
           valori.addElement(new Double(getDoubleValue("D05101")));
           valori.addElement(new Double(getDoubleValue("D05102")));

           valori.addElement(new Double(getDoubleValue("D05201")));
           valori.addElement(new Double(getDoubleValue("D05301")));
           valori.addElement(new Double(getDoubleValue("D05302")));
           valori.addElement(new Double(getDoubleValue("D05401")));

           valori.addElement(new Double(getDoubleValue("D05501")));
           valori.addElement(new Double(getDoubleValue("D05502")));
           valori.addElement(new Double(getDoubleValue("D05601")));
           valori.addElement(new Double(getDoubleValue("D05602")));
           valori.addElement(new Double(getDoubleValue("D05701")));
           valori.addElement(new Double(getDoubleValue("D05702")));
           valori.addElement(new Double(getDoubleValue("D05801")));
           valori.addElement(new Double(getDoubleValue("D05901")));
           valori.addElement(new Double(getDoubleValue("D05902")));
           valori.addElement(new Double(getDoubleValue("D06001")));
           valori.addElement(new Double(getDoubleValue("D06101")));
           valori.addElement(new Double(getDoubleValue("D06102")));
           valori.addElement(new Double(getDoubleValue("D06202")));
           valori.addElement(new Double(getDoubleValue("D06301")));
           valori.addElement(new Double(getDoubleValue("D06401")));


           // The E-section values close the vector.
           valori.addElement(new Double(getDoubleValue("E00501")));
           valori.addElement(new Double(getDoubleValue("E00601")));
           valori.addElement(new Double(getDoubleValue("E00701")));
           valori.addElement(new Double(getDoubleValue("E01001")));
           valori.addElement(new Double(getDoubleValue("E01201")));
           valori.addElement(new Double(getDoubleValue("E01301")));
           valori.addElement(new Double(getDoubleValue("E01401")));
           valori.addElement(new Double(getDoubleValue("E01601")));
           valori.addElement(new Double(getDoubleValue("E01701")));
           valori.addElement(new Double(getDoubleValue("E01901")));
           valori.addElement(new Double(getDoubleValue("E02001")));
      }
      catch (Exception e) {MetodiUtili.logEccezioni(e);}
      return valori;
    }

    /**
     * The order is fixed: production, the percentage term, cumulative costs, the member count with
     * argument 2, asset powers with the territorial term after the 0.5 power, then the 0.6 and 0.7
     * powers.
     */
    public Vector getRegressione()
	{
    	 Vector valori=new Vector();
		try
		{
			// Floored at zero, so a negative adjusted production value contributes 0.
			double cv_prod=max(0,CalcoliUtili.getCvProd(posizione)+CalcoliUtili.getEsistenzeUltraArt93(posizione)-CalcoliUtili.getRimanenzeUltraArt93(posizione)); //cv_prod
			valori.addElement(new Double(cv_prod));
			// D01801 is applied as a percentage of cv_prod: cv_prod=200000 and D01801=40 give
			// 80000.
			double var=cv_prod/100.0*getDoubleValue("D01801");
			valori.addElement(new Double(var));   //prod_c_terzi_terzista
			double deduzioni=CalcoliUtili.calcolaAbbattimentoF12(posizione);
			valori.addElement(new Double(deduzioni));
			double acq_ser=CalcoliUtili.getSpeseAcquistiServizi(posizione);
			valori.addElement(new Double(acq_ser));
			double serv_gb=CalcoliUtili.getAltriCostiServizi(posizione)+CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			valori.addElement(new Double(serv_gb));
			// Cumulative as in the other builder: costs, serv_gb, their total, then that total
			// plus deduzioni.
			acq_ser+=serv_gb;
			valori.addElement(new Double(acq_ser));
			acq_ser+=deduzioni;
			valori.addElement(new Double(acq_ser));
			valori.addElement(new Double(getSociFam(2))); //soci_familiari
			// The floor at 1000 means no power below is taken from a smaller asset value.
			double bene_max=max(CalcoliUtili.getBeniStrumentaliMobili(posizione),1000);
			valori.addElement(new Double(Math.pow(bene_max,0.3)));  //impianto_generazione;
			valori.addElement(new Double(Math.pow(bene_max,0.4)));  //prod_lavorazione_ceramica
			// pot keeps the square root for the territorial term; the same value is also appended
			// as its own element.
			double pot=Math.pow(bene_max,0.5);valori.addElement(new Double(Math.pow(bene_max,0.5)));
			// Clusters are read for five local-unit codes with both flags false; only elements 2
			// and 3 of the result are used, so an array shorter than four ends the vector here
			// through the catch.
			double[] vcomp=getClustersTerritoriali("ceramica.txt",new String[] {"B00401","B00501","B00601","B00701","B00801"},false,false);
            double index=vcomp[2];
			double index2=vcomp[3];
			double index0=getUnitaLocaliCompilate(new String[] {"B00401","B00501","B00601","B00701","B00801"});
			// Called with the same array before the term is formed; its return value, if any, is
			// not used here.
			impostaTerrPonderata(vcomp);
			// When index0 is zero the result is 0 instead of a division; otherwise pot=100 with
			// cluster values 1 and 1 and index0=4 gives 100*2/4=50.
			index=index0==0?0:pot*(index+index2)/index0;
			valori.addElement(new Double(index));
			// The last two powers come after the territorial term, which therefore sits between
			// the 0.5 and 0.6 powers.
			valori.addElement(new Double(Math.pow(bene_max,0.6)));  //fornace_smaltatura
			valori.addElement(new Double(Math.pow(bene_max,0.7)));  //forni_cottura
 		}
 		catch (Exception e) {MetodiUtili.logEccezioni(e);}
 		return valori;
 	}
}
