/*
 * Checks that one field's value, read as a whole number, lies within an inclusive range given in
 * the control string. The constructor reads the field code, the minimum and the maximum after the
 * quadro name, then the error data, and runs verifica at once. A failure sets messaggio, which
 * only code 113 fills with text.
 */
package controlli;

import zaldaNo.AlvirexModel;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class ControlloRange extends AlvirexControllo{

	/**
	 * These are the inclusive bounds; both are parsed outside the try, so a non-integer bound
	 * aborts construction with NumberFormatException.
	 */
	long minimo;
	long massimo;
	
	ControlloRange(String stringaControllo,Hashtable oggetti,String nomeQuadro){
		
		this.nomeQuadro = nomeQuadro;
		
		StringTokenizer st = new StringTokenizer(stringaControllo,"%");
		StringTokenizer st2 = new StringTokenizer(st.nextToken(),"*");
		st2.nextToken();//scarta il quadro
		
		addModel((AlvirexModel)oggetti.get(st2.nextToken()));
		minimo = Long.parseLong(st2.nextToken());
		massimo = Long.parseLong(st2.nextToken());
		
		try {
			//Messaggio di errore
			st = new StringTokenizer(st.nextToken(),"&");
			codErrore = Integer.parseInt(st.nextToken());
		
			while(st.hasMoreTokens()){
				StringTokenizer st3a = new StringTokenizer(st.nextToken(),"*");
				String arrayDes[] = new String[st3a.countTokens()];
				
				for(int i=0;i<arrayDes.length;i++) 
					arrayDes[i] = st3a.nextToken();
				campiMsg.addElement(arrayDes);
			}
		}
		catch(Exception e){}
		
		verifica();
	}
	
	/*******************************************************************<br>
	 *Costruisce il messaggio di errore<br><br>          
	 *********************************************************************/
	 protected void creaMessaggioErrore(){
		
		StringBuffer sb = new StringBuffer();
		
			if(this.codErrore == 113){
			
				String campi0[] = (String [])campiMsg.elementAt(0);
				sb.append("-- Il campo ").append(campi0[0]).append(" non e' corretto."); 
			}
			messaggio = sb.toString();
	 }
	 
	public boolean verifica() {
		
		// The formatted text must be a plain integer string; a parse failure propagates out of
		// verifica and, through the constructor, out of construction.
		long valore = Long.parseLong(((AlvirexModel)listaModel.elementAt(0)).getFormattedValue());
		

		
		// Example: with minimo 1 and massimo 12, values 0 and 13 fail while 1 and 12 pass.
		if(valore < minimo || valore > massimo)
			esito = false;
		else
			esito = true;

		if(!esito)
			creaMessaggioErrore();
		return esito;
	}
	
}
