/*
 * Utilities over the Integer-keyed formula tables held by a Formule. normalizza copies the table,
 * passing each formula through normalizzaFormula. eliminaFormuleUguali works on that copy and
 * keeps one key per distinct formula text, and stampaFormule prints a table one entry per line.
 * Each of them walks the table by Hashtable enumeration, which is not sorted by key, so print
 * order and the surviving duplicate follow that order. main is a console demo that prints formulas
 * built by NumeroAddetti.
 */
package common;

import calcolo.Formule;
import calcolo.NumeroAddetti;

import java.util.Enumeration;
import java.util.Hashtable;

public class AnalizzaFormule  {
  
  /**
   * Returns the text as given, so normalizza's result holds the same pairs as the source table.
   */
  private static String normalizzaFormula (String formula) {
    return formula;
  }

  
  /**
   * Linear scan for the first key whose String value equals stringa; returns null when none
   * matches. Every value must be a String or the cast fails.
   */
  private static Integer getChiave (Hashtable htHashtable, String stringa) {
    Integer intKey = null;
    Enumeration enumHtHashtable = htHashtable.keys();
    while (enumHtHashtable.hasMoreElements()) {
      intKey = (Integer) enumHtHashtable.nextElement();
      if (((String) htHashtable.get(intKey)).equals(stringa)) {
        return intKey;
      }
    }
    return null;
  }
  

  /**
   * Keys must be Integer and values String, otherwise the casts throw ClassCastException; the
   * source table itself is not modified.
   */
  public static Hashtable normalizza (Formule formule) {
    Hashtable htNormalizzato = new Hashtable();
    Hashtable htFormule = formule.getHtFormule();
    Enumeration enumHtFormule = htFormule.keys();
    Integer intKey;
    while (enumHtFormule.hasMoreElements()) {
      intKey  = (Integer) enumHtFormule.nextElement();
      htNormalizzato.put(intKey, normalizzaFormula((String)htFormule.get(intKey)));
    }
    return htNormalizzato;
  }
  

  public static void stampaFormule (Formule formule) {
    stampaFormule(formule.getHtFormule());
  }
  

  public static void stampaFormule (Hashtable htFormule) {
    Enumeration enumHtFormule = htFormule.keys();
    String      strFormula      = "";
    String      strSpace     = "";
    int         dim;
    Integer     intKey;
    
    while (enumHtFormule.hasMoreElements()) {
      intKey  = (Integer) enumHtFormule.nextElement();
      strFormula = (String) htFormule.get(intKey);
      // Pads the key to four characters: key 7 gets three spaces, 123 gets one, and keys of four
      // or more digits get none.
      dim = (intKey.toString()).length();
      switch (dim) {
        case 1:
          strSpace = "   ";
          break;
        case 2:
          strSpace = "  ";
          break;
        case 3:
          strSpace = " " ;
          break;
        case 4:
          strSpace = ""  ;
          break;
        default:
          strSpace = "";
          break;
      }
      System.out.println("Chiave : " + strSpace + intKey + "   formula : " + strFormula);
    }
  }
  

  /**
   * Duplicates are found on the normalized text with containsValue, then getChiave finds the kept
   * key that already holds it, so each entry costs two linear scans of the result. If keys 5 and 9
   * both hold the same formula, whichever the enumeration yields first is kept and a message
   * reports the other.
   */
  public static Hashtable eliminaFormuleUguali (Formule formule) {
    Hashtable htNormalizzato = normalizza(formule);
    Hashtable htRisultato = new Hashtable();
    Enumeration enumHtFormule = htNormalizzato.keys();
    Integer intKey;
    Integer intValRicerca;
    String strFormula;
    
    while (enumHtFormule.hasMoreElements()) {
      intKey  = (Integer) enumHtFormule.nextElement();
      strFormula = (String) htNormalizzato.get(intKey);
      if (htRisultato.containsValue(strFormula)) {
        intValRicerca = getChiave(htRisultato,strFormula);
        System.out.println("la formula " + strFormula + " con chiave " + intKey + " è già contenuta nelle formule con chiave : " + intValRicerca);
      } else {
        htRisultato.put(intKey, strFormula);
      }
    }
    return htRisultato;
  }
  
  public static void main (String args[]) {
    // Sample values keyed by field codes made of a letter and five digits, the form
    // calcolaEspressione reads as field references.
    Hashtable ht = new Hashtable();

    ht.put("A00101", "111");
    ht.put("A00201", "111");
    ht.put("A00301", "111");
    ht.put("A00401", "111");
    ht.put("A00501", "111");
    ht.put("A00601", "111");
    ht.put("A00701", "111");
    ht.put("A00801", "111");
    ht.put("A00901", "111");
    ht.put("A01001", "111");
    
    ht.put("A01101", "222");
    ht.put("A01201", "222");
    ht.put("A01301", "222");
    ht.put("A01401", "222");
    ht.put("A01501", "222");
    ht.put("A01601", "222");
    ht.put("A01701", "222");
    ht.put("A01801", "222");
    ht.put("A01901", "222");
    
    ht.put("A00302", "11");
    ht.put("A00402", "11");
    ht.put("A00502", "11");
    ht.put("A00602", "11");
    ht.put("A00702", "11");
    ht.put("A00802", "11");
    ht.put("A00902", "11");
    ht.put("A01002", "11");
    
    ht.put("A01102", "22");
    ht.put("A01202", "22");
    ht.put("A01302", "22");
    ht.put("A01402", "22");
    ht.put("A01502", "22");
    ht.put("A01602", "22");
    ht.put("A01702", "22");
    ht.put("A01802", "22");
    ht.put("A01902", "22");
    
    ht.put("CodiceStudio", "XX00U");

    Formule form;
    {
      String strPercentuale   = "0.5";
      double dPercentuale = Double.parseDouble(strPercentuale);
      String strFormula = "";

      form = NumeroAddetti.getInstance(dPercentuale);
      strFormula = ((NumeroAddetti)form).formulaGenerale(1,((NumeroAddetti)form).PNF);
      System.out.println("La formula generale è " + strFormula);
      strFormula = ((NumeroAddetti)form).formulaSenzaPercentuali(1,((NumeroAddetti)form).PNF);
      System.out.println("La formula senza percentuali è " + strFormula);
      strFormula = ((NumeroAddetti)form).formulaGeneraleAD(1,((NumeroAddetti)form).PNF);
      System.out.println("La formula usata spesso in AD è " + strFormula);
      strFormula = ((NumeroAddetti)form).getFormula(((NumeroAddetti)form).FORMULA_13);
      System.out.println("La formula di numero addetti è " + strFormula);
    }
    // Each argument is turned into an Integer key; a non-numeric argument throws
    // NumberFormatException out of main.
    if (args.length !=0 ) {
      for (int i = 0; i< args.length; i++) {
        String strFormula = ((NumeroAddetti)form).getFormula(new Integer(args[i]));
        System.out.println("La formula " + args[i] + " e': "+strFormula);
      }
    }
  }
}
