/*
 * Builds the cluster and regression input vectors for sector TM21D from the base-class data, with
 * sector totals refreshed through sommaVarCode("TM21D") at the start of each method. getAD derives
 * a staffing measure, unit counts and sector shares, and bands one share into classes 0 to 4. That
 * banding reads an earlier element by index, so the append order matters. getRegressione sets the
 * territorial clusters, records cost figures in the model, and appends costs, cv caps and a
 * unit-weighted cv term. Exceptions are logged and the partial vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/*
 * Classe per effettuare il calcolo di cluster e regressione
 *
 * TM21D
 *
 */
public class CalcoloTM21D extends Calcolo {
	
	/**
	 * Sector totals from sommaVarCode("TM21D"), reassigned at the start of both getAD and
	 * getRegressione.
	 */
	Hashtable settMercHT;
	
	public CalcoloTM21D(Hashtable ht){
		super(ht);
	}
	
	public String[] getDescrizioniGruppiOmogenei() {
		return (new String[] {
				"Grossisti specializzati nel commercio di carne avicola",			//1
				"Grossisti di grandi dimensioni",									//2
				"Grossisti che effettuano vendita interna",							//3
				"Grossisti con offerta differenziata",								//4
				"Grossisti specializzati nel commercio di carne bovina", 			//5
				"Grossisti specializzati nel commercio di carne ovicaprina",		//6
				"Grossisti specializzati nel commercio di carne congelata",			//7
				"Grossisti specializzati nel commercio di carne suina"				//8
		});
	}
	
	public Vector getAD() {
		double nOrariSett;
		settMercHT = sommaVarCode("TM21D");
		Vector v = new Vector();
		try {
			// The branches are written with the test inverted compared to the sibling classes.
			// Here the true branch carries the base of 1 and the A00702..A01002 percentages, and
			// the false branch adds A01301 and the A00802..A01202 percentages.
			if (isCodFisc())
				nOrariSett = (1 + ((getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") +
						getDoubleValue("A00401")) / 312.0) + getDoubleValue("A00501") +
						((getDoubleValue("A00702") + getDoubleValue("A00802") + getDoubleValue("A00902") +
								getDoubleValue("A01002"))/100.0));
			else
				nOrariSett = (((getDoubleValue("A00101") + getDoubleValue("A00201") + getDoubleValue("A00301") +
						getDoubleValue("A00401")) / 312.0) + getDoubleValue("A00501") +
						((getDoubleValue("A00802") + getDoubleValue("A00902") + getDoubleValue("A01002") +
								getDoubleValue("A01102") + getDoubleValue("A01202"))/100.0) +
								getDoubleValue("A01301"));

			// Any result below 1, for example 0 from an empty record, is raised to 1.
			if(nOrariSett < 1)
				nOrariSett = 1;
			
			v.addElement(new Double(nOrariSett)); 												//1

			v.addElement(new Double(getSommaUnitaLocali("B00301")));								//2

			v.addElement(new Double(getDoubleValue("D00301")));									//3

			// Shares for sectors 201, 202 and 203 go to indexes 3, 4 and 5. The banding below
			// reads index 5, so these three appends must keep their order.
			v.addElement(new Double(sommaSetMerc(settMercHT,201,201)));							//4
			v.addElement(new Double(sommaSetMerc(settMercHT,202,202)));							//5
			// The banding below places the sector 203 share into bands. Example: 40 falls in (25,
			// 50] and yields 2. A negative share matches no branch, so nothing is appended and
			// each later element moves down one index.
			v.addElement(new Double(sommaSetMerc(settMercHT,203,203)));							//6
			
			// quota sui ricavi vendite in fasce
			// 0 -> 0
			// fino a 25 % -> 1
			// da 25 a 50 % -> 2
			// da 50 a 75 % -> 3
			// oltre 75 % -> 4
			if ( ((Double)v.elementAt(5)).doubleValue() == 0 )
				v.addElement(new Double(0));
			else if ( (Double)v.elementAt(5) > 0 && (Double)v.elementAt(5) <= 25)
				v.addElement(new Double(1));
			else if ( (Double)v.elementAt(5) > 25 && (Double)v.elementAt(5) <= 50)
				v.addElement(new Double(2));
			else if ( (Double)v.elementAt(5) > 50 && (Double)v.elementAt(5) <= 75)
				v.addElement(new Double(3));
			else if ( (Double)v.elementAt(5) > 75 )
				v.addElement(new Double(4));											//7
			
			// Sector 204 share, at index 7 when the band was appended.
			v.addElement(new Double(sommaSetMerc(settMercHT,204,204)));							//8

			v.addElement(new Double(sommaSetMerc(settMercHT,601,601)));							//9	
			// E00601, E00102 and E00202 are appended unchanged as the last three elements.
			v.addElement(new Double(getDoubleValue("E00601")));
			v.addElement(new Double(getDoubleValue("E00102")));
			v.addElement(new Double(getDoubleValue("E00202")));

		} catch (Exception e) {
           // The exception is only logged, and the vector built so far is returned.
           MetodiUtili.logEccezioni(e);
		}
		return v;

	}
	
	
	
	
	public Vector getRegressione() {
		settMercHT = sommaVarCode("TM21D");
		Vector v = new Vector();
		try {
			arrayClusterTerr = getClustersTerritoriali("commreg.txt",
					new String[] {"B00101"}, "regionale");
			// Built from sm21ter.txt on B00301 to B00701 with the last flag true. aux[2], aux[4] and aux[5]
			// are read below, so the array must have at least six entries.
			double aux[] = getClustersTerritoriali("sm21ter.txt",
					new String[] {"B00301", "B00401", "B00501", "B00601", "B00701"}, false,true);

			// Weights the territory with the aux values read from sm21ter.txt. Unlike the TM21C
			// and TM21E classes, it does not use commreg.txt here.
			impostaTerrPonderata(aux);

			// Unit count over the same five columns as aux, used as the divisor of the last
			// element.
			double totUnitaLocali = getUnitaLocaliCompilate(new String[] {"B00301", "B00401",
					"B00501", "B00601", "B00701"});

			/*-----------------------------------------------------------------*/
			// cv condensato
			double cv = CalcoliUtili.getCvCond(posizione);
			// The model key here is "CV", whereas the sibling classes store the same value under
			// "Cv".
			setValueInAlvirexModel("CV", cv);
			// costi collaboratori
			double costiColl = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip", costiColl);
			// costi servizi
			double costiServ = CalcoliUtili.getCostoProduzioneServizi(posizione);
			setValueInAlvirexModel("CostoProdSer", costiServ);
			// spese per acquisto servizi
			double spese = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			setValueInAlvirexModel("SpeseAcqSer", spese);
			// beni strumentali al netto di ammortamenti
			double beni = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);
			setValueInAlvirexModel("Beni", beni);
			/*-----------------------------------------------------------------*/
			v.addElement(new Double(cv));
			v.addElement(new Double(costiServ + spese));
			v.addElement(new Double(costiColl));
			// Index 3 is the total of service, collaborator and purchase costs. Indexes 1 and 2
			// hold parts of it as well.
			v.addElement(new Double(costiServ + costiColl + spese));
			v.addElement(new Double(beni));
			v.addElement(new Double(getSociFam(3)));
			// poly ordine 1
			v.addElement(new Double(Math.min(cv, 100000)));
			v.addElement(new Double(Math.min(cv, 150000)));
			v.addElement(new Double(Math.min(cv, 200000)));
			v.addElement(new Double(Math.min(cv, 250000)));
			v.addElement(new Double(Math.min(cv, 300000)));
			v.addElement(new Double(Math.min(cv, 350000)));

			// cv weighted by the units in aux[2], aux[4] and aux[5], or 0 when no units are
			// filled. Example: cv=60000, with 1 of 3 units, gives 20000.
			if (totUnitaLocali == 0)
				v.addElement(new Double(0));
			else
				v.addElement(new Double(cv*(aux[2] + aux[4] + aux[5]) / totUnitaLocali));
		} catch (Exception e) {
           MetodiUtili.logEccezioni(e);
		}
		return v;
	}
}
