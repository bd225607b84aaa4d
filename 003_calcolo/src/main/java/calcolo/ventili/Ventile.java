/*
 * Holds one row of a threshold table, parsed from a line whose fields are separated by "*": index
 * name, cluster, distribution, minimum and maximum. A line with fewer than five fields throws
 * NoSuchElementException, and a non-numeric field throws NumberFormatException. chiave joins name,
 * cluster and distribution, for example "Indice*3*7".
 */
package calcolo.ventili;

import java.util.StringTokenizer;

public class Ventile {

	private double minimo;
	private double massimo;
	private String nomeInd;
	private int cluster;
	private int distribuzione;
	private String chiave;
	
	public Ventile(String riga) {
		super();
		setProprietaVentili(riga);
	}
	
	private void setProprietaVentili(String riga) {
		StringTokenizer st = new StringTokenizer(riga, "*");
		setNomeInd(st.nextToken().toString());
		setCluster(Integer.parseInt(st.nextToken()));
		setDistribuzione(Integer.parseInt(st.nextToken()));
		setMinimo(Double.parseDouble(st.nextToken()));
		setMassimo(Double.parseDouble(st.nextToken()));
		setChiave();
	}
	
	public String getChiave() {
		return chiave;
	}
	
	public int getCluster() {
		return cluster;
	}
	
	public int getDistribuzione() {
		return distribuzione;
	}
	
	public double getMassimo() {
		return massimo;
	}
	
	public double getMinimo() {
		return minimo;
	}
	
	public String getNomeInd() {
		return nomeInd;
	}
	
	private void setChiave() {
		this.chiave = this.nomeInd.concat("*").concat(Integer.toString(this.cluster)).concat("*").concat(Integer.toString(this.distribuzione));
	}
	
	private void setCluster(int cluster) {
		this.cluster = cluster;
	}
	
	private void setDistribuzione(int distribuzione) {
		this.distribuzione = distribuzione;
	}
			
	private void setMassimo(double massimo) {
		this.massimo = massimo;
	}
	
	private void setMinimo(double minimo) {
		this.minimo = minimo;
	}
	
	private void setNomeInd(String nomeInd) {
		this.nomeInd = nomeInd;
	}
	
}
