/*
 * Builds arithmetic formula strings over form field codes and evaluates some of them against a
 * table of field values. A single shared instance holds a weighting string and a table of 82
 * formulas keyed by Integer. getInstance turns the weighting into a comma-decimal string and
 * rebuilds the table when that string changes. Each table entry is assembled from per-group term
 * builders, and the group is an int code that individuaMattone can also derive from the values.
 * The calcolaProfessionisti methods and calcolaPerNormalita pass formulas or keys to the inherited
 * calcola to get numbers.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

/**
 * <p>Descrizione: Formule per il calcolo del numero di addetti</p>
 */

public class NumeroAddetti extends Formule {

  /**
   * The one shared instance, created on the first getInstance call; every caller gets the same
   * object, so whichever weighting was passed last decides the formulas it holds.
   */
  private static NumeroAddetti instance = null;
  /**
   * Weighting as text with a comma decimal separator, for example 0.5 becomes "0,5"; it is
   * appended after "*" in the weighted terms, so it must be set before caricaHtFormule runs.
   */
  private String pondCampi;

  // mattoni delle formule
  public final int  MATTONE_A01 = 1;
  /**
   * The group codes, starting with MATTONE_A01 above, are final int fields with constant
   * initializers, so they are constant variables and can serve as case labels in the term
   * builders' switches; giving them non-constant values would stop those switches from compiling.
   */
  public final int  MATTONE_A02 = 2;
  public final int  MATTONE_A03 = 3;
  public final int  MATTONE_A04 = 4;
  public final int  MATTONE_A05 = 5;
  public final int  MATTONE_A06 = 6;
  public final int  MATTONE_A07 = 7;
  public final int  MATTONE_A08 = 8;
  public final int  MATTONE_A09 = 9;
  public final int  MATTONE_SG93U = 10;
  public final int  MATTONE_TG82U = 11;
  public final int  MATTONE_PERSONALE_16 = 12;
  public final int  MATTONE_SM80U = 13;
  public final int  MATTONE_TG73A = 14;
  public final int  MATTONE_TG93U = 15;

  // variabili booleane
  public boolean PF = true;
  /**
   * PF and PNF are passed as the addUno flag of the formula builders: PF (true) adds the leading
   * weighted one, PNF (false) drops it. Both are public and not final, so changing them on the
   * shared instance changes every later rebuild.
   */
  public boolean PNF = false;

  // chiavi delle formule
  public final Integer FORMULA_1 = new Integer(1);
  /**
   * The formula keys are Integer objects and Hashtable matches keys with equals, so a caller's own
   * Integer of the same value finds the entry; no key 48 or 49 is defined or stored.
   */
  public final Integer FORMULA_2 = new Integer(2);
  public final Integer FORMULA_3 = new Integer(3);
  public final Integer FORMULA_4 = new Integer(4);
  public final Integer FORMULA_5 = new Integer(5);
  public final Integer FORMULA_6 = new Integer(6);
  public final Integer FORMULA_7 = new Integer(7);
  public final Integer FORMULA_8 = new Integer(8);
  public final Integer FORMULA_9 = new Integer(9);
  public final Integer FORMULA_10 = new Integer(10);
  public final Integer FORMULA_11 = new Integer(11);
  public final Integer FORMULA_12 = new Integer(12);
  public final Integer FORMULA_13 = new Integer(13);
  public final Integer FORMULA_14 = new Integer(14);
  public final Integer FORMULA_15 = new Integer(15);
  public final Integer FORMULA_16 = new Integer(16);
  public final Integer FORMULA_17 = new Integer(17);
  public final Integer FORMULA_18 = new Integer(18);
  public final Integer FORMULA_19 = new Integer(19);
  public final Integer FORMULA_20 = new Integer(20);
  public final Integer FORMULA_21 = new Integer(21);
  public final Integer FORMULA_22 = new Integer(22);
  public final Integer FORMULA_23 = new Integer(23);
  public final Integer FORMULA_24 = new Integer(24);
  public final Integer FORMULA_25 = new Integer(25);
  public final Integer FORMULA_26 = new Integer(26);
  public final Integer FORMULA_27 = new Integer(27);
  public final Integer FORMULA_28 = new Integer(28);
  public final Integer FORMULA_29 = new Integer(29);
  public final Integer FORMULA_30 = new Integer(30);
  public final Integer FORMULA_31 = new Integer(31);
  public final Integer FORMULA_32 = new Integer(32);
  public final Integer FORMULA_33 = new Integer(33);
  public final Integer FORMULA_34 = new Integer(34);
  public final Integer FORMULA_35 = new Integer(35);
  public final Integer FORMULA_36 = new Integer(36);
  public final Integer FORMULA_37 = new Integer(37);
  public final Integer FORMULA_38 = new Integer(38);
  public final Integer FORMULA_39 = new Integer(39);
  public final Integer FORMULA_40 = new Integer(40);
  public final Integer FORMULA_41 = new Integer(41);
  public final Integer FORMULA_42 = new Integer(42);
  public final Integer FORMULA_43 = new Integer(43);
  public final Integer FORMULA_44 = new Integer(44);
  public final Integer FORMULA_45 = new Integer(45);
  public final Integer FORMULA_46 = new Integer(46);
  public final Integer FORMULA_47 = new Integer(47);

  /**
   * Keys restart at 50 after FORMULA_47, so the table holds keys 1 to 47 and 50 to 84.
   */
  public final Integer FORMULA_50 = new Integer(50);
  public final Integer FORMULA_51 = new Integer(51);
  public final Integer FORMULA_52 = new Integer(52);
  public final Integer FORMULA_53 = new Integer(53);
  public final Integer FORMULA_54 = new Integer(54);
  public final Integer FORMULA_55 = new Integer(55);
  public final Integer FORMULA_56 = new Integer(56);
  public final Integer FORMULA_57 = new Integer(57);
  public final Integer FORMULA_58 = new Integer(58);
  public final Integer FORMULA_59 = new Integer(59);
  public final Integer FORMULA_60 = new Integer(60);
  public final Integer FORMULA_61 = new Integer(61);
  public final Integer FORMULA_62 = new Integer(62);
  public final Integer FORMULA_63 = new Integer(63);
  public final Integer FORMULA_64 = new Integer(64);
  public final Integer FORMULA_65 = new Integer(65);
  public final Integer FORMULA_66 = new Integer(66);
  public final Integer FORMULA_67 = new Integer(67);
  public final Integer FORMULA_68 = new Integer(68);
  public final Integer FORMULA_69 = new Integer(69);
  public final Integer FORMULA_70 = new Integer(70);
  public final Integer FORMULA_71 = new Integer(71);
  public final Integer FORMULA_72 = new Integer(72);
  public final Integer FORMULA_73 = new Integer(73);
  public final Integer FORMULA_74 = new Integer(74);
  public final Integer FORMULA_75 = new Integer(75);
  public final Integer FORMULA_76 = new Integer(76);
  public final Integer FORMULA_77 = new Integer(77);
  public final Integer FORMULA_78 = new Integer(78);
  public final Integer FORMULA_79 = new Integer(79);
  public final Integer FORMULA_80 = new Integer(80);
  public final Integer FORMULA_81 = new Integer(81);
  public final Integer FORMULA_82 = new Integer(82);
  public final Integer FORMULA_83 = new Integer(83);
  public final Integer FORMULA_84 = new Integer(84);

  /**
   * The private constructor keeps creation inside getInstance, the only place the shared instance
   * is made.
   */
  private NumeroAddetti() {}

  /**
   * Synchronized so that creating the instance, swapping pondCampi and rebuilding the table happen
   * as one step for concurrent callers; a caller still gets the shared object, which a later call
   * with another weighting can rebuild.
   */
  public synchronized static NumeroAddetti getInstance(double ponderazione) {
    if (instance==null) instance = new NumeroAddetti();
    // String.valueOf gives a dot decimal, for example 1.0 gives "1.0", and the replace turns it
    // into "1,0", the form that is pasted into the formulas.
    String pondStringa = String.valueOf(ponderazione).replace('.',',');
    // le formule vengono ricostruite solo se cambia la ponderazione
    if (instance.pondCampi==null || !instance.pondCampi.equalsIgnoreCase(pondStringa)) {
      // pondCampi is assigned before caricaHtFormule runs, because every weighted term reads it
      // while the table is built; the other order would embed the previous weighting.
      instance.pondCampi = pondStringa;
      // A call with the same weighting as before, say 1.0 twice, skips this rebuild and returns
      // the existing table.
      instance.caricaHtFormule();
    }
    return instance;
  }

  /**
   * Fills the inherited htFormule table, which getFormula reads; the entries combine the term
   * builders below, joined with "+" and "-" into plain expression text.
   */
  @Override
  protected void caricaHtFormule() {
    // A fresh table is filled and only then replaces the old one, so formulas built with a
    // previous weighting never survive a rebuild.
    Hashtable htFormule = new Hashtable();
    // valori fiscali
    htFormule.put(FORMULA_1,formulaGenerale(MATTONE_A01,PF)); // NA fisc.mattone A01
    // For example, with weighting "1,0" formulaGenerale(MATTONE_A02, PF) starts
    // "1*1,0+(A00101+...+A00901)/312+A01001*1,0+" and then the percentage terms.
    htFormule.put(FORMULA_2,formulaGenerale(MATTONE_A02,PF)); // NA fisc.mattone A02
    htFormule.put(FORMULA_3,formulaGenerale(MATTONE_A03,PF)); // NA fisc.mattone A03
    htFormule.put(FORMULA_4,formulaGenerale(MATTONE_A04,PF)); // NA fisc.mattone A04
    htFormule.put(FORMULA_5,formulaGenerale(MATTONE_A06,PF)); // NA fisc.mattone A06
    // valori non fiscali
    htFormule.put(FORMULA_6,formulaGenerale(MATTONE_A01,PNF)); // NA nonfisc.mattone A01
    htFormule.put(FORMULA_7,formulaGenerale(MATTONE_A02,PNF)); // NA nonfisc.mattone A02
    htFormule.put(FORMULA_8,formulaGenerale(MATTONE_A03,PNF)); // NA nonfisc.mattone A03
    htFormule.put(FORMULA_9,formulaGenerale(MATTONE_A04,PNF)); // NA nonfisc.mattone A04
    htFormule.put(FORMULA_10,formulaGenerale(MATTONE_A06,PNF)); // NA nonfisc.mattone A06
    // valori senza percentuali
    htFormule.put(FORMULA_11,formulaSenzaPercentuali(MATTONE_A06,PF)); // NA mattone A06
    htFormule.put(FORMULA_12,formulaSenzaPercentuali(MATTONE_A06,PNF)); // NA mattone A06
    htFormule.put(FORMULA_13,formulaSenzaPercentuali(MATTONE_A03,PF)); // NA mattone A03
    htFormule.put(FORMULA_14,formulaSenzaPercentuali(MATTONE_A03,PNF)); // NA mattone A03
    // Some entries hold just one term, such as the employee sum for MATTONE_A05, which gives
    // "(A00101+A00201)/312".
    htFormule.put(FORMULA_15,getDipendenti(MATTONE_A05)); // NA
    htFormule.put(FORMULA_16,formulaSenzaPercentuali(MATTONE_SG93U,PF)); // NA
    htFormule.put(FORMULA_17,formulaSenzaPercentuali(MATTONE_A02,PF)); // NA
    htFormule.put(FORMULA_18,formulaSenzaPercentuali(MATTONE_A02,PNF)); // NA
    htFormule.put(FORMULA_19,formulaSenzaPercentuali(MATTONE_PERSONALE_16,PF)); // NA
    htFormule.put(FORMULA_20,formulaSenzaPercentuali(MATTONE_PERSONALE_16,PNF)); // NA
    htFormule.put(FORMULA_21,getDipendenti(MATTONE_PERSONALE_16)); // NA
    htFormule.put(FORMULA_22,getDipendenti(MATTONE_SG93U)); // NA
    // String concatenation builds the entry directly; with weighting "1,0" this entry reads
    // "1*1,0+(A00101+A00201)/312".
    htFormule.put(FORMULA_23,getUnoIniziale()+"+"+getDipendenti(MATTONE_A06)); // NA
    htFormule.put(FORMULA_24,getDipendenti(MATTONE_A06)+"+"+getSociOAssociati(MATTONE_A06)); // NA
    // formule con giornate di sospensione
    htFormule.put(FORMULA_25,formulaGenerale(MATTONE_A08,PF)+"-"+getGiornateSospensione(MATTONE_A08)); // NA
    htFormule.put(FORMULA_26,formulaGenerale(MATTONE_A08,PNF)+"-"+getGiornateSospensione(MATTONE_A08)); // NA
    htFormule.put(FORMULA_27,formulaSenzaPercentuali(MATTONE_SG93U,PNF)); // NA nonfisc.
    htFormule.put(FORMULA_28,formulaSenzaPercentuali(MATTONE_SM80U,PF)); // NA
    htFormule.put(FORMULA_29,formulaSenzaPercentuali(MATTONE_SM80U,PNF)); // non fiscale
    htFormule.put(FORMULA_30,formulaGenerale(MATTONE_TG73A,PF)); // formula NA fiscale
    htFormule.put(FORMULA_31,formulaGenerale(MATTONE_TG73A,PNF)); // formula NA non fiscale
    htFormule.put(FORMULA_32,formulaGeneraleAD(MATTONE_A07,PF));
    htFormule.put(FORMULA_33,formulaGeneraleAD(MATTONE_A07,PNF));
    // valori per TG93U
    htFormule.put(FORMULA_34,formulaGenerale(MATTONE_TG93U,PF)); // formula NA fiscale di TG93U
    htFormule.put(FORMULA_35,formulaGenerale(MATTONE_TG93U,PNF)); // formula NA non fiscale di TG93U
    htFormule.put(FORMULA_36,getDipendenti(MATTONE_TG93U)+"+"+getCoCoCoPrevImp(MATTONE_TG93U)); // formula NA di TG93U
    htFormule.put(FORMULA_37,formulaGeneraleAD(MATTONE_A07,PF)+"-"+getGiornateSospensione(MATTONE_A07)); // formula NA fiscale di A07
    htFormule.put(FORMULA_38,formulaGeneraleAD(MATTONE_A07,PNF)+"-"+getGiornateSospensione(MATTONE_A07)); // formula NA non fiscale di A07
    // formule alternative
    htFormule.put(FORMULA_39,getUnoIniziale()+"+"+getCoFamiliari(MATTONE_A07)+"+"+getFamiliariDiversi(MATTONE_A07)+"+"+getAssociati(MATTONE_A07)); // formula alternativa fiscale di A07
    htFormule.put(FORMULA_40,getFamiliariDiversi(MATTONE_A07)+"+"+getAssociati(MATTONE_A07)+"+"+getSoci(MATTONE_A07)+"+"+getAmmNonSoci(MATTONE_A07)); // formula alternativa non fiscale di A07
    // This entry puts the minus before the employee sum and then adds the suspension term with
    // "+".
    htFormule.put(FORMULA_41,getUnoIniziale()+"-"+getDipendenti(MATTONE_A07)+"+"+getGiornateSospensione(MATTONE_A07)); // formula alternativa fiscale di A07
    htFormule.put(FORMULA_42,formulaGenerale(MATTONE_A07,PF)+"-"+getGiornateSospensione(MATTONE_A07)); // fiscale di A07
    htFormule.put(FORMULA_43,formulaGenerale(MATTONE_A07,PNF)+"-"+getGiornateSospensione(MATTONE_A07)); // non fiscale di A07
    htFormule.put(FORMULA_44,getUnoIniziale()+"-"+getDipendenti(MATTONE_A01)); // formula alternativa di A01
    htFormule.put(FORMULA_45,getUnoIniziale()+"+"+getCoFamiliari(MATTONE_A06)+"+"+getFamiliariDiversi(MATTONE_A06)+"+"+getAssociati(MATTONE_A06)); // formula alternativa fiscale di A06
    htFormule.put(FORMULA_46,getFamiliariDiversi(MATTONE_A06)+"+"+getAssociati(MATTONE_A06)+"+"+getSoci(MATTONE_A06)+"+"+getAmmNonSoci(MATTONE_A06)); // formula alternativa non fiscale di A06
    htFormule.put(FORMULA_47,getUnoIniziale()+"-"+getDipendenti(MATTONE_A06)); // formula alternativa fiscale di A06
    htFormule.put(FORMULA_50,formulaGeneraleAD(MATTONE_A02,PNF)); // non fiscale
    htFormule.put(FORMULA_51,formulaGeneraleAD(MATTONE_A02,PF)); // fiscale
    htFormule.put(FORMULA_52,formulaGenerale(MATTONE_A08,PF)); // fiscale
    htFormule.put(FORMULA_53,formulaGenerale(MATTONE_A08,PNF)); // non fiscale
    // valori relativi al mattone TG82U
    htFormule.put(FORMULA_54,formulaGenerale(MATTONE_TG82U,PF)); // fiscale
    htFormule.put(FORMULA_55,getDipendenti(MATTONE_TG82U));
    htFormule.put(FORMULA_56,formulaGenerale(MATTONE_TG82U,PNF)); // non fiscale
    // formule con Associati Diversi
    htFormule.put(FORMULA_57,formulaGeneraleAD(MATTONE_A09,PF)+"-"+getGiornateSospensione(MATTONE_A09)); // fiscale
    htFormule.put(FORMULA_58,formulaGeneraleAD(MATTONE_A09,PNF)+"-"+getGiornateSospensione(MATTONE_A09)); // non fiscale
    htFormule.put(FORMULA_59,formulaGeneraleAD(MATTONE_A03,PF)); // fiscale
    htFormule.put(FORMULA_60,formulaGeneraleAD(MATTONE_A03,PNF)); // non fiscale
    // formule alternative con giornate di sospensione
    htFormule.put(FORMULA_61,formulaGenerale(MATTONE_A09,PF)+"-"+getGiornateSospensione(MATTONE_A09)); // fiscale
    htFormule.put(FORMULA_62,formulaGenerale(MATTONE_A09,PNF)+"-"+getGiornateSospensione(MATTONE_A09)); // non fiscale
    htFormule.put(FORMULA_63,getDipendenti(MATTONE_A04)+"+"+getCoCoCoPrevImp(MATTONE_A04)); // NA
    htFormule.put(FORMULA_64,getDipendenti(MATTONE_A04)); // NA
    htFormule.put(FORMULA_65,formulaGenerale(MATTONE_PERSONALE_16,PF)); // NA fiscale
    htFormule.put(FORMULA_66,formulaGenerale(MATTONE_PERSONALE_16,PNF)); // non fiscale
    htFormule.put(FORMULA_67,getDipendenti(MATTONE_PERSONALE_16)+"+"+getCoCoCoPrevImp(MATTONE_PERSONALE_16)); // NA
    // valori per il mattone A03
    htFormule.put(FORMULA_68,getCoFamiliari(MATTONE_A03)+"+"+getFamiliariDiversi(MATTONE_A03)+"+"+getAssociati(MATTONE_A03));
    htFormule.put(FORMULA_69,getAssociati(MATTONE_A03));
    htFormule.put(FORMULA_70,getCoFamiliari(MATTONE_A03)+"+"+getFamiliariDiversi(MATTONE_A03));
    htFormule.put(FORMULA_71,getCoFamiliari(MATTONE_A03)+"+"+getFamiliariDiversi(MATTONE_A03)+"+"+getAssociati(MATTONE_A03));
    htFormule.put(FORMULA_72,getDipendenti(MATTONE_A06));
    htFormule.put(FORMULA_73,getDipendenti(MATTONE_A06)+"+"+getCoCoCoPrevImp(MATTONE_A06));
    htFormule.put(FORMULA_74,getDipendenti(MATTONE_PERSONALE_16)+"+"+getCoCoCoPrevImp(MATTONE_PERSONALE_16));
    // formule alternative del mattone A08
    htFormule.put(FORMULA_75,getUnoIniziale()+"+"+getCoFamiliari(MATTONE_A08)+"+"+getFamiliariDiversi(MATTONE_A08)+"+"+getAssociati(MATTONE_A08));
    htFormule.put(FORMULA_76,getFamiliariDiversi(MATTONE_A08)+"+"+getAssociati(MATTONE_A08)+"+"+getSoci(MATTONE_A08)+"+"+getAmmNonSoci(MATTONE_A08));
    htFormule.put(FORMULA_77,getUnoIniziale()+"-"+getDipendenti(MATTONE_A08));
    // formule alternative del mattone A04
    htFormule.put(FORMULA_78,getUnoIniziale()+"+"+getCoFamiliari(MATTONE_A04)+"+"+getFamiliariDiversi(MATTONE_A04)+"+"+getAssociati(MATTONE_A04));
    htFormule.put(FORMULA_79,getFamiliariDiversi(MATTONE_A04)+"+"+getAssociati(MATTONE_A04)+"+"+getSoci(MATTONE_A04)+"+"+getAmmNonSoci(MATTONE_A04));
    htFormule.put(FORMULA_80,getUnoIniziale()+"-"+getDipendenti(MATTONE_A04));
    // dipendenti del mattone A08 al netto delle giornate A01901
    htFormule.put(FORMULA_81,getUnoIniziale()+"-(A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901-A01901)/312");
    // formule alternative del mattone 12
    htFormule.put(FORMULA_82,getUnoIniziale()+"+"+getCoFamiliari(MATTONE_PERSONALE_16)+"+"+getFamiliariDiversi(MATTONE_PERSONALE_16)+"+"+getAssociati(MATTONE_PERSONALE_16));
    htFormule.put(FORMULA_83,getFamiliariDiversi(MATTONE_PERSONALE_16)+"+"+getAssociati(MATTONE_PERSONALE_16)+"+"+getSoci(MATTONE_PERSONALE_16)+"+"+getAmmNonSoci(MATTONE_PERSONALE_16));
    htFormule.put(FORMULA_84,getUnoIniziale()+"-"+getDipendenti(MATTONE_PERSONALE_16));
    // The field is replaced only after every put is done, so code that reads htFormule sees the
    // full old table or the full new one.
    this.htFormule = htFormule;
  }

  /**
   * Looks the key up in the table built by caricaHtFormule; a key with no entry, such as 48, gives
   * null, and the cast to String holds because every stored value is a String.
   */
  public String getFormula(Integer chiave) {
    return (String)htFormule.get(chiave);
  }


  /**
   * Combines two capped ratios with the result of calcola for the key's formula, optionally
   * multiplied by both ratios; any exception is logged and -1 is returned.
   */
  public double calcolaProfessionistiCondizionato(Integer chiave, boolean formulaProporzionale, double rapporto1,double rapporto2, String campoPF1,String campoPF2, String campoDA51, Hashtable vc,boolean moltiplica) {
    double rapAdd1=0,rapAdd2=0,rapAddFinale=0;
    try {
      // Proportional mode compares each field value directly with its ratio; the other mode first
      // divides the field values by the worker count taken from campoDA51.
      if (formulaProporzionale) {
        // Each ratio is capped at 1 by Math.min: with rapporto1 2 and a field value of 1 the
        // factor is 0.5, with a value of 5 it is 1.
        rapAddFinale = (Math.min(rapporto1,CalcoliUtili.getDoubleValue(campoPF1,vc))/rapporto1);
        // A factor of zero, as when the field value is 0, is replaced by 1, so an empty field
        // counts as the full ratio in this method.
        if (rapAddFinale==0) rapAddFinale=1;
        rapAdd2 = (Math.min(rapporto2,CalcoliUtili.getDoubleValue(campoPF2,vc))/rapporto2);
        if (rapAdd2==0) rapAdd2=1;
        rapAddFinale = (rapAddFinale*rapAdd2)+calcola(chiave,vc);
      } else {
        // The worker count defaults to 1 when campoDA51 is null or blank, and a stored value of
        // zero also becomes 1, so the divisions below never use zero as the count.
        double addetti = 1;
        // Addetti per calcolo
        if (campoDA51!=null&&campoDA51.trim().length()!=0) {
          addetti = CalcoliUtili.getDoubleValue(campoDA51,vc);
          if (addetti==0) addetti=1;
        }
        // rapporti calcolati per singolo addetto
        rapAddFinale = (Math.min(rapporto1,(CalcoliUtili.getDoubleValue(campoPF1,vc)/addetti))/rapporto1);
        if (rapAddFinale==0) rapAddFinale=1;
        rapAdd2 = (Math.min(rapporto2,(CalcoliUtili.getDoubleValue(campoPF2,vc)/addetti))/rapporto2);
        if (rapAdd2==0) rapAdd2=1;
        // The product of the two factors is multiplied back by the worker count; with factors 0.5
        // and 1 and addetti 2 this gives 1, plus calcola for the key.
        rapAddFinale = ((rapAddFinale*rapAdd2)*addetti)+calcola(chiave,vc);
      }
      // With moltiplica the value is scaled by both ratios, so 1.5 with ratios 2 and 4 becomes 12.
      if (moltiplica) rapAddFinale = rapAddFinale*rapporto1*rapporto2;
      return rapAddFinale;
    } catch (Exception e) {
      MetodiUtili.logEccezioni(e);
      // -1 is returned on failure, so callers can tell it apart from a computed value.
      return -1;
    }
  }




  /**
   * Same combination as calcolaProfessionistiCondizionato with some differences: a zero factor
   * stays zero, a zero worker count leaves the result at 0 without calling calcola, and on an
   * exception 1 is returned.
   */
  public double calcolaProfessionisti(Integer chiave, boolean formulaProporzionale, double rapporto1,double rapporto2, String campoPF1,String campoPF2, String campoDA51, Hashtable vc,boolean moltiplica) {
    double rapAdd1=0,rapAdd2=0,rapAddFinale=0;
    try {
      if (formulaProporzionale) {
        // In proportional mode a zero field value makes its factor zero, so the product term
        // vanishes and only calcola for the key remains.
        rapAddFinale = (Math.min(rapporto1,CalcoliUtili.getDoubleValue(campoPF1,vc))/rapporto1)*(Math.min(rapporto2,CalcoliUtili.getDoubleValue(campoPF2,vc))/rapporto2)+calcola(chiave,vc);
      } else {
        // Addetti per calcolo
        if (CalcoliUtili.getDoubleValue(campoDA51,vc)!=0) {
          // rapporti calcolati per singolo addetto
          rapAddFinale = (Math.min(rapporto1,(CalcoliUtili.getDoubleValue(campoPF1,vc)/CalcoliUtili.getDoubleValue(campoDA51,vc)))/rapporto1)*
              ((Math.min(rapporto2,(CalcoliUtili.getDoubleValue(campoPF2,vc)/CalcoliUtili.getDoubleValue(campoDA51,vc)))/rapporto2)*CalcoliUtili.getDoubleValue(campoDA51,vc))+calcola(chiave,vc);
        }
      }
      // When the worker count was zero rapAddFinale is still 0 here, and multiplying by the ratios
      // keeps it 0.
      if (moltiplica) rapAddFinale = rapAddFinale*rapporto1*rapporto2;
      return rapAddFinale;
    } catch (Exception e) {
      MetodiUtili.logEccezioni(e);
      // Unlike calcolaProfessionistiCondizionato, a failure here gives 1 rather than -1.
      return 1;
    }
  }

  /**
   * Shorthand for the full calcolaProfessionisti with moltiplica set to true, so the result is
   * always scaled by rapporto1 times rapporto2.
   */
  public double calcolaProfessionisti(Integer chiave, boolean formulaProporzionale, double rapporto1,double rapporto2, String campoPF1,String campoPF2, String campoDA51, Hashtable vc) {
    return calcolaProfessionisti(chiave, formulaProporzionale, rapporto1, rapporto2, campoPF1, campoPF2, campoDA51, vc,true);
  }


  /**
   * Picks the group code from the study code and from which field keys are present in vc; the
   * checks run in a fixed order and the first match wins, so a map holding both A01901 and A01801
   * gives MATTONE_A08.
   */
  public int individuaMattone(Hashtable vc) {
    int mattone = 0;
    // The study code is read as a String and compared without regard to case.
    String codiceStudio = (String)vc.get("CodiceStudio");
    // Study codes are checked before any field key, so for these three codes the field keys
    // present make no difference.
    if (codiceStudio.equalsIgnoreCase("TM80U")) {
      mattone = MATTONE_SM80U;
    } else if (codiceStudio.equalsIgnoreCase("TG93U")) {
      mattone = MATTONE_TG93U;
    } else if (codiceStudio.equalsIgnoreCase("TG82U")) {
      mattone = MATTONE_TG82U;
    } else if (vc.containsKey("A01901")) {
      mattone = MATTONE_A08;
    } else if (vc.containsKey("A01801")) {
      // A01801 alone gives MATTONE_A07; together with A01702 it gives MATTONE_A02.
      if (vc.containsKey("A01702")) {
        mattone = MATTONE_A02;
      } else {
        mattone = MATTONE_A07;
      }
    } else if (vc.containsKey("A01701")) {
      mattone = MATTONE_A01;
    } else if (vc.containsKey("A01601")) {
      mattone = MATTONE_PERSONALE_16;
    } else if (vc.containsKey("A01401")) {
      mattone = MATTONE_A09;
    } else if (vc.containsKey("A01301")) {
      if (vc.containsKey("A00602")) {
        mattone = MATTONE_A04;
      } else {
        mattone = MATTONE_A03;
      }
    } else if (vc.containsKey("A01201")) {
      if (vc.containsKey("A00502")) {
        mattone = MATTONE_A06;
      } else {
        mattone = MATTONE_TG73A;
      }
    } else {
      // A map with none of the tested keys falls through to MATTONE_A05, so every branch assigns a
      // code and 0 is never returned.
      mattone = MATTONE_A05;
    }
    return mattone;
  }

  /**
   * The leading term of the formulas that add one, weighted; with weighting "0,5" it reads
   * "1*0,5".
   */
  public String getUnoIniziale() {
    return "1*"+pondCampi;
  }

  /**
   * Returns the sum of a group's first fields divided by 312; groups share field lists, so
   * MATTONE_A03, MATTONE_A09 and MATTONE_SM80U all sum four fields.
   */
  public String getDipendenti(int mattone) {
    // An int not handled by the switch gives the text "0", so the joined formula still parses.
    String ris = "0";
    switch (mattone) {
      case MATTONE_A01:
      case MATTONE_A07:
      case MATTONE_TG82U:
        ris = "(A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801)/312";
        break;
      case MATTONE_A02:
      case MATTONE_A08:
        ris = "(A00101+A00201+A00301+A00401+A00501+A00601+A00701+A00801+A00901)/312";
        break;
      case MATTONE_A03:
      case MATTONE_A09:
      case MATTONE_SM80U:
        ris = "(A00101+A00201+A00301+A00401)/312";
        break;
      case MATTONE_A04:
      case MATTONE_TG73A: // mattone 14
        ris = "(A00101+A00201+A00301)/312";
        break;
      case MATTONE_A05:
      case MATTONE_A06:
        ris = "(A00101+A00201)/312";
        break;
      case MATTONE_SG93U:
      case MATTONE_TG93U: // mattone 15
        ris = "(A00101+A00201+A00301+A00401+A00501)/312";
        break;
      case MATTONE_PERSONALE_16:
        ris = "(A00101+A00201+A00301+A00401+A00501+A00601)/312";
        break;
      default:
        break;
    }
    return ris;
  }

  /**
   * Returns one field code for the group followed by "*" and the weighting; with weighting "1,0"
   * MATTONE_A06 gives "A00301*1,0", and an unhandled code gives "0*1,0".
   */
  public String getCoCoCoPrevImp(int mattone) {
    String ris = "0";
    switch (mattone) {
      case MATTONE_A01:
      case MATTONE_A07:
      case MATTONE_TG82U:
        ris = "A00901";
        break;
      case MATTONE_A02:
      case MATTONE_A08:
        ris = "A01001";
        break;
      case MATTONE_A03:
      case MATTONE_A09:
      case MATTONE_SM80U:
        ris = "A00501";
        break;
      case MATTONE_A04:
      case MATTONE_TG73A: // mattone 14
        ris = "A00401";
        break;
      case MATTONE_A05:
      case MATTONE_A06:
        ris = "A00301";
        break;
      case MATTONE_SG93U:
      case MATTONE_TG93U: // mattone 15
        ris = "A00601";
        break;
      case MATTONE_PERSONALE_16:
        ris = "A00701";
        break;
      default:
        break;
    }
    return ris+"*"+pondCampi;
  }

  /**
   * Returns one field code per group without weighting; MATTONE_TG93U and unhandled codes give
   * "0".
   */
  public String getCoCoCoDiversi(int mattone) {
    String ris = "0";
    switch (mattone) {
      case MATTONE_A01:
      case MATTONE_A07:
      case MATTONE_TG82U:
        ris = "A01001";
        break;
      case MATTONE_A02:
      case MATTONE_A08:
        ris = "A01101";
        break;
      case MATTONE_A03:
      case MATTONE_A09:
      case MATTONE_SM80U:
        ris = "A00601";
        break;
      case MATTONE_A04:
      case MATTONE_TG73A: // mattone 14
        ris = "A00501";
        break;
      case MATTONE_A05:
      case MATTONE_A06:
        ris = "A00401";
        break;
      case MATTONE_SG93U:
        ris = "A00701";
        break;
      case MATTONE_PERSONALE_16:
        ris = "A00801";
        break;
      default:
        break;
    }
    return ris;
  }


  /**
   * Returns a field code divided by 100 for the group; MATTONE_A05 and unhandled codes give "0".
   */
  public String getCoFamiliari(int mattone) {
    String ris = "0";
    switch (mattone) {
      case MATTONE_A01:
      case MATTONE_A07:
        ris = "A01102/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_A02:
      case MATTONE_A08:
      case MATTONE_TG82U:
        ris = "A01202/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_A03:
      case MATTONE_A04:
      case MATTONE_A09:
      case MATTONE_SM80U:
        ris = "A00702/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_A05:
        ris = "0";
        break;
      case MATTONE_A06:
      case MATTONE_TG73A: // mattone 14
        ris = "A00602/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_SG93U:
      case MATTONE_TG93U: // mattone 15
        ris = "A00902/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_PERSONALE_16:
        ris = "A01002/100"; // Per mattoni standard frazionare per 100
        break;
      default:
        break;
    }
    return ris;
  }

  /**
   * The same groups as getCoFamiliari map here to the next field code; for example MATTONE_A06
   * gives "A00702/100" where getCoFamiliari gives "A00602/100".
   */
  public String getFamiliariDiversi(int mattone) {
    String ris = "0";
    switch (mattone) {
      case MATTONE_A01:
      case MATTONE_A07:
        ris = "A01202/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_A02:
      case MATTONE_A08:
      case MATTONE_TG82U:
        ris = "A01302/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_A03:
      case MATTONE_A04:
      case MATTONE_A09:
      case MATTONE_SM80U:
        ris = "A00802/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_A05:
        ris = "0";
        break;
      case MATTONE_A06:
      case MATTONE_TG73A: // mattone 14
        ris = "A00702/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_SG93U:
      case MATTONE_TG93U: // mattone 15
        ris = "A01002/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_PERSONALE_16:
        ris = "A01102/100"; // Per mattoni standard frazionare per 100
        break;
      default:
        break;
    }
    return ris;
  }


  /**
   * Returns the sum of two field codes divided by 100; MATTONE_A04 is given its own case but the
   * same text as MATTONE_A03.
   */
  public String getAssociati(int mattone) {
    String ris = "0";
    switch (mattone) {
      case MATTONE_A01:
      case MATTONE_A07:
        ris = "(A01302+A01402)/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_A02:
      case MATTONE_A08:
      case MATTONE_TG82U:
        ris = "(A01402+A01502)/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_A03:
      case MATTONE_A09:
      case MATTONE_SM80U:
        ris = "(A00902+A01002)/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_A04: // mattone 04
        ris = "(A00902+A01002)/100";
        break;
      case MATTONE_A05:
        ris = "0";
        break;
      case MATTONE_A06:
      case MATTONE_TG73A: // mattone 14
        ris = "(A00802+A00902)/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_SG93U:
      case MATTONE_TG93U: // mattone 15
        ris = "(A01102+A01202)/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_PERSONALE_16:
        ris = "(A01202+A01302)/100"; // Per mattoni standard frazionare per 100
        break;
      default:
        break;
    }
    return ris;
  }


  /**
   * Returns the sum of two field codes divided by 100, the pair coming after the one used by
   * getAssociati for the same group.
   */
  public String getSoci(int mattone) {
    String ris = "0";
    switch (mattone) {
      case MATTONE_A01:
      case MATTONE_A07:
        ris = "(A01502+A01602)/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_A02:
      case MATTONE_A08:
      case MATTONE_TG82U:
        ris = "(A01602+A01702)/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_A03:
      case MATTONE_A04:
      case MATTONE_A09:
      case MATTONE_SM80U:
        ris = "(A01102+A01202)/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_A05:
        ris = "0";
        break;
      case MATTONE_A06:
      case MATTONE_TG73A: // mattone 14
        ris = "(A01002+A01102)/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_SG93U:
      case MATTONE_TG93U: // mattone 15
        ris = "(A01302+A01402)/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_PERSONALE_16:
        ris = "(A01402+A01502)/100"; // Per mattoni standard frazionare per 100
        break;
      default:
        break;
    }
    return ris;
  }

  /**
   * Returns only the first field of the pair that getSoci uses, divided by 100; MATTONE_TG93U and
   * unhandled codes give "0".
   */
  public String getSociPrevImp(int mattone) {
    String ris = "0";
    switch (mattone) {
      case MATTONE_A01:
      case MATTONE_A07:
        ris = "(A01502)/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_A02:
      case MATTONE_A08:
      case MATTONE_TG82U:
        ris = "(A01602)/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_A03:
      case MATTONE_A04:
      case MATTONE_A09:
      case MATTONE_SM80U:
        ris = "(A01102)/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_A05:
        ris = "0";
        break;
      case MATTONE_A06:
      case MATTONE_TG73A: // mattone 14
        ris = "(A01002)/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_SG93U:
        ris = "(A01302)/100"; // Per mattoni standard frazionare per 100
        break;
      case MATTONE_PERSONALE_16:
        ris = "(A01402)/100"; // Per mattoni standard frazionare per 100
        break;
      default:
        break;
    }
    return ris;
  }



  /**
   * Returns one field code followed by "*" and the weighting, so with weighting "1,0" MATTONE_A01
   * gives "A01701*1,0".
   */
  public String getAmmNonSoci(int mattone) {
    String ris = "0";
    switch (mattone) {
      case MATTONE_A01:
      case MATTONE_A07:
        ris = "A01701";
        break;
      case MATTONE_A02:
      case MATTONE_A08:
      case MATTONE_TG82U:
        ris = "A01801";
        break;
      case MATTONE_A03:
      case MATTONE_A04:
      case MATTONE_A09:
      case MATTONE_SM80U:
        ris = "A01301";
        break;
      case MATTONE_A05:
        ris = "0";
        break;
      case MATTONE_A06:
      case MATTONE_TG73A: // mattone 14
        ris = "A01201";
        break;
      case MATTONE_SG93U:
      case MATTONE_TG93U: // mattone 15
        ris = "A01501";
        break;
      case MATTONE_PERSONALE_16:
        ris = "A01601";
        break;
      default:
        break;
    }
    // The weighting is appended even for "0", so an unhandled group gives "0*" followed by the
    // weighting.
    return ris+"*"+pondCampi;
  }

  // gestione famigliari soci o associati
  public String getSociOAssociati(int mattone) {
    // Handles six group codes, each mapped to one field divided by 100; all other codes give "0".
    String ris = "0";
    switch (mattone) {
      case MATTONE_A04: ris = "A00602/100"; break;
      case MATTONE_A05:
      case MATTONE_A06: ris = "A00502/100"; break;
      case MATTONE_SG93U: ris = "A00802/100"; break;
      case MATTONE_TG82U: ris = "A01102/100"; break;
      case MATTONE_PERSONALE_16: ris = "A00902/100"; break;
      default: break;
    }
    return ris;
  }

  // giornate di sospensione
  public String getGiornateSospensione(int mattone) {
    // Only MATTONE_A07, MATTONE_A08 and MATTONE_A09 map to a field divided by 312; for any other
    // group the callers subtract "0".
    String ris = "0";
    switch (mattone) {
      case MATTONE_A07: ris = "A01801/312"; break;
      case MATTONE_A08:
        ris = "A01901/312";
        break;
      case MATTONE_A09: ris = "A01401/312"; break;
      default: break;
    }
    return ris;
  }

  // numero famigliari associati soci
  public String getNumeroFamAssocSoci(int mattone, boolean inizioAttivita) {
    // Builds a sum of field codes, wrapped in parentheses so that the weighting multiplies the
    // whole sum.
    String ris = "0";
    // The flag picks between two field lists; formulaSenzaPercentuali passes its addUno here, so
    // one flag decides both the leading one and the list.
    if (inizioAttivita) {
      switch (mattone) {
        case MATTONE_A01:
        case MATTONE_A07: ris = "A00901+A01101+A01301"; break;
        case MATTONE_A02:
        case MATTONE_A08: ris = "A01001+A01201+A01401"; break;
        case MATTONE_A03:
        case MATTONE_A09: ris = "A00501+A00701+A00901"; break;
        case MATTONE_A04: ris = "A00401+A00701+A00901"; break;
        case MATTONE_A05: ris = "A00301"; break;
        case MATTONE_A06: ris = "A00301+A00601+A00801"; break;
        case MATTONE_SG93U: ris = "A00601+A00901+A01101"; break; //mattone 10
        case MATTONE_TG82U: ris = "A00901+A01201+A01401"; break; //mattone 11
        case MATTONE_PERSONALE_16: ris = "A00701+A01001+A01201"; break;
        case MATTONE_SM80U: ris = "A00701+A00901"; break;
        case MATTONE_TG73A: ris = "A00401+A00601+A00801"; break; //mattone 14
      }
    } else {
      switch (mattone) {
        case MATTONE_A01:
        case MATTONE_A07: ris = "A00901+A01301+A01501+A01701"; break;
        case MATTONE_A02:
        case MATTONE_A08: ris = "A01001+A01401+A01601+A01801"; break;
        case MATTONE_A03:
        case MATTONE_A09: ris = "A00501+A00901+A01101+A01301"; break;
        case MATTONE_A04: ris = "A00401+A00901+A01101+A01301"; break;
        case MATTONE_A05: ris = "A00301"; break;
        case MATTONE_A06: ris = "A00301+A00801+A01001+A01201"; break;
        case MATTONE_SG93U: ris = "A00601+A01101+A01301+A01501"; break; //mattone 10
        case MATTONE_TG82U: ris = "A00901+A01401+A01601+A01801"; break; //mattone 11
        case MATTONE_PERSONALE_16: ris = "A00701+A01201+A01401+A01601"; break;
        case MATTONE_SM80U: ris = "A00901+A01101+A01301"; break;
        case MATTONE_TG73A: ris = "A00401+A00801+A01001+A01201"; break;
      }
    }
    // With weighting "1,0" and MATTONE_A05 this returns "(A00301)*1,0"; an unhandled group gives
    // "(0)*1,0".
    return "("+ris+")*"+pondCampi;
  }

  /**
   * Finds the group from vc, builds one of two term sets and evaluates it with the inherited
   * calcola, returning at least 1.
   */
  public double calcolaPerNormalita(Hashtable vc,boolean addUno) {
    double ris = 0;
    String formula = "";
    int mattone = 0;

    mattone = individuaMattone(vc);
    // This branch starts with a literal "1+" rather than getUnoIniziale, so the leading one here
    // is not weighted.
    if (addUno) {
      formula = "1+"+getDipendenti(mattone)+"+"+
          getCoCoCoPrevImp(mattone)+"+"+
          getCoFamiliari(mattone)+"+"+
          getFamiliariDiversi(mattone)+"+"+
          getAssociati(mattone);
    } else {
      formula = getDipendenti(mattone)+"+"+
          getCoCoCoPrevImp(mattone)+"+"+
          getFamiliariDiversi(mattone)+"+"+
          getAssociati(mattone)+"+"+
          getSoci(mattone)+"+"+
          getAmmNonSoci(mattone);
    }
    // The formula text is evaluated against vc; the string is built on each call and not stored in
    // the table.
    ris = calcola(formula,vc);
    // For example a computed 0.4 becomes 1, while 2.3 is returned as it is.
    if (ris<1) ris=1; // almeno un addetto
    return ris;
  }

  /**
   * With addUno the sum is the weighted one, employees, the weighted single field, and the
   * co-family, other-family and associate terms; without it the co-family term is dropped and the
   * partner and weighted non-partner terms are added.
   */
  public String formulaGenerale(int mattone,boolean addUno) {
    String ris = "";
    String formula = "";
    // Example for MATTONE_A06 with weighting "1,0":
    // "1*1,0+(A00101+A00201)/312+A00301*1,0+A00602/100+A00702/100+(A00802+A00902)/100".
    if (addUno) {
      ris = getUnoIniziale()+"+"+
          getDipendenti(mattone)+"+"+
          getCoCoCoPrevImp(mattone)+"+"+
          getCoFamiliari(mattone)+"+"+
          getFamiliariDiversi(mattone)+"+"+
          getAssociati(mattone);
    } else {
      // This set has no leading one and no getCoFamiliari term, and ends with the weighted
      // getAmmNonSoci term.
      ris = getDipendenti(mattone)+"+"+
          getCoCoCoPrevImp(mattone)+"+"+
          getFamiliariDiversi(mattone)+"+"+
          getAssociati(mattone)+"+"+
          getSoci(mattone)+"+"+
          getAmmNonSoci(mattone);
    }
    return ris;
  }

  /**
   * Unlike formulaGenerale, the same eight terms, including getCoCoCoDiversi, are used in both
   * cases; addUno only decides whether the weighted one comes first.
   */
  public String formulaGeneraleAD(int mattone,boolean addUno) {
    String ris = "";
    String formula = "";
    // Each term gives "0" or "0*" with the weighting for a group it does not handle, so the joined
    // text stays a valid sum.
    formula = getDipendenti(mattone)+"+"+
        getCoCoCoPrevImp(mattone)+"+"+
        getCoCoCoDiversi(mattone)+"+"+
        getCoFamiliari(mattone)+"+"+
        getFamiliariDiversi(mattone)+"+"+
        getAssociati(mattone)+"+"+
        getSoci(mattone)+"+"+
        getAmmNonSoci(mattone);
    // With weighting "1,0" the result starts "1*1,0+" followed by the eight terms.
    if (addUno) ris = getUnoIniziale()+"+"+formula;
    else ris = formula;
    return ris;
  }

  /**
   * Builds a formula from the employee sum and the weighted count fields of getNumeroFamAssocSoci,
   * with no terms divided by 100.
   */
  public String formulaSenzaPercentuali(int mattone,boolean addUno) {
    String ris = "";
    String formula = "";
    // For MATTONE_A05 with weighting "1,0" this gives "1*1,0+(A00101+A00201)/312+(A00301)*1,0".
    if (addUno) {
      ris = getUnoIniziale()+"+"+
          getDipendenti(mattone)+"+"+
          getNumeroFamAssocSoci(mattone,addUno);
    } else {
      ris = getDipendenti(mattone)+"+"+
          getNumeroFamAssocSoci(mattone,addUno);
    }
    return ris;
  }

}
