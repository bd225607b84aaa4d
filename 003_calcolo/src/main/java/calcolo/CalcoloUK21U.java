/*
 * Builds the numeric input vectors for the UK21U dental-practice group from the Hashtable of
 * declared values handed to the constructor. getAD uses the count of local units compiled under
 * B00501 to route the same field into different slots for single-unit and multi-unit filers. It
 * also adds staff figures from NumeroAddetti and raw or summed D-section values. getRegressione
 * picks one of two regressor sets on the inherited tipoReddito, scales most terms by the share not
 * covered by D02101, and writes several totals into the model as a side effect. Both methods log
 * any exception and return the vector filled so far, so element positions matter to callers.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Classe per i calcoli specifici per i gruppi UK21U (Studi odontoiatrici)
 */

public class CalcoloUK21U extends Calcolo
{

  /**
   * Costruttore
   */
  public CalcoloUK21U(Hashtable posizione)
  {
    // The Hashtable becomes the position read later by getDoubleValue and by the NumeroAddetti and
    // CalcoliUtili calls, which receive it through getPosizione or the posizione field.
    super(posizione);
  }

  /**
   * restituisce le descrizioni dei gruppi omogenei.
   *
   * @return descrizioni dei gruppi omogenei
   */
  public String[] getDescrizioniGruppiOmogenei() {
      // Builds a new array on each call, holding fourteen descriptions in a fixed order.
      return new String[] {
          "Studi odontoiatrici specializzati in ortodonzia",
          "Studi odontoiatrici specializzati in protesi",
          "Studi odontoiatrici con attivita' di implantologia, parodontologia e chirurgia orale",
          "Studi odontoiatrici con fabbricazione in proprio di protesi dentarie",
          "Studi odontoiatrici specializzati in ortodonzia con fabbricazione in proprio di protesi dentarie",
          "Studi odontoiatrici specializzati in protesi con fabbricazione in proprio di protesi dentarie",
          "Studi odontoiatrici che espletano attivita' in convenzione con il Sistema Sanitario Nazionale",
          "Odontoiatri che operano prevalentemente per strutture sanitarie private",
          "Studi odontoiatrici di piccole dimensioni",
          "Studi odontoiatrici di grandi dimensioni",
          "Professionisti che dispongono di piu' di uno studio odontoiatrico con una struttura di piccole dimensioni",
          "Professionisti titolari di piu' di uno studio odontoiatrico di piu' ampia struttura",
          "Odontoiatri che dispongono di uno studio in condivisione con altri professionisti",
          "Odontoiatri che collaborano per studi e/o strutture odontoiatriche"
      };
  }


  /**
   * restituisce il vettore di gruppo UK21U necessario al calcolo del numero di addetti
   *
   * @return vettore UK21U
   */
  public Vector getAD()
  {
    // Elements are appended in a fixed order (A1, A2, B1 to B7, then the C-section values), so a
    // value's meaning depends on its index, not on any key.
    Vector vect_gruppo = new Vector();

    // Any exception ends filling early; the catch below still returns the vector, which is then
    // shorter than usual.
    try
    {
      // The count is a double and is compared exactly against 1.0 below. A count of 0 fails every
      // single-unit and multi-unit test, so it yields zeros in all paired slots.
      double unita_locali = getUnitaLocaliCompilate( new String[] { "B00501" } ); // studi compilati
      // The instance from getInstance(1.0) is used only for the A1 formulas; A2 is computed inline
      // below.
      NumeroAddetti ad = NumeroAddetti.getInstance( 1.0 );

      // A1
      if ( unita_locali == 1.0 && isCodFisc() )
      {   // formula 5
        // With exactly one unit, formula 5 is used when isCodFisc() is true. The next branch uses
        // formula 10 when it is false.
        vect_gruppo.addElement( new Double( ad.calcola(ad.FORMULA_5, this.getPosizione()) ) );
      }
      else if ( unita_locali == 1.0 && !isCodFisc() )
      {   // formula 10
        // Together with the branch above and the zero branch below, this covers every count, so A1
        // adds exactly one element.
        vect_gruppo.addElement( new Double( ad.calcola(ad.FORMULA_10, this.getPosizione()) ) );
      }
      else if ( unita_locali != 1.0 )
      {
        // Any count other than exactly one, including 0 or 2, leaves A1 at zero, because A2
        // carries the multi-unit case.
        vect_gruppo.addElement( new Double( 0.0 ) );
      }

      // A2
      if ( unita_locali > 1.0 && this.isCodFisc() )
      {
        // Example: A00101=312, A00201=0, A00301=1 and four A006/7/8/9 values of 50 each give 1 + 1
        // + 1 + 200/100 = 5.
        vect_gruppo.addElement( new Double( 1.0 +
                                            ( getDoubleValue( "A00101" ) + getDoubleValue( "A00201" ) ) / 312.0 +
                                              getDoubleValue( "A00301" ) +
                                            ( getDoubleValue( "A00602" ) + getDoubleValue( "A00702" ) + getDoubleValue( "A00802" ) + getDoubleValue( "A00902" ) ) / 100.0 ) );
      }
      else if ( unita_locali > 1.0 && !this.isCodFisc() )
      {
        // Unlike the branch above, there is no leading 1.0. The /100 group drops A00602 and adds
        // A01002 and A01102, and A01201 is added unscaled. Example: A00101=624 and all other
        // fields 0 gives 2.
        vect_gruppo.addElement( new Double(
                                           ( getDoubleValue( "A00101" ) + getDoubleValue( "A00201" ) ) / 312.0 +
                                             getDoubleValue( "A00301" ) +
                                           ( getDoubleValue( "A00702" ) + getDoubleValue( "A00802" ) + getDoubleValue( "A00902" ) + getDoubleValue( "A01002" ) + getDoubleValue( "A01102" ) ) / 100.0 +
                                             getDoubleValue( "A01201" ) ) );
      }
      else if ( unita_locali <= 1.0 )
      {
        // A single unit or none puts zero here, so at most one of A1 and A2 is nonzero.
        vect_gruppo.addElement( new Double( 0.0 ) );
      }

      // sezione B
      // B1
      if ( unita_locali == 1.0 )
        vect_gruppo.addElement( new Double( getDoubleValue( "A00501" ) ) );
      else
        vect_gruppo.addElement( new Double( 0.0 ) );
      // B2
      if ( unita_locali > 1.0 )
        vect_gruppo.addElement( new Double( getDoubleValue( "A00501" ) ) );
      else
        vect_gruppo.addElement( new Double( 0.0 ) );

      // B3
      if ( unita_locali == 1.0 )
        vect_gruppo.addElement( new Double( getMaxUnitaLocali("B00501", "B00501") ) );
      else
        vect_gruppo.addElement( new Double( 0.0 ) );
      // B4
      if ( unita_locali > 1.0)
        vect_gruppo.addElement( new Double( getSommaUnitaLocali("B00501") ) );
      else
        vect_gruppo.addElement( new Double( 0.0 ) );

      // B5
      if ( unita_locali == 1.0 )
        vect_gruppo.addElement( new Double( getDoubleValue( "E00501" ) ) );
      else
        vect_gruppo.addElement( new Double( 0.0 ) );
      // B6
      if ( unita_locali > 1.0 )
        vect_gruppo.addElement( new Double( getDoubleValue( "E00501" ) ) );
      else
        vect_gruppo.addElement( new Double( 0.0 ) );

      // B7
      vect_gruppo.addElement( new Double( getSommaUnitaLocali("B00701") ) );

      // sezione C
      // C1
      vect_gruppo.addElement( new Double( getDoubleValue("D00101") ) );

      // C2
      if ( getDoubleValue("D00101") == 0.0 &&
           getDoubleValue("D00201") == 1.0 &&
           getDoubleValue("D00301") == 0.0 &&
           getDoubleValue("D00401") == 0.0 &&
           getDoubleValue("D00501") == 0.0 )
      {
        // C2 is 1 only when D00201 is exactly 1 and D00101, D00301, D00401 and D00501 are all 0.
        vect_gruppo.addElement( new Double( 1.0 ) );
      }
      else
      {
        // Any other mix, such as D00201=1 with D00401=1, gives 0.
        vect_gruppo.addElement( new Double( 0.0 ) );
      }

      // C3
      if ( getDoubleValue("D00101") == 0.0 &&
           getDoubleValue("D00201") == 0.0 &&
           getDoubleValue("D00301") == 1.0 &&
           getDoubleValue("D00401") == 0.0 &&
           getDoubleValue("D00501") == 0.0 )
      {
        // C3 mirrors C2 with D00301 as the only field set. Because each flag needs the other's
        // field at 0, C2 and C3 are never both 1.
        vect_gruppo.addElement( new Double( 1.0 ) );
      }
      else
      {
        // A D00301 value other than exactly 1, or any other D field set, gives 0.
        vect_gruppo.addElement( new Double( 0.0 ) );
      }

      // D00601 and D00701 are copied as they are into consecutive slots.
      vect_gruppo.addElement(new Double(getDoubleValue("D00601")));
      // Copied unscaled, like the value before it.
      vect_gruppo.addElement(new Double(getDoubleValue("D00701")));
      // A single slot holds the sum of D00901, D01001 and D01201, so the three fields cannot be
      // told apart downstream.
      vect_gruppo.addElement(
          new Double(getDoubleValue("D00901") +
                     getDoubleValue("D01001") +
                     getDoubleValue("D01201") ));

      // D02101 is copied raw here. getRegressione uses the same field to derive diffQuota.
      vect_gruppo.addElement(new Double(getDoubleValue("D02101")));
      // D02301 is copied raw into the next slot.
      vect_gruppo.addElement(new Double(getDoubleValue("D02301")));
      // Six fields are added into one slot. Any of them that is missing contributes whatever
      // getDoubleValue returns for it.
      vect_gruppo.addElement(
          new Double(getDoubleValue("D02201") +
                     getDoubleValue("D02401") +
                     getDoubleValue("D02501") +
                     getDoubleValue("D02601") +
                     getDoubleValue("D02701") +
                     getDoubleValue("D02801") ));
      // These two second-column fields are summed, unlike the first-column D fields used
      // elsewhere.
      vect_gruppo.addElement( new Double( getDoubleValue( "D03002" ) + getDoubleValue( "D03502" ) ) );

      // The last slot is D04401 + D04501. getRegressione subtracts the same pair from its cost
      // totals.
      vect_gruppo.addElement(
          new Double(getDoubleValue("D04401") +
                     getDoubleValue("D04501") ));
    }
    catch( Exception e )
    {
      // Exceptions are only logged and not rethrown, so a failed read shows up as a shorter
      // vector.
      MetodiUtili.logEccezioni( e );
    }
    // The vector may be partial if an exception was caught above.
    return vect_gruppo ;
  }


  /**
   * restituisce il vettore di gruppo UK21U necessario al calcolo della regressione
   *
   * @return vettore UK21U
   */
  public Vector getRegressione()
  {
    // Its length depends on the branch: seventeen elements for tipoReddito 1 and twenty-four for
    // tipoReddito 2. Positions carry the meaning, as in getAD.
    Vector vect_gruppo = new Vector();

    // An exception anywhere below, including in the cluster or differential lookups, leaves the
    // vector partly filled.
    try
    {
      //variabili guida macro
      String[] chiavi = {"B00101"};
      // Seniority stays 0 when isCodFisc() is false, which zeroes v13 to v20 of the tipoReddito 2
      // set.
      double anni_anz = 0;
      // The inherited terrCoerenza field is set here as a side effect of the lookup keyed on
      // B00101. This method does not read it again.
      terrCoerenza = this.getCluster( "sgprovtr.txt", chiavi, true,true,2,5 );

      // variabili needed to calculate
      double[] diffProvinciali = getDifferenzialiProvincialiQuadroMultiplo(IConstMotore.FILE_DIFFERENZIALI_PROVINCIALI_UK21U, "B00101", chiavi );
      // Only element 0 is used. It multiplies v16 and v17 in the first set, and v2bis, v3bis and
      // v14 in the second.
      double diffProvinciale = diffProvinciali[0];
      // The share not covered by D02101, read as a percentage. D02101=25 gives 0.75, 0 gives 1,
      // and 100 gives 0, which zeroes every term scaled by diffQuota.
      double diffQuota = (100.0 - getDoubleValue( "D02101" )) / 100.0;
      if( isCodFisc() )
      {
          // Subtracts the later of the two start years and then AnnoInter from the fixed year in
          // the formula. A later year 9 before that year with AnnoInter=2 gives 7.
          anni_anz = 2007 - Math.max( getDoubleValue("AnnoIscriz"), getDoubleValue("AnnoInizioAtt") ) -
                  getDoubleValue("AnnoInter");
          // A negative result, from a start year after the fixed year or a large AnnoInter, is
          // clamped to 0 so the seniority terms cannot go negative.
          if ( anni_anz < 0 )
              anni_anz = 0;
      }

      // Age-profile factor that mixes a per-person ratio: D05101 and D05201 are divided by A00501,
      // capped at 40 and 45, then scaled to at most 1 each. When A00501 is 0 the factor is 0.
      // Example: D05101=20, D05201=45, A00501=1 gives 0.5 * 1.0 = 0.5.
      double difEta56_a = Math.min( 40.0, (getDoubleValue("D05101") / getDoubleValue("A00501")) ) / 40.0;
      // Same capping as the line above: 45 and above gives 1.
      double difEta56_b = Math.min( 45.0, (getDoubleValue("D05201") / getDoubleValue("A00501")) ) / 45.0;
      // The check is needed because double division by zero gives Infinity or NaN rather than
      // throwing, and NaN would pass through Math.min into every term.
      double difRapEta56 = getDoubleValue("A00501") == 0 ? 0 : difEta56_a * difEta56_b;
      // Uses the same caps on the raw counts, without dividing by A00501. This factor drives the
      // seniority terms v13 to v20.
      double difEta56_a_r = Math.min( 40.0, (getDoubleValue("D05101")) ) / 40.0;
      // Example: D05201=90 is capped at 45 and gives 1.
      double difEta56_b_r = Math.min( 45.0, (getDoubleValue("D05201")) ) / 45.0;
      // With D05101=20 and D05201=90, difEta56 is 0.5 × 1 = 0.5.
      double difEta56 = difEta56_a_r * difEta56_b_r;

      // Only values 1 and 2 add elements; any other tipoReddito returns an empty vector. In the
      // first set, v16 and v17 repeat v2 and v3 multiplied by diffProvinciale. v2 takes a square
      // root only when its argument is positive and uses 0 otherwise.
      if (tipoReddito == 1)
      {
         //MACRO
            this.setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(this.getPosizione()));
            // These model writes happen before any element is added. A failure in a later term
            // therefore still leaves them set.
            this.setValueInAlvirexModel("CostoProdSer", CalcoliUtili.getCostoProduzioneServizi(this.getPosizione()));
            // Stored in the model only; v7, v9 and v10 recompute the same value through a separate
            // call.
            this.setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione()));
            // The model's SpeseLavDip comes from calcolaAbbattimentoF12, while v6 and v10 use
            // getSpeseLavDip.
            this.setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.calcolaAbbattimentoF12(this.getPosizione()) );
            // getStock is stored here and also feeds v2, v3, v16 and v17 after deducting X00201,
            // half of X00101 and the leased-goods value.
            this.setValueInAlvirexModel("Beni", CalcoliUtili.getStock(this.getPosizione()));

            //v1
            if (((this.getDoubleValue("A01002") + this.getDoubleValue("A01102")) * diffQuota) == 0.0)
              vect_gruppo.addElement(new Double(
                 ((this.getDoubleValue("A00602") + this.getDoubleValue("A00702") + this.getDoubleValue("A00802") + this.getDoubleValue("A00902")) * diffQuota) / 100));
            else
              vect_gruppo.addElement(new Double(
                 Math.max(0, (((this.getDoubleValue("A01002") + this.getDoubleValue("A01102")) * diffQuota) / 100) - 1) +
                 ((this.getDoubleValue("A00602") + this.getDoubleValue("A00702") + this.getDoubleValue("A00802") + this.getDoubleValue("A00902")) * diffQuota) / 100));
            //v2
            if((Math.max((CalcoliUtili.getStock(this.getPosizione())-this.getDoubleValue("X00201")-0.5*this.getDoubleValue("X00101")),0)-CalcoliUtili.getDoubleValue("VAL_BENI_STRUM_LOCAZIONE", this.posizione))>0)
            vect_gruppo.addElement(new Double(Math.sqrt(((Math.max((CalcoliUtili.getStock(this.getPosizione())-this.getDoubleValue("X00201")-0.5*this.getDoubleValue("X00101")),0)-CalcoliUtili.getDoubleValue("VAL_BENI_STRUM_LOCAZIONE", this.posizione))*diffQuota))));
            else vect_gruppo.addElement(new Double(0));
            //v3
            vect_gruppo.addElement(new Double(
               Math.max(Math.max((CalcoliUtili.getStock(this.getPosizione())-this.getDoubleValue("X00201")-0.5*this.getDoubleValue("X00101")),0)-CalcoliUtili.getDoubleValue("VAL_BENI_STRUM_LOCAZIONE", this.posizione),0)*diffQuota));
            //v4
            if((CalcoliUtili.getEsistenzeNonUltra(this.getPosizione())+CalcoliUtili.getAcquisti(this.getPosizione())-CalcoliUtili.getRimanenzeNonUltra(this.getPosizione()) +
                       Math.max(CalcoliUtili.getCostoProduzioneServizi(this.getPosizione())-this.getDoubleValue("X00301")-
                       0.30*(this.getSommaUnitaLocali("B00301")+this.getSommaUnitaLocali("B00401")-this.getDoubleValue("X00301")),0)) > (this.getDoubleValue("D04001") +
                       this.getDoubleValue("D04101") + this.getDoubleValue("D04401") + this.getDoubleValue("D04501"))){
            // The cost total subtracts X00301 plus 30% of the remaining units' B00301 and B00401
            // sums, floored at 0. With costs 5000, X00301=1000 and sums 3000, that gives 3400. v4
            // then takes the excess over D04001, D04101, D04401 and D04501 and scales it by
            // diffQuota.
            vect_gruppo.addElement(new Double(
                       (CalcoliUtili.getEsistenzeNonUltra(this.getPosizione())+CalcoliUtili.getAcquisti(this.getPosizione())-CalcoliUtili.getRimanenzeNonUltra(this.getPosizione()) +
                       Math.max(CalcoliUtili.getCostoProduzioneServizi(this.getPosizione())-this.getDoubleValue("X00301")-
                       0.30*(this.getSommaUnitaLocali("B00301")+this.getSommaUnitaLocali("B00401")-this.getDoubleValue("X00301")),0) - (this.getDoubleValue("D04001") +
                       this.getDoubleValue("D04101") + this.getDoubleValue("D04401") + this.getDoubleValue("D04501")))*diffQuota));
            }
            else vect_gruppo.addElement(new Double(0));//v5
            // v5 uses the same total but compares it only with D04101, so it is at least as large
            // as v4.
            if((CalcoliUtili.getEsistenzeNonUltra(this.getPosizione())+CalcoliUtili.getAcquisti(this.getPosizione())-CalcoliUtili.getRimanenzeNonUltra(this.getPosizione()) +
                       Math.max(CalcoliUtili.getCostoProduzioneServizi(this.getPosizione())-this.getDoubleValue("X00301")-
                       0.30*(this.getSommaUnitaLocali("B00301")+this.getSommaUnitaLocali("B00401")-this.getDoubleValue("X00301")),0)) > this.getDoubleValue("D04101")){
            // Example: total 6000, D04101=1000 and diffQuota 0.75 give 3750. A total not above
            // D04101 gives 0.
            vect_gruppo.addElement(new Double(
                       (CalcoliUtili.getEsistenzeNonUltra(this.getPosizione())+CalcoliUtili.getAcquisti(this.getPosizione())-CalcoliUtili.getRimanenzeNonUltra(this.getPosizione()) +
                       Math.max(CalcoliUtili.getCostoProduzioneServizi(this.getPosizione())-this.getDoubleValue("X00301")-
                       0.30*(this.getSommaUnitaLocali("B00301")+this.getSommaUnitaLocali("B00401")-this.getDoubleValue("X00301")),0) - this.getDoubleValue("D04101"))*diffQuota));

            }
            else vect_gruppo.addElement(new Double(0));
            //v6
            vect_gruppo.addElement(new Double(CalcoliUtili.getSpeseLavDip(this.getPosizione())*diffQuota));
            //v7
            vect_gruppo.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione())*diffQuota));
            //v8
            vect_gruppo.addElement(new Double(CalcoliUtili.getAltriCostiServizi(this.getPosizione())*diffQuota));
            //v9
            vect_gruppo.addElement(new Double((CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione())+CalcoliUtili.getAltriCostiServizi(this.getPosizione()))*diffQuota));
            //v10
            vect_gruppo.addElement(new Double((CalcoliUtili.getSpeseLavDip(this.getPosizione())+CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione())+CalcoliUtili.getAltriCostiServizi(this.getPosizione()))*diffQuota));
            //v11
            vect_gruppo.addElement(new Double(this.getDoubleValue("D04001")*diffQuota));
            //v12
            vect_gruppo.addElement(new Double((this.getDoubleValue("D04401") + this.getDoubleValue("D04501"))*diffQuota));
            //v13
            vect_gruppo.addElement(new Double((this.getDoubleValue("D04001") + this.getDoubleValue("D04401") + this.getDoubleValue("D04501"))*diffQuota));
            //v14
            vect_gruppo.addElement(new Double((this.getDoubleValue("D03102") + this.getDoubleValue("D03202") + this.getDoubleValue("D03602")+this.getDoubleValue("D03702"))*diffQuota));
            //v15
            vect_gruppo.addElement(new Double(((this.getDoubleValue("D03402") + this.getDoubleValue("D03902"))*diffQuota)));

            //v16
            if((Math.max((CalcoliUtili.getStock(this.getPosizione())-this.getDoubleValue("X00201")-0.5*this.getDoubleValue("X00101")),0)-CalcoliUtili.getDoubleValue("VAL_BENI_STRUM_LOCAZIONE", this.posizione))>0)
            vect_gruppo.addElement(new Double(Math.sqrt(((Math.max((CalcoliUtili.getStock(this.getPosizione())-this.getDoubleValue("X00201")-0.5*this.getDoubleValue("X00101")),0)-CalcoliUtili.getDoubleValue("VAL_BENI_STRUM_LOCAZIONE", this.posizione))*diffQuota))*diffProvinciale));
            else vect_gruppo.addElement(new Double(0));
            //v17
            vect_gruppo.addElement(new Double(Math.max(Math.max((CalcoliUtili.getStock(this.getPosizione())-this.getDoubleValue("X00201")-0.5*this.getDoubleValue("X00101")),0)-CalcoliUtili.getDoubleValue("VAL_BENI_STRUM_LOCAZIONE", this.posizione),0)*diffQuota*diffProvinciale));

         }
         else if(tipoReddito == 2){
         //MACRO
         this.setValueInAlvirexModel("SpeseLavDipProf", CalcoliUtili.getSpeseLavDipG(this.posizione));
          // In this set, v1 uses difRapEta56. v2 and v3 are the square root and the linear value
          // of the mobile goods minus X00201 and half of X00101, floored at 0, and the bis terms
          // multiply these by diffProvinciale. v13 to v20 slice seniority: with anni_anz=35, v17
          // gets 13, v18 gets 5, and v19 and v20 get 0, each times difEta56 and diffQuota.
          this.setValueInAlvirexModel("BeniProf", CalcoliUtili.getValBeniStrumMobG(this.posizione));

          //v1
          vect_gruppo.addElement(new Double(this.getDoubleValue("A00501")*diffQuota*difRapEta56));
          //v2
          vect_gruppo.addElement(new Double(Math.sqrt((Math.max((CalcoliUtili.getValBeniStrumMobG(this.posizione)-this.getDoubleValue("X00201")-0.5*this.getDoubleValue("X00101")),0)*diffQuota))));
          //v2bis
          vect_gruppo.addElement(new Double(Math.sqrt((Math.max((CalcoliUtili.getValBeniStrumMobG(this.posizione)-this.getDoubleValue("X00201")-0.5*this.getDoubleValue("X00101")),0)*diffQuota))*diffProvinciale));
          //v3
          vect_gruppo.addElement(new Double(Math.max((CalcoliUtili.getValBeniStrumMobG(this.posizione)-this.getDoubleValue("X00201")-0.5*this.getDoubleValue("X00101")),0)*diffQuota));
          //v3bis
          vect_gruppo.addElement(new Double(Math.max((CalcoliUtili.getValBeniStrumMobG(this.posizione)-this.getDoubleValue("X00201")-0.5*this.getDoubleValue("X00101")),0)*diffQuota*diffProvinciale));
          //v4
          vect_gruppo.addElement(new Double((CalcoliUtili.getSpeseLavDipG(this.posizione)+CalcoliUtili.getSpeseCoCoCoG(this.posizione))*diffQuota));
          //v5
          vect_gruppo.addElement(new Double(Math.max((CalcoliUtili.getCompensiTerziG(this.posizione)-this.getDoubleValue("X00301")-
                                      0.30*(this.getSommaUnitaLocali("B00301")+this.getSommaUnitaLocali("B00401")-this.getDoubleValue("X00301"))),0
                              )*diffQuota)
                        );
          //v6
          vect_gruppo.addElement(new Double(CalcoliUtili.getConsumiG(this.posizione)*diffQuota));
          //v7
          if(CalcoliUtili.getAltreSpeseG(this.posizione)>(this.getDoubleValue("D04001") +this.getDoubleValue("D04101") + this.getDoubleValue("D04401") + this.getDoubleValue("D04501"))){
               // Example: AltreSpeseG=10000, the four D fields summing to 4000 and diffQuota 0.5
               // give 3000. If AltreSpeseG does not exceed the sum, v7 is 0.
               vect_gruppo.addElement(new Double((CalcoliUtili.getAltreSpeseG(this.posizione) - (this.getDoubleValue("D04001") +
                          this.getDoubleValue("D04101") + this.getDoubleValue("D04401") + this.getDoubleValue("D04501")))*diffQuota));
          }
          else vect_gruppo.addElement(new Double(0));
          //v8
          if(CalcoliUtili.getAltreSpeseG(this.posizione)>(this.getDoubleValue("D04001") + this.getDoubleValue("D04101"))){
               // v8 subtracts only D04001 and D04101, so it is never below v7.
               vect_gruppo.addElement(new Double((CalcoliUtili.getAltreSpeseG(this.posizione) - (this.getDoubleValue("D04001")+ this.getDoubleValue("D04101")))*diffQuota));
          }
          else vect_gruppo.addElement(new Double(0));
          //v9
          vect_gruppo.addElement(new Double(this.getDoubleValue("D04001")*diffQuota));
          //v10
          vect_gruppo.addElement(new Double(this.getDoubleValue("D04401")*diffQuota));
          //v11
          vect_gruppo.addElement(new Double(this.getDoubleValue("D04501")*diffQuota));
          //v12
          vect_gruppo.addElement(new Double((this.getDoubleValue("D04401") + this.getDoubleValue("D04501"))*diffQuota));

          //v13
          vect_gruppo.addElement(new Double(Math.min(10,anni_anz)*difEta56*diffQuota));
          //v14
          vect_gruppo.addElement(new Double(Math.min(10,anni_anz)*difEta56*diffQuota*diffProvinciale));
          //v15
          vect_gruppo.addElement(new Double(Math.min(13,anni_anz)*difEta56*diffQuota));
          //v16
          vect_gruppo.addElement(new Double(Math.min(17,anni_anz)*difEta56*diffQuota));
          //v17
          vect_gruppo.addElement(new Double(Math.max(Math.min(50,anni_anz)-22,0)*difEta56*diffQuota));
          //v18
          vect_gruppo.addElement(new Double(Math.max(Math.min(50,anni_anz)-30,0)*difEta56*diffQuota));
          //v19
          vect_gruppo.addElement(new Double(Math.max(Math.min(50,anni_anz)-35,0)*difEta56*diffQuota));
          //v20
          vect_gruppo.addElement(new Double(Math.max(Math.min(50,anni_anz)-40,0)*difEta56*diffQuota));

          //v21
          vect_gruppo.addElement(new Double((this.getDoubleValue("D03102") + this.getDoubleValue("D03202") + this.getDoubleValue("D03602") +this.getDoubleValue("D03702"))*diffQuota));
          //v22
          vect_gruppo.addElement(new Double(((this.getDoubleValue("D03402") + this.getDoubleValue("D03902"))*diffQuota)));
         }

    }
    catch( Exception e )
    {
      // Only logged. The caller receives the elements added before the failure, and the model
      // writes already made stay in place.
      MetodiUtili.logEccezioni( e );
    }
    // Empty when tipoReddito is neither 1 nor 2, or when an exception occurred before the first
    // element was added.
    return vect_gruppo;
  }
}
