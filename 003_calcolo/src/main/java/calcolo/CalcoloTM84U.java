/*
 * Builds the inputs for a third sector's estimate, including a territorial split of the business's
 * local units. getAD lists an employee figure from NumeroAddetti, then a fixed series of D- and
 * E-field values and two totals across local units. getClustersTerritoriali counts the provinces
 * of the multi-row block by territorial cluster 1 to 6 and caches those counts. getRegressione
 * uses cluster values from an inherited overload to spread the revenue base over two groups of
 * clusters. getAD and getRegressione log any exception and return the Vector filled so far.
 */
package calcolo;

import common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM84U extends Calcolo {

	public CalcoloTM84U(Hashtable risultati) {
		super(risultati);
	}

	public Vector getAD() {
		Vector v = new Vector();
        try {        
        	NumeroAddetti addetti = NumeroAddetti.getInstance(1.0D);
        	
        	v.addElement(new Double(addetti.calcola(addetti.getDipendenti(3), posizione)));             
            v.addElement(new Double(getDoubleValue("D00101")));
            v.addElement(new Double(getDoubleValue("D00201")));
            v.addElement(new Double(getDoubleValue("D00301")));
            v.addElement(new Double(getDoubleValue("D00501")));
            v.addElement(new Double(getDoubleValue("D00801")));
            v.addElement(new Double(getDoubleValue("D01001")));
            v.addElement(new Double(getDoubleValue("D01101")));
            v.addElement(new Double(getDoubleValue("D01201")));
            v.addElement(new Double(getDoubleValue("D01301")));
            v.addElement(new Double(getDoubleValue("D01401")));
            v.addElement(new Double(getDoubleValue("D01501")));
            v.addElement(new Double(getDoubleValue("D01601")));
            v.addElement(new Double(getDoubleValue("D01701")));
            v.addElement(new Double(getDoubleValue("D02201")));
            v.addElement(new Double(getDoubleValue("D02801")));
            v.addElement(new Double(getDoubleValue("D03001")));
            v.addElement(new Double(getDoubleValue("D03401")));
            v.addElement(new Double(getDoubleValue("D03501")));
            v.addElement(new Double(getDoubleValue("D03601")));
            v.addElement(new Double(getDoubleValue("D03901")));
            v.addElement(new Double(getDoubleValue("D04001")));
            v.addElement(new Double(getDoubleValue("D04401")));
            v.addElement(new Double(getDoubleValue("D04501")));
            v.addElement(new Double(getDoubleValue("D04601")));
            v.addElement(new Double(getDoubleValue("D04701")));
            v.addElement(new Double(getDoubleValue("D05901")));
            v.addElement(new Double(getDoubleValue("D07401")));
            v.addElement(new Double(getDoubleValue("D07501")));
            // This is the only value in the list that is rescaled: D07902 is divided by the
            // constant 312. Every other element is copied unchanged.
            v.addElement(new Double(getDoubleValue("D07902")/312));
            v.addElement(new Double(getDoubleValue("D08101")));
            v.addElement(new Double(getDoubleValue("D08301")));
            v.addElement(new Double(getDoubleValue("E00101")));
            v.addElement(new Double(getDoubleValue("E00401")));
            v.addElement(new Double(getSommaUnitaLocali("B00501")));
            v.addElement(new Double(getSommaUnitaLocali("B01301")));//N52
           
        }
        catch(Exception e){
        	common.MetodiUtili.logEccezioni(e);
        }    
        return v;
	}
	
    /**
     * The counts are computed only once. The first call fills the inherited clustersTerritoriali
     * field, and later calls return the same array without re-reading the rows, so the counts
     * reflect the data present at that first call.
     */
    @Override
    public double[] getClustersTerritoriali(){
		if (clustersTerritoriali == null){
			String provincia = "";
			double cluster1 = 0.0;
			double cluster2 = 0.0;
			double cluster3 = 0.0;
			double cluster4 = 0.0;
			double cluster5 = 0.0;
			double cluster6 = 0.0;
			int U = getNumeroQuadriMultipli();
            for(int i = 0; i < U; i++){
            	provincia = (String)getStringValueQuadroMultiplo("B00201", i);
            	// Blank or whitespace-only provinces are skipped and counted in no cluster.
            	if (provincia == "" || provincia.trim().equals("")){
            		continue;
            	}
            	else{
	            	// Each province is looked up in sm21ter.txt. A result outside 1-6 adds to no
	            	// counter, so the six counts can sum to fewer than the number of rows. For
	            	// example, two rows in cluster 2 and one in cluster 5 give {0, 2, 0, 0, 1, 0}.
	            	int cluster = getClusterTerritoriale("sm21ter.txt", provincia, 1);
	            	cluster1 += cluster == 1 ? 1 : 0;
	            	cluster2 += cluster == 2 ? 1 : 0;
	            	cluster3 += cluster == 3 ? 1 : 0;
	            	cluster4 += cluster == 4 ? 1 : 0;
	            	cluster5 += cluster == 5 ? 1 : 0;
	            	cluster6 += cluster == 6 ? 1 : 0;
            	}
            }
            clustersTerritoriali = new double[]{cluster1, cluster2, cluster3, cluster4, cluster5, cluster6}; 
		}
		return clustersTerritoriali;
	}
	
	public String[] getDescrizioniGruppiOmogenei(){
		return new String[]{
			"Grossisti specializzati nella vendita di macchinari ed attrezzature per l'edilizia", 
			"Grossisti con prevalente commercializzazione di prodotti per il settore agricolo e dell'hobbystica/giardinaggio", 
			"Imprese che commercializzano prodotti diversi", 
			"Imprese che affiancano alla commercializzazione dei prodotti l'offerta di servizi accessori", 
			"Grossisti che effettuano vendita sul territorio e che forniscono servizi accessori", 
			"Grossisti specializzati nella vendita di prodotti per il settore agricolo", 
			"Grossisti che commercializzano attrezzature utilizzate prevalentemente nel settore del commercio e dei pubblici esercizi", 
			"Grossisti despecializzati che effettuano prevalentemente vendita sul territorio tramite venditori/agenti", 
			"Grossisti specializzati nella vendita di utensili per il settore della lavorazione dei metalli/meccanica", 
			"Grossisti specializzati nella vendita di prodotti utilizzati nel settore tessile",
		};
	}

	public Vector getRegressione() {
		Vector s = new Vector();
		try {
			
			double ctf = max(0.0D, CalcoliUtili.getCvProd(posizione) + CalcoliUtili.getEsistenzeUltraArt93(posizione) - CalcoliUtili.getRimanenzeUltraArt93(posizione));
			s.addElement(new Double(ctf));
			
			
			
			// This five-argument overload is inherited and is separate from the cached no-argument
			// method above. Indices 0 and 3 of its result feed lomv, while indices 2 and 4 feed
			// solo.
			double clusters[] = getClustersTerritoriali("sm21ter.txt","B00201",new String[]{"B00201"},false,true);
            impostaTerrPonderata(clusters);
			double clusterN  = clusters[0];
            double clusterNO = clusters[3];
            double totLoc = getUnitaLocaliCompilate(new String[]{"B00201"});
            // The division happens before totLoc is checked. With doubles, a zero divisor yields
            // NaN or Infinity rather than an exception, and the check below then substitutes 0.
            // For example, ctf 100000 with clusters[0] 1, clusters[3] 1 and totLoc 4 gives 50000.
            double lomv = ctf * (clusterN + clusterNO)/totLoc;
            
            if (totLoc != 0){
            	s.addElement(new Double(lomv));
            }else{
            	s.addElement(new Double(0));
            }
            
            
            double clusterCS  = clusters[2];
            double clusterSUD = clusters[4];
            
            // Applies the same rule to clusters 2 and 4. In the example above, with values 1 and
            // 0, solo is 100000 * 1 / 4 = 25000.
            double solo = ctf * (clusterCS + clusterSUD)/totLoc;
            
            if (totLoc != 0){
            	s.addElement(new Double(solo));
            
            }else{
            	s.addElement(new Double(0));
            }
			
			// The remaining elements follow in a fixed order: family partners, the F1/F2
			// reductions, service purchases, other services plus leasing costs, then three powers
			// of movable assets.
			s.addElement(new Double(getSociFam(3)));//ADDFAM
			s.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(posizione)));//altricosti-abbattimenti
			s.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));//sbn
			s.addElement(new Double(CalcoliUtili.getAltriCostiServizi(posizione) + CalcoliUtili.getCostoGodBeniTerLocazione(posizione)));//ANS
			// The same movable-asset value, after max with 2000, is raised to 0.40, 0.50 and 0.60
			// in turn. This gives three separate elements that close the Vector.
			s.addElement(new Double(Math.pow(max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 2000D), 0.40D)));//COMB
			s.addElement(new Double(Math.pow(max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 2000D), 0.50D)));//COMP
			s.addElement(new Double(Math.pow(max(CalcoliUtili.getBeniStrumentaliMobili(posizione), 2000D), 0.60D)));//COME
			
			
		} catch (Exception e) {
			common.MetodiUtili.logEccezioni(e);
		}	
		return s;
	}
	
	
	
}
