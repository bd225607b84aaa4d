/*
 * Checks that a declaration model number fits the taxpayer code kind and the study code, keeping a
 * message for the first rule broken. The constructor only stores the three inputs, and isCorretto
 * applies the rules. A codice fiscale needs a model of at most 3, and any other code needs 4 or
 * more. After that the study rules from UtilityAlvirex are applied, and getDescrizioneErrore is
 * meaningful only after isCorretto returns false.
 */
package controlli;

import libreria.alvirex.UtilityAlvirex;

/**
 * Controlla la congruenza fra codice fiscale/partita iva, studio e modello di dichiarazione
 */

public class ControlloModelloDichiarazione {
	
    private boolean isCodiceFIscale;
    private int modelloDichiarazione;
    private String codiceStudio = null;    
    /**
     * Stays null until isCorretto rejects a combination; a later call that passes does not clear
     * it.
     */
    private String descrizioneErrore=null;
	
    public ControlloModelloDichiarazione(boolean isCodiceFIscale,int modelloDichiarazione, String codiceStudio)
    {
        this.isCodiceFIscale = isCodiceFIscale;
        this.modelloDichiarazione = modelloDichiarazione;
        this.codiceStudio = codiceStudio;
    }
    
    public String getDescrizioneErrore()
    {
        return descrizioneErrore;
    }
    
    public boolean isCorretto()
    {
        if(isCodiceFIscale)
        {
            // The range check runs before any study rule, so model 4 with a codice fiscale fails
            // here whatever the study.
            if(modelloDichiarazione>3)
            {
                descrizioneErrore = "Il modello dichiarazione scelto non e' congruente con il codice fiscale digitato";
                return false;
            }
            
            if(UtilityAlvirex.isLavoroAutonomo(codiceStudio))
            {
                if(modelloDichiarazione!=1)
                {
                    descrizioneErrore = "Il modello dichiarazione non e' congruente con lo studio";
                    return false;
                }
            }
            else if(!UtilityAlvirex.hasDoppioQuadroContabile(codiceStudio))
            {
                // Studies that are neither lavoro autonomo nor have a doppio quadro contabile may
                // not use model 1; studies with one accept any model that passed the range check.
                if(modelloDichiarazione==1)
                {
                    descrizioneErrore = "Il modello dichiarazione non e' congruente con lo studio";
                    return false;
                }
            }
            
            
            
            
        }
        else
        {
            if(modelloDichiarazione<4)
            {
                descrizioneErrore = "Il modello dichiarazione scelto non e' congruente con la partita iva digitata";
                return false;
            }
            
            if(UtilityAlvirex.isLavoroAutonomo(codiceStudio))
            {
                // For a partita iva, lavoro autonomo studies accept only models 4 and 8, so model
                // 5 fails here.
                if(modelloDichiarazione!=4 && modelloDichiarazione!=8)
                {
                    descrizioneErrore = "Il modello dichiarazione non e' congruente con lo studio";
                    return false;
                }
            }            
            else if(!UtilityAlvirex.hasDoppioQuadroContabile(codiceStudio))
            {
                if(modelloDichiarazione==4 || modelloDichiarazione==8)
                {
                    descrizioneErrore = "Il modello dichiarazione non e' congruente con lo studio";
                    return false;
                }
            }
            
            
        }
        
        return true;
    }

}
