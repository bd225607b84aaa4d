package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUM03C extends Calcolo 
{

	Hashtable settMercHT;
	
	public CalcoloUM03C(Hashtable posizione) 
	{
		super(posizione);
	}

	public String[] getDescrizioniGruppiOmogenei() 
	{
		return new String[] {	"Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di prodotti alimentari e bevande",//0
								"Ambulanti prevalentemente itineranti specializzati nella vendita di prodotti alimentari e bevande",//1
								"Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di prodotti tessili e abbigliamento e accessori",//2
								"Ambulanti prevalentemente itineranti specializzati nella vendita di prodotti tessili e abbigliamento e accessori",//3
								"Ambulanti specializzati nella vendita di prodotti tessili, abbigliamento e calzature usati",//4
								"Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di calzature",//5
								"Ambulanti specializzati nella vendita di calzature",//6
								"Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di mobili ed accessori d'arredo",//7
								"Ambulanti prevalentemente itineranti specializzati nella vendita di mobili ed accessori d'arredo",//8
								"Ambulanti specializzati nella vendita di mobili ed accessori d'arredo usati",//9
								"Ambulanti specializzati nella vendita di oggetti antichi",//10
								"Ambulanti specializzati nella vendita di quadri, dipinti e stampe",//11
								"Ambulanti che vendono prevalentemente tappeti",//12
								"Ambulanti che vendono prevalentemente elettrodomestici",//13
								"Ambulanti a posteggio fisso specializzati nella vendita di coltelleria, posaterie, stoviglie in metallo, attrezzi per la cucina e cristallerie e vasellame",//14
								"Ambulanti specializzati nella vendita di coltelleria, posaterie, stoviglie in metallo, attrezzi per la cucina e cristallerie e vasellame",//15
								"Ambulanti prevalentemente a posteggio fisso che vendono perlopiu' ferramenta, utensili e bricolage",//16
								"Ambulanti prevalentemente itineranti che vendono perlopiu' ferramenta, utensili e bricolage",//17
								"Ambulanti prevalentemente a posteggio fisso che vendono perlopiu' giochi, giocattoli e articoli per bambini",//18
								"Ambulanti prevalentemente itineranti che vendono perlopiu' giochi, giocattoli e articoli per bambini",//19
								"Ambulanti che vendono prevalentemente articoli da regalo e di cartoleria",//20
								"Ambulanti specializzati nella vendita di dischi, cd, dvd, musicassette e videocassette preregistrati",//21
								"Ambulanti specializzati nella vendita di libri, fumetti ed altre pubblicazioni",//22
								"Ambulanti che vendono perlopiu' libri, fumetti ed altre pubblicazioni usate",//23
								"Ambulanti che vendono perlopiu' bigiotteria",//24
								"Ambulanti che vendono prevalentemente prodotti da cosmesi di trattamento e profumeria alcolica",//25
								"Ambulanti prevalentemente a posteggio fisso che vendono perlopiu' prodotti di pulizia per la casa ed igiene della persona",//26
								"Ambulanti prevalentemente itineranti che vendono perlopiu' prodotti di pulizia per la casa ed igiene della persona",//27
								"Ambulanti specializzati nella vendita di ricambi ed accessori auto/moto",//28
								"Ambulanti prevalentemente a posteggio fisso specializzati nella vendita di animali vivi e relativi articoli ed accessori",//29
								"Ambulanti prevalentemente itineranti specializzati nella vendita di animali vivi e relativi articoli ed accessori",//30
								"Ambulanti che vendono prevalentemente souvenir ed articoli turistici",//31
								"Ambulanti prevalentemente a posteggio fisso con ubicazione particolare",//32
								"Ambulanti prevalentemente a posteggio fisso despecializzati",//33
								"Ambulanti despecializzati prevalentemente itineranti" };//34												  
	}

	public Vector getAD() 
	{
		// Loaded before the try, so a failure here propagates to the caller instead of being
		// logged.
		settMercHT= sommaVarCode("TM03C");
		Vector ada= new Vector();
		try 
		{		
			double nulc=getUnitaLocaliCompilate(new String[] {"B00301"});
			// Zero is pushed when no unit filled B00301, keeping the division safe and the slot
			// count stable.
			if (nulc>0)
				ada.addElement(new Double(getSommaUnitaLocali("B00301")/nulc)); //ALe
			else
				ada.addElement(new Double(0));
			ada.addElement(new Double(getDoubleValue("Z00101"))); //A3A Spese di Acquisto di Merci
			ada.addElement(new Double(getSommaUnitaLocali("B00401"))); //adl 5 Numero di posteggi
			ada.addElement(new Double(getDoubleValue("Z00201"))); //adl 5 Spese di Acquisto di Servizi
			ada.addElement(new Double(getDoubleValue("B08201")+getDoubleValue("B08301"))); //adl 6 Numero di addetti titolare + non dipendenti
			ada.addElement(new Double(getDoubleValue("D00101")+getDoubleValue("D00201"))); //adl 7 Alimentari
			ada.addElement(new Double(getDoubleValue("D00101"))); //adl 8 ambulanti a posto fisso alimentari
			ada.addElement(new Double(getDoubleValue("D00301")+getDoubleValue("D00401"))); //adl 9 ambulanti itineranti alimentari
			// Note this takes (100 - D03901) percent while its comment mentions D.39; e.g. 200
			// with D03901=25 gives 150.
			ada.addElement(new Double((getDoubleValue("D00301")+getDoubleValue("D00401"))*(100-getDoubleValue("D03901"))/100.)); //adl 10 BXA - Bx vecchio PERLOPIU ALIMENTARI * D.39 / 100
			ada.addElement(new Double(getDoubleValue("D00501")*(100-getDoubleValue("D03901"))/100.)); //adl 11 BXB - Bx vecchio che gravitano su negozi * D.39 / 100
			
			// Only the part of D00601 above sectors 106-108 is used, split into complementary
			// shares in this slot and the next; the two together equal the full excess.
			double tmp=sommaSetMerc(settMercHT,106,108);
			if (getDoubleValue("D00601")>tmp)
				ada.addElement(new Double((getDoubleValue("D00601")-tmp)*(100-getDoubleValue("D03901"))/100.)); //adl 12 BXC Bx ALIMENTARI-PERLOPIU vecchio (120-110) * D.39 / 100
			else
				ada.addElement(new Double(0));
			// Recomputed rather than reused; the value is the same as just above.
			tmp=sommaSetMerc(settMercHT,106,108);
			if (getDoubleValue("D00601")>tmp)
				ada.addElement(new Double((getDoubleValue("D00601")-tmp)*getDoubleValue("D03901")/100.)); //adl 13 BXD Bx ALIMENTARI-PERLOPIU vecchio (120-110) * D.39 / 100
			else
				ada.addElement(new Double(0));
			ada.addElement(new Double(sommaSetMerc(settMercHT,106,106))); //adl 14 O&I1 CARNE, POLLAME E PRODOTTI A BASE DI CARNE
			ada.addElement(new Double(sommaSetMerc(settMercHT,107,107))); //adl 15 O&I1 PESCE E PRODOTTI DI PESCE
			ada.addElement(new Double(sommaSetMerc(settMercHT,108,108))); //adl 16 O&I1 FRUTTA E ORTAGGI
			// Sector 161 is counted here and again subtracted from D00901 further down, so the two
			// slots must stay consistent.
			ada.addElement(new Double(sommaSetMerc(settMercHT,121,123)+sommaSetMerc(settMercHT,161,161))); //adl 17 O&I2 ALBERGHI+clusterBAR
			ada.addElement(new Double(sommaSetMerc(settMercHT,124,124))); //adl 18 O&I2 ALBERGHI E REGIMI SIMILARI II CLASSE - BAR II CLASSE
			ada.addElement(new Double(sommaSetMerc(settMercHT,125,125))); //adl 19 O&I2 ALBERGHI E REGIMI SIMILARI CATEGORIA SUPERIORE
			
			tmp=sommaSetMerc(settMercHT,161,161);
			// Excess of D00901 over sector 161, floored at zero by pushing 0 when not larger.
			if (getDoubleValue("D00901")>tmp)
				ada.addElement(new Double(getDoubleValue("D00901")-tmp)); //adl 20 O&I3 - BAR DI II CATEGORIA E INFERIORI
			else
				ada.addElement(new Double(0));
			
			ada.addElement(new Double(sommaSetMerc(settMercHT,163,163))); //adl 21 O&I3 - PANETTERIE gruppo 51.30.1
			ada.addElement(new Double(getDoubleValue("D01101"))); //adl 22 BENI CONSOLIDABILI
			ada.addElement(new Double(sommaSetMerc(settMercHT,225,225))); //adl 23 O&I4 - FARMACIE
			ada.addElement(new Double(getDoubleValue("D01201"))); //adl 24 BENI DI COMUNE UTILIZZO COSMETICI E FARM. (ESCLUSO FARMACIE CO
			ada.addElement(new Double(sommaSetMerc(settMercHT,241,241))); //adl 25 O&I5 - E/C FIORI E RELATIVI ARTICOLI
			// Same split as for D00601: the excess of D01301 over sector 241 is divided into the
			// (100 - D03901) percent share here and the D03901 percent share next.
			tmp=sommaSetMerc(settMercHT,241,241);
			if (getDoubleValue("D01301")>tmp)
				ada.addElement(new Double(((getDoubleValue("D01301")-tmp)*(100-getDoubleValue("D03901")))/100.)); //adl 26 O&I6 - E/C AUTORIZZ. RIVENDITA GIORNALI
			else
				ada.addElement(new Double(0));
			tmp=sommaSetMerc(settMercHT,241,241);
			if (getDoubleValue("D01301")>tmp)
				ada.addElement(new Double((getDoubleValue("D01301")-tmp)*getDoubleValue("D03901")/100.)); //adl 27 O&I6B- E/C AUTORIZZ. RIVENDITA GIORNALI * D.39
			else
				ada.addElement(new Double(0));
			ada.addElement(new Double(sommaSetMerc(settMercHT,261,261))); //adl 28 O&I7 - OROLOGERIA
			ada.addElement(new Double(sommaSetMerc(settMercHT,262,262))); //adl 29 O&I8 - GIOIELLERIE+OREFICERIE gruppi 51.46.1 + 52.48.3 Commercio all'ingrosso+dettaglio (duplica)
			ada.addElement(new Double(sommaSetMerc(settMercHT,281,281))); //adl 30 O&I9 - LIBRERIA (commercio al dettaglio)
			ada.addElement(new Double(sommaSetMerc(settMercHT,282,282))); //adl 31 O&I10 - CARTOLIBRERIA (commercio al dettaglio)
			ada.addElement(new Double(sommaSetMerc(settMercHT,283,283))); //adl 32 O&I11 - CARTOLERIE
			ada.addElement(new Double(getDoubleValue("D01601"))); //adl 33 Spese per combustibili per riscaldamento dei locali e forza motrice
			ada.addElement(new Double(getDoubleValue("D01701"))); //adl 34 Altre Spese
			// These two slots are mutually exclusive: sector 344 goes to the first when either
			// D04201 or D04301 is 1, to the second when both are 0, and to neither otherwise.
			if (sommaSetMerc(settMercHT,344,344)>0&&((getDoubleValue("D04201")==1)||(getDoubleValue("D04301")==1)))
				ada.addElement(new Double( sommaSetMerc(settMercHT,344,344))); //imunim Comuni limitrofi senza mercato fisso
			else
				ada.addElement(new Double(0));
			if (sommaSetMerc(settMercHT,344,344)>0&&((getDoubleValue("D04201")==0)&&(getDoubleValue("D04301")==0)))
				ada.addElement(new Double( sommaSetMerc(settMercHT,344,344))); //imunim Comuni limitrofi con mercato fisso
			else
				ada.addElement(new Double(0));
		} catch (Exception e) {MetodiUtili.logEccezioni(e);}
		return ada;
	}

	/**
	 * Elements read back by index depend on this order: index 1 is p, used for all the weighted
	 * terms below.
	 */
	public Vector getRegressione() 
	{
		settMercHT= sommaVarCode("TM03C");
		Vector regressione= new Vector();
		try 
		{	
			// Territorial clusters are fetched before the vector is built; the loop sums counts
			// from index 1 onward.
			arrayClusterTerr=getClustersTerritoriali("comtr.txt","B00101",new String[] {"B00101","B00301","B00401"},"comunale");
			int civici=0;
			for (int x=1;x<arrayClusterTerr.length;x++)
				civici+=arrayClusterTerr[x];
			// nessun cluster territoriale trovato: si usa il cluster 5
			if (civici==0&&arrayClusterTerr[0]==-1)
				arrayClusterTerr[0]=5;
			setValueInAlvirexModel("ClusterGenerale",getCluster("comtr.txt",new String[] {"B00101"},false,false));
			addTerr(getModel("ClusterGenerale"));
			double cluster=getClusterAnagrafico("sm21ter.txt","provinciale");
			setValueInAlvirexModel("ClusterSpecifico1",cluster);
			addTerr(getModel("ClusterSpecifico1"));
			double cluster1=getClusterAnagrafico("commreg.txt","regionale");
			setValueInAlvirexModel("ClusterSpecifico2",cluster1);
			addTerr(getModel("ClusterSpecifico2"));
			
			double numaddetti=getSommaUnitaLocali("B00401")+getDoubleValue("B08201")+getDoubleValue("B08301");//X template1.2 addetti+2.1 titolari
			// Computed once and reused in two slots below, so both see the same value.
			double introitiEst = CalcoliUtili.calcolaAbbattimentoF12(posizione);

			regressione.addElement(new Double(Math.max(CalcoliUtili.getBeniStrumentaliMobili(posizione),0.))); //m&immobilizzi netti in ingresso
			double p=Math.max(0., CalcoliUtili.getCvProd(posizione)+CalcoliUtili.getEsistenzeUltraArt93(posizione)-CalcoliUtili.getRimanenzeUltraArt93(posizione));
			//getCvProd = A3BValoreDellaProduzioneDegliAcquisti
			regressione.addElement(new Double(p)); //A3C
			// Adding 10 keeps the log argument at least 10 since p is floored at zero.
			regressione.addElement(new Double(log10(p+10))); //$boxcox
			
			double costiservizi=(CalcoliUtili.getSpeseAcquistiServizi(posizione)+CalcoliUtili.getAltriCostiServizi(posizione));
			// costiservizi1 adds the leasing cost to services plus other services, so the slots
			// that follow are partly overlapping sums of the same three parts.
			double costiservizi1=costiservizi+CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
			regressione.addElement(new Double(costiservizi1)); //pa costi di servizi
			regressione.addElement(new Double(costiservizi1+introitiEst)); //A7+$costisoc+$conguaglio
			regressione.addElement(new Double(costiservizi)); //A7 A7SpeseAcquistiServizi
			regressione.addElement(new Double(introitiEst)); //$conguaglio  f12
			regressione.addElement(new Double(CalcoliUtili.getCostoGodBeniTerLocazione(posizione))); //formatodouble(substr(zero018,1,4)*100+substr(zero018,6),4,0) //riga50 zero*100+A01803+A01804
			regressione.addElement(new Double(CalcoliUtili.getAltriCostiServizi(posizione)));//A01902 Altri costi per servizi
			regressione.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));//A7
			double famPrev=getSociFam(3);
			regressione.addElement(new Double(famPrev)); //ista sociFam
			
			// Sector shares treated as percentages of p, e.g. sector value 20 with p=5000 gives
			// 1000.
			regressione.addElement(new Double((sommaSetMerc(settMercHT,261,261)*(double)regressione.elementAt(1))/100)); //Orologeria
			regressione.addElement(new Double((sommaSetMerc(settMercHT,281,281)*(double)regressione.elementAt(1))/100)); //Libri
			regressione.addElement(new Double((sommaSetMerc(settMercHT,45,45)*(double)regressione.elementAt(1))/100)); //e/c Biancheria intima femminile
			regressione.addElement(new Double((sommaSetMerc(settMercHT,70,70)*(double)regressione.elementAt(1))/100)); //Articoli scarpe/borse a prevalenza zero ma non nulli
			double fxx=0;
			double fxy=0;
			double fxz=0;
			// The fx terms are reset between the two blocks because they are declared once for
			// both; without the reset the second slot would carry values from the first.
			if (numaddetti>0)//ci sono addetti
			{
				fxx=(double)regressione.elementAt(1)*(getSommaUnitaLocaliTerritoriale("comtr.txt","B00401",1,4)/(numaddetti)); //comunale (fam prev) 
					// D04401 of 0, 1 or 2 ties the B08 share to the provincial cluster, 3 to the
					// regional one, so at most one of fxy and fxz is nonzero per block.
					if ((cluster==1||cluster==4)&&((getDoubleValue("D04401")==0)||(getDoubleValue("D04401")==1)||(getDoubleValue("D04401")==2)))//se appartiene univocamente a un'unica area (solo in questo caso (B08) viene associata alla regione alimentare)
						fxy = (double)regressione.elementAt(1)*((getDoubleValue("B08201") + getDoubleValue("B08301"))/numaddetti);	
					if ((cluster1==1||cluster1==4)&&getDoubleValue("D04401")==3)//se appartiene a piu aree (solo in questo caso (B09) viene associata alla regione alimentare)
					fxz = (double)regressione.elementAt(1)*((getDoubleValue("B08201") + getDoubleValue("B08301"))/numaddetti);
				regressione.addElement(new Double(fxx+fxy+fxz));
			}
			else //se addetti==0 il campo vale zero
			{
				regressione.addElement(new Double(0));
			}
			fxx=0;
			fxy=0;
			fxz=0;
			if (numaddetti>0)//ci sono addetti
			{
					fxx=(double)(double)regressione.elementAt(1)*(getSommaUnitaLocaliTerritoriale("comtr.txt","B00401",3,5)/(numaddetti)); //comunale (remaining fam prev)
					if ((cluster==3||cluster==5)&&((getDoubleValue("D04401")==0)||(getDoubleValue("D04401")==1)||(getDoubleValue("D04401")==2)))//se appartiene univocamente a un'unica area (solo in questo caso (B08) viene associata alla regione NON alimentare)
						fxy = (double)regressione.elementAt(1)*((getDoubleValue("B08201") + getDoubleValue("B08301"))/numaddetti);	
					if ((cluster1==3||cluster1==5)&&getDoubleValue("D04401")==3)//se appartiene a piu aree (solo in questo caso (B09) viene associata alla regione NON alimentare)
					fxz = (double)regressione.elementAt(1)*((getDoubleValue("B08201") + getDoubleValue("B08301"))/numaddetti);
				regressione.addElement(new Double(fxx+fxy+fxz));
				
			}
			else //se addetti==0 il campo vale zero
			{
				regressione.addElement(new Double(0));
			}
			// The ratio is only taken when the art. 85 revenue is positive, avoiding division by
			// zero, and is capped at 1, e.g. 800 over 1000 gives 0.8.
			double perc=0;
			if (CalcoliUtili.getRicaviArt85ab(posizione)>0)
				perc=Math.min(1,getDoubleValue("D03801")/CalcoliUtili.getRicaviArt85ab(posizione));
			regressione.addElement(new Double(((double)regressione.elementAt(1))*perc)); //$prond2
			regressione.addElement(new Double(((double)regressione.elementAt(1))*(getDoubleValue("D03901"))/100.)); //$prond2B
			regressione.addElement(new Double(getDoubleValue("D03601")));//D36
			
		} catch (Exception e) {MetodiUtili.logEccezioni(e);}
		return regressione;
	}
}
