/*
 * Builds two Double vectors and a fixed list of 74 strings from declaration fields read through
 * the inherited getDoubleValue and related accessors. getAD replaces the codMerc map with an empty
 * one and then fills it through sommaVarCode, which totals the amounts of ten D-prefixed field
 * pairs by the code each pair carries; getAD then folds those per-code totals into fixed sums over
 * code lists. getRegressione builds cost figures through CalcoliUtili, a percentage mix, and
 * capped and age-scaled copies of one income total, then passes getClustersGenReg's five sums to
 * impostaTerrPonderata. In both vector builders an exception is logged and the vector built so far
 * is returned, so a failure shortens the result instead of reaching the caller.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Categoria Agenti di commercio
 */

public class CalcoloUG61D extends Calcolo {


  /**
   * Ten field prefixes read by sommaVarCode: each prefix plus "01" names a code field, and plus
   * "02" names the amount recorded against that code, so D001 yields the pair D00101 and D00102.
   */
  private static final String[] SETTMERC = {"D001", "D002",  "D003", "D004", "D005", "D006", "D007", 
                                            "D008", "D009",  "D010"}; 
 

	/**
	 * Map from a code value, boxed as Double, to the summed amounts for that code. getAD replaces
	 * it with an empty map before each build, and sommaVarCode adds into it and returns it.
	 */
	private Hashtable codMerc = new Hashtable();

	/**
	 * The field table is handed to Calcolo unchanged; this class keeps no reference of its own to
	 * it.
	 */
	public CalcoloUG61D( Hashtable dCampi) {
		super(dCampi);

	}

  /**
   * Returns Doubles in a fixed order: a staff figure, local-unit sums, single fields, two
   * proportional shares and a flag, then one sum per code group from sommaVarCode. Each element's
   * position comes only from the order of the add calls, so inserting or moving a step shifts
   * every later element. Any exception is logged and the partly filled vector is returned.
   */
  public Vector getAD() throws Exception{

    Vector v = new Vector();
    // The map is recreated here because sommaVarCode adds onto whatever codMerc already holds;
    // without this reset a second call on the same object would count every D amount twice.
    codMerc = new Hashtable();
    try{

		  // media comes from NumeroAddetti.calcola applied to the current position, with one of
		  // two formulas chosen by isCodFisc().
		  NumeroAddetti n = NumeroAddetti.getInstance(1.0);
      double media=0;
		if (isCodFisc()) {
			media = n.calcola(n.FORMULA_3, getPosizione());
		}
		else
			media =n.calcola(n.FORMULA_8, getPosizione());
      // Math.max keeps the first element at least 1, so a computed 0 or 0.4 is stored as 1.0,
      // while 2.5 stays 2.5.
      v.addElement(new Double(Math.max(1, media)));
		v.add(new Double(getSommaUnitaLocali("B00101")));

      // B00201 is summed over local units only when C00701 or C00801 equals exactly 1; otherwise
      // the slot still receives 0, so later positions do not move.
      if ((getDoubleValue("C00701") == 1) || (getDoubleValue("C00801") == 1))
        v.add(new Double(getSommaUnitaLocali("B00201")));
      else
        v.add(new Double(0));
		v.add(new Double(getDoubleValue("C00301")));
      v.add(new Double(getDoubleValue("C00401")));

	  v.add(new Double(getDoubleValue("C00501")));


	  /**
	   * C00501 ripartito in proporzione alla quota di C01502 sul totale
	   */
	  double ris = 0;
	  // Splits C00501 by the weight of C01502 among six column-2 fields. For example, C00501 = 100
	  // and C01502 = 30 with a six-field total of 120 give 100 * 30 / 120 = 25. A total of zero or
	  // less skips the division and leaves ris at 0.
	  if ( (getDoubleValue("C01302") + getDoubleValue("C01402") + getDoubleValue("C01502") + 
		  getDoubleValue("C01702") + getDoubleValue("C18NEWcolonna2") + getDoubleValue("C19NEWcolonna2")) > 0)
      ris = (getDoubleValue("C00501") * getDoubleValue("C01502")) /
				 (getDoubleValue("C01302") + getDoubleValue("C01402") + getDoubleValue("C01502") + 
				 getDoubleValue("C01702") + getDoubleValue("C18NEWcolonna2") + getDoubleValue("C19NEWcolonna2"));

	  v.add(new Double(ris));

      v.add(new Double(getDoubleValue("C00601")));

      double valore=0;
      // Same test as the B00201 choice above, stored this time as a 1 or 0 flag.
      if ((getDoubleValue("C00701") == 1) || (getDoubleValue("C00801") == 1))
        valore = 1;

      v.addElement(new Double(valore));

      v.add(new Double(getDoubleValue("C00901")));
      v.add(new Double(getDoubleValue("C01001")));
      v.add(new Double(getDoubleValue("C01101")));
      v.add(new Double(getDoubleValue("Z00801")));

      /**
       * quota di C01702 sul totale
       */
      valore = 0;

      // Share of C01702 in the same six-field total, stored as a fraction rather than an amount:
      // C01702 = 60 over a total of 120 gives 0.5. A non-positive total leaves 0.
      if ( (getDoubleValue("C01302") + getDoubleValue("C01402") + getDoubleValue("C01502") + 
        getDoubleValue("C01702") + getDoubleValue("C18NEWcolonna2") + getDoubleValue("C19NEWcolonna2") ) > 0)

        valore = getDoubleValue("C01702") / ( getDoubleValue("C01302") + getDoubleValue("C01402") + 
                 getDoubleValue("C01502") + getDoubleValue("C01702") + getDoubleValue("C18NEWcolonna2") + 
                 getDoubleValue("C19NEWcolonna2") );

      v.add(new Double(valore));

      v.add(new Double(getDoubleValue("C01901")));

      v.add(new Double(getDoubleValue("D01801")));


	/* CAMPI VAR */

	Hashtable hTable = sommaVarCode();

	// Codes whose amounts are added into the first group sum. Each int is boxed as a Double for
	// lookup, and Double keys compare by value, so code 7 matches a map key of 7.0 but not 7.5. A
	// listed code absent from the map adds nothing, and a map code that no list names is ignored.
	int[] vChiave = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 96, 97, 98, 99, 100, 101, 102, 103,

                   309, 310, 311, 312, 313, 314, 315, 316, 317, 318, 319

                  };

    double somma = 0;

    // Every group loop follows this pattern of containsKey and then adding the stored amount, so a
    // group with no matching codes still appends 0.0 rather than being left out.
    for (int i=0; i< vChiave.length; i++)
	  if (hTable.containsKey(new Double(vChiave[i]))) {

         somma += ((Double) hTable.get(new Double(vChiave[i]))).doubleValue();
         }

      v.addElement(new Double(somma));


    int[] vChiave2 = {14, 15, 16, 17, 18, 19, 20, 21, 22, 351, 352};

    double somma2 = 0;

    for (int i=0; i< vChiave2.length; i++)
      if (hTable.containsKey(new Double(vChiave2[i])))
         somma2 += ((Double) hTable.get(new Double(vChiave2[i]))).doubleValue();

      v.addElement(new Double(somma2));


      int[] vChiave3 = {23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44,
                        45, 46, 73, 74, 75, 76, 77, 78, 79, 282, 283, 284, 285, 286, 287, 288, 289
        };

      double somma3 = 0;

      for (int i=0; i< vChiave3.length; i++)
        if (hTable.containsKey(new Double(vChiave3[i])))
           somma3 += ((Double) hTable.get(new Double(vChiave3[i]))).doubleValue();

        v.addElement(new Double(somma3));


        // Codes 58 and 321 sit at the end of this list; order inside a list has no effect, because
        // the loop only adds each present code's amount.
        int[] vChiave4 = {47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 61, 62, 63, 64, 148, 149, 150, 151, 152, 153, 154,
                          155, 253, 254, 255, 256, 257, 258, 259, 260, 58, 321
          };

        double somma4 = 0;

        for (int i=0; i< vChiave4.length; i++)
          if (hTable.containsKey(new Double(vChiave4[i])))
             somma4 += ((Double) hTable.get(new Double(vChiave4[i]))).doubleValue();

          v.addElement(new Double(somma4));

          int[] vChiave5 = {343, 344, 345, 346, 347
            };

          double somma5 = 0;
          for (int i=0; i< vChiave5.length; i++)
              if (hTable.containsKey(new Double(vChiave5[i])))
              somma5 += ((Double) hTable.get(new Double(vChiave5[i]))).doubleValue();

          v.addElement(new Double(somma5));


          int[] vChiave6 = {80, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94
            };

          double somma6 = 0;

          for (int i=0; i< vChiave6.length; i++)
            if (hTable.containsKey(new Double(vChiave6[i])))
               somma6 += ((Double) hTable.get(new Double(vChiave6[i]))).doubleValue();

            v.addElement(new Double(somma6));


            int[] vChiave7 = {95, 356
              };

            double somma7 = 0;

            for (int i=0; i< vChiave7.length; i++)
              if (hTable.containsKey(new Double(vChiave7[i])))
                 somma7 += ((Double) hTable.get(new Double(vChiave7[i]))).doubleValue();

              v.addElement(new Double(somma7));


              // Each group's sum is appended right after its loop, so this eighth group's sum
              // follows the seventh in the vector.
              int[] vChiave8 = {104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122,
                                123, 124, 125, 126, 127, 128, 171, 172, 173, 174, 175, 176, 177, 178, 227
                };

              double somma8 = 0;

              for (int i=0; i< vChiave8.length; i++)
                if (hTable.containsKey(new Double(vChiave8[i])))
                   somma8 += ((Double) hTable.get(new Double(vChiave8[i]))).doubleValue();

                v.addElement(new Double(somma8));

                int[] vChiave9 = {231, 232, 239
                  };

                double somma9 = 0;

                for (int i=0; i< vChiave9.length; i++)
                  if (hTable.containsKey(new Double(vChiave9[i])))
                     somma9 += ((Double) hTable.get(new Double(vChiave9[i]))).doubleValue();

                  v.addElement(new Double(somma9));

                  int[] vChiave10 = {233, 234, 235, 236, 237, 238, 240, 241, 242, 243, 244, 245, 210
                    };

                  double somma10 = 0;

                  for (int i=0; i< vChiave10.length; i++)
                    if (hTable.containsKey(new Double(vChiave10[i])))
                       somma10 += ((Double) hTable.get(new Double(vChiave10[i]))).doubleValue();

                    v.addElement(new Double(somma10));

                    int[] vChiave11 = {159, 160, 161, 162, 163, 164, 165
                      };

                    double somma11 = 0;

                    for (int i=0; i< vChiave11.length; i++)
                      if (hTable.containsKey(new Double(vChiave11[i])))
                         somma11 += ((Double) hTable.get(new Double(vChiave11[i]))).doubleValue();

                      v.addElement(new Double(somma11));

                      int[] vChiave12 = {139, 140, 141, 143, 145, 328
                        };

                      double somma12 = 0;

                      for (int i=0; i< vChiave12.length; i++)
                        if (hTable.containsKey(new Double(vChiave12[i])))
                           somma12 += ((Double) hTable.get(new Double(vChiave12[i]))).doubleValue();

                        v.addElement(new Double(somma12));

                        int[] vChiave13 = {129, 130, 131, 132, 133, 134, 135, 142, 144, 146, 147
                          };

                        double somma13 = 0;

                        for (int i=0; i< vChiave13.length; i++)
                          if (hTable.containsKey(new Double(vChiave13[i])))
                             somma13 += ((Double) hTable.get(new Double(vChiave13[i]))).doubleValue();

                          v.addElement(new Double(somma13));

                          int[] vChiave14 = {156, 157, 158
                            };

                          double somma14 = 0;

                          for (int i=0; i< vChiave14.length; i++)
                            if (hTable.containsKey(new Double(vChiave14[i])))
                               somma14 += ((Double) hTable.get(new Double(vChiave14[i]))).doubleValue();

                            v.addElement(new Double(somma14));

                            int[] vChiave15 = {166, 167, 168, 169, 170
                              };

                            double somma15 = 0;

                            for (int i=0; i< vChiave15.length; i++)
                              if (hTable.containsKey(new Double(vChiave15[i])))
                                 somma15 += ((Double) hTable.get(new Double(vChiave15[i]))).doubleValue();

                              v.addElement(new Double(somma15));

                              int[] vChiave16 = {179, 180, 181, 182, 183, 184, 185, 186, 187, 188, 189, 190, 191, 192, 193, 194, 195, 196, 197,
                                                 198, 199, 200, 201, 202, 203, 204, 205, 206, 207, 208, 209, 323, 324, 325, 336
                                };

                              double somma16 = 0;

                              for (int i=0; i< vChiave16.length; i++)
                                if (hTable.containsKey(new Double(vChiave16[i])))
                                   somma16 += ((Double) hTable.get(new Double(vChiave16[i]))).doubleValue();

                                v.addElement(new Double(somma16));

                                int[] vChiave17 = {211, 212, 213, 214, 215, 216, 217, 218, 219, 220, 221, 222, 223, 224,  225, 226, 228,
                                                   229, 230};

                                double somma17 = 0;

                                for (int i=0; i< vChiave17.length; i++)
                                  if (hTable.containsKey(new Double(vChiave17[i])))
                                     somma17 += ((Double) hTable.get(new Double(vChiave17[i]))).doubleValue();

                                  v.addElement(new Double(somma17));

                                  int[] vChiave18 = {246, 247, 248, 249, 250, 251, 252
                                    };

                                  double somma18 = 0;

                                  for (int i=0; i< vChiave18.length; i++)
                                    if (hTable.containsKey(new Double(vChiave18[i])))
                                       somma18 += ((Double) hTable.get(new Double(vChiave18[i]))).doubleValue();

                                    v.addElement(new Double(somma18));

                                    int[] vChiave19 = {261, 262, 263, 264, 265, 266, 267, 268, 269, 270, 271, 272, 331
                                      };

                                    double somma19 = 0;

                                    for (int i=0; i< vChiave19.length; i++)
                                      if (hTable.containsKey(new Double(vChiave19[i])))
                                         somma19 += ((Double) hTable.get(new Double(vChiave19[i]))).doubleValue();

                                      v.addElement(new Double(somma19));

                                      int[] vChiave20 = {273, 274, 275, 276, 277, 279, 280, 281
                                        };

                                      double somma20 = 0;

                                      for (int i=0; i< vChiave20.length; i++)
                                        if (hTable.containsKey(new Double(vChiave20[i])))
                                           somma20 += ((Double) hTable.get(new Double(vChiave20[i]))).doubleValue();

                                        v.addElement(new Double(somma20));

                                        // Code 59 is grouped here with 296 to 301. A code named in
                                        // two lists would be added to both sums, since each list
                                        // is scanned independently against the same map.
                                        int[] vChiave21 = {296, 297, 298, 299, 300, 301, 59
                                          };

                                        double somma21 = 0;

                                        for (int i=0; i< vChiave21.length; i++)
                                          if (hTable.containsKey(new Double(vChiave21[i])))
                                             somma21 += ((Double) hTable.get(new Double(vChiave21[i]))).doubleValue();

                                          v.addElement(new Double(somma21));

                                          int[] vChiave22 = {332, 333, 334, 335
                                          };

                                          double somma22 = 0;

                                          for (int i=0; i< vChiave22.length; i++)
                                            if (hTable.containsKey(new Double(vChiave22[i])))
                                               somma22 += ((Double) hTable.get(new Double(vChiave22[i]))).doubleValue();

                                            v.addElement(new Double(somma22));

                                            int[] vChiave23 = {339, 340, 341, 342
                                            };

                                            double somma23 = 0;

                                            for (int i=0; i< vChiave23.length; i++)
                                              if (hTable.containsKey(new Double(vChiave23[i])))
                                                 somma23 += ((Double) hTable.get(new Double(vChiave23[i]))).doubleValue();

                                              v.addElement(new Double(somma23));

                                              int[] vChiave24 = {302, 303, 304, 305, 306, 307, 308
                                              };

                                              double somma24 = 0;

                                              for (int i=0; i< vChiave24.length; i++)
                                                if (hTable.containsKey(new Double(vChiave24[i])))
                                                   somma24 += ((Double) hTable.get(new Double(vChiave24[i]))).doubleValue();

                                                v.addElement(new Double(somma24));

                                                int[] vChiave25 = {290, 291, 292, 293, 294, 295
                                                };

                                                double somma25 = 0;

                                                for (int i=0; i< vChiave25.length; i++)
                                                  if (hTable.containsKey(new Double(vChiave25[i])))
                                                     somma25 += ((Double) hTable.get(new Double(vChiave25[i]))).doubleValue();

                                                  v.addElement(new Double(somma25));

                                                  int[] vChiave26 = {278, 326, 338
                                                  };

                                                  double somma26 = 0;

                                                  for (int i=0; i< vChiave26.length; i++)
                                                    if (hTable.containsKey(new Double(vChiave26[i])))
                                                       somma26 += ((Double) hTable.get(new Double(vChiave26[i]))).doubleValue();

                                                    v.addElement(new Double(somma26));

                                                    int[] vChiave27 = {348, 349, 350
                                                    };

                                                    double somma27 = 0;

                                                    for (int i=0; i< vChiave27.length; i++)
                                                      if (hTable.containsKey(new Double(vChiave27[i])))
                                                         somma27 += ((Double) hTable.get(new Double(vChiave27[i]))).doubleValue();

                                                      v.addElement(new Double(somma27));

                                                      // Last group; its sum is the final element getAD
                                                      // adds, so on success the vector's length is set by
                                                      // the number of add calls above.
                                                      int[] vChiave28 = {136, 137, 138, 337
                                                      };

                                                      double somma28 = 0;

                                                      for (int i=0; i< vChiave28.length; i++)
                                                        if (hTable.containsKey(new Double(vChiave28[i])))
                                                           somma28 += ((Double) hTable.get(new Double(vChiave28[i]))).doubleValue();

                                                        v.addElement(new Double(somma28));




	  } catch (Exception ioe) {MetodiUtili.logEccezioni(ioe);}

      // Returned even after a logged exception, in which case it holds only the elements added
      // before the failure.
      return v;
    }

    /**
     * Builds a new array on every call; entry i holds the text of group i + 1, following the
     * numbered comments, so group 74 is at index 73.
     */
    public String[] getDescrizioniGruppiOmogenei() {
      String[] descrizioni = {
        //1
        "Agenti monomandatari del comparto abbigliamento, cuoio, calzature, pelletteria, pellicceria e tessile",
        //2
        "Agenti plurimandatari del comparto abbigliamento, cuoio, calzature, pelletteria, pellicceria e tessile",
        //3
        "Agenti del comparto agricoltura, giardinaggio e zootecnica",
        //4
        "Agenti in tentata vendita del comparto alimentare, bevande e prodotti dolciari",
        //5
        "Agenti del comparto alimentare, bevande e prodotti dolciari",
        //6
        "Agenti del comparto mobili, porcellana, ceramica, vetro, ferramenta e casalinghi",
        //7
        "Agenti monomandatari del comparto carta e cancelleria",
        //8
        "Agenti plurimandatari del comparto carta e cancelleria",
        //9
        "Subagenti del comparto carta e cancelleria",
        //10
        "Agenzie di intermediazione del comparto carta e cancelleria",
        //11
        "Agenti monomandatari del comparto editoria",
        //12
        "Agenti plurimandatari del comparto editoria",
        //13
        "Subagenti del comparto editoria",
        //14
        "Agenti distributori e/o con deposito del comparto editoria",
        //15
        "Agenzie di intermediazione del comparto editoria",
        //16
        "Agenti monomandatari del comparto edilizia e legno",
        //17
        "Agenti plurimandatari del comparto edilizia e legno",
        //18
        "Agenti esclusivi del comparto edilizia e legno",
        //19
        "Agenti distributori e/o con deposito del comparto edilizia e legno",
        //20
        "Agenzie di intermediazione del comparto edilizia e legno",
        //21
        "Agenti monomandatari del comparto elettronica ed elettrotecnica",
        //22
        "Agenti plurimandatari del comparto elettronica ed elettrotecnica",
        //23
        "Subagenti del comparto elettronica ed elettrotecnica",
        //24
        "Agenzie di intermediazione del comparto elettronica ed elettrotecnica",
        //25
        "Agenti monomandatari del comparto elettrodomestici e apparecchi per la comunicazione",
        //26
        "Agenti plurimandatari del comparto elettrodomestici e apparecchi per la comunicazione",
        //27
        "Subagenti del comparto elettrodomestici e apparecchi per la comunicazione",
        //28
        "Agenzie di intermediazione del comparto elettrodomestici e apparecchi la comunicazione",
        //29
        "Agenti del comparto macchine e mobili per ufficio",
        //30
        "Agenti finanziari ed assicurativi",
        //31
        "Agenti del comparto foto ottica",
        //32
        "Agenti monomandatari del comparto giocattoli e articoli per bambini",
        //33
        "Agenti plurimandatari del comparto giocattoli e articoli per bambini",
        //34
        "Agenti monomandatari del comparto macchine e attrezzature per l'industria",
        //35
        "Agenti plurimandatari del comparto macchine e attrezzature per l'industria",
        //36
        "Agenzie di intermediazione del comparto materie plastiche, gomma, metallurgia e siderurgia",
        //37
        "Agenti del comparto materie plastiche, gomma, metallurgia e siderurgia",
        //38
        "Agenti del comparto autoveicoli e autoveicoli industriali e rimorchi",
        //39
        "Agenti monomandatari del comparto altri mezzi di trasporto e ricambi e accessori",
        //40
        "Agenti plurimandatari del comparto altri mezzi di trasporto e ricambi e accessori",
        //41
        "Agenti monomandatari del comparto oreficeria, argenteria e orologeria",
        //42
        "Agenti plurimandatari del comparto oreficeria, argenteria e orologeria",
        //43
        "Agenti in tentata vendita del comparto oreficeria, argenteria e orologeria",
        //44
        "Agenti monomandatari del comparto chimico",
        //45
        "Agenti plurimandatari del comparto chimico",
        //46
        "Agenti monomandatari del comparto farmaceutico e prodotti per erboristeria",
        //47
        "Agenti plurimandatari del comparto farmaceutico e prodotti per erboristeria",
        //48
        "Agenti esclusivi del comparto farmaceutico e prodotti per erboristeria",
        //49
        "Agenti distributori e/o con deposito del comparto farmaceutico e prodotti per erboristeria",
        //50
        "Agenti monomandatari del comparto apparecchi fisioelettromedicali, strumenti di laboratorio e medico diagnostici",
        //51
        "Agenti plurimandatari del comparto apparecchi fisioelettromedicali, strumenti di laboratorio e medico diagnostici",
        //52
        "Agenti monomandatari del comparto profumeria",
        //53
        "Agenti plurimandatari del comparto profumeria",
        //54
        "Agenti esclusivi del comparto profumeria",
        //55
        "Agenti in tentata vendita del comparto profumeria",
        //56
        "Agenzie di intermediazione del comparto pubblicitario",
        //57
        "Agenti del comparto pubblicitario",
        //58
        "Agenti del comparto sport e tempo libero",
        //59
        "Agenti del comparto consulenza",
        //60
        "Agenti del comparto servizi ambientali",
        //61
        "Agenzie di intermediazione del comparto hardware e software",
        //62
        "Agenti del comparto hardware e software",
        //63
        "Agenzie di intermediazione del comparto telecomunicazioni",
        //64
        "Agenti del comparto telecomunicazioni",
        //65
        "Agenti monomandatari",
        //66
        "Agenti plurimandatari",
        //67
        "Subagenti",
        //68
        "Agenti esclusivi",
        //69
        "Agenti distributori e/o con deposito",
        //70
        "Agenti in tentata vendita",
        //71
        "Agenti di consorzio agrario",
        //72
        "Mediatori",
        //73
        "Commissionari",
        //74
      "Agenzie di intermediazione"};

    return descrizioni;
    }

/**
 * Returns a second Double vector. It holds cost figures from CalcoliUtili for the position, a
 * weighted percentage mix, an income total with its shares and capped copies, age-scaled caps, and
 * capped amounts weighted by the C040 to C047 percentages. As in getAD, the order of the add calls
 * fixes each element's position, and a logged exception returns a shortened vector.
 */
public Vector getRegressione() throws Exception {

      Vector v = new Vector();
      try {

        /**
         * DELTA RIMANENZE:
         */
        double deltaRim = Math.max(0, CalcoliUtili.getCvProd(posizione)
                                      + CalcoliUtili.getEsistenzeUltraArt93(posizione)
                                      - CalcoliUtili.getRimanenzeUltraArt93(posizione));
        // deltaRim is getCvProd plus getEsistenzeUltraArt93 minus getRimanenzeUltraArt93, floored
        // at 0 by Math.max. For example, 1000 + 200 - 500 stores 700, while 100 + 0 - 300 stores
        // 0.
        v.addElement(new Double(deltaRim));
        /**
         * SPESE ACQUISTI SERVIZI
         */
        double acquisti = CalcoliUtili.getSpeseAcquistiServizi(posizione);
        // acquisti is stored on its own here and reused in three later elements.
        v.addElement(new Double(acquisti));
        /**
         * DELTA RIMANENZE + SPESE
         */
        double f12 = deltaRim + acquisti;
        // With deltaRim floored at zero, the value stored is deltaRim + acquisti, for example 700
        // + 300 = 1000.
        if (deltaRim >= 0)
          v.addElement(new Double(f12));
        else
          v.addElement(new Double(acquisti));
        /**
         * ABBATTIMENTO F12
         */
        double abbF12 = CalcoliUtili.calcolaAbbattimentoF12(posizione);
        // abbF12 comes from CalcoliUtili.calcolaAbbattimentoF12 and is added to the previous total
        // in the next element.
        v.addElement(new Double(abbF12));
        /**
         * DELTA RIMANENZE + SPESE + ABBATTIMENTO
         */
        if (deltaRim < 0)
          v.addElement(new Double(acquisti + abbF12));
        else
          v.addElement(new Double(f12 + abbF12));
        /**
         * ALTRI SERVIZI E LOCAZIONI
         */
        double servizi = CalcoliUtili.getAltriCostiServizi(posizione) +
                            CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
        // servizi joins two further CalcoliUtili cost figures for the position. The next two
        // elements add it to acquisti and to the running f12 + abbF12 total.
        v.addElement(new Double(servizi));
        /**
         * ACQUISTI + SERVIZI E LOCAZIONI
         */
        v.addElement(new Double(acquisti + servizi));
        /**
         * DELTA RIMANENZE + SPESE + ABBATTIMENTO + SERVIZI E LOCAZIONI
         */
        if (deltaRim < 0)
          v.addElement(new Double(servizi + abbF12));
        else
          v.addElement(new Double(f12 + servizi + abbF12));
        // ca1 turns the combined A011 and A012 percentages into the excess over 100 percent, as a
        // fraction: 130 gives 1.3 - 1 = 0.3, while 80 gives -0.2, which ca5 later clamps to 0.
        double ca1 = getDoubleValue("A01102") + getDoubleValue("A01202");
        ca1 = ca1 / 100 - 1;
        /**
           I percentuali delle seguenti categorie "A 9" e "A 10" andranno
            sommate.*/
        double ca2 = getDoubleValue("A00902") + getDoubleValue("A01002");
        // ca2 converts the summed A009 and A010 percentages to a fraction, so 25 gives 0.25.
        ca2 = ca2 / 100;
        /*  I percentuali delle seguenti categorie "A 7" e "A 8" andranno
            sommate. */
        double ca4 = getDoubleValue("A00702") + getDoubleValue("A00802");
        // ca4 is used only when A00701 is not positive; it takes the A007 and A008 percentages at
        // full weight.
        ca4 = ca4 / 100;
        /**
         * quota di A 7 ridotta in proporzione a X 3 su A 7
         */
        double ca3 = (getDoubleValue("A00702")
                      - getDoubleValue("X00301") * getDoubleValue("A00702") /
                                                   getDoubleValue("A00701")) /
                     100.0;

        // ca3, computed just above, lowers the A00702 percentage by the ratio X00301 / A00701:
        // A00702 = 40, X00301 = 1 and A00701 = 4 give (40 - 10) / 100 = 0.3. Because ca3 divides
        // by A00701, ca5 uses it only when A00701 is positive; with A00701 = 0 the double division
        // yields NaN or an infinite value.
        double ca5;
        // Both branches add the clamped ca1 and ca2. They differ in how the A007 part enters:
        // either reduced through ca3 (clamped at 0) plus A00802 / 100, or unreduced through ca4.
        // Example: ca1 = 0.3, ca2 = 0.25, ca3 = 0.3 and A00802 = 10 give 0.3 + 0.25 + 0.3 + 0.1 =
        // 0.95.
        if (getDoubleValue("A00701") > 0)

        ca5 = Math.max(0, ca1) + ca2 + Math.max(0, ca3) +
                       getDoubleValue("A00802") / 100;

       else
        ca5 = Math.max(0, ca1) + ca2 + ca4;

        v.addElement(new Double(ca5));

        // baseImp totals the column-1 counterparts of the six column-2 fields summed in getAD's
        // shares. It drives every capped and scaled element that follows.
        double baseImp = getDoubleValue("C01301") + getDoubleValue("C01401") +
                            getDoubleValue("C01501") + getDoubleValue("C01701") +
                            getDoubleValue("C18NEWcolonna1") + getDoubleValue("C19NEWcolonna1");
        v.addElement(new Double(baseImp));
        v.addElement(new Double(getDoubleValue("C01301")));
        v.addElement(new Double(getDoubleValue("C01501")));
        v.addElement(new Double(getDoubleValue("Z01501")));

        // C02001 and C02101 are applied as percentages of baseImp, so baseImp = 250000 with C02001
        // = 10 stores 25000.
        v.addElement(new Double(baseImp * getDoubleValue("C02001") / 100));
        v.addElement(new Double(baseImp * getDoubleValue("C02101") / 100));

        // Each capped copy is min(baseImp, cap), so it equals baseImp until the cap is reached.
        // With baseImp = 250000, min200 is 200000, while min300 and every larger cap stay 250000.
        // Several of these locals are reused in the fattIva products at the end.
        double min170 = Math.min(baseImp, 170000);
        v.addElement(new Double(min170));
        double min180 = Math.min(baseImp, 180000);
        v.addElement(new Double(min180));
        double min200 = Math.min(baseImp, 200000);
        v.addElement(new Double(min200));
        double min300 = Math.min(baseImp, 300000);
        v.addElement(new Double(min300));
        double min350 = Math.min(baseImp, 350000);
        v.addElement(new Double(min350));
        double min400 = Math.min(baseImp, 400000);
        v.addElement(new Double(min400));
        double min450 = Math.min(baseImp, 450000);
        v.addElement(new Double(min450));
        double min500 = Math.min(baseImp, 500000);
        v.addElement(new Double(min500));
        double min550 = Math.min(baseImp, 550000);
        v.addElement(new Double(min550));
        double min580 = Math.min(baseImp, 580000);
        v.addElement(new Double(min580));
        double min600 = Math.min(baseImp, 600000);
        v.addElement(new Double(min600));
        double min630 = Math.min(baseImp, 630000);
        v.addElement(new Double(min630));
        double min650 = Math.min(baseImp, 650000);
        v.addElement(new Double(min650));
        double min680 = Math.min(baseImp, 680000);
        v.addElement(new Double(min680));
        double min700 = Math.min(baseImp, 700000);
        v.addElement(new Double(min700));
        double min750 = Math.min(baseImp, 750000);
        v.addElement(new Double(min750));
        double min790 = Math.min(baseImp, 790000);
        v.addElement(new Double(min790));
        double min800 = Math.min(baseImp, 800000);
        v.addElement(new Double(min800));
        double min900 = Math.min(baseImp, 900000);
        v.addElement(new Double(min900));
        double min1000 = Math.min(baseImp, 1000000);
        v.addElement(new Double(min1000));
        double min1200 = Math.min(baseImp, 1200000);
        v.addElement(new Double(min1200));
        double min1300 = Math.min(baseImp, 1300000);
        v.addElement(new Double(min1300));
        double min1600 = Math.min(baseImp, 1600000);
        v.addElement(new Double(min1600));
        double min2000 = Math.min(baseImp, 2000000);
        v.addElement(new Double(min2000));
        double min2700 = Math.min(baseImp, 2700000);
        v.addElement(new Double(min2700));

        double anniRimborsoAuto=0;
        // anniRimborsoAuto is computed as max(0, year - 1 - C00201), with the year parsed from
        // getAnno(). A non-numeric year makes Integer.parseInt throw; the outer catch logs it, and
        // the vector ends here.
        anniRimborsoAuto = max(0,new Double(Integer.parseInt(getAnno()) - 1)-getDoubleValue("C00201"));

        double imp1=Math.min(baseImp, 200000);
        // The cast to int drops any fraction, then the value chooses a scale. Values 0 or 1 keep
        // the capped amount, 2 to 5 keep 80, 60, 40 and 20 percent, and anything else, including 6
        // or more, gives 0. For example, a value of 3 with baseImp = 250000 turns imp1 = 200000
        // into 120000.
        switch ((int)(anniRimborsoAuto)) {

          case 0: break;
          case 1: break;
          case 2: imp1 = imp1 * 0.8;break;
          case 3: imp1 = imp1 * 0.6; break;
          case 4: imp1 = imp1 * 0.4; break;
          case 5: imp1 = imp1 * 0.2;  break;
          default: imp1 = 0; break;

         }

        v.addElement(new Double(imp1));

        // imp2 through imp10 repeat the imp1 switch with larger caps, so for one position they all
        // apply the same factor from anniRimborsoAuto.
        double imp2=Math.min(baseImp, 300000);
        switch ((int)(anniRimborsoAuto)) {

          case 0: break;
          case 1: break;
          case 2: imp2 = imp2 * 0.8;break;
          case 3: imp2 = imp2 * 0.6;break;
          case 4: imp2 = imp2 * 0.4;break;
          case 5: imp2 = imp2 * 0.2; break;
          default: imp2 = 0; break;

         }

        v.addElement(new Double(imp2));

        double imp3=Math.min(baseImp, 400000);
        switch ((int)(anniRimborsoAuto)) {

          case 0: break;
          case 1: break;
          case 2: imp3 = imp3 * 0.8;break;
          case 3: imp3 = imp3 * 0.6;break;
          case 4: imp3 = imp3 * 0.4;break;
          case 5: imp3 = imp3 * 0.2; break;
          default: imp3 = 0; break;

         }

        v.addElement(new Double(imp3));


        double imp4 = Math.min(baseImp, 500000);
        switch ((int)(anniRimborsoAuto)) {

          case 0: break;
          case 1: break;
          case 2: imp4 = imp4 * 0.8;  break;
          case 3: imp4 = imp4 * 0.6;break;
          case 4: imp4 = imp4 * 0.4; break;
          case 5: imp4 = imp4 * 0.2;break;
          default: imp4 = 0; break;

         }

        v.addElement(new Double(imp4));

        double imp5 = Math.min(baseImp, 550000);
        switch ((int)(anniRimborsoAuto)) {

          case 0: break;
          case 1: break;
          case 2: imp5 = imp5 * 0.8; break;
          case 3: imp5 = imp5 * 0.6; break;
          case 4: imp5 = imp5 * 0.4; break;
          case 5: imp5 = imp5 * 0.2; break;
          default: imp5 = 0; break;

         }

        v.addElement(new Double(imp5));

        double imp6 = Math.min(baseImp, 600000);
        switch ((int)(anniRimborsoAuto)) {

          case 0: break;
          case 1: break;
          case 2: imp6 = imp6 * 0.8; break;
          case 3: imp6 = imp6 * 0.6; break;
          case 4: imp6 = imp6 * 0.4; break;
          case 5: imp6 = imp6 * 0.2; break;
          default: imp6 = 0; break;

         }

        v.addElement(new Double(imp6));

        double imp7 = Math.min(baseImp, 650000);
        switch ((int)(anniRimborsoAuto)) {

          case 0: break;
          case 1: break;
          case 2: imp7 = imp7 * 0.8; break;
          case 3: imp7 = imp7 * 0.6; break;
          case 4: imp7 = imp7 * 0.4; break;
          case 5: imp7 = imp7 * 0.2; break;
          default: imp7 = 0; break;

         }

        v.addElement(new Double(imp7));

       // Caps of 790000 and 800000 yield equal values whenever baseImp is at most 790000.
       double imp8=Math.min(baseImp, 790000);
       switch ((int)(anniRimborsoAuto)) {

         case 0: break;
         case 1: break;
         case 2: imp8 = imp8 * 0.8; break;
         case 3: imp8 = imp8 * 0.6; break;
         case 4: imp8 = imp8 * 0.4; break;
         case 5: imp8 = imp8 * 0.2; break;
         default: imp8 = 0; break;

         }

       v.addElement(new Double(imp8));

       double imp9=Math.min(baseImp, 800000);
       switch ((int)(anniRimborsoAuto)) {

         case 0: break;
         case 1: break;
         case 2: imp9 = imp9 * 0.8; break;
         case 3: imp9 = imp9 * 0.6; break;
         case 4: imp9 = imp9 * 0.4; break;
         case 5: imp9 = imp9 * 0.2; break;
         default: imp9 = 0; break;

        }

       v.addElement(new Double(imp9));

       double imp10=Math.min(baseImp, 1000000);
       switch ((int)(anniRimborsoAuto)) {

         case 0: break;
         case 1: break;
         case 2: imp10 = imp10 * 0.8; break;
         case 3: imp10 = imp10 * 0.6; break;
         case 4: imp10 = imp10 * 0.4; break;
         case 5: imp10 = imp10 * 0.2; break;
         default: imp10 = 0; break;

        }

       // Last age-scaled element; the fattIva products follow.
       v.addElement(new Double(imp10));

		/**
		  somma delle percentuali da C 40 a C 47
		 */
		double fattIva = getDoubleValue("C04001") + getDoubleValue("C04101") +
						  getDoubleValue("C04201") + getDoubleValue("C04301") +
						  getDoubleValue("C04401") + getDoubleValue("C04501") +
						  getDoubleValue("C04601") + getDoubleValue("C04701");

        // fattIva, summed just above, adds the eight C040 to C047 percentages. Each product below
        // is a capped baseImp times that share, so min300 = 250000 with fattIva = 25 gives 62500.
        // Only a subset of the earlier caps is used, in ascending order.
        v.addElement(new Double(min200 * fattIva / 100));
        v.addElement(new Double(min300 * fattIva / 100));
        v.addElement(new Double(min350 * fattIva / 100));
        v.addElement(new Double(min400 * fattIva / 100));
        v.addElement(new Double(min500 * fattIva / 100));
        v.addElement(new Double(min550 * fattIva / 100));
        v.addElement(new Double(min600 * fattIva / 100));
        v.addElement(new Double(min650 * fattIva / 100));
        v.addElement(new Double(min680 * fattIva / 100));
        v.addElement(new Double(min700 * fattIva / 100));
        v.addElement(new Double(min750 * fattIva / 100));
        v.addElement(new Double(min800 * fattIva / 100));
        v.addElement(new Double(min900 * fattIva / 100));
        v.addElement(new Double(min1000 * fattIva / 100));
        v.addElement(new Double(min1300 * fattIva / 100));
        v.addElement(new Double(min1600 * fattIva / 100));

		  // Runs after the last element is added, passing the five getClustersGenReg sums to the
		  // inherited impostaTerrPonderata. It does not receive v, and any earlier exception skips
		  // this call.
		  impostaTerrPonderata(getClustersGenReg());

	  } catch (Exception ioe) {MetodiUtili.logEccezioni(ioe);}

      // Holds every element only if no exception occurred above.
      return v;
    }

/** VAR CODES MERCEOLOGICI **/

   private Hashtable sommaVarCode() {


     // Walks SETTMERC in order. For each prefix whose 01 field is non-zero, it adds that prefix's
     // 02 amount under the code in codMerc, so two prefixes carrying the same code merge: D001 = 5
     // with 100 and D004 = 5 with 50 leave 5.0 mapped to 150.0. Codes equal to 0 are skipped. Any
     // exception ends the loop without a log, and the map built so far is returned.
     try {


       for (int i=0;i<SETTMERC.length;i++) {

        double cod = 0;

        cod = getDoubleValue(SETTMERC[i] + "01");

        if (cod != 0) {

           double scaric=0;

           // When the code is already present, its earlier total is read first, so the put below
           // stores the running sum instead of overwriting it.
           if (codMerc.containsKey(new Double(cod)))

           scaric = ((Double) codMerc.get(new Double(cod))).doubleValue();

           codMerc.put(new Double(cod), new Double (scaric+ getDoubleValue(SETTMERC[i] + "02")));


      	}

       }

     } catch (Exception e) {}

     // Returns the codMerc field itself, which getAD then scans; the next getAD call replaces it
     // with a fresh map before refilling.
     return codMerc;

   }

  /**
   * Builds five sums of C fields for impostaTerrPonderata. Index 0 joins C029 and C033, index 1
   * six of the C040 to C047 fields, index 2 the other ten fields from C028 to C039, and index 4
   * C044 and C045, so indexes 1 and 4 together equal fattIva. Index 3 is never assigned and stays
   * 0.0 from array creation. An exception prints its stack trace and the partly filled array is
   * returned.
   */
  private double[] getClustersGenReg() {
    double[] clusters = new double [5];
    try{
      clusters[0] = getDoubleValue("C03301") + getDoubleValue("C02901");
      clusters[1] = getDoubleValue("C04101") + getDoubleValue("C04001") +
               getDoubleValue("C04201") + getDoubleValue("C04301") +
               getDoubleValue("C04601") + getDoubleValue("C04701");
      clusters[2] = getDoubleValue("C03501") + getDoubleValue("C03901") +
               getDoubleValue("C03401") + getDoubleValue("C03001") +
               getDoubleValue("C03801") + getDoubleValue("C02801") +
               getDoubleValue("C03601") + getDoubleValue("C03101") +
               getDoubleValue("C03701") + getDoubleValue("C03201");
      clusters[4] = getDoubleValue("C04401") + getDoubleValue("C04501");
    } catch (Exception e) {e.printStackTrace();}
    return clusters;
  }

}
