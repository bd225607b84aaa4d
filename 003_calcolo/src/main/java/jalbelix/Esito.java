package jalbelix;

import java.io.Serializable;
import java.util.Vector;

/**
 * Esito del calcolo del <code>Motore</code>: ricavo atteso (puntuale) e minimo,
 * ricavo dichiarato, aliquota media IVA e IVA dovuta, righe per cluster
 * (numero, probabilita', ricavo minimo, ricavo puntuale) e spiegazioni testuali.
 */
public class Esito implements Serializable {

	// versione della serializzazione
	static final long serialVersionUID = 1L;

	// ricavo atteso: somma dei ricavi puntuali dei cluster pesati con le probabilita'
	private double ricavoAtteso = 0.0;

	// ricavo minimo: somma dei ricavi minimi dei cluster pesati con le probabilita'
	private double ricavoMinimo = 0.0;

	// ricavo dichiarato dal contribuente
	private double ricavoDichiarato = 0.0;

	// aliquota media IVA
	private double aliquotaMedia = 0.0;

	// IVA dovuta sul ricavo minimo
	private double ivaDovuta = 0.0;

	// IVA dovuta sul ricavo atteso
	private double ivaDovutaMax = 0.0;

	// aliquota media forzata al 20%
	private boolean ivaForzata20 = false;

	// righe di testo che spiegano il calcolo
	private Vector spiegazioni = new Vector();

	// righe String[4] per cluster: numero, probabilita' %, ricavo minimo, ricavo puntuale
	private Vector vettoreCluster = new Vector();

	public double getRicavoAtteso() {
		return ricavoAtteso;
	}

	public void setRicavoAtteso(double ricavoAtteso) {
		this.ricavoAtteso = ricavoAtteso;
	}

	public double getRicavoMinimo() {
		return ricavoMinimo;
	}

	public void setRicavoMinimo(double ricavoMinimo) {
		this.ricavoMinimo = ricavoMinimo;
	}

	public double getRicavoDichiarato() {
		return ricavoDichiarato;
	}

	public void setRicavoDichiarato(double ricavoDichiarato) {
		this.ricavoDichiarato = ricavoDichiarato;
	}

	public double getAliquotaMedia() {
		return aliquotaMedia;
	}

	public void setAliquotaMedia(double aliquotaMedia) {
		this.aliquotaMedia = aliquotaMedia;
	}

	public double getIvaDovuta() {
		return ivaDovuta;
	}

	public void setIvaDovuta(double ivaDovuta) {
		this.ivaDovuta = ivaDovuta;
	}

	public double getIvaDovutaMax() {
		return ivaDovutaMax;
	}

	public void setIvaDovutaMax(double ivaDovutaMax) {
		this.ivaDovutaMax = ivaDovutaMax;
	}

	/**
	 * Sets only the flag. aliquotaMedia and the IVA amounts are left unchanged.
	 */
	public void setIVAForzata20(boolean ivaForzata20) {
		this.ivaForzata20 = ivaForzata20;
	}

	/**
	 * Returns the stored Vector itself, so changes made by the caller alter this Esito.
	 */
	public Vector getSpiegazioni() {
		return spiegazioni;
	}

	/**
	 * Stores the given Vector without copying it. null is accepted and replaces the empty default.
	 */
	public void setSpiegazioni(Vector spiegazioni) {
		this.spiegazioni = spiegazioni;
	}

	/**
	 * Returns the stored Vector itself. Each element is a String[4] in the order described for the
	 * field.
	 */
	public Vector getVettoreCluster() {
		return vettoreCluster;
	}

	/**
	 * Stores the reference as given, with no check on the element type or length.
	 */
	public void setVettoreCluster(Vector vettoreCluster) {
		this.vettoreCluster = vettoreCluster;
	}
}
