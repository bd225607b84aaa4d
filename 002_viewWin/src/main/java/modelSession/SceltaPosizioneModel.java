package modelSession;

import zaldaNo.CodAttModel;
import zaldaNo.CodFiscModel;
import zaldaNo.ControlloFormaleException;
import zaldaNo.DefaultComboBoxModel;
import zaldaNo.RangeNumericModel;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.text.Document;

import libreria.util.MyVector;

import modelEntity.PosizioneSet;
import modelEntity.RigaPosizioneSet;

import viewWin.FrmAlbero;

/**
 * This model validates a study key made of the codice fiscale, anno, codice attivita, codice
 * studio and progressivo. Subclasses decide how codes are read from each row of dati.
 */
public abstract class SceltaPosizioneModel
{
	protected String[][] dati=null;
	private Document codiceFiscaleModel=null;
	private Document annoModel=null;
	private Document codiceAttivitaModel=null;
	private DefaultComboBoxModel codiciStudioModel=null;
	private Document progressivoModel=null;

	protected Vector descrizioniErrori=null;
	private Hashtable codiciAttivita=null;

	/**
	 * Costruttore dello studio selezionato.
	 * Viene creato azionando un leaf dell'albero degli studi
	 *
	 * @param dati la tabella delle posizioni e degli studi associati
	 */
	public SceltaPosizioneModel(String[][] dati)
	{
		this.dati=dati;
		
		this.descrizioniErrori=new Vector();
	}

	/**
	 * Il modello corrispondente
	 * al campo anno
	 */
	protected Document createAnnoModel()
	{
		RangeNumericModel res=null;
		
		try
		{
			// The range is 0 to 2099 with 4 digits, yet isAnnoCorretto accepts only 2008.
			res = new RangeNumericModel("Anno","Anno",4,0L,2099L);
			res.setValue("2008");
		} catch(ControlloFormaleException x)
		{
			x.printStackTrace();
		}
		return res;
	}


	/**
	 * Il modello del campo codice di attivita'
	 */
	protected Document createCodiceAttivitaModel()
	{
		return new CodAttModel("CodAttModel", "codice attivita'")
		{
			public String getValue()
			{
				try
				{
					return getText(0, getLength());
				}
				catch (Exception e)
				{
					return null;
				}
			}

			public void setDefaultValue()
			{
				removeAllText();
			}
		};
	}


	/**
	 * Il modello del campo codice fiscale
	 */
	protected Document createCodiceFiscaleModel()
	{
			// The arguments (short) 5 and false are passed as they stand to CodFiscModel.
			return new CodFiscModel("CodFiscModel", "codice fiscale", 
					(short) 5, false)
		{
			public void setDefaultValue()
			{
				try
				{
					// A ControlloFormaleException while clearing the value is ignored, so the
					// reset never fails.
					super.setValue("");
				}
				catch(ControlloFormaleException e)
				{
				}
			}
		};
	}

	/**
	 * Crea una hashtable le cui chiavi sono i codici
	 * di attivita' e i cui valori sono i vettori
	 * delle righe di dati associate
	 * a quel codice di attivita'.
	 */
	protected Hashtable createCodiciAttivita()
	{
		// Rows are grouped by codice attivita, keeping the order of dati within each group. For
		// example, rows with codes A, B, A give {A:[r0,r2], B:[r1]}.
		Hashtable res=new Hashtable();
		for(int i=0; i<dati.length; i++)
		{
			String[] elem = dati[i];
			String codiceAttivita = getCodiceAttivita(elem);
			Vector att;

			if(res.containsKey(codiceAttivita))
			{
				att=(Vector)res.get(codiceAttivita);
				att.addElement(elem);
			}
			else
			{
				// The first row of each code creates the vector, and later rows for the same code
				// are appended to it.
				res.put(codiceAttivita,new MyVector(new Object[] { elem }));
			}
		}

		return res;
	}

	
	/**
	 * Il modello del campo codice studio
	 */
	protected DefaultComboBoxModel createCodiciStudioModel()
	{
		return new DefaultComboBoxModel();
 	}
	
	/**
	 * Il modello corrispondente
	 * al campo progressivo
	 */
	protected Document createProgressivoModel()
	{
			// The progressivo is two digits, from 1 to 99.
			return new RangeNumericModel("Progressivo","Progressivo", 2, 1L, 99L) ;		
	}


	protected String getAnno()
	{
		return ((RangeNumericModel)getAnnoModel()).getValue();		
	}




	/**
	 * Fornisce l'anno
	 * di riferimento dello studio.
	 *
	 * @return l'anno di riferimento
	 */
	public Document getAnnoModel()
	{
		// Every model is created lazily on first access and then cached, so all callers share a
		// single instance.
		if(annoModel==null)
		{
			this.annoModel=createAnnoModel();
		}
		return annoModel;		
	}




	/**
	 * Crea un oggetto ChiaveStudio
	 * avente come valori i valori attuali di tutti i campi
	 */
	public ChiaveStudio getChiaveSelezionata()
	{
		String codiceFiscale=((CodFiscModel)getCodiceFiscaleModel()).getValue();
		// Integer.parseInt throws NumberFormatException if the anno field is empty, so isCorretto
		// should be called first.
		int anno=Integer.parseInt(((RangeNumericModel)getAnnoModel()).getValue());
 		String codiceAttivita=((CodAttModel)getCodiceAttivitaModel()).getValue();
		String progressivo=((RangeNumericModel)getProgressivoModel()).getValue();
 		String codiceStudio=(String)getCodiciStudioModel().getSelectedItem();
 		
 		ChiaveStudio chiave=new ChiaveStudio(codiceFiscale,anno,codiceAttivita,progressivo,codiceStudio);
 		chiave.setEuro(true);
 		chiave.setOmocodice(((CodFiscModel)getCodiceFiscaleModel()).isOmoCodice());
 		return chiave;
	}




	protected String getCodiceAttivita()
	{
		try
		{
			CodAttModel codiceAttivitaModel=(CodAttModel)getCodiceAttivitaModel();
			return codiceAttivitaModel.getText(0, codiceAttivitaModel.getLength());
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	protected abstract String getCodiceAttivita(String[] elem);


	/**
	 * Il codice di attivita'
	 * di riferimento dello studio.
	 *
	 * @return il codice di attivita' in corso
	 */
	public Document getCodiceAttivitaModel()
	{
		if(codiceAttivitaModel==null)
		{
			codiceAttivitaModel=createCodiceAttivitaModel();
		}
		
		return codiceAttivitaModel;
	}

	protected String getCodiceFiscale()
	{
		try
		{
			return ((CodFiscModel)getCodiceFiscaleModel()).getValue();
		}
		
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}		
	}
	
	


	/**
	 * Il codice fiscale
	 * di riferimento dello studio.
	 *
	 * @return il codice fiscale
	 */
	public Document getCodiceFiscaleModel()
	{
		if(codiceFiscaleModel==null)
		{
			codiceFiscaleModel=createCodiceFiscaleModel();
		}
		
		return codiceFiscaleModel;		
	}
	
	
	protected String getCodiceStudio()
	{
		return (String)getCodiciStudioModel().getSelectedItem();
	}


	public abstract String getCodiceStudio(String[] elem);


	/**
	 * I codici di attivita'
	 * con le righe di dati associate.
	 *
	 * @return la tabella dei codici di attivita'
	 */
	public Hashtable getCodiciAttivita()
	{
		if(codiciAttivita==null)
		{
			codiciAttivita=createCodiciAttivita();
		}
		
		return codiciAttivita;
	}



	/**
	 * Il modello con i codici studio 
	 * associati allo studio corrente.
	 *
	 * @return il modello che contiene le stringhe codice studio
	 */
	public DefaultComboBoxModel getCodiciStudioModel()
	{
			if(codiciStudioModel==null)
			{
				codiciStudioModel=createCodiciStudioModel();
			}
			
			return codiciStudioModel;
	}



	public String[][] getDati()
	{
		return dati;
	}


	/**
	 *
	 * Eventuali descrizioni degli errori che
	 * si sono verificati quando si lancia {@link #isCorretto() isCorretto()}.
	 *
	 * @return una lista di stringhe indicante le descrizioni degli errori
	 */
	public Vector getDescrizioniErrori()
	{
		return descrizioniErrori;
	}



	protected String getProgressivo()
	{
		try
		{
			RangeNumericModel progressivoModel=(RangeNumericModel)getProgressivoModel();
			return progressivoModel.getText(0, progressivoModel.getLength());
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}



	/**
	 * Il progressivo
	 * di riferimento dello studio.
	 *
	 * @return il progressivo da dare allo studio
	 */
	public Document getProgressivoModel()
	{
		if(progressivoModel==null)
		{
			progressivoModel=createProgressivoModel();
		}
		
		return progressivoModel;
	}


	protected RigaPosizioneSet getRigaPosizione()
	{
		// This is a linear scan over all positions and returns the first one that matches all five
		// fields, ignoring case; it returns null when the list is missing or nothing matches.
		Vector elenco=(new PosizioneSet()).getDocumenti();
		
		if(elenco!=null)
		{
			for(int i=0; i<elenco.size(); i++)
			{
				RigaPosizioneSet posizione=(RigaPosizioneSet)elenco.elementAt(i);
				
				// If any field of a stored position is null, this comparison throws a
				// NullPointerException.
				if
				(
					posizione.getCodFiscale().equalsIgnoreCase(getCodiceFiscale()) &&
					posizione.getCodiceAttivita().equalsIgnoreCase(getCodiceAttivita()) &&
					posizione.getCodStudio().equalsIgnoreCase(getCodiceStudio()) &&
					posizione.getProgressivo().equalsIgnoreCase(getProgressivo()) &&
					posizione.getAnnomodello().equalsIgnoreCase(getAnno())
				)
				{
					return posizione;
				}
			}
		}
			
		return null;
	}


	protected boolean isAnnoCorretto()
	{
		if(((RangeNumericModel)getAnnoModel()).getNumericValue()!=2008L)
		{
			descrizioniErrori.addElement
			(
					new String[]
						{
							"E",
							"Si deve valorizzare correttamente l'anno di riferimento"
						}
				);		
			return false;
		}
		return true;
	}


	private boolean isCodiceAttivitaCorretto()
	{
		String attivita=getCodiceAttivita();
		CodAttModel attivitaModel = (CodAttModel)getCodiceAttivitaModel();
		
		// A missing or invalid codice attivita is accepted when the year is 2007.
		if(	(attivita==null || attivita.length()==0 || !attivitaModel.codiceValido(attivita)) && 
				!this.getAnno().equalsIgnoreCase("2007"))
			{
				descrizioniErrori.addElement
				(
						new String[]
							{
								"E",
								"Si deve valorizzare correttamente il codice attivita'"
							}
					);		
				return false;
			}		
			return true;
	}


	private boolean isCodiceFiscaleCorretto()
	{
		String fiscale=getCodiceFiscale();
		CodFiscModel fiscaleModel=(CodFiscModel)getCodiceFiscaleModel();
		
		if(fiscale==null || fiscale.length()==0 || !fiscaleModel.codiceValido(fiscale))
		{
			descrizioniErrori.addElement
			(
					new String[]
						{
							"E",
							"Si deve valorizzare correttamente il codice fiscale"
						}
				);		
			return false;
		}
		return true;
	}



	private boolean isCodiceStudioCorretto()
	{
		String studio=getCodiceStudio();
		if(studio==null || studio.trim().length()==0)
		{
			descrizioniErrori.addElement
			(
					new String[]
						{
							"E",
							"Si deve valorizzare correttamente il codice studio"
						}
				);		
			return false;
		}
		return true;
	}


	/**
	 *
	 * Fornisce una conferma di validazione dei dati dello studio.
	 *
	 * @return	true se tutte le informazioni relative allo studio
	 *			sono corrette; false altrimenti.
	 *			Nel caso in cui ritorna false
	 *			per conoscere la lista degli errori bisesnia osservare la
	 *			{@link #getDescrizioniErrori()}.
	 */
	public boolean isCorretto()
	{
		// The error list is cleared first, so it only ever holds the errors from this run.
		descrizioniErrori.removeAllElements();
		
		// The && operator short-circuits, so at most one error is recorded: the first field that
		// fails, in the order shown.
		return isCodiceFiscaleCorretto() &&
				isAnnoCorretto() &&
				isCodiceAttivitaCorretto() &&
				isCodiceStudioCorretto() &&
				isProgressivoCorretto();
	}



	/**
	 *
	 * Fornisce una conferma di validazione dei dati dello studio.
	 *
	 * @param	albero	l'albero contenente i dati in corso di verifica
	 *
	 * @return	true se tutte le informazioni relative allo studio
	 *			sono corrette; false altrimenti.
	 *			Nel caso in cui ritorna false
	 *			per conaoscere la lista degli errori bisesnia osservare la
	 *			{@link #getDescrizioniErrori()}.
	 */
	public boolean isCorretto(FrmAlbero albero)
	{
		// A null tree is allowed, and then only the validation runs.
		if(albero!=null)
		{
			albero.getAccessibleContext().setAccessibleName("Form Albero Studi");
			albero.getAccessibleContext().setAccessibleDescription("Form Albero Studi");
		}
		descrizioniErrori.removeAllElements();
		
		return 	isCodiceFiscaleCorretto() &&
				isAnnoCorretto() &&
				isCodiceAttivitaCorretto() &&
				isCodiceStudioCorretto() &&
				isProgressivoCorretto();
	}



	private boolean isProgressivoCorretto()
	{
		String progressivo=getProgressivo();
		// Only presence is checked here; the range limit comes from the field model.
		if(progressivo==null || progressivo.length()==0)
		{
			descrizioniErrori.addElement
			(
					new String[]
						{
							"E",
							"Si deve valorizzare correttamente il progressivo"
						}
				);		
			return false;
		}
		return true;
	}
}
