/*
 * Computes the markup index as revenues over a cost base, where the cost base depends on the
 * studio code. The constructor fills a table from studio code plus declaration model to the name
 * of a private formula method, then looks that method up and invokes it on this instance. Each
 * formula writes into inherited fields: the value, a sign flag, a coherence flag checked against
 * the inherited min and max, and a computability flag. The formulas differ only in the cost base,
 * which is getCv, getCvProd or getCvProdCond, alone or adjusted by stock entries or fields such as
 * D05601 and D05401.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class Ricarico extends Indice {
    /**
     * Keys are a studio code concatenated with _740 or _750, and values are formula method names.
     * The table must be filled before the constructor's lookup.
     */
    private Hashtable tabellaFormule = new Hashtable();
    
    public Ricarico(Calcolo calcolo) {
        
        super(calcolo);
        
        caricaTabellaFormule();
        
        try {
            // The key must match an entry exactly. An unmapped code gives a null method name, and
            // that exception is caught and logged below. So is any non-arithmetic exception thrown
            // inside the formula, which invoke wraps. Either way this step never makes
            // construction fail, but the result fields keep their starting values.
            Method metodo=(Class.forName(this.getClass().toString().substring(6))).getDeclaredMethod((String) tabellaFormule.get(calcolo.getCodiceStudio() + modelloDichiarazione), new Class[] {});
            metodo.invoke(this);
        }
        catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        
    }
    
    /**
     * Every code gets one entry per declaration model, both pointing to the same formula, so
     * adding a code means adding both lines.
     */
    private void caricaTabellaFormule() {
        tabellaFormule.put("SM47U" + _740, "formula1");
        tabellaFormule.put("SM47U" + _750, "formula1");
        tabellaFormule.put("TM09A" + _740, "formula1");
        tabellaFormule.put("TM09A" + _750, "formula1");
        tabellaFormule.put("TM09B" + _740, "formula1");
        tabellaFormule.put("TM09B" + _750, "formula1");
        tabellaFormule.put("TM10U" + _740, "formula1");
        tabellaFormule.put("TM10U" + _750, "formula1");
        tabellaFormule.put("TM29U" + _740, "formula1");
        tabellaFormule.put("TM29U" + _750, "formula1");
        tabellaFormule.put("TM06A" + _740, "formula1");
        tabellaFormule.put("TM06A" + _750, "formula1");
        tabellaFormule.put("TM06B" + _740, "formula1");
        tabellaFormule.put("TM06B" + _750, "formula1");
        tabellaFormule.put("TM16U" + _740, "formula1");
        tabellaFormule.put("TM16U" + _750, "formula1");
        tabellaFormule.put("TM19U" + _740, "formula1");
        tabellaFormule.put("TM19U" + _750, "formula1");
        tabellaFormule.put("TM20U" + _740, "formula1");
        tabellaFormule.put("TM20U" + _750, "formula1");
        tabellaFormule.put("TG36U" + _740, "formula4");
        tabellaFormule.put("TG36U" + _750, "formula4");
        tabellaFormule.put("TG37U" + _740, "formula4");
        tabellaFormule.put("TG37U" + _750, "formula4");
        tabellaFormule.put("TM08U" + _740, "formula1");
        tabellaFormule.put("TM08U" + _750, "formula1");
        tabellaFormule.put("TM17U" + _740, "formula1");
        tabellaFormule.put("TM17U" + _750, "formula1");
        tabellaFormule.put("TM30U" + _740, "formula1");
        tabellaFormule.put("TM30U" + _750, "formula1");
        tabellaFormule.put("TM35U" + _740, "formula1");
        tabellaFormule.put("TM35U" + _750, "formula1");
        tabellaFormule.put("TM21B" + _740, "formula1");
        tabellaFormule.put("TM21B" + _750, "formula1");
        tabellaFormule.put("TM18B" + _740, "formula1");
        tabellaFormule.put("TM18B" + _750, "formula1");
        tabellaFormule.put("TM15B" + _740, "formula1");
        tabellaFormule.put("TM15B" + _750, "formula1");
        tabellaFormule.put("TM11U" + _740, "formula1");
        tabellaFormule.put("TM11U" + _750, "formula1");
        tabellaFormule.put("TM12U" + _740, "formula1");
        tabellaFormule.put("TM12U" + _750, "formula1");
        tabellaFormule.put("TM32U" + _740, "formula1");
        tabellaFormule.put("TM32U" + _750, "formula1");
        tabellaFormule.put("TM21A" + _740, "formula1");
        tabellaFormule.put("TM21A" + _750, "formula1");
        tabellaFormule.put("TM21B" + _740, "formula1");
        tabellaFormule.put("TM21B" + _750, "formula1");
        tabellaFormule.put("TM21C" + _740, "formula1");
        tabellaFormule.put("TM21C" + _750, "formula1");
        tabellaFormule.put("TM21D" + _740, "formula1");
        tabellaFormule.put("TM21D" + _750, "formula1");
        tabellaFormule.put("TM21E" + _740, "formula1");
        tabellaFormule.put("TM21E" + _750, "formula1");
        tabellaFormule.put("TM48U" + _740, "formula1");
        tabellaFormule.put("TM48U" + _750, "formula1");
        tabellaFormule.put("TM24U" + _740, "formula1");
        tabellaFormule.put("TM24U" + _750, "formula1");
        tabellaFormule.put("TM34U" + _740, "formula1");
        tabellaFormule.put("TM34U" + _750, "formula1");
        tabellaFormule.put("TM44U" + _740, "formula1");
        tabellaFormule.put("TM44U" + _750, "formula1");
        tabellaFormule.put("TM42U" + _740, "formula1");
        tabellaFormule.put("TM42U" + _750, "formula1");
        tabellaFormule.put("TM40B" + _740, "formula1");
        tabellaFormule.put("TM40B" + _750, "formula1");
        tabellaFormule.put("TD23U" + _740, "formula1");
        tabellaFormule.put("TD23U" + _750, "formula1");
        tabellaFormule.put("TM39U" + _740, "formula1");
        tabellaFormule.put("TM39U" + _750, "formula1");
        tabellaFormule.put("TD30U" + _740, "formula1");
        tabellaFormule.put("TD30U" + _750, "formula1");
        tabellaFormule.put("TM45U" + _740, "formula1");
        tabellaFormule.put("TM45U" + _750, "formula1");
        tabellaFormule.put("SM87U" + _740, "formula1");
        tabellaFormule.put("SM87U" + _750, "formula1");
        tabellaFormule.put("TM43U" + _740, "formula1");
        tabellaFormule.put("TM43U" + _750, "formula1");
        tabellaFormule.put("TM33U" + _740, "formula1");
        tabellaFormule.put("TM33U" + _750, "formula1");
        tabellaFormule.put("TM84U" + _740, "formula9");
        tabellaFormule.put("TM84U" + _750, "formula9");
        tabellaFormule.put("TM86U" + _740, "formula6");
        tabellaFormule.put("TM86U" + _750, "formula6");
        tabellaFormule.put("UM03D" + _740, "formula6");
        tabellaFormule.put("UM03D" + _750, "formula6");
        tabellaFormule.put("UM15A" + _740, "formula6");
        tabellaFormule.put("UM15A" + _750, "formula6");
        tabellaFormule.put("UD01U" + _740, "formula6");
        tabellaFormule.put("UD01U" + _750, "formula6");
        tabellaFormule.put("UD02U" + _740, "formula6");
        tabellaFormule.put("UD02U" + _750, "formula6");
        tabellaFormule.put("UM01U" + _740, "formula6");
        tabellaFormule.put("UM01U" + _750, "formula6");
        tabellaFormule.put("UM02U" + _740, "formula6");
        tabellaFormule.put("UM02U" + _750, "formula6");
        tabellaFormule.put("UM03B" + _740, "formula6");
        tabellaFormule.put("UM03B" + _750, "formula6");
        tabellaFormule.put("UM05U" + _740, "formula6");
        tabellaFormule.put("UM05U" + _750, "formula6");
        tabellaFormule.put("UM27B" + _740, "formula6");
        tabellaFormule.put("UM27B" + _750, "formula6");
        tabellaFormule.put("UM40A" + _740, "formula6");
        tabellaFormule.put("UM40A" + _750, "formula6");
        tabellaFormule.put("UM03A" + _740, "formula6");
        tabellaFormule.put("UM03A" + _750, "formula6");
        tabellaFormule.put("UM07U" + _740, "formula6");
        tabellaFormule.put("UM07U" + _750, "formula6");
        tabellaFormule.put("UM28U" + _740, "formula6");
        tabellaFormule.put("UM28U" + _750, "formula6");
        tabellaFormule.put("TM80U" + _740, "formula7");
        tabellaFormule.put("TM80U" + _750, "formula7");
        // These repeat the TM80U entries just above; Hashtable.put replaces the value under the
        // same key with an equal one, so the table is unchanged.
        tabellaFormule.put("TM80U" + _740, "formula7");
        tabellaFormule.put("TM80U" + _750, "formula7");
        tabellaFormule.put("UM04U" + _740, "formula8");
        tabellaFormule.put("UM04U" + _750, "formula8");
        tabellaFormule.put("UM03C" + _740, "formula6");
        tabellaFormule.put("UM03C" + _750, "formula6");
        tabellaFormule.put("TM85U" + _740, "formula7");
        tabellaFormule.put("TM85U" + _750, "formula7");
        tabellaFormule.put("UM27A" + _740, "formula6");
        tabellaFormule.put("UM27A" + _750, "formula6");
    }
    
    /**
     * Divides revenues for the position and income type by getCv. Division of doubles by zero does
     * not throw: 1000 / 0 gives Infinity and 0 / 0 gives NaN. The check below therefore raises an
     * ArithmeticException by hand, to reach the shared not-computable branch.
     */
    private void formula1() throws Exception {
        
        try {
            valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / CalcoliUtili.getCv(calcolo.getPosizione());
            
            if (Double.isNaN(valoreCalcolato) || Double.isInfinite(valoreCalcolato))
                throw new ArithmeticException();
            
            // segno and coerente are only ever set to 1 here and never cleared. With min 1 and max
            // 3, a value of -2 raises both flags, while 4 raises only coerente.
            if (valoreCalcolato < 0)
                segno = 1;
            if (valoreCalcolato < min || valoreCalcolato > max)
                coerente = 1;
        }
        catch (ArithmeticException e) {
            // Not computable: the value is zeroed and both calcolabile and coerente are flagged,
            // so a failed division also counts as out of range.
            valoreCalcolato = 0;
            calcolabile = 1;
            coerente = 1;
        }
    }
    
    /**
     * Same steps as formula1, with getCvProd as the divisor.
     */
    private void formula2() throws Exception {
        
        try {
            valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / CalcoliUtili.getCvProd(calcolo.getPosizione());
            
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
    
    /**
     * Same steps as formula1, with getCvProdCond as the divisor.
     */
    private void formula4() throws Exception {
        
        try {
            valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / CalcoliUtili.getCvProdCond(calcolo.getPosizione());
            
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
    
    /**
     * The divisor is getCv less field D05601. When the two are equal, the divisor is 0 and the
     * result falls into the not-computable branch. When D05601 is larger, the divisor is negative,
     * so positive revenues give a negative value and set segno.
     */
    private void formula5() throws Exception {
        
        try {
            valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / (CalcoliUtili.getCv(calcolo.getPosizione()) - getDoubleValue("D05601"));
            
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
    
    private void formula6() throws Exception {
        
        try {
            // The cost base is getCvProd plus getEsistenzeUltraArt93 minus getRimanenzeUltraArt93;
            // for example, 800 + 100 - 150 = 750, so revenues of 1500 give 2.0. A negative base is
            // used as it stands and yields a negative value with segno set.
            double costi=CalcoliUtili.getCvProd(calcolo.getPosizione())+CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione())-CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione());
            
            valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / costi;
            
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
    
    private void formula7() throws Exception {
        
        try {
            // Same as formula6, but the base starts from getCv instead of getCvProd.
            double costi=CalcoliUtili.getCv(calcolo.getPosizione())+CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione())-CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione());
            
            valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / costi;
            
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
    
    private void formula8() throws Exception {
        try {
            // The cost base is as in formula6, further reduced by field D05401; for example, 800 +
            // 100 - 150 - 50 = 700.
            double costi=CalcoliUtili.getCvProd(calcolo.getPosizione())+CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione())-CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione())-getDoubleValue("D05401");
            
            // The numerator also subtracts D03201 from revenues: with revenues of 1500 and D03201
            // of 100, the value is 1400 / 700 = 2.0.
            valoreCalcolato=(CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito)-getDoubleValue("D03201"))/costi;
            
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
    
    private void formula9() throws Exception {
        try {
            double costi=CalcoliUtili.getCvProd(calcolo.getPosizione())+CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione())-CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione());
            // Math.max clamps a negative base to 0, so unlike formula6 a negative base never gives
            // a negative value. A base of -50 becomes 0, 1500 / 0 is Infinity, and the result is
            // marked not computable; 0 / 0 gives NaN with the same outcome.
            valoreCalcolato=CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) /Math.max(costi,0d);
            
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
        return "Ricarico";
    }
    
}
