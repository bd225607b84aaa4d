/*
 * Builds the numeric inputs for one scoring model from a position map inherited through Calcolo.
 * getAD and getRegressione each read that map and return a Vector of Doubles whose meaning rests
 * only on element order, since no names are stored. getRegressione takes one of two branches on
 * the inherited tipoReddito field, and several values are also written to the Alvirex model as
 * side effects. getDescrizioniGruppiOmogenei supplies the fixed group labels. On failure, both
 * vector builders log the exception and rethrow it.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloSK30U extends Calcolo
{
  public CalcoloSK30U(Hashtable posizione)
  {
    super(posizione);
  }

  /**
   * Returns the analysis inputs in a fixed order: first one relevance value chosen by income type,
   * then the local-unit sum, then single fields read in the order listed. If the income type is
   * neither 1 nor 2, no relevance element is added, so every later value sits one position
   * earlier.
   */
  public Vector getAD()
    throws Exception
  {
    Vector ad = new Vector();
    try
    {

      double rilevanza = 0.0D;

      // Taken from getTipoReddito() here, while getRegressione reads the tipoReddito field
      // directly.
      int tipoReddito = getTipoReddito();

      // The factory is called with 1.0 on each call; the FORMULA constants chosen below select
      // which computation calcola applies to the position.
      NumeroAddetti NA = NumeroAddetti.getInstance(1.0D);
      if (tipoReddito == 1) {
        if (isCodFisc()) {
          rilevanza = NA.calcola(NA.FORMULA_4, getPosizione());

          // The result is floored at 1, so a computed 0.4 is stored as 1.0.
          ad.addElement(new Double(max(rilevanza, 1.0D)));
        } else {
          rilevanza = NA.calcola(NA.FORMULA_9, getPosizione());

          ad.addElement(new Double(max(rilevanza, 1.0D)));
        }
      }
      else if (tipoReddito == 2) {
        // The extra term caps D09801 at 50 and D09901 at 48 and multiplies the two ratios.
        // Example: D09801=25 and D09901=60 give 0.5 × 1.0 = 0.5 added to the formula result.
        if (isCodFisc())
          rilevanza = NA.calcola(NA.FORMULA_63, getPosizione()) + Math.min(50.0D, getDoubleValue("D09801")) / 50.0D * (Math.min(48.0D, getDoubleValue("D09901")) / 48.0D);

        else
        {
          // The per-employee ratios divide by A00601; when it is zero the extra term is taken as 0.
          rilevanza = NA.calcola(NA.FORMULA_63, getPosizione()) + (getDoubleValue("A00601") == 0.0D ? 0.0D : getDoubleValue("A00601") * (Math.min(50.0D, getDoubleValue("D09801") / getDoubleValue("A00601")) / 50.0D) * (Math.min(48.0D, getDoubleValue("D09901") / getDoubleValue("A00601")) / 48.0D));
        }

        // Unlike the type 1 branch, only an exact 0 is raised to 1; values between 0 and 1 are
        // kept as they are.
        if (rilevanza == 0.0D) {
          rilevanza = 1.0D;
        }
        ad.addElement(new Double(rilevanza));
      }

      // Sums B00601 across the compiled local units. The field reads that follow fill fixed
      // positions, so inserting or reordering any of them shifts every later element.
      ad.addElement(new Double(getSommaUnitaLocali("B00601")));

      ad.addElement(new Double(getDoubleValue("D00102 (nuova variabile)")));

      // These two fields are added together into one element rather than kept as two.
      ad.addElement(new Double(getDoubleValue("D00502 (nuova variabile)") + getDoubleValue("D00602 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D00402 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D01502 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D00802 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D01602 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D00302 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D01002 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D01902 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D02002 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D01702 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D01402 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D01102 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D00902 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D01302 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D02302 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D02802 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D03002 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D02702 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D02102 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D01802 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D02202 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D02402 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D03102 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D00702 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D02902 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D05001 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D03501 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D06401 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D03401 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D05801 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D05701 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D06101 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D03301 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D03601 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D04101 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D04301 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D04201 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D04501 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D04601 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D04801 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D05101 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D05201 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D05401 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D05301 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D03801 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D06001 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D05901 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D04701 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D04901 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D06201 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D05601 (nuova variabile)")));

      ad.addElement(new Double(getDoubleValue("D07301")));

      ad.addElement(new Double(getDoubleValue("D07501")));

      ad.addElement(new Double(getDoubleValue("D07701")));

      ad.addElement(new Double(getDoubleValue("D07801")));

      ad.addElement(new Double(getDoubleValue("D07901")));

      ad.addElement(new Double(getDoubleValue("D08001")));

      ad.addElement(new Double(getDoubleValue("D08101")));

      // This is turned into a 0/1 flag: only an exact value of 1 gives 1.0, and any other value,
      // including 2, gives 0.0.
      if (getDoubleValue("D08601") == 1.0D)
        ad.addElement(new Double(1.0D));
      else {
        ad.addElement(new Double(0.0D));
      }
      ad.addElement(new Double(getDoubleValue("D08701")));

      ad.addElement(new Double(getDoubleValue("E00301")));

      ad.addElement(new Double(getDoubleValue("E00401")));
    }
    catch (Exception e) {
      // The exception is logged and then rethrown, so callers never receive a partly filled
      // vector.
      MetodiUtili.logEccezioni(e);
      throw e;
    }
    return ad;
  }

  /**
   * Returns 32 labels. A new array is built on each call, so changing the returned array does not
   * affect later calls.
   */
  public String[] getDescrizioniGruppiOmogenei()
  {
    String[] descrizioniGruppi = { 
      "Contribuenti specializzati nelle aree contabilita' e/o auditing", 
      "Contribuenti specializzati in sicurezza/antinfortunistica", 
      "Contribuenti multispecializzati", 
      "Contribuenti specializzati nella consulenza in ambito medico, sanitario o del benessere fisico", 
      "Contribuenti specializzati nelle aree ambiente, agricoltura, territorio e foreste", 
      "Contribuenti specializzati in elettrotecnica ed elettronica", 
      "Contribuenti specializzati in impiantistica", 
      "Contribuenti specializzati nell'esecuzione di disegni tecnici o artistici", 
      "Contribuenti specializzati in attivita' geologiche", 
      "Contribuenti che operano nel campo edile", 
      "Contribuenti che svolgono in via prevalente l'attivita' di consulenza tecnica d'ufficio", 
      "Contribuenti specializzati nell'erogazione di corsi di formazione", 
      "Contribuenti specializzati nelle aree legale, finanziaria e societaria", 
      "Contribuenti specializzati nella consulenza alla progettazione", 
      "Contribuenti specializzati nelle attivita' di aerofotogrammetria, fotorestituzione digitale e georeferenziazione", 
      "Contribuenti specializzati in attivita' di comunicazione e promozionali", 
      "Contribuenti specializzati in nell'effettuazione di rilievi topografici ed attivita' catastali", 
      "Contribuenti specializzati in informatica", 
      "Studi tecnici di piccolo-medie dimensioni", 
      "Studi tecnici di medio-grandi dimensioni", 
      "Contribuenti specializzati nella realizzazione di disegni tecnici con l'ausilio di software CAD o di grafica digitale", 
      "Contribuenti specializzati nella redazione di carte tematiche", 
      "Contribuenti specializzati nell'organizzazione aziendale", 
      "Contribuenti specializzati nell'attivita' di progettazione", 
      "Contribuenti che si occupano di assistenza alla vendita", 
      "Contribuenti che svolgono prevalentemente attivita' peritale", 
      "Contribuenti che operano nell'ambito della certificazione di qualita'", 
      "Contribuenti che svolgono quale attivita' principale l'amministrazione e gestione di beni", 
      "Contribuenti specializzati in acustica", 
      "Contribuenti che operano nel campo dei beni culturali", 
      "Contribuenti specializzati in urbanistica e arredo urbano", 
      "Contribuenti specializzati in attivita' immobiliari" };

    return descrizioniGruppi;
  }

  /**
   * Builds the regression inputs. Type 1 adds eight elements and type 2 adds seventeen. For any
   * other type, only terrCoerenza is set and the vector stays empty.
   */
  public Vector getRegressione()
    throws Exception
  {
    Vector vect = new Vector();
    try
    {

      double minusvalenze = 0.0D;
      boolean startupAnnoInitAtt = false;

      // The same two keys feed both the coherence cluster and the weighted clusters, and they are
      // also used to count compiled local units.
      String[] sottsett = { "B00101", "B00601" };

      // This runs before the income-type branch, so terrCoerenza is set whatever the type.
      this.terrCoerenza = getCluster("sgprovtr.txt", sottsett, true, true, 2, 5);
      if (this.tipoReddito == 1) {
        if (isCodFisc()) {
          // The per-employee term is the same capped product used in getAD, added to the sum of
          // six A fields divided by 100.
          vect.addElement(new Double((getDoubleValue("A00702") + getDoubleValue("A00802") + getDoubleValue("A00902") + getDoubleValue("A01002") + getDoubleValue("A01102") + getDoubleValue("A01202")) / 100.0D + Math.min(50.0D, getDoubleValue("D09801")) / 50.0D * (Math.min(48.0D, getDoubleValue("D09901")) / 48.0D)));

        }
        else
        {
          vect.addElement(new Double((getDoubleValue("A00702") + getDoubleValue("A00802") + getDoubleValue("A00902") + getDoubleValue("A01002") + getDoubleValue("A01102") + getDoubleValue("A01202")) / 100.0D));
        }

        // Stored both as a regression input and in the Alvirex model under CvProd.
        double CVPROD = CalcoliUtili.getCvProdCond(getPosizione());
        vect.addElement(new Double(CVPROD));
        setValueInAlvirexModel("CvProd", CVPROD);
        
        //EVENTUALE ABBATTIMENTO DELLA F12
        
        double AbbalF12=CalcoliUtili.calcolaAbbattimentoF12(posizione);

        // This value and the next are only written to the model; neither is added to the vector.
        double COSTOPRODSER = CalcoliUtili.getCostoProduzioneServizi(getPosizione());
        setValueInAlvirexModel("CostoProdSer", COSTOPRODSER);

        double SPESACQSER = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
        setValueInAlvirexModel("SpeseAcqSer", SPESACQSER);

        // The labour-cost value stored in the model is the adjusted value from
        // calcolaAbbattimentoF12, not a raw field.
        double SPESELAVDIP = AbbalF12;
        setValueInAlvirexModel("SpeseLavDip", SPESELAVDIP);

        // Positive values are raised to the power 0.6; for example, 100000 becomes 1000. Zero or
        // negative values give 0.
        if (CalcoliUtili.getBeniStrumentaliMobili(posizione)>0)
           vect.addElement(new Double(Math.pow(CalcoliUtili.getBeniStrumentaliMobili(posizione),0.6D)));
        else
           vect.addElement(new Double(0));

        vect.addElement(new Double(AbbalF12));

        // Service purchases plus other service costs. The next two elements add this same sum to
        // other parts.
        vect.addElement(new Double((CalcoliUtili.getSpeseAcquistiServizi(posizione)+CalcoliUtili.getAltriCostiServizi(posizione))));

        // A negative getCvProd is left out of the sum, which treats it as 0 instead of letting it
        // reduce the total.
        if (CalcoliUtili.getCvProd(posizione) < 0)
        {
            vect.addElement(new Double(AbbalF12+(CalcoliUtili.getSpeseAcquistiServizi(getPosizione())+CalcoliUtili.getAltriCostiServizi(getPosizione()))));        }
        else
        {
          vect.addElement(new Double((CalcoliUtili.getCvProd(posizione)+AbbalF12+(CalcoliUtili.getSpeseAcquistiServizi(getPosizione())+CalcoliUtili.getAltriCostiServizi(getPosizione())))));
        }

        // The same rule as above, but without the adjusted labour cost.
        if (CalcoliUtili.getCvProd(posizione) < 0)
        {
          vect.addElement(new Double((CalcoliUtili.getSpeseAcquistiServizi(getPosizione())+CalcoliUtili.getAltriCostiServizi(getPosizione()))));
        }
        else
          vect.addElement(new Double((CalcoliUtili.getCvProd(posizione)+CalcoliUtili.getSpeseAcquistiServizi(getPosizione())+CalcoliUtili.getAltriCostiServizi(getPosizione()))));
      }
      else if (this.tipoReddito == 2)
      {
        // The weighted cluster array is indexed 0 to 4 further down, so it is expected to hold at
        // least five entries.
        double[] clusterPond = getClustersTerritoriali("sgprovtr.txt", sottsett, true, true);
        impostaTerrPonderata(clusterPond);
        // Each value is compared with exactly 1.0 below to switch one cost element on or off.
        double pop01 = LeggiPopTk("poptk.txt", "SK30U_VAR12");
        double pop02 = LeggiPopTk("poptk.txt", "SK30U_VAR13");
        double pop03 = LeggiPopTk("poptk.txt", "SK30U_VAR14");
        // The labour cost is adjusted by adding X00201 and subtracting X00101; the result is
        // stored in the model and reused in the two totals below.
        double PRSOST = CalcoliUtili.getSpeseLavDipG(posizione)+getDoubleValue("X00201") - getDoubleValue("X00101");
        setValueInAlvirexModel("SpeseLavDipProf", PRSOST);
        vect.addElement(new Double(PRSOST+CalcoliUtili.getSpeseCoCoCoG(posizione)+CalcoliUtili.getCompensiTerziG(posizione)));
        vect.addElement(new Double(CalcoliUtili.getConsumiG(posizione)));
        vect.addElement(new Double(CalcoliUtili.getAltreSpeseG(posizione)));
        vect.addElement(new Double(CalcoliUtili.getConsumiG(posizione)+CalcoliUtili.getAltreSpeseG(posizione)));
        // Combined total of the three preceding components.
        vect.addElement(new Double(PRSOST+CalcoliUtili.getSpeseCoCoCoG(posizione)+CalcoliUtili.getCompensiTerziG(posizione)+CalcoliUtili.getConsumiG(posizione)+CalcoliUtili.getAltreSpeseG(posizione)));

        double costoSST = 0.0D;
        double costoVEC = 0.0D;
        // costoSST applies the fixed amount to the taxpayer's own capped ratios, while costoVEC
        // applies it per employee. Only one of them can be nonzero, so their sum is the single
        // base cost used by every element below.
        double costoOrd = 2400.0D;

        // Example: D09801=50 and D09901=24 give 2400 × 1.0 × 0.5 = 1200.
        if (isCodFisc())
          costoSST = costoOrd * (Math.min(50.0D, getDoubleValue("D09801")) / 50.0D) * (Math.min(48.0D, getDoubleValue("D09901")) / 48.0D);

        else
        {
          // As in getAD, a zero A00601 leaves the per-employee cost at 0.
          if (getDoubleValue("A00601") != 0.0D)
            costoVEC = costoOrd * getDoubleValue("A00601") * (Math.min(50.0D, getDoubleValue("D09801") / getDoubleValue("A00601")) / 50.0D) * (Math.min(48.0D, getDoubleValue("D09901") / getDoubleValue("A00601")) / 48.0D);
        }

        // Outside this branch minusvalenze stays 0, but each check below also requires isCodFisc,
        // so those elements become 0.
        if (isCodFisc())
        {
          minusvalenze = 2007.0D - Math.max(getDoubleValue("AnnoIscriz"), getDoubleValue("AnnoInizioAtt")) - getDoubleValue("AnnoInter");
        }

        // A negative count is clamped to 0 and marked with startupAnnoInitAtt, which blocks the
        // elements for 2 and 3.
        if (minusvalenze < 0.0D) {
          minusvalenze = 0.0D;
          startupAnnoInitAtt = true;
        }
        vect.addElement(new Double(costoSST + costoVEC));
        // Example: AnnoIscriz 2005, AnnoInizioAtt 2004 and AnnoInter 0 give 2007 − 2005 − 0 = 2.
        // This element is then 0, while the next two carry the cost.
        if ((isCodFisc()) && (minusvalenze == 1.0D))
          vect.addElement(new Double(costoSST + costoVEC));

        else
        {
          vect.addElement(new Double(0.0D));
        }
        // A count of exactly 0 that was not clamped passes this check and the next one, but not
        // the check for exactly 1.
        if ((isCodFisc()) && (minusvalenze <= 2.0D) && (!startupAnnoInitAtt))
          vect.addElement(new Double(costoSST + costoVEC));

        else
        {
          vect.addElement(new Double(0.0D));
        }
        if ((isCodFisc()) && (minusvalenze <= 3.0D) && (!startupAnnoInitAtt))
          vect.addElement(new Double(costoSST + costoVEC));

        else
        {
          vect.addElement(new Double(0.0D));
        }
        // A positive count spreads the cost by cluster weight; for example, base 2400, weights 1
        // and 1, and 2 units give 2400 × 2 / 2 = 2400. With no units, any positive weight gives
        // the full cost.
        double nulocali = getUnitaLocaliCompilate(sottsett);
        if (nulocali > 0.0D)
        {
          vect.addElement(new Double((costoSST + costoVEC) * (clusterPond[1] + clusterPond[4]) / nulocali));
        }
        else if ((nulocali == 0.0D) && ((clusterPond[1] > 0.0D) || (clusterPond[4] > 0.0D)))
        {
          vect.addElement(new Double(costoSST + costoVEC));
        }
        else vect.addElement(new Double(0.0D));

        // Same rule as the previous element, but using weights 0 and 2.
        if (nulocali > 0.0D)
        {
          vect.addElement(new Double((costoSST + costoVEC) * (clusterPond[0] + clusterPond[2]) / nulocali));
        }
        else if ((nulocali == 0.0D) && ((clusterPond[0] > 0.0D) || (clusterPond[2] > 0.0D)))
        {
          vect.addElement(new Double(costoSST + costoVEC));
        }
        else vect.addElement(new Double(0.0D));

        // Each population flag adds the full base cost only when the lookup returns exactly 1.0.
        if (pop01 == 1.0D)
        {
          vect.addElement(new Double(costoSST + costoVEC));
        }
        else vect.addElement(new Double(0.0D));
        if (pop02 == 1.0D)
        {
          vect.addElement(new Double(costoSST + costoVEC));
        }
        else vect.addElement(new Double(0.0D));
        if (pop03 == 1.0D)
          vect.addElement(new Double(costoSST + costoVEC));

        else
          vect.addElement(new Double(0.0D));
      }
    }
    catch (Exception e)
    {
      // As in getAD, the exception is logged and rethrown.
      MetodiUtili.logEccezioni(e);
      throw e;
    }
    return vect;
  }
}
