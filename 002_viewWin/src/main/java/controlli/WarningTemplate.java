/*
 * Builds a form warning from a text rule that compares a signed sum of models with either a
 * constant or a second signed sum of models. The constructor parses the rule once into parallel
 * operator and model lists, a relational operator, a value and an error code with message fields.
 * verifica recomputes both sides from the models' current values on each call and, only on
 * failure, calls creaMessaggioErrore to fill messaggio from the error code. getCampiControllati
 * lists the codes of every model taking part.
 */
package controlli;

import zaldaNo.AlvirexModel;
import zaldaNo.NonCoerenzaException;
import zaldaNo.NumericModel;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class WarningTemplate extends AlvirexWarning {

	/**
	 * Sign ("+" or otherwise) of each left-hand term; verifica reads entry i together with
	 * listaModel entry i, since addModel is called once per entry added here.
	 */
	private Vector op = new Vector();

	private String relationalOp;

	/**
	 * Right-hand side: a parsed constant, or recomputed by calcolaValue when listaModel2 is not
	 * empty.
	 */
	private double value;

	/**
	 * Right-hand models; stays empty when the value is a plain number.
	 */
	private Vector listaModel2 = new Vector();

	private Vector op2 = new Vector();

	/**
	 *  descrizione: costruttore di WarningTemplate
	 */
	WarningTemplate(String sbloccaText, Hashtable mappaModelli, String nomeQuadro)
			throws NonCoerenzaException {

		this.nomeQuadro = nomeQuadro;
		// Rule layout is "condition%messages", and the condition is "sum_operator_value"; for
		// "X*+A*-B_<=_100%122&A&B" the left side is +A -B, the operator "<=", the value 100, the
		// code 122 and the fields ["A"], ["B"].
		StringTokenizer strt = new StringTokenizer(sbloccaText, "%");
		StringTokenizer strt2 = new StringTokenizer(strt.nextToken(), "_");
		StringTokenizer strtSomma = new StringTokenizer(strt2.nextToken(), "*");
		// The token before the first "*" is not a term, so "X" in the example is dropped.
		strtSomma.nextToken(); // salto il primo elemento
		while (strtSomma.hasMoreTokens()) {
			String tmp = strtSomma.nextToken();
			// First character is the sign and the rest is the key into mappaModelli; a key with no
			// entry adds a null model.
			op.addElement(tmp.substring(0, 1));
			this.addModel((AlvirexModel) mappaModelli.get(tmp.substring(1)));
		}
		this.relationalOp = strt2.nextToken();
		// Only these six operators are accepted, so verifica never meets an unknown one.
		if ( (!relationalOp.equals("<")) && (!relationalOp.equals("<="))
				&& (!relationalOp.equals(">")) && (!relationalOp.equals(">="))
				&& (!relationalOp.equals("==")) && (!(relationalOp.equals("!=")))) {
			throw new NonCoerenzaException("Errore nell'operatore relazionale.");
		}
		String tmpVal = strt2.nextToken();
		try {
			this.value = new Double(tmpVal).doubleValue();
		} catch (NumberFormatException nfe) {
			// A value that is not a number is read as a signed model list in the same "+KEY" form
			// as the left side.
			StringTokenizer str5 = new StringTokenizer(tmpVal, "*");
			while (str5.hasMoreTokens()) {
				String tmpN = str5.nextToken();
				op2.addElement(tmpN.substring(0, 1));
				AlvirexModel mod = (AlvirexModel) mappaModelli.get(tmpN.substring(1));
				listaModel2.addElement(mod);
			}
		}
		try {
			// Any exception from here on, such as a missing "%" part or a non-numeric code, is
			// caught and leaves codErrore and campiMsg unchanged.
			StringTokenizer stok2 = new StringTokenizer(strt.nextToken(), "&");
			this.codErrore = Integer.parseInt(stok2.nextToken());
			while (stok2.hasMoreTokens()) {
				// Each "&" field becomes one String array of its "*" parts, in order;
				// creaMessaggioErrore reads element 0 of the first few.
				StringTokenizer strtMsg = new StringTokenizer(stok2.nextToken(), "*");
				String[] tmpv = new String[strtMsg.countTokens()];
				int nv = tmpv.length;
				for (int i = 0; i < nv; i++) {
					tmpv[i] = strtMsg.nextToken();
				}
				this.campiMsg.addElement(tmpv);
			}
		} catch (Exception e1) {
		}
	}

	/**
	 *  descrizione: in caso di somma di modelli calcola il valore a cui si deve
	 * confrontare la somma della prima lista di modelli.
	 */
	private void calcolaValue() {

		// Reset before summing so repeated calls do not accumulate; models are cast to
		// NumericModel and any sign other than "+" subtracts.
		this.value = 0;
		int qt = listaModel2.size();
		for (int i = 0; i < qt; i++) {
			NumericModel modNum = (NumericModel) listaModel2.elementAt(i);
			if ( ( (String) op2.elementAt(i)).equals("+")) {
				this.value += modNum.getNumericValue();
			} else
				this.value -= modNum.getNumericValue();
		}
	}

	/**
	 *  descrizione: costruisce il messaggio di errore in base al tipo di
	 * blocco.
	 */
	protected void creaMessaggioErrore() {

		StringBuffer str = new StringBuffer();

		// Each code selects a fixed Italian template; 143 and 144 need three message fields, 140,
		// 155 and 320 one, 156 none, the rest two. An unknown code yields an empty message.
		if (codErrore == 120) {
			String[] primo = (String[]) (String[]) campiMsg.elementAt(0);
			String[] secondo = (String[]) (String[]) campiMsg.elementAt(1);
			str.append("-- La somma dei campi ").append(primo[0]);
			str.append(" deve essere uguale a uno dei seguenti campi: ").
					append(secondo[0]);
			for (int i = 1; i < secondo.length; i++) {
				str.append(", ").append(secondo[i]);
			}
			str.append(" .");
		} else if (codErrore == 121) {
			String[] primo = (String[]) (String[]) campiMsg.elementAt(0);
			String[] secondo = (String[]) (String[]) campiMsg.elementAt(1);
			str.append("-- Il campo ").append(primo[0]);
			str.append(" deve essere minore o uguale della somma dei campi ").
					append(secondo[0]).append(" .");
		} else if (codErrore == 122) {
			String[] primo = (String[]) (String[]) campiMsg.elementAt(0);
			String[] secondo = (String[]) (String[]) campiMsg.elementAt(1);
			str.append("-- Il campo ").append(primo[0]).append(
					" deve essere minore o uguale al campo ");
			str.append(secondo[0]).append(" .");
		} else if (codErrore == 136) {
			String[] primo = (String[]) (String[]) campiMsg.elementAt(0);
			String[] secondo = (String[]) (String[]) campiMsg.elementAt(1);
			str.append("-- Il campo ").append(primo[0]).append(
					" deve essere maggiore di ");
			str.append(secondo[0]).append(" .");
		} else if (codErrore == 137) {
			String[] primo = (String[]) (String[]) campiMsg.elementAt(0);
			String[] secondo = (String[]) (String[]) campiMsg.elementAt(1);
			str.append("-- La somma dei campi ").append(primo[0]).append(
					" deve essere minore o uguale al campo ");
			str.append(secondo[0]).append(" .");
		} else if (codErrore == 139) {
			String[] primo = (String[]) (String[]) campiMsg.elementAt(0);
			String[] secondo = (String[]) (String[]) campiMsg.elementAt(1);
			str.append("-- Il campo ").append(primo[0]).append(
					" deve essere maggiore o uguale alla somma dei campi ");
			str.append(secondo[0]).append(" .");
		} else if (codErrore == 140) {
			String[] primo = (String[]) (String[]) campiMsg.elementAt(0);
			str.append("-- La somma dei campi ").append(primo[0]).append(
					" deve essere maggiore di 0.");
		} else if (codErrore == 143) {
			String[] primo = (String[]) (String[]) campiMsg.elementAt(0);
			String[] secondo = (String[]) (String[]) campiMsg.elementAt(1);
			String[] terzo = (String[]) (String[]) campiMsg.elementAt(2);
			str.append("-- La somma dei campi da ").append(primo[0]).append(" a ").append(secondo[0]);
			str.append(" deve essere uguale al campo ").append(terzo[0]).append(".");
		} else if (codErrore == 144) {
			String[] primo = (String[]) (String[]) campiMsg.elementAt(0);
			String[] secondo = (String[]) (String[]) campiMsg.elementAt(1);
			String[] terzo = (String[]) (String[]) campiMsg.elementAt(2);
			str.append("-- La somma dei campi da ").append(primo[0]).append(" a ").append(secondo[0]);
			str.append(" deve essere minore del campo ").append(terzo[0]).append(".");
		} 
		else if (codErrore == 155) {
			String[] primo = (String[]) (String[]) campiMsg.elementAt(0);
			str.append("-- Il campo ").append(primo[0]);
			str.append(" deve essere minore o uguale all'anno corrente.");
		} 
		else if (codErrore == 156) {
			str.append("-- Per effettuare il salvataggio deve essere presente almeno una riga nel Modello M.");
		} 
		
		else if (codErrore == 320) {
			String[] primo = (String[]) (String[]) campiMsg.elementAt(0);
			str.append(primo[0]);
		} 
		// Assigned on every call, overwriting the message of an earlier failure.
		messaggio = str.toString();
	}


	/**
	 *  descrizione: costruisce la lista dei codici dei campi controllati,
	 * prima quelli della prima lista di modelli e poi quelli della seconda.
	 */
	public String[] getCampiControllati() {

		int tmpi = listaModel.size();
		int tmpi2 = listaModel2.size();
		// Array holds both lists back to back: left codes at indexes 0 to n-1, right codes from n
		// onward.
		String[] campi = new String[tmpi + tmpi2];
		int nv = listaModel.size();
		for (int i = 0; i < nv; i++) {
			campi[i] = ( (AlvirexModel) listaModel.elementAt(i)).getCode();
		}
		int i = 0;
		int j = listaModel.size();
		nv = listaModel2.size();
		while (i < nv) {
			campi[j] = ( (AlvirexModel) listaModel2.elementAt(i)).getCode();
			i++;
			j++;
		}
		return campi;
	}

	/**
	 *  descrizione: in base ad una somma di campi verifica se è uguale/minore/maggiore
	 * ad uno o a più altri campi.
	 *
	 *@return   ritorna true se l'esito positivo.
	 */
	public boolean verifica() {
		// Cleared first so a failed check never keeps the true result of a previous call.
		this.esito = false;
		double tmpSup = 0;
		int nv = listaModel.size();
		for (int i = 0; i < nv; i++) {
			AlvirexModel model = (AlvirexModel) listaModel.elementAt(i);
			// Left values come from getValue parsed as a double, so a non-numeric value throws
			// NumberFormatException here.
			if ( ( (String) op.elementAt(i)).equals("+")) {
				tmpSup += new Double(model.getValue()).doubleValue();
			} else {
				tmpSup -= new Double(model.getValue()).doubleValue();
			}
		}
		// Right side is refreshed from current model values only when it is a model sum; a
		// constant value is kept as parsed.
		if (listaModel2.size() > 0) {
			calcolaValue();
		}
		// For "<=" with A = 70, B = 20 and value 100, the sum is 50, so the check passes; with A =
		// 150 it is 130 and fails.
		if ( ( (relationalOp.equals("<")) && (tmpSup < value)) ||
				( (relationalOp.equals("<=")) && (tmpSup <= value)) ||
				( (relationalOp.equals(">")) && (tmpSup > value)) ||
				( (relationalOp.equals(">=")) && (tmpSup >= value)) ||
				( (relationalOp.equals("==")) && (tmpSup == value)) ||
				( (relationalOp.equals("!=")) && (tmpSup != value))) {

			this.esito = true;
		}
		// The message is built only on failure, so after a pass messaggio still holds whatever it
		// held before.
		if (!esito) {
			this.creaMessaggioErrore();
		}
		return esito;
	}
}
