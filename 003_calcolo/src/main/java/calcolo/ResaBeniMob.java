/*
 * Computes the yield of movable capital goods for study UG67U under both model constants, by
 * calling the mapped private formula by reflection from the constructor. The formula adds the net
 * aggi margin to ricavi and divides by the movable goods value weighted by months. A NaN or
 * infinite result zeroes the value and raises calcolabile and coerente, while a negative one sets
 * segno.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class ResaBeniMob extends Indice {
    private Hashtable tabellaFormule = new Hashtable();
    
    public ResaBeniMob(Calcolo calculator) {
        super(calculator);    
        caricaTabellaFormule();
        
        // invoca per riflessione la formula associata a studio e modello ("class " viene scartato)
        try {
            (Class.forName(this.getClass().toString().substring(6)))
                    .getDeclaredMethod((String) 
                        tabellaFormule.get(calculator.getCodiceStudio() +
                            modelloDichiarazione))
                            .invoke(this);
        } catch (Exception e) {
            // Lookup and invocation failures are only logged.
            MetodiUtili.logEccezioni(e);
        }        
    }
    
    private void caricaTabellaFormule() {
        tabellaFormule.put("UG67U" + _740, "formula1");
        tabellaFormule.put("UG67U" + _750, "formula1");
    }

    private void formula1() throws Exception {
        try {
            // Example: ricavi 60000, ricaviAggi 10000, cvAggi 4000, movable goods 20000 and a
            // weighting of 1 give 66000 / 20000 = 3.3. Zero goods give Infinity and the index is
            // marked not computable.
            this.valoreCalcolato = ((CalcoliUtili.getRicavi((calcolo.getPosizione()), calcolo.tipoReddito) + 
            (CalcoliUtili.getRicaviAggi((calcolo.getPosizione())) -
            CalcoliUtili.getCvAggi((calcolo.getPosizione()))))) /
            (CalcoliUtili.getBeniStrumentaliMobili((calcolo.getPosizione())) * (calcolo.getPonderazioneMesi()));
            
            if(Double.isNaN(this.valoreCalcolato) || Double.isInfinite(this.valoreCalcolato)) {
                throw new ArithmeticException();
            }

            if(this.valoreCalcolato < 0) {
                this.segno = 1;
            }
            if(this.valoreCalcolato < min || this.valoreCalcolato > max) {
                this.coerente = 1;
            }
        } catch (ArithmeticException e) {
            this.valoreCalcolato = 0;
            this.calcolabile = 1;
            this.coerente = 1;
        }
    }
    
    
    @Override
    public String getDescrizione() {
        return "Resa dei beni strumentali mobili";
    }   

}
