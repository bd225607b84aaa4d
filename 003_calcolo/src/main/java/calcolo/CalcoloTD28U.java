/*
 * Supplies a second sector's inputs to the shared Calcolo logic: twelve description strings, a
 * positional list of declared values and a positional list of regression terms. getAD reads fields
 * in a fixed order and merges two pairs into single sums. getRegressione first loads two
 * territorial cluster arrays and passes each to impostaTerrPonderata. It then builds terms, some
 * of which reuse earlier terms by index and multiply them by cluster array values divided by a
 * count of local units. Intermediate values go into the Alvirex model along the way. An exception
 * is only logged, which leaves a shorter list.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD28U extends Calcolo {

	
	public CalcoloTD28U(Hashtable terr){
		super(terr);
	}
	
	public String[] getDescrizioniGruppiOmogenei() {
		// A new twelve-element array is returned on every call.
		String[] desc={"Imprese che realizzano prodotti vari in vetro piano",
		"Imprese specializzate nella produzione di bigiotteria ed oggettistica in vetro",
		"Imprese di medie dimensioni che producono vetrocamera per infissi",
		"Imprese operanti in conto terzi produttrici di cristalleria e vetri per complemento d'arredamento",
		"Imprese specializzate nella lavorazione e/o fabbricazione di vetro a mano ed a soffio",
		"Produttori di canne e tubi di vetro e vetreria per uso laboratorio",
		"Imprese di piccole dimensioni che producono vetro piano tagliato",
		"Imprese di piccole dimensioni che producono vetrocamera per infissi",
		"Produttori di vetri per complemento d'arredamento, casalinghi in vetro e cristalleria",
		"Imprese di piu' grandi dimensioni che producono vetro a specchi per edilizia/arredamento e vetro piano tagliato",
		"Imprese di piu' grandi dimensioni che producono vetrocamera per infissi",
		"Laboratori specializzati nella lavorazione delle vetrate artistiche"};
		return desc;
	}
	
	public Vector getAD(){
		Vector ad=new Vector();
		try{
			// The first term is the sum of the nine values A00101 to A00901 divided by 312, so a
			// sum of 936 gives 3.
			ad.addElement(new Double((getDoubleValue("A00101")+getDoubleValue("A00201")+
					   			getDoubleValue("A00301")+getDoubleValue("A00401")+
					   			getDoubleValue("A00501")+getDoubleValue("A00601")+
					   			getDoubleValue("A00701")+getDoubleValue("A00801")+
					   			getDoubleValue("A00901"))/312));
			ad.addElement(new Double(getSommaUnitaLocali("B00401")));
			ad.addElement(new Double(getSommaUnitaLocali("B00701")));
			ad.addElement(new Double(getSommaUnitaLocali("B00501")));
			ad.addElement(new Double(getDoubleValue("C00201")));
			ad.addElement(new Double(getDoubleValue("C00501")));
			ad.addElement(new Double(getDoubleValue("C00601")));
			ad.addElement(new Double(getDoubleValue("C02201")));
			ad.addElement(new Double(getDoubleValue("D00101")));
			ad.addElement(new Double(getDoubleValue("D00201")));
			ad.addElement(new Double(getDoubleValue("D00301")));
			ad.addElement(new Double(getDoubleValue("D00401")));
			ad.addElement(new Double(getDoubleValue("D00501")));
			ad.addElement(new Double(getDoubleValue("D00601")));
			ad.addElement(new Double(getDoubleValue("D00701")));
			ad.addElement(new Double(getDoubleValue("D00901")));
			ad.addElement(new Double(getDoubleValue("D01001")));
			ad.addElement(new Double(getDoubleValue("D01101")));
			ad.addElement(new Double(getDoubleValue("D01201")));
			ad.addElement(new Double(getDoubleValue("D01301")));
			ad.addElement(new Double(getDoubleValue("D01501")));
			ad.addElement(new Double(getDoubleValue("D01601")));
			ad.addElement(new Double(getDoubleValue("D01701")));
			ad.addElement(new Double(getDoubleValue("D01801")));
			ad.addElement(new Double(getDoubleValue("D01901")));
			ad.addElement(new Double(getDoubleValue("D02001")));
			ad.addElement(new Double(getDoubleValue("D02201")));
			ad.addElement(new Double(getDoubleValue("D02301")));
			ad.addElement(new Double(getDoubleValue("D02401")));
			ad.addElement(new Double(getDoubleValue("D02501")));
			ad.addElement(new Double(getDoubleValue("D02601")));
			ad.addElement(new Double(getDoubleValue("D02701")));
			ad.addElement(new Double(getDoubleValue("D02801")));
			ad.addElement(new Double(getDoubleValue("D02901")));
			ad.addElement(new Double(getDoubleValue("D03001")));
			ad.addElement(new Double(getDoubleValue("D03101")));
			ad.addElement(new Double(getDoubleValue("D03201")));
			ad.addElement(new Double(getDoubleValue("D03301")));
			ad.addElement(new Double(getDoubleValue("D03401")));
			ad.addElement(new Double(getDoubleValue("D03501")));
			ad.addElement(new Double(getDoubleValue("D03601")));
			ad.addElement(new Double(getDoubleValue("D03701")));
			ad.addElement(new Double(getDoubleValue("D03801")));
			ad.addElement(new Double(getDoubleValue("D03901")));
			ad.addElement(new Double(getDoubleValue("D04001")));
			ad.addElement(new Double(getDoubleValue("D04101")));
			ad.addElement(new Double(getDoubleValue("D04201")));
			ad.addElement(new Double(getDoubleValue("D04301")));
			ad.addElement(new Double(getDoubleValue("D04401")));
			ad.addElement(new Double(getDoubleValue("D04501")));
			ad.addElement(new Double(getDoubleValue("D04701")));
			ad.addElement(new Double(getDoubleValue("D04901")));
			// D05001 with D05601, and D05101 with D05201, each take a single position as one
			// summed term.
			ad.addElement(new Double(getDoubleValue("D05001")+getDoubleValue("D05601")));
			ad.addElement(new Double(getDoubleValue("D05101")+getDoubleValue("D05201")));
			ad.addElement(new Double(getDoubleValue("D05701")));
			ad.addElement(new Double(getDoubleValue("D05801")));
			ad.addElement(new Double(getDoubleValue("D05901")));
			ad.addElement(new Double(getDoubleValue("E00101")));
			ad.addElement(new Double(getDoubleValue("E00201")));
			ad.addElement(new Double(getDoubleValue("E00301")));
			ad.addElement(new Double(getDoubleValue("E00401")));
			ad.addElement(new Double(getDoubleValue("E00501")));
			ad.addElement(new Double(getDoubleValue("E00601")));
			ad.addElement(new Double(getDoubleValue("E00701")));
			ad.addElement(new Double(getDoubleValue("E00801")));
			ad.addElement(new Double(getDoubleValue("E00901")));
			ad.addElement(new Double(getDoubleValue("E01001")));
			ad.addElement(new Double(getDoubleValue("E01201")));
			ad.addElement(new Double(getDoubleValue("E01301")));
			ad.addElement(new Double(getDoubleValue("E01401")));
			ad.addElement(new Double(getDoubleValue("E01501")));
			ad.addElement(new Double(getDoubleValue("E01601")));
			ad.addElement(new Double(getDoubleValue("E01701")));
			ad.addElement(new Double(getDoubleValue("E01801")));
			// The C fields are appended after all D and E fields, so the order is not alphabetical
			// and must stay as written.
			ad.addElement(new Double(getDoubleValue("C01001")));
			ad.addElement(new Double(getDoubleValue("C01101")));
			ad.addElement(new Double(getDoubleValue("C01201")));
			ad.addElement(new Double(getDoubleValue("C01501")));
			ad.addElement(new Double(getDoubleValue("C01801")));
			ad.addElement(new Double(getDoubleValue("C02001")));
		}
		catch(Exception e){
			// The error is only logged. The returned list holds the terms appended so far and can
			// be shorter than expected.
			MetodiUtili.logEccezioni(e);
		}
		return ad;
	}
	
	public Vector getRegressione(){
		Vector vreg=new Vector();
		try{
			// Both cluster arrays are looked up from B00101 and passed to impostaTerrPonderata
			// with 1 and 2. This happens before any term is built. Elements 1 and 4 of gentr and
			// element 0 of sd28uter are read further down.
			double[] gentr=getClustersTerritoriali("gentr.txt",new String[]{"B00101"},false,false);
			impostaTerrPonderata(gentr,1);
			double[] sd28uter=getClustersTerritoriali("sd28uter.txt",new String[]{"B00101"},false,false);
			impostaTerrPonderata(sd28uter,2);
			// This count over the five listed fields is the divisor for every scaled term below.
			// Each of those terms is set to 0 when the count is 0, so there is no division by
			// zero.
			double numadd=getUnitaLocaliCompilate(new String[]{"B00401","B00501","B00601","B00701","B00801"});
			double totscort=CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione);
			setValueInAlvirexModel("Beni",totscort);
			setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(posizione));
			double spesa_acq_serv=CalcoliUtili.getSpeseAcquistiServizi(posizione);
			setValueInAlvirexModel("SpeseAcqSer",spesa_acq_serv);
			double abbattimentofatt=CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip",abbattimentofatt);
			// Resulting positions: 0 CvProd, 1 its log, 2 spesa_acq_serv, 3 abbattimentofatt, 4
			// totscort^0.4, 5 scaled 4, 6 totscort^0.5, 7 and 8 scaled 6, 9 totscort^0.6, 10
			// scaled 9, 11 and 12 powers 0.8 and 0.9, 13 to 15 the getSociFam, getSociNew and
			// getColNew results.
			vreg.addElement(new Double(CalcoliUtili.getCvProdCond(posizione)));
			setValueInAlvirexModel("CvProd",CalcoliUtili.getCvProdCond(posizione));
			// The first term is unboxed. Values at or below 1 give 0, so log10 never receives a
			// non-positive input.
			if((Double)vreg.elementAt(0)>1) 
				vreg.addElement(new Double(log10(((Double)vreg.elementAt(0)).doubleValue())));
			else
				vreg.addElement(new Double(0));
			vreg.addElement(new Double(spesa_acq_serv));
			vreg.addElement(new Double(abbattimentofatt));
			if(totscort>0)
				vreg.addElement(new Double(Math.pow(totscort,0.4)));
			else
				vreg.addElement(new Double(0));
			// This term reuses the 0.4 power at index 4. For example, 39.81 with gentr[1]+gentr[4]
			// of 0.6 and numadd of 2 gives about 11.94.
			if(numadd==0)
				vreg.addElement(new Double(0));
			else
				vreg.addElement(new Double(((Double)vreg.elementAt(4)).doubleValue()*(gentr[1]+gentr[4])/numadd));
			if(totscort>0)
				vreg.addElement(new Double(Math.pow(totscort,0.5)));
			else
				vreg.addElement(new Double(0));
			// Indices 7 and 8 both scale the 0.5 power at index 6, first by gentr[1]+gentr[4] and
			// then by sd28uter[0], each divided by numadd. With totscort at 10000, index 6 is 100,
			// so sd28uter[0] of 0.3 and numadd of 3 give 10 at index 8.
			if(numadd==0)
				vreg.addElement(new Double(0));
			else
				vreg.addElement(new Double(((Double)vreg.elementAt(6)).doubleValue()*(gentr[1]+gentr[4])/numadd));
			if(numadd==0)
				vreg.addElement(new Double(0));
			else
				vreg.addElement(new Double(((Double)vreg.elementAt(6)).doubleValue()*(sd28uter[0]/numadd)));
			if(totscort>0)
				vreg.addElement(new Double(Math.pow(totscort,0.6)));
			else
				vreg.addElement(new Double(0));
			// The 0.6 power at index 9 is scaled the same way. Adding a term earlier in the list
			// would shift indices 4, 6 and 9 and make these products read the wrong values.
			if(numadd==0)
				vreg.addElement(new Double(0));
			else
				vreg.addElement(new Double(((Double)vreg.elementAt(9)).doubleValue()*(gentr[1]+gentr[4])/numadd));
			// These last two powers have no scaled companion term. Zero or negative totals give 0
			// rather than NaN.
			if(totscort>0)
				vreg.addElement(new Double(Math.pow(totscort,0.8)));
			else
				vreg.addElement(new Double(0));
			if(totscort>0)
				vreg.addElement(new Double(Math.pow(totscort,0.9)));
			else
				vreg.addElement(new Double(0));
			// The three counts close the list and are called with the same argument 8 that
			// CalcoloTD27U uses.
			vreg.addElement(new Double(getSociFam(8)));
			vreg.addElement(new Double(getSociNew(8)));
			vreg.addElement(new Double(getColNew(8)));
		}
		catch(Exception e){
			MetodiUtili.logEccezioni(e);
		}
		return vreg;
	}
}
