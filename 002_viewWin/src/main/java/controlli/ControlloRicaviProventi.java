/*
 * Checks that a signed sum of revenue fields stays within a fixed ceiling. The constructor reads
 * each token after the quadro name as a sign character followed by a field code, storing signs in
 * op and models in listaModel at the same index. It then reads the error data and runs verifica.
 * verifica splits the total into an ordinary part and a part for fields whose codes match names
 * mapped by CalcoliUtili.getCodiceCampoDaMappatura. It adds the second part only when it is
 * positive, then compares the result with a threshold chosen by ValutaNumericModel.flagEuro.
 */
package controlli;

import zaldaNo.AlvirexModel;
import zaldaNo.NumericModel;
import zaldaNo.ValutaNumericModel;

import common.CalcoliUtili;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Vengono presi in considerazione i codici
 * 110, 130, 148, 159
 */
public class ControlloRicaviProventi extends AlvirexControllo {

	/**
	 * Holds one sign per model at the matching listaModel index; verifica subtracts for any sign
	 * other than "+".
	 */
	private Vector op = new Vector();
	
	ControlloRicaviProventi(String stringaControllo,Hashtable oggetti, String nomeQuadro){
		
		/*
      	 * Per lo studio sm81u si usa una stringa di controllo specifica
      	 */
		AlvirexModel codiceStudioModel = (AlvirexModel)oggetti.get("CodiceStudio");
		
		if(codiceStudioModel.getValue().equalsIgnoreCase("sm81u")){
			stringaControllo = "CRP*+F00101*+F00801*-F00901*+F01001*-F01101*+F00201*+D04301%159&";
		
		}
		
		this.nomeQuadro = nomeQuadro;
		
		StringTokenizer st = new StringTokenizer(stringaControllo,"%");
		StringTokenizer st2 = new StringTokenizer(st.nextToken(),"*");
		
		st2.nextToken(); //scarto il nome del quadro
		String stringa;
		
		while(st2.hasMoreTokens()){
			stringa =  st2.nextToken();
			// Token "+F00101" splits into sign "+" and code "F00101"; both vectors grow together,
			// keeping their indices aligned.
			op.addElement(stringa.substring(0,1));
			addModel((AlvirexModel)oggetti.get(stringa.substring(1)));
		}
		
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
		
		verifica();
	}
	
	/*******************************************************************<br>
	 *Costruisce il messaggio di errore<br><br>          
	 *********************************************************************/
	 protected void creaMessaggioErrore(){
		
		StringBuffer sb = new StringBuffer();
			// Codes 110, 148 and 159 print fixed text, and 130 inserts the first message group.
			// Any other code leaves messaggio empty.
			if(this.codErrore == 110){
				sb.append("-- La somma dei ricavi, degli aggi e degli altri proventi non deve essere maggiore di 7,5 milioni di euro.");
			}
			else if(this.codErrore == 130){
				String campi0[] = (String [])campiMsg.elementAt(0);
				sb.append("-- I compensi dichiarati ( ").append(campi0[0]);
				sb.append(" ) non devono essere maggiori di 7,5 milioni di euro.");
			}
			else if(this.codErrore == 148){
				sb.append("-- La somma dei ricavi, degli aggi, degli altri proventi e la variazione delle rimanenze non deve essere maggiore di 7,5 milioni di euro.");
			}
			else if(this.codErrore == 159){
				sb.append("-- La somma dei ricavi, degli aggi, degli altri proventi e e dell'ammontare delle accise rimborsate dal U.T.F. non deve essere maggiore di 7,5 milioni di euro.");
			}
			messaggio = sb.toString();
	 }
	 
	
	public boolean verifica() {
		double volume = 0;
		double volume2 = 0; //campi egerd
		int size = listaModel.size();
		
		// The op and listaModel indices match because the constructor fills both in the same loop.
		for(int i=0; i<size; i++){
			if(((String)op.elementAt(i)).equals("+")){
				// Code matching ignores case, and the mapped codes are looked up again for every
				// model on each pass.
				if(((NumericModel)listaModel.elementAt(i)).getCode().equalsIgnoreCase(CalcoliUtili.getCodiceCampoDaMappatura("RICAVI_AGGI")) || 
						((NumericModel)listaModel.elementAt(i)).getCode().equalsIgnoreCase(CalcoliUtili.getCodiceCampoDaMappatura("RIMANENZE_AGGI")) || 
						((NumericModel)listaModel.elementAt(i)).getCode().equalsIgnoreCase(CalcoliUtili.getCodiceCampoDaMappatura("COSTO_PROD_SER")) ||
						((NumericModel)listaModel.elementAt(i)).getCode().equalsIgnoreCase(CalcoliUtili.getCodiceCampoDaMappatura("IVA_OPER_IMPONIBILI"))){
					volume2 += ((NumericModel)listaModel.elementAt(i)).getNumericValue();
				}
				else
					volume += ((NumericModel)listaModel.elementAt(i)).getNumericValue();
			}
			else{
				//SE IL CAMPO SOTTRATTO E UN CAMPO EGERD
				if(((NumericModel)listaModel.elementAt(i)).getCode().equalsIgnoreCase(CalcoliUtili.getCodiceCampoDaMappatura("ESISTENZE_AGGI")) || 
					((NumericModel)listaModel.elementAt(i)).getCode().equalsIgnoreCase(CalcoliUtili.getCodiceCampoDaMappatura("ACQUISTI_AGGI"))||
					((NumericModel)listaModel.elementAt(i)).getCode().equalsIgnoreCase(CalcoliUtili.getCodiceCampoDaMappatura("ALTRE_OPERAZIONI_IVA"))|| 
					((NumericModel)listaModel.elementAt(i)).getCode().equalsIgnoreCase(CalcoliUtili.getCodiceCampoDaMappatura("VOLUME_AFFARI"))){
					volume2 -= ((NumericModel)listaModel.elementAt(i)).getNumericValue();
				}
				else
					volume -= ((NumericModel)listaModel.elementAt(i)).getNumericValue();
			}
		}
		//aggiungo il v.cento dei campi egerd
		if(volume2 > 0)
			volume += volume2;
		
		//soglia in euro oppure nel corrispondente valore in lire
		if((ValutaNumericModel.flagEuro && (volume <= 7.5E06)) || (!ValutaNumericModel.flagEuro && (volume <= 1.4522025E07)))
			esito = true;
		else
			esito = false;

		if(!esito)
			creaMessaggioErrore();
		
		return esito;
	}
}
