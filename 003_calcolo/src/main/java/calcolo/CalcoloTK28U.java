/*
 * Builds the two input vectors for this sector's computation. getAD appends 24 values: a flag for
 * D00402 above 60, D03302, two sums of D fields and twenty single fields, the last being D00402
 * itself. getRegressione appends a cost total and a day count in both branches of tipoReddito. The
 * branches differ in which CalcoliUtili totals they use and in whether the services deduction is
 * clamped. Exceptions are logged and the partial vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/** Questa classe contiene i calcoli specifici per gli Intrattenitori e altri artisti di spettacolo
 *
 */
public class CalcoloTK28U extends Calcolo {

  public CalcoloTK28U(Hashtable vt) {
    super(vt);
  }

  public Vector getAD() {
    Vector vt=new Vector();
    try {
      // The test is strict: 60 gives 0 and 60.5 gives 1.
      if(getDoubleValue("D00402")>60)
       vt.addElement(new Double (1));
      else
       vt.addElement(new Double(0));
      vt.addElement(new Double(getDoubleValue("D03302")));
      // The first sum covers four fields and the next covers six.
      vt.addElement(new Double (getDoubleValue("D00902")+getDoubleValue("D01102")+
                                getDoubleValue("D01302")+getDoubleValue("D01502")  ));
      vt.addElement(new Double (getDoubleValue("D00302")+getDoubleValue("D01002")+
                                getDoubleValue("D01202")+getDoubleValue("D01402")+
                                getDoubleValue("D01602")+getDoubleValue("D02002")  ));
      vt.addElement(new Double(getDoubleValue("D04002")));
      vt.addElement(new Double(getDoubleValue("D00502")));
      vt.addElement(new Double(getDoubleValue("D02602")));
      vt.addElement(new Double(getDoubleValue("D01902")));
      vt.addElement(new Double(getDoubleValue("D03002")));
      vt.addElement(new Double(getDoubleValue("D03702")));
      vt.addElement(new Double(getDoubleValue("D03102")));
      vt.addElement(new Double(getDoubleValue("D02502")));
      vt.addElement(new Double(getDoubleValue("D02302")));
      vt.addElement(new Double(getDoubleValue("D02402")));
      vt.addElement(new Double(getDoubleValue("D02202")));
      vt.addElement(new Double(getDoubleValue("D01702")));
      vt.addElement(new Double(getDoubleValue("D00202")));
      vt.addElement(new Double(getDoubleValue("D00102")));
      vt.addElement(new Double(getDoubleValue("D00802")));
      vt.addElement(new Double(getDoubleValue("D02802")));
      vt.addElement(new Double(getDoubleValue("D00702")));
      vt.addElement(new Double(getDoubleValue("D02902")));
      vt.addElement(new Double(getDoubleValue("D04701")));
      vt.addElement(new Double(getDoubleValue("D00402")));
    }
    catch (Exception e) {
      MetodiUtili.logEccezioni(e);
    }
    return vt;
  }

  public String[] getDescrizioniGruppiOmogenei(){
    String[] dg = {
      "Regista di teatro e direzione artistica teatrale",
      "Attore di teatro con ruolo di protagonista o co-protagonista",
      "Attore di teatro con ruolo secondario",
      "Regista di fiction, spot pubblicitari, videoclip, corto e lungometraggi",
      "Attore di cinema e fiction con ruolo di protagonista o co-protagonista",
      "Attore di cinema e fiction con ruolo secondario",
      "Regista di spettacoli o programmi televisivi",
      "Presentatore di spettacoli, programmi o trasmissioni televisive",
      "Cabarettista",
      "Aiuto regista",
      "Artista specializzato nell'attivita' di doppiaggio",
      "Autore di sceneggiature, dialoghi e soggetti",
      "Creazioni nel campo letterario, musicale e artistico",
      "Insegnante",
      "Contribuenti despecializzati"
    };
    return dg;
  }

  public Vector getRegressione(){
    Vector vt=new Vector();
    double quadroA=0;
    double quadroB=0;
    double NGL=0;

    try {

      // Both branches append exactly two values, cost first and days second.
      if (tipoReddito == 2) {
        double altriCostiServ = CalcoliUtili.getCompensiTerziG(posizione);
        // CC is third-party fees minus X00201 minus 30% of (B00301 + B00401 − X00201), with B
        // summed through getSommaUnitaLocali. In this branch it is added to the cost total as it
        // is, even when negative. Example: fees 5000, X00201 1000, B sum 3000 gives 5000 − 1000 −
        // 600 = 3400.
        double CC=altriCostiServ-getDoubleValue("X00201")-0.30*(getSommaUnitaLocali("B00301")+getSommaUnitaLocali("B00401")-getDoubleValue("X00201"));
        //prendo dal quadro C
        double q_c = CalcoliUtili.getSpeseLavDipG(posizione)+
                     CalcoliUtili.getSpeseCoCoCoG(posizione)+
                     CC +
                     CalcoliUtili.getConsumiG(posizione)+
                     CalcoliUtili.getAltreSpeseG(posizione);
        vt.addElement(new Double(q_c));
        //calcolo le giornate lavorate presenti nel quadro D
        double AAAA = getDoubleValue("D06101")+getDoubleValue("MaggiorGiornateLavorateAnno");
        vt.addElement(new Double(AAAA));
      }
      else{
        double altriCostiServ = CalcoliUtili.getCostoProduzioneServizi(getPosizione());
        double CC=altriCostiServ-getDoubleValue("X00201")-0.30*(getSommaUnitaLocali("B00301")+getSommaUnitaLocali("B00401")-getDoubleValue("X00201"));
        // The clamp at zero wraps the whole sum, so a negative CC can cancel other costs but never
        // push the total below 0. Example: Cv 1000, openings 200, closings 500, CC −1000 give
        // −300, which becomes 0.
        double CC2=Math.max(0,CalcoliUtili.getCv(posizione)+
                    CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione)+
                    CC);
        double C18=CalcoliUtili.getAltriCostiServizi(posizione)+
                   CalcoliUtili.getCostoGodBeniTerLocazione(posizione)+
                   CalcoliUtili.getSpeseAcquistiServizi(posizione);
        double speseLavDip = CalcoliUtili.getSpeseLavDip(posizione);
        // The cost total is the clamped CC2 plus the services and rental costs and employee
        // spending.
        vt.addElement(new Double(CC2+C18+speseLavDip));
        //calcolo le giornate lavorate presenti nel quadro D
        double AAAA=getDoubleValue("D06101")+getDoubleValue("MaggiorGiornateLavorateAnno");
        vt.addElement(new Double(AAAA));
      }
    }
    catch (Exception e) {
      MetodiUtili.logEccezioni(e);
    }
    return vt;
  }
}
