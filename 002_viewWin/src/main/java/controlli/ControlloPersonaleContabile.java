/*
 * Makes a last field mandatory whenever any earlier field has been changed from its default. The
 * constructor reads the field codes after the discarded quadro name into listaModel and then the
 * error code and message groups. It runs verifica once at the end. verifica fails when a trigger
 * field is set and the last field is still at its default, and then builds the message from
 * codErrore and campiMsg.
 */
package controlli;

import zaldaNo.AlvirexModel;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class ControlloPersonaleContabile extends AlvirexControllo{

	ControlloPersonaleContabile(String stringaControllo,Hashtable oggetti,String nomeQuadro){
		this.nomeQuadro = nomeQuadro;
		
		StringTokenizer st = new StringTokenizer(stringaControllo,"%");
		StringTokenizer st2 = new StringTokenizer(st.nextToken(),"*");
		
		st2.nextToken(); //scarta quadro
		
		// Order matters here: the last code listed becomes the required field, and all codes
		// before it are triggers.
		while(st2.hasMoreTokens())
			addModel((AlvirexModel)oggetti.get(st2.nextToken()));
		
		// Any exception while reading the error part is ignored, so campiMsg keeps only the groups
		// read before it.
		try{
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
		
		// Running the check here sets esito, and on failure messaggio, as soon as the object is
		// built.
		verifica();
	}
	
	/**
	 * Reports the mandatory field, that is the last model, and returns null when no models were
	 * added.
	 */
	public String[] getCampiControllati() {
		if(listaModel.size()==0) return null;
		return new String[]{((AlvirexModel)listaModel.lastElement()).getCode()};
	}
	
	/*******************************************************************<br>
	 *Costruisce il messaggio di errore<br><br>      
	 *********************************************************************/
	 protected void creaMessaggioErrore(){
		
		StringBuffer sb = new StringBuffer();
		
			// Code 108 lists every name in the first group separated by commas, so "A*B*C" prints
			// "A, B, C". Any code other than 106, 108 and 109 leaves messaggio empty.
			if(this.codErrore == 106){
				
				String campi0[] = (String [])campiMsg.elementAt(0);
				String campi1[] = (String [])campiMsg.elementAt(1);
				
				sb.append("-- In presenza del campo ").append(campi0[0]).append(" il campo ");
				sb.append(campi1[0]).append(" deve essere presente.");
			}
			else if(this.codErrore == 108){
				
				String campi0[] = (String [])campiMsg.elementAt(0);
				String campi1[] = (String [])campiMsg.elementAt(1);
				
				sb.append("-- In presenza di almeno uno tra i campi  ").append(campi0[0]);
				for(int i=1;i<campi0.length;i++)
					sb.append(", ").append(campi0[i]);
				sb.append(" del quadro Personale deve essere presente il campo ").append(campi1[0]).append(".");
			}
			else if(this.codErrore == 109){
				
				String campi0[] = (String [])campiMsg.elementAt(0);
				String campi1[] = (String [])campiMsg.elementAt(1);
				String campi2[] = (String [])campiMsg.elementAt(2);
				
				sb.append("-- In presenza di almeno uno tra i campi da ").append(campi0[0]).append(" a ").append(campi1[0]);
				sb.append(" del Personale deve essere presente il campo ").append(campi2[0]).append(".");
			}
			
			messaggio = sb.toString();
	 }
	 
	 public boolean verifica(){
		 	esito = true;
			 
			//VERIFICO SE E' NECESSARIO CALCOLARE IL CONTROLLO
			boolean flagDevoFare = false;
			// Subtracting one keeps the mandatory field out of the trigger scan. With zero or one
			// model the flag stays false, and the && below short-circuits before lastElement is
			// called.
			int size =listaModel.size()-1;
			for(int i=0; i<size; i++){
				// The loop stops at the first non-default trigger, since one is enough to require
				// the last field.
				flagDevoFare = !((AlvirexModel)listaModel.elementAt(i)).isDefaultValue();
				if(flagDevoFare)
					break;
			}
	
			//SE DEVO FARE IL CONTROLLO E L'ULTIMO CAMPO(OBBLIGATORIETA')
			//è VUOTO
			if((flagDevoFare) && ((AlvirexModel)listaModel.lastElement()).isDefaultValue())
				esito = false;

			if(!esito){
				creaMessaggioErrore();
			}
			
			return esito;
	 }
}
