/*
 * Turns the model data given to the constructor into two ordered vectors of doubles for one model:
 * getAD builds indicator values from the local-unit frames and the D and E fields, and
 * getRegressione builds regression variables from cost figures and territorial-cluster shares.
 * Both read data through inherited Calcolo getters and through CalcoliUtili. Meaning is carried
 * only by position, so the order of the addElement calls is what callers depend on. Each method
 * catches any exception, logs it through MetodiUtili and returns whatever it had added up to that
 * point. getRegressione rebuilds cTerr and sets the territorial weighting before it computes
 * anything.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Formule per il Calcolo del Modello applicabile
 * per l'Unita' Locale in oggetto.
 * Il modello di cui necessita e' passato nell'
 * Hashtable come parametro del costruttore.
 */

public class CalcoloUM01U extends Calcolo
{
  private static final String[] COMUNE = {"B00101","B03201","B06301","B09401","B12501","B15601","B18701","B21801","B24901","B28001"};
  private static final String[] PERCRIC = {"B03101","B06201","B09301","B12401","B15501","B18601","B21701","B24801","B27901","B31001"};
  /**
   * Replaced by a new empty Hashtable at the start of every getRegressione call, so nothing
   * carries over between calls.
   */
  private java.util.Hashtable cTerr;

  /**
   * Costruttore della classe.
   * @param posizione dati del modello
   */
  public CalcoloUM01U(java.util.Hashtable posizione)
  {
    // The Hashtable is kept by Calcolo; getPosizione() and the posizione field used by the
    // CalcoliUtili calls in getRegressione read it from there.
    super(posizione);
    // Non eseguo nulla di specifico.
  }

  /**
   * Fills 36 positions when the D fields used for banding are not negative: 1 to 13 describe the
   * local units, 14 to 29 copy D fields, 30 to 33 are percentage bands, 34 and 35 are conditional
   * sums, and 36 is E01001.
   */
  public java.util.Vector getAD() throws Exception
  {
    java.util.Vector ritorno=new java.util.Vector(); // la prepara vuota!
    // Any exception ends filling early, and the shorter vector is still returned.
    try
    {
      double risulta=0D;
          // Si calcola il numero di addetti della UL.
      NumeroAddetti sas8=NumeroAddetti.getInstance(1.0);
      double numAdd_in_C34606=0;
      // The formula depends on isCodFisc, and Math.max keeps the count at least 1, so a computed
      // 0.4 or 0 is stored as 1.
      if(isCodFisc()){
         numAdd_in_C34606=Math.max(sas8.calcola(sas8.FORMULA_3,getPosizione()),1);
      }else{
         numAdd_in_C34606=Math.max(sas8.calcola(sas8.FORMULA_8,getPosizione()),1);
      }
      ritorno.addElement(new Double(numAdd_in_C34606)); // 1 Numero addetti
      double risulta2=0D;
      // Entries 2, 4 and 5 are filled only when exactly one unit has B00501 filled; otherwise they
      // are 0 and entries 9, 11 and 12 take over.
      risulta2=getUnitaLocaliCompilate(new String[]{"B00501"})==1D?getSommaUnitaLocali("B00501"):new Double(0D);
      ritorno.addElement(new Double(risulta2)); // 2
      // A flag set only in the single-unit case when the B00501 sum is strictly above 400: 401
      // gives 1, 400 gives 0.
      ritorno.addElement(new Double(getUnitaLocaliCompilate(new String[]{"B00501"})==1D && risulta2>400D?1d:0D)); // 3 unica UL con B00501 oltre 400

      risulta=getUnitaLocaliCompilate(new String[]{"B00501"})==1D?getSommaUnitaLocali("B00401"):new Double(0D);
      ritorno.addElement(new Double(risulta)); // 4
      risulta=getUnitaLocaliCompilate(new String[]{"B00501"})==1D?getSommaUnitaLocali("B00601")+getSommaUnitaLocali("B31101"):new Double(0D);
      ritorno.addElement(new Double(risulta)); // 5
      risulta=getSommaCondizionataUnitaLocali("B01301","B00501");
      // Set only for a single unit whose conditional sum of B01301 is exactly 1 or 2; a value such
      // as 1.5 or 3 gives 0.
      ritorno.addElement(getUnitaLocaliCompilate(new String[]{"B00501"})==1D && (risulta==1D || risulta==2D)?new Double(1D):new Double(0D)); // 6

      risulta=getSommaCondizionataUnitaLocali("B01101","B00501");
      // The range is open at 0 and closed at 186: 186 gives 1, 187 gives 0, and 0 gives 0.
      ritorno.addElement(getUnitaLocaliCompilate(new String[]{"B00501"})==1D&& risulta>0D && risulta<=186D  ?new Double(1D):new Double(0D)); // 7

      // Entries 8 to 13 repeat the single-unit figures for the case of more than one filled unit.
      // When no unit is filled, both groups are 0.
      ritorno.addElement(getUnitaLocaliCompilate(new String[]{"B00501"})>1D?new Double(1D):new Double(0D)); // 8 INDICATORE MULTILOCALIZZAZIONE
      ritorno.addElement(getUnitaLocaliCompilate(new String[]{"B00501"})>1D?new Double(getSommaUnitaLocali("B00501")):new Double(0D)); // 9
      boolean presente=false;
      // presente is part of the loop condition, so the scan stops at the first frame above 400. It
      // checks every frame, while entry 10 also requires more than one filled unit.
      for(int a=0;a<getNumeroQuadriMultipli() && presente==false;a++){
        // almeno una ul con B00501 oltre 400
        if (getDoubleValueQuadroMultiplo("B00501",a)>400){
          presente=true;
        }
      }
	  ritorno.addElement(getUnitaLocaliCompilate(new String[]{"B00501"})>1D && presente?new Double(1D):new Double(0D)); // 10
      risulta=getUnitaLocaliCompilate(new String[]{"B00501"})>1D?getSommaUnitaLocali("B00401"):new Double(0D);
	  ritorno.addElement(new Double(risulta)); // 11
      ritorno.addElement(getUnitaLocaliCompilate(new String[]{"B00501"})>1D?new Double(getSommaUnitaLocali("B00601")+getSommaUnitaLocali("B31101")):new Double(0D)); // 12
      ritorno.addElement(getUnitaLocaliCompilate(new String[]{"B00501"})>1D?new Double(getSommaUnitaLocali("B00701")+getSommaUnitaLocali("B31201")):new Double(0D)); // 13
      //fine calcolo multilocalizzata


      // Inizio parte comune
	  risulta=getDoubleValue("D00501");
      // Entries 14 to 29 copy single-frame D fields unchanged, in the fixed order the caller
      // indexes by position.
      ritorno.addElement(new Double(risulta)); // 14

      risulta=getDoubleValue("D00801");
      ritorno.addElement(new Double(risulta)); // 15
      risulta=getDoubleValue("D00901");
      ritorno.addElement(new Double(risulta)); // 16

      risulta=getDoubleValue("D01201");
      ritorno.addElement(new Double(risulta)); // 17

      risulta=getDoubleValue("D01401");
      ritorno.addElement(new Double(risulta)); // 18
      risulta=getDoubleValue("D01501");
      ritorno.addElement(new Double(risulta)); // 19

      risulta=getDoubleValue("D01601");
      ritorno.addElement(new Double(risulta)); // 20
      risulta=getDoubleValue("D01701");
      ritorno.addElement(new Double(risulta)); // 21

      risulta=getDoubleValue("D01801");
      ritorno.addElement(new Double(risulta)); // 22
      risulta=getDoubleValue("D01901");
      ritorno.addElement(new Double(risulta)); // 23

      risulta=getDoubleValue("D02201");
      ritorno.addElement(new Double(risulta)); // 24
      risulta=getDoubleValue("D02301");
      ritorno.addElement(new Double(risulta)); // 25

      risulta=getDoubleValue("D02401");
      ritorno.addElement(new Double(risulta)); // 26

      risulta=getDoubleValue("D02801");
      ritorno.addElement(new Double(risulta)); // 27

      risulta=getDoubleValue("D02901");
      ritorno.addElement(new Double(risulta)); // 28

      risulta=getDoubleValue("D03201");
      ritorno.addElement(new Double(risulta)); // 29


      // Classi di percentuale (0-4)

      if(getDoubleValue("D02201")==0D)
          ritorno.addElement(new Double(0D));
      // Together with the zero test above, the bands for D02201 are 0 for exactly 0, 1 for (0,25],
      // 2 for (25,50], 3 for (50,75] and 4 above 75. For example, 25 gives 1 and 25.01 gives 2.
      // The tests do not overlap, so at most one entry is added.
      if(getDoubleValue("D02201")>0D && getDoubleValue("D02201")<=25D )
          ritorno.addElement(new Double(1D));

      if(getDoubleValue("D02201")>25D && getDoubleValue("D02201")<=50D )
          ritorno.addElement(new Double(2D));

      if(getDoubleValue("D02201")>50D && getDoubleValue("D02201")<=75D )
          ritorno.addElement(new Double(3D));

      if(getDoubleValue("D02201")>75D)
          ritorno.addElement(new Double(4D));


      // The same five-way banding is applied in turn to D01901, D01601 and D01801, giving entries
      // 31, 32 and 33 in that order.
      if(getDoubleValue("D01901")==0D)
          ritorno.addElement(new Double(0D));

      if(getDoubleValue("D01901")>0D && getDoubleValue("D01901")<=25D )
          ritorno.addElement(new Double(1D));

      if(getDoubleValue("D01901")>25D && getDoubleValue("D01901")<=50D )
          ritorno.addElement(new Double(2D));

      if(getDoubleValue("D01901")>50D && getDoubleValue("D01901")<=75D )
          ritorno.addElement(new Double(3D));

      if(getDoubleValue("D01901")>75D)
          ritorno.addElement(new Double(4D));




      if(getDoubleValue("D01601")==0D)
          ritorno.addElement(new Double(0D));

      if(getDoubleValue("D01601")>0D && getDoubleValue("D01601")<=25D )
          ritorno.addElement(new Double(1D));

      if(getDoubleValue("D01601")>25D && getDoubleValue("D01601")<=50D )
          ritorno.addElement(new Double(2D));

      if(getDoubleValue("D01601")>50D && getDoubleValue("D01601")<=75D )
          ritorno.addElement(new Double(3D));

      if(getDoubleValue("D01601")>75D)
          ritorno.addElement(new Double(4D));


      if(getDoubleValue("D01801")==0D)
          ritorno.addElement(new Double(0D));

      if(getDoubleValue("D01801")>0D && getDoubleValue("D01801")<=25D )
          ritorno.addElement(new Double(1D));

      if(getDoubleValue("D01801")>25D && getDoubleValue("D01801")<=50D )
          ritorno.addElement(new Double(2D));

      if(getDoubleValue("D01801")>50D && getDoubleValue("D01801")<=75D )
          ritorno.addElement(new Double(3D));

      if(getDoubleValue("D01801")>75D)
          ritorno.addElement(new Double(4D));


      // Somma D00101+D00201 secondo le risposte D00801 e D00901


      if (getDoubleValue("D00801")==1D && getDoubleValue("D00901")==0D)
			ritorno.addElement(new Double(getDoubleValue("D00101")+getDoubleValue("D00201")));
      else
			ritorno.addElement(new Double(0D));

      // Entry 34 above holds D00101+D00201 only when D00801 is 1 and D00901 is 0. Entry 35 holds
      // the same sum whenever D00901 is 1, so the sum appears in at most one of them. For example,
      // D00801=1 and D00901=1 give 0 and then the sum.
      if (getDoubleValue("D00901")==1D)
			ritorno.addElement(new Double(getDoubleValue("D00101")+getDoubleValue("D00201")));
      else
			ritorno.addElement(new Double(0D));


      // Last entry, at position 36.
      risulta=getDoubleValue("E01001");
      ritorno.addElement(new Double(risulta)); // 36


    }
    catch(Exception e)
    {
    	// The exception is not rethrown, so the caller must rely on the vector size to see that it
    	// stopped early.
    	MetodiUtili.logEccezioni(e);
    }
    return ritorno;
  }


  /**
   * Nome dei gruppi omogenei per i quali esiste una ponderata legata alle
   * caratteristiche del modello.
   * @return vettore di etichette
   */
  public String[] getDescrizioniGruppiOmogenei()
  {
    // Eighteen fixed labels, built as a new array on every call.
    return new String[]{
            "Negozi specializzati nella vendita di prodotti confezionati",
            "Supermercati",
            "Negozi stagionali",
            "Negozi specializzati nella vendita di caffe'",
            "Associati a gruppi d'acquisto, unioni negozi di dimensioni medio piccole volontarie e consorzi",
            "Negozi che vendono prevalentemente frutta e verdura",
            "Gastronomie",
            "Salumerie",
            "Negozi che vendono prevalentemente pane, pasta fresca e prodotti da forno",
            "Catene di negozi di piccole dimensioni",
            "Catene di supermercati",
            "Negozi generalisti di dimensioni medio piccole",
            "Negozi specializzati nella vendita di olio e bevande analcoliche",
            "Negozi specializzati nella vendita di latte e prodotti lattiero-caseari ",
            "Negozi di dimensioni medio piccole in franchising/affiliazione",
            "Supermercati di grandi dimensioni",
            "Catene di negozi di medie dimensioni",
            "Negozi specializzati nella vendita di alcolici e superalcolici"};
  }

  /**
   * Vettore delle caratteristiche applicabili al modello. Il vettore e' costituito
   * da una serie di oggetti che sono tutti double.
   * @return vettore di <I>double</I>
   * @exception Exception
   */
  public java.util.Vector getRegressione() throws Exception
  {
    java.util.Vector ritorno=new java.util.Vector(); // la prepara vuota!
    // Reset before the cluster weighting is set, so each call starts from an empty table.
    cTerr = new java.util.Hashtable();
    double risulta=0D;
    try
    {
      //
      // Area CLUSTER TERRITORIALI
      //
      impostaTerrPonderata(getClustersTerritoriali("comtr.txt",new String[]{"B00501"},false,false));

      // end area clusters  territoriali


      //
      // Area CALCOLO VARIABILI
      //

      double var_cr=Math.max(0D,CalcoliUtili.getCvProd(posizione)+CalcoliUtili.getEsistenzeUltraArt93(posizione)-CalcoliUtili.getRimanenzeUltraArt93(posizione));
      // var_cr is production cost plus opening minus closing stock, floored at 0. For example,
      // 100000+5000-8000 gives 97000, and a negative result gives 0. It is the base for entries 14
      // to 23.
      ritorno.addElement(new Double(var_cr)); //1

      double var_sa=CalcoliUtili.getSpeseAcquistiServizi(posizione);
      ritorno.addElement(new Double(var_sa)); // 2

      double var_ac=CalcoliUtili.getAltriCostiServizi(posizione);
      ritorno.addElement(new Double(var_ac)); // 3

      double var_ccc=CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
      ritorno.addElement(new Double(var_ccc)); // 4

      // The two CalcoliUtili calls are made again, so this equals var_ac+var_ccc as long as those
      // calls return the same value twice.
      double var_cser=CalcoliUtili.getAltriCostiServizi(posizione)+CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
      ritorno.addElement(new Double(var_cser)); // 5 var_ac+var_ccc

      double var_cerm=var_sa+var_cser;
      ritorno.addElement(new Double(var_cerm)); // 6 var_sa+var_cser

      // The +10 keeps the argument at 10 or more when the terms are non-negative, so the log is at
      // least 1. For example, 97000+2990+0+10 = 100000 gives 5.
      double var_cr_k=Math.log10(var_cr+var_cerm+CalcoliUtili.calcolaAbbattimentoF12(posizione)+10D);
      ritorno.addElement(new Double(var_cr_k)); //7 log10(var_cr+var_cerm+abbattimento F12+10)
	  ritorno.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(posizione))); //8

      // Floored at 0 so that the 0.9 power in the next entry stays defined. For example, 1000
      // gives 1000^0.9, about 501.19.
      double var_aa=Math.max(CalcoliUtili.getBeniStrumentaliMobili(posizione),0D) ;
      ritorno.addElement(new Double(var_aa)); // 9

      ritorno.addElement(new Double(Math.pow(var_aa,.9D))); // 10

	  risulta=getColNew(3);
      ritorno.addElement(new Double(risulta)); // 11

      double turn_var=((getDoubleValue("A01102")+getDoubleValue("A01202"))/100D);
      // The first sum is turned into its excess over 1 and added to (A00902+A01002)/100. For
      // example, 80+50 gives 1.3 and an excess of 0.3, and 40+20 gives 0.6, so the entry is 0.9.
      turn_var=((getDoubleValue("A00902")+getDoubleValue("A01002"))/100D)+Math.max(0D,turn_var-1D);
      ritorno.addElement(new Double(turn_var)); //12

      double richia_var=((getDoubleValue("A00702")+getDoubleValue("A00802"))/100D);
      // Equals entry 12 plus (A00702+A00802)/100. With the numbers above and A00702=10, A00802=0,
      // it gives 1.0.
      richia_var=Math.max(0D,((getDoubleValue("A01102")+getDoubleValue("A01202"))/100D)-1D)+((getDoubleValue("A00902")+getDoubleValue("A01002"))/100D)+richia_var;
      ritorno.addElement(new Double(richia_var)); //13 MAX(0,((A01102+A01202)/100)-1))+((A00902+A01002)/100)+((A00702+A00802)/100)

      // turn_var is reused here; entry 12 has already been stored, so overwriting it does not
      // change that entry.
      turn_var=min(var_cr,160000D);
      ritorno.addElement(new Double(turn_var)); //14

	  // Entries 15 to 18 apply D percentages to var_cr. For example, D01201=30 with var_cr 97000
	  // gives 29100.
	  ritorno.addElement(new Double(var_cr*getDoubleValue("D01201")/100D)); //15

	  ritorno.addElement(new Double(var_cr*(getDoubleValue("D01401")+getDoubleValue("D01501"))/100D)); //16;

	  ritorno.addElement(new Double(var_cr*getDoubleValue("D02001")/100D)); //17;

	  ritorno.addElement(new Double(var_cr*getDoubleValue("D02401")/100D)); //18;

      // Left at 1 when no unit has B03101, so entry 19 is then var_cr itself.
      double esito1=1D;
      // Calcolo del rapporto comunale sui costi dell'unità locale
      String[]listaUL_c1=new String[]{"B00501"};
      double Ccomp=getSommaUnitaLocali("B03101");
      double R_i_comuni=getSommaCondizionataUnitaLocali("B03101","B00501");

      if(Ccomp>0D){

          double K_i_comuni=getProdottoDifferenzialiComunali(IConstMotore.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI,"B00101",listaUL_c1,"B03101");
          // For a single unit the divisor becomes 100 if it is not already. The ratio is rounded
          // to 4 decimals, so K=95 and R=100 give 0.95, and entry 19 becomes var_cr*0.95.
          R_i_comuni=isMonopunto(listaUL_c1)&&R_i_comuni!=100?100:R_i_comuni;
          esito1=CalcoliUtili.roundSas8(K_i_comuni/R_i_comuni,4);


      }




      ritorno.addElement(new Double(var_cr*esito1));//19

      // Entries 20 to 24 each give the share of var_cr, or of var_cr_k for the last one, belonging
      // to units whose B00101 falls in chosen clusters of comtr.txt. Every block adds exactly one
      // entry.
      int totale_quadri_c=getNumeroQuadriMultipli();

      double esito2=0.0;
      int countQuadroConta1=0;
      int countQuadroClu1=0;
      double countClusSelezionati1=0.0;
      double percClusSelezionati1=0.0;
      double countListaSechianas=0.0;



      // With no frames the share is 0. Otherwise the block loops over all frames.
      if(totale_quadri_c==0D){
        ritorno.addElement(new Double(0));
      }else if (totale_quadri_c>0){

          for(int i=0; i<totale_quadri_c; i++){

              // Units are counted on B00501 before the blank-B00101 check, so a unit with no
              // B00101 still counts in the divisor used further down.
              if(getDoubleValueQuadroMultiplo("B00501",i)>0.0)
                  countQuadroConta1=countQuadroConta1+1;

              String COMUNE_CV1=getStringValueQuadroMultiplo("B00101",i);
              // Frames with a blank B00101 are skipped, so their B03101 enters neither the total
              // nor the cluster sum.
              if(COMUNE_CV1=="" || COMUNE_CV1.trim().equals("")) continue;
              int clu=getClusterTerritoriale("comtr.txt",COMUNE_CV1,0);

              countListaSechianas=countListaSechianas+getDoubleValueQuadroMultiplo("B03101",i);

              // Clusters 1 and 4 count for entry 20. esito2 sums their B03101, and
              // countListaSechianas sums B03101 over every frame that has a B00101.
              if(clu==1 || clu==4){

                  esito2=esito2+(getDoubleValueQuadroMultiplo("B03101",i));
                  countQuadroClu1=countQuadroClu1+1;
                  countClusSelezionati1=countClusSelezionati1+1.0;

              }
          }

          // One unit inside the clusters gets the full share: B03101=60 becomes 100, so the entry
          // equals var_cr.
          if(
                  countQuadroConta1==1
                  && esito2<100
                  && countQuadroClu1!=0
          ) esito2=100;

          // Default share is the cluster sum read as a percentage. It stays in force for a single
          // unit, or when the total is exactly 100.
          percClusSelezionati1=var_cr*(esito2/100D);

          if(countQuadroConta1>1 && countListaSechianas!=100 && countListaSechianas!=0  ){
              // For several units the cluster sum is divided by the total. For example, B03101
              // values of 30 (cluster 1) and 20 (cluster 2) give 30/50, so the entry is
              // var_cr*0.6.
              percClusSelezionati1=var_cr*(esito2/countListaSechianas);
          }

          if(countQuadroConta1>1 && countListaSechianas==0){
              // For several units with no B03101 at all, the share is the count of units in the
              // clusters over the units counted. For example, 1 of 2 gives 0.5.
              percClusSelezionati1=var_cr*(countClusSelezionati1/countQuadroConta1);
          }

          ritorno.addElement(new Double(percClusSelezionati1));//20
      }

      double esito3=0.0;
      int countQuadroConta2=0;
      int countQuadroClu2=0;
      double countClusSelezionati2=0.0;
      double percClusSelezionati2=0.0;
      double countListaSechianas2=0.0;

      if(totale_quadri_c==0D){
        ritorno.addElement(new Double(0));
      }else if (totale_quadri_c>0){

          for(int i=0; i<totale_quadri_c; i++){

              if(getDoubleValueQuadroMultiplo("B00501",i)>0.0)
                  countQuadroConta2=countQuadroConta2+1;

              String COMUNE_CV2=getStringValueQuadroMultiplo("B00101",i);
              if(COMUNE_CV2=="" || COMUNE_CV2.trim().equals("")) continue;
              int clu2=getClusterTerritoriale("comtr.txt",COMUNE_CV2,0);

              countListaSechianas2=countListaSechianas2+getDoubleValueQuadroMultiplo("B03101",i);

              // Same scheme as entry 20, limited to cluster 5.
              if(clu2==5){

                  esito3=esito3+(getDoubleValueQuadroMultiplo("B03101",i));
                  countQuadroClu2=countQuadroClu2+1;
                  countClusSelezionati2=countClusSelezionati2+1.0;
              }
          }

          if(
                  countQuadroConta2==1
                  && esito3<100
                  && countQuadroClu2!=0
          ) esito3=100;

          percClusSelezionati2=var_cr*(esito3/100D);

          if(countQuadroConta2>1 && countListaSechianas2!=100 && countListaSechianas2!=0  ){
              percClusSelezionati2=var_cr*(esito3/countListaSechianas2);
          }

          if(countQuadroConta2>1 && countListaSechianas2==0){
              percClusSelezionati2=var_cr*(countClusSelezionati2/countQuadroConta2);
          }

          ritorno.addElement(new Double(percClusSelezionati2));// 21
      }

      double esito4=0.0;

      int countQuadroConta3=0;
      int countQuadroClu3=0;
      double countClusSelezionati3=0.0;
      double percClusSelezionati3=0.0;
      double countListaSechianas3=0.0;

      if(totale_quadri_c==0D){
        ritorno.addElement(new Double(0));
      }else if (totale_quadri_c>0){

          for(int i=0; i<totale_quadri_c; i++){

              if(getDoubleValueQuadroMultiplo("B00501",i)>0.0)
                  countQuadroConta3=countQuadroConta3+1;

              String COMUNE_CV3=getStringValueQuadroMultiplo("B00101",i);
              if(COMUNE_CV3=="" || COMUNE_CV3.trim().equals("")) continue;
              int clu3=getClusterTerritoriale("comtr.txt",COMUNE_CV3,0);

              countListaSechianas3=countListaSechianas3+getDoubleValueQuadroMultiplo("B03101",i);

              // Same scheme, limited to cluster 6.
              if(clu3==6){

                  esito4=esito4+(getDoubleValueQuadroMultiplo("B03101",i));
                  countQuadroClu3=countQuadroClu3+1;
                  countClusSelezionati3=countClusSelezionati3+1.0;
              }
          }

          if(
                  countQuadroConta3==1
                  && esito4<100
                  && countQuadroClu3!=0
          ) esito4=100;

          percClusSelezionati3=var_cr*(esito4/100D);

          if(countQuadroConta3>1 && countListaSechianas3!=100 && countListaSechianas3!=0  ){
              percClusSelezionati3=var_cr*(esito4/countListaSechianas3);
          }

          if(countQuadroConta3>1 && countListaSechianas3==0){
              percClusSelezionati3=var_cr*(countClusSelezionati3/countQuadroConta3);
          }

          ritorno.addElement(new Double(percClusSelezionati3));// 22
      }

      double esito5=0.0;
      int countQuadroConta4=0;
      int countQuadroClu4=0;
      double countClusSelezionati4=0.0;
      double percClusSelezionati4=0.0;
      double countListaSechianas4=0.0;

      if(totale_quadri_c==0D){
        ritorno.addElement(new Double(0));
      }else if (totale_quadri_c>0){

          for(int i=0; i<totale_quadri_c; i++){

              if(getDoubleValueQuadroMultiplo("B00501",i)>0.0)
                  countQuadroConta4=countQuadroConta4+1;

              String COMUNE_CV4=getStringValueQuadroMultiplo("B00101",i);
              if(COMUNE_CV4=="" || COMUNE_CV4.trim().equals("")) continue;
              int clu4=getClusterTerritoriale("comtr.txt",COMUNE_CV4,0);
              countListaSechianas4=countListaSechianas4+getDoubleValueQuadroMultiplo("B03101",i);

              // Clusters 3 and 5, so a cluster-5 unit adds to both this entry and entry 21.
              if(clu4==3 || clu4==5 ){

                  esito5=esito5+(getDoubleValueQuadroMultiplo("B03101",i));
                  countQuadroClu4=countQuadroClu4+1;
                  countClusSelezionati4=countClusSelezionati4+1.0;

              }
          }

          if(
                  countQuadroConta4==1
                  && esito5<100
                  && countQuadroClu4!=0
          ) esito5=100;

          percClusSelezionati4=var_cr*(esito5/100D);

          if(countQuadroConta4>1 && countListaSechianas4!=100 && countListaSechianas4!=0  ){
              percClusSelezionati4=var_cr*(esito5/countListaSechianas4);
          }

          if(countQuadroConta4>1 && countListaSechianas4==0){
              percClusSelezionati4=var_cr*(countClusSelezionati4/countQuadroConta4);
          }

          ritorno.addElement(new Double(percClusSelezionati4));// 23
      }

      double esito6=0.0;
      int countQuadroConta5=0;
      int countQuadroClu5=0;
      double countClusSelezionati5=0.0;
      double percClusSelezionati5=0.0;
      double countListaSechianas5=0.0;

      if(totale_quadri_c==0D){
        ritorno.addElement(new Double(0));
      }else if (totale_quadri_c>0){

          for(int i=0; i<totale_quadri_c; i++){

              if(getDoubleValueQuadroMultiplo("B00501",i)>0.0)
                  countQuadroConta5=countQuadroConta5+1;

              String COMUNE_CV5=getStringValueQuadroMultiplo("B00101",i);
              if(COMUNE_CV5=="" || COMUNE_CV5.trim().equals("")) continue;
              int clu5=getClusterTerritoriale("comtr.txt",COMUNE_CV5,0);
              countListaSechianas5=countListaSechianas5+getDoubleValueQuadroMultiplo("B03101",i);

              if(clu5==1 || clu5==4){

                  esito6=esito6+(getDoubleValueQuadroMultiplo("B03101",i));
                  countQuadroClu5=countQuadroClu5+1;
                  countClusSelezionati5=countClusSelezionati5+1.0;

              }
          }

          if(
                  countQuadroConta5==1
                  && esito6<100
                  && countQuadroClu5!=0
          ) esito6=100;

          // Same clusters as entry 20, but the share is applied to var_cr_k, the log value from
          // entry 7, rather than to var_cr.
          percClusSelezionati5=var_cr_k*(esito6/100D);

          if(countQuadroConta5>1 && countListaSechianas5!=100 && countListaSechianas5!=0  ){
              percClusSelezionati5=var_cr_k*(esito6/countListaSechianas5);
          }

          if(countQuadroConta5>1 && countListaSechianas5==0){
              percClusSelezionati5=var_cr_k*(countClusSelezionati5/countQuadroConta5);
          }

          ritorno.addElement(new Double(percClusSelezionati5));// 24
      }


    }catch(Exception e)
    {
          // The exception is not rethrown; entries computed before the failure are returned and
          // the rest are absent.
          MetodiUtili.logEccezioni(e);

    }

    return ritorno;
  }

}
