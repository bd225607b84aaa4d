/*
 * Turns the codes of one filled-in form into the input vectors of a scoring model. The form's
 * codes are held by the Calcolo base class, which is built from the Hashtable handed to the
 * constructor, and every value is read from it through getDoubleValue.
 * getDescrizioniGruppiOmogenei supplies the labels of the groups. getAD builds a vector of raw and
 * derived amounts. getRegressione builds a vector of per-engagement fees, each raised to a
 * provincial minimum and then scaled, and it also sets the inherited terrCoerenza. Both vector
 * methods catch any exception, log it and return what they had built up to that point. Nothing
 * names the elements in these vectors, so their position is the only thing that identifies each
 * value.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Specialisation of Calcolo for this one form. It adds no fields of its own and works only on the
 * codes and helpers it inherits.
 */
public class CalcoloUK02U extends Calcolo {	
	/**
	 * Hands the code table to the base class unchanged; this class does no setup of its own.
	 */
	public CalcoloUK02U(Hashtable hashTableCodiciDatoQuadroSelezionato){
		super(hashTableCodiciDatoQuadroSelezionato);
	}
	/**
	 * Returns a new array of 24 group descriptions on every call, so a caller can change its copy
	 * without affecting the next call. Their order is the group order the scoring code relies on.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return  new String[]{"Ingegneri specializzati in ingegneria informatica",
							 "Ingegneri specializzati in ingegneria idraulica",
							 "Studi di ingegneria specializzati in ingegneria edile",
							 "Studi di ingegneria specializzati in ingegneria edile per imprese di costruzione",
							 "Ingegneri specializzati in ingegneria elettrotecnica e/o elettronica",
							 "Studi di ingegneria di medie dimensioni",
							 "Studi di ingegneria di piccole dimensioni",
							 "Ingegneri specializzati in rilievi topografici",
							 "Studi di ingegneria specializzati in ingegneria edile per clienti 'business'",
							 "Ingegneri specializzati nel campo della sicurezza/antinfortunistica",
							 "Ingegneri specializzati nel campo dell'ambiente e territorio",
							 "Ingegneri specializzati in ingegneria edile che collaborano con studi tecnici e societa' di ingegneria",
							 "Ingegneri specializzati in ingegneria impiantistica",
							 "Ingegneri specializzati nell'attivita' di collaudo",
							 "Ingegneri specializzati in organizzazione aziendale",
							 "Ingegneri specializzati nelle attivita' di contenzioso e consulenza tecnica",
							 "Ingegneri specializzati in cantieristica navale",
							 "Ingegneri specializzati in ingegneria dei trasporti",
							 "Studi di ingegneria specializzati in ingegneria edile per clientela privata",
							 "Ingegneri specializzati in ingegneria delle telecomunicazioni",
							 "Ingegneri specializzati nel campo della qualita'",
							 "Studi di ingegneria specializzati in ingegneria edile per enti pubblici",
							 "Ingegneri specializzati in ingegneria meccanica",
							 "Ingegneri specializzati nell'attivita' di perizie di stima"} ;
	}
	/**
	 * Variabili per l'analisi discriminante
	 * @return vettore dei valori calcolati
	 * @throws Exception
	 */	
	public Vector getAD() throws Exception{
		// Created before the try block so that a partial vector is still returned if a later step
		// throws.
		Vector vector = new Vector();
		try{
			// Combines the two percentage codes D04701 and D04301 through the inherited max
			// helper.
			double minimoPercProgettazione = max(this.getDoubleValue("D04701"),this.getDoubleValue("D04301"));
			// Builds its first argument as the sum of three percentages. Its second argument is
			// the share left over once all five percentages are taken from 100. For example, with
			// D04001=10, D04301=20, D04501=5, D04601=5 and D04701=40, the first argument is 20 and
			// the second is 100-80=20.
			double minimoPercPianificazione = max(this.getDoubleValue("D04001") + this.getDoubleValue("D04501") + this.getDoubleValue("D04601") , 100d - (this.getDoubleValue("D04001") + this.getDoubleValue("D04301") + this.getDoubleValue("D04501") + this.getDoubleValue("D04601") + this.getDoubleValue("D04701")) );
			
			double valDuemila = 0;
			double valDuemilacento = 0;
			
			// Both D02001 and the combined percentage are on a 0-100 scale, which is why the
			// product is divided by 100 twice. With D02001=50 and a combined value of 40, the base
			// is 1-0.2=0.8 and the cube is 0.512. If the product ever exceeds 10000, the base goes
			// below zero and the cube stays negative.
			double fatturatoGlobale = (Math.pow((1d - this.getDoubleValue("D02001") * max(minimoPercProgettazione, minimoPercPianificazione)  / 100d / 100d)  , 3d)) ;
			
			
			
			// This is the first of 32 elements, all appended in a fixed order. Continuing the
			// example above, 50*0.512 gives 25.6.
			vector.addElement(new Double(this.getDoubleValue("D02001") * fatturatoGlobale )); //fatturato estero
			// The two A-codes are added together into a single element.
			vector.addElement(new Double(this.getDoubleValue("A00101") + this.getDoubleValue("A00201") ));//numero considerato
			// The next several elements copy the second column of the D004 to D018 rows, either as
			// they are or added in groups.
			vector.addElement(new Double(this.getDoubleValue("D00402") ));
			vector.addElement(new Double(this.getDoubleValue("D00502") ));
			vector.addElement(new Double(this.getDoubleValue("D00702") ));
			vector.addElement(new Double(this.getDoubleValue("D00902") ));
			vector.addElement(new Double(this.getDoubleValue("D01002") ));
			vector.addElement(new Double(this.getDoubleValue("D01102") ));//insegnamento
			// Rows D012, D013 and D014 are merged into a single element, so the positions after
			// this one no longer match row numbers one to one.
			vector.addElement(new Double(this.getDoubleValue("D01202") + this.getDoubleValue("D01302") + this.getDoubleValue("D01402") ));
			vector.addElement(new Double(this.getDoubleValue("D01502") ));
			vector.addElement(new Double(this.getDoubleValue("D01702") + this.getDoubleValue("D01802") ));
			// D02001 is split by percentage. With D02001=50 and D04701=40, this gives
			// 50*40/100=20.
			vector.addElement(new Double(this.getDoubleValue("D02001") * (this.getDoubleValue("D04701"))/100d ));//progettazione e direzioni lavori
			vector.addElement(new Double(this.getDoubleValue("D02001") * (this.getDoubleValue("D04301"))/100d ));//stime e perizie
			vector.addElement(new Double(this.getDoubleValue("D02001") * (this.getDoubleValue("D04001") + this.getDoubleValue("D04501") + this.getDoubleValue("D04601"))/100d ));//pianificaz. urbanistica 
			// This residual share, added to the three splits before it, always gives back D02001
			// exactly. With the five percentages summing to 80, it is 50*(1-0.8)=10.
			vector.addElement(new Double(this.getDoubleValue("D02001") * (1d - (this.getDoubleValue("D04001") + this.getDoubleValue("D04301") + this.getDoubleValue("D04501") + this.getDoubleValue("D04601") + this.getDoubleValue("D04701"))/100d ) ));
			
			// From here to the end of the method, each element copies the first column of one row,
			// except for three elements that add two rows together.
			vector.addElement(new Double(this.getDoubleValue("D02101")  + this.getDoubleValue("D02201") ));
			vector.addElement(new Double(this.getDoubleValue("D02301")  ));
			vector.addElement(new Double(this.getDoubleValue("D02401")  ));
			vector.addElement(new Double(this.getDoubleValue("D02501")  ));
			vector.addElement(new Double(this.getDoubleValue("D02601")  ));
			vector.addElement(new Double(this.getDoubleValue("D02701")  ));
			vector.addElement(new Double(this.getDoubleValue("D02801")  ));
			vector.addElement(new Double(this.getDoubleValue("D03001")  ));
			vector.addElement(new Double(this.getDoubleValue("D03201")  ));
			vector.addElement(new Double(this.getDoubleValue("D03401")  ));//servizi sicurezza
			vector.addElement(new Double(this.getDoubleValue("D03501")  ));//area tecnol.
			vector.addElement(new Double(this.getDoubleValue("D03701")  ));
			vector.addElement(new Double(this.getDoubleValue("D04101")  + this.getDoubleValue("D04201")));//sistemi informativi e telecom.
			vector.addElement(new Double(this.getDoubleValue("D03901")  + this.getDoubleValue("D04401") ));//progetti nanotecn.
			vector.addElement(new Double(this.getDoubleValue("E00401") ));
			vector.addElement(new Double(this.getDoubleValue("E00501") ));
			vector.addElement(new Double(this.getDoubleValue("E00601") ));
			
		}catch(Exception e){
			// Logs the exception and lets the method return the elements appended so far, so the
			// vector can be shorter than 32 when an error occurs.
			MetodiUtili.logEccezioni(e);
		}
		return vector;
	}
	/**
	 * Builds a vector of 31 elements. The first 16 hold, for each row D004 to D019, a scaled fee
	 * per engagement. The next 15 are sums over groups of rows. Each row's fee is the declared
	 * fees multiplied by the row's percentage, divided by its engagement count, and raised to at
	 * least the provincial minimum. That figure is then divided by a fixed constant and multiplied
	 * back by the engagement count. Side effect: sets the inherited terrCoerenza.
	 */
	public Vector getRegressione() {
		String[] variabiliCoerenzaTerritoriale = new String[]{"B00101"};
		// Computes terrCoerenza from sgprovtr.txt keyed on B00101. This call sits outside the try
		// block, so an unchecked exception thrown here reaches the caller instead of being logged.
		terrCoerenza = this.getCluster("sgprovtr.txt", variabiliCoerenzaTerritoriale, true, true, 2, 5);
		Vector vectRegrProgettEDirLav = new Vector();
		GruppoOmogeneo gruppoOmogeneo = null;
		try{
			variabiliCoerenzaTerritoriale  = new String[]{"B00101"};
			
			terrCoerenza = this.getCluster("sgprovtr.txt", variabiliCoerenzaTerritoriale, true, true, 2, 5); 	
			
			// Reads the provincial minima from the file for this form, keyed on B00101. The array
			// must have at least 16 entries, with index i belonging to row D004+i. A shorter array
			// throws inside the try block, and the method then returns an empty vector, because
			// nothing has been appended yet.
			double[] minimi = getMinimiProvincialiQuadroMultiplo(IConstMotore.FILE_MINIMI_PROVINCIALI_UK02U, "B00101", variabiliCoerenzaTerritoriale);
			double minimoD0040 = minimi[0];
			double minimoD0050 = minimi[1];
			double minimoD0060 = minimi[2];
			double minimoD0070 = minimi[3];
			double minimoD0080 = minimi[4];
			double minimoD0090 = minimi[5];
			double minimoD0100 = minimi[6];
			double minimoD0110 = minimi[7];
			double minimoD0120 = minimi[8];
			double minimoD0130 = minimi[9];
			double minimoD0140 = minimi[10];
			double minimoD0150 = minimi[11];
			double minimoD0160 = minimi[12];
			double minimoD0170 = minimi[13];
			double minimoD0180 = minimi[14];
			double minimoD0190 = minimi[15];
			
			
			// Every accumulator starts at 0, so a row whose engagement count is not positive adds
			// nothing to any sum that uses it.
			double compensiMedioSett70 = 0;
			double compensiMedioSett71 = 0;
			double compensiMedioSett72 = 0;
			double compensiMedioSett73 = 0;
			double compensiMedioSett74 = 0;
			double compensiMedioSett75 = 0;
			double compensiMedioSett76 = 0;
			double compensiMedioAct = 0;
			//---SESSANTA
			double compensiMedioSett60 = 0;
			double compensiMedioSett61 = 0;
			double compensiMedioSett62 = 0;
				//---SESSANTA
			
			// compenso medio per incarico (non inferiore al minimo provinciale) riportato al divisore e moltiplicato per il numero di incarichi
			if(this.getDoubleValue("D00701") + this.getDoubleValue("MaggiorD00701") > 0){
				// The guard above prevents division by zero, and it also skips rows whose counts
				// are negative. The count is the row's first column plus its Maggior code. For
				// example, declared fees of 100000, D00702=30 and a count of 3 give 10000 per
				// engagement. With a minimum of 12000 this becomes 12000, which is divided by 625
				// to give 19.2 and multiplied by 3 to give 57.6.
				compensiMedioSett70 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D00702")/100d)/(this.getDoubleValue("D00701") + this.getDoubleValue("MaggiorD00701")), minimoD0070)/625d * (this.getDoubleValue("D00701") + this.getDoubleValue("MaggiorD00701"));
			}
				
			if(this.getDoubleValue("D00901") + this.getDoubleValue("MaggiorD00901") > 0){
				// Uses the same formula for row D009 with divisor 625. The later
				// compensiMedioSett51 uses 612 on the same row.
				compensiMedioSett71 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D00902")/100d)/(this.getDoubleValue("D00901") + this.getDoubleValue("MaggiorD00901")), minimoD0090)/625d * (this.getDoubleValue("D00901") + this.getDoubleValue("MaggiorD00901"));
			}
			
			if(this.getDoubleValue("D01401") + this.getDoubleValue("MaggiorD01401") > 0){
				// Row D014 is used here with 625. The TRENTA block uses it again with 612, so
				// compensiMedioSett36 is always compensiMedioSett72 multiplied by 625/612.
				compensiMedioSett72 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01402")/100d)/(this.getDoubleValue("D01401") + this.getDoubleValue("MaggiorD01401")), minimoD0140)/625d *  (this.getDoubleValue("D01401") + this.getDoubleValue("MaggiorD01401"));
			}
		
			if(this.getDoubleValue("D01601") + this.getDoubleValue("MaggiorD01601") > 0){
				compensiMedioSett73 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01602")/100d)/(this.getDoubleValue("D01601") + this.getDoubleValue("MaggiorD01601")), minimoD0160)/625d *  (this.getDoubleValue("D01601") + this.getDoubleValue("MaggiorD01601"));
			}
				
			if(this.getDoubleValue("D01701") + this.getDoubleValue("MaggiorD01701") > 0){
				compensiMedioSett74 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01702")/100d)/(this.getDoubleValue("D01701") + this.getDoubleValue("MaggiorD01701")), minimoD0170)/625d *  (this.getDoubleValue("D01701") + this.getDoubleValue("MaggiorD01701"));
			}
			
			if(this.getDoubleValue("D01801") + this.getDoubleValue("MaggiorD01801") > 0){
				compensiMedioSett75 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01802")/100d)/(this.getDoubleValue("D01801") + this.getDoubleValue("MaggiorD01801")), minimoD0180)/625d *  (this.getDoubleValue("D01801") + this.getDoubleValue("MaggiorD01801"));
			}
			
			if(this.getDoubleValue("D01901") + this.getDoubleValue("MaggiorD01901") > 0){
				// Unlike the other accumulators in the 70 series, this one divides by 612. That
				// places row D019 in the 612-scaled sums, while compensiMedioSett57b covers the
				// same row in the 625-scaled sums.
				compensiMedioSett76 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01902")/100d)/(this.getDoubleValue("D01901") + this.getDoubleValue("MaggiorD01901")), minimoD0190)/612d *  (this.getDoubleValue("D01901") + this.getDoubleValue("MaggiorD01901"));
			}
			
			if(this.getDoubleValue("D00801") + this.getDoubleValue("MaggiorD00801") > 0){
				// The 60 series and compensiMedioAct all divide by 612. They feed only the sums
				// built from 612-scaled terms.
				compensiMedioSett60 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D00802")/100d)/(this.getDoubleValue("D00801") + this.getDoubleValue("MaggiorD00801")), minimoD0080)/612d * (this.getDoubleValue("D00801") + this.getDoubleValue("MaggiorD00801"));
			}
				
			if(this.getDoubleValue("D01301") + this.getDoubleValue("MaggiorD01301") > 0){
				compensiMedioSett61 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01302")/100d)/(this.getDoubleValue("D01301") + this.getDoubleValue("MaggiorD01301")), minimoD0130)/612d * (this.getDoubleValue("D01301") + this.getDoubleValue("MaggiorD01301"));
			}
				
			if(this.getDoubleValue("D01501") + this.getDoubleValue("MaggiorD01501") > 0){
				compensiMedioSett62 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01502")/100d)/(this.getDoubleValue("D01501") + this.getDoubleValue("MaggiorD01501")), minimoD0150)/612d * (this.getDoubleValue("D01501") + this.getDoubleValue("MaggiorD01501"));
			}
				
			if(this.getDoubleValue("D00601") + this.getDoubleValue("MaggiorD00601") > 0){
				compensiMedioAct = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D00602")/100d)/(this.getDoubleValue("D00601") + this.getDoubleValue("MaggiorD00601")), minimoD0060)/612d * (this.getDoubleValue("D00601") + this.getDoubleValue("MaggiorD00601"));
			}
				
			
			//TRENTA
			double compensiMedioSett30 = 0;
			// These accumulators reuse rows already computed above, but with divisor 612, so that
			// they can be combined with the 60 series.
			double compensiMedioSett32 = 0;
			double compensiMedioSett35 = 0;
			double compensiMedioSett36 = 0;
			double compensiMedioSett40 = 0;
			double compensiMedioSett34 = 0;
			double compensiMedioSett36b = 0;
			//TRENTA
			if(this.getDoubleValue("D01201") + this.getDoubleValue("MaggiorD01201") > 0){
				compensiMedioSett32 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01202")/100d)/(this.getDoubleValue("D01201") + this.getDoubleValue("MaggiorD01201")), minimoD0120)/612d * (this.getDoubleValue("D01201") + this.getDoubleValue("MaggiorD01201"));
			}
			
			if(this.getDoubleValue("D01401") + this.getDoubleValue("MaggiorD01401") > 0){
				compensiMedioSett36 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01402")/100d)/(this.getDoubleValue("D01401") + this.getDoubleValue("MaggiorD01401")), minimoD0140)/612d *  (this.getDoubleValue("D01401") + this.getDoubleValue("MaggiorD01401"));
			}
			
			if(this.getDoubleValue("D01601") + this.getDoubleValue("MaggiorD01601") > 0){
				compensiMedioSett40 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01602")/100d)/(this.getDoubleValue("D01601") + this.getDoubleValue("MaggiorD01601")), minimoD0160)/612d *  (this.getDoubleValue("D01601") + this.getDoubleValue("MaggiorD01601"));
			}
			
			if(this.getDoubleValue("D01701") + this.getDoubleValue("MaggiorD01701") > 0){
				compensiMedioSett30 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01702")/100d)/(this.getDoubleValue("D01701") + this.getDoubleValue("MaggiorD01701")), minimoD0170)/612d *  (this.getDoubleValue("D01701") + this.getDoubleValue("MaggiorD01701"));
			}
			
			if(this.getDoubleValue("D01801") + this.getDoubleValue("MaggiorD01801") > 0){
				compensiMedioSett34 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01802")/100d)/(this.getDoubleValue("D01801") + this.getDoubleValue("MaggiorD01801")), minimoD0180)/612d *  (this.getDoubleValue("D01801") + this.getDoubleValue("MaggiorD01801"));
			}
			
			if(this.getDoubleValue("D00701") + this.getDoubleValue("MaggiorD00701") > 0){
				// Row D007 with divisor 612 gives compensiMedioSett36b. It equals
				// compensiMedioSett70 multiplied by 625/612.
				compensiMedioSett36b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D00702")/100d)/(this.getDoubleValue("D00701") + this.getDoubleValue("MaggiorD00701")), minimoD0070)/612d * (this.getDoubleValue("D00701") + this.getDoubleValue("MaggiorD00701"));
			}
			
			if(this.getDoubleValue("D01001") + this.getDoubleValue("MaggiorD01001") > 0){
				compensiMedioSett35 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01002")/100d)/(this.getDoubleValue("D01001") + this.getDoubleValue("MaggiorD01001")), minimoD0100)/612d *  (this.getDoubleValue("D01001") + this.getDoubleValue("MaggiorD01001"));
			}
			
			
			//QUARANTA
			double compensiMedioSett50 = 0;
			double compensiMedioSett51 = 0;
			double compensiMedioSett52 = 0;
			double compensiMedioSett52b = 0;
			
			double compensiMedioSett42 = 0;
			double compensiMedioSett43 = 0;
			double compensiMedioSett44 = 0;
			//QUARANTA
			
			if(this.getDoubleValue("D00801") + this.getDoubleValue("MaggiorD00801") > 0){
				// Row D008 with divisor 625 gives compensiMedioSett50. The 612 version of the same
				// row is compensiMedioSett60.
				compensiMedioSett50 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D00802")/100d)/(this.getDoubleValue("D00801") + this.getDoubleValue("MaggiorD00801")), minimoD0080)/625d * (this.getDoubleValue("D00801") + this.getDoubleValue("MaggiorD00801"));
			}
			
			if(this.getDoubleValue("D00901") + this.getDoubleValue("MaggiorD00901") > 0){
				compensiMedioSett51 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D00902")/100d)/(this.getDoubleValue("D00901") + this.getDoubleValue("MaggiorD00901")), minimoD0090)/612d * (this.getDoubleValue("D00901") + this.getDoubleValue("MaggiorD00901"));
			}
			
			if(this.getDoubleValue("D00401") + this.getDoubleValue("MaggiorD00401") > 0){
				// Row D004 with divisor 625. Apart from this, it appears only in its own element
				// with divisor 2295.
				compensiMedioSett52 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D00402")/100d)/(this.getDoubleValue("D00401") + this.getDoubleValue("MaggiorD00401")), minimoD0040)/625d * (this.getDoubleValue("D00401") + this.getDoubleValue("MaggiorD00401"));
			}
			
			if(this.getDoubleValue("D01001") + this.getDoubleValue("MaggiorD01001") > 0){
				compensiMedioSett52b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01002")/100d)/(this.getDoubleValue("D01001") + this.getDoubleValue("MaggiorD01001")), minimoD0100)/625d * (this.getDoubleValue("D01001") + this.getDoubleValue("MaggiorD01001"));
			}
			
			if(this.getDoubleValue("D01201") + this.getDoubleValue("MaggiorD01201") > 0){
				compensiMedioSett42 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01202")/100d)/(this.getDoubleValue("D01201") + this.getDoubleValue("MaggiorD01201")), minimoD0120)/625d * (this.getDoubleValue("D01201") + this.getDoubleValue("MaggiorD01201"));
			}
			
			if(this.getDoubleValue("D00501") + this.getDoubleValue("MaggiorD00501") > 0){
				compensiMedioSett43 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D00502")/100d)/(this.getDoubleValue("D00501") + this.getDoubleValue("MaggiorD00501")), minimoD0050)/625d * (this.getDoubleValue("D00501") + this.getDoubleValue("MaggiorD00501"));
			}
			
			if(this.getDoubleValue("D01501") + this.getDoubleValue("MaggiorD01501") > 0){
				compensiMedioSett44 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01502")/100d)/(this.getDoubleValue("D01501") + this.getDoubleValue("MaggiorD01501")), minimoD0150)/625d * (this.getDoubleValue("D01501") + this.getDoubleValue("MaggiorD01501"));
			}
			
			// The individual elements start here. Each row from D004 to D019 is appended once, in
			// row order, and each row has its own divisor, so the element at index i belongs to
			// row D004+i.
			double compensiMedioSett42b = 0;
			if(this.getDoubleValue("D00401") + this.getDoubleValue("MaggiorD00401") > 0){
				// With the earlier example of 12000 per engagement and a count of 3, dividing by
				// 2295 gives about 5.23, and multiplying by 3 gives about 15.69.
				compensiMedioSett42b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D00402")/100d)/(this.getDoubleValue("D00401") + this.getDoubleValue("MaggiorD00401")), minimoD0040)/2295d * (this.getDoubleValue("D00401") + this.getDoubleValue("MaggiorD00401"));
			}
			// This is the first element of the vector.
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett42b));
			
			double compensiMedioSett43b = 0;
			if(this.getDoubleValue("D00501") + this.getDoubleValue("MaggiorD00501") > 0){
				// Row D005 has divisor 1525. All other steps are the same as for row D004.
				compensiMedioSett43b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D00502")/100d)/(this.getDoubleValue("D00501") + this.getDoubleValue("MaggiorD00501")), minimoD0050)/1525d * (this.getDoubleValue("D00501") + this.getDoubleValue("MaggiorD00501"));
			}
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett43b));
			
			double compensiMedioSett44b = 0;
			if(this.getDoubleValue("D00601") + this.getDoubleValue("MaggiorD00601") > 0){
				// Row D006 has divisor 1790. When D00601 plus MaggiorD00601 is not positive, a 0
				// is still appended, so the later positions do not move.
				compensiMedioSett44b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D00602")/100d)/(this.getDoubleValue("D00601") + this.getDoubleValue("MaggiorD00601")), minimoD0060)/1790d * (this.getDoubleValue("D00601") + this.getDoubleValue("MaggiorD00601"));
			}
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett44b));
			
			double compensiMedioSett45b = 0;
			if(this.getDoubleValue("D00701") + this.getDoubleValue("MaggiorD00701") > 0){
				// Row D007 has divisor 1099.
				compensiMedioSett45b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D00702")/100d)/(this.getDoubleValue("D00701") + this.getDoubleValue("MaggiorD00701")), minimoD0070)/1099d * (this.getDoubleValue("D00701") + this.getDoubleValue("MaggiorD00701"));
			}
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett45b));
			
			double compensiMedioSett46b = 0;
			if(this.getDoubleValue("D00801") + this.getDoubleValue("MaggiorD00801") > 0){
				// Row D008 has divisor 1263.
				compensiMedioSett46b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D00802")/100d)/(this.getDoubleValue("D00801") + this.getDoubleValue("MaggiorD00801")), minimoD0080)/1263d * (this.getDoubleValue("D00801") + this.getDoubleValue("MaggiorD00801"));
			}
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett46b));
			
			double compensiMedioSett47b = 0;
			if(this.getDoubleValue("D00901") + this.getDoubleValue("MaggiorD00901") > 0){
				// Row D009 has divisor 669.
				compensiMedioSett47b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D00902")/100d)/(this.getDoubleValue("D00901") + this.getDoubleValue("MaggiorD00901")), minimoD0090)/669d * (this.getDoubleValue("D00901") + this.getDoubleValue("MaggiorD00901"));
			}
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett47b));
			
			double compensiMedioSett48b = 0;
			if(this.getDoubleValue("D01001") + this.getDoubleValue("MaggiorD01001") > 0){
				// Row D010 has divisor 702.
				compensiMedioSett48b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01002")/100d)/(this.getDoubleValue("D01001") + this.getDoubleValue("MaggiorD01001")), minimoD0100)/702d * (this.getDoubleValue("D01001") + this.getDoubleValue("MaggiorD01001"));
			}
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett48b));
			
			double compensiMedioSett49b = 0;
			if(this.getDoubleValue("D01101") + this.getDoubleValue("MaggiorD01101") > 0){
				// Row D011 has divisor 425. This row's fee does not appear in any of the sums that
				// follow.
				compensiMedioSett49b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01102")/100d)/(this.getDoubleValue("D01101") + this.getDoubleValue("MaggiorD01101")), minimoD0110)/425d * (this.getDoubleValue("D01101") + this.getDoubleValue("MaggiorD01101"));
			}
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett49b));
			
			double compensiMedioSett50b = 0;
			if(this.getDoubleValue("D01201") + this.getDoubleValue("MaggiorD01201") > 0){
				// Row D012 has divisor 737.
				compensiMedioSett50b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01202")/100d)/(this.getDoubleValue("D01201") + this.getDoubleValue("MaggiorD01201")), minimoD0120)/737d * (this.getDoubleValue("D01201") + this.getDoubleValue("MaggiorD01201"));
			}
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett50b));
			
			double compensiMedioSett51b = 0;
			if(this.getDoubleValue("D01301") + this.getDoubleValue("MaggiorD01301") > 0){
				// Row D013 is scaled by 612, the same factor as compensiMedioSett61. As a result
				// this element equals that accumulator.
				compensiMedioSett51b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01302")/100d)/(this.getDoubleValue("D01301") + this.getDoubleValue("MaggiorD01301")), minimoD0130)/612d * (this.getDoubleValue("D01301") + this.getDoubleValue("MaggiorD01301"));
			}
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett51b));
			
			double compensiMedioSett52b1 = 0;
			if(this.getDoubleValue("D01401") + this.getDoubleValue("MaggiorD01401") > 0){
				// Row D014 has divisor 1040.
				compensiMedioSett52b1 = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01402")/100d)/(this.getDoubleValue("D01401") + this.getDoubleValue("MaggiorD01401")), minimoD0140)/1040d *  (this.getDoubleValue("D01401") + this.getDoubleValue("MaggiorD01401"));
			}
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett52b1));
			
			double compensiMedioSett53b = 0;
			if(this.getDoubleValue("D01501") + this.getDoubleValue("MaggiorD01501") > 0){
				// Row D015 has divisor 947.
				compensiMedioSett53b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01502")/100d)/(this.getDoubleValue("D01501") + this.getDoubleValue("MaggiorD01501")), minimoD0150)/947d * (this.getDoubleValue("D01501") + this.getDoubleValue("MaggiorD01501"));
			}
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett53b));
			
			double compensiMedioSett54b = 0;
			if(this.getDoubleValue("D01601") + this.getDoubleValue("MaggiorD01601") > 0){
				// Row D016 has divisor 676.
				compensiMedioSett54b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01602")/100d)/(this.getDoubleValue("D01601") + this.getDoubleValue("MaggiorD01601")), minimoD0160)/676d *  (this.getDoubleValue("D01601") + this.getDoubleValue("MaggiorD01601"));
			}
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett54b));
			
			double compensiMedioSett55b = 0;
			if(this.getDoubleValue("D01701") + this.getDoubleValue("MaggiorD01701") > 0){
				// Row D017 has divisor 938.
				compensiMedioSett55b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01702")/100d)/(this.getDoubleValue("D01701") + this.getDoubleValue("MaggiorD01701")), minimoD0170)/938d *  (this.getDoubleValue("D01701") + this.getDoubleValue("MaggiorD01701"));
			}
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett55b));
			
			double compensiMedioSett56b = 0;
			if(this.getDoubleValue("D01801") + this.getDoubleValue("MaggiorD01801") > 0){
				// Row D018 has divisor 1090.
				compensiMedioSett56b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01802")/100d)/(this.getDoubleValue("D01801") + this.getDoubleValue("MaggiorD01801")), minimoD0180)/1090d *  (this.getDoubleValue("D01801") + this.getDoubleValue("MaggiorD01801"));
			}
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett56b));
			
			double compensiMedioSett57b = 0;
			if(this.getDoubleValue("D01901") + this.getDoubleValue("MaggiorD01901") > 0){
				// Row D019 is scaled by 625. This is the only place row D019 is computed on that
				// scale. The value serves both as the last individual element and as a term in
				// many of the sums below.
				compensiMedioSett57b = Math.max(CalcoliUtili.getCompensiDichiaratiG(posizione) * (this.getDoubleValue("D01902")/100d)/(this.getDoubleValue("D01901") + this.getDoubleValue("MaggiorD01901")), minimoD0190)/625d *  (this.getDoubleValue("D01901") + this.getDoubleValue("MaggiorD01901"));
			}
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett57b));
				
			// The 15 group sums start here. Every sum takes all of its terms from one scale. The
			// 625 scale covers compensiMedioSett57b, the 70 to 75 series, 50, 52, 52b, 42, 43 and
			// 44. The 612 scale covers 76, Act, the 60 series, the 30s, 40 and 51. This first sum
			// covers rows D019, D007, D009, D014, D016, D017 and D018.
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett57b+compensiMedioSett70+compensiMedioSett71+compensiMedioSett72+compensiMedioSett73+compensiMedioSett74+compensiMedioSett75));
			// Uses the 612 scale and covers rows D019, D008, D013 and D015.
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett76 + compensiMedioSett60 + compensiMedioSett61 + compensiMedioSett62));
			// Covers the same rows as the previous sum minus row D008, so the two differ by
			// exactly compensiMedioSett60.
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett76+ compensiMedioSett61 + compensiMedioSett62));
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett57b+compensiMedioSett72+compensiMedioSett73));
			// Uses the 612 scale and covers rows D019, D006, D008, D013, D012, D014, D016, D017
			// and D018.
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett76 + compensiMedioAct +compensiMedioSett60+compensiMedioSett61+compensiMedioSett32+compensiMedioSett36+compensiMedioSett40+compensiMedioSett30+compensiMedioSett34));
			// Takes the previous sum and adds rows D007, D010 and D015, all on the 612 scale.
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett76 + compensiMedioAct +compensiMedioSett36b+compensiMedioSett60+compensiMedioSett35+compensiMedioSett61+compensiMedioSett36+compensiMedioSett62+compensiMedioSett40+compensiMedioSett30+compensiMedioSett34));
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett57b+compensiMedioSett71+compensiMedioSett72+compensiMedioSett73));
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett57b+compensiMedioSett71+compensiMedioSett73+compensiMedioSett75));
			// Uses compensiMedioSett50, the 625 version of row D008, so that it can be combined
			// with the other 625-scaled terms.
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett57b+compensiMedioSett50+compensiMedioSett72+compensiMedioSett73));
			// Uses compensiMedioSett51, the 612 version of row D009, together with the 60 series,
			// the 30s and compensiMedioSett40.
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett76 + compensiMedioSett60 +compensiMedioSett51+compensiMedioSett61+compensiMedioSett32+compensiMedioSett36+compensiMedioSett62+compensiMedioSett40));
			// This is the widest 625-scaled sum, covering rows D019, D004, D007, D008, D009, D010,
			// D012, D014, D016, D017 and D018.
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett57b+compensiMedioSett52+compensiMedioSett70+compensiMedioSett50+compensiMedioSett71+compensiMedioSett52b+compensiMedioSett42+compensiMedioSett72+compensiMedioSett73+compensiMedioSett74+compensiMedioSett75));
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett57b+compensiMedioSett70+compensiMedioSett72+compensiMedioSett73+compensiMedioSett74));
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett57b+compensiMedioSett71+compensiMedioSett72+compensiMedioSett73));
			// Uses the 625 scale and covers rows D019, D005, D008, D009, D014, D016, D017 and
			// D018.
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett57b+compensiMedioSett43+compensiMedioSett50+compensiMedioSett71+compensiMedioSett72+compensiMedioSett73+compensiMedioSett74+compensiMedioSett75));
			// This is the last element. It covers rows D019, D009, D014 and D015, all on the 625
			// scale.
			vectRegrProgettEDirLav.addElement(new Double(compensiMedioSett57b+compensiMedioSett71+compensiMedioSett72+compensiMedioSett44));
			
		}catch(Exception e){
			// Logs the exception, and whatever has been appended before the failure is returned. A
			// caller can detect a failed run from the vector being shorter than 31 elements.
			MetodiUtili.logEccezioni(e);
		}
				
					
		// Returns the vector with no copy or wrapper around it.
		return vectRegrProgettEDirLav;
	
		}

}
