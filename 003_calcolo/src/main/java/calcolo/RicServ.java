/*
 * Computes one index value: revenues divided by the sum of fields D02901, D03001 and D03101, for
 * the studio codes in the formula table. The constructor builds that table, picks a formula method
 * from studio code plus declaration model, and invokes it by reflection, so the result lands in
 * inherited fields.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class RicServ extends Indice {
    private Hashtable tabellaFormule = new Hashtable();
    
    public RicServ(Calcolo calcolo) {
        
        super(calcolo);
        
        caricaTabellaFormule();
        
        try {
            // Class.toString() gives "class " plus the qualified name, so substring(6) leaves just
            // the name. A code missing from the table yields a null method name, and the resulting
            // exception is logged here, so no formula runs.
            Method metodo=(Class.forName(this.getClass().toString().substring(6))).getDeclaredMethod((String) tabellaFormule.get(calcolo.getCodiceStudio() + modelloDichiarazione), new Class[] {});
            metodo.invoke(this);
        }
        catch (Exception e) {
            MetodiUtili.logEccezioni(e);
        }
        
    }
    
    private void caricaTabellaFormule() {
        tabellaFormule.put("TG55U" + _740, "formula2");
        tabellaFormule.put("TG55U" + _750, "formula2");
    }
    
    private void formula2() throws Exception {
        
        try {
            valoreCalcolato = CalcoliUtili.getRicavi(calcolo.getPosizione(), calcolo.tipoReddito) / (getDoubleValue("D02901") + getDoubleValue("D03001") + getDoubleValue("D03101"));
            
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
        return "Ricavo medio per servizio";
    }
    
}
