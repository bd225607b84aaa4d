/*
 * Builds the TG48U input vectors for the parent Calcolo from one declaration's fields, read
 * through inherited getters such as getDoubleValue and getSommaUnitaLocali. getAD assembles the
 * explanatory values and getDescrizioniGruppiOmogenei supplies the ten group labels.
 * getRegressione gathers the regression amounts and also writes several of them into the model
 * through setValueInAlvirexModel. The vectors carry no labels, so the order of the addElement
 * calls alone defines what each slot means. Both vector methods catch and log any exception, then
 * return whatever was added before it.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG48U extends Calcolo
{


  /**
   * Keeps no fields of its own; the table is handed to Calcolo, and the getters used below read
   * from it.
   */
  public CalcoloTG48U(Hashtable hashtable)
  {


    super(hashtable);


  }


  /**
   * Produces 15 values: three 0/1 flags, three raw D fields, the staff count from NumeroAddetti,
   * then local-unit sums and further raw fields. E.g. D02101 = 80 puts 1 in slot 0, while D02101 =
   * 70 puts 0 because the test is strictly greater.
   */
  public Vector getAD() throws Exception

  {


    Vector ris = new Vector();


    try


    {


      //definizione e popolazione delle variabili esplicative per il calcolo delle distanze dai {centroidi}


      //individuati per la tipologia TG48U


      // indicatori di prevalenza (0/1)


      double valoreCampo = getDoubleValue("D02101");


      if (valoreCampo > 70)


        ris.addElement(new Double(1));


      else


        ris.addElement(new Double(0));


      valoreCampo = getDoubleValue("D04001");


      if (valoreCampo > 60)


        ris.addElement(new Double(1));


      else


        ris.addElement(new Double(0));


      valoreCampo = getDoubleValue("D04201");


      // This flag needs both conditions, so D04201 = 75 with D06201 = 0 still yields 0.
      if (valoreCampo > 60 && getDoubleValue("D06201") > 0)


        ris.addElement(new Double(1));


      else


        ris.addElement(new Double(0));


      ris.addElement(new Double(getDoubleValue("D01101")));


      ris.addElement(new Double(getDoubleValue("D00101")));


      ris.addElement(new Double(getDoubleValue("D03201")));


      // n.addetti


      NumeroAddetti nsoc = NumeroAddetti.getInstance(1);


      double ns = 0;


      // Only the formula constant depends on isCodFisc(): FORMULA_3 when true, FORMULA_8
      // otherwise; position and the last argument are the same.
      if (isCodFisc())


      {


        ns = nsoc.calcola(nsoc.FORMULA_3, this.getPosizione(), 1);


      }


      else


      {


        ns = nsoc.calcola(nsoc.FORMULA_8, this.getPosizione(), 1);


      }


      ris.addElement(new Double(ns));


      ris.addElement(new Double(getSommaUnitaLocali("B00401")));


      ris.addElement(new Double(getSommaUnitaLocali("B00501")));


      ris.addElement(new Double(getDoubleValue("D02601")));


      ris.addElement(new Double(getSommaUnitaLocali("B00601")));


      // D04001 and D02101 come back here as raw amounts after serving as thresholds above, so the
      // vector holds both the flag and the value.
      ris.addElement(new Double(getDoubleValue("D04001")));


      ris.addElement(new Double(getDoubleValue("D04201")));


      ris.addElement(new Double(getSommaUnitaLocali("B00701")));


      ris.addElement(new Double(getDoubleValue("D02101")));


    }


    catch (Exception e)


    {


      // The exception is only logged, so the caller gets a vector shorter than 15 when a step
      // fails.
      MetodiUtili.logEccezioni(e);


    }


    return ris;


  }


  /**
   * A new array is built on each call; index i holds the label of group i.
   */
  public String[] getDescrizioniGruppiOmogenei()

  {


    String descrizione[] = new String[10];


    descrizione[0] = "Centri Autorizzati di Assistenza Tecnica";


    descrizione[1] = "Riparatori di medie dimensioni di elettrodomestici bianchi";


    descrizione[2] = "Riparatori di grandi dimensioni di elettrodomestici bianchi";


    descrizione[3] = "Riparatori con abbinata la vendita di accessori e ricambi";


    descrizione[4] = "Riparatori di piccole dimensioni di apparecchiature elettroniche";


    descrizione[5] = "Riparatori di medie dimensioni di apparecchiature elettroniche e di telefonia";


    descrizione[6] = "Riparatori generici";


    descrizione[7] = "Imprese specializztae nell'installazione di antenne terrestri e satellitari";


    descrizione[8] = "Riparatori di piccole dimensioni di elettrodomestici bianchi";


    descrizione[9] = "Riparatori di piccoli elettrodomestici";


    return descrizione;


  }


  /**
   * Produces 14 values; CostoProdSer and the stock figure go only into the model and never into
   * the vector.
   */
  public Vector getRegressione() throws Exception

  {


    Vector ris = new Vector();


    try


    {


      double apT = CalcoliUtili.getCvProdCond(this.getPosizione());


      ris.addElement(new Double(apT));


      this.setValueInAlvirexModel("CvProd",apT);


      this.setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(this.getPosizione()));


      double appp = CalcoliUtili.calcolaAbbattimentoF12(this.getPosizione());


      ris.addElement(new Double(appp));


      this.setValueInAlvirexModel("SpeseLavDip", appp);


      double spese = CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione());


      ris.addElement(new Double(spese));


      this.setValueInAlvirexModel("SpeseAcqSer", spese);


      double altcostcserv = CalcoliUtili.getAltriCostiServizi(this.getPosizione());


      ris.addElement(new Double(altcostcserv));


      double beni = 0;


      // beni stays 0 unless the movable-asset amount is positive; only then is the 0.5-power
      // helper called.
      if (CalcoliUtili.getBeniStrumentaliMobili(this.getPosizione()) > 0)


        beni = CalcoliUtili.getBeniStrumMobiliElevatoA(0.5, this.getPosizione());


      ris.addElement(new Double(beni));


		double scorte =CalcoliUtili.getStock(this.getPosizione());


		this.setValueInAlvirexModel("Beni", scorte);


      // The same argument 3 is passed to getSociFam, getSociNew and getColNew.
      int socioPers = 3;


      ris.addElement(new Double(getSociFam(socioPers)));


      ris.addElement(new Double(getSociNew(socioPers)));


      ris.addElement(new Double(getColNew(socioPers)));


      /**


       * definizione e popolazione delle variabili in trasformazione


       */


      ris.addElement(new Double(apT + appp + spese));


    // Each limit below caps apT in slots 9 to 13: apT = 20000 yields 10000, 15000, 20000, 20000,
    // 20000, while apT = 5000 yields 5000 five times.
    final double LIMITE_SCORTE = 10000;

	final double LIMITE_COSTO_PROD_SER = 15000;	

	final double LIMITE_SPESE_ACQ_SER = 40000;

	final double LIMITE_SPESE_LAV_DIP = 55000;
		
	final double LIMITE_NUM_DIP = 155000;    



      ris.addElement(new Double(Math.min(apT, LIMITE_SCORTE)));


      ris.addElement(new Double(Math.min(apT, LIMITE_COSTO_PROD_SER)));


      ris.addElement(new Double(Math.min(apT, LIMITE_SPESE_ACQ_SER)));


      ris.addElement(new Double(Math.min(apT, LIMITE_SPESE_LAV_DIP)));


      ris.addElement(new Double(Math.min(apT, LIMITE_NUM_DIP)));


    }


    catch (Exception e)


    {


      // Only logged; the vector returned holds just the slots filled before the failure.
      MetodiUtili.logEccezioni(e);


    }


    return ris;


  }


}
