package calcolo.normalita;

/**
 * In questa classe si mantengono i valori dei maggiori ricavi calcolati per
 * ciascun indice di un dato studio.
 */
public class MaggiorRicavo {
	
	private Double[] maggiorRicavo = null;
	
	/** 
	 * numero_max_indici: numero di indici definiti per uno studio di settore
	 */
	public MaggiorRicavo(int numero_max_indici)
	{
		// Each slot starts as null; callers must set every index up to ultimo_indice before
		// summing.
		maggiorRicavo = new Double[numero_max_indici];
	}
	
	public Double getMaggiorRicavo(int idx_maggiorRicavo)
	{
		return maggiorRicavo[idx_maggiorRicavo];
	}
	
	public void setMaggiorRicavo(double ricavo, int idx_maggiorRicavo)
	{
		maggiorRicavo[idx_maggiorRicavo] = ricavo;
	}
	
	/**
	 * calcola la sommatoria dei maggiori ricavi, su cui successivamente verra'
	 * applicato, una volta sola, l'arrotondamento previsto.
	 * 
	 * @return somma dei maggiori ricavi dei primi ultimo_indice indici
	 */
	public Double calcolaSommaMaggiorRicavi(int ultimo_indice)
	{
		double tot=0.0; 
		// A slot left unset is a null Double and unboxing it throws NullPointerException;
		// ultimo_indice above the array length throws ArrayIndexOutOfBoundsException.
		for(int i=0;i<ultimo_indice;i++)
			tot+=maggiorRicavo[i];
		return tot;
	}
	
}
