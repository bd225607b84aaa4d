package calcolo.normalita.uk02u;

import calcolo.normalita.IndiceNormalitaNE;
import calcolo.normalita.MaggiorRicavo;

import common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Normality index for one service whose calculated value is the share of annual hours, scaled by a
 * percentage field, per declared authorised hour.
 */
public class UK02UPrestazione12 extends IndiceNormalitaNE {
			
	//variabili per il calcolo dell'indice di normalità
	private double oreAnnue_MaggOre = 0.0;
	
	public UK02UPrestazione12(String codiceIndice,						
							  String descrIndice,
							  Hashtable<String,String> hashcampi,						
							  double indRiferimento,								
							  MaggiorRicavo maggiorRicavo,   
							  String sett,
							  String anno,
							  String prest,
							  double sogliaVentile1,	//soglie per la costruzione del ventile
							  double sogliaVentile2,
							  double sogliaVentile3,
							  double sogliaVentile4,
							  double sogliaVentile5,							
							  int ventileCalcolato  //ventile in nel quale si colloca il valore dell'indice 										  							  						  							    							   																											
	){
		super(codiceIndice, descrIndice, hashcampi, indRiferimento, maggiorRicavo, sett, anno, prest, 
			  sogliaVentile1, sogliaVentile2, sogliaVentile3, sogliaVentile4, sogliaVentile5, ventileCalcolato);					 
	}
	

	/**
	 * Must run before the formula methods, which read oreAnnue_MaggOre; a missing
	 * "OreAnnue_MaggOre" key makes parseDouble fail, while a non-numeric value throws
	 * NumberFormatException.
	 */
	public void valorizzaProprieta(){
		
		oreAnnue_MaggOre = (Double.parseDouble(hashcampi.get("OreAnnue_MaggOre"))); 
		
		// Resets the surplus so that a value left by an earlier run never survives into this one.
		maggiorPrest = 0.0; 		
	}

	/**
	 * Missing fields default to 0 instead of failing.
	 */
	public void formulaCA01_740() throws Exception {
		
		//ore autorizzate all'assistenza
		double d15 = hashcampi.containsKey("D01501") ? Double.parseDouble(hashcampi.get("D01501")) : 0.00;
		//numero assistiti per operatore
		double d16 = hashcampi.containsKey("D01502") ? Double.parseDouble(hashcampi.get("D01502")) : 0.00;
						
		valoreDich = d15;
		
		// Example: 1000 annual hours, D01502 = 50, D01501 = 200 gives (1000*50/100)/200 = 2.5.
		// With D01501 at 0 the double division yields Infinity or NaN and throws no exception.
		valoreCalcolato = (oreAnnue_MaggOre*d16/100)/d15;

		valoreCalcolato = CalcoliUtili.roundSas8(valoreCalcolato,2);
						
	}	
	
	
	/**
	 * Reads valoreCalcolato, so it must run after formulaCA01_740. Equality with the top threshold
	 * counts as 0.
	 */
	public void formulaCO01_740() throws Exception {

		if (valoreCalcolato>massimoSogliaVentile){

			coerente = 1;
		}
		else {
			coerente = 0;
		}
	}
	
	public void formulaMR01_740() throws Exception {
		
			//numero assistiti per operatore
			double d16 = hashcampi.containsKey("D01502") ? Double.parseDouble(hashcampi.get("D01502")) : 0.00;
			
			//ore autorizzate all'assistenza
			double d15 = hashcampi.containsKey("D01501") ? Double.parseDouble(hashcampi.get("D01501")) : 0.00;
			
			// Example: 500 expected hours, indRiferimento 2 and D01501 = 200 give 500/2 - 200 =
			// 50.
			maggiorPrest =  (oreAnnue_MaggOre * d16/100)/this.indRiferimento - d15;
			
			// A negative gap is clamped to 0, so the fields written below are never below zero.
			maggiorPrest = Math.max(maggiorPrest,0); 
			
			maggiorPrest = CalcoliUtili.roundSas8(maggiorPrest,0);
			
			//Aggiunge campo MaggiorD01501 alla hashTable con valore del maggior prestato
			hashcampi.put("Maggior".concat("D01501"), String.valueOf(maggiorPrest));
			
			//Aggiunge codice indice_MaggiorPrest alla hashTable con valore del maggior prestato
			hashcampi.put(codiceIndice.concat("_MaggiorPrest"), String.valueOf(maggiorPrest));
  	}

}
