/*
 * Runs the same mandatory-field check as its parent but reports a different field as the
 * controlled one.
 */
package controlli;

import zaldaNo.AlvirexModel;

import java.util.Hashtable;

public class ControlloPersonaleContabile2 extends ControlloPersonaleContabile {

	ControlloPersonaleContabile2(String stringaControllo, Hashtable oggetti,String nomeQuadro){
		super(stringaControllo,oggetti,nomeQuadro);
	}
	
	/**
	 * Returns model 0, the first trigger field, instead of the mandatory last one.
	 */
	public String[] getCampiControllati() {
		if(listaModel.size()==0) return null;
		return new String [] {((AlvirexModel)listaModel.elementAt(0)).getCode()};
	}
}
