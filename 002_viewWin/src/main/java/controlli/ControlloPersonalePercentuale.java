/*
 * Checks that when the first numeric field is non-zero, the second is also non-zero and at most
 * 100 times the first. The constructor collects the field models after the quadro name, then the
 * error code and message groups. Unlike several sibling checks, it does not call verifica itself.
 * verifica reads models 0 and 1, and on failure sets messaggio, which only code 142 fills with
 * text.
 */
package controlli;

import zaldaNo.AlvirexModel;
import zaldaNo.NumericModel;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class ControlloPersonalePercentuale extends AlvirexControllo {

	ControlloPersonalePercentuale(String stringaControllo, Hashtable oggetti,String nomeQuadro){
		this.nomeQuadro = nomeQuadro;
		
		StringTokenizer st = new StringTokenizer(stringaControllo,"%");
		StringTokenizer st2 = new StringTokenizer(st.nextToken(),"*");
		
		st2.nextToken();//scarto il quadro
		
		while(st2.hasMoreTokens())
			addModel((AlvirexModel)oggetti.get(st2.nextToken()));
		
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
	}
	
	/*******************************************************************<br>
	 *Costruisce il messaggio di errore<br><br>          
	 *********************************************************************/
	 protected void creaMessaggioErrore(){
		
		StringBuffer sb = new StringBuffer();
		
			if(this.codErrore == 142){
				
				String campi0[] = (String [])campiMsg.elementAt(0);
				String campi1[] = (String [])campiMsg.elementAt(1);
				
				sb.append("-- In presenza del campo ").append(campi0[0]).append(", il campo ");
				sb.append(campi1[0]).append(" deve essere presente e il suo valore deve essere minore o uguale al valore del campo ");
				sb.append(campi0[0]).append(", moltiplicato per 100.");
				
			}
			messaggio = sb.toString();
	 }
	 
	/**
	 * Overload for NumericModel arguments that hands the model straight to the parent method.
	 */
	public void addModel(NumericModel num){
		super.addModel(num);
	}
	 
	public boolean verifica() {
		
		esito = true;
		/*il secondo campo deve essere presente e non superiore
		*al valore del primo campo moltiplicato per 100
		*/
		
		double campo1 = ((NumericModel)listaModel.elementAt(0)).getNumericValue();
		double campo2 = ((NumericModel)listaModel.elementAt(1)).getNumericValue();
		
		//se il primo campo e diverso da 0 verifico la coerenza, altrimenti nn faccio niente
		if(campo1 != 0){
			// Example: campo1 3 gives a limit of 300, so campo2 250 passes while 0 or 301 fails.
			// The negated <= also fails when either value is NaN.
			if(( campo2  == 0) || !(campo2 <= campo1 * 100))
					esito = false;
		}
		
		if(!esito)
			creaMessaggioErrore();
		
		return esito;
	}
}
