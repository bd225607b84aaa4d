package libreria.alvirex;

public class UtilityAlvirex{
	
	/**
	 * Values returned by getMacroarea, chosen by the second character of the study code.
	 */
	public static final int MACROAREA_NON_IDENTIFICATA=-1;
	public static final int MACROAREA_PROFESSIONISTI=0;
	public static final int MACROAREA_COMMERCIO=1;
	public static final int MACROAREA_MANIFATTURE=2;
	public static final int MACROAREA_SERVIZI=3;
	
	/**
	 * Restituisce true se il codice in input ha il doppio quadro contabile, falso altrimenti.
	 * 
	 * @param codStudio - codice dello studio di settore
	 * @return boolean 	true se il codice in input ha il doppio quadro contabile, falso altrimenti
	 */
	public static boolean hasDoppioQuadroContabile(String codStudio){
		
		// The search ignores case, so both "TG41U" and "tg41u" match. A null code throws
		// NullPointerException.
		boolean presente=false; //variabile di appoggio
		
		for(int i=0; i<AlvirexConstants.CODICI_STUDIO_DOPPIO_CONTABILE.length; i++){
			if(codStudio.equalsIgnoreCase(AlvirexConstants.CODICI_STUDIO_DOPPIO_CONTABILE[i])){
				presente=true;
				break;
			}
		}
		
		return presente;
	}

	public static boolean isLavoroAutonomo(String cod){
		
		boolean presente=false; //variabile di appoggio
		
		for(int i=0; i<AlvirexConstants.CODICI_STUDIO_LAVORO_AUTONOMO.length; i++){
			if(cod.equalsIgnoreCase(AlvirexConstants.CODICI_STUDIO_LAVORO_AUTONOMO[i])){
				presente=true;
				break;
			}
		}
		
		return presente;
	}
	
	/**
	 * Restituisce true se il codice dello studio è del 2007
	 * 
	 * @param cod - codice dello studio di settore
	 * @return boolean - true se il codice dello studio è del 2007
	 */
	public static boolean isStudio2007(String cod){
		
		return ricercaCodStudio(cod, AlvirexConstants.CODICI_STUDIO_2007);
	}
	
	/**
	 * Restituisce true se il codice dello studio è del 2008
	 * 
	 * @param cod - codice dello studio di settore
	 * @return boolean - true se il codice dello studio è del 2008
	 */
	public static boolean isStudio2008(String cod){
		
		return ricercaCodStudio(cod, AlvirexConstants.CODICI_STUDIO_2008);
	}
		
	/**
	 * This is a linear search that ignores case. It is shared by the yearly lists, whose codes are
	 * stored in upper case while the other lists use lower case.
	 */
	private static boolean ricercaCodStudio(String cod, String[] array){
		
		boolean presente=false; //variabile di appoggio
		
		for(int i=0; i<array.length; i++){
			if(cod.equalsIgnoreCase(array[i])){
				presente=true;
				break;
			}
		}
		return presente;	
	}
	
	/**
	 * Restituisce il tipo di reddito (1=impresa; 2=professionisti), a partire dal modello di dichiarazione
	 * 
	 * @param modello - il modello della dichiarazione
	 * @return int - il tipo di reddito (1=impresa; 2=professionisti)
	 */
	public static int modelloDichiarazioneToTipologiaReddito(int modello){
		
		// The index follows the order of AlvirexConstants.MODELLI_DICHIARAZIONE. Only 1, 4 and 8
		// map to 2, and any unknown index maps to 1.
		switch(modello){
			case 0: return 1; //impresa
			case 1: return 2; //professionisti
			case 2: 
			case 3: 
			case 5: 
			case 6: return 1; //impresa
			case 4: 
			case 8: return 2; //professionisti
			case 7: 
			case 9: return 1; //impresa
			default:return 1; //impresa
		}
	}
	
	/**
	 * Restituisce true se la stringa è uguale a "1", false altrimenti
	 * @param str 
	 * @return boolean - risultato del confronto
	 */
	public static boolean stringToBoolean(String str){
		
		// Only the exact string "1" counts as true. "true", " 1" and null all give false.
		return (str!=null && str.equals("1"));
	}
	
	/**
	 * Restituisce true se la stringa è uguale a "1", false altrimenti
	 * @param str 
	 * @return boolean - risultato del confronto
	 */
	public static boolean toBoolean(String str){
		
		return stringToBoolean(str);
	}
	
	/**
	 * Restituisce la macroarea di appartenenza del codice studio passato
	 * @param cod
	 * @return int rappresentante la macroarea di appartenenza del codice studio
	 */
	public static int getMacroarea(String cod){
		// A code shorter than two characters throws StringIndexOutOfBoundsException, and a null
		// code throws NullPointerException.
		if(cod.substring(1,2).equalsIgnoreCase("k"))
			return MACROAREA_PROFESSIONISTI;
		else if(cod.substring(1,2).equalsIgnoreCase("m"))
			return MACROAREA_COMMERCIO;
		else if(cod.substring(1,2).equalsIgnoreCase("d"))
			return MACROAREA_MANIFATTURE;
		else if(cod.substring(1,2).equalsIgnoreCase("g"))
			return MACROAREA_SERVIZI;
		else
			return MACROAREA_NON_IDENTIFICATA;
	}
}
