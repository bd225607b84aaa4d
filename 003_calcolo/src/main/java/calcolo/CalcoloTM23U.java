/*
 * Supplies the homogeneous group descriptions and two numeric input vectors for a model, reading
 * its data through the inherited Calcolo accessors. getAD puts an AD* value first: NumeroAddetti
 * chooses between two formulas depending on isCodFisc. It then adds sums over local units and
 * single D fields. getRegressione reads cv and labour cost from CalcoliUtili and also stores them
 * in the Alvirex model. It derives territorial cluster shares and fills a vector whose positions
 * are fixed by the index comments. Both methods log any exception and return whatever was appended
 * before it, so a failure gives a shorter vector.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM23U extends Calcolo
{
  public CalcoloTM23U(Hashtable datiCopia)
  {
    super(datiCopia);
  }

  /**
   * Builds a new array on each call with 15 entries; the trailing comments give each position, and
   * the last entry, index 14, has no comment.
   */
  public String[] getDescrizioniGruppiOmogenei()
  {
    return new String[]
        {
        "Grossisti di specialita' medicinali ad uso umano", //0
        "Grossisti con vendita prevalente di specialita' medicinali ad uso umano di piu' grandi dimensioni", //1
        "Grossisti di veterinaria",  //2
        "Grossisti specializzati nella vendita di presidi medico chirurgici",  //3
        "Grossisti di presidi medico chirurgici di piu' grandi dimensioni", //4
        "Grossisti con offerta prevalente di integratori alimentari e/o prodotti di erboristeria e/o omeopatici e/o cosmetici",  //5
        "Grossisti di strumenti e attrezzature medicali", //6
        "Grossisti di strumenti ed attrezzature medicali elettronici/computerizzati", //7
        "Grossisti di materiali di consumo dentale",  //8
        "Grossisti del settore dentale di grandi dimensioni",  //9
        "Grossisti di articoli ortopedici",  //10
        "Grossisti di articoli ortopedici di piu' grandi dimensioni", //11
        "Grossisti che effettuano la vendita al dettaglio", //12
        "Grossisti che rivolgono la vendita di prodotti e/o la fornitura di servizi alla Grande Distribuzione Organizzata", //13
        "Grossisti despecializzati"
    };
  }

  /**
   * Element order is positional: AD* at 0, then D54 and D56, then the three local-unit sums, then
   * the remaining D fields in the order the trailing comments list.
   */
  public Vector getAD()
  {
    Vector modAD = new Vector();
    try {

      double addAutonomi = 0;

      // calcolo AD*
      NumeroAddetti additivo = NumeroAddetti.getInstance(1.0);

      if (isCodFisc())
      {
        // Both branches pass the current position and the extra argument 1; only the formula
        // constant differs with isCodFisc.
        addAutonomi = additivo.calcola(additivo.FORMULA_3, getPosizione(), 1);
      }
      else
      {
        addAutonomi = additivo.calcola(additivo.FORMULA_8, getPosizione(), 1);
      }


      // If the formula call throws, nothing is appended and the catch returns an empty vector.
      modAD.addElement(new Double(addAutonomi)); // AD*

      modAD.addElement(Double.valueOf(getDoubleValue("D05401"))); //D54
      modAD.addElement(Double.valueOf(getDoubleValue("D05601"))); //D56


      // [MOD 8-P] Addetti con rapporto di lavoro subordinato occasionale da ripartire per unita' locale
      modAD.addElement(Double.valueOf(getSommaUnitaLocali("B00401"))); // P04
      // getSommaUnitaLocali totals the given field over all local units rather than reading one
      // value.
      modAD.addElement(Double.valueOf(getSommaUnitaLocali("B00601"))); // P06
      modAD.addElement(Double.valueOf(getSommaUnitaLocali("B00801"))); // P08

      modAD.addElement(Double.valueOf(getDoubleValue("D00501"))); //D05
      modAD.addElement(Double.valueOf(getDoubleValue("D00701"))); //D07
      // D06 and D08 are summed into a single element, not appended separately.
      modAD.addElement(Double.valueOf(getDoubleValue("D00601") + getDoubleValue("D00801"))); //D06+D08
      modAD.addElement(Double.valueOf(getDoubleValue("D00901"))); //D09
      modAD.addElement(Double.valueOf(getDoubleValue("D01101"))); //D11
      modAD.addElement(Double.valueOf(getDoubleValue("D01301"))); //D13
      modAD.addElement(Double.valueOf(getDoubleValue("D01401"))); //D14
      modAD.addElement(Double.valueOf(getDoubleValue("D01601"))); //D16
      modAD.addElement(Double.valueOf(getDoubleValue("D01801"))); //D18
      // D11 is counted both as its own element above and inside this four-field sum.
      modAD.addElement(Double.valueOf(getDoubleValue("D01001") + getDoubleValue("D01101") + getDoubleValue("D01201") + getDoubleValue("D01901"))); //D10+D11+D12+D19
      modAD.addElement(Double.valueOf(getDoubleValue("D02801"))); //D28
      modAD.addElement(Double.valueOf(getDoubleValue("D02901"))); //D29
      modAD.addElement(Double.valueOf(getDoubleValue("D03001"))); //D30
      modAD.addElement(Double.valueOf(getDoubleValue("D32 B (nuova variabile) (Ex variabile Z00401)"))); // D32(b)

    } catch (Exception ex6) {
      // Logs the failure and returns the vector with only the elements appended before the
      // exception.
      MetodiUtili.logEccezioni(ex6);
    }

    return modAD;
  }
 
  /**
   * Indices 0 to 18 are positional; index 5 is the mobile-asset value, which was clipped below at
   * 0 when read, so a negative result from CalcoliUtili becomes 0.
   */
  public Vector getRegressione()
  {
    Vector modulo = new Vector();

    try{
      // recupero i dati X dai moduli
      double beniMobili = Math.max(0,CalcoliUtili.getBeniStrumentaliMobili(posizione));
      double cv = CalcoliUtili.getCvCond(posizione);
      // cv goes to the Alvirex model as well as into the vector at index 6 and the capped and
      // percentage terms.
      setValueInAlvirexModel("Cv", cv);
      double costoLav = CalcoliUtili.calcolaAbbattimentoF12(posizione);
      // costoLav is reused for index 2 and for the sum at index 3, so both stay consistent.
      setValueInAlvirexModel("SpeseLavDip", costoLav);

      // Counts the local units that have any of these five fields filled; this becomes the divisor
      // for the last two elements.
      double noUL = getUnitaLocaliCompilate(new String [] {"B00101","B00401","B00501","B00601","B00801"});

      // Uses the same field list as the count above, so the cluster values and noUL refer to the
      // same set of units.
      double[] clusterTerritorialI = getClustersTerritoriali("sm21ter.txt",new String [] {"B00101","B00401","B00501","B00601","B00801"},false, true);

      // The cluster array goes to the base class before the vector is built; the array is also
      // read locally at the end.
      impostaTerrPonderata(clusterTerritorialI);

      // Index 0.
      modulo.addElement(new Double(getSociFam(3)));

      // Index 1 is production cost plus service purchases; the same two getters are called again
      // for index 3.
      modulo.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione) + CalcoliUtili.getSpeseAcquistiServizi(posizione)));

      modulo.addElement(new Double(costoLav));
      // Index 3 equals index 1 plus labour cost, e.g. 20000 + 30000 + 5000 = 55000.
      modulo.addElement(new Double(CalcoliUtili.getCostoProduzioneServizi(posizione) + costoLav + CalcoliUtili.getSpeseAcquistiServizi(posizione)));
      // Index 4.
      modulo.addElement(new Double(CalcoliUtili.getAltriCostiServizi(posizione)));

      modulo.addElement(new Double(beniMobili));
      modulo.addElement(new Double(cv)); //6 cv
      // Each cap keeps cv up to the threshold. With cv = 200000, cv1 is 150000, cv4 is 200000, and
      // every higher cap also yields 200000.
      modulo.addElement(new Double(Math.min(cv, 150000))); //7 cv1
      modulo.addElement(new Double(Math.min(cv, 170000))); //8 cv2
      modulo.addElement(new Double(Math.min(cv, 180000))); //9 cv3
      modulo.addElement(new Double(Math.min(cv, 200000))); //10 cv4
      modulo.addElement(new Double(Math.min(cv, 250000))); //11 cv5
      modulo.addElement(new Double(Math.min(cv, 300000))); //12 cv6
      modulo.addElement(new Double(Math.min(cv, 450000))); //13 cv7
      modulo.addElement(new Double(Math.min(cv, 1000000))); //14 cv8
      modulo.addElement(new Double(Math.min(cv, 1500000))); //15 cv9

      // D08 is treated as a percentage of cv: cv 100000 with D08 = 25 gives 25000.
      modulo.addElement(new Double(cv*(getDoubleValue("D00801")/100))); //16 cv10

      // Same percentage rule with D13.
      modulo.addElement(new Double(cv*(getDoubleValue("D01301")/100))); //17 cv11

      // cv is weighted by the share of cluster 0 plus cluster 3 over the compiled units. With cv
      // 90000, a sum of 1 and noUL 2, the result is 45000. The zero check avoids a double division
      // that would produce infinity or NaN.
      if (noUL!= 0)
      {modulo.addElement(new Double(cv*(clusterTerritorialI[0] + clusterTerritorialI[3])/(noUL)));}
      else
      {modulo.addElement(new Double(0));}

      // Same rule as above using clusters 2 and 4; it also yields 0 when no unit is compiled.
      if (noUL!= 0)
      {modulo.addElement(new Double(cv*(clusterTerritorialI[2] + clusterTerritorialI[4])/(noUL)));}
      else
      {modulo.addElement(new Double(0));}


    }
         catch (Exception ex)
         {
           // A failure anywhere leaves a shorter vector, so later positions are missing rather
           // than set to zero.
           MetodiUtili.logEccezioni(ex);
         }

    return modulo;

  }
}
