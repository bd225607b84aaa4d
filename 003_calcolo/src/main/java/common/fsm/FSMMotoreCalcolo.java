package common.fsm;

/**
 * Macchina a stati finiti del motore che gestisce la temporizzazione di attivazione dei vari
 * comportamenti del gestore.
 */
public class FSMMotoreCalcolo {

	/**
	 * Current phase, read by MotoreCtrl to choose resets and log type.
	 */
	private StatoMotoreCalcolo m_eStatoCalcolo;

	/**
	 * Lazily created on first getIstance() call with no synchronization, so all callers share one
	 * state per JVM.
	 */
	private static FSMMotoreCalcolo m_kFSMMotoreCalcolo = null;

	private FSMMotoreCalcolo( StatoMotoreCalcolo eStatoCalcolo )
	{
		// Private constructor; instances come only through getIstance.
		super();
		m_eStatoCalcolo = eStatoCalcolo;

	}

	public static FSMMotoreCalcolo getIstance( )
	{
		if( m_kFSMMotoreCalcolo == null )
		{
			// A fresh engine always starts in INIZIALIZZAZIONE_MOTORE until someone calls
			// cambiaStatoCalcolo.
			m_kFSMMotoreCalcolo = new FSMMotoreCalcolo( StatoMotoreCalcolo.INIZIALIZZAZIONE_MOTORE );
		}

		return m_kFSMMotoreCalcolo;
	}

	public StatoMotoreCalcolo getStatoCalcolo( )
	{
		return m_eStatoCalcolo;
	}

	public void cambiaStatoCalcolo( StatoMotoreCalcolo eStatoCalcolo )
	{
		// No transition checks: any state may follow any other.
		m_eStatoCalcolo = eStatoCalcolo;
	}
}
