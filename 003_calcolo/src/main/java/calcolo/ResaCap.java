/*
 * Computes a return-on-capital index, choosing one of several private formulas by study code plus
 * model and calling it by reflection from the constructor. Every formula divides a revenue or fee
 * figure, sometimes reduced by a cost of production, by either stock or movable capital goods
 * multiplied by the month weighting. Results and flags go into fields inherited from Indice. Many
 * studies share a formula, so the table is the single place that decides which calculation a study
 * gets. A NaN or infinite quotient zeroes the value and raises calcolabile and coerente, a
 * negative result sets segno, and a result outside min..max sets coerente.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class ResaCap extends Indice {
    /**
     * This table maps the study code plus the model constant to a formula method name. A repeated
     * key would overwrite the earlier entry, and every key here appears once.
     */
    private Hashtable tabellaFormule = new Hashtable();
    
    public ResaCap(Calcolo calculator) {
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
            // A study without an entry reaches this point through a null method name and is only
            // logged.
            MetodiUtili.logEccezioni(e);
        }        
    }
    
    private void caricaTabellaFormule() {
        // Each study is registered for both _740 and _750, always with the same formula.
        tabellaFormule.put("TG68U" + _740, "formula5");
        tabellaFormule.put("TG68U" + _750, "formula5");
        
        tabellaFormule.put("TD03U" + _740, "formula6");
        tabellaFormule.put("TD03U" + _750, "formula6");
        
        tabellaFormule.put("TK10U" + _740, "formula7");
        tabellaFormule.put("TK10U" + _750, "formula7");
        tabellaFormule.put("TK24U" + _740, "formula7");
        tabellaFormule.put("TK24U" + _750, "formula7");
        tabellaFormule.put("TK25U" + _740, "formula7");
        tabellaFormule.put("TK25U" + _750, "formula7");
        
        tabellaFormule.put("TD05U" + _740, "formula8");
        tabellaFormule.put("TD05U" + _750, "formula8");
        tabellaFormule.put("TD11U" + _740, "formula8");
        tabellaFormule.put("TD11U" + _750, "formula8");
        tabellaFormule.put("TD30U" + _740, "formula8");
        tabellaFormule.put("TD30U" + _750, "formula8");
        tabellaFormule.put("TD31U" + _740, "formula8");
        tabellaFormule.put("TD31U" + _750, "formula8");
        tabellaFormule.put("TD15U" + _740, "formula8");
        tabellaFormule.put("TD15U" + _750, "formula8");
        tabellaFormule.put("TD17U" + _740, "formula8");
        tabellaFormule.put("TD17U" + _750, "formula8");
        tabellaFormule.put("TG79U" + _740, "formula9");
        tabellaFormule.put("TG79U" + _750, "formula9");
        tabellaFormule.put("TG81U" + _740, "formula9");
        tabellaFormule.put("TG81U" + _750, "formula9");
        
        // SK30U is the only study using formula4, which picks its inputs by tipo reddito.
        tabellaFormule.put("SK30U" + _740, "formula4");
        tabellaFormule.put("SK30U" + _750, "formula4");        

        // The UK studies share formula7 with the TK group, dividing compensi by the G-model goods
        // value.
        tabellaFormule.put("UK02U" + _740, "formula7");
        tabellaFormule.put("UK02U" + _750, "formula7");
        tabellaFormule.put("UK06U" + _740, "formula7");
        tabellaFormule.put("UK06U" + _750, "formula7");
        tabellaFormule.put("UK17U" + _740, "formula7");
        tabellaFormule.put("UK17U" + _750, "formula7");
        tabellaFormule.put("UK03U" + _740, "formula7");
        tabellaFormule.put("UK03U" + _750, "formula7");
        tabellaFormule.put("UK04U" + _740, "formula7");
        tabellaFormule.put("UK04U" + _750, "formula7");                        
        tabellaFormule.put("UK05U" + _740, "formula7");
        tabellaFormule.put("UK05U" + _750, "formula7");
        tabellaFormule.put("UK18U" + _740, "formula7");
        tabellaFormule.put("UK18U" + _750, "formula7");
    }

    
    private void formula4() throws Exception {
        try {
            
            // Type 2 uses the same inputs as formula7, and type 1 uses the same inputs as
            // formula9. The test reads getTipoReddito(), while the ricavi call below passes the
            // tipoReddito field.
            if (calcolo.getTipoReddito() == 2) {
             this.valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione()) / (CalcoliUtili.getValBeniStrumMobG(
                    calcolo.getPosizione())* calcolo.getPonderazioneMesi()));
             }
                
            else if (calcolo.getTipoReddito() == 1 ) {
                 this.valoreCalcolato = (CalcoliUtili.getRicavi((calcolo.getPosizione()),calcolo.tipoReddito) / (CalcoliUtili.getBeniStrumentaliMobili(
                    calcolo.getPosizione())* calcolo.getPonderazioneMesi()));
            }     
                
            // When tipo reddito is neither 1 nor 2, no branch assigns, so these checks run on
            // whatever valoreCalcolato already held.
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
            // Any arithmetic failure ends with a value of 0 that is flagged not computable and not
            // coherent.
            this.valoreCalcolato = 0;
            this.calcolabile = 1;
            this.coerente = 1;
        }
    }

    
    private void formula5() throws Exception {
        try {
            // Example: ricavi 120000, stock 40000 and a weighting of 1 give 3. A zero stock gives
            // Infinity and is handled below as not computable.
            this.valoreCalcolato = (CalcoliUtili.getRicavi((calcolo.getPosizione()),calcolo.tipoReddito) / (CalcoliUtili.getStock(
                calcolo.getPosizione())* calcolo.getPonderazioneMesi()));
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

        
    private void formula6() throws Exception {
        try {
            // This is the formula5 ratio with cvProdCond subtracted from ricavi first; for
            // example, (120000 - 30000) / 40000 = 2.25.
            this.valoreCalcolato = ((CalcoliUtili.getRicavi((calcolo.getPosizione()),calcolo.tipoReddito) -CalcoliUtili.getCvProdCond(
                calcolo.getPosizione())) / (CalcoliUtili.getStock(calcolo.getPosizione())*
                calcolo.getPonderazioneMesi()));
            // Only NaN or infinite quotients are rejected here, so a zero numerator still yields a
            // valid 0.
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
    
    private void formula7() throws Exception {
        try {
            // Compensi are divided by the G-model movable goods value times the weighting,
            // whatever the tipo reddito.
            this.valoreCalcolato = (CalcoliUtili.getCompensiDichiaratiG(calcolo.getPosizione()) / (CalcoliUtili.getValBeniStrumMobG(
            calcolo.getPosizione())* calcolo.getPonderazioneMesi()));
            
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
    
    private void formula8() throws Exception {
        try {
            // The movable goods value passes through max with 1.0 before being multiplied by the
            // weighting; the rest matches formula6 with goods in place of stock.
            this.valoreCalcolato = ((CalcoliUtili.getRicavi((calcolo.getPosizione()), calcolo.tipoReddito) -
                CalcoliUtili.getCvProdCond((calcolo.getPosizione()))) / (max(CalcoliUtili.getBeniStrumentaliMobili(
                    calcolo.getPosizione()), 1.0) * calcolo.getPonderazioneMesi()));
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
    
        
    private void formula9() throws Exception {
        try {
            // Plain ricavi are divided by movable goods times the weighting; for example, 50000 /
            // 25000 = 2.
            this.valoreCalcolato = (CalcoliUtili.getRicavi((calcolo.getPosizione()),calcolo.tipoReddito) / (CalcoliUtili.getBeniStrumentaliMobili(
                calcolo.getPosizione())* calcolo.getPonderazioneMesi()));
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
        return "Resa del capitale";
    }   

}
