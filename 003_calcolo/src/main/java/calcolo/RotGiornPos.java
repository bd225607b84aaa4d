/*
 * Computes the daily seat rotation index as revenues divided by a weighted average value n22 and
 * by a total tot, both built from the multiple sections of the declaration. As in the sibling
 * index classes, the constructor builds the code-to-formula table and invokes the chosen private
 * method by reflection. Per-section reads go through getValue, and intermediate figures are
 * rounded to two decimals with round2.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class RotGiornPos extends Indice {
    private Hashtable tabellaFormule = new Hashtable();
    
    public RotGiornPos(Calcolo calcolo) {
        
        super(calcolo);
        
        caricaTabellaFormule();
        
        try {
            Method metodo=(Class.forName(this.getClass().toString().substring(6))).getDeclaredMethod((String) tabellaFormule.get(calcolo.getCodiceStudio() + modelloDichiarazione), new Class[] {});
            metodo.invoke(this);
        }
        catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        
    }
    
    private void caricaTabellaFormule() {
        tabellaFormule.put("TG36U" + _740, "formula1");
        tabellaFormule.put("TG36U" + _750, "formula1");
    }
    
    /**
     * Reads field campo of section number quadro. Any exception is logged and 0 is returned, so a
     * failed read counts as zero in the sums below.
     */
    private double getValue(int quadro, String campo) {
        
        double d = 0;
        try {
            d = calcolo.getDoubleValueQuadroMultiplo(campo, quadro);
        }
        catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        
        return d;
    }
    
    /**
     * The small offset lifts halves that a double stores just below .5. 1.005 is held as
     * 1.00499999…, which alone would round to 1.00; with the offset it becomes 100.5001 after
     * scaling, then 1.01.
     */
    private double round2(double x) {
        return Math.round((x+0.000001)*100.0)/100.0;
    }
    
    private void formula1() throws Exception {
        
        try {
            double valoreD00101 = getDoubleValue("D00101");
            double valoreD01201 = getDoubleValue("D01201");
            double valoreD01501 = getDoubleValue("D01501");
            
            // D00101 divides both shares in the tia formula, so zero makes the index not
            // computable.
            if (valoreD00101==0d)
                throw new ArithmeticException();
            
            int quadri = calcolo.getNumeroQuadriMultipli();
            double[] tn22 = new double[quadri];
            double tot = 0d;
            double toti = 0d;
            
            for (int i=0; i < quadri; i++) {
                // For each section, adds the larger of B01201 + 0.25·B01301 and B01301, times
                // B01801; for example, 10 and 4 give max(11, 4) = 11, which times 2 is 22.
                tot = tot + Math.max(getValue(i, "B01201") + 0.25 * getValue(i, "B01301"),getValue(i, "B01301")) * getValue(i, "B01801");
            }
            
            // tot is zero when there are no sections or all terms are zero, and it is the final
            // divisor.
            if (tot==0d)
                throw new ArithmeticException();
            
            for (int i=0; i < quadri; i++) {
                double tia;
                
                if ((getValue(i, "B00401") + getValue(i, "B00601"))> 0d) {
                    // Each tNN averages two amounts given as a whole part plus hundredths: inputs
                    // 20, 50, 21, 0 give (20.50 + 21.00) / 2 = 20.75.
                    double t32 = round2((getValue(i, "B03201") + getValue(i, "B03202") / 100d + getValue(i, "B03203") + getValue(i, "B03204") / 100d) / 2d);
                    double t33 = round2((getValue(i, "B03301") + getValue(i, "B03302") / 100d + getValue(i, "B03303") + getValue(i, "B03304") / 100d) / 2d);
                    double t29 = round2((getValue(i, "B02901") + getValue(i, "B02902") / 100d + getValue(i, "B02903") + getValue(i, "B02904") / 100d) / 2d);
                    double t30 = round2((getValue(i, "B03001") + getValue(i, "B03002") / 100d + getValue(i, "B03003") + getValue(i, "B03004") / 100d) / 2d);
                    double t31 = round2((getValue(i, "B03101") + getValue(i, "B03102") / 100d + getValue(i, "B03103") + getValue(i, "B03104") / 100d) / 2d);
                    
                    // average of the two values when both are present, otherwise the one present
                    double t3031;
                    if (t30 > 0d && t31 > 0d)
                        t3031 = (t30 + t31) / 2d;
                    else
                        t3031 = Math.max(t30, t31);
                    
                    // Weights t32 by the share D01201 / D00101, and t29 plus the t30/t31 average
                    // by the complement. That blend is then mixed with t33 by the percentage
                    // D01501, so with D01501 = 0 only the blend counts.
                    tia = round2((t32 * (valoreD01201 / valoreD00101) +
                                  (t29 + round2(t3031)) * ((valoreD00101 - valoreD01201) / valoreD00101)) *
                                 ((100d - valoreD01501) / 100d) + t33 * (valoreD01501 / 100d));
                    
                    // Only sections with a positive tia add their B03701 weight, and sections
                    // failing the B00401 + B00601 test add none.
                    if (tia> 0d)
                        toti = toti + getValue(i,"B03701");
                }
                else
                    tia = 0d;
                
                tn22[i] = tia;
            }
            
            // weighted average of the per-quadro values on B03701
            double n22=0;
            // If no section added weight, n22 stays 0 and the index is not computable.
            if (toti> 0d) {
                for (int i=0; i < quadri; i++)
                    n22 = n22 + round2(tn22[i] * getValue(i, "B03701") / toti);
            }
            
            n22 = round2(n22);
            
            if (n22==0d)
                throw new ArithmeticException();
            
            // Revenues are divided first by n22 and then by tot, both already checked to be
            // non-zero.
            valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / n22 / tot;
            
            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
                throw new ArithmeticException();
            
            if (valoreCalcolato < 0)
                segno = 1;
            if (valoreCalcolato < min || valoreCalcolato > max)
                coerente = 1;
        }
        catch (ArithmeticException e) {
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }
    
    @Override
    public String getDescrizione() {
        return "Rotazione giornaliera dei posti";
    }
    
}
