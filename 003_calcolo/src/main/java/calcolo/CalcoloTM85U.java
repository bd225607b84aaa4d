/*
 * Builds the numeric inputs for a study of tobacconists (the group descriptions name tobacco
 * shops), reading declared fields from the values passed to the Calcolo superclass. getAD returns
 * a positional vector of twenty structural variables, led by a worker count. getRegressione
 * returns six economic variables built from CalcoliUtili results for the current position. Both
 * methods catch and log any exception and return whatever they had filled, so callers must be
 * ready for a shorter vector. Positions in each vector carry the meaning, so the order of the
 * additions must not change.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public  class CalcoloTM85U extends Calcolo
{
  public CalcoloTM85U(Hashtable valoriCampi)
  {
    super(valoriCampi);
  }
  
/** Restituisce le descrizioni dei gruppi omogenei */
public String[] getDescrizioniGruppiOmogenei(){
	// A new array of nine fixed descriptions is built on each call.
	String gruppi[] = new String[]{"Tabaccherie con assortimento esteso ad articoli per fumatori",
          "Tabaccherie con assortimento esteso al comparto editoriale ",
          "Piccole tabaccherie con ricevitoria lotto e giochi",
          "Tabaccherie localizzate in centri commerciali al dettaglio ",
          "Esercizi di dimensioni ridotte con assortimento ristretto al solo comparto tabacchi",
          "Esercizi di piu' grandi dimensioni con assortimento despecializzato",
          "Tabaccherie con assortimento esteso al comparto drogheria",
          "Tabaccherie con assortimento esteso a merceologie complementari",
          "Tabaccherie di piu' grandi dimensioni con ricevitoria lotto e giochi"};
    
   return gruppi;
}
  
 /** Restituisce il vettore delle variabili AD **/
  public Vector getAD()throws Exception 
  { 
    // Fills indices 0 to 19 in the order of the addElement calls below, and later steps read
    // earlier slots back by index.
    Vector vAD = new Vector();
    try
    { 
      double numAddetti = 0;
      double tipoCollaborazione = 0;
      double tipoGestione = 0;
      double NumReg = 0;
      // Two sources give the worker count: the raw field table when it is present, and otherwise
      // the NumeroAddetti calculator.
      if (this.getValoriCampiSenzaAggi() != null)
      {
        // The A001 to A004 fields are divided by 312 and the A007 to A012 percentage fields by
        // 100. For example, in the second branch, A00101 = 312 and A00802 = 50 with all others
        // zero gives 312/312 + 50/100 = 1.5. A missing or non-numeric field makes new Double
        // throw, which ends the whole method in the catch.
        if (isCodFisc())
          numAddetti = (1 + 
                        ((new Double ((String)getValoriCampiSenzaAggi().get("A00101"))).doubleValue() +
                         (new Double ((String)getValoriCampiSenzaAggi().get("A00201"))).doubleValue() +
                         (new Double ((String)getValoriCampiSenzaAggi().get("A00301"))).doubleValue() +
                         (new Double ((String)getValoriCampiSenzaAggi().get("A00401"))).doubleValue()) / 312 +
                         (new Double ((String)getValoriCampiSenzaAggi().get("A00501"))).doubleValue() +
                         ((new Double ((String)getValoriCampiSenzaAggi().get("A00702"))).doubleValue() +
                         (new Double ((String)getValoriCampiSenzaAggi().get("A00802"))).doubleValue() +
                         (new Double ((String)getValoriCampiSenzaAggi().get("A00902"))).doubleValue() +
                         (new Double ((String)getValoriCampiSenzaAggi().get("A01002"))).doubleValue()) / 100);
        else
          numAddetti = ((new Double ((String)getValoriCampiSenzaAggi().get("A00101"))).doubleValue() +
                        (new Double ((String)getValoriCampiSenzaAggi().get("A00201"))).doubleValue() +
                        (new Double ((String)getValoriCampiSenzaAggi().get("A00301"))).doubleValue() +
                        (new Double ((String)getValoriCampiSenzaAggi().get("A00401"))).doubleValue()) / 312 +
			(new Double ((String)getValoriCampiSenzaAggi().get("A00501"))).doubleValue() +
			((new Double ((String)getValoriCampiSenzaAggi().get("A00802"))).doubleValue() +
                        (new Double ((String)getValoriCampiSenzaAggi().get("A00902"))).doubleValue() +
                        (new Double ((String)getValoriCampiSenzaAggi().get("A01002"))).doubleValue() +
                        (new Double ((String)getValoriCampiSenzaAggi().get("A01102"))).doubleValue() +
                        (new Double ((String)getValoriCampiSenzaAggi().get("A01202"))).doubleValue()) / 100 +
			(new Double ((String)getValoriCampiSenzaAggi().get("A01301"))).doubleValue();
      }
      else
      {
        // With no raw table, formula 3 or formula 8 is applied to the current position, chosen by
        // the same isCodFisc test.
        NumeroAddetti addetti = NumeroAddetti.getInstance(1);
	if (isCodFisc())
          numAddetti = addetti.calcola(addetti.FORMULA_3,this.getPosizione());
        else
          numAddetti =  addetti.calcola(addetti.FORMULA_8,this.getPosizione());
      }
      // Index 0 is never below 1, so a computed 0.4 is stored as 1.
      if (numAddetti < 1.0)
        vAD.addElement(new Double(1));
      else
        vAD.addElement(new Double(numAddetti));
      // Indices 1 to 3 hold the B005, B006 and B007 fields summed over all local units.
      vAD.addElement(new Double(this.getSommaUnitaLocali("B00501")));
      vAD.addElement(new Double(this.getSommaUnitaLocali("B00601")));
      vAD.addElement(new Double(this.getSommaUnitaLocali("B00701")));
      // Index 4 is a 0/1 flag, set to 1 only when the helper returns exactly 2.
      if (this.getMaxUnitaLocaliTM85U("B00501","B00901") == 2)
        vAD.addElement(new Double(1));
      else 
      	vAD.addElement(new Double(0));
      // Reads back index 4, so the flag must stay the fifth element added. Index 5 holds the B010
      // local-unit sum only when the flag is 1, and 0 otherwise.
      if (((Double)vAD.elementAt(4)).doubleValue() == 1)
        vAD.addElement(new Double(this.getSommaUnitaLocali("B01001")));
      else
        vAD.addElement(new Double(0));
      vAD.addElement(new Double(this.getDoubleValue("D00401")));
      // Index 7 pools seven D fields (D003 and D005 to D010) into one variable. Index 6, just
      // above, holds D004 alone.
      double sommaD003 = this.getDoubleValue("D00301") +
                         this.getDoubleValue("D00501") +
                         this.getDoubleValue("D00601") +
                         this.getDoubleValue("D00701") +
                         this.getDoubleValue("D00801") +
                         this.getDoubleValue("D00901") +
                         this.getDoubleValue("D01001");
      vAD.addElement(new Double(sommaD003));
      vAD.addElement(new Double(this.getDoubleValue("D01101")));
      vAD.addElement(new Double(this.getDoubleValue("D01201")));
      // Index 10 is D013 + D014. Indices 8, 9, 11 and 12 keep single D fields.
      double sommaD014 = this.getDoubleValue("D01301") +
                         this.getDoubleValue("D01401");
      vAD.addElement(new Double(sommaD014));
      vAD.addElement(new Double(this.getDoubleValue("D01501")));
      vAD.addElement(new Double(this.getDoubleValue("D01601")));
      // Index 13 joins D017, D023 and D026, which are not contiguous fields.
      double sommaD017 = this.getDoubleValue("D01701") +
                         this.getDoubleValue("D02301") +
                         this.getDoubleValue("D02601");
      vAD.addElement(new Double(sommaD017));
      // Index 14 is the sum of D018 to D021.
      double sommaD018 = this.getDoubleValue("D01801") +
                         this.getDoubleValue("D01901") +
                         this.getDoubleValue("D02001") +
                         this.getDoubleValue("D02101");
      vAD.addElement(new Double(sommaD018));
      // Index 15 is D022 + D024, and D023 goes into index 13 instead.
      double sommaD022 = this.getDoubleValue("D02201") +
                         this.getDoubleValue("D02401");
      vAD.addElement(new Double(sommaD022));
      
      vAD.addElement(new Double(this.getDoubleValue("D02501")));
      // Indices 17 to 19 take E001, E005 and E006 as they stand, after index 16 holds D025.
      vAD.addElement(new Double(this.getDoubleValue("E00101")));
      vAD.addElement(new Double(this.getDoubleValue("E00501")));
      vAD.addElement(new Double(this.getDoubleValue("E00601")));
    }
    catch (Exception e)
    {MetodiUtili.logEccezioni(e);}
    return vAD;
  }

  public Vector getRegressione()throws Exception 
  {
    Vector vRegr = new Vector();
    double varb1 = 0;
    double varb2 = 0;
    double varb3 = 0;
    double varb4 = 0;
    double varb5 = 0;
    double varb6 = 0;
    try
    {
      // Index 0 is production value plus the opening stock minus the closing stock from the
      // CalcoliUtili helpers. A negative result is floored at 0.
      double a = CalcoliUtili.getCvProd(this.getPosizione()) + 
                 CalcoliUtili.getEsistenzeUltraArt93(this.getPosizione()) -
                 CalcoliUtili.getRimanenzeUltraArt93(this.getPosizione());
      if (a < 0.0)
        a = 0;
      vRegr.addElement(new Double(a));

      // Index 1 is the sum of three cost items: purchases of services, other service costs and
      // third-party asset leasing. Index 2 is the F12 abatement.
      double d  = CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione()) + 
	          CalcoliUtili.getAltriCostiServizi(this.getPosizione()) + 
                  CalcoliUtili.getCostoGodBeniTerLocazione(this.getPosizione());
      vRegr.addElement(new Double(d));
      double lb = CalcoliUtili.calcolaAbbattimentoF12(this.getPosizione());
      vRegr.addElement(new Double(lb));
      
      // Index 3, the movable capital goods, is floored at 0.
      double e  = max(CalcoliUtili.getBeniStrumentaliMobili(this.getPosizione()),0);
      vRegr.addElement(new Double(e));
      // Index 4 adds percentage fields as fractions, and the A011 + A012 pair counts only above
      // 100%. For example, A01102 = 80 and A01202 = 50 give max(1.3 - 1, 0) = 0.3.
      double h  = (getDoubleValue("A00702") + getDoubleValue("A00802"))/100 +
                  Math.max((getDoubleValue("A01102") + getDoubleValue("A01202"))/100 - 1,0) +
                  (getDoubleValue("A00902") + getDoubleValue("A01002"))/100;
      vRegr.addElement(new Double(h));
      // Index 5 repeats the cost sum plus the abatement, matching indices 1 and 2 added together.
      double i = d + lb;
      vRegr.addElement(new Double(i));
    }
    catch (Exception ex)
    {MetodiUtili.logEccezioni(ex);}
    return vRegr;
  }
  
}
