/*
 * Chooses the minimum/maximum threshold range for one index name. individuaSoglie normalises the
 * name, asks the inherited trovaIndiceDiDistribuzioneMinimo for its lowest partition number, and
 * dispatches to one impostaRange method per partition. The simple branches pick a fixed or
 * conditional partition code and call the inherited impostaRange. The territorial branches first
 * turn cluster values or per-unit values read from calcolo into shares. They store those shares as
 * strings keyed by partition code and pass the map to impostaRangeConPonderazioneTerritoriale.
 * Each impostaRange method catches its own exceptions and returns null, so a null result means
 * either no partition matched or the data could not be read.
 */
package calcolo.ventili;

import calcolo.Calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;

public class VentilatoreNormalita extends Ventilatore{

	/**
	 * Partition numbers that individuaSoglie recognises as case labels; any other value returned
	 * by the lookup falls into the default branch.
	 */
	private static final int SOGLIA_7  				= 7;
	private static final int SOGLIA_15  			= 15;
	private static final int SOGLIA_58  			= 58;
	private static final int SOGLIA_61  			= 61;
	private static final int SOGLIA_66  			= 66;
	private static final int SOGLIA_80  			= 80;
	private static final int SOGLIA_82				= 82;
	private static final int SOGLIA_99				= 99;
	private static final int SOGLIA_44				= 44;
	private static final int SOGLIA_100				= 100;	

	public VentilatoreNormalita(Calcolo calcoloIn,
            String codiceStudioIn,
            boolean flagParalleloOnIn) {
		// The parallel flag is forwarded unchanged, unlike in VentilatoreUk.
		super(calcoloIn, codiceStudioIn, flagParalleloOnIn);
	}

	private SogliaMinimaMassima impostaRange99(String indice) {
		try {
			return impostaRange(indice, "99");
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}		
	}	

	private SogliaMinimaMassima impostaRange7(String indice) {
		try {
			// Zero paid days in total selects partition "7", any other total selects "8". Because
			// getTotaleGiornateRetribuite returns 0.0 when a read fails, a read error also lands
			// on "7".
			if(getTotaleGiornateRetribuite(calcolo) == 0)
				return impostaRange(indice, "7");
			else return impostaRange(indice, "8");
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}		
	}

	private SogliaMinimaMassima impostaRange58(String nomeIndice) {
		try {
			double[] valoreClusterTerritoriali = calcolo.getClustersTerritorialiPerVentili();
			double t1 = 0.0;
			double t2 = 0.0;
			double t3 = 0.0;				
			double totaleValoreClusterTerritoriali = 0.0d;
			// Sums every cluster value so that the shares below add up to 1.
			for(int iii = 0;iii < valoreClusterTerritoriali.length; iii++){
				
				totaleValoreClusterTerritoriali += valoreClusterTerritoriali[iii];
			}
			
			// An all-zero total becomes 1 to avoid division by zero, which leaves every share at
			// 0.0.
			if (totaleValoreClusterTerritoriali==0) totaleValoreClusterTerritoriali = 1;
			// Positions 0 to 6 are read, so an array with fewer than seven entries throws and the
			// method returns null. Example: values {2,1,1,2,0,0,4} give a total of 10, so
			// t1=(2+2)/10=0.4, t2=(1+4)/10=0.5 and t3=(1+0+0)/10=0.1.
			t1 = (valoreClusterTerritoriali[0] + valoreClusterTerritoriali[3]) / totaleValoreClusterTerritoriali;
			t2 = (valoreClusterTerritoriali[1] + valoreClusterTerritoriali[6]) / totaleValoreClusterTerritoriali;
			t3 = (valoreClusterTerritoriali[2] + valoreClusterTerritoriali[4] + valoreClusterTerritoriali[5]) / totaleValoreClusterTerritoriali;			

			Hashtable<String, String> valoriSoglie = new Hashtable<String, String>();
			valoriSoglie.put("58", Double.toString(t1));
			valoriSoglie.put("59", Double.toString(t2));
			valoriSoglie.put("60", Double.toString(t3));			

			return impostaRangeConPonderazioneTerritoriale(nomeIndice, valoriSoglie);

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}
	}	

	private SogliaMinimaMassima impostaRange66(String nomeIndice) {
		try {
			// parseInt throws when "QuadriMultipli" is missing or not an integer; the catch below
			// then turns that into a null result.
			double nQuadri = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));			
			double t1 = 0.0;
			double t2 = 0.0;
			double t3 = 0.0;						
			double t4 = 0.0;									
			double[] valoreClusterTerritoriali = calcolo.getClustersTerritoriali( "comtr.txt", "B00101",
                                                                                 new String[] {"B00101"},
                                                                                 false ,
                                                                                 false );
			// Unlike impostaRange58, the shares are divided by the unit count rather than by the
			// cluster total, so they need not add up to 1. A count of 0 is treated as 1.
			if (nQuadri==0) nQuadri = 1;
			t1 = (valoreClusterTerritoriali[0] + valoreClusterTerritoriali[3]) / nQuadri;
			t2 = (valoreClusterTerritoriali[1] + valoreClusterTerritoriali[6]) / nQuadri;
			t3 = (valoreClusterTerritoriali[2] + valoreClusterTerritoriali[5]) / nQuadri;
			// Position 4 forms a group on its own, which gives four partition codes 66 to 69
			// instead of three.
			t4 = (valoreClusterTerritoriali[4])/nQuadri;

			Hashtable<String, String> valoriSoglie = new Hashtable<String, String>();
			valoriSoglie.put("66", Double.toString(t1));
			valoriSoglie.put("67", Double.toString(t2));
			valoriSoglie.put("68", Double.toString(t3));
			valoriSoglie.put("69", Double.toString(t4));						
			return impostaRangeConPonderazioneTerritoriale(nomeIndice, valoriSoglie);

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}
	}

	private SogliaMinimaMassima impostaRange80(String nomeIndice) {
		try {
			Hashtable<String, String> valoriSoglie = new Hashtable<String, String>();
			double t1 = 0.0;
			double t2 = 0.0;		
			double[] valoreClusterTerritoriali = null;

			double nQuadri = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));			

			// Same scheme as impostaRange66 but with a different source file and true flags, and
			// with two groups: positions {0,1,3} and {2,4,5}.
			valoreClusterTerritoriali = calcolo.getClustersTerritoriali( "sm21ter.txt", "B00201",
					                                                     new String[] {"B00201"},
					                                                     true ,
					                                                     true );

			if (nQuadri == 0) nQuadri = 1;
			// A group whose sum is zero keeps its share at the initial 0.0.
			if(valoreClusterTerritoriali[0]+ valoreClusterTerritoriali[1] + valoreClusterTerritoriali[3] != 0)
				t1 = (valoreClusterTerritoriali[0] + valoreClusterTerritoriali[1] + valoreClusterTerritoriali[3]) / nQuadri;
			if(valoreClusterTerritoriali[2] +  valoreClusterTerritoriali[4] +  valoreClusterTerritoriali[5] != 0)
				t2 = (valoreClusterTerritoriali[2] +  valoreClusterTerritoriali[4] + valoreClusterTerritoriali[5]) / nQuadri;

			valoriSoglie.put("80", Double.toString(t1));
			valoriSoglie.put("81", Double.toString(t2));
			return impostaRangeConPonderazioneTerritoriale(nomeIndice, valoriSoglie);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}
	}
	
	private SogliaMinimaMassima impostaRange82(String nomeIndice) {
		try {

			Hashtable<String, String> valoriSoglie = new Hashtable<String, String>();
			double t1 = 0.0;
			double t2 = 0.0;
			double somQMFavorevole = 0.0;
			double somQMSfavorevole = 0.0;
			int clusterUnitaLocale = 0;
			double quadri = 0.0;			
			double t3 = 0.0;
			double t4 = 0.0;
			String [] filtro_cluster = null;
			String clusterPadre = null;
			
			// The studio code decides the cluster filter and the parent cluster. UM03 codes set
			// only the filter, because their branch below always passes "B00101" as the parent. A
			// code matching none of these leaves both shares at 0.0.
			if(codiceStudio.equalsIgnoreCase("TM86U")){
				filtro_cluster = new String[]{"B00201"};
				clusterPadre = "B00201";
			}
			else if(codiceStudio.equalsIgnoreCase("UM15A")){ 
				filtro_cluster = new String[]{"B00301", "B00601"};
				clusterPadre = "B00101";
			}
			else if(codiceStudio.equalsIgnoreCase("UM40A")){
				filtro_cluster = new String[]{"B00101"};
				clusterPadre = "B00101";
			}
			else if(codiceStudio.startsWith("UM03"))
				filtro_cluster = new String[]{"B00401"};
			String kQuadri ="B00401";
			double[] valoreClusterTerritoriali = null;

			quadri = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));

			// These three codes are compared ignoring case, while the UM03 test below uses
			// startsWith and is case sensitive.
			if(codiceStudio.equalsIgnoreCase("TM86U") || codiceStudio.equalsIgnoreCase("UM15A") || codiceStudio.equalsIgnoreCase("UM40A")){
				
				if (quadri == 0) quadri = 1;
				valoreClusterTerritoriali = calcolo.getClustersTerritoriali("comtr.txt", clusterPadre, filtro_cluster, false, false);
				if(( valoreClusterTerritoriali[0]+ valoreClusterTerritoriali[1] + valoreClusterTerritoriali[3] + valoreClusterTerritoriali[6])!=0)
					t1 = (valoreClusterTerritoriali[0] + valoreClusterTerritoriali[1] + valoreClusterTerritoriali[3] + valoreClusterTerritoriali[6]) / quadri;
				if(( valoreClusterTerritoriali[2] +  valoreClusterTerritoriali[4] +  valoreClusterTerritoriali[5])!=0)
					t2 = (valoreClusterTerritoriali[2] +  valoreClusterTerritoriali[4] + valoreClusterTerritoriali[5]) / quadri;
			}
			else if(codiceStudio.startsWith("UM03")){
				double valoreQuadri = 0.0;
				double totaleQuadri = 0.0;
				// With no units, the single local unit counts as a whole weight of 1. It goes
				// entirely to the favourable side when its cluster is 1, 2, 4 or 7, and to the
				// other side otherwise.
				if(quadri == 0){
					int clusterSingolaUnitaLocale = calcolo.getClusterSingolaUnitaLocalePerVentili( "comtr.txt", "B00101",
                                                                                                    new String[] {},
                                                                                                    0,
                                                                                                    true,
                                                                                                    false);
					totaleQuadri = 1;
					if((clusterSingolaUnitaLocale == 1)      ||
	                   (clusterSingolaUnitaLocale == 2)      ||
	                   (clusterSingolaUnitaLocale == 4)      ||
	                   (clusterSingolaUnitaLocale == 7))
						somQMFavorevole = 1;
					else somQMSfavorevole = 1;
				}
				else{
					// Each unit is weighted by its "B00401" value and added to the favourable or
					// unfavourable sum according to its cluster. Example: weights 30 (cluster 2)
					// and 10 (cluster 3) give t1=30/40=0.75 and t2=10/40=0.25.
					for(int l = 0; l < quadri; l++){
						clusterUnitaLocale = calcolo.getClusterSingolaUnitaLocalePerVentili( "comtr.txt", "B00101",
                                                                                             filtro_cluster,
                                                                                             l,
                                                                                             false,
                                                                                             false);
						valoreQuadri = calcolo.getDoubleValueQM_ventili(kQuadri, l);
						totaleQuadri += valoreQuadri;
						if((clusterUnitaLocale == 1)      ||
								(clusterUnitaLocale == 2)      ||
								(clusterUnitaLocale == 4)      ||
								(clusterUnitaLocale == 7))
							somQMFavorevole += valoreQuadri;
						else somQMSfavorevole += valoreQuadri;
					}
				}
				t1 = somQMFavorevole / totaleQuadri;
				t2 = somQMSfavorevole / totaleQuadri;
			}
			valoriSoglie.put("82", Double.toString(t1));
			valoriSoglie.put("83", Double.toString(t2));
			return impostaRangeConPonderazioneTerritoriale(nomeIndice, valoriSoglie);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}
	}
	
	private SogliaMinimaMassima impostaRange61(String nomeIndice) {
		try {
			int tipoCliente = 0;
			double quadri = 0.0;
			double totaleQMSettore = 0.0;
			double totaleQMSettorePrivato = 0.0;
			double t1 = 0.0;
			double t2 = 0.0;
			double valoreQuadri = 0.0;
			double t3 = 0.0;
			double t4 = 0.0;
			int clusterUnita = 0;
			quadri = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));
			// Each unit's "B00801" value counts towards the sector total. It counts towards the
			// private part only when the unit's cluster, read from "gentr.txt", is 2 or 5.
			for(int iii = 0; iii < quadri; iii++){
				clusterUnita =  calcolo.getClusterSingolaUnitaLocalePerVentili( "gentr.txt", "B00101",
                                                                                new String[] {"B00801"},
                                                                                iii,
                                                                                false,
						                                                        false);
				valoreQuadri = calcolo.getDoubleValueQM_ventili("B00801", iii);
				totaleQMSettore += valoreQuadri;
				if(clusterUnita == 2 || clusterUnita == 5)  totaleQMSettorePrivato += valoreQuadri;	
			}
			// t1 and t2 are complementary shares of the same total. Example: values 40 (cluster 5)
			// and 60 (cluster 1) give t1=0.4 and t2=0.6.
			t1 = totaleQMSettorePrivato / totaleQMSettore;
			t2 = (totaleQMSettore - totaleQMSettorePrivato) / totaleQMSettore;
			Hashtable<String, String> valoriSoglie = new Hashtable<String, String>();
			valoriSoglie.put("61", Double.toString(t1));
			valoriSoglie.put("62", Double.toString(t2));
			return impostaRangeConPonderazioneTerritoriale(nomeIndice, valoriSoglie);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}
	}	

	private SogliaMinimaMassima impostaRange15(String nomeIndice) {
		try {
			Hashtable<String, String> valoriSoglie = new Hashtable<String, String>();
			double t1 = 0.0;
			double t2 = 0.0;		
			double nQuadri = Integer.parseInt((String) calcolo.getPosizione().get("QuadriMultipli"));	
			// Reads positions 0 to 4, so at least five entries are needed. Groups {1,4} and
			// {0,2,3} become partition codes 15 and 16, each divided by the unit count.
			double[] valoreClusterTerritoriali = calcolo.getClustersTerritoriali("sgprovtr.txt",
                                                                                 "B00101",
                                                                                 new String[] {"B00101"},
                                                                                 true,
                                                                                 true);

			if (nQuadri==0) nQuadri = 1;

			if(valoreClusterTerritoriali[1] + valoreClusterTerritoriali[4] !=0)
				t1 = (valoreClusterTerritoriali[1] + valoreClusterTerritoriali[4]) / nQuadri;
			if(valoreClusterTerritoriali[0]+ valoreClusterTerritoriali[2] + valoreClusterTerritoriali[3] !=0)  
				t2 = (valoreClusterTerritoriali[0] + valoreClusterTerritoriali[2] + valoreClusterTerritoriali[3]) / nQuadri;

			valoriSoglie.put("15", Double.toString(t1));
			valoriSoglie.put("16", Double.toString(t2));
			return impostaRangeConPonderazioneTerritoriale(nomeIndice, valoriSoglie);
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}		
	}
		
	private SogliaMinimaMassima impostaRange100(String chiaveCampo) {
		try {
			double anzianita = 0.0;
			// For any other studio code anzianita stays 0 and the method picks partition "100".
			// The value is the constant 2007 minus the later of the two start years, minus
			// "AnnoInter".
			if(codiceStudio.equalsIgnoreCase("uk02u") || codiceStudio.equalsIgnoreCase("uk17u"))
				anzianita = 2007 - Math.max(calcolo.getDoubleValue("AnnoIscriz"), calcolo.getDoubleValue("AnnoInizioAtt")) - calcolo.getDoubleValue("AnnoInter");
			else if(codiceStudio.equalsIgnoreCase("uk06u"))
				anzianita = 2007 - calcolo.getDoubleValue("AnnoInizioAtt") - calcolo.getDoubleValue("AnnoInter");
			// A negative result is clamped to 0 so that it falls in the lowest band.
			if (anzianita < 0) anzianita = 0;
			// Bands are 0 to 3 for "100", above 3 up to 8 for "101", and above 8 for "102".
			// Example: AnnoInizioAtt 2001 and AnnoInter 1 give 2007-2001-1=5, which selects "101".
			// The final null is reached only for NaN, because NaN fails every comparison.
			if(anzianita <= 3)
				return impostaRange(chiaveCampo, "100");
			else if(anzianita > 3 && anzianita <= 8)
				return impostaRange(chiaveCampo, "101");
			else if(anzianita > 8) 
				return impostaRange(chiaveCampo, "102");
			else return null;
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return null;
		}
	}

	
	
	
	public SogliaMinimaMassima individuaSoglie(String nomeIndice) {
		
		// Index names ending in NE share the partitions of their base index, so they are mapped
		// before the lookup.
		nomeIndice = trasformaNomeIndiceDaCablatura(nomeIndice);
		
		int partizioneVentilica = trovaIndiceDiDistribuzioneMinimo(nomeIndice);

		// The result of the lookup, not the name, chooses the branch. Several index names can
		// therefore share one impostaRange method.
		switch (partizioneVentilica) {
		case SOGLIA_7:
			return impostaRange7(nomeIndice);
		case SOGLIA_15:
			return impostaRange15(nomeIndice);
		case SOGLIA_44:
			return impostaRange44(nomeIndice);
		case SOGLIA_58:
			return impostaRange58(nomeIndice);
		case SOGLIA_61:
			return impostaRange61(nomeIndice);
		case SOGLIA_66:
			return impostaRange66(nomeIndice);
		case SOGLIA_80:
			return impostaRange80(nomeIndice);
		case SOGLIA_82:
			return impostaRange82(nomeIndice);
		case SOGLIA_99:
			return impostaRange99(nomeIndice);
		case SOGLIA_100:
			return impostaRange100(nomeIndice);

		// Prints a message instead of throwing, so callers must handle a null range.
		default:
			System.out.println("IN individuaSoglie() di VentilatoreNormalita Default NON E' STATO POSSIBILE INDIVIDUARE LA PARTIZIONE VENTILICA");
			return null;
		}
	}

	private SogliaMinimaMassima impostaRange44(String nomeIndice) {
		try {
			boolean compensi = false;
			int clusterAllaGestione = 0;
			int clusterAlSuolo = 0;
			
			// Any positive sum of the three cost fields counts as having compensi.
			if (CalcoliUtili.getDoubleValue("G_SPESE_PREST_LAV_DIP_COCOCO", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("G_SPESE_PREST_COCOCO", calcolo.getPosizione()) +
					CalcoliUtili.getDoubleValue("G_COMPENSI_TERZI", calcolo.getPosizione()) > 0.0)
				compensi = true;
			else compensi = false; 
	
			clusterAllaGestione = calcolo.getTerrCoerenza();
						
			// Territorial coherence clusters 2 and 5 set clusterAlSuolo to 1, and every other
			// value sets it to 0.
			if(clusterAllaGestione == 2 || clusterAllaGestione == 5)
				clusterAlSuolo = 1;
			else clusterAlSuolo = 0;
			
			
			// The two flags form four combinations mapped to "44" to "47". Since every combination
			// is covered, the trailing return null is reached only through the catch path.
			if(!compensi && clusterAlSuolo == 1)
				return impostaRange(nomeIndice, "44");
			else if(compensi && clusterAlSuolo == 1)
				return impostaRange(nomeIndice, "45");
			else if(!compensi && clusterAlSuolo == 0)
				return impostaRange(nomeIndice, "46");
			else if(compensi && clusterAlSuolo == 0)
				return impostaRange(nomeIndice, "47");
			
		} catch (Exception e) {
			// Unlike the other branches, this one prints the stack trace instead of calling
			// logEccezioni.
			e.printStackTrace();
			return null;
		}
		return null;		
		
	}

	private String trasformaNomeIndiceDaCablatura(String nomeIndice) {
		// Compares ignoring case and returns the name unchanged when it is not one of the two NE
		// variants. A null name throws here, and individuaSoglie does not catch it.
		if(nomeIndice.equalsIgnoreCase("DuScorteNE"))
			return "DuScorte";
		else if(nomeIndice.equalsIgnoreCase("ResaConsumiNE"))
			return "ResaConsumi";
		else return nomeIndice;
	}

	private double getTotaleGiornateRetribuite(Calcolo calcolo) {
		double totale = 0.0;
        try {
			// totale is assigned only after all four reads succeed, so any failing read leaves the
			// result at 0.0 rather than a partial sum.
			totale = calcolo.getDoubleValue("A00101") +
			         calcolo.getDoubleValue("A00201") +
			         calcolo.getDoubleValue("A00301") +
			         calcolo.getDoubleValue("A00401");
		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
		}
		return totale;
	}
	
	/**
	 * Returns true exactly when reading "CodiceFiscale" as a number throws.
	 */
	private boolean isCodFisc(){
        try {
            calcolo.getDoubleValue("CodiceFiscale");
            return false;
        } catch (Exception e) {
            return true;
        }		
	}
	
}
