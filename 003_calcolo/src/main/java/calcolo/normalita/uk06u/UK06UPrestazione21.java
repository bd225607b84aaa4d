/*
 * Turns the declared count in D02101 and the percentage in D02102 into a ratio against the annual
 * hours, flags that ratio against the upper threshold and derives a shortfall against
 * indRiferimento. valorizzaProprieta must run first, and formulaCA01_740 must run before
 * formulaCO01_740, which reads its valoreCalcolato.
 */
package calcolo.normalita.uk06u;

import calcolo.normalita.IndiceNormalitaNE;
import calcolo.normalita.MaggiorRicavo;

import common.CalcoliUtili;

import java.util.Hashtable;

public class UK06UPrestazione21 extends IndiceNormalitaNE {
  
  private double oreAnnue_MaggOre = 0;
  
  public UK06UPrestazione21( String mcodiceIndice, String mnomeIndice, Hashtable<String,String> mhashcampi, 
  	double mvalore, MaggiorRicavo mmaggiorRicavo, String mfonteRef, String mannoRef, String munita, 
  	double msoglia1, double msoglia2, double msoglia3, double msoglia4, double msoglia5, int mquartile ) {
    	
    super( mcodiceIndice, mnomeIndice, mhashcampi, mvalore, mmaggiorRicavo, mfonteRef, mannoRef, munita, 
    	msoglia1, msoglia2, msoglia3, msoglia4, msoglia5, mquartile );   
    
  }

  @Override
  public void valorizzaProprieta() {
  
    // Unlike D02101 and D02102, this key has no default: if it is missing, parseDouble gets null
    // and throws NullPointerException.
    oreAnnue_MaggOre = Double.parseDouble( 
    	hashcampi.get( "OreAnnue_MaggOre" ) );
    
    maggiorPrest = 0;    
  }

  public void formulaCA01_740() throws Exception {
  
    double numeratore  = hashcampi.containsKey( "D02101" ) 
    	? Double.parseDouble( hashcampi.get( "D02101" ) ) : 0d;
    	
    double percentuale = hashcampi.containsKey( "D02102" ) 
    	? Double.parseDouble( hashcampi.get( "D02102" ) ) : 0d;

    valoreDich    = numeratore;
    // Example: 1800 hours, 50 and 3 give 1800*50/100/3 = 300. If D02101 is missing, the divisor is
    // 0 and the double division gives Infinity or NaN, not an exception.
    valoreCalcolato  = oreAnnue_MaggOre * percentuale / 100d / numeratore; 
    valoreCalcolato  = CalcoliUtili.roundSas8( valoreCalcolato, 2 ); 
    
  }
  
  /**
   * A valoreCalcolato exactly equal to massimoSogliaVentile counts as 0.
   */
  public void formulaCO01_740() throws Exception {
  
	// Calcola la coerenza
    if( valoreCalcolato > massimoSogliaVentile )
      coerente = 1; 
    else 
      coerente = 0;
    
  }
    
  public void formulaMR01_740() throws Exception {
    
    //Numeratore
    double numeratore = hashcampi.containsKey( "D02101" ) 
    	? Double.parseDouble( hashcampi.get( "D02101" ) ) : 0d;
    	
    double percentuale = hashcampi.containsKey( "D02102" ) 
    	? Double.parseDouble( hashcampi.get( "D02102" ) ) : 0d;
    
    // Count implied by indRiferimento minus the declared count, floored at 0. For example, 1800
    // hours at 50 over 225 implies 4, so 3 declared gives 1 and 5 declared gives 0.
    maggiorPrest =  
      Math.max( oreAnnue_MaggOre * percentuale / 100d / indRiferimento - numeratore, 0 );
      
    maggiorPrest = CalcoliUtili.roundSas8( maggiorPrest, 0 );
      
    // Stored as text through String.valueOf, so 1 becomes "1.0". The second key is prefixed with
    // codiceIndice.
    hashcampi.put( "Maggior".concat(  "D02101" ), String.valueOf( maggiorPrest ) );    
    hashcampi.put( codiceIndice.concat( "_MaggiorPrest" ), String.valueOf( maggiorPrest ) );

  }
}
