/*
 * Checks that a signed sum of fields equals one of a list of allowed integers. The constructor
 * splits the part before '%' on '_'. The first piece holds the quadro name and sign-prefixed field
 * codes, and each later piece is an allowed value. It then reads the error code and message groups
 * and runs verifica. verifica adds or subtracts each model's value parsed from getValue, and fails
 * unless the sum exactly equals some allowed value.
 */
package controlli;

import zaldaNo.AlvirexModel;
import zaldaNo.NonCoerenzaException;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/****************************************************************<br>
*Questo controllo valuta la somma degli elementi <br>
*passati di cui conosciamo il segno, <br>
*ed il suo valore deve essere uguale a uno dei valori indicati <br><br>
*******************************************************************/
public class ControlloSomma extends AlvirexControllo {

	/**
	 * op keeps one sign per model at the matching listaModel index; values keeps the allowed
	 * totals in their listed order.
	 */
	private Vector op = new Vector();
	private Vector values = new Vector();
	
	
	ControlloSomma(String stringaControllo, Hashtable oggetti,String nomeQuadro) throws NonCoerenzaException{
		this.nomeQuadro = nomeQuadro;
		
		StringTokenizer st = new StringTokenizer(stringaControllo,"%");
		StringTokenizer st2 = new StringTokenizer(st.nextToken(),"_");
		StringTokenizer st2a = new StringTokenizer(st2.nextToken(),"*");
		st2a.nextToken(); //scarto quadro
		String stringa;
		
		while(st2a.hasMoreTokens()){ //addModel
			stringa = st2a.nextToken();
			op.addElement(stringa.substring(0,1));
			addModel((AlvirexModel)oggetti.get(stringa.substring(1)));
		}
		
		while(st2.hasMoreTokens())
			values.addElement(new Integer(st2.nextToken()));
		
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
	 	
	 	// Code 117 lists every name in the first group; code 123 names the first and last field of
	 	// a range from two groups. Other codes leave messaggio empty.
	 	if(this.codErrore == 117){
	 		String campi0[] = (String [])campiMsg.elementAt(0);
	 		sb.append("-- La somma dei campi ").append(campi0[0]);
	 		for(int i=1;i<campi0.length;i++)
	 			sb.append(", ").append(campi0[i]);
	 		sb.append(" deve essere uguale a 0 o a 100.");
	 	}
	 	else if(this.codErrore == 123){
	 		String campi0[] = (String [])campiMsg.elementAt(0);
	 		String campi1[] = (String [])campiMsg.elementAt(1);
	 		
	 		sb.append("-- La somma delle percentuali dei campi da ").append(campi0[0]).append(" a ");
	 		sb.append(campi1[0]).append(" deve essere uguale a 0 o 100.");
	 	}
	 	
	 	messaggio = sb.toString();
	 }
	 
	 public boolean verifica() {
		 
		 // Starting from false means an empty values list makes the check fail every time.
		 esito = false;
		 
		 AlvirexModel model;
		 double somma = 0;
		 int size = listaModel.size();
		 
		 for(int i=0;i<size;i++){
			 model = (AlvirexModel)listaModel.elementAt(i);
			 
			 if(((String)op.elementAt(i)).equals("+"))
				 somma += (new Double(model.getValue())).doubleValue();
			 else
				 somma -= (new Double(model.getValue())).doubleValue();
		   }
		 
		 int numeroValori = values.size();
		 for(int i=0; i< numeroValori; i++){
			 
			 //la somma deve essere uguale a uno dei valori ammessi
			 if(somma == ((Integer)values.elementAt(i)).intValue()){
					 esito = true;
					 break;
			 }
		 }
		 
		 if(!esito)
			 creaMessaggioErrore();
		 
		 return esito;
	 }
}
