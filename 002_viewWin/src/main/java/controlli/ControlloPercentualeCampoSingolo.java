/*
 * Checks the percentage one numeric field makes of another against a constant threshold. The
 * constructor parses the part before '%' on '_' into three pieces: the field, the operator and the
 * operand list. Each operand token that parses as a number becomes value, and every other operand
 * token is looked up in oggetti and added as a model. verifica divides model 0 by model 1, scales
 * the result by 100 and compares it with value through relationalOp. On failure it calls
 * creaMessaggioErrore, which picks a sentence by codErrore and fills it from campiMsg.
 */
package controlli;

import zaldaNo.AlvirexModel;
import zaldaNo.NonCoerenzaException;
import zaldaNo.NumericModel;

import java.util.Hashtable;
import java.util.StringTokenizer;

/****************************************************************<br>
* Questo controllo valuta la percentuale fra due campi numerici, <br>
* come specificato nell'istanza di creazione, e confronta il<br>
* risultato con l'argomento passato in input.<br><br>              
*******************************************************************/
public class ControlloPercentualeCampoSingolo extends AlvirexControllo {
	
	/**
	 * Holds one of the six operator strings accepted by the constructor; verifica picks its branch
	 * by comparing this text.
	 */
	protected String relationalOp;
	/**
	 * Holds the percentage threshold; if several operand tokens are numeric, the last one parsed
	 * wins.
	 */
	protected double value;

	/**
	 * A bad operator raises NonCoerenzaException, but a missing '_' or '*' piece raises
	 * NoSuchElementException from StringTokenizer first, since this parsing sits outside the try
	 * block.
	 */
	public ControlloPercentualeCampoSingolo(String stringaControllo,Hashtable oggetti,String nomeQuadro) throws NonCoerenzaException {
		
		this.nomeQuadro = nomeQuadro;
		
		StringTokenizer st = new StringTokenizer(stringaControllo,"%");
		StringTokenizer st2 = new StringTokenizer(st.nextToken(),"_");

		StringTokenizer st2a = new StringTokenizer(st2.nextToken(),"*");
		st2a.nextToken(); //scarta quadro
		// This model is added first, so it sits at index 0 and is the numerator in verifica.
		addModel((AlvirexModel)oggetti.get(st2a.nextToken()));
		
		relationalOp = st2.nextToken();
		if(!relationalOp.equals("<") && !relationalOp.equals("<=") && !relationalOp.equals(">") && !relationalOp.equals(">=") && !relationalOp.equals("==") && !relationalOp.equals("!="))
			throw new NonCoerenzaException("Errore nell'operatore relazionale.");
		
		//2° campo
		StringTokenizer st3 = new StringTokenizer(st2.nextToken(),"*");
		
		while(st3.hasMoreTokens()){
			
			String tok = st3.nextToken();
			
			try {
				// Example: operand piece "F2*30" gives "F2", which fails to parse and becomes
				// model 1 (the denominator), and "30", which sets value to 30.0.
				value = (new Double(tok)).doubleValue();
			}
			catch(NumberFormatException e){
				addModel((AlvirexModel)oggetti.get(tok));
			}
			
		}
		
		// After '%' comes "code&d1*d2&…": each '&' group becomes one String[] in campiMsg, in
		// order. Any exception is swallowed, keeping only what was read before it.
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
		
		
			// Code 157 reads two message groups; codes 159 to 161 read three, the middle one being
			// the percentage text. Any other code leaves messaggio empty.
			if(this.codErrore == 157){
				
				String campi0[] = (String[])campiMsg.elementAt(0);
				String campi1[] = (String[])campiMsg.elementAt(1);
				
				sb.append("-- Il  campo ").append(campi0[0]);
				sb.append(" non deve superare il 30% del campo ").append(campi1[0]).append(".");
			}
			else if(this.codErrore == 159){
				
				String campi0[] = (String[])campiMsg.elementAt(0);
				String campi1[] = (String[])campiMsg.elementAt(1);
				String campi2[] = (String[])campiMsg.elementAt(2);
				
				
				sb.append("-- Il  campo ").append(campi0[0]);
				sb.append(" deve essere non inferiore al ").append(campi1[0]).append("% del campo ");
				sb.append(campi2[0]).append(".");
			}
			else if(this.codErrore == 160){
				
				String campi0[] = (String[])campiMsg.elementAt(0);
				String campi1[] = (String[])campiMsg.elementAt(1);
				String campi2[] = (String[])campiMsg.elementAt(2);
				
				sb.append("-- Il  campo ").append(campi0[0]);
				sb.append(" deve essere uguale all'").append(campi1[0]).append("% del campo ");
				sb.append(campi2[0]).append(".");
			}
			else if(this.codErrore == 161){
				
				String campi0[] = (String[])campiMsg.elementAt(0);
				String campi1[] = (String[])campiMsg.elementAt(1);
				String campi2[] = (String[])campiMsg.elementAt(2);
				
				sb.append("-- Il  campo ").append(campi0[0]);
				sb.append(" deve essere uguale al ").append(campi1[0]).append("% del campo ");
				sb.append(campi2[0]).append(".");
			}
			
			messaggio = sb.toString();
		
	 }
	
	 /**************************************************************************<br>
	 * Verifica se esiste un controllo fra un campo e la <br>
	 * percentuale di due campi opportunamente indicati <br>
	 * nel super metodo della creazione  <br>
	 * esito<br>
	 * true controllo verificato<br>
	 * false controllo non verificato<br><br>
	 ****************************************************************************/
	public boolean verifica() {
		
		esito = true;
		
		double campo1 = ((NumericModel)listaModel.elementAt(0)).getNumericValue();
		double campo2 = ((NumericModel)listaModel.elementAt(1)).getNumericValue();
		
		// A zero denominator makes the check pass outright, so the division below never runs with
		// a zero divisor.
		if (campo2 == 0)
			return (esito=true);
		
		// Example: campo1 25 and campo2 200 give 12.5, which passes "<=" with value 30.
		double percentuale = (campo1 / campo2)*100;
		
		if(relationalOp.equals("<"))
			if (percentuale >= value  || Double.isNaN(percentuale) || Double.isInfinite(percentuale))
				esito = false;
		
		if(relationalOp.equals("<="))
			if(percentuale > value|| Double.isNaN(percentuale) || Double.isInfinite(percentuale))
				esito = false;
		
		if(relationalOp.equals(">"))
			if (percentuale <= value || Double.isNaN(percentuale) || Double.isInfinite(percentuale))
				esito = false;
			
		if(relationalOp.equals(">="))
			if (percentuale < value || Double.isNaN(percentuale) || Double.isInfinite(percentuale))
				esito = false;
			
		// "==" accepts a one-point margin, so with value 30 any percentage from 29 to 31 inclusive
		// passes.
		if(relationalOp.equals("=="))
			if (percentuale > value + 1 || percentuale < value - 1  || Double.isNaN(percentuale) || Double.isInfinite(percentuale))
				esito = false;
			
		// "!=" uses exact double equality, so only a percentage identical to value fails.
		if(relationalOp.equals("!="))
			if (percentuale == value || Double.isNaN(percentuale) || Double.isInfinite(percentuale))
				esito = false;
		
		if(!esito)
			creaMessaggioErrore();
		
		return esito;
	}
}
