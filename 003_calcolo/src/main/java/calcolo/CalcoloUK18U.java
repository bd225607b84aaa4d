/*
 * Supplies one sector's study data as a Calcolo subclass: the 22 descriptions of its homogeneous
 * groups, a vector of variables for data analysis and a vector of regression estimates. Both
 * vectors are filled by reading declaration fields through the inherited getDoubleValue and
 * getSommaUnitaLocali accessors and the CalcoliUtili helpers keyed by getPosizione(). Values are
 * appended in a fixed order, so a value is identified only by its position. getRegressione also
 * stores a territorial cluster in the inherited terrCoerenza field before it loads the provincial
 * minimums. In both methods an exception is logged, and the vector is returned holding whatever
 * was appended before the failure.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Keeps no fields of its own, so all state comes from the table passed to Calcolo and the members
 * it inherits.
 */
public class CalcoloUK18U extends Calcolo {
public CalcoloUK18U(Hashtable hash)
{
	super(hash);
}
/**
 * Ritorna le descrizioni dei gruppi omogenei
 * @return java.lang.String[]
 */
public String[] getDescrizioniGruppiOmogenei() 
{
	// A new array is built on each call, so a caller can change it without affecting later calls;
	// the entries are positional, 22 in all.
	return new String[] {
			"Studi di architettura specializzati nell'allestimento di negozi/show room e di allestimenti provvisori (stand fieristici)",
			"Studi di architettura specializzati nell'area dei 'beni culturali'",
			"Studi di architettura specializzati nella progettazione di costruzioni per imprenditori e societa'",
			"Studi di architettura specializzati in interventi di recupero ambientale e architettura del paesaggio e ambiente",
			"Studi di architettura di piccolo-medie dimensioni",
			"Studi di architettura specializzati in urbanistica, pianificazione del territorio, mobilita' urbana e infrastrutture a rete",
			"Studi di architettura specializzati in strutture ricreative",
			"Studi di architettura specializzati nella progettazione di costruzioni per clientela privata",
			"Studi di architettura specializzati nella progettazione, direzione, assistenza e contabilita' lavori",
			"Studi di architettura che operano prevalentemente per imprese di costruzioni",
			"Studi di architettura di medio-grandi dimensioni",
			"Architetti abilitati all'attivita' di Consulente Tecnico d'Ufficio e specializzati in perizie di stima",
			"Studi di architettura di grandi dimensioni",
			"Giovani architetti che collaborano con studi tecnici (ingegneri/architetti)",
			"Studi di architettura specializzati in edilizia industriale/commerciale",
			"Studi di architettura specializzati nella progettazione di costruzioni per comuni, province, regioni",
			"Studi di architettura specializzati in edilizia sanitaria",
			"Studi di architettura specializzati nell'attivita' di consulenza",
			"Studi di architettura specializzati in arredamento/architettura d'interni",
			"Studi di architettura specializzati in 'sicurezza'",
			"Studi di architettura specializzati nell'ideazione di complementi per l'arredamento",
			"Studi di architettura di medio-grandi dimensioni specializzati nella progettazione di costruzioni per imprenditori e societa'",
	};
}
/**
 Ritorna le variabili da inserire nell'analisi dei dati
 */
public Vector getAD()
{
	Vector dati = new Vector();
	// Every step before the "altri corrispettivi" band must append exactly one element, because
	// that band reads its source back by position from index 14.
	try
	{
		// Index 0: the sum of fields A00101 and A00201; indices 1 and 2 follow with A00502 and the
		// CoCoCo expenses for the current position.
		dati.addElement(new Double(getDoubleValue("A00101")+getDoubleValue("A00201")));
		dati.addElement(new Double(getDoubleValue("A00502")));
		dati.addElement(new Double(CalcoliUtili.getSpeseCoCoCoG(getPosizione())));
		// Third-party fees minus B00301 and B00401 summed over all local units, floored at zero;
		// for example, 10000 - 3000 - 8000 = -1000 is stored as 0.
		dati.addElement(new Double( Math.max(CalcoliUtili.getCompensiTerziG(getPosizione())-getSommaUnitaLocali("B00301")-getSommaUnitaLocali("B00401") ,0)));
		//18 Costi Per Beni (B005 01)
		dati.addElement(new Double(getSommaUnitaLocali("B00501")));
		//19 Importo Spese Documentate (D033 01*D004 02/100)
		dati.addElement(new Double(getDoubleValue("D03301")*getDoubleValue("D00402")/100));
		//20 Rimborsi Di Spese Vive (D007 02+D008 02+D009 02+D010 02)
		dati.addElement(new Double(getDoubleValue("D00702") + getDoubleValue("D00802") +
					   getDoubleValue("D00902") + getDoubleValue("D01002")));
		//21 Recupero Casse Spese (D011 02)
		dati.addElement(new Double(getDoubleValue("D01102")));
		//22 Classe di D011 02 (0, fino a 25, fino a 50, fino a 75, oltre 75)
		if (getDoubleValue("D01102")==0)
			dati.addElement(new Double(0));
		else
			if (getDoubleValue("D01102")>0 && getDoubleValue("D01102")<=25)
				dati.addElement(new Double (1));
			else
				if (getDoubleValue("D01102")>25 && getDoubleValue("D01102")<=50)
					dati.addElement(new Double (2));
				else
					if (getDoubleValue("D01102")>50 && getDoubleValue("D01102")<=75)
						dati.addElement(new Double (3));
					else
						if (getDoubleValue("D01102")>75)
							dati.addElement(new Double (4));
		//23 Soggetti Minimi (D012 02)
		dati.addElement(new Double(getDoubleValue("D01202")));
		//24 Competenze Professionali Varie (D013 02)
		dati.addElement(new Double(getDoubleValue("D01302")));
		//25 Proventi Per Adeguamento Contributo (D014 02)
		dati.addElement(new Double(getDoubleValue("D01402")));
		//26 Corrispettivi Soggetti No Minimi  (D016 01+D020 01)*D037 01/100
		dati.addElement(new Double((getDoubleValue("D01601")+getDoubleValue("D02001"))*getDoubleValue("D03701")/100));
		//27 Corrispettivi Ia+Ii (D016 01+D020 01)*(D035 01+D036 01)/100
		dati.addElement(new Double((getDoubleValue("D01601")+getDoubleValue("D02001"))*(getDoubleValue("D03501")+getDoubleValue("D03601"))/100));
		//28 Altri Corrispettivi (D016 01+D020 01)*(100-D041 01-D037 01-D036 01-D035 01-D033 01)/100
		dati.addElement(new Double((getDoubleValue("D01601") + getDoubleValue("D02001"))*(100-getDoubleValue("D04101")-getDoubleValue("D03701")-getDoubleValue("D03601")-getDoubleValue("D03501")-getDoubleValue("D03301"))/100));
		//Classe degli altri corrispettivi (0, fino a 25, fino a 50, fino a 75, oltre 75)
		if (((Double)dati.elementAt(14)).doubleValue()==0)
			dati.addElement(new Double(0));
		else
			if (((Double)dati.elementAt(14)).doubleValue()>0 && ((Double)dati.elementAt(14)).doubleValue()<=25)
				dati.addElement(new Double (1));
			else
				if (((Double)dati.elementAt(14)).doubleValue()>25 && ((Double)dati.elementAt(14)).doubleValue()<=50)
					dati.addElement(new Double (2));
				else
					if (((Double)dati.elementAt(14)).doubleValue()>50 && ((Double)dati.elementAt(14)).doubleValue()<=75)
						dati.addElement(new Double (3));
					else
						if (((Double)dati.elementAt(14)).doubleValue()>75)
							dati.addElement(new Double (4));
		// The next six values copy D-section column 01 fields, or add two of them together, with
		// no percentage scaling.
		dati.addElement(new Double(getDoubleValue("D01701")));
		dati.addElement(new Double(getDoubleValue("D01801")));
		dati.addElement(new Double(getDoubleValue("D01901")));
		dati.addElement(new Double(getDoubleValue("D02101")+getDoubleValue("D02501")));
		dati.addElement(new Double(getDoubleValue("D02201")+getDoubleValue("D02301")));
		dati.addElement(new Double(getDoubleValue("D02401")));
		//30 Deduzioni Non Prodotto (D026 01+D030 01)
		dati.addElement(new Double(getDoubleValue("D02601")+getDoubleValue("D03001")));
		//31 Imponibile Ia Regime Minimi (D027 01)
		dati.addElement(new Double(getDoubleValue("D02701")));
		//32 Ia Oltre 5000 (D028 01+D029 01)
		dati.addElement(new Double(getDoubleValue("D02801")+getDoubleValue("D02901")));
		//33 Collaborazioni Fiscali Ue (D031 01)
		dati.addElement(new Double(getDoubleValue("D03101")));
		//33 IMPORTO SPESE DOCUMENTATE D033 01
		dati.addElement(new Double(getDoubleValue("D03301")));
		// The complement of D02701 as a percentage, applied to D04101; for example, D02701 = 20
		// and D04101 = 1000 give 80 * 1000 / 100 = 800.
		dati.addElement(new Double((100-getDoubleValue("D02701"))*getDoubleValue("D04101")/100));
		//36 Ordine giudiziario
		dati.addElement(new Double(getDoubleValue("D04501")));
		
		//29 QUADRO E: RITENUTE SUBITE
		dati.addElement(new Double(getDoubleValue("E00101")));
		
	}
	catch (Exception e)
	{
		// Any exception stops the filling here, so the returned vector can be shorter than the
		// full list, and later positions are simply absent.
		MetodiUtili.logEccezioni(e);
	}
	return dati;
}
/**
 Ritorna le variabili da inserire nella regressione
 */
public Vector getRegressione()
{
	Vector stime = new Vector();
	double prov[] = null;
	try
	{
		// A single field, B00101, is the key both for the territorial cluster and for the
		// provincial minimums table.
		String lista_prov_territoriali[]={"B00101"};
		// The result is kept in the inherited terrCoerenza field and is not read again in this
		// method.
		terrCoerenza = getCluster("sgprovtr.txt",lista_prov_territoriali, true,true,2,5);

		// Stays 0 when isCodFisc() is false; every seniority band below also tests isCodFisc(), so
		// those slots get 0 in that case anyway.
		double anni = 0;

		// Used as the divisor for the auxiliary values spr, spi, spr2, spv and spvi and for
		// TOTiica; every other TOT value has its own literal divisor.
		final double comMin  = 632.0;

		// The array is read at indices 0 to 14, so it needs at least 15 entries; a shorter one
		// throws inside the try, and stime is returned empty.
		prov = getMinimiProvincialiQuadroMultiplo(
			IConstMotore.FILE_MINIMI_PROVINCIALI_UK18U,
			"B00101",
			lista_prov_territoriali);

		// Index i holds the per-unit floor for row D00(i+1): the floors run in order from min_sppr
		// for D001 to min_imam for D015.
		double min_sppr = prov[ 0];							
		double min_spvs = prov[ 1];							
		double min_sspr = prov[ 2];							
		double min_sspv	= prov[ 3];
		double min_sscp	= prov[ 4];							
		double min_ssgr	= prov[ 5];						
		double min_spst	= prov[ 6];							
		double min_inps	= prov[ 7];;						
		double min_iica	= prov[ 8];							
		double min_iiau = prov[ 9];							
		double min_iira = prov[10];;						
		double min_iivu = prov[11];;						
		double min_iivi = prov[12];						
		double min_minm = prov[13];						
		double min_imam = prov[14];

				
		//ANZIANITA
		if(isCodFisc())
			anni= 2007 - Math.max (getDoubleValue("AnnoIscriz"),getDoubleValue("AnnoInizioAtt"));
		// A start year later than the fixed reference year would give a negative count, which is
		// clamped to zero here.
		if(anni<0)
			anni=0;
		
		//Per ogni voce: compensi dichiarati * quota della colonna 02 / 100 / colonna 01,
		//non inferiore al minimo provinciale, diviso per il coefficiente e moltiplicato per la colonna 01
		double spr = (getDoubleValue("D01501") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01502")/100)/getDoubleValue("D01501"),min_imam)/comMin)*getDoubleValue("D01501"));

		// spr, spi, spr2, spv and spvi repeat the TOT formulas for D015, D010, D012, D013 and D014
		// but divide by comMin. For example, spi equals TOTiiau * 865 / 632. They are never
		// appended alone; they are only summed into the two aggregate entries.
		double spi = (getDoubleValue("D01001") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01002")/100)/getDoubleValue("D01001"),min_iiau)/comMin)*getDoubleValue("D01001"));
		
		double spr2 = (getDoubleValue("D01201") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01202")/100)/getDoubleValue("D01201"),min_iivu)/comMin)*getDoubleValue("D01201"));
		
		double spv = (getDoubleValue("D01301") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01302")/100)/getDoubleValue("D01301"),min_iivi)/comMin)*getDoubleValue("D01301"));
		
		double spvi = (getDoubleValue("D01401") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01402")/100)/getDoubleValue("D01401"),min_minm)/comMin)*getDoubleValue("D01401"));
		
		// Example: declared fees 100000, D00102 = 30 and D00101 = 10 give 3000 per unit. With a
		// floor of 2000 this gives 3000 / 1074 * 10 = 27.93, and with a floor of 4000 it gives
		// 4000 / 1074 * 10 = 37.24.
		double TOTspr = (getDoubleValue("D00101") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00102")/100)/getDoubleValue("D00101"),min_sppr)/1074.0)*getDoubleValue("D00101"));
		// Indices 0 to 14 of stime hold the TOT values for rows D001 to D015, in row order.
		stime.addElement(new Double(TOTspr));
		
		double TOTspvs = (getDoubleValue("D00201") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00202")/100)/getDoubleValue("D00201"),min_spvs)/2524.0)*getDoubleValue("D00201"));
		stime.addElement(new Double(TOTspvs));
		
		double TOTsspr = (getDoubleValue("D00301") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00302")/100)/getDoubleValue("D00301"),min_sspr)/2127.0)*getDoubleValue("D00301"));
		stime.addElement(new Double(TOTsspr));
		
		double TOTsspv = (getDoubleValue("D00401") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00402")/100)/getDoubleValue("D00401"),min_sspv)/673.0)*getDoubleValue("D00401"));
		stime.addElement(new Double(TOTsspv));
		
		double TOTsscp = (getDoubleValue("D00501") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00502")/100)/getDoubleValue("D00501"),min_sscp)/1953.0)*getDoubleValue("D00501"));
		stime.addElement(new Double(TOTsscp));
		
		double TOTssgr = (getDoubleValue("D00601") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00602")/100)/getDoubleValue("D00601"),min_ssgr)/622.0)*getDoubleValue("D00601"));
		stime.addElement(new Double(TOTssgr));
		
		double TOTspst = (getDoubleValue("D00701") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00702")/100)/getDoubleValue("D00701"),min_spst)/416.0)*getDoubleValue("D00701"));
		stime.addElement(new Double(TOTspst));
		
		double TOTinps = (getDoubleValue("D00801") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00802")/100)/getDoubleValue("D00801"),min_inps)/688.0)*getDoubleValue("D00801"));
		stime.addElement(new Double(TOTinps));
		
		// Column 01 is checked for zero before the division in each formula, so a row with no
		// units gives 0 even when its column 02 share is nonzero.
		double TOTiica = (getDoubleValue("D00901") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D00902")/100)/getDoubleValue("D00901"),min_iica)/comMin)*getDoubleValue("D00901"));
		stime.addElement(new Double(TOTiica));
		
		// Matches spi except for the divisor, which is 865 here instead of comMin.
		double TOTiiau = (getDoubleValue("D01001") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01002")/100)/getDoubleValue("D01001"),min_iiau)/865.0)*getDoubleValue("D01001"));
		stime.addElement(new Double(TOTiiau));
		
		double TOTiira = (getDoubleValue("D01101") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01102")/100)/getDoubleValue("D01101"),min_iira)/907.0)*getDoubleValue("D01101"));
		stime.addElement(new Double(TOTiira));
		
		double TOTiivu = (getDoubleValue("D01201") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01202")/100)/getDoubleValue("D01201"),min_iivu)/1010.0)*getDoubleValue("D01201"));
		stime.addElement(new Double(TOTiivu));
		
		double TOTiivi = (getDoubleValue("D01301") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01302")/100)/getDoubleValue("D01301"),min_iivi)/1081.0)*getDoubleValue("D01301"));
		stime.addElement(new Double(TOTiivi));
		
		double TOTminm = (getDoubleValue("D01401") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01402")/100)/getDoubleValue("D01401"),min_minm)/1731.0)*getDoubleValue("D01401"));
		stime.addElement(new Double(TOTminm));
		
		double TOTimam = (getDoubleValue("D01501") == 0)?0:
		((Math.max((CalcoliUtili.getCompensiDichiaratiG(getPosizione()) * getDoubleValue("D01502")/100)/getDoubleValue("D01501"),min_imam)/851.0)*getDoubleValue("D01501"));
		stime.addElement(new Double(TOTimam));
		// Index 15: the D015 and D010 auxiliaries plus TOTiica.
		stime.addElement(new Double(spr+spi+TOTiica));
		// Index 16 extends index 15 with the D012, D013 and D014 auxiliaries, so it is never below
		// index 15 while those terms are non-negative.
		stime.addElement(new Double(spr+spi+TOTiica+spr2+spv+spvi));

		//Valori considerati solo per le fasce di anzianita' indicate
		if (isCodFisc() && anni>= 0 && anni<=6)
			stime.addElement(new Double(TOTspr));
		else
			stime.addElement(new Double(0.0));

		// TOTsscp gets two slots, for seniority 0–3 and 0–6; for example, four years fill only the
		// 0–6 slot, while two years fill both.
		if (isCodFisc() && anni>= 0 && anni<=3)
			stime.addElement(new Double(TOTsscp));
		else
			stime.addElement(new Double(0.0));

		if (isCodFisc() && anni>= 0 && anni<=6)
			stime.addElement(new Double(TOTsscp));
		else
			stime.addElement(new Double(0.0));

		// The bands 0–3, 4–6 and 7–10 do not overlap, so at most one of them carries TOTspvs, and
		// the 0–10 slot repeats it. For example, anni = 5 yields 0, TOTspvs, 0, TOTspvs.
		if (isCodFisc() && anni>= 0 && anni<=3)
			stime.addElement(new Double(TOTspvs));
		else
			stime.addElement(new Double(0.0));

		if (isCodFisc() && anni>= 4 && anni<=6)
			stime.addElement(new Double(TOTspvs));
		else
			stime.addElement(new Double(0.0));

		if (isCodFisc() && anni>= 7 && anni<=10)
			stime.addElement(new Double(TOTspvs));
		else
			stime.addElement(new Double(0.0));

		if (isCodFisc() && anni>= 0 && anni<=10)
			stime.addElement(new Double(TOTspvs));
		else
			stime.addElement(new Double(0.0));

		// For TOTsspr the bands 0–3 and 4–10 split the 0–10 slot, so for any seniority up to 10
		// exactly one of the first two slots matches the third.
		if (isCodFisc() && anni>= 0 && anni<=3)
			stime.addElement(new Double(TOTsspr));
		else
			stime.addElement(new Double(0.0));

		if (isCodFisc() && anni>= 4 && anni<=10)
			stime.addElement(new Double(TOTsspr));
		else
			stime.addElement(new Double(0.0));

		if (isCodFisc() && anni>= 0 && anni<=10)
			stime.addElement(new Double(TOTsspr));
		else
			stime.addElement(new Double(0.0));
	
	}
	catch (Exception ee)
	{
		// The vector is returned as filled up to the failing step, so the seniority entries, or
		// even the TOT entries, may be missing.
		MetodiUtili.logEccezioni(ee);
	}
	return stime;
}
}
