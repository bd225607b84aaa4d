package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Input vectors for one sector model: getAD builds the list of derived values, getRegressione the
 * regression inputs, both indexed by position so element order must not change.
 */
public class CalcoloUM03B extends Calcolo 
{

	Hashtable settMercHT;
	
	public CalcoloUM03B(Hashtable posizione) 
	{
		super(posizione);
	}

	public String[] getDescrizioniGruppiOmogenei() 
	{
		// The array index is the homogeneous group number, so entries must stay in this order;
		// inserting or removing one shifts every later group.
		return new String[] {	"Ambulanti che vendono prevalentemente capi di abbigliamento usati",//0
								"Ambulanti con offerta prevalente di tessuti per la casa e l'arredamento esterno e per l'abbigliamento",//1
								"Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di tessuti per la casa e l'arredamento esterno e per l'abbigliamento",//2
								"Ambulanti despecializzati",//3
								"Ambulanti specializzati nella vendita di filati e mercerie",//4
								"Ambulanti che vendono prevalentemente biancheria per la casa",//5
								"Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di biancheria per la casa",//6
								"Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di abbigliamento per bambino",//7
								"Ambulanti specializzati nella vendita di capi di abbigliamento per bambino",//8
								"Ambulanti che vendono prevalentemente intimo e costumi da bagno e calzetteria", //9
								"Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di intimo e costumi da bagno e nella calzetteria", //10
								"Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di capi di abbigliamento", //11
								"Ambulanti che vendono prevalentemente capi di abbigliamento", //12
								"Ambulanti che vendono prevalentemente accessori per l'abbigliamento", //13
								"Ambulanti che vendono prevalentemente abbigliamento in pelle, montoni e pellicce", //14
								"Ambulanti che vendono prevalentemente abbigliamento da lavoro", //15
								"Ambulanti che vendono prevalentemente abbigliamento sportivo tecnico" };//16												  
	}

	/**
	 * Any exception is logged and the vector is returned as built so far, so a failure leaves it
	 * shorter than expected rather than throwing.
	 */
	public Vector getAD() 
	{
		Vector ada= new Vector();
		try 
		{		
			ada.addElement(new Double(getDoubleValue("B08201")+getDoubleValue("B08301"))); //NUOVO adl 3 Numero di addetti
			ada.addElement(new Double(getSommaUnitaLocali("B00401"))); //NUOVO adl 4 Numero di posteggi
			// Average market value is only computed when at least one local unit filled B00301;
			// otherwise 0 is pushed to avoid dividing by zero and keep the slot.
			double nulc=getUnitaLocaliCompilate(new String[] {"B00301"});
			if (nulc>0)
				ada.addElement(new Double(getSommaUnitaLocali("B00301")/nulc)); //Mercato medio
			else
				ada.addElement(new Double(0));
			ada.addElement(new Double(getDoubleValue("Z00101"))); //A3A Spese di Acquisto di Merci
			ada.addElement(new Double(getDoubleValue("Z00201"))); //adl 7 Spese di Acquisto di Servizi
			// Unlike its neighbours this adds a raw Double by autoboxing; the share taken is
			// D03901 percent, e.g. parts summing to 1000 with D03901=30 give 300.
			ada.addElement(((getDoubleValue("D00301")+getDoubleValue("D00401")+getDoubleValue("D00501")+getDoubleValue("D01901"))*getDoubleValue("D03901")/100.)); //adl 8 BXA - Bx vecchio - BXB = 4.3.b + 4.3.d + 4.3.e + 4.5.a * D.39 / 100
			// The sector-code sums must be loaded before the sommaSetMerc calls below, which read
			// this table.
			settMercHT= sommaVarCode("TM03B");
			// Each of these takes the complementary share (100 - D03901) percent of a sector
			// range, e.g. 500 with D03901=30 gives 350; ranges are inclusive at both ends.
			ada.addElement(new Double(sommaSetMerc(settMercHT,61,61)*(100-getDoubleValue("D03901"))/100.)); //adl 9 BX.42.31.0 - Prodotti tessili per la casa in II classe
			ada.addElement(new Double(sommaSetMerc(settMercHT,64,67)*(100-getDoubleValue("D03901"))/100.)); //adl 10 BX.42.33.0 - Articoli di abbigliamento e accessori
			ada.addElement(new Double(sommaSetMerc(settMercHT,70,70)*(100-getDoubleValue("D03901"))/100.)); //adl 11 BX.42.34.2 - Articoli in pelle e in cuoio
			ada.addElement(new Double(sommaSetMerc(settMercHT,41,43)*(100-getDoubleValue("D03901"))/100.)); //adl 12 BX.42.11.3 - Confezioni per neonati
			ada.addElement(new Double(sommaSetMerc(settMercHT,71,72)*(100-getDoubleValue("D03901"))/100.)); //adl 13 BX.42.34.2 - Calzature II classe 
			ada.addElement(new Double(sommaSetMerc(settMercHT,44,44)*(100-getDoubleValue("D03901"))/100.)); //adl 14 BX.42.11.1 - Biancheria intima maschile
			ada.addElement(new Double(sommaSetMerc(settMercHT,45,45)*(100-getDoubleValue("D03901"))/100.)); //adl 15 BX.42.11.2 - Biancheria intima femminile
			ada.addElement(new Double(sommaSetMerc(settMercHT,62,62)*(100-getDoubleValue("D03901"))/100.)); //adl 16 BX.42.31.1 - Corami II classe
			ada.addElement(new Double(sommaSetMerc(settMercHT,63,63)*(100-getDoubleValue("D03901"))/100.)); //adl 17 BX.42.32.1 - Filati lana II classe
			ada.addElement(new Double(sommaSetMerc(settMercHT,68,69)*(100-getDoubleValue("D03901"))/100.)); //adl 18 BX.42.34.1 - Abbigliamento sportivo II classe
			ada.addElement(new Double((sommaSetMerc(settMercHT,85,85)+sommaSetMerc(settMercHT,87,87))*(100-getDoubleValue("D03901"))/100.)); //adl 19 BX.42.99.9 - Calzecaria II classe e Pelleteria di pregio II classe
		} catch (Exception e) {MetodiUtili.logEccezioni(e);}
		return ada;
	}

	public Vector getRegressione() 
	{
		Vector regressione= new Vector();
		try 
		{	
			regressione.addElement(Math.max(CalcoliUtili.getBeniStrumentaliMobili(posizione),0.)); //m&immobilizzi netti in ingresso
			// p is floored at zero so the log below never sees a value under 10.
			double p=Math.max(0., CalcoliUtili.getCvProd(posizione)+CalcoliUtili.getEsistenzeUltraArt93(posizione)-CalcoliUtili.getRimanenzeUltraArt93(posizione));
			//getCvProd = A3BValoreDellaProduzioneDegliAcquisti
			regressione.addElement(new Double(p)); //A3C
			// Adding 10 keeps the argument at least 10, so this term is never below 1.
			regressione.addElement(Math.log10(p+10)); //$boxcox
			double tmpf=(getDoubleValue("A01102")+getDoubleValue("A01202"))/100;//B2.1.2 SoddisfazioneADist.+ B2.2.2 SoddisfazioneADist.+
			double tmpc=(getDoubleValue("A00702")+getDoubleValue("A00802")+getDoubleValue("A00902")+getDoubleValue("A01002"))/100;//B1.1 SoddisfazioneAlimentabili+ B1.2 SoddisfazioneNonAlimentabili(2)(comm) (abbigliamento) 
			// Only the part of tmpf above 1 counts, e.g. tmpf=1.4 and tmpc=0.5 give 0.9.
			double totbeni=Math.max(0,tmpf-1)+tmpc; //$b4
			
			regressione.addElement(new Double(totbeni)); 
			double introitiEst = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			regressione.addElement(new Double(introitiEst));
			double costiservizi=(CalcoliUtili.getSpeseAcquistiServizi(posizione));
			regressione.addElement(new Double(costiservizi)); //A7
			double costisocw=(CalcoliUtili.getAltriCostiServizi(posizione)+CalcoliUtili.getCostoGodBeniTerLocazione(posizione)); 			
			regressione.addElement(new Double(costisocw)); //$costisoc
			regressione.addElement(new Double(costiservizi+costisocw)); //A7+$costisoc
			regressione.addElement(new Double(costiservizi+costisocw+introitiEst)); //A7+$costisoc+$conguaglio
			regressione.addElement(new Double(getDoubleValue("D03601")));//D36
			regressione.addElement(new Double(getDoubleValue("D03901")*p/100)); //adl 20 $D39 Ricavi art. 85
			// Staff count here also includes the number of stalls (B00401), so it is the
			// denominator for the territorial shares below.
			double numaddetti=getSommaUnitaLocali("B00401")+getDoubleValue("B08201")+getDoubleValue("B08301");//X templaldl13Numero di posteggi+1.2 addetti+2.1 titolari
			// Each cluster is stored in the model before addTerr reads it back; the two anagraphic
			// clusters are also kept locally for the branches below.
			setValueInAlvirexModel("ClusterGenerale",getCluster("comtr.txt",new String[] {"B00101"},false,false));
			addTerr(getModel("ClusterGenerale"));
			double cluster=getClusterAnagrafico("sm21ter.txt","provinciale");
			setValueInAlvirexModel("ClusterSpecifico1",cluster);
			addTerr(getModel("ClusterSpecifico1"));
			double cluster1=getClusterAnagrafico("commreg.txt","regionale");
			setValueInAlvirexModel("ClusterSpecifico2",cluster1);
			addTerr(getModel("ClusterSpecifico2"));
			// The element read at index 1 is p, so these terms assume the first two additions
			// above stay in place; with no staff the slot is still filled with 0 to keep
			// positions.
			if (numaddetti>0)//ci sono addetti
			{
				// Value p weighted by the share of stalls in territorial clusters 1-4 over total
				// staff, e.g. p=1000, 2 stalls, 4 staff gives 500.
				double fxx=(double)regressione.elementAt(1)*(getSommaUnitaLocaliTerritoriale("comtr.txt","B00401",1,4)/(numaddetti)); //comunale (fam prev)
				double fxy=0;
				double fxz=0;
				if (cluster==1||cluster==4)// Commercio a prevalenza alimentare
				{
					// Only D04401 values 0, 1 or 2 attach the B08 staff share to the provincial
					// cluster; value 3 uses the regional cluster instead, so the two terms never
					// both apply.
					if ((getDoubleValue("D04401")==0)||(getDoubleValue("D04401")==1)||(getDoubleValue("D04401")==2))//se appartiene univocamente a un'unica area (solo in questo caso (B08) viene associata alla regione alimentare)
						fxy = (double)regressione.elementAt(1)*((getDoubleValue("B08201") + getDoubleValue("B08301"))/numaddetti);	
				}
				if ((cluster1==1||cluster1==4)&&getDoubleValue("D04401")==3)// Commercio a prevalenza alimentare
				{
					fxz = (double)regressione.elementAt(1)*((getDoubleValue("B08201") + getDoubleValue("B08301"))/numaddetti);
				}
				regressione.addElement(new Double(fxx+fxy+fxz));
			}
			else //se addetti==0 il campo vale zero
			{
				regressione.addElement(new Double(0));
			}
			if (numaddetti>0)//ci sono addetti
			{
				double fxx=0;
				double fxy=0;
				double fxz=0;
				// Same scheme as the previous slot but over territorial clusters 3-5 and the
				// non-food cluster values 3 and 5.
				fxx=(double)(double)regressione.elementAt(1)*(getSommaUnitaLocaliTerritoriale("comtr.txt","B00401",3,5)/(numaddetti)); //comunale (remaining fam prev)
				if (cluster==3||cluster==5)// Commercio a non prevalenza alimentare
				{
					if ((getDoubleValue("D04401")==0)||(getDoubleValue("D04401")==1)||(getDoubleValue("D04401")==2))//se appartiene univocamente a un'unica area (solo in questo caso (B08) viene associata alla regione NON alimentare)
						fxy = (double)regressione.elementAt(1)*((getDoubleValue("B08201") + getDoubleValue("B08301"))/numaddetti);	
				}
				if ((cluster1==3||cluster1==5)&&getDoubleValue("D04401")==3)// Commercio a non prevalenza alimentare
				{
					fxz = (double)regressione.elementAt(1)*((getDoubleValue("B08201") + getDoubleValue("B08301"))/numaddetti);
				}
				regressione.addElement(new Double(fxx+fxy+fxz));
			}
			else //se addetti==0 il campo vale zero
			{
				regressione.addElement(new Double(0));
			}
		} catch (Exception e) {MetodiUtili.logEccezioni(e);}
		return regressione;
	}
		

}
