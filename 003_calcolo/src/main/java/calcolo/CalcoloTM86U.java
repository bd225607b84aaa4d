/*
 * Supplies the input variables for a study of vending-machine businesses (the group descriptions
 * name automatic distributors), reading fields through the Calcolo superclass. getAD returns
 * eighteen positional variables: raw D and E fields, local-unit sums, a clamped worker count, a
 * threshold flag and a band index. getRegressione returns eight economic variables, ending with a
 * territorial weighting, and then passes the cluster array on to impostaTerrPonderata. If an
 * exception occurs, either method logs it and returns the vector as far as it was filled.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public  class CalcoloTM86U extends Calcolo
{
  public CalcoloTM86U(Hashtable valoriCampi)
  {
    super(valoriCampi);
  }

 /** Restituisce il vettore delle variabili AD **/
 public Vector getAD() 
  {
    // Element meaning depends on insertion order, and indices 0 to 17 are filled below.
    Vector vAD = new Vector();
    try
    {
      double a = this.getDoubleValue("D01401");
      vAD.addElement(new Double(a));
      // Index 1 is 1 only when D009 + D010 + D011 exceeds 70. For example, 40 + 20 + 15 = 75 gives
      // 1, and exactly 70 gives 0.
      double b = this.getDoubleValue("D00901") + 
                 this.getDoubleValue("D01001") +
                 this.getDoubleValue("D01101");
      if (b <= 70.0)
        vAD.addElement(new Double(0));
      else
        vAD.addElement(new Double(1));
      double c = this.getDoubleValue("D00201");
      vAD.addElement(new Double(c));
      double d = this.getDoubleValue("D00801");
      vAD.addElement(new Double(d));
      double g = 0;
      // Worker count from formula 3 or formula 8 for this position, and index 4 stores it raised
      // to at least 1.
      NumeroAddetti addetti = NumeroAddetti.getInstance(1);
      if (isCodFisc())
        g = addetti.calcola(addetti.FORMULA_3,this.posizione);
      else
        g = addetti.calcola(addetti.FORMULA_8,this.posizione);
      vAD.addElement(new Double(max(g,1)));
      double e = this.getDoubleValue("E00201");
      vAD.addElement(new Double(e));
      double f = this.getDoubleValue("D01401");
      // Index 6 bands D01401 (also index 0): 0 gives 0, (0,25] gives 1, (25,50] gives 2, (50,75]
      // gives 3, and above 75 gives 4. For example, 30 gives 2, and a negative value matches no
      // branch and stays 0.
      double h = 0;
      if (f == 0)
         h = 0;
      else  if (f>0 && f<=25)
              h = 1;
            else if (f>25 && f<=50)
                     h = 2;
                 else if (f>50 && f<=75)
                          h = 3;
                      else if (f>75)
                               h = 4;
      vAD.addElement(new Double(h));
      double i = this.getDoubleValue("D00101");
      vAD.addElement(new Double(i));
      double l = this.getDoubleValue("E00301");
      vAD.addElement(new Double(l));
      
      // Indices 9 and 15 are local-unit sums. The remaining slots copy single D or E fields.
      double m = this.getSommaUnitaLocali("B00901");
      vAD.addElement(new Double(m));
      double n = this.getDoubleValue("D00901");
      vAD.addElement(new Double(n));
      double o = this.getDoubleValue("D01001");
      vAD.addElement(new Double(o));
      double p = this.getDoubleValue("E00401");
      vAD.addElement(new Double(p));
      double q = this.getDoubleValue("D01101");
      vAD.addElement(new Double(q));
      double r = this.getDoubleValue("E00101");
      vAD.addElement(new Double(r));
      double s = this.getSommaUnitaLocali("B00501");
      vAD.addElement(new Double(s));
      double t = this.getDoubleValue("E00601");
      vAD.addElement(new Double(t));
      double u = this.getDoubleValue("E00701");
      vAD.addElement(new Double(u));
    }
    catch (Exception e)
    {MetodiUtili.logEccezioni(e);}
    return vAD;
  }
 /** Restituisce le descrizioni dei gruppi omogenei */
public String[] getDescrizioniGruppiOmogenei(){
	String gruppi[] = new String[]{"Aziende specializzate nella somministrazione di bevande calde da infusione ubicate perlopiu' in luoghi ad accesso limitato",
         "Aziende di piu' grandi dimensioni",
         "Aziende specializzate nella somministrazione di bevande calde da infusione ubicate perlopiu' in luoghi senza limitazioni di accesso",
         "Aziende che somministrano prevalentemente prodotti alimentari attraverso distributori automatici ubicati perlopiu' in luoghi ad accesso limitato",
         "Aziende con un ampio assortimento di prodotti non alimentari",
         "Aziende che somministrano prevalentemente prodotti alimentari attraverso distributori automatici ubicati perlopiu' in luoghi senza limitazioni di accesso ",
         "Aziende con un ampio assortimento di alimenti e bevande fredde"};
  
 return gruppi;
}

  

  public Vector getRegressione()
  {
    Vector vRegr = new Vector();
    try
    {
      // Index 0 is production value plus the opening stock minus the closing stock, floored at 0.
      double a = max(0,CalcoliUtili.getCvProd(this.posizione) + 
                 CalcoliUtili.getEsistenzeUltraArt93(this.posizione) -
                 CalcoliUtili.getRimanenzeUltraArt93(this.posizione));
      vRegr.addElement(new Double(a));
      double d  = CalcoliUtili.getSpeseAcquistiServizi(this.posizione) + 
	          CalcoliUtili.getAltriCostiServizi(this.posizione) + 
                  CalcoliUtili.getCostoGodBeniTerLocazione(this.posizione);
      vRegr.addElement(new Double(d));
      double lb = CalcoliUtili.calcolaAbbattimentoF12(this.posizione);
      vRegr.addElement(new Double(lb));
      double i = d + lb;
      vRegr.addElement(new Double(i));
      // Index 4 uses log10, where the +10 keeps the argument at least 10 when a and i are zero.
      // For example, a = 90 and i = 900 give log10(1000) = 3.
      double f = log10(a + i + 10);
      vRegr.addElement(new Double(f));
      double e  = max(0,CalcoliUtili.getBeniStrumentaliMobili(this.posizione));
      vRegr.addElement(new Double(e));
      double h = getSociFam(3);
      vRegr.addElement(new Double(h));
      // Slots 2 and 4 of the cluster array are summed as Nbt1 + Nbt3, weighed against the count of
      // filled B00201 local units.
      double[] terr = this.getClustersTerritoriali("comtr.txt","B00201",new String[]{"B00201"},false,false);
      double Nbt1 = terr[2];
      double Nbt3 = terr[4];
      double nl = this.getUnitaLocaliCompilate(new String[]{"B00201"});
      double ATer = 0;
      // A zero unit count gives 0 instead of dividing by zero. For example, Nbt1 = 1, Nbt3 = 0, nl
      // = 2 and a = 1000 give 500.
      if (nl == 0.0)
        ATer = 0;
      else
        ATer = (Nbt1 + Nbt3)/nl* a;
      vRegr.addElement(new Double(ATer));
      // Called only after all eight elements are added, so it still runs when the vector is
      // otherwise complete.
      this.impostaTerrPonderata(terr);
    }
    catch (Exception e)
    {MetodiUtili.logEccezioni(e);}
    return vRegr;
  }
}
