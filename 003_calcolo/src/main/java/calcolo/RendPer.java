/*
 * Provides the label for the hourly gross operating margin index. Like the sibling indices, its
 * constructor looks up a method name in a per-instance table keyed by study code plus model,
 * invokes it by reflection, and only logs any exception.
 */
package calcolo;

import common.MetodiUtili;

import java.util.Hashtable;

public class RendPer extends Indice {
    private Hashtable tabellaFormule = new Hashtable();
    
    public RendPer(Calcolo calculator) {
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
            MetodiUtili.logEccezioni(e);
        }
    }

    private void caricaTabellaFormule() {
    }

    @Override
    public String getDescrizione() {
        return "Margine Operativo Lordo orario";
    }   

}
