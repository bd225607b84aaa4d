/*
 * Gathers the inputs of a scoring model from the position table held by the Calcolo base class.
 * getAD reads fixed field codes into a Vector of Doubles, mostly as raw values, with two 0/1 flags
 * and one derived day count. getRegressione builds a second Vector of derived amounts and powers
 * of the capital goods value through CalcoliUtili, and publishes some of them by name through
 * setValueInAlvirexModel as it goes. getDescrizioniGruppiOmogenei returns the text of each
 * homogeneous group. Both Vector methods catch any exception, log it with MetodiUtili.logEccezioni
 * and return whatever elements were added before the failure.
 */
package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Keeps no state of its own: every value is read from the posizione table passed to the
 * constructor or computed from it on each call.
 */
public class CalcoloTD17U extends Calcolo {

	/**
	 * The table is handed to Calcolo, and both getPosizione() and the inherited posizione field
	 * used below read from it.
	 */
	public CalcoloTD17U(Hashtable posizione) {
		super(posizione);
	}

	/**
	 * Each element is known only by its index, so adding, removing or moving a line shifts every
	 * later element by one place.
	 */
	public Vector getAD() throws Exception{
		Vector ad = new Vector ();

		try{
			// The formula string and the position are passed to GestisciFormule; for example
			// A00101..A00901 summing to 624 with A01901 at 0 gives (624-0)/312 = 2.0.
			ad.addElement(new Double(GestisciFormule.calcolaEspressione(
				"((A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901)-A01901)/312", getPosizione()
			))); //GG lav dipendente
			// The B codes go through getSommaUnitaLocali rather than getDoubleValue, so they are
			// read through the local units and not as a single field.
			ad.addElement(new Double(getSommaUnitaLocali("B00401"))); //n_stabil
			ad.addElement(new Double(getSommaUnitaLocali("B00501"))); //n_depos
			ad.addElement(new Double(getSommaUnitaLocali("B00701"))); //n_succ
			ad.addElement(new Double(getSommaUnitaLocali("B00801"))); //n_concese
			ad.addElement(new Double(getDoubleValue("D10401"))); //%prod_conto_privati

			// M_C00701 is copied as read, while the next element is normalised, so here a value of
			// 2 stays 2.0.
			ad.addElement(new Double(getDoubleValue("M_C00701"))); //esporta?
			// Only an exact 1 gives 1.0; 0, 2 or a fractional value such as 0.5 all give 0.0.
			if (getDoubleValue("M_C00901")==1){ //import ind+ comm
				ad.addElement(new Double(1.0));
			}
			else{
				ad.addElement(new Double(0.0));
			}
			ad.addElement(new Double(getDoubleValue("M_C01001"))); //import. rapida?
			// Same rule as M_C00901: 1 becomes 1.0, any other value becomes 0.0.
			if (getDoubleValue("M_C01801")==1){ //import inv concorr?
				ad.addElement(new Double(1.0));
			}
			else{
				ad.addElement(new Double(0.0));
			}

			// C codes are appended in ascending order, but several numbers in the sequence (for
			// example C01401, C01701, C02001) are not read at all.
			ad.addElement(new Double(getDoubleValue("C00101"))); //imp_stamp_fotoinc
			ad.addElement(new Double(getDoubleValue("C00201"))); //imp_stamp_flessocalco
			ad.addElement(new Double(getDoubleValue("C00301"))); //imp_stamp_rotoc
			ad.addElement(new Double(getDoubleValue("C00401"))); //imp_stamp_fonderia
			ad.addElement(new Double(getDoubleValue("C00501"))); //imp_stamp_fustellatura
			ad.addElement(new Double(getDoubleValue("C00601"))); //imp_stamp_pressopiegaturac
			ad.addElement(new Double(getDoubleValue("C00701"))); //imp_stamp_rotativa
			ad.addElement(new Double(getDoubleValue("C00801"))); //imp_stamp_taglio
			ad.addElement(new Double(getDoubleValue("C00901"))); //imp_stamp_tampografia
			ad.addElement(new Double(getDoubleValue("C01001"))); //imp_stamp_serigrafiastamp
			ad.addElement(new Double(getDoubleValue("C01101"))); //altra_lavorazione
			ad.addElement(new Double(getDoubleValue("C01201"))); //lastre
			ad.addElement(new Double(getDoubleValue("C01301"))); //nastro
			ad.addElement(new Double(getDoubleValue("C01501"))); //altre
			ad.addElement(new Double(getDoubleValue("C01601"))); //imp_ies
			ad.addElement(new Double(getDoubleValue("C01801"))); //ex_ies
			ad.addElement(new Double(getDoubleValue("C01901"))); //imp_comunita
			ad.addElement(new Double(getDoubleValue("C02101"))); //ex_comunita
			ad.addElement(new Double(getDoubleValue("C02301"))); //ex_extra

			// D codes follow in ascending order, each copied as read from the position.
			ad.addElement(new Double(getDoubleValue("D00101"))); //articimballaggio
			ad.addElement(new Double(getDoubleValue("D00201"))); //cancelleria
			ad.addElement(new Double(getDoubleValue("D00401"))); //bustine
			ad.addElement(new Double(getDoubleValue("D00501"))); //gioc
			ad.addElement(new Double(getDoubleValue("D00601"))); //lampadari
			ad.addElement(new Double(getDoubleValue("D00701"))); //materaz
			ad.addElement(new Double(getDoubleValue("D00801"))); //sacchettiim
			ad.addElement(new Double(getDoubleValue("D01101"))); //set_arred
			ad.addElement(new Double(getDoubleValue("D01201"))); //vasellame
			ad.addElement(new Double(getDoubleValue("D01301"))); //giubb_imperm
			ad.addElement(new Double(getDoubleValue("D01401"))); //altro_arr_casa
			ad.addElement(new Double(getDoubleValue("D01501"))); //uomo
			ad.addElement(new Double(getDoubleValue("D01601"))); //donna
			ad.addElement(new Double(getDoubleValue("D01701"))); //bambino
			ad.addElement(new Double(getDoubleValue("D01801"))); //lingerie_intimo
			ad.addElement(new Double(getDoubleValue("D01901"))); //sottoabiti_sposa
			ad.addElement(new Double(getDoubleValue("D02001"))); //alt_abbigl
			ad.addElement(new Double(getDoubleValue("D02301"))); //filt_ind_agrom
			ad.addElement(new Double(getDoubleValue("D02701"))); //bombolette_aerosol
			ad.addElement(new Double(getDoubleValue("D02801"))); //flaconi
			ad.addElement(new Double(getDoubleValue("D03001"))); //siringhe
			ad.addElement(new Double(getDoubleValue("D03101"))); //alt_articoli_medic
			ad.addElement(new Double(getDoubleValue("D03301"))); //parti_infissi
			// These keys carry the _NEW suffix and are looked up under that exact text, not under
			// the plain D code.
			ad.addElement(new Double(getDoubleValue("D03401_NEW"))); //edil_isolant
			ad.addElement(new Double(getDoubleValue("D03501_NEW"))); //tappet_id
			ad.addElement(new Double(getDoubleValue("D03601_NEW"))); //tubaz
			ad.addElement(new Double(getDoubleValue("D03701_NEW"))); //art_arr_uff
			ad.addElement(new Double(getDoubleValue("D03801_NEW"))); //giocaut
			ad.addElement(new Double(getDoubleValue("D03901_NEW"))); //bloccquadric
			ad.addElement(new Double(getDoubleValue("D04001_NEW"))); //scarp_armi
			ad.addElement(new Double(getDoubleValue("D04101_NEW"))); //borse_valige_ombr
			ad.addElement(new Double(getDoubleValue("D04201_NEW"))); // art_viaggio
			ad.addElement(new Double(getDoubleValue("D04401_NEW"))); // merramuroceram
			ad.addElement(new Double(getDoubleValue("D04501_NEW"))); // contenitori
			ad.addElement(new Double(getDoubleValue("D04601_NEW"))); // mangimi
			ad.addElement(new Double(getDoubleValue("D04801_NEW"))); // art_abbigl_calzature
			ad.addElement(new Double(getDoubleValue("D05101_NEW"))); // giochi
			ad.addElement(new Double(getDoubleValue("D05201_NEW"))); // correttori
			ad.addElement(new Double(getDoubleValue("D05301_NEW"))); // art_gomma
			ad.addElement(new Double(getDoubleValue("D05401_NEW"))); // tasti bottoni
			ad.addElement(new Double(getDoubleValue("D05601_NEW"))); // componenti veicoli
			ad.addElement(new Double(getDoubleValue("D05701_NEW"))); // prot_solari
			ad.addElement(new Double(getDoubleValue("D05801_NEW"))); // panelli
			ad.addElement(new Double(getDoubleValue("D05901_NEW"))); // isol_elettr
			ad.addElement(new Double(getDoubleValue("D06001_NEW"))); // libri
			// From here the D codes go back to the plain form without the suffix.
			ad.addElement(new Double(getDoubleValue("D06301"))); //tublavab
			ad.addElement(new Double(getDoubleValue("D06501"))); //contenitori_alimentari
			ad.addElement(new Double(getDoubleValue("D06601"))); //altro_medic
			ad.addElement(new Double(getDoubleValue("D06701"))); //stoviglie_casa
			ad.addElement(new Double(getDoubleValue("D07001"))); //casalinghi_termici
			ad.addElement(new Double(getDoubleValue("D07101"))); //art_uff
			ad.addElement(new Double(getDoubleValue("D07201"))); //lav_calzature
			ad.addElement(new Double(getDoubleValue("D07301"))); //computer
			ad.addElement(new Double(getDoubleValue("D07401"))); //pneu
			ad.addElement(new Double(getDoubleValue("D07501"))); //parti_su_misura
			ad.addElement(new Double(getDoubleValue("D07601"))); //parti_cataloghi
			ad.addElement(new Double(getDoubleValue("D07701"))); //br_cl
			ad.addElement(new Double(getDoubleValue("D07801"))); //cosmetics
			ad.addElement(new Double(getDoubleValue("D07901"))); //baby
			ad.addElement(new Double(getDoubleValue("D08101"))); //elettromecc
			ad.addElement(new Double(getDoubleValue("D08201"))); //materie_plasti
			ad.addElement(new Double(getDoubleValue("D08301"))); //alt_art_med
			ad.addElement(new Double(getDoubleValue("D08401"))); //carrozz
			ad.addElement(new Double(getDoubleValue("D08501"))); //accessori_myoutdoor
			ad.addElement(new Double(getDoubleValue("D08601"))); //soma
			ad.addElement(new Double(getDoubleValue("D08701"))); //automazione
			ad.addElement(new Double(getDoubleValue("D08801"))); //alt_prof
			ad.addElement(new Double(getDoubleValue("D08901"))); //raccorderia
			ad.addElement(new Double(getDoubleValue("D09001"))); // penne encini
			ad.addElement(new Double(getDoubleValue("D09101"))); // alt accessori auto
			ad.addElement(new Double(getDoubleValue("D09201"))); // infissi legno ferro altro
			ad.addElement(new Double(getDoubleValue("D09301"))); // home alt
			ad.addElement(new Double(getDoubleValue("D09401"))); // home cucine
			ad.addElement(new Double(getDoubleValue("D09501"))); // altre imballaggi
			ad.addElement(new Double(getDoubleValue("D09701"))); // alt art tecnici industriali guarnizioni
			ad.addElement(new Double(getDoubleValue("D09901"))); // ecologici biodegrad altro

			// E codes for premises features, again copied as read.
			ad.addElement(new Double(getDoubleValue("E00501")));// temperatura umidita' regolata
			ad.addElement(new Double(getDoubleValue("E00601")));// aria compressa
			ad.addElement(new Double(getDoubleValue("E00701")));// ciclo fusorio
			ad.addElement(new Double(getDoubleValue("E00801")));// murato da parti cemento
			ad.addElement(new Double(getDoubleValue("E00901")));// alloggiamento materiali cemento
			ad.addElement(new Double(getDoubleValue("E01001")));// area sosta
			ad.addElement(new Double(getDoubleValue("E01201")));// collegamenti tecnologici
			ad.addElement(new Double(getDoubleValue("E01701")));// ampia superficie lavaggio
			ad.addElement(new Double(getDoubleValue("E01901")));// canalizzazioni tecnologiche
			ad.addElement(new Double(getDoubleValue("E02201")));// collegamenti tecnologici presenza compar
			ad.addElement(new Double(getDoubleValue("E02501")));// predisposti aspirazione centr
			ad.addElement(new Double(getDoubleValue("E02601"))); // presenza locali mensa

			// E00201 and E00301 come after E02601 even though their numbers are lower; the element
			// order, not the code order, is what fixes their index.
			ad.addElement(new Double(getDoubleValue("E00201"))); // a norma
			ad.addElement(new Double(getDoubleValue("E00301"))); // distanziate a norma

		}
		catch (Exception e) {
			// After logging, the method goes on to return the vector as built so far, so a failure
			// inside the block produces a shorter vector rather than an exception.
			MetodiUtili.logEccezioni(e);
		}

		return ad;
	}

	/**
	 * Fills an array of exactly 31 slots, indexes 0 to 30; each index is assigned once, and a
	 * larger array would leave its extra slots null.
	 */
	public String[] getDescrizioniGruppiOmogenei(){
		String descrizioniGruppiOmogenei[] = new String[31];

		descrizioniGruppiOmogenei[0] = "Imprese specializzate nella produzione stampi e nello stampaggio ad iniezione di materie plastiche";
		descrizioniGruppiOmogenei[1] = "Imprese che realizzano prodotti calandrati";
		descrizioniGruppiOmogenei[2] = "Imprese terziste monocommittenti";
		descrizioniGruppiOmogenei[3] = "Imprese che realizzano oggettistica, giocattoli, gadget e simili";
		descrizioniGruppiOmogenei[4] = "Imprese che producono prevalentemente articoli tecnici industriali in gomma sintetica";
		descrizioniGruppiOmogenei[5] = "Imprese specializzate nella realizzazione di prodotti in vetroresina";
		descrizioniGruppiOmogenei[6] = "Imprese che fabbricano prodotti in plastica per agricoltura e zootecnia";
		descrizioniGruppiOmogenei[7] = "Imprese di grandi dimensioni che realizzano prevalentemente prodotti finiti in plastica";
		descrizioniGruppiOmogenei[8] = "Imprese che producono parti ed accessori per macchine ed apparecchi elettrici/elettronici/elettromeccanici";
		descrizioniGruppiOmogenei[9] = "Imprese che producono tubi, raccorderia ed altri articoli per fluidodinamica";
		descrizioniGruppiOmogenei[10] = "Imprese che producono materiale isolante e articoli vari per l'edilizia";
		descrizioniGruppiOmogenei[11] = "Imprese che producono articoli vari in gomma";
		descrizioniGruppiOmogenei[12] = "Imprese che producono prevalentemente articoli di cancelleria e per ufficio";
		descrizioniGruppiOmogenei[13] = "Imprese che realizzano prodotti per il settore mobile/arredamento";
		descrizioniGruppiOmogenei[14] = "Imprese che realizzano prodotti vari in materie plastiche mediante stampaggio a iniezione e assemblaggio";
		descrizioniGruppiOmogenei[15] = "Imprese che realizzano prodotti termoformati";
		descrizioniGruppiOmogenei[16] = "Imprese che realizzano prodotti estrusi/trafilati";
		descrizioniGruppiOmogenei[17] = "Imprese che producono parti ed accessori per auto, moto e altri mezzi di trasporto";
		descrizioniGruppiOmogenei[18] = "Imprese che realizzano infissi e loro parti";
		descrizioniGruppiOmogenei[19] = "Imprese che realizzano prodotti per il settore elettromeccanico ed elettronico";
		descrizioniGruppiOmogenei[20] = "Imprese specializzate nello stampaggio a iniezione di materie plastiche";
		descrizioniGruppiOmogenei[21] = "Imprese che lavorano prevalentemente materie plastiche in lastre e nastri";
		descrizioniGruppiOmogenei[22] = "Imprese che realizzano prodotti finiti di vario genere in materie plastiche";
		descrizioniGruppiOmogenei[23] = "Imprese che producono prevalentemente imballaggi per alimenti";
		descrizioniGruppiOmogenei[24] = "Imprese che producono prevalentemente dispositivi medici e da laboratorio ed altri prodotti per il settore biomedicale e cosmetico/farmaceutico";
		descrizioniGruppiOmogenei[25] = "Imprese che realizzano prodotti mediante soffiaggio, prevalentemente imballaggi rigidi";
		descrizioniGruppiOmogenei[26] = "Imprese che producono articoli vari per il settore tessile/abbigliamento/calzature";
		descrizioniGruppiOmogenei[27] = "Imprese che producono imballaggi flessibili";
		descrizioniGruppiOmogenei[28] = "Imprese che producono articoli per lo sport ed il tempo libero";
		descrizioniGruppiOmogenei[29] = "Imprese che producono imbottiture/schiumati per il settore del mobile/arredamento";
		descrizioniGruppiOmogenei[30] = "Imprese che producono articoli per la casa/per comunita'";

		// A new array is built on every call, so changing the returned one does not affect later
		// calls.
		return descrizioniGruppiOmogenei;
	}

	/**
	 * The order of the elements is fixed for the same reason as in getAD. Some values are also
	 * published to the model through setValueInAlvirexModel, and those names must stay stable.
	 */
	public Vector getRegressione() throws Exception{
		// Every element is added as a Double, and some values are also published by name through
		// setValueInAlvirexModel.
		Vector regressione = new Vector();
		try{

			// Computed once and kept, because it is both the first element and the base of the
			// last element at the end of the method.
			double cvProdCond = CalcoliUtili.getCvProdCond(getPosizione());
			regressione.addElement(new Double(cvProdCond));
			setValueInAlvirexModel("CvProd", cvProdCond);

			// CostoProdSer is only published to the model; it is not added to the vector, so it
			// shifts no index.
			setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(posizione));

			// Added to the vector and also published as SpeseLavDip.
			double speseLavoDip = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
			regressione.addElement(new Double(speseLavoDip));
			setValueInAlvirexModel("SpeseLavDip", speseLavoDip);

			// The same amount is added and published as SpeseAcqSer;
			// CalcoliUtili.getSpeseAcquistiServizi is called again each time it is needed.
			regressione.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));
			setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));

			regressione.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione())));

			// Purchases and other costs are added first as two separate elements and then again
			// here as their sum, giving three elements.
			regressione.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione()) + CalcoliUtili.getAltriCostiServizi(getPosizione())));

			// getColNew, getSociNew and getSociFam are each called with argument 8 and their
			// results appended in this order.
			double colNew = getColNew(8);
			regressione.addElement(new Double(colNew));

			double sociNew = getSociNew(8);
			regressione.addElement(new Double(sociNew));

			double sociFam = getSociFam(8);
			regressione.addElement(new Double(sociFam));

			// The square root is taken only when the value is positive; zero or a negative value
			// gives 0, so Math.pow never receives a negative base.
			double beniStrum = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			if (beniStrum>0)
				regressione.addElement(new Double(Math.pow(beniStrum, 0.5)));
			else
				regressione.addElement(new Double(0));
			// Beni is published with CalcoliUtili.getStock, not with the beniStrum value used for
			// the powers.
			setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));

			// Read again and raised to 0.4, 0.6 and 0.7 in turn; for beniStrum 10000 these are
			// about 39.81, 251.19 and 630.96.
			beniStrum = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			double sommaBeni;
			if (beniStrum>0)
				sommaBeni = Math.pow(beniStrum, 0.4);
			else
				sommaBeni = 0;
			regressione.addElement(new Double(sommaBeni));
			if (beniStrum>0)
				sommaBeni = Math.pow(beniStrum, 0.6);
			else
				sommaBeni = 0;
			regressione.addElement(new Double(sommaBeni));
			// base (esponente 0.6) per la variabile ponderata con l'adeguamento
			double sommaBeniPon = sommaBeni;
			if (beniStrum>0)
				sommaBeni = Math.pow(beniStrum, 0.7);
			else
				sommaBeni = 0;
			regressione.addElement(new Double(sommaBeni));

			// riconstruisco l'adeguamento
			double rivalBeni = 0;
			// The ratio is taken only for a positive divisor; otherwise rivalBeni stays 0. For
			// example, D10101 = 16500 and beniStrum = 10000 give 1000*1.65 = 1650.
			if (CalcoliUtili.getBeniStrumentaliMobili(getPosizione())>0){
			 double stockImm = 1000.0*
							 (getDoubleValue("D10101")/
							  CalcoliUtili.getBeniStrumentaliMobili(getPosizione()));
			 rivalBeni = stockImm;
			}

			double sommaPon;
			// A ratio below 3300 scales the 0.6 power down in proportion: 1650 gives a factor of
			// 0.5, so 251.19 becomes about 125.59. A ratio of 3300 or more leaves it unchanged,
			// and a ratio of 0 gives 0.
			double valRivMinimo = 3300.0;
			// se l'adeguamento è < di quello minimo, aggiusto
			if (rivalBeni<valRivMinimo)
				sommaPon = sommaBeniPon*(rivalBeni/valRivMinimo);
			else sommaPon = sommaBeniPon;
			regressione.addElement(new Double(sommaPon));

			// C01501 is used as a percentage of cvProdCond; for example 200000 and 25 give 50000.
			double valProdCond = cvProdCond*getDoubleValue("C01501")/
								100.0;
			regressione.addElement(new Double(valProdCond));
		}
		catch (Exception e) {
			// Logs and falls through to the return, so a caller can get a vector shorter than
			// usual.
			MetodiUtili.logEccezioni(e);
		}
		return regressione;
	}
}
