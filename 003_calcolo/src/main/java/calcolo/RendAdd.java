/*
 * Computes revenue per worker, choosing a private formula by study code plus model and calling it
 * by reflection from the constructor. Every formula here takes ricavi minus cvProd for the current
 * position and divides it by 1000 and by a worker count from NumeroAddetti. The _740 formulas
 * count workers with FORMULA_17, and the _760 formulas use FORMULA_18 and also pass the month
 * weighting. Results go into fields inherited from Indice. A NaN or infinite quotient falls into
 * one handler that zeroes the value and raises calcolabile and coerente.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class RendAdd extends Indice {
    /**
     * This table maps the study code plus the model constant to a formula method name and is read
     * only by the constructor.
     */
    private Hashtable tabellaFormule = new Hashtable();
    
    public RendAdd(Calcolo calculator) {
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
            // Any lookup or invocation exception is only logged, leaving the result fields
            // unchanged.
            MetodiUtili.logEccezioni(e);
        }        
    }
    
    private void caricaTabellaFormule() {
    }

    
    private void formula5E_740() throws Exception {
        try {
            // The NumeroAddetti instance is obtained with the month weighting of the Calcolo.
            NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());
            // Example: ricavi 150000, cvProd 50000 and 2 workers give 100000 / 1000 / 2 = 50. With
            // zero workers the quotient is Infinity, so the index is marked not computable.
            this.valoreCalcolato = (CalcoliUtili.getRicavi((calcolo.getPosizione()), calcolo.tipoReddito) -
                    CalcoliUtili.getCvProd((calcolo.getPosizione()))) / 1000 /
                    numeroAddetti.calcola(numeroAddetti.FORMULA_17, (calcolo.getPosizione()));
            
            // Division by a zero worker count does not throw for doubles, so infinite or NaN
            // results are forced into the handler here.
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

    private void formula5E_760() throws Exception {
        try {
            NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());        
            // Same as the 740 variant except for the FORMULA_18 worker count, which also receives
            // the month weighting.
            this.valoreCalcolato = (CalcoliUtili.getRicavi((calcolo.getPosizione()),calcolo.tipoReddito) -
            CalcoliUtili.getCvProd((calcolo.getPosizione()))) / 1000 /
            numeroAddetti.calcola(numeroAddetti.FORMULA_18, (calcolo.getPosizione()), (calcolo.getPonderazioneMesi()));
            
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


    private void formula6_740() throws Exception {
        try {
            NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());        
            // Gives the same value as formula5E_740, computed as one division by workers times
            // 1000 instead of two successive divisions; the two differ only by floating-point
            // rounding.
            this.valoreCalcolato = (CalcoliUtili.getRicavi((calcolo.getPosizione()), calcolo.tipoReddito)
                    - CalcoliUtili.getCvProd((calcolo.getPosizione()))) /
                    (numeroAddetti.calcola(numeroAddetti.FORMULA_17, (calcolo.getPosizione())) * 1000);
            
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

    private void formula6_760() throws Exception {
        try {
            NumeroAddetti numeroAddetti = NumeroAddetti.getInstance(calcolo.getPonderazioneMesi());        
            // This pairs FORMULA_18 and the month weighting with the single-division form of
            // formula6_740.
            this.valoreCalcolato = (CalcoliUtili.getRicavi((calcolo.getPosizione()), calcolo.tipoReddito)
                        - CalcoliUtili.getCvProd((calcolo.getPosizione()))) / 
            (numeroAddetti.calcola(numeroAddetti.FORMULA_18, (calcolo.getPosizione()), (calcolo.getPonderazioneMesi())) * 1000);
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
        // This label identifies the index in output.
        return "Rendimento per addetto";
    }   

}
