/*
 * Builds the model inputs for one sector from the model table given to the superclass. It supplies
 * a fixed list of group descriptions, a forty-six-element vector for discriminant analysis and a
 * seventeen-element vector for regression. The discriminant vector first derives a worker count
 * from NumeroAddetti and then reads mostly raw D and E fields. The regression vector first
 * computes a scaling factor x1 from the net change in stock measured against a reference amount.
 * It multiplies every element except the sixth by x1, and it writes several amounts back into the
 * model table as it goes. Both builders catch and log any exception and return the elements added
 * before it.
 */
package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG69U extends Calcolo {
   /**
     * Crea un Calcolo.
     */
    public CalcoloTG69U(Hashtable alvirexModel) {
        // Passes the model table up to Calcolo; this class keeps no state of its own.
        super(alvirexModel);
    }
/**
 * Variabili per l'analisi discriminante.
 * @return java.util.Vector
 */
public java.util.Vector getAD() throws Exception {

    // Elements are read by position, so element n-1 is P.n. From P.3 on, each is a raw field
    // except P.8, P.9 and P.36 to P.46. Each of these scales one field by a percentage, as field *
    // other / 100.
    Vector ad = new Vector();

    try {
      double nVal1 = 0.0;
      double nVal2 = 0.0;

      //// PRIMO ELEMENTO addetti calcolati
      NumeroAddetti na = NumeroAddetti.getInstance(1.0);
      double nAddCal;
      
      if (this.isCodFisc()) {
         // The formula used to count workers depends on isCodFisc: FORMULA_1 with a codice
         // fiscale, FORMULA_6 without.
         nAddCal = na.calcola(na.FORMULA_1,getPosizione());
      } else {
         nAddCal = na.calcola(na.FORMULA_6,getPosizione());
      }

      // Raising the count to at least 1 makes the branch below choose between exactly 1 and more
      // than 1. Example: a count of 0.4 becomes 1, so P.2 = D03201/100 and D03201 = 80 gives 0.8;
      // a count of 2.5 gives P.2 = 0.
      nAddCal = Math.max(nAddCal, 1.0);
      ad.addElement ( new Double(nAddCal) ); /*** P.1 ***/

      ///// SECONDO ELEMENTO D032/100 se un solo addetto, altrimenti 0
      if (nAddCal == 1)
        nVal1 = this.getDoubleValue("D03201")/100;
      else if (nAddCal > 1)
        nVal1 = 0.0;
      
      // nVal1 is reused below as a sum of percentages, so P.2 must be added before it is
      // overwritten.
      ad.addElement ( new Double(nVal1) ); /*** P.2 ***/

      ///// TERZO ELEMENTO B001
      ad.addElement ( new Double(this.getDoubleValue("B00101")) ); /*** P.3 ***/

      ///// QUARTO ELEMENTO B003
      ad.addElement ( new Double(this.getDoubleValue("B00301")) ); /*** P.4 ***/

      ///// QUINTO ELEMENTO D004
      ad.addElement ( new Double(this.getDoubleValue("D00401")) ); /*** P.5 ***/

      ///// SESTO ELEMENTO D007
      ad.addElement ( new Double(this.getDoubleValue("D00701")) ); /*** P.6 ***/

      ///// SETTIMO ELEMENTO D008
      ad.addElement ( new Double(this.getDoubleValue("D00801")) ); /*** P.7 ***/
      
      ///// OTTAVO ELEMENTO  D009 * (100-D039)/100 
      ad.addElement ( new Double(this.getDoubleValue("D00901") * (100-this.getDoubleValue("D03901")) / 100) ); /*** P.8 ***/
                                                                        
      ///// NONO ELEMENTO D010 *(100-(D038+D040+D041+D042))/100
      nVal1 = this.getDoubleValue("D03801") + this.getDoubleValue("D04001") + 
              this.getDoubleValue("D04101") + this.getDoubleValue("D04201");

      // P.9 keeps the share of D010 not covered by the four percentages D038, D040, D041 and D042.
      // Example: D010 = 1000 with the percentages summing to 30 gives 700. P.8 works the same way
      // for D009 with D039 alone.
      ad.addElement ( new Double(this.getDoubleValue("D01001") * (100-nVal1) / 100) ); /*** P.9 ***/

      ///// DECIMO ELEMENTO D011
      ad.addElement ( new Double(this.getDoubleValue("D01101")) ); /*** P.10 ***/

      ///// UNDICESIMO ELEMENTO D012
      ad.addElement ( new Double(this.getDoubleValue("D01201")) ); /*** P.11 ***/

      ///// DODICESIMO ELEMENTO D013
      ad.addElement ( new Double(this.getDoubleValue("D01301")) ); /*** P.12 ***/

      ///// TREDICESIMO ELEMENTO D021
      ad.addElement ( new Double(this.getDoubleValue("D02101")) ); /*** P.13 ***/

      ///// QUATTORDICESIMO ELEMENTO D022
      ad.addElement ( new Double(this.getDoubleValue("D02201")) ); /*** P.14 ***/

      ///// QUINDICESIMO ELEMENTO D032
      ad.addElement ( new Double(this.getDoubleValue("D03201")) ); /*** P.15 ***/
      
      ///// SEDICESIMO ELEMENTO D035
      ad.addElement ( new Double(this.getDoubleValue("D03501")) ); /*** P.16 ***/
      
      ///// DICIASSETTESIMO ELEMENTO D036
      ad.addElement ( new Double(this.getDoubleValue("D03601")) ); /*** P.17 ***/
      
      ///// DICIOTTESIMO ELEMENTO D038
      ad.addElement ( new Double(this.getDoubleValue("D03801")) ); /*** P.18 ***/
      
      ///// DICIANNOVESIMO ELEMENTO D039
      ad.addElement ( new Double(this.getDoubleValue("D03901")) ); /*** P.19 ***/
      
      ///// VENTESIMO ELEMENTO D040
      ad.addElement ( new Double(this.getDoubleValue("D04001")) ); /*** P.20 ***/
      
      ///// VENTUNESIMO ELEMENTO D041
      ad.addElement ( new Double(this.getDoubleValue("D04101")) ); /*** P.21 ***/
      
      ///// VENTIDUESIMO ELEMENTO D042
      ad.addElement ( new Double(this.getDoubleValue("D04201")) ); /*** P.22 ***/
     
      ///// VENTITREESIMO ELEMENTO D043
      ad.addElement ( new Double(this.getDoubleValue("D04301")) ); /*** P.23 ***/
       
      ///// VENTIQUATTRESIMO ELEMENTO D044
      ad.addElement ( new Double(this.getDoubleValue("D04401")) ); /*** P.24 ***/
      
      ///// VENTICINQUESIMO ELEMENTO D045
      ad.addElement ( new Double(this.getDoubleValue("D04501")) ); /*** P.25 ***/
      
      ///// VENTISEIESIMO ELEMENTO D046
      ad.addElement ( new Double(this.getDoubleValue("D04601")) ); /*** P.26 ***/
      
      ///// VENTISETTESIMO ELEMENTO D047
      ad.addElement ( new Double(this.getDoubleValue("D04701")) ); /*** P.27 ***/
      
      ///// VENTOTTESIMO ELEMENTO D048
      ad.addElement ( new Double(this.getDoubleValue("D04801")) ); /*** P.28 ***/
      
      ///// VENTINOVESIMO ELEMENTO D049
      ad.addElement ( new Double(this.getDoubleValue("D04901")) ); /*** P.29 ***/
      
      ///// TRENTESIMO ELEMENTO D050
      ad.addElement ( new Double(this.getDoubleValue("D05001")) ); /*** P.30 ***/
      
      ///// TRENTUNESIMO ELEMENTO D051
      ad.addElement ( new Double(this.getDoubleValue("D05101")) ); /*** P.31 ***/
      
      ///// TRENTADUESIMO ELEMENTO D053
      ad.addElement ( new Double(this.getDoubleValue("D05301")) ); /*** P.32 ***/
      
      ///// TRENTATREESIMO ELEMENTO E001
      ad.addElement ( new Double(this.getDoubleValue("E00101")) ); /*** P.33 ***/
      
      ///// TRENTAQUATTRESIMO ELEMENTO E002
      ad.addElement ( new Double(this.getDoubleValue("E00201")) ); /*** P.34 ***/
      
      ///// TRENTACINQUESIMO ELEMENTO E003
      ad.addElement ( new Double(this.getDoubleValue("E00301")) ); /*** P.35 ***/
      
      ///// TRENTASEIESIMO ELEMENTO D036 * E004/100
      ad.addElement ( new Double(this.getDoubleValue("E00401") * this.getDoubleValue("D03601")  / 100) ); /*** P.36 ***/
      
      ///// TRENTASETTESIMO ELEMENTO D051 * E011/100
      ad.addElement ( new Double(this.getDoubleValue("E01101") * this.getDoubleValue("D05101")  / 100) ); /*** P.37 ***/
      
      ///// TRENTOTTESIMO ELEMENTO E013
      ad.addElement ( new Double(this.getDoubleValue("E01301")) ); /*** P.38 ***/
      
      ///// TRENTANOVESIMO ELEMENTO E015
      ad.addElement ( new Double(this.getDoubleValue("E01501")) ); /*** P.39 ***/
      
      ///// QUARANTESIMO ELEMENTO D048 * E018/100
      ad.addElement ( new Double(this.getDoubleValue("E01801") * this.getDoubleValue("D04801")  / 100) ); /*** P.40 ***/
         
      ///// QUARANTUNESIMO ELEMENTO D048 * E020/100
      ad.addElement ( new Double(this.getDoubleValue("E02001") * this.getDoubleValue("D04801")  / 100) ); /*** P.41 ***/
      
      ///// QUARANTADUESIMO ELEMENTO D041 * E024/100
      ad.addElement ( new Double(this.getDoubleValue("E02401") * this.getDoubleValue("D04101")  / 100) ); /*** P.42 ***/
      
      ///// QUARANTATREESIMO ELEMENTO D041 * E025/100
      ad.addElement ( new Double(this.getDoubleValue("E02501") * this.getDoubleValue("D04101")  / 100) ); /*** P.43 ***/
      
      ///// QUARANTAQUATTRESIMO ELEMENTO D013 * E029/100
      ad.addElement ( new Double(this.getDoubleValue("E02901") * this.getDoubleValue("D01301")  / 100) ); /*** P.44 ***/
      
      ///// QUARANTACINQUESIMO ELEMENTO D013 * E031/100
      ad.addElement ( new Double(this.getDoubleValue("E03101") * this.getDoubleValue("D01301")  / 100) ); /*** P.45 ***/
      
      ///// QUARANTASEIESIMO ELEMENTO D036 * E032/100
      ad.addElement ( new Double(this.getDoubleValue("E03201") * this.getDoubleValue("D03601")  / 100) ); /*** P.46 ***/

    } catch (Exception e) {
      // The method declares throws Exception, but exceptions from the body are logged here, so
      // callers can get a short vector instead of an exception.
      MetodiUtili.logEccezioni(e);
    }

    // A full run holds P.1 to P.46 in order.
    return ad; 
}
  /**
   * Descrizioni dei gruppi omogenei.
   *
   * @return String[]
   */
  public String[] getDescrizioniGruppiOmogenei() {

    String descrizioniGruppiOmogenei[] = {
      "Imprese di piccole dimensioni che operano nell'edilizia abitativa privata acquisendo e realizzando i lavori in proprio",
      "Imprese di medie dimensioni che operano nell'edilizia abitativa privata acquisendo e realizzando i lavori in proprio",
      "Imprese di piccole dimensioni che operano nell'edilizia abitativa privata affidando a terzi i lavori",
      "Imprese di piccole dimensioni che operano in appalto nell'edilizia abitativa privata",
      "Imprese di medie dimensioni che operano in appalto nell'edilizia abitativa privata",
      "Imprese di piccole dimensioni che operano in appalto nell'edilizia abitativa privata affidando a terzi i lavori",
      "Imprese di piccole dimensioni che operano in subappalto nell'edilizia abitativa privata",
      "Imprese di piccole dimensioni che operano nell'edilizia non abitativa privata realizzando i lavori in proprio",
      "Imprese di piccole dimensioni che operano nell'edilizia non abitativa privata affidando a terzi la realizzazione dei lavori",
      "Imprese di piccole dimensioni che acquisiscono e realizzano in proprio interventi di riqualificazione e recupero",
      "Imprese di piccole dimensioni che operano in appalto nella riqualificazione e recupero",
      "Imprese di piccole dimensioni che operano nell'edilizia abitativa pubblica",
      "Imprese di medie dimensioni che operano in prevalenza nell'edilizia abitativa pubblica",
      "Imprese di piccole dimensioni che operano nei lavori pubblici",
      "Imprese di medie dimensioni che operano nei lavori pubblici",
      "Imprese di piccole dimensioni specializzate nella costruzione di strade",
      "Imprese di medie dimensioni specializzate nella costruzione di strade",
      "Imprese di grandi dimensioni specializzate nella costruzione di strade",
      "Imprese di piccole dimensioni specializzate nella costruzione di opere di ingegneria civile",
      "Imprese di grandi dimensioni specializzate nella costruzione di opere di ingegneria civile",
      "Imprese di piccolo-medie dimensioni specializzate nella costruzione di opere idrauliche",
      "Imprese di piccole dimensioni specializzate nei lavori di trivellazione e perforazione",
      "Imprese di piccole dimensioni che operano nelle attivita' ausiliari e preliminari",
      "Imprese di piccole dimensioni specializzate nel movimento terra",
      "Imprese di medie dimensioni specializzate nel movimento terra",
      "Imprese di piccole dimensioni specializzate in lavori di fondazione e palificazione",
      "Imprese di medie dimensioni specializzate in lavori di fondazione e palificazione",
      "Imprese di piccole dimensioni specializzate nel montaggio di ponteggi",
      "Imprese di piccole dimensioni specializzate nella costruzione ed impermeabilizzazione di tetti",
      "Imprese di medie dimensioni specializzate nella costruzione ed impermeabilizzazione di tetti",
      "Imprese di piccole dimensioni specializzate nell'impermeabilizzazione di tetti e di terrazze",
      "Imprese di piccole dimensioni che operano in proprio nei lavori complementari",
      "Imprese di piccole dimensioni che operano prevalentemente nei lavori complementari affidandone a terzi la realizzazione",
      "Imprese di piccole dimensioni che operano in appalto nei lavori complementari",
      "Imprese di piccole dimensioni specializzate nello scavo di pozzi d'acqua",
      "Imprese di piccole dimensioni specializzate nell'installazione di opere prefabbricate",
      "Imprese di piccole dimensioni specializzate nella costruzione di impianti sportivi",
      "Imprese di piccolo-medie dimensioni specializzate nella produzione e distribuzione di calcestruzzo",
      "Imprese con struttura di dimensioni molto grandi"
    };

    return descrizioniGruppiOmogenei;
    
}
/**
 * Variabili per la regressione.
 * @return java.util.Vector
 */
public java.util.Vector getRegressione() throws Exception {

    Vector reg = new Vector();
    
    try {

      // variabili per memorizzare le componenti per indipendente.rif_det
      double x1 = 0.0;
      double x2 = 0.0;
      double x3 = 0.0;
      double x4 = 0.0;
      double x5 = 0.0;
      double x6 = 0.0;
      double x7 = 0.0;

      // eta' del contribuente
      int ad = 0;
        
      // abb13 is used three times: in valRiferimento, as element 4 and as the stored SpeseLavDip
      // value.
      double abb13    = CalcoliUtili.calcolaAbbattimentoF12(this.getPosizione());
      double abb5 = CalcoliUtili.getCvProd(this.getPosizione());
        
      // Floored at zero so the square root in element 7 never sees a negative value. The
      // logarithms have their own guard of abb17 >= 1.
      double abb17    = Math.max(CalcoliUtili.getBeniStrumentaliMobili(this.getPosizione()),0);
      // Closing amounts (D056, rimanenze, D031) minus opening amounts (D055, esistenze, D030).
      // This signed difference is used only in computing x1; it is reassigned later with the
      // opposite sign.
      double abb5nuovo  = (this.getDoubleValue("D05601") 
                        + CalcoliUtili.getRimanenzeUltraArt93(this.getPosizione())
                        + this.getDoubleValue("D03101"))
                        - (this.getDoubleValue("D05501") 
                        + CalcoliUtili.getEsistenzeUltraArt93(this.getPosizione())
                        + this.getDoubleValue("D03001"));

      // Starts from the same five terms as baseCalcolo and adds the cost components. It is the
      // denominator used to compute x1.
      double valRiferimento = abb5 -
                              this.getDoubleValue("D05501")  
                            - this.getDoubleValue("D03001")
                            + this.getDoubleValue("D05601")  
                            + this.getDoubleValue("D03101")  
                            + CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione())
                            + CalcoliUtili.getAltriCostiServizi(this.getPosizione())
                            + (CalcoliUtili.getCostoGodBeniTer(this.getPosizione()) - CalcoliUtili.getCostoGodBeniTerCanoni(this.getPosizione()))
                            + abb13
                            + CalcoliUtili.getAmmortamentiMobStrum(this.getPosizione())
                            + CalcoliUtili.getIntOneriFin(this.getPosizione());

   

      // An X99901 value of -1 means x1 is computed; any other value is used as given. When
      // computed: 1 if valRiferimento is 0, 0 if abb5nuovo exceeds valRiferimento, otherwise 1 -
      // max(abb5nuovo, 0) / valRiferimento. Example: abb5nuovo = 200 with valRiferimento = 1000
      // gives 0.8, and abb5nuovo = -50 gives 1.
      if (this.getDoubleValue("X99901") == -1){
        if (valRiferimento==0)
          x1 = 1.0;
        else if (abb5nuovo > valRiferimento)
          x1 = 0.0;
        else
          x1 = 1.0 - Math.max (abb5nuovo,0.0) / valRiferimento;        
      } else
        x1 = this.getDoubleValue("X99901");              
               
      // Without a codice fiscale, ad stays 0. A negative result from calcolaEta is raised to 0.
      if (this.isCodFisc()) 
        ad = Math.max(0,calcolaEta(this.getCodiceFiscale()));      

      // Same five terms as the start of valRiferimento, without the cost components, and floored
      // at zero.
      double baseCalcolo = Math.max(abb5 - this.getDoubleValue("D05501") +
                                    this.getDoubleValue("D05601") - this.getDoubleValue("D03001") +
                                    this.getDoubleValue("D03101"),0.0);

      // 1. indipendente.base_calcolo
      reg.addElement(new Double (baseCalcolo * x1));

      //------------------------------------------------

      this.setValueInAlvirexModel("CvProd",abb5);

      // These write-backs happen only after element 1 is added; an exception earlier in the method
      // leaves them unwritten.
      this.setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(this.getPosizione()));

      this.setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione()));      

      this.setValueInAlvirexModel("SpeseLavDip",abb13);
      
      // The Beni entry is taken from getStock, while the regression elements use abb17.
      this.setValueInAlvirexModel("Beni",CalcoliUtili.getStock(this.getPosizione()));
     
      // The same amount as the SpeseAcqSer entry just stored, this time becoming element 2.
      double abb2 = CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione());
      // 2. indipendente.abb2
      reg.addElement(new Double (abb2 * x1));
        
      double abb3 = CalcoliUtili.getAltriCostiServizi(this.getPosizione());
      // 3. indipendente.abb3
      reg.addElement(new Double (abb3 * x1));
        
      // 4. indipendente.abb13
      reg.addElement(new Double (abb13 * x1));  
        
      // Element 5 uses the locazione variant of the third-party goods cost, unlike the two getters
      // combined in valRiferimento.
      double abb11 = CalcoliUtili.getCostoGodBeniTerLocazione(this.getPosizione());
      // 5. indipendente.abb11
      reg.addElement(new Double (abb11 * x1));
        
      // Opening minus closing amounts, floored at zero. This element is the only one not
      // multiplied by x1. Example: opening 500 and closing 300 give 200; opening 300 and closing
      // 500 give 0.
      abb5nuovo = Math.max(this.getDoubleValue("D05501") + this.getDoubleValue("D03001")
                        + CalcoliUtili.getEsistenzeUltraArt93(this.getPosizione())
                        - this.getDoubleValue("D05601") - this.getDoubleValue("D03101")
                        - CalcoliUtili.getRimanenzeUltraArt93(this.getPosizione()),0);
        
      // 6. indipendente. abb5 (non moltiplicato per x1)
      reg.addElement(new Double (abb5nuovo));
        
      // 7. indipendente. rad.abb17
      reg.addElement(new Double (Math.sqrt(abb17) * x1));
        
      // 8. indipendente. abb17
      reg.addElement(new Double (abb17 * x1));
        
      // 9. indipendente. log10 (abb17)
      double val = 0.0;
      // log10 is taken only when abb17 >= 1, otherwise the value is 0.
      if (abb17 >= 1) val = log10(abb17);
        
      reg.addElement(new Double (val * x1));
        
      // x2 is the excess of (A015 + A016)/100 over 1, floored at zero. Example: A01502 + A01602 =
      // 250 gives 1.5, and 80 gives 0.
      x2  = Math.max((this.getDoubleValue("A01502") + this.getDoubleValue("A01602")) / 100.0 - 1.0,0);
      x3  = (this.getDoubleValue("A01302") + this.getDoubleValue("A01402")) / 100.0;
        
      // 10. indipendente. x2 + x3
      reg.addElement(new Double ((x2 + x3) * x1));

      // Evaluated through GestisciFormule from the expression string, not by direct arithmetic as
      // the neighbouring values are.
      x4  = GestisciFormule.calcolaEspressione("(A01102+A01202)/100",this.getPosizione());
        
      // 11. indipendente. x4
      reg.addElement(new Double (x4 * x1));
        
      // x5 repeats x2's formula, and x6 covers the fields of both x3 and x4. Element 12 therefore
      // combines the inputs of elements 10 and 11.
      x5  = Math.max((this.getDoubleValue("A01502") + this.getDoubleValue("A01602")) / 100.0 - 1.0, 0);
      x6  = (this.getDoubleValue("A01102") + this.getDoubleValue("A01202") 
                       + this.getDoubleValue("A01302") + this.getDoubleValue("A01402")) / 100.0;                                        
 
        
      // 12. indipendente. x5 + x6                 
      reg.addElement(new Double ((x5 + x6) * x1));
        
      // val is recomputed before each of elements 13 to 15 with the same guard, so each element
      // stands on its own value.
      val = 0.0;
      if (abb17 >= 1) val = log10(abb17);

      // 13. indipendente. log10 (abb17) * (D016 + D017 + D018)/100
      reg.addElement(new Double (val * (this.getDoubleValue("D01601") + this.getDoubleValue("D01701") 
                                                    + this.getDoubleValue("D01801")) / 100.0 * x1));
        
      // Elements 14 and 15 split element 13 by D016 and by D017 + D018, so 13 equals 14 + 15 up to
      // floating rounding. Example: val 3, D016 = 40 and D017 + D018 = 20 give 1.2 and 0.6,
      // summing to 1.8.
      val = 0.0;
      if (abb17 >= 1) val = log10(abb17);

      // 14.indipendente.log10(abb17)*D016/100
      reg.addElement(new Double (val * this.getDoubleValue("D01601") / 100.0  * x1));     

      val = 0.0;
      if (abb17 >= 1) val = log10(abb17);

      // 15. indipendente. log10(abb17)*(D017+D018)/100
      reg.addElement(new Double( val * (this.getDoubleValue("D01701") + this.getDoubleValue("D01801")) / 100.0 * x1));        
        
      // Elements 16 and 17 are nonzero only with a codice fiscale and abb17 >= 1, and the age must
      // be over 55 or over 60. Example: age 58 sets only element 16, and age 62 sets both.
      val = 0.0;
      if (this.isCodFisc() && ad > 55 && abb17 >= 1) 
        val = log10(abb17);            

      // 16. indipendente. log10 (abb17) se eta' > 55
      reg.addElement(new Double(val * x1));                         

      val = 0.0;
      if (this.isCodFisc() && ad > 60 && abb17 >= 1) 
        val = log10(abb17);            
      
      // 17. indipendente. log10 (abb17) se eta' > 60
      reg.addElement(new Double(val * x1));                         

    } catch (Exception e) {
      // Exceptions are logged rather than thrown, so a failure returns a short vector and may
      // leave only some model table entries written.
      MetodiUtili.logEccezioni(e);
    }
    
    // A full run holds seventeen elements in the numbered order above.
    return reg;

}
}
