/*
 * Builds the inputs for one calculation from a single position, a Hashtable handed to the Calcolo
 * superclass and read through inherited lookups such as getDoubleValue.
 * getDescrizioniGruppiOmogenei returns a fixed table of 52 group descriptions. getAD copies 139
 * values from the position into a Vector, turning a few coded answers into 0/1 flags.
 * getRegressione builds a 35-element Vector of derived terms and records named values through
 * setValueInAlvirexModel as it goes. Both Vector methods are positional, and getRegressione reads
 * earlier elements back by index, so the order of the addElement calls is binding.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/******************************************************************************
                    C A L C O L O      T D 3 2 U
 ******************************************************************************
 */
public class CalcoloTD32U extends Calcolo {
	
	/******************************************************************************
	             requires: java.util.Hashtable
	             modifies:
	             effects: Costruttore
	             throws:
	   * @param posizione
	   *****************************************************************************/
	public CalcoloTD32U(Hashtable posizione) {
		// The Hashtable goes to Calcolo unchanged, and every value this class reads comes through
		// inherited methods that look things up in it.
		super(posizione);
	}
	
	/******************************************************************************
	             requires:
	             modifies:
	             effects: Restituisce un vettore contenente le descrizioni delle caratteristiche
	                      dei gruppi omogenei
	             throws:
	    *****************************************************************************/
	public String[] getDescrizioniGruppiOmogenei() {
		// A new array is built on each call, so a caller that edits the returned array changes no
		// later result. Every slot from 0 to 51 is assigned below, so no entry is null.
		String[] descrizioni = new String[52];
		
		descrizioni[0] = "Imprese operanti in conto terzi specializzate nella produzione di parti di macchinari ed impianti di produzione in genere e sistemi e parti per la trasmissione del moto";
		descrizioni[1] = "Imprese integrate specializzate nella produzione di macchinari e parti per la metallurgia che effettuano servizi di manutenzione e riparazione";
		descrizioni[2] = "Imprese integrate specializzate nella produzione di utensili per macchine prevalentemente sinterizzati";
		descrizioni[3] = "Imprese a ciclo parzialmente esternalizzato specializzate nella produzione di macchinari e parti per la lavorazione della carta e cartone";
		descrizioni[4] = "Imprese terziste monocommittenti specializzate nell'assemblaggio";
		descrizioni[5] = "Imprese specializzate nella progettazione di prodotti finiti";
		descrizioni[6] = "Imprese con attivita' focalizzata nella riparazione ed installazione di macchinari e parti per la stampa e legatoria";
		descrizioni[7] = "Imprese integrate specializzate nella produzione e riparazione di macchinari e parti da miniera, cava e cantiere";
		descrizioni[8] = "Imprese integrate specializzate nella fabbricazione di prodotti finiti a marchio proprio";
		descrizioni[9] = "Imprese specializzate nella produzione di prodotti finiti con lavorazioni in plastica e gomma";
		descrizioni[10] = "Riparatori ed installatori di prodotti per il mercato domestico";
		descrizioni[11] = "Imprese operanti in conto terzi con trattamenti termici e superficiali effettuati internamente";
		descrizioni[12] = "Imprese integrate specializzate nella produzione di macchinari e parti ad uso agricolo";
		descrizioni[13] = "Imprese integrate di piu' grandi dimensioni specializzate nella produzione di prodotti finiti su catalogo";
		descrizioni[14] = "Produzione di macchinari e parti per la lavorazione del legno con processo produttivo parzialmente esternalizzato";
		descrizioni[15] = "Imprese a ciclo parzialmente esternalizzato specializzate nella produzione e riparazione di prodotti finiti";
		descrizioni[16] = "Imprese con attivita' focalizzata nella riparazione e manutenzione di macchinari e parti ad uso agricolo";
		descrizioni[17] = "Imprese a ciclo parzialmente esternalizzato specializzate nella produzione e riparazione di stampi con lavorazioni di precisione";
		descrizioni[18] = "Imprese operanti in conto terzi specializzate nella produzione di sistemi e parti per la trasmissione del moto";
		descrizioni[19] = "Imprese integrate specializzate nella produzione e riparazione di macchinari e parti per la lavorazione di minerali non metalliferi";
		descrizioni[20] = "Imprese integrate specializzate nella riparazione e fabbricazione di macchinari e parti per la lavorazione del legno";
		descrizioni[21] = "Imprese di piu' grandi dimensioni a ciclo parzialmente esternalizzato operanti in conto terzi specializzate nelle lavorazioni meccaniche di precisione";
		descrizioni[22] = "Imprese operanti in conto terzi specializzate nella produzione artigianale di stampi per lavorazioni plastiche e metalliche";
		descrizioni[23] = "Imprese integrate specializzate nella produzione e riparazione di prodotti finiti con trattamenti termici effettuati internamente";
		descrizioni[24] = "Imprese integrate specializzate nella produzione di prodotti finiti con parti in legno";
		descrizioni[25] = "Imprese operanti in conto terzi specializzate nella produzione di componentistica in acciaio";
		descrizioni[26] = "Imprese a ciclo parzialmente esternalizzato specializzate nella produzione e riparazione di macchinari e parti per la stampa e legatoria";
		descrizioni[27] = "Imprese a ciclo parzialmente esternalizzato operanti in conto terzi specializzate nelle lavorazioni di carpenteria";
		descrizioni[28] = "Imprese con attivita' focalizzata nell'installazione e riparazione";
		descrizioni[29] = "Imprese integrate specializzate nella fabbricazione, installazione e manutenzione di sistemi e parti per la gestione del vapore e dei liquidi";
		descrizioni[30] = "Imprese integrate operanti in conto terzi specializzate nella verniciatura";
		descrizioni[31] = "Imprese a ciclo parzialmente esternalizzato operanti in conto proprio specializzate nella produzione di prodotti in ottone per la canalizzazione di liquidi prevalentemente per il commercio all'ingrosso";
		descrizioni[32] = "Imprese integrate con attivita' focalizzata nella riparazione e manutenzione";
		descrizioni[33] = "Imprese integrate specializzate nella fabbricazione e manutenzione di macchinari e parti per lavorazione di materie plastiche e gomma";
		descrizioni[34] = "Imprese integrate con attivita' focalizzate nella manutenzione e fabbricazione di macchinari e parti ad uso tessile, cuoio, pelle e similari";
		descrizioni[35] = "Imprese a ciclo parzialmente esternalizzato operanti in conto terzi specializzate nelle lavorazioni meccaniche di precisione";
		descrizioni[36] = "Imprese integrate operanti in conto terzi specializzate nella fabbricazione e manutenzione di stampi per lavorazioni plastiche e metalliche con trattamenti termici effettuati internamente";
		descrizioni[37] = "Imprese integrate specializzate nella fabbricazione e manutenzione di macchinari e parti ad uso chimico";
		descrizioni[38] = "Imprese con attivita' focalizzata nella riparazione ed installazione di sistemi e parti per la conservazione di merce e prodotti";
		descrizioni[39] = "Imprese a ciclo parzialmente esternalizzato specializzate nella fabbricazione di prodotti finiti con affidamento a terzi dei servizi di manutenzione e riparazione";
		descrizioni[40] = "Piccole imprese specializzate nella riparazione e manutenzione";
		descrizioni[41] = "Imprese a ciclo parzialmente esternalizzato specializzate nella fabbricazione di componenti e prodotti finiti";
		descrizioni[42] = "Imprese integrate specializzate nella produzione di prodotti finiti con attivita' di verniciatura svolta internamente";
		descrizioni[43] = "Piccole imprese specializzate nella riparazione e manutenzione di sistemi e parti per il sollevamento ed il trasporto delle merci";
		descrizioni[44] = "Piccole imprese operanti in conto terzi specializzate nella produzione di semilavorati";
		descrizioni[45] = "Imprese integrate operanti in conto terzi specializzate nella fabbricazione di semilavorati e prodotti finiti per la carpenteria";
		descrizioni[46] = "Imprese integrate operanti in conto terzi specializzate nella fabbricazione artigianale di utensili per macchine";
		descrizioni[47] = "Imprese integrate operanti in conto proprio specializzate nella fabbricazione di utensili per macchine con marchio proprio";
		descrizioni[48] = "Imprese a ciclo parzialmente esternalizzato specializzate nella produzione di macchinari e parti per la lavorazione di minerali non metalliferi";
		descrizioni[49] = "Imprese integrate operanti in conto terzi specializzate nell'assemblaggio di prodotti finiti in lamiera";
		descrizioni[50] = "Imprese integrate specializzate nella produzione, manutenzione e riparazione di macchinari e parti per la lavorazione della carta e del cartone";
		descrizioni[51] = "Imprese operanti in conto terzi specializzate nella produzione di semilavorati in ottone per sistemi e parti per la canalizzazione e gestione liquidi";
		
		// Callers get the slots in this fixed order, so moving a string changes which index its
		// text is found at.
		return descrizioni;
		
	}
	
	/********************************************************************************
	             requires:
	             modifies:
	             effects: Restituisce il vettore contenente le variabili AD
	             throws:
	    ********************************************************************************/
	public Vector getAD() {
		// Each addElement appends at the next index, so an element's position is the order in
		// which it is added; the trailing index comments record those positions.
		Vector vAD = new Vector();
		try {
			// Element 0 is the sum of nine A values divided by 312.0. For example, values that sum
			// to 624 give 624 / 312.0 = 2.0.
			vAD.addElement(new Double((this.getDoubleValue("A00101") + this.getDoubleValue("A00201")
									   + this.getDoubleValue("A00301") + this.getDoubleValue("A00401") + this.getDoubleValue("A00501")
									   + this.getDoubleValue("A00601") + this.getDoubleValue("A00701") + this.getDoubleValue("A00801")
									   + this.getDoubleValue("A00901")) / 312.0)); //0
			// Elements 1 to 3 go through the inherited getSommaUnitaLocali instead of a direct
			// getDoubleValue read, unlike the single-code reads that follow.
			vAD.addElement(new Double(this.getSommaUnitaLocali("B00401"))); //1
			vAD.addElement(new Double(this.getSommaUnitaLocali("B00501")));//2
			vAD.addElement(new Double(this.getSommaUnitaLocali("B00801")));//3
			vAD.addElement(new Double(this.getDoubleValue("C01101")));//4
			vAD.addElement(new Double(this.getDoubleValue("C01801")));//5
			vAD.addElement(new Double(this.getDoubleValue("C02001")));//6
			vAD.addElement(new Double(this.getDoubleValue("C02301")));//7
			vAD.addElement(new Double(this.getDoubleValue("C02401")));//8
			vAD.addElement(new Double(this.getDoubleValue("C02601")));//9
			vAD.addElement(new Double(this.getDoubleValue("C02701")));//10
			vAD.addElement(new Double(this.getDoubleValue("C00401")));//11
			vAD.addElement(new Double(this.getDoubleValue("C00501")));//12
			// Elements 13 and 14 split C00701 into two flags: 1 gives (1, 0), 2 gives (0, 1), and
			// any other value, zero included, gives (0, 0). Each if/else adds exactly one element
			// on either branch, so the positions of the later elements never shift.
			if (this.getDoubleValue("C00701") == 1) {
				vAD.addElement(new Double(1.0));//13
			} else {
				vAD.addElement(new Double(0.0));
			}
			if (this.getDoubleValue("C00701") == 2) {
				vAD.addElement(new Double(1.0));//14
			} else {
				vAD.addElement(new Double(0.0));
			}
			vAD.addElement(new Double(this.getDoubleValue("C00801")));//15
			vAD.addElement(new Double(this.getDoubleValue("C01301")));//16
			vAD.addElement(new Double(this.getDoubleValue("C01401")));//17
			// Element 18 is 1.0 only when C01501 equals exactly 1, and 0.0 for every other value.
			if (this.getDoubleValue("C01501") == 1) {
				vAD.addElement(new Double(1.0));//18
			} else {
				vAD.addElement(new Double(0.0));
			}
			// Element 19 is 1.0 if C01601 is 1, or C01701 is 1, or C02801 plus C02901 is above
			// zero. For example, C02801 = 0 and C02901 = 3 gives 1.0 even when both earlier codes
			// are 0.
			if (this.getDoubleValue("C01601") == 1 || this.getDoubleValue("C01701") == 1 || this.getDoubleValue("C02801")
				+ this.getDoubleValue("C02901") > 0) {
				vAD.addElement(new Double(1.0));//19
			}
			else
				vAD.addElement(new Double(0.0));
			vAD.addElement(new Double(this.getDoubleValue("C03001")));//20
			vAD.addElement(new Double(this.getDoubleValue("C03201")));//21
			vAD.addElement(new Double(this.getDoubleValue("C03301")));//22
			vAD.addElement(new Double(this.getDoubleValue("C03401")));//23
			vAD.addElement(new Double(this.getDoubleValue("C03501")));//24
			vAD.addElement(new Double(this.getDoubleValue("C03601")));//25
			vAD.addElement(new Double(this.getDoubleValue("C03701")));//26
			vAD.addElement(new Double(this.getDoubleValue("C03901")));//27
			vAD.addElement(new Double(this.getDoubleValue("C04201")));//28
			vAD.addElement(new Double(this.getDoubleValue("C04301")));//29
			vAD.addElement(new Double(this.getDoubleValue("C04401")));//30
			vAD.addElement(new Double(this.getDoubleValue("C04501")));//31
			vAD.addElement(new Double(this.getDoubleValue("C04601")));//32
			vAD.addElement(new Double(this.getDoubleValue("C04701")));//33
			vAD.addElement(new Double(this.getDoubleValue("C05001")));//34
			vAD.addElement(new Double(this.getDoubleValue("C05101")));//35
			vAD.addElement(new Double(this.getDoubleValue("C05301")));//36
			vAD.addElement(new Double(this.getDoubleValue("C05401")));//37
			vAD.addElement(new Double(this.getDoubleValue("C05501")));//38
			vAD.addElement(new Double(this.getDoubleValue("D00101")));//39
			vAD.addElement(new Double(this.getDoubleValue("D00201")));//40
			vAD.addElement(new Double(this.getDoubleValue("D00301")));//41
			vAD.addElement(new Double(this.getDoubleValue("D00501")));//42
			vAD.addElement(new Double(this.getDoubleValue("D00601")));//43
			vAD.addElement(new Double(this.getDoubleValue("D00801")));//44
			vAD.addElement(new Double(this.getDoubleValue("D00901")));//45
			vAD.addElement(new Double(this.getDoubleValue("D01001")));//46
			vAD.addElement(new Double(this.getDoubleValue("D01401")));//47
			vAD.addElement(new Double(this.getDoubleValue("D01601")));//48
			vAD.addElement(new Double(this.getDoubleValue("D01701")));//49
			vAD.addElement(new Double(this.getDoubleValue("D01801")));//50
			vAD.addElement(new Double(this.getDoubleValue("D01901")));//51
			vAD.addElement(new Double(this.getDoubleValue("D02001")));//52
			vAD.addElement(new Double(this.getDoubleValue("D02101")));//53
			vAD.addElement(new Double(this.getDoubleValue("D02301")));//54
			vAD.addElement(new Double(this.getDoubleValue("D02401")));//55
			vAD.addElement(new Double(this.getDoubleValue("D02501")));//56
			vAD.addElement(new Double(this.getDoubleValue("D02701")));//57
			vAD.addElement(new Double(this.getDoubleValue("D02901")));//58
			// From here the codes with suffixes 01 and 02 are read as separate elements, and some
			// column numbers are skipped, so element indices and column numbers do not move in
			// step.
			vAD.addElement(new Double(this.getDoubleValue("D03101")));//59 colonna 1
			vAD.addElement(new Double(this.getDoubleValue("D03102")));//60 colonna 2
			vAD.addElement(new Double(this.getDoubleValue("D03201")));//61 colonna 3
			vAD.addElement(new Double(this.getDoubleValue("D03302")));//62 colonna 6
			vAD.addElement(new Double(this.getDoubleValue("D03401")));//63 colonna 7
			vAD.addElement(new Double(this.getDoubleValue("D03402")));//64 colonna 8
			vAD.addElement(new Double(this.getDoubleValue("D03501")));//65 colonna 9
			vAD.addElement(new Double(this.getDoubleValue("D03502")));//66 colonna 10
			vAD.addElement(new Double(this.getDoubleValue("D03601")));//67 colonna 11
			vAD.addElement(new Double(this.getDoubleValue("D03602")));//68 colonna 12
			vAD.addElement(new Double(this.getDoubleValue("D03702")));//69 colonna 14
			vAD.addElement(new Double(this.getDoubleValue("D03801")));//70 colonna 15
			vAD.addElement(new Double(this.getDoubleValue("D03802")));//71 colonna 16
			vAD.addElement(new Double(this.getDoubleValue("D03901")));//72 colonna 17
			vAD.addElement(new Double(this.getDoubleValue("D03902")));//73 colonna 18
			vAD.addElement(new Double(this.getDoubleValue("D04001")));//74 colonna 19
			vAD.addElement(new Double(this.getDoubleValue("D04002")));//75 colonna 20
			vAD.addElement(new Double(this.getDoubleValue("D04101")));//76 colonna 21
			vAD.addElement(new Double(this.getDoubleValue("D04102")));//77 colonna 22
			vAD.addElement(new Double(this.getDoubleValue("D04201")));//78 colonna 23
			vAD.addElement(new Double(this.getDoubleValue("D04202")));//79 colonna 24
			vAD.addElement(new Double(this.getDoubleValue("D04301")));//80 colonna 25
			vAD.addElement(new Double(this.getDoubleValue("D04302")));//81 colonna 26
			vAD.addElement(new Double(this.getDoubleValue("D04402")));//82 colonna 28
			vAD.addElement(new Double(this.getDoubleValue("D04501")));//83 colonna 29
			vAD.addElement(new Double(this.getDoubleValue("D04601")));//84 colonna 30
			vAD.addElement(new Double(this.getDoubleValue("D04902")));//85 colonna 33
			vAD.addElement(new Double(this.getDoubleValue("D05001")));//86 colonna 34
			vAD.addElement(new Double(this.getDoubleValue("D05002")));//87 colonna 35
			vAD.addElement(new Double(this.getDoubleValue("D05101")));//88 colonna 36
			vAD.addElement(new Double(this.getDoubleValue("D05201")));//89 colonna 37
			vAD.addElement(new Double(this.getDoubleValue("D05202")));//90 colonna 38
			vAD.addElement(new Double(this.getDoubleValue("D05301")));//91 colonna 39
			vAD.addElement(new Double(this.getDoubleValue("D05302")));//92 colonna 40
			vAD.addElement(new Double(this.getDoubleValue("D05401")));//93 colonna 41
			vAD.addElement(new Double(this.getDoubleValue("D05402")));//94 colonna 42
			vAD.addElement(new Double(this.getDoubleValue("D05501")));//95 colonna 43
			vAD.addElement(new Double(this.getDoubleValue("D05502")));//96 colonna 44
			vAD.addElement(new Double(this.getDoubleValue("D05601")));//97 colonna 45
			vAD.addElement(new Double(this.getDoubleValue("D05602")));//98 colonna 46
			vAD.addElement(new Double(this.getDoubleValue("D05701")));//99 colonna 47
			vAD.addElement(new Double(this.getDoubleValue("D05702")));//100 colonna 48
			vAD.addElement(new Double(this.getDoubleValue("D05801")));//101 colonna 49
			vAD.addElement(new Double(this.getDoubleValue("D05802")));//102 colonna 50
			vAD.addElement(new Double(this.getDoubleValue("D05901")));//103 colonna 51
			vAD.addElement(new Double(this.getDoubleValue("D05902")));//104 colonna 52
			vAD.addElement(new Double(this.getDoubleValue("D06001")));//105 colonna 53
			vAD.addElement(new Double(this.getDoubleValue("D06101")));//106 colonna 54
			vAD.addElement(new Double(this.getDoubleValue("D06201")));//107 colonna 55
			vAD.addElement(new Double(this.getDoubleValue("D06401")));//108 colonna 57
			vAD.addElement(new Double(this.getDoubleValue("D06501")));//109 colonna 58
			vAD.addElement(new Double(this.getDoubleValue("D06601")));//110 colonna 59
			vAD.addElement(new Double(this.getDoubleValue("D06701")));//111 colonna 60
			vAD.addElement(new Double(this.getDoubleValue("D06801")));//112 colonna 61
			vAD.addElement(new Double(this.getDoubleValue("D07301")));//113 colonna 66
			vAD.addElement(new Double(this.getDoubleValue("D07401")));//114 colonna 67
			vAD.addElement(new Double(this.getDoubleValue("D07501")));//115 colonna 68
			vAD.addElement(new Double(this.getDoubleValue("D07601")));//116 colonna 69
			vAD.addElement(new Double(this.getDoubleValue("D07701")));//117 colonna 70
			vAD.addElement(new Double(this.getDoubleValue("D07801")));//118 colonna 71
			vAD.addElement(new Double(this.getDoubleValue("D07901")));//119 colonna 72
			vAD.addElement(new Double(this.getDoubleValue("D08001")));//120 colonna 73
			vAD.addElement(new Double(this.getDoubleValue("D08101")));//121 colonna 74
			vAD.addElement(new Double(this.getDoubleValue("D08201")));//122 colonna 75
			vAD.addElement(new Double(this.getDoubleValue("D08301")));//123 colonna 76
			vAD.addElement(new Double(this.getDoubleValue("D08601")));//124 colonna 79
			vAD.addElement(new Double(this.getDoubleValue("D08701")));//125 colonna 80
			vAD.addElement(new Double(this.getDoubleValue("D09101")));//126 colonna 83
			// The E values close the list, so a full run yields 139 elements, numbered 0 to 138.
			vAD.addElement(new Double(this.getDoubleValue("E00601")));//127
			vAD.addElement(new Double(this.getDoubleValue("E00901")));//128
			vAD.addElement(new Double(this.getDoubleValue("E01201")));//129
			vAD.addElement(new Double(this.getDoubleValue("E01301")));//130
			vAD.addElement(new Double(this.getDoubleValue("E02001")));//131
			vAD.addElement(new Double(this.getDoubleValue("E02101")));//132
			vAD.addElement(new Double(this.getDoubleValue("E02201")));//133
			vAD.addElement(new Double(this.getDoubleValue("E02401")));//134
			vAD.addElement(new Double(this.getDoubleValue("E02801")));//135
			vAD.addElement(new Double(this.getDoubleValue("E02901")));//136
			vAD.addElement(new Double(this.getDoubleValue("E03001")));//137
			vAD.addElement(new Double(this.getDoubleValue("E03101")));//138
			
		} catch (Exception ee) {
			// Any exception is logged and not rethrown, so the method still returns, holding only
			// the elements added before the failure.
			MetodiUtili.logEccezioni(ee);
		}
		// The Vector is returned even after a logged exception, so its size is the only sign of
		// whether the run finished.
		return vAD;
	}
	
	/********************************************************************************
	             requires:
	             modifies:
	             effects: Restituisce il vettore contenente le variabili della regressione
	             throws:
	    ********************************************************************************/
	public Vector getRegressione() {
		// Later elements are computed from earlier ones by index (0, 6, 13, 15, 22, 25), so
		// adding, removing or reordering any addElement call changes what those later terms read.
		Vector datiRegr = new Vector();
		
		try {
			// The territorial cluster array comes from the sd32uter.txt resource, keyed by B00101.
			// It is used twice: once for impostaTerrPonderata here, and again near the end, where
			// territ[9] is read.
			double[] territ = this.getClustersTerritoriali("sd32uter.txt", new String[] {"B00101"}, true, false);
			this.impostaTerrPonderata(territ);
			
			/*Abbattimento forfettario F12*/
			double abb_f12 = CalcoliUtili.calcolaAbbattimentoF12(this.posizione);
			// The F12 allowance from CalcoliUtili is computed once. The same number is stored as
			// SpeseLavDip and added to the Vector as element 1.
			this.setValueInAlvirexModel("SpeseLavDip", abb_f12);
			this.setValueInAlvirexModel("Var1", this.getDoubleValue("D09201"));
			this.setValueInAlvirexModel("Var2", this.getDoubleValue("D02701"));
			
			// These two X values adjust element 0 only: one is added and the other subtracted.
			double altreSubCond = this.getDoubleValue("X99901");
			double IVASospetti = this.getDoubleValue("X99902");
			
			// Element 0 is getCvProdCond plus X99901 minus X99902. The CvProd value stored on the
			// next line is getCvProdCond alone, without either adjustment.
			datiRegr.addElement(new Double(CalcoliUtili.getCvProdCond(this.posizione) + altreSubCond - IVASospetti));
			this.setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(this.posizione));
			datiRegr.addElement(new Double(abb_f12));
			
			// Element 2 and the SpeseAcqSer model value both come from the same
			// getSpeseAcquistiServizi call on the position.
			datiRegr.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(this.posizione)));
			this.setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(this.posizione));
			
			
			/*Colonna nei vari gruppi: newcol*/
			double newColPerc = this.getColNew(8);
			// Elements 3 to 5 come from getColNew, getSociNew and getSociFam, each called with 8.
			// The model value on the next line of each pair comes from a second call with the same
			// argument.
			datiRegr.addElement(new Double(newColPerc));
			this.setValueInAlvirexModel("ColNew", this.getColNew(8));
			
			/*Soci nei vari gruppi: newsociperc*/
			double percSociNew = this.getSociNew(8);
			datiRegr.addElement(new Double(percSociNew));
			this.setValueInAlvirexModel("SociNewPerc", this.getSociNew(8));
			
			/*Soci familiari nei vari gruppi: socifamperc*/
			double percSociFam = this.getSociFam(8);
			datiRegr.addElement(new Double(percSociFam));
			this.setValueInAlvirexModel("SociFamPerc", this.getSociFam(8));
			
			// vbs is read straight from the position through CalcoliUtili under the key
			// VAL_BENI_STRUM, and it feeds every power term and the ratio below.
			double vbs = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", this.posizione);
			// Element 6 is the square root of vbs, or 0 when vbs is zero or negative, so Math.pow
			// never sees a non-positive base. For example, vbs = 10000 gives 100.
			if (vbs > 0)
				datiRegr.addElement(new Double(Math.pow(vbs, 0.5)));
			else
				datiRegr.addElement(new Double(0));
			// The model gets the raw vbs, while the Vector holds its square root.
			this.setValueInAlvirexModel("Beni", vbs);
			
			// Element 7 scales element 6 by C00201 read as a percentage. For example, 100 × 25 /
			// 100 = 25.
			datiRegr.addElement(new Double(
					((Double) datiRegr.elementAt(6)).doubleValue() * this.getDoubleValue("C00201")/100));
			this.setValueInAlvirexModel("Var3", this.getDoubleValue("C00201"));
			
			/*Rapporto tra D09201 (in migliaia) e valore dei beni strumentali*/
			double spesaPerAddetto = 0;
			// The ratio stays 0 when vbs is not positive, which avoids dividing by zero; in that
			// case every ramp term below also comes out as 0.
			if (vbs > 0)
				spesaPerAddetto = this.getDoubleValue("D09201") * 1000 / vbs;
			// Elements 8 to 11 scale element 6 linearly up to the thresholds 527, 636, 750 and
			// 830, and cap at element 6 itself at or above each threshold. For example, vbs =
			// 10000 and D09201 = 2635 give a ratio of 263.5, so element 8 = 100 × 263.5 / 527 =
			// 50.
			if (spesaPerAddetto < 527) {
				datiRegr.addElement(new Double(
						((Double) datiRegr.elementAt(6)).doubleValue() * (spesaPerAddetto/527)));
			} else {
				datiRegr.addElement(new Double(((Double) datiRegr.elementAt(6)).doubleValue()));
			}
			// This is the same ramp as the one above with threshold 636. The ratio 263.5 gives 100
			// × 263.5 / 636, about 41.4.
			if (spesaPerAddetto < 636) {
				datiRegr.addElement(new Double(
						((Double) datiRegr.elementAt(6)).doubleValue() * (spesaPerAddetto/636)));
			} else {
				datiRegr.addElement(new Double(((Double) datiRegr.elementAt(6)).doubleValue()));
			}
			if (spesaPerAddetto < 750) {
				datiRegr.addElement(new Double(
						((Double) datiRegr.elementAt(6)).doubleValue() * (spesaPerAddetto/750)));
			} else {
				datiRegr.addElement(new Double(((Double) datiRegr.elementAt(6)).doubleValue()));
			}
			if (spesaPerAddetto < 830) {
				datiRegr.addElement(new Double(
						((Double) datiRegr.elementAt(6)).doubleValue() * (spesaPerAddetto/830)));
			} else {
				datiRegr.addElement(new Double(((Double) datiRegr.elementAt(6)).doubleValue()));
			}
			
			
			// Elements 12 and 13 are vbs raised to 0.3 and 0.4, each falling back to 0 for a
			// non-positive vbs, as the square root does.
			if(vbs>0)
				datiRegr.addElement(new Double(Math.pow(vbs, 0.3)));
			else
				datiRegr.addElement(new Double(0));
			if(vbs>0)
				datiRegr.addElement(new Double(Math.pow(vbs, 0.4)));
			else
				datiRegr.addElement(new Double(0));
	
			// Element 14 scales the 0.4 power, element 13, by C00201 / 100.
			datiRegr.addElement(new Double(
					((Double) datiRegr.elementAt(13)).doubleValue() * this.getDoubleValue("C00201")/100));
	
			// Element 15 is vbs raised to 0.6. It is the base for element 16, the five ramps that
			// follow, and element 33.
			if(vbs>0)
				datiRegr.addElement(new Double(Math.pow(vbs, 0.6)));
			else
				datiRegr.addElement(new Double(0));
	
			// Element 16 scales element 15 by C00201 / 100.
			datiRegr.addElement(new Double(
					((Double) datiRegr.elementAt(15)).doubleValue() * this.getDoubleValue("C00201")/100));
	
			// Elements 17 to 21 apply the same ramp to element 15 with thresholds 285, 379, 451,
			// 550 and then 407. Each ramp is computed on its own, so the order of the thresholds
			// only decides the index each term lands at.
			if (spesaPerAddetto < 285) {
				datiRegr.addElement(new Double(
						((Double) datiRegr.elementAt(15)).doubleValue() * (spesaPerAddetto/285)));
			} else {
				datiRegr.addElement(new Double(((Double) datiRegr.elementAt(15)).doubleValue()));
			}
			
			if (spesaPerAddetto < 379) {
				datiRegr.addElement(new Double(
						((Double) datiRegr.elementAt(15)).doubleValue() * (spesaPerAddetto/379)));
			} else {
				datiRegr.addElement(new Double(((Double) datiRegr.elementAt(15)).doubleValue()));
			}
			if (spesaPerAddetto < 451) {
				datiRegr.addElement(new Double(
						((Double) datiRegr.elementAt(15)).doubleValue() * (spesaPerAddetto/451)));
			} else {
				datiRegr.addElement(new Double(((Double) datiRegr.elementAt(15)).doubleValue()));
			}
			
			if (spesaPerAddetto < 550) {
				datiRegr.addElement(new Double(
						((Double) datiRegr.elementAt(15)).doubleValue() * (spesaPerAddetto/550)));
			} else {
				datiRegr.addElement(new Double(((Double) datiRegr.elementAt(15)).doubleValue()));
			}
			// Element 21 uses threshold 407, so it sits between the 379 and 451 ramps in value
			// even though it is added after the 550 ramp.
			if (spesaPerAddetto < 407) {
				datiRegr.addElement(new Double(
						((Double) datiRegr.elementAt(15)).doubleValue() * (spesaPerAddetto/407)));
			} else {
				datiRegr.addElement(new Double(((Double) datiRegr.elementAt(15)).doubleValue()));
			}
			
			// Element 22 is vbs raised to 0.7, with 0 for a non-positive vbs. Elements 23 and 24
			// both read it.
			if(vbs>0)
				datiRegr.addElement(new Double(Math.pow(vbs, 0.7)));
			else
				datiRegr.addElement(new Double(0));
	
			// Element 23 scales element 22 by C00201 / 100.
			datiRegr.addElement(new Double(
					((Double) datiRegr.elementAt(22)).doubleValue() * this.getDoubleValue("C00201")/100));
	
			// Element 24 ramps element 22 up to threshold 600, and equals element 22 at or above
			// it.
			if (spesaPerAddetto < 600) {
				datiRegr.addElement(new Double(
						((Double) datiRegr.elementAt(22)).doubleValue() * (spesaPerAddetto/600)));
			} else {
				datiRegr.addElement(new Double(((Double) datiRegr.elementAt(22)).doubleValue()));
			}
	
			// Element 25 is vbs raised to 0.8, with 0 for a non-positive vbs.
			if(vbs>0)
				datiRegr.addElement(new Double(Math.pow(vbs, 0.8)));
			else
				datiRegr.addElement(new Double(0));
	
			// Element 26 ramps element 25 up to threshold 282, and equals element 25 at or above
			// it.
			if (spesaPerAddetto < 282) {
				datiRegr.addElement(new Double(
						((Double) datiRegr.elementAt(25)).doubleValue() * (spesaPerAddetto/282)));
			} else {
				datiRegr.addElement(new Double(((Double) datiRegr.elementAt(25)).doubleValue()));
			}
			
			// Elements 27 to 29 and 31 scale element 0 by C00801, C00401, C00501 and C00301 read
			// as percentages. For example, element 0 = 50000 with C00801 = 20 gives 10000.
			datiRegr.addElement(new Double(
					((Double) datiRegr.elementAt(0)).doubleValue() * this.getDoubleValue("C00801")/100 ));
			
			this.setValueInAlvirexModel("Var4", this.getDoubleValue("C00801"));
			
			datiRegr.addElement(new Double(
					((Double) datiRegr.elementAt(0)).doubleValue() * this.getDoubleValue("C00401")/100 ));
			
			this.setValueInAlvirexModel("Var5", this.getDoubleValue("C00401"));
			
			datiRegr.addElement(new Double(
					((Double) datiRegr.elementAt(0)).doubleValue() * this.getDoubleValue("C00501")/100 ));
			
			this.setValueInAlvirexModel("Var6", this.getDoubleValue("C00501"));
			
			// Below 100, element 30 is getCvCond / (100 − D02701) × D02701. For example, 900 with
			// D02701 = 10 gives 900 / 90 × 10 = 100. The 100 − D02701 divisor is never zero on
			// this branch.
			if (this.getDoubleValue("D02701") < 100) {
				datiRegr.addElement(new Double(
						CalcoliUtili.getCvCond(this.posizione)/(100 - this.getDoubleValue("D02701"))*this.getDoubleValue("D02701")));
			} else {
				// At 100 or above, element 30 is getCvCond multiplied by 100 instead of the ratio.
				datiRegr.addElement(new Double(
						CalcoliUtili.getCvCond(this.posizione) * 100));
			}
			
			// Element 31 scales element 0 by C00301 / 100, and the raw C00301 is stored as Var7 on
			// the next line.
			datiRegr.addElement(new Double(
					((Double) datiRegr.elementAt(0)).doubleValue() * this.getDoubleValue("C00301")/100 ));
			
			this.setValueInAlvirexModel("Var7", this.getDoubleValue("C00301"));
			
			// At least one local unit is always counted, so the divisions below never divide by
			// zero when getUnitaLocaliCompilate returns 0.
			double unitaLocali = Math.max(this.getUnitaLocaliCompilate(new String[] {"B00101"}), 1);
			// Elements 32 and 33 scale elements 6 and 15 by territ[9] divided by the unit count.
			// For example, territ[9] = 0.6 over 2 units multiplies each by 0.3. A cluster array
			// shorter than 10 throws here, and the catch leaves only 32 elements.
			datiRegr.addElement(new Double(
					((Double) datiRegr.elementAt(6)).doubleValue()*(territ[9]/unitaLocali)));
			datiRegr.addElement(new Double(
					((Double) datiRegr.elementAt(15)).doubleValue()*(territ[9]/unitaLocali)));
			// Element 34 is the last element; a full run gives 35 elements, numbered 0 to 34. The
			// same getSommaUnitaLocali value is stored as Var8.
			datiRegr.addElement(new Double(this.getSommaUnitaLocali("B00401")));
			this.setValueInAlvirexModel("Var8", this.getSommaUnitaLocali("B00401"));
			
		} catch (Exception ee) {
			// Any exception is logged and not rethrown. Values already passed to
			// setValueInAlvirexModel stay set, and the Vector keeps only the elements added before
			// the failure.
			MetodiUtili.logEccezioni(ee);
		}
		// The returned Vector has 35 elements only when no step threw, so callers that read fixed
		// indices depend on a complete run.
		return datiRegr;
	}
	
}
