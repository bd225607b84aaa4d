/*
 * Builds, from the Hashtable given to the constructor, the inputs of a statistical model: a fixed
 * list of homogeneous-group descriptions, a Vector of dimension variables and a Vector of
 * regression variables. The dimension variables are read mostly straight from single fields. The
 * regression variables are derived from values computed by CalcoliUtili and the inherited helpers.
 * getRegressione first passes the territorial weights from getClustersTerritoriali to
 * impostaTerrPonderata, then also copies several of its values into the model by name through
 * setValueInAlvirexModel. Both Vectors are positional, so each value is known only by its index,
 * and each method logs any exception and returns what it had built so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG31U extends Calcolo{

  /**
   * Delegates entirely to Calcolo; this class declares no fields of its own.
   */
  public CalcoloTG31U(Hashtable posizione){
    super(posizione);
  }

  /**
   * Builds a new array from a literal on every call, so a caller changing it cannot affect later
   * calls; the position in the array is the only link between a group index and its text.
   */
  public String [] getDescrizioniGruppiOmogenei(){
    String [] descrizioni = {"Elettrauto autorizzati/targati",
                           "Officine autorizzate/targate specializzate nelle riparazioni sui veicoli commerciali o industriali",
                           "Officine autorizzate/targate specializzate nell'assistenza alle autovetture",
                           "Officine operanti con societa' in convenzione/appalto",
                           "Officine che effettuano revisioni",
                           "Officine autorizzate/targate specializzate nell'assistenza a motocicli e ciclomotori",
                           "Officine specializzate nella riparazione e manutenzione di pompe diesel",
                           "Officine indipendenti generaliste",
                           "Officine che servono flotte aziendali e commercianti di veicoli",
                           "Elettrauto con vendita di parti elettriche ed elettroniche",
                           "Carburatoristi",
                           "Gommisti di grandi dimensioni",
                           "Officine di grandi dimensioni specializzate nell'assistenza ai veicoli commerciali o industriali",
                           "Officine che effettuano interventi in garanzia",
                           "Radiatoristi",
                           "Officine specializzate nell'assistenza agli autoveicoli, con vendita di ricambi ed accessori",
                           "Carrozzerie che effettuano interventi in garanzia",
                           "Officine specializzate nell'assistenza a motocicli e ciclomotori, con vendita di ricambi ed accessori",
                           "Carrozzerie autorizzate/targate",
                           "Officine autorizzate/targate che effettuano revisioni",
                           "Elettrauto di piccola dimensione specializzati nella riparazione e manutenzione sui veicoli commerciali o industriali",
                           "Officine specializzate nell'assistenza a motocicli e ciclomotori",
                           "Carrozzerie di medie dimensioni specializzate nell'assistenza alle autovetture",
                           "Officine specializzate nell'installazione e manutenzione di impianti a gas, GPL e metano",
                           "Carrozzerie di grandi dimensioni specializzate negli interventi sulle autovetture",
                           "Gommisti di medie dimensioni",
                           "Gommisti di piccole dimensioni",
                           "Officine che effettuano interventi in garanzia sui veicoli commerciali o industriali",
                           "Officine di piccole dimensioni specializzate nell'assistenza alle autovetture",
                           "Carrozzerie specializzate nell'assistenza ai veicoli commerciali o industriali",
                           "Officine specializzate nella rettifica motori",
                           "Elettrauto connotati fortemente dalla vendita ed installazione di parti elettriche ed elettroniche",
                           "Officine specializzate nell'assistenza corse",
                           "Officine di medie dimensioni specializzate nell'assistenza ai veicoli commerciali o industriali",
                           "Officine generiche con attivita' di riparazione e manutenzione di carburatori e impianti a iniezione",
                           "Centri revisioni",
                           "Carrozzerie che servono principalmente i commercianti di veicoli",
                           "Elettrauto di medie dimensioni specializzati nell'assistenza ai veicoli commerciali o industriali",
                           "Officine di piccole dimensioni specializzate nell'assistenza ai veicoli commerciali o industriali",
                           "Elettrauto di piccole dimensioni",
                           "Carrozzerie di piccole dimensioni specializzate nell'assistenza alle autovetture"};

return descrizioni;
 }
 
 /**
  * Collects the dimension variables in a fixed order; on success the Vector holds 54 Double
  * values, and each must be found by its index, so inserting or moving a line shifts every later
  * value.
  */
 public Vector getAD(){
  Vector alfaDimensione = new Vector();
  double valore = 0;
  try{
  	  // Element 0 is the plain sum of the eight fields A00101 to A00801; for example values 2 and
  	  // 1 with the other six at 0 give 3.0.
  	  valore = getDoubleValue("A00101")+ getDoubleValue("A00201")+ getDoubleValue("A00301")+ getDoubleValue("A00401")+ getDoubleValue("A00501")+ getDoubleValue("A00601")+ getDoubleValue("A00701")+getDoubleValue("A00801");
  	  alfaDimensione.addElement(new Double(valore));
  	  // Elements 1 and 2 add B00501 and B00701 over the local units through getSommaUnitaLocali
  	  // rather than reading one value.
  	  valore = getSommaUnitaLocali("B00501");
  	  alfaDimensione.addElement(new Double(valore));
  	  valore = getSommaUnitaLocali("B00701");
  	  alfaDimensione.addElement(new Double(valore));
  	  alfaDimensione.addElement(new Double(getDoubleValue("D00101")));
  	  alfaDimensione.addElement(new Double(getDoubleValue("D00201")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D00301")));
	  // The only combined D entry: D00501 and D00601 are summed into a single element.
	  alfaDimensione.addElement(new Double(getDoubleValue("D00501")+getDoubleValue("D00601")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D01501")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D01601")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D01701")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D01801")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D02001")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D02201")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D02401")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D02501")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D02601")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D02801")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D02901")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D03001")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D03101")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D03401")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D03501")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D03601")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D03701")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D03801")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D04501")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D04701")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D04801")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D04901")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D05001")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D06101")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D06401")));
	  // D06401 is added before D06201, so it is the order of these calls, not the field numbering,
	  // that fixes each index.
	  alfaDimensione.addElement(new Double(getDoubleValue("D06201")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D00901")));
	  alfaDimensione.addElement(new Double(getDoubleValue("D01001")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E00401")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E01001")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E01201")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E01301")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E01401")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E01701")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E01801")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E02001")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E02101")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E02701")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E02801")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E02901")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E03301")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E03401")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E03501")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E03601")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E04601")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E04801")));
	  alfaDimensione.addElement(new Double(getDoubleValue("E05301")));	  
	  
	  
		
  }catch(Exception e){
		  // After logging, the partial Vector is still returned, so a caller can receive fewer
		  // than 54 elements.
		  MetodiUtili.logEccezioni(e);
  	}
	  
  return alfaDimensione;
 }
 
 /**
  * Later entries are computed from earlier ones by index (0, 7 and 8), so the order of the
  * addElement calls must stay as it is; alongside, selected values are stored in the model under
  * fixed names.
  */
 public Vector getRegressione(){
  Vector altezze = new Vector();
	
  try{
  	  // Weights are read from gentr.txt for the units filled in B00501; indices 0, 1, 2 and 4 of
  	  // the array are used below, so it needs at least five entries.
  	  double [] terrPonderata = getClustersTerritoriali("gentr.txt", new String[]{"B00501"},false,false);
  	  impostaTerrPonderata(terrPonderata);
      // numero is a double divisor. With no compiled unit the weights are all 0, so a divisor
      // of 1 makes the last six terms 0.
      double numero = getUnitaLocaliCompilate(new String[]{"B00501"});
      if (numero == 0) numero = 1;
      // valA is computed once and serves both as the model value SpeseLavDip and as element 2.
      double valA = CalcoliUtili.calcolaAbbattimentoF12(posizione);
      setValueInAlvirexModel("SpeseLavDip", valA);
  	  // Element 0, the getCvProdCond value, is the base of elements 7, 8, 10 and 11.
  	  altezze.addElement(new Double(CalcoliUtili.getCvProdCond(posizione)));
      setValueInAlvirexModel("CvProd",CalcoliUtili.getCvProdCond(posizione));
	  altezze.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione)));
	  setValueInAlvirexModel("Beni",CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione));
	  altezze.addElement(new Double(valA));
      altezze.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
      setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(posizione));
	  // Elements 4 to 6 all use argument 1, and each is also stored in the model under its own
	  // name.
	  altezze.addElement(new Double(getColNew(1)));
	  setValueInAlvirexModel("ColNew",getColNew(1));
	  altezze.addElement(new Double(getSociNew(1)));
	  setValueInAlvirexModel("SociNewPerc",getSociNew(1));
	  altezze.addElement(new Double(getSociFam(1)));
	  setValueInAlvirexModel("SociFamPerc",getSociFam(1));      
	  // Element 7 is log10 of element 0 when positive and 0.0 otherwise, so a zero or negative
	  // base never reaches log10; for example 1000 gives 3.0.
	  if(((Double)altezze.elementAt(0)).doubleValue()>0)
	  			altezze.addElement(new Double(log10(((Double)altezze.elementAt(0)).doubleValue())));
	  		else
	  			altezze.addElement(new Double(0.0));
	  // Element 8 adds the getSpeseAcquistiServizi value to element 0, calling it again rather
	  // than reading element 3.
	  altezze.addElement(new Double(((Double)altezze.elementAt(0)).doubleValue()+CalcoliUtili.getSpeseAcquistiServizi(posizione)));
	  // Element 9 is log10 of element 8 with the same guard; with element 0 at 1000 and the added
	  // value at 9000 it is 4.0.
	  if(((Double)altezze.elementAt(8)).doubleValue()>0)
	  			  altezze.addElement(new Double(log10(((Double)altezze.elementAt(8)).doubleValue())));
		  else 
			  altezze.addElement(new Double(0.0));
	  // Element 10 caps element 0 at 200000: 350000 becomes 200000, while 150000 passes unchanged.
	  altezze.addElement(new Double(Math.min(((Double)altezze.elementAt(0)).doubleValue(),200000.0)));
      // Element 11 takes D02901 as a percentage of element 0: 1000 with D02901 at 25 gives 250.
      altezze.addElement(new Double((((Double)altezze.elementAt(0)).doubleValue()*getDoubleValue("D02901")/100)));
	  // Var1 stores the raw D02901, not element 11; Var2 and Var3 likewise store their raw fields.
	  setValueInAlvirexModel("Var1",getDoubleValue("D02901"));
	  altezze.addElement(new Double(getDoubleValue("D06201")));
	  setValueInAlvirexModel("Var2",getDoubleValue("D06201"));
	  altezze.addElement(new Double(getDoubleValue("D05901")));
	  setValueInAlvirexModel("Var3",getDoubleValue("D05901"));
      // Elements 14 to 19 scale element 7 by a territorial weight divided by numero; with element
      // 7 at 3, terrPonderata[0] at 0.5 and numero 2, element 14 is 0.75.
      altezze.addElement(new Double(((Double)altezze.elementAt(7)).doubleValue() * terrPonderata[0]/ numero));
	  altezze.addElement(new Double(((Double)altezze.elementAt(7)).doubleValue() * terrPonderata[1]/ numero));
	  altezze.addElement(new Double(((Double)altezze.elementAt(7)).doubleValue() * terrPonderata[2]/ numero));
	  altezze.addElement(new Double(((Double)altezze.elementAt(7)).doubleValue() * terrPonderata[4]/ numero));
	  // The last two use summed weights, indices 0 plus 2 and then 1 plus 4; index 3 of the array
	  // is not read.
	  altezze.addElement(new Double(((Double)altezze.elementAt(7)).doubleValue() * (terrPonderata[0] + terrPonderata[2]) / numero));
	  altezze.addElement(new Double(((Double)altezze.elementAt(7)).doubleValue() * (terrPonderata[1] + terrPonderata[4]) / numero));
	
	  
  }catch(Exception e){
	  MetodiUtili.logEccezioni(e);
  		}
  return altezze;
   
 }
}
