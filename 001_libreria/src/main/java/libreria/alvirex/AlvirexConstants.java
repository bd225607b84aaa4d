package libreria.alvirex;

/**
 * Interfaccia contenente le costanti per gli oggetti contabili
 */
public interface AlvirexConstants{
	
	/**
	 * Array di string contenenti i modelli di dichiarazione
	 */
	public static String[] MODELLI_DICHIARAZIONE=new String[]{"UNICO - Persone fisiche - Quadro RE","UNICO - Persone fisiche - Quadro RF",
				   "UNICO - Persone fisiche - Quadro RG","UNICO - Societa' di persone - Quadro RE","UNICO - Societa' di persone - Quadro RF",
				   "UNICO - Societa' di persone - Quadro RG","UNICO - Societa' di capitali","UNICO - Enti non commerciali - Quadro RE",
				   "UNICO - Enti non commerciali - Quadro RF","UNICO - Enti non commerciali - Quadro RG"};

	/**
	 * Array di string contenenti i codici degli studi di settore con doppio quadro contabile
	 */
	public static String[] CODICI_STUDIO_DOPPIO_CONTABILE=
		new String[]{"tg41u","tg91u","tg93u","tg94u","sg99u","tk26u",
					 "tk28u","sk30u","tg53u", "tg73B","ug74u","tg82u",
					 "tg87u","tk08u","tk16u","tk19u","tk23u","uk21u"};
	
	/**
	 * Array di string contenenti i codici degli studi di settore con percepito da lavoro autonomo
	 */
	public static String[] CODICI_STUDIO_LAVORO_AUTONOMO=
		new String[]{"tk27u","sk29u","tk01u","uk02u","uk06u","tk10u","uk17u",
					 "tk20u","tk22u","tk24u","tk25u","tk56u","uk03u","uk04u","uk05u","uk18u"};
	
	/**
	 * Array di string contenente i codici degli studi di settore del 2007
	 */
	public static final String[] CODICI_STUDIO_2007=
		new String[]{"SG98U", "SG99U", "SK30U", "SM87U", "SM88U", 
					 "TD05U", "TD11U", "TD15U", "TD17U", "TD23U", "TD30U", "TD31U", 
					 "TG38U", "TG40U", "TG42U", "TG48U", "TG52U", "TG53U", "TG54U", "TG69U", "TG73A", "TG73B", "TG76U", "TG77U", "TG78U", "TG79U", 
					 "TG81U", "TG82U", "TG83U", "TG85U", "TG87U", "TG88U", 
					 "TG89U", "TK23U", "TK24U", "TK25U",
					 "TM13U", 
					 "TM23U", "TM24U", "TM31U", "TM33U", "TM34U", "TM39U", "TM40B", "TM42U", "TM43U", "TM44U", "TM45U", "TM46U", "TM48U", 
					 "UK03U", "UK04U", "UK05U", "UK18U", "UK21U"
					 };
	
	/**
	 * Array di string contenente i codici degli studi di settore del 2008
	 */
	public static final String[] CODICI_STUDIO_2008=
		new String[]{"TD39U","TD40U","TD41U","TD42U","TD43U","TD44U","TD45U","TD46U","TD49U","TG41U","TG90U","TG91U","TG92U","TG93U","TG94U","TG95U","TK26U","TK27U","TK28U","TM41U","TM80U","TM82U","TM83U",
					 "TM84U","TM85U","TM86U","UD01U","UD02U","UD06U","UD07A","UD07B","UD08U","UD10B","UD12U","UD13U","UD14U","UD18U","UD34U","UG39U","UG44U","UG61A","UG61B","UG61C","UG61D","UG61E","UG61F","UG61G",
					 "UG61H","UG66U","UG67U","UG74U","UK02U","UK06U","UK17U","UM01U","UM02U","UM03A","UM03B","UM03C","UM03D","UM04U","UM05U","UM07U","UM15A","UM27A","UM27B","UM28U","UM40A"};
}
