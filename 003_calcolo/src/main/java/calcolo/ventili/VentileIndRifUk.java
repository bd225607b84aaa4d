/*
 * Table row whose reference value indRif starts as the row's parsed minimum and can be replaced
 * through setIndRif. The other getters delegate to Ventile.
 */
package calcolo.ventili;

public class VentileIndRifUk extends Ventile {

	private double indRif;
	
	public VentileIndRifUk(String riga) {
		super(riga);
		
		indRif = super.getMinimo();
	}

	public String getChiave() {
		return super.getChiave();
	}

	public int getCluster() {
		return super.getCluster();
	}

	public int getDistribuzione() {
		return super.getDistribuzione();
	}
	
	public double getIndRif() {
		return indRif;
	}

	public String getNomeInd() {
		return super.getNomeInd();
	}
	
	public void setIndRif(double indRif) {
		this.indRif = indRif;
	}

}
