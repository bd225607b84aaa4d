/*
 * Builds label and value rows that describe the marginality outcome held in a Calcolo, for
 * display. getRicavi reports the declared revenue or fees, and when that amount is admissible it
 * adds the minimum admissible and the reduced minimum. getSconti reports the reduction
 * percentages, with a row set that depends on the total reduction. Both methods ask the Calcolo
 * whether the declared revenue is admissible to pick their case. Each call replaces the matching
 * public array field and returns it.
 */
package modelSession;

import zaldaNo.ValutaNumericModel;

import calcolo.Calcolo;

import java.util.Hashtable;

public class EsitoMarginali
{
    /**
     * Source of every figure shown; set once by the constructor and read through
     * getIstanzaCalcolo.
     */
    private Calcolo istanzaCalcolo = null;
    /**
     * Field models keyed by name. Only the entry "RicavoMinimo" is read: it must be a
     * ValutaNumericModel whose value parses as a double, or getRicavi fails in the admissible
     * case.
     */
    private Hashtable hashcampi;
//costruttore
public EsitoMarginali(Calcolo istanzaCalcolo, Hashtable hashcampi)
        {
            this.istanzaCalcolo = istanzaCalcolo;
            this.hashcampi = hashcampi;
        }
//restituisce istanza calcolo
public Calcolo getIstanzaCalcolo()
        {
            return istanzaCalcolo;
        }
//restituisce esito marginali ricavi
/*------------------------------------------------------------------------------------
---descrizione:
---restituisce un array (myRicaviS) con esito marginali sui ricavi
------------------------------------------------------------------------------------*/
    public myDescrizioniValore myRicaviS [] = null;
    /**
     * Builds a new array on each call and stores it in myRicaviS, so the returned array and the
     * public field are the same object until the next call.
     */
    public myDescrizioniValore[] getRicavi()
        {
            double minimoAmmissibile;
            double minimoRidotto;
            Calcolo istanzaCalcolo = getIstanzaCalcolo();
            //caso ricavo dichiarato entro limiti ammissibilita'
            if (getIstanzaCalcolo().isRicDichAmmesso())
            {
                myRicaviS  = new myDescrizioniValore[3];
                //calcola limiti ammissibilita' ricavi
                minimoAmmissibile = istanzaCalcolo.getRicavoMinimo()+ istanzaCalcolo.getMaggiorRicavoTotale();
                // The reduced minimum is not computed here; it is parsed from the text of the
                // "RicavoMinimo" field model, so a non-numeric value throws NumberFormatException.
                minimoRidotto = Double.parseDouble(((ValutaNumericModel) hashcampi.get("RicavoMinimo")).getValue());
                //caso compensi
                if (getIstanzaCalcolo().quadroG)
                {
                        // The Compensi and Ricavi branches differ only in their labels; both put
                        // the declared amount, the admissible minimum and the reduced minimum in
                        // rows 0, 1 and 2.
                        myRicaviS[0] = new myDescrizioniValore("Compensi",
                                       getIstanzaCalcolo().getRicavoDichiarato());
                        myRicaviS[1] = new myDescrizioniValore("Compenso minimo ammissibile",minimoAmmissibile);
                       myRicaviS[2] = new myDescrizioniValore("Compenso minimo ridotto",minimoRidotto);
                }
                //caso ricavi
                else
                {
                       myRicaviS[0] = new myDescrizioniValore("Ricavi",
                               getIstanzaCalcolo().getRicavoDichiarato());
                       myRicaviS[1] = new myDescrizioniValore("Ricavo minimo ammissibile",minimoAmmissibile);
                       myRicaviS[2] = new myDescrizioniValore("Ricavo minimo ridotto",minimoRidotto);
                }
            }
            //caso ricavo dichiarato fuori limiti ammissibilita'
            else
            {
               // Outside the limits only the declared amount is shown, without the two minimums
               // and without reading hashcampi.
               myRicaviS  = new myDescrizioniValore[1];
               //caso compensi
               if (getIstanzaCalcolo().quadroG)
               {
                   myRicaviS[0] = new myDescrizioniValore("Compensi",
                                  getIstanzaCalcolo().getRicavoDichiarato());
               }
               //caso ricavi
               else
               {
                      myRicaviS[0] = new myDescrizioniValore("Ricavi",
                              getIstanzaCalcolo().getRicavoDichiarato());
               }
            }
            return myRicaviS;
        }
/*------------------------------------------------------------------------------------
---descrizione:
---restituisce un array (mySCONT) con esito marginali sugli sconti
------------------------------------------------------------------------------------*/
        public myDescrizioniValore2 mySCONT [] = null;
        /**
         * The number of rows depends on the total reduction: 4 rows when it equals exactly 15, 2
         * when it equals 6, 3 for any other value, and a single total row when the declared
         * revenue is not admissible. mySCONT is replaced on each call.
         */
        public myDescrizioniValore2[] getSconti()
        {
               //caso ricavo dichiarato entro limiti ammissibilita'
               if (getIstanzaCalcolo().isRicDichAmmesso())
               {
                   //caso riduzioni totali (stud,terr,soggett)
                   if (getIstanzaCalcolo().getRiduzTotale()==15)
                   {
                        mySCONT = new myDescrizioniValore2[4];
                        // The generic and total reductions are cast to int before they are stored,
                        // so a fractional value such as 7.5 is shown as 7.
                        mySCONT[0] = new myDescrizioniValore2
                                ("Percentuale riduzione relativa a condizioni oggettive",
                                 (int) getIstanzaCalcolo().getRiduzGenerica());
                        // The territorial and subjective reductions reach the int parameter
                        // without a cast, so their getters already yield whole values.
                        mySCONT[1] = new myDescrizioniValore2
                                ("Percentuale riduzione relativa al contesto socio - economico",
                                 getIstanzaCalcolo().getRiduzTerr());
                        mySCONT[2] = new myDescrizioniValore2
                                ("Percentuale riduzione relativa a condizioni soggettive",
                                 getIstanzaCalcolo().getRiduzEta());
                        mySCONT[3] = new myDescrizioniValore2
                                ("Totale percentuale riduzioni applicate",
                                 (int) getIstanzaCalcolo().getRiduzTotale());
                   }
                   //caso riduzione totale pari a 6
                   else if (getIstanzaCalcolo().getRiduzTotale()==6)
                   {
                        mySCONT = new myDescrizioniValore2[2];
                        mySCONT[0] = new myDescrizioniValore2
                                ("Percentuale riduzione relativa a condizioni oggettive",
                                 (int) getIstanzaCalcolo().getRiduzGenerica());
                        mySCONT[1] = new myDescrizioniValore2
                                ("Totale percentuale riduzioni applicate",
                                 (int) getIstanzaCalcolo().getRiduzTotale());
                   }
                   //riduzioni stud + terr oppure stud + soggett
                   else
                   {
                        mySCONT = new myDescrizioniValore2[3];
                        mySCONT[0] = new myDescrizioniValore2
                                ("Percentuale riduzione relativa a condizioni oggettive",
                                 (int) getIstanzaCalcolo().getRiduzGenerica());

                        //caso riduzione terr
                        if (getIstanzaCalcolo().getRiduzTerr()>0
                            && getIstanzaCalcolo().getRiduzEta()==0)
                        {
                               mySCONT[1] = new myDescrizioniValore2
                                       ("Percentuale riduzione relativa al contesto socio - economico",
                                        getIstanzaCalcolo().getRiduzTerr());
                        }
                        //caso riduzione soggett
                        else if (getIstanzaCalcolo().getRiduzTerr() == 0 &&
                                 getIstanzaCalcolo().getRiduzEta()>0)
                        {
                               mySCONT[1] = new myDescrizioniValore2
                                ("Percentuale riduzione relativa a condizioni soggettive",
                                getIstanzaCalcolo().getRiduzEta());
                        }
                        mySCONT[2] = new myDescrizioniValore2
                                ("Totale percentuale riduzioni applicate",
                                 (int) getIstanzaCalcolo().getRiduzTotale());
                   }
           }
           //caso ricavo dichiarato fuori limiti ammissibilita'
           else
           {
                   // Outside the limits only the total is reported, whatever its value.
                   mySCONT = new myDescrizioniValore2[1];
                   mySCONT[0] = new myDescrizioniValore2
                                ("Totale percentuale riduzioni applicate",
                                 (int) getIstanzaCalcolo().getRiduzTotale());
           }
           return mySCONT;
    }
 /*------------------------------------------------------------------------------------
---descrizioni:
---sono delle sottoclassi che caratterizzano l'esito
dei marginali (descrizione + valore)
------------------------------------------------------------------------------------*/
    public class myDescrizioniValore
    {
        /**
         * Rows are instances of this non-static inner class, so they can only be created through
         * an enclosing EsitoMarginali, as getRicavi does; the label is one of the fixed texts
         * above.
         */
        public String miaDescrizione;
        public double mioValore;
        public myDescrizioniValore(String miaDescrizione,double mioValore)
        {
            this.miaDescrizione = miaDescrizione;
            this.mioValore = mioValore;
        }
    }
    public class myDescrizioniValore2
    {
        public String miaDescrizione;
        public double mioValore;
        /**
         * Takes the percentage as an int but stores it in a double field, so both row types expose
         * mioValore with the same type.
         */
        public myDescrizioniValore2(String miaDescrizione,int valore)
        {
            this.miaDescrizione = miaDescrizione;
               this.mioValore = valore;
        }
    }
}
