package alvirex.utility;

import zaldaNo.AlvirexModel;

import java.util.Hashtable;

/**
 * @class CalcoloFormuleSincronizzatore calcola i valori di reddito/perdita a partire dai valori dei campi
 */
public class CalcoloFormuleSincronizzatore
{
	/**
	 * Sums the quadro F field values into the business income or loss. Every listed code must be
	 * present in htArg with a numeric or empty value, otherwise getLongValue throws. The result may be
	 * negative, which callers treat as a loss.
	 */
	public long calcolaValoreRedditoPerditaImpresa(Hashtable<String, AlvirexModel> htArg)
	{
		return
		getLongValue(htArg, "F00101") +
		(getLongValue(htArg, "F00201") - getLongValue(htArg, "F00202")) +
		(getLongValue(htArg, "F00701") - getLongValue(htArg, "F00702")) -
		(getLongValue(htArg, "F00601") - getLongValue(htArg, "F00602")) +
		getLongValue(htArg, "F00301") + getLongValue(htArg, "F00801") -
		(getLongValue(htArg, "F00901") + getLongValue(htArg, "F01101") - getLongValue(htArg, "F01001")) +
		(getLongValue(htArg, "F00202") + getLongValue(htArg, "F00401") + getLongValue(htArg, "F00501")) +
		(getLongValue(htArg, "F02401") +  getLongValue(htArg, "F02601")) -
		(getLongValue(htArg, "F02501") +  getLongValue(htArg, "F02701")) -
		(getLongValue(htArg, "F01201") + getLongValue(htArg, "F00602") -
		(getLongValue(htArg, "F01301") + getLongValue(htArg, "F00702")) +
		(getLongValue(htArg, "F01401") + getLongValue(htArg, "F01501"))+
		getLongValue(htArg, "F01601") + getLongValue(htArg, "F01701") +
		getLongValue(htArg, "F01801") + getLongValue(htArg, "F02201") +
		(getLongValue(htArg, "F02301") - getLongValue(htArg, "F02302")) +
		getLongValue(htArg, "F01901") + (getLongValue(htArg, "F02001") +
		getLongValue(htArg, "F02101")) + getLongValue(htArg, "F02302"));
	}
	
	/**
	 * Professional income or loss from the quadro G fields. For example, G00101=100, G00401=50,
	 * G01001=20, G00501=10 and the rest 0 gives 100 + (50 - 20) - 10 = 120.
	 */
	public long calcolaValoreRedditoPerditaProf(Hashtable<String, AlvirexModel> htArg)
	{
		return 
		getLongValue(htArg, "G00101") +
		getLongValue(htArg, "G00201") +
		getLongValue(htArg, "G00301") +
		(getLongValue(htArg, "G00401") - getLongValue(htArg, "G01001")) -
		(getLongValue(htArg, "G00501") + getLongValue(htArg, "G00601") +
		getLongValue(htArg, "G00701") + getLongValue(htArg, "G00801") +
		getLongValue(htArg, "G00901") + getLongValue(htArg, "G01101") +
		getLongValue(htArg, "G01201"));
	}
	
	/**
	 * Throws NullPointerException if the code is missing from ht, and NumberFormatException if the
	 * value is not an integer. An empty value counts as 0.
	 */
	private long getLongValue(Hashtable<String, AlvirexModel> ht, String szCodiceCampo)
	{
		String szValore = ht.get(szCodiceCampo).getValue();
		if (szValore == null || szValore.trim().length() == 0)
			return 0;
		return Long.parseLong(szValore);
	}
}
