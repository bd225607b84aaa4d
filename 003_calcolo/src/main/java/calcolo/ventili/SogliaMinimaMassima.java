/*
 * Holds a minimum and maximum bound that never change after construction. The three-argument
 * constructor passes both through CalcoliUtili.roundSas8 with the given decimals.
 */
package calcolo.ventili;

import common.CalcoliUtili;

public class SogliaMinimaMassima {
	private double minimo;
	private double massimo;

	public SogliaMinimaMassima(double mi, double ma){
		minimo = mi;
		massimo = ma;
	}

	public SogliaMinimaMassima(double mi, double ma, int dec) {
		minimo = CalcoliUtili.roundSas8(mi, dec);
		massimo = CalcoliUtili.roundSas8(ma, dec);
	}

	public double getMassimo(){ return massimo; }
	public double getMinimo(){ return minimo; }
}
