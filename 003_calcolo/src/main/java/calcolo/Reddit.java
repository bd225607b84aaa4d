/*
 * Computes a profitability ratio for the current position, picking the formula by study code and
 * return model. The constructor fills a per-instance table that maps each key to the name of a
 * private formula method. It then calls that method by reflection, and the method writes its
 * result and flags into fields inherited from Indice. Each formula divides figures read from
 * CalcoliUtili or from the Calcolo. A NaN or infinite quotient is turned into an
 * ArithmeticException, so a single handler sets the value to 0 and raises calcolabile and
 * coerente. Otherwise a negative result sets segno, and a result outside min..max sets coerente.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class Reddit extends Indice {
    /**
     * Keyed by the study code followed by the model constant, with the formula method name as the
     * value; it is filled once per instance and only read afterwards.
     */
    private Hashtable tabellaFormule = new Hashtable();
    
    public Reddit(Calcolo calculator) {
        super(calculator);    
        // The table must be filled before the lookup below. A key that is not in it yields a null
        // name, which makes getDeclaredMethod throw, and that exception is only logged.
        caricaTabellaFormule();
        
        // invoca per riflessione la formula associata a studio e modello ("class " viene scartato)
        try {
            (Class.forName(this.getClass().toString().substring(6)))
                    .getDeclaredMethod((String) 
                        tabellaFormule.get(calculator.getCodiceStudio() +
                            modelloDichiarazione))
                            .invoke(this);
        } catch (Exception e) {
            // Lookup failures end here, and so does any exception the formula lets escape, wrapped
            // by invoke. Nothing is rethrown, so the index keeps whatever field values it already
            // had.
            MetodiUtili.logEccezioni(e);
        }        
    }
    
    private void caricaTabellaFormule() {
        // The _740 and _750 variants of a study map to the same formula, so each study needs one
        // entry per model constant.
        tabellaFormule.put("TG50U" + _740, "formula8");
        tabellaFormule.put("TG50U" + _750, "formula8");
        
        tabellaFormule.put("TK23U" + _740, "formula9");
        tabellaFormule.put("TK23U" + _750, "formula9");
        
        tabellaFormule.put("TG69U" + _740, "formula10");
        tabellaFormule.put("TG69U" + _750, "formula10");
    }

    private void formula8() throws Exception {
        try {
            
            // The denominator is computed once, while ricavi edilizia is fetched twice: once for
            // the guard and once for the division.
            double denominatore = CalcoliUtili.getCvProse((calcolo.getPosizione()))
            + CalcoliUtili.getEsistenzeUltraArt93((calcolo.getPosizione()))
            - CalcoliUtili.getRimanenzeUltraArt93((calcolo.getPosizione()))
            + CalcoliUtili.calcolaAbbattimentoF12((calcolo.getPosizione()));
            
            // Unlike the other formulas, a non-positive numerator is also rejected. With ricavi 0
            // and a denominator of 500 the quotient would be a finite 0, but the index is marked
            // not computable instead.
            if(CalcoliUtili.getRicaviEdilizia((calcolo.getPosizione()),calcolo.tipoReddito) <= 0 || denominatore == 0) {
                throw new ArithmeticException();
            }

            this.valoreCalcolato = CalcoliUtili.getRicaviEdilizia((calcolo.getPosizione()), calcolo.tipoReddito) / denominatore;

            // Double division never throws, so an infinite or NaN quotient is converted into an
            // exception here to reach the shared handler.
            if(Double.isNaN(this.valoreCalcolato) || Double.isInfinite(this.valoreCalcolato)) {
                throw new ArithmeticException();
            }

            // The numerator is known to be positive here, so a negative result can only come from
            // a negative denominator; for example, 100 / -50 = -2 sets segno.
            if(this.valoreCalcolato < 0) {
                this.segno = 1;
            }
            if(this.valoreCalcolato < min || this.valoreCalcolato > max) {
                this.coerente = 1;
            }
        } catch (ArithmeticException e) {
            // This shared outcome for every arithmetic failure zeroes the value and marks it both
            // not computable and not coherent.
            this.valoreCalcolato = 0;
            this.calcolabile = 1;
            this.coerente = 1;
        }
    }
    
    
    private void formula9() throws Exception {
        try {
            
            // The numerator takes the art.85 revenues plus other income, minus the 85F income,
            // plus the change in rimanenze ultra net of its Art93 part, minus the change in
            // esistenze ultra net of its Art93 part. The D06301 and D06401 terms in the
            // denominator cancel algebraically, so editing one occurrence without the other
            // changes the result.
            this.valoreCalcolato = (
            CalcoliUtili.getRicaviArt85ab(calcolo.getPosizione())
            + CalcoliUtili.getAltriProventi(calcolo.getPosizione())
            - CalcoliUtili.getAltriProventi85F(calcolo.getPosizione()) + 
            (CalcoliUtili.getRimanenzeUltra(calcolo.getPosizione())
            - CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione()) -
            (CalcoliUtili.getEsistenzeUltra(calcolo.getPosizione())
            - CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione())
            )))/ 
            
                ((
                CalcoliUtili.getEsistenzeNonUltra(calcolo.getPosizione()) - calcolo.getDoubleValue("D06301")
                - (CalcoliUtili.getRimanenzeNonUltra(calcolo.getPosizione()) - calcolo.getDoubleValue("D06401")) + 
                CalcoliUtili.getAcquisti(calcolo.getPosizione()) + CalcoliUtili.getCostoProduzioneServizi(calcolo.getPosizione())
                + CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione()) + CalcoliUtili.getSpeseLavDip(calcolo.getPosizione())
                + CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()) + CalcoliUtili.getCostoGodBeniTerLocazione(calcolo.getPosizione())
                + (CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione()) - CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione()))
                + (calcolo.getDoubleValue("D06301") - calcolo.getDoubleValue("D06401"))
                ));

            // There is no explicit zero check in this formula. A zero denominator gives Infinity,
            // or NaN when the numerator is also 0, and is caught here.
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
    
    
    
    private void formula10() throws Exception {
        try {
            
            // getDoubleValue is called on this index, not on calcolo. The four D05501, D03001,
            // D05601 and D03101 terms cancel algebraically. That leaves ricavi divided by cvProd,
            // abbattimento F12, service and rental costs, and the Art93 esistenze minus rimanenze;
            // for example, 200000 / 80000 = 2.5.
            this.valoreCalcolato = (
            CalcoliUtili.getRicavi(calcolo.getPosizione(),calcolo.tipoReddito))/ 
            
                ((CalcoliUtili.getCvProd(calcolo.getPosizione())
                + CalcoliUtili.calcolaAbbattimentoF12(calcolo.getPosizione()) + CalcoliUtili.getSpeseAcquistiServizi(calcolo.getPosizione())
                + CalcoliUtili.getAltriCostiServizi(calcolo.getPosizione()) + CalcoliUtili.getCostoGodBeniTerLocazione(calcolo.getPosizione())
                - getDoubleValue("D05501") - getDoubleValue("D03001") + getDoubleValue("D05601")
                + getDoubleValue("D03101") + (getDoubleValue("D05501") - getDoubleValue("D05601") + getDoubleValue("D03001")
                - getDoubleValue("D03101") + CalcoliUtili.getEsistenzeUltraArt93(calcolo.getPosizione())
                - CalcoliUtili.getRimanenzeUltraArt93(calcolo.getPosizione()))));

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
        return "Redditivita'";
    }   

}
