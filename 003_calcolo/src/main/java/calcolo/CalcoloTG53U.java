/*
 * Extends Calcolo with two ordered number lists whose contents depend on getTipoReddito and
 * isCodFisc. getAD always produces 13 values: a staff count from NumeroAddetti, field sums (some
 * evaluated as expression strings by GestisciFormule), a percentage split of one total, and
 * paired-field sums. getRegressione produces 10 values for income type 1 and 12 for type 2 from
 * CalcoliUtili aggregates, and writes selected aggregates into the Alvirex model; any other type
 * returns an empty Vector. Exceptions are logged through MetodiUtili and the partial Vector is
 * returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Calcolo TG53U
 */

public class CalcoloTG53U extends Calcolo{
  public CalcoloTG53U(Hashtable posizione_) {
    super(posizione_);
  }


  /**
   * Returns 13 Doubles. Only the first element, the staff count, depends on income type and
   * isCodFisc.
   */
  public Vector getAD() throws Exception {
    Vector vett=new Vector();
    try {
      double valore=0;
      // The staff count uses a distinct NumeroAddetti formula for each combination of income type
      // 1 or 2 with isCodFisc. The two type-2 calls differ only in the boolean and in passing
      // "A00901" instead of "" when isCodFisc is false. For any other income type the count stays
      // 0.
      NumeroAddetti numero=NumeroAddetti.getInstance(1.0);
      if(getTipoReddito()==1 && this.isCodFisc())
         valore=numero.calcola(numero.FORMULA_65, this.getPosizione(), 1.0);
      else if(getTipoReddito()==1 && !this.isCodFisc())
         valore=numero.calcola(numero.FORMULA_66, this.getPosizione(), 1.0);
      else if(getTipoReddito()==2 && this.isCodFisc())
         valore=numero.calcolaProfessionisti(numero.FORMULA_67, true, 40.0, 45.0, "D09501", "D09601", "", getPosizione(), false);
      else if(getTipoReddito()==2 && !this.isCodFisc())
         valore=numero.calcolaProfessionisti(numero.FORMULA_67, false, 40.0, 45.0, "D09501", "D09601", "A00901", getPosizione(), false);


      // Type 2 forces a zero count up to 1; type 1 keeps a zero count.
      if(getTipoReddito()==2 && valore==0) valore=1;
      vett.addElement(new Double(valore));

      // Elements 1 and 2 are field sums evaluated from expression strings by GestisciFormule, with
      // the field codes written inside the strings.
      valore=GestisciFormule.calcolaEspressione("D00101+D00201", getPosizione());
      vett.addElement(new Double(valore));


      valore=GestisciFormule.calcolaEspressione("D00301+D00401+D00501+D00601+D00701", getPosizione());
      vett.addElement(new Double(valore));

      vett.addElement(new Double(this.getDoubleValue("D00801")));

      // Sum of the seven _NEW fields D00901_NEW to D01501_NEW.
      valore=getDoubleValue("D00901_NEW")+
             getDoubleValue("D01001_NEW")+
             getDoubleValue("D01101_NEW")+
             getDoubleValue("D01201_NEW")+
             getDoubleValue("D01301_NEW")+
             getDoubleValue("D01401_NEW")+
             getDoubleValue("D01501_NEW");

      vett.addElement(new Double(valore));


      // The total of D01601 to D02201 is split three ways. This element and the next take the
      // D05201 and D05401 percentages of it. The third part takes the remaining percentage,
      // floored at 0. Example: a total of 1000 with 30 and 50 gives 300, 500 and 200; if the two
      // percentages add up to 120, the third part is 0.
      valore=GestisciFormule.calcolaEspressione("(D01601+D01701+D01801+D01901+D02001+D02101+D02201)*D05201/100", getPosizione());

      vett.addElement(new Double(valore));

      valore=GestisciFormule.calcolaEspressione("(D01601+D01701+D01801+D01901+D02001+D02101+D02201)*D05401/100", getPosizione());

      vett.addElement(new Double(valore));

      valore=GestisciFormule.calcolaEspressione("(D01601+D01701+D01801+D01901+D02001+D02101+D02201)", getPosizione())*Math.max(GestisciFormule.calcolaEspressione("100-D05201-D05401", getPosizione()),0.0)/100;

      vett.addElement(new Double(valore));


      // D02601 is copied, followed by four sums, each pairing a ..01 field with its ..03
      // counterpart, from D083 to D086.
      vett.addElement(new Double(this.getDoubleValue("D02601")));

      valore=getDoubleValue("D08301") + getDoubleValue("D08303");
      vett.addElement(new Double(valore));

      valore=getDoubleValue("D08401") + getDoubleValue("D08403");
      vett.addElement(new Double(valore));

      valore=getDoubleValue("D08501") + getDoubleValue("D08503");
      vett.addElement(new Double(valore));

      valore=getDoubleValue("D08601") + getDoubleValue("D08603");
      vett.addElement(new Double(valore));




    }
    catch (Exception e){MetodiUtili.logEccezioni(e);}
    return vett;
  }





  /**
   * Returns a new array of twelve fixed descriptions on each call. The order of the descriptions
   * is fixed.
   */
  public String[] getDescrizioniGruppiOmogenei() {
  return new String[] {"Interpreti",
                       "Centri di traduzione e interpretariato",
                       "Organizzatori di convegni e/o congressi",
                       "Organizzatori di fiere e/o mostre",
                       "Traduttori",
                       "Traduttori/interpreti",
                       "Centri di traduzione di piccole dimensioni",
                       "Traduttori per centri di traduzione e interpretariato",
                       "Piccoli organizzatori di convegni e/o congressi",
                       "Uffici residence",
                       "Traduttori per case editrici/cinematografiche",
                       "Corsi di lingue"};

}

  /**
   * Type 1 yields 10 elements and type 2 yields 12. Any other income type returns an empty Vector.
   */
  public Vector getRegressione() throws Exception {
  Vector vett=new Vector();
  try {
    int tipoReddito = this.getTipoReddito();
    double valore=0;

    if(tipoReddito == 1){
      double speseLavDip_=0;
      double altrispeseLavDip_=0;
      double speseLavDipEffettivoStipendio = 0;
      double valBeniStrumMob = CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
      // getCvProd drives both the first element and the two fallbacks below. The element is
      // floored at 0, while the CvProd stored in the model keeps the raw, possibly negative,
      // value.
      double spesePerLavoroDipendenza = CalcoliUtili.getCvProd(getPosizione());
      valore = spesePerLavoroDipendenza;

      // After this element, five aggregates are written to the model under CvProd, CostoProdSer,
      // SpeseAcqSer, SpeseLavDip and Beni. Only the purchase-of-services expense among them is
      // then added as the next element.
      vett.addElement(new Double( Math.max(spesePerLavoroDipendenza,0.0)));
      this.setValueInAlvirexModel("CvProd", valore);
      this.setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
      this.setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
      this.setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(getPosizione()));
      this.setValueInAlvirexModel("Beni", CalcoliUtili.getStock(getPosizione()));
      vett.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));

      // When getCvProd is negative, getCvProse is replaced by the purchase-of-services expense,
      // both here and in the sum with calcolaAbbattimentoF12 below.
      double consPubbliciEAltricosti = CalcoliUtili.getCvProse(getPosizione());
      if (spesePerLavoroDipendenza < 0) {
        consPubbliciEAltricosti = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
      }
      vett.addElement( new Double( consPubbliciEAltricosti  ));

      vett.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(getPosizione())));

      double altreSpeseDetraibili = CalcoliUtili.getCvProse(getPosizione())+
              CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
      if (spesePerLavoroDipendenza < 0) {
        altreSpeseDetraibili = CalcoliUtili.getSpeseAcquistiServizi(getPosizione()) +
                               CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
      }
      vett.addElement(new Double(altreSpeseDetraibili));

      // Powers 0.4, 0.5 and 0.6 of the movable capital goods value, each 0 when the value is not
      // positive.
      valore=0;
      if(valBeniStrumMob>0) valore=Math.pow(valBeniStrumMob,0.4);
      vett.addElement(new Double(valore));

      valore=0;
      if(valBeniStrumMob>0) valore=Math.pow(valBeniStrumMob,0.5);
      vett.addElement(new Double(valore));

      valore=0;
      if(valBeniStrumMob>0) valore=Math.pow(valBeniStrumMob,0.6);
      vett.addElement(new Double(valore));



      // The A014/A015 pair's excess over 100 percent is floored at 0, and the A012/A013 and
      // A010/A011 pairs are added as fractions of 100.
      valore = Math.max(GestisciFormule.calcolaEspressione("(A01402+A01502)/100-1", getPosizione()),0.0)+
              GestisciFormule.calcolaEspressione("(A01202+A01302)/100+(A01002 + A01102)/100", getPosizione());

      vett.addElement(new Double(valore));


      // Math.round rounds each quotient to the nearest whole number before it is added. Example:
      // D07701=2, D07801=60 and D07901=400 give 2+2+2=6.
      valore=getDoubleValue("D07701") +
             Math.round(getDoubleValue("D07801")/25.0)+
             Math.round(getDoubleValue("D07901")/250.0);


      vett.addElement(new Double(valore));
    }

   if(tipoReddito == 2){
   // This branch reads the inherited posizione field directly instead of calling getPosizione.
   double valBeniStrumMobG = CalcoliUtili.getValBeniStrumMobG(posizione);
   double speseLavDipG=0, speseLavDipProfG=0;
   double speseLavDipEffettivoStipendio=0;

   speseLavDipG=CalcoliUtili.getSpeseLavDipG(posizione);

   speseLavDipProfG = speseLavDipG;

  // Adds X00201 and subtracts X00101 from the dependent-labour expense. The result is stored in
  // the model as SpeseLavDipProf.
  speseLavDipProfG = speseLavDipProfG + getDoubleValue("X00201") - getDoubleValue("X00101");

  double costiLavorazione=0;

  // The labour element adds the co.co.co. expense and third-party fees to the adjusted figure.
  double speseLavoro = speseLavDipProfG
           +CalcoliUtili.getSpeseCoCoCoG(posizione)
           +CalcoliUtili.getCompensiTerziG(posizione);
  vett.addElement(new Double(speseLavoro));
  this.setValueInAlvirexModel("SpeseLavDipProf", speseLavDipProfG);

  valore=CalcoliUtili.getConsumiG(posizione);
  vett.addElement(new Double(valore));

  double valore2=CalcoliUtili.getAltreSpeseG(posizione);
  vett.addElement(new Double(valore2));


  // The += mutates valore, so the next element builds on this one. Example: consumption 100, other
  // expenses 50 and labour 200 give 150 here and 350 next.
  vett.addElement(new Double(valore+=valore2));

  vett.addElement(new Double(valore += speseLavoro));



  // Powers 0.4, 0.5 and 0.6 of the professional capital goods value, each 0 when it is not
  // positive. Between the first two, that value is also stored as BeniProf.
  valore=0;
  if(valBeniStrumMobG>0) valore=Math.pow(valBeniStrumMobG,0.4);
  vett.addElement(new Double(valore));

  this.setValueInAlvirexModel("BeniProf", CalcoliUtili.getValBeniStrumMobG(posizione));

  valore=0;
  if(valBeniStrumMobG>0) valore=Math.pow(valBeniStrumMobG,0.5);
  vett.addElement(new Double(valore));

  valore=0;
  if(valBeniStrumMobG>0) valore=Math.pow(valBeniStrumMobG,0.6);
  vett.addElement(new Double(valore));


  // Same rounded D077 to D079 count as in the type 1 branch, followed by D08001 copied unchanged.
  valore=getDoubleValue("D07701") +
             Math.round(getDoubleValue("D07801")/25.0)+
             Math.round(getDoubleValue("D07901")/250.0);


  vett.addElement(new Double(valore));

  vett.addElement(new Double(getDoubleValue("D08001")));


  // D01201_NEW's share of the seven _NEW fields, scaled by D08001, or 0 when D01201_NEW is not
  // positive. Example: 20 out of 100 with D08001=5 gives 1.0.
  valore=getDoubleValue("D01201_NEW");
  if(valore>0) valore=getDoubleValue("D01201_NEW")/
           (getDoubleValue("D00901_NEW")+
            getDoubleValue("D01001_NEW")+
            getDoubleValue("D01101_NEW")+
            getDoubleValue("D01201_NEW")+
            getDoubleValue("D01301_NEW")+
            getDoubleValue("D01401_NEW")+
            getDoubleValue("D01501_NEW"))*getDoubleValue("D08001");
  else valore=0;



  vett.addElement(new Double(valore));


   }

   }
   catch (Exception e){MetodiUtili.logEccezioni(e);}
   return vett;
  }

}
