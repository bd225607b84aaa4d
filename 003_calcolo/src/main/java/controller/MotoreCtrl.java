package controller;

import calcolo.Calcolo;
import calcolo.GestoreAmmortamentoBeni;
import calcolo.GestoreIncidenzaCostiDisponibilitaBeni;
import calcolo.GestoreMagazzino;
import calcolo.GestoreRedditivita;
import calcolo.GestoreResaOrariaAddetto;
import calcolo.GestoreResaOrariaProf;
import calcolo.GestoreValoreAggiuntoPerAddetto;
import calcolo.Normalita;
import calcolo.correttivi.CorrettivoAutomatico;
import calcolo.normalita.IndiceNE;

import common.IConstCodiciCampo;
import common.IConstMotore;
import common.MetodiUtili;
import common.fsm.FSMMotoreCalcolo;
import common.fsm.StatoMotoreCalcolo;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.Vector;

import libreria.alvirex.UtilityAlvirex;
import libreria.xml.io.log.LogsManager;
import libreria.xml.log.TipologiaCalcoloType;

/**
 * Controller di sistema (GRASP) del motore di calcolo che si occupa di avviare il calcolo dello
 * studio.
 * 
 */
public class MotoreCtrl implements IConstCodiciCampo {

	/**
	 * Set only by the 2008 normality path; used later by log().
	 */
	NormalitaCtrl normalitaCtrl = null;
	
	private Hashtable hashCampi;
	
	private double ricavoMinimoAbbattutoCongNorm = 0.0;
	

	/**
	 * Costruttore della classe MotoreCtrl.
	 * 
	 * @param hashCampi
	 *            Contiene i dati della dichiarazione con cui effettuare i calcoli
	 */
	public MotoreCtrl( Hashtable hashCampi )
	{
		super();

		this.hashCampi = hashCampi;
	}



	/**
	 * Avvia il calcolo dello studio.
	 * 
	 * @return il calcolo dello studio
	 */
	public Calcolo calcola( )
	{
		// CodiceStudio selects both the study class and the 2007/2008 rules.
		String codiceStudio = (String) hashCampi.get( "CodiceStudio" );
		
		Calcolo calcolo =  attivaCalcolo( codiceStudio );
		
		calcolo = attivaNormalita( codiceStudio,calcolo,false );		
		
		

		//applica correttivo automatico
		CorrettivoAutomatico correttivoAuto = new CorrettivoAutomatico(hashCampi, calcolo);		
		if( correttivoAuto.isDaApplicare() ) 
		{
			correttivoAuto.applicaCorrettivoAutomatico();		
			if( correttivoAuto.getAlvirexModelValue("Congruo") == 0.0 )
			{
				// Presence of this file in the working directory disables the reset of computed
				// fields, even when the automatic corrective reports Congruo equal to 0.0.
				File f_no_azzeramentoCampiCalcolo = new File("no_azzeramentoCampiCalcolo.txt");
				if( !f_no_azzeramentoCampiCalcolo.exists() ){
					azzeramentoCampiCalcolo(calcolo);
				}
			}
		}

		// Marginal requests skip the trace log.
		if( !calcolo.getFlagRichiestaMarginali() )
		{
			log(calcolo,hashCampi);
		}

		return calcolo;
	}
	
	/**
	 * Avvia il ricalcolo della normalit dello studio.
	 * 
	 * @param codiceStudio
	 *            Codice dello studio da calcolare
	 * @param calcolo
	 *            Oggetto calcolo con i dati di partenza
	 * @return Il calcolo modificato
	 */
	public Calcolo ricalcolaNormalita( String codiceStudio , Calcolo calcolo )
	{

		Calcolo calcoloNuovo = attivaNormalita( codiceStudio,calcolo,true );		
		// Logs with the position table of the new calcolo, not with hashCampi.
		log(calcoloNuovo,calcoloNuovo.getPosizione());
		return calcoloNuovo;
	}

	/**
	 * Avvia il ricalcolo della congruit dello studio.
	 * 
	 * @param codiceStudio
	 *            Codice dello studio da calcolare
	 * @return Calcolo della congruit dello studio
	 */
	public Calcolo calcolaCongruita( String codiceStudio )
	{

		return attivaCalcolo( codiceStudio );
	}

	/**
	 * Imposta nell'oggeto del calcolo i valori dei ricavi stimato e minimo con l'aggiunta del
	 * maggior ricavo risultato dal calcolo della normalit.
	 * 
	 * @param calcolo
	 *            Oggetto calcolo da modificare
	 * @param maggiorRicavo
	 *            Maggior ricavo risultato dal calcolo della normalit
	 * @return Indica se il ricavo dichiarato  congruo
	 */
	private boolean caricaRicaviNormalita( Calcolo calcolo , double maggiorRicavo )
	{

		// aggiungo il maggior ricavo al ricavo stimato e min
		double ricavoStimatoTot = calcolo.getRicavoStimato() + maggiorRicavo;
		double ricavoMinimoTot = calcolo.getRicavoMinimo() + maggiorRicavo;

		double ivaDovutaMinimo = 0.0;
		double ivaDovutaStimata = 0.0;
				
		//se  studio 2007 il ricavo di riferimento e' il maggiore tra il ricavo minimo 
		//comprensivo della normalita' e il ricavo stimato di congruita'
		
		double ricavoMinimoNorm_Calc = 0.0;

		if( !UtilityAlvirex.isStudio2008( calcolo.getCodiceStudio() ))
		{
			// For non-2008 studies the reference is the larger of minimum-plus-normality and plain
			// estimate; for example minimum 100, extra 20, estimate 130 gives 130.
			ricavoMinimoNorm_Calc = Math.max( ricavoMinimoTot, calcolo.getRicavoStimato() );
		}
		else 
		{
			ricavoMinimoNorm_Calc = ricavoStimatoTot;
		}
		
		// ricavo abbattuto comprensivo del maggior ricavo di normalita'
		if( calcolo.isAmmessoCalcoloMarginalita() )
		{
			// Saved in a field so attivaMarginalita can compare it with getSogliaEuro later in the
			// same instance.
			ricavoMinimoAbbattutoCongNorm =  calcolo.getRicavoAbbattuto() + maggiorRicavo; ; 
		}


		//SALVATAGGIO DEI VALORI CALCOLATI NELL'HASHTABLE
		hashCampi.put( "RicavoStimato", String.valueOf( ricavoStimatoTot ) );
		hashCampi.put( "RicavoMinimo", String.valueOf( ricavoMinimoTot ) );
		
		boolean ricaviConGrui = true;
		if( !calcolo.getFlagRichiestaMarginali() )
		{
			// Congruous when the declared revenue reaches the reference; Congruo is stored
			// inverted, "0" for congruous and "1" for not.
			ricaviConGrui = calcolo.getRicavoDichiarato() >= ricavoMinimoNorm_Calc;
			
			hashCampi.put( "Congruo",  ricaviConGrui? String.valueOf( 0 ) : String.valueOf( 1 ) );
		}

		
		
		// Calcolo iva dovuta stimata
		double aliquotaMedia = calcolo.getAliquotaMedia();
		double ricavoDichiarato = calcolo.getRicavoDichiarato();
		double differenzaMinima = ricavoMinimoTot - ricavoDichiarato;
		
		// Estimated VAT is the shortfall times the average rate percent, rounded and floored at 0;
		// for example shortfall 1000 at 20 gives 200.
		ivaDovutaStimata = Math.max(
				Math.round( ( ricavoMinimoNorm_Calc - ricavoDichiarato ) * aliquotaMedia / 100 ),
				0 );		

		if( UtilityAlvirex.isStudio2008( calcolo.getCodiceStudio() ) )
		{
		
			// Calcolo iva dovuta minima
			ivaDovutaMinimo = Math.max( Math.round(
					( differenzaMinima  ) * aliquotaMedia / 100 ), 0);
		}
		
		hashCampi.put( "IvaDovutaMinimo", String.valueOf( ivaDovutaMinimo ) );
		hashCampi.put( "IvaDovutaStimato", String.valueOf( ivaDovutaStimata ) );

		// MaggiorCV values are copied only when the position holds them, so an earlier value in
		// hashCampi is otherwise kept.
		if( calcolo.getPosizione().get( "MaggiorCV" ) != null )
		{
			hashCampi.put( "MaggiorCV", calcolo.getPosizione().get( "MaggiorCV" ) );
		}

		if( calcolo.getPosizione().get( "MaggiorCVRicalc" ) != null )
		{
			hashCampi.put( "MaggiorCVRicalc",
					calcolo.getPosizione().get( "MaggiorCVRicalc" ) );
		}

		return ricaviConGrui;
	}

	/**
	 * Azzera i campi relativi al calcolo della congruit nell'hashtable delle variabili
	 * dell'economico del contribuente.
	 * 
	 * @param calcolo
	 *            Oggetto con i dati relativi al calcolo della congruit
	 */
	private void azzeramentoCampiCalcolo( Calcolo calcolo )
	{
		hashCampi.put( "RicavoStimatoCongruita", "0.0" );
		hashCampi.put( "RicavoMinimoCongruita", "0.0" );
		hashCampi.put( "RicavoStimato", "0.0" );
		hashCampi.put( "RicavoMinimo", "0.0" );
		hashCampi.put( "RicavoStimatoRicalc", "0.0" );
		hashCampi.put( "RicavoMinimoRicalc", "0.0" );
		hashCampi.put( "IvaDovutaMinimo", "0.0" );
		hashCampi.put( "IvaDovutaStimato", "0.0" );
		// Average rate is cleared with a four-digit zero string rather than "0.0", matching its
		// stored format.
		hashCampi.put( "AliquotaMedia", "0000" );

		azzeramentoIndicatoriNormalita(calcolo);
	}
	
	private void azzeramentoIndicatoriNormalita(Calcolo calcolo)
	{
		Vector listaCampi = new Vector();
		if( !UtilityAlvirex.isStudio2008( calcolo.getCodiceStudio() ) )
		{
			Normalita indici[] = calcolo.getIndiciNormalita();
			
			// per ciascun indicatore di normalit vengono resettati in hashcampi i relativi campi
			for( int i = 0 ; i < indici.length ; i++ )
			{
				String codiceIndice = indici[i].getCodiceIndice();
				indici[i].azzera( codiceIndice );
				listaCampi.addElement( codiceIndice + "Ricalc" + "_Calcolabile" );
				listaCampi.addElement( codiceIndice + "Ricalc" + "_Coerente" );
				listaCampi.addElement( codiceIndice + "Ricalc" + "_ValoreCalcolato" );
				listaCampi.addElement( codiceIndice + "Ricalc" + "_ValoreRiferimento" );
				listaCampi.addElement( codiceIndice + "Ricalc" + "_MaggiorRicavi" );
				listaCampi.addElement( codiceIndice + "Ricalc" + "_Calcolabile" );
				listaCampi.addElement( codiceIndice + "Ricalc" + "_Segno" );
			}
		}
		else 
		{
			IndiceNE indiciNE[] = calcolo.getIndiciNormalitaNE();
			
			// per ciascun indicatore di normalit vengono resettati in hashcampi i relativi campi
			for( int i = 0 ; i < indiciNE.length ; i++ )
			{
				indiciNE[i].azzera();

				String codiceIndice = indiciNE[i].getCodiceIndice();
				listaCampi.addElement( codiceIndice + "Ricalc" + "_Calcolabile" );
				listaCampi.addElement( codiceIndice + "Ricalc" + "_Coerente" );
				listaCampi.addElement( codiceIndice + "Ricalc" + "_ValoreCalcolato" );
				listaCampi.addElement( codiceIndice + "Ricalc" + "_ValoreRiferimento" );
				listaCampi.addElement( codiceIndice + "Ricalc" + "_MaggiorRicavi" );
				listaCampi.addElement( codiceIndice + "Ricalc" + "_Calcolabile" );
				listaCampi.addElement( codiceIndice + "Ricalc" + "_Segno" );
			}
		}
		
		// per i valori riferimento del costo del venduto semplificati
		listaCampi.addElement( "MaggiorCV" );
		listaCampi.addElement( "MaggiorCVRicalc" );
		
		listaCampi.addElement( "MaggiorTempo" );
		listaCampi.addElement( "MaggiorTempoRicalc" );
		
		listaCampi.addElement( "MaggiorGiornate" );
		listaCampi.addElement( "MaggiorGiornateRicalc" );
		
		listaCampi.addElement( "MaggiorGiornateLavorateAnno" );
		listaCampi.addElement( "MaggiorGiornateLavorateAnnoRicalc" );
		
		for( int i = 0 ; i < listaCampi.size() ; i++ )
		{
			// Only keys already present are zeroed, so the reset never adds new fields. The
			// duplicate _Calcolabile entry is harmless because of this.
			if( hashCampi.containsKey( listaCampi.elementAt( i ) ) )
			{
				hashCampi.put( listaCampi.elementAt( i ), "0.0" );
			}
		}
	}

	// ************************* METODI DI ATTIVAZIONE PER IL CALCOLO DINAMICO
	// *****************************

	/**
	 * Avvia il calcolo dello studio
	 * 
	 * @param codiceStudio
	 *            Codice dello studio da calcolare
	 * @return Calcolo con i dati relativi al calcolo dello studio, null se si  verificata un
	 *         eccezione
	 */
	private Calcolo attivaCalcolo( String codiceStudio )
	{

		// Study class is looked up by name as calcolo.Calcolo plus the code, and must expose a
		// public constructor taking a Hashtable.
		Calcolo calcolo = null;

		// la classe di calcolo dello studio e' calcolo.Calcolo<codiceStudio>
		StringBuffer nomeClasse = new StringBuffer( "calcolo." );

		nomeClasse.append( "Calcolo" );
		nomeClasse.append( codiceStudio );

		Class cCalcolo = null;

		try
		{
			cCalcolo = Class.forName( nomeClasse.toString() );
			Constructor constructor = cCalcolo.getConstructor( new Class[] { Hashtable.class } );
			calcolo = (Calcolo) constructor.newInstance( new Object[] { hashCampi } );

		}
		catch( Exception e )
		{
			// Any failure is only logged; callers receive null and calcola would then fail on
			// attivaNormalita or the corrective.
			MetodiUtili.logEccezioni( e );
		}

		return calcolo;
	}

	/**
	 * Avvia il calcolo della normalit dello studio.
	 * 
	 * @param codiceStudio
	 *            Codice dello studio da calcolare
	 * @param calcolo
	 *            Oggetto calcolo con i dati di partenza
	 * @param ricalcolo
	 *            Se  attivo indica se il ricalcolo deve essere svolto
	 */
	private Calcolo attivaNormalita( String codiceStudio , Calcolo calcolo , boolean ricalcolo )
	{
		// If this file exists in the working directory, normality is skipped entirely and the
		// calcolo is returned unchanged.
		File f_no_normalita = new File("no_normalita.txt");
		if( !f_no_normalita.exists() ){

			// recupero la tipologia di reddito
			int tipologiaReddito = UtilityAlvirex.modelloDichiarazioneToTipologiaReddito( Integer.parseInt(
					(String) ( hashCampi.get( "ModelloDichiarazione" ) ) ) );

			if( UtilityAlvirex.isStudio2008( codiceStudio ) )
			{
				calcolaNormalita2008( calcolo,  tipologiaReddito, codiceStudio, ricalcolo ) ;
			}
			else
			{
				calcolaNormalita2007( calcolo,  tipologiaReddito, codiceStudio, ricalcolo ) ;
			}
		}
		return calcolo;
	}

	private void calcolaNormalita2008( Calcolo calcolo , int tipologiaReddito,
			String codiceStudio, boolean ricalcolo )
	{
		normalitaCtrl = new NormalitaCtrl( calcolo );
		double maggiorRicavo = normalitaCtrl.calcolaNormalita(codiceStudio,tipologiaReddito,ricalcolo );
		calcolo.setMaggiorRicavoTotale( maggiorRicavo );
		boolean ricaviCongrui = caricaRicaviNormalita( calcolo, maggiorRicavo );

		// Fields are reset only in the plain case: not simulating revenues, no marginal request,
		// not a recalculation, revenues congruous and no override file. Any one of those keeps the
		// computed values.
		if(FSMMotoreCalcolo.getIstance().getStatoCalcolo().equals( StatoMotoreCalcolo.SIMULAZIONE_RICAVI ) || 
				calcolo.getFlagRichiestaMarginali()||
				(ricalcolo || !ricaviCongrui) ||
				new File("no_azzeramentoCampiCalcolo.txt").exists()){
			
		}else{
			azzeramentoCampiCalcolo( calcolo );
		}
	}

	private Calcolo attivaMarginalita( Calcolo calcolo )
	{
		// Marginal mode forces congruous and flags marginality only when the abated minimum
		// including normality is within the euro threshold.
		hashCampi.put( "Congruo", "0" );

		if( ricavoMinimoAbbattutoCongNorm <= calcolo.getSogliaEuro() )
		{
			hashCampi.put( "FlagMarginali", "1" );

			//reset dei flag di normalita'
			azzeramentoIndicatoriNormalita(calcolo);
		}
		else
		{
			hashCampi.put( "FlagMarginali", "0" );
		}

		hashCampi.put( "RicavoMinimoCongruita", String.valueOf( calcolo.getRicavoAbbattuto() ) );
		hashCampi.put( "RicavoMinimo",String.valueOf( ricavoMinimoAbbattutoCongNorm ) );
		hashCampi.put( "RicavoStimatoCongruita", "0.0" );
		hashCampi.put( "RicavoStimato", "0.0" );
		hashCampi.put( "IvaDovutaStimato", "0.0" );
		hashCampi.put( "IvaDovutaMinimo", "0.0" );
		hashCampi.put( "AliquotaMedia", "0000" );

		return calcolo;

	}

	/**
	 * Used to give the realigned calculation its own table.
	 */
	private Hashtable duplicaHashtable( Hashtable fonte )
	{
		// Shallow clone: keys and values are shared, only the table itself is new.
		return (Hashtable) fonte.clone();
	}

	private void calcolaNormalita2007( Calcolo calcolo , int tipologiaReddito,
			String codiceStudio, boolean ricalcolo )
	{

		double maggiorRicavoNorm = 0;
		// 1 = reddito d'impresa
		if( tipologiaReddito == 1 )
		{

			// processo ciascun indicatore di normalit per la tipologia
			// impresa
			// SE  STABILITO CHE  INDICATORE  ATTIVO E NON CALCOBILE SI
			// CALCOLA IL MAGGIOR RICAVO
			GestoreIncidenzaCostiDisponibilitaBeni indiceIncidenza = new GestoreIncidenzaCostiDisponibilitaBeni(
					hashCampi, calcolo );
			if( indiceIncidenza.isApplicabile() )
			{
				if( !indiceIncidenza.isCoerente() )
				{
					indiceIncidenza.determinaMaggiorRicavo();
				}
				calcolo.addIndiceNormalita( indiceIncidenza );
			}

			// quindi se stabilito come indicatore di normalit non da
			// applicare, si processa questa condizione
			indiceIncidenza.gestisciNonApplico( ricalcolo );
			indiceIncidenza
			.caricaHashcampi( GestoreIncidenzaCostiDisponibilitaBeni.codiceIndice );

			// SE  STABILITO CHE  INDICATORE  ATTIVO E NON CALCOBILE SI
			// CALCOLA IL MAGGIOR RICAVO
			GestoreMagazzino indiceMagazzino = new GestoreMagazzino( hashCampi, calcolo );
			if( indiceMagazzino.isApplicabile() )
			{
				// Each indicator starts from the extra revenue already found by the previous ones,
				// so the order incidenza, magazzino, valore aggiunto matters.
				indiceMagazzino.setMaggiorRicavoIniziale( indiceIncidenza.getMaggiorRicavo() );

				if( !indiceMagazzino.isCoerente() )
				{
					indiceMagazzino.attivaIncrementoMagazzinoInHashcampi();
					// The copy isolates the realigned calculation from hashCampi, after the
					// warehouse increment has been written into it; restoring the original
					// reference means later indicators and the hashtable output keep the caller's
					// table.
					Hashtable hashCampiOriginale = hashCampi;
					hashCampi = duplicaHashtable( hashCampi );
					// May return null if the study class cannot be built; that null is passed
					// straight to setCalcoloFinale.
					Calcolo calcoloAllineato = attivaCalcolo( codiceStudio );
					hashCampi = hashCampiOriginale;
					indiceMagazzino.setCalcoloFinale( calcoloAllineato );

					indiceMagazzino.determinaMaggiorRicavo();
				}
				calcolo.addIndiceNormalita( indiceMagazzino );
			}
			// quindi se stabilito come indicatore di normalit non da
			// applicare, si processa questa condizione
			indiceMagazzino.gestisciNonApplico( ricalcolo );
			indiceMagazzino.caricaHashcampi( GestoreMagazzino.codiceIndice );

			// SE  STABILITO CHE  INDICATORE  ATTIVO E NON CALCOBILE SI
			// CALCOLA IL MAGGIOR RICAVO
			GestoreValoreAggiuntoPerAddetto indiceValoreAggiunto = new GestoreValoreAggiuntoPerAddetto(
					hashCampi, calcolo );
			if( indiceValoreAggiunto.isApplicabile() )
			{
				indiceValoreAggiunto.setMaggiorRicavoIniziale( indiceIncidenza.getMaggiorRicavo()
						+ indiceMagazzino.getMaggiorRicavo() );

				if( !indiceValoreAggiunto.isCoerente() )
				{
					indiceValoreAggiunto.determinaMaggiorRicavo();
				}
				calcolo.addIndiceNormalita( indiceValoreAggiunto );
			}

			// quindi se stabilito come indicatore di normalit non da
			// applicare, si processa questa condizione
			indiceValoreAggiunto.gestisciNonApplico( ricalcolo );
			indiceValoreAggiunto
			.caricaHashcampi( GestoreValoreAggiuntoPerAddetto.codiceIndice );

			// SE  STABILITO CHE  INDICATORE  ATTIVO E NON CALCOBILE SI
			// CALCOLA IL MAGGIOR RICAVO
			GestoreRedditivita indiceRedditivita = new GestoreRedditivita( hashCampi, calcolo );
			if( indiceRedditivita.isApplicabile() )
			{

				if( !indiceRedditivita.isCoerente() )
				{
					indiceRedditivita.determinaMaggiorRicavo();
				}
				calcolo.addIndiceNormalita( indiceRedditivita );
			}
			// quindi se stabilito come indicatore di normalit non da
			// applicare, si processa questa condizione
			indiceRedditivita.gestisciNonApplico( ricalcolo );
			indiceRedditivita.caricaHashcampi( GestoreRedditivita.codiceIndice );

			// il maggior ricavo di normalita' e' la somma dei maggiori ricavi
			// dei quattro indici
			maggiorRicavoNorm = indiceIncidenza.getMaggiorRicavo() + indiceMagazzino.getMaggiorRicavo()
					+ indiceValoreAggiunto.getMaggiorRicavo() + indiceRedditivita.getMaggiorRicavo();

		}
		else

			// TIPOLOGIA DI REDDITO DIVERSA DA IMPRESA (PROFESSIONI)
			{

				// processo il primo indice
				// SE  STABILITO CHE  INDICATORE  ATTIVO E NON CALCOBILE SI
				// CALCOLA IL MAGGIOR RICAVO
				GestoreAmmortamentoBeni indiceAmmortamento = new GestoreAmmortamentoBeni( hashCampi,
						calcolo );
				if( indiceAmmortamento.isApplicabile() )
				{
					if( !indiceAmmortamento.isCoerente() )
					{
						indiceAmmortamento.determinaMaggiorRicavo();
					}
					calcolo.addIndiceNormalita( indiceAmmortamento );
				}
				indiceAmmortamento.gestisciNonApplico( ricalcolo );

				// Only a calculable index contributes to the professional total, unlike the
				// business branch, which sums all four unconditionally.
				if( indiceAmmortamento.getCalcolabilita() )
				{
					maggiorRicavoNorm += indiceAmmortamento.getMaggiorRicavo();
				}
				indiceAmmortamento
				.caricaHashcampi( GestoreAmmortamentoBeni.codiceIndice );

				// processo i 2 indici restanti
				GestoreResaOrariaAddetto indiceAddetto = new GestoreResaOrariaAddetto( hashCampi, calcolo );
				if( indiceAddetto.isApplicabile() )
				{
					indiceAddetto.setMaggiorRicavoIniziale( indiceAmmortamento.getMaggiorRicavo() );
					if( !indiceAddetto.isCoerente() )
					{
						indiceAddetto.determinaMaggiorRicavo();
					}
				}
				GestoreResaOrariaProf indiceProfessionale = new GestoreResaOrariaProf( hashCampi,
						calcolo );
				if( indiceProfessionale.isApplicabile() )
				{
					indiceProfessionale.setMaggiorRicavoIniziale( indiceAmmortamento.getMaggiorRicavo() );
					if( !indiceProfessionale.isCoerente() )
					{
						indiceProfessionale.determinaMaggiorRicavo();
					}
				}
				// se stabilito come indicatore di normalit non applicabile,
				// si processa questa condizione
				indiceAddetto.gestisciNonApplico( ricalcolo );
				indiceProfessionale.gestisciNonApplico( ricalcolo );

				// METTO ATTIVO L'INDICE CON IL MAGGIOR RICAVO PIU' ALTO
				// (1 = applicato, 2 = non applicato)
				if( indiceProfessionale.getMaggiorRicavo() > indiceAddetto.getMaggiorRicavo() )
				{
					if( indiceProfessionale.getCalcolabilita() )
					{
						maggiorRicavoNorm += indiceProfessionale.getMaggiorRicavo();
					}
					indiceProfessionale.setApplicato( 1 );
					indiceAddetto.setApplicato( 2 );
				}
				else
				{
					if( indiceAddetto.getCalcolabilita() )
					{
						maggiorRicavoNorm += indiceAddetto.getMaggiorRicavo();
					}
					indiceAddetto.setApplicato( 1 );
					indiceProfessionale.setApplicato( 2 );
				}

				// carico i valori degli indici in hashcampi
				indiceAddetto.caricaHashcampi( GestoreResaOrariaAddetto.codiceIndice );
				indiceProfessionale
				.caricaHashcampi( GestoreResaOrariaProf.codiceIndice );

				// aggiungo al calcolo gli indici applicabili
				if( indiceProfessionale.isApplicabile() )
				{
					calcolo.addIndiceNormalita( indiceProfessionale );
				}

				if( indiceAddetto.isApplicabile() )
				{
					calcolo.addIndiceNormalita( indiceAddetto );
				}

			}

		// setto il valore del maggiore ricavo risultato dall'elaborazione
		// della normalit dell'attivit
		calcolo.setMaggiorRicavoTotale( maggiorRicavoNorm );
		boolean ricaviCongrui = caricaRicaviNormalita( calcolo, maggiorRicavoNorm );
		
		// azzero i valori solo se non sono in calcola ricavi simulati
		if(FSMMotoreCalcolo.getIstance().getStatoCalcolo().equals( StatoMotoreCalcolo.SIMULAZIONE_RICAVI ) || 
				calcolo.getFlagRichiestaMarginali()||
				(ricalcolo || !ricaviCongrui) ||
				new File("no_azzeramentoCampiCalcolo.txt").exists()){
			
		}else{
			azzeramentoCampiCalcolo( calcolo );
		}
	}

	// *******************************************************************************************
	
	/**
	 * Permette di modificare lo stato del calcolo operato dal motore.
	 * 
	 * @param eStato
	 *            Nuovo stato da impostare
	 */
	public void setStatoCalcolo( StatoMotoreCalcolo eStato )
	{
		// Changes the state shared by every MotoreCtrl in the JVM.
		FSMMotoreCalcolo.getIstance().cambiaStatoCalcolo( eStato );
	}
	
	// LOG
	private void log( Calcolo calcolo ,Hashtable hashCampi )
	{
		//per abilitare/disabilitare la presenza del file xml
		//basta controllare il file si_logXml.txt
		boolean traceLogXmlAbilitatoProperties = new File("si_logXml.txt").exists();
		// XML trace logging is enabled only by the presence of si_logXml.txt in the working
		// directory.
		if(!traceLogXmlAbilitatoProperties)
		{
			return;
		}
		
		String codiceStudio = (String) hashCampi.get( "CodiceStudio" );
		LogsManager logsManager = LogsManager
		.getInstance(1);
		logsManager.createLog(1,
				IConstMotore.FILE_TRACELOG_XML);
		
		TipologiaCalcoloType tipoCalcolo = null;
		
		// An INIZIALIZZAZIONE_MOTORE state matches no branch and logs a null calculation type.
		if( FSMMotoreCalcolo.getIstance().getStatoCalcolo().compareTo(
				StatoMotoreCalcolo.CALCOLO) == 0 )
		{
			tipoCalcolo = TipologiaCalcoloType.DEFAULT;
		}
		else if( FSMMotoreCalcolo.getIstance().getStatoCalcolo().compareTo(
				StatoMotoreCalcolo.SIMULAZIONE_RICAVI) == 0 )
		{
			tipoCalcolo = TipologiaCalcoloType.CALCOLO_RICAVI_SIMULATI;
		}
		else if( FSMMotoreCalcolo.getIstance().getStatoCalcolo().compareTo(
				StatoMotoreCalcolo.RICALCOLO_NE) == 0 )
		{
			tipoCalcolo = TipologiaCalcoloType.RICALCOLO_NE;

		}
		
		/* --- indiciNormalita --- */
		Normalita[] indiciNormalita;
		
		String[] nomiIndiciNormalita ;
		
		if( UtilityAlvirex.isStudio2008( codiceStudio ) )
		{
			// For 2008 studies names come from normalitaCtrl, which is set only after
			// calcolaNormalita2008 ran; if normality was skipped it is null here.
			nomiIndiciNormalita = normalitaCtrl.getNomiIndiciNormalita();
		}
		else
		{
			indiciNormalita = calcolo.getIndiciNormalita();
			nomiIndiciNormalita = new String[indiciNormalita.length];
			for (int j = 0; j < nomiIndiciNormalita.length; j++) 
			{
				
				nomiIndiciNormalita[j]=indiciNormalita[j].getCodiceIndice();
				
			}
		}
			/* --- tabella10 --- */
			String [] tabella10 = (String[]) calcolo.getTabellaIndicatoriEconomici().get( codiceStudio );
			
			/* --- valoriCalcolatiAnalisiDiscriminante --- */
			Vector valoriCalcolatiAnalisiDiscriminante = calcolo.getValoriCalcolatiAnalisiDiscriminante();

			/* --- valoriCalcolatiRegressione --- */
			Vector valoriCalcolatiRegressione = calcolo.getValoriCalcolatiRegressione();
			
			/* --- maggiorRicavo --- */
			String maggiorRicavo = Double.toString(calcolo.getMaggiorRicavoTotale());
			
			/* --- ricavoDichiarato --- */
			String ricavoDichiarato = Double.toString(calcolo.getRicavoDichiarato());
			
			/* --- vettore cluster --- */
			String[] valoriProbabilitaCluster = calcolo.getValoriProbabilitaCluster();
			
			logsManager.logCalcolo(	IConstMotore.FILE_TRACELOG_XML,	// nome del log
					hashCampi, 									// campi della dichiarazione
					tipoCalcolo, 									// tipologia di calcolo
					nomiIndiciNormalita, 							// indici di normalita'
					tabella10, 									// tabella indicatori economici
					valoriCalcolatiAnalisiDiscriminante, 			// valori analisi discriminante
					valoriCalcolatiRegressione,					// valori regressione
					maggiorRicavo, 				// maggior ricavo totale
					ricavoDichiarato, 					// ricavo dichiarato

					valoriProbabilitaCluster  					// probabilita' dei cluster
					);
		
		logsManager.writeLog(IConstMotore.FILE_TRACELOG_XML);
	}



}
