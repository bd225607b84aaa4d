/*
 * Reads plain-text form definitions from the "dati" folder under the working directory and turns
 * each line into a String array held in shared Vectors. getModel, getView and
 * getModelTrasferimento each clear and refill those same Vector fields and return them, so a later
 * call overwrites what an earlier caller still holds. getModel fills model and controlli; getView
 * fills only view, and getControlli and getVectorMultipli return what the last load left there. A
 * failed read returns null or false and appends an "E" marker and a message to errori, which the
 * shown code never clears.
 */
package modelEntity;

import common.MetodiUtili;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class ModelloSet {

	/**
	 * The working-directory prefix comes from new File(" ").getAbsolutePath().trim(): the trim
	 * drops the blank name and leaves the directory path ending in a separator, to which this is
	 * appended.
	 */
	private String DATI = "dati" +System.getProperty("file.separator") ;
	private Vector model = new Vector();
	private Vector view = new Vector();
	private Vector controlli = new Vector();
	private Vector testa = new Vector();
	/**
	 * Two-slot row {key, rest} reused by the view and header readers, which allocate a fresh array
	 * after each add so stored rows never share storage.
	 */
	private String[] key = new String[2];
	/**
	 * Three-slot row {key, rest, block or type} shared by all model readers; each one must replace
	 * it with a new array after adding it, or later writes would change rows already stored.
	 */
	private String[] keymc = new String[3];
    private Vector errori = new Vector();
    private Vector vettoreMultipli = new Vector();
    
	public ModelloSet()
	{	
	}
	
	/**
	 * Reads dati/<nomeBlocco>.txt, splitting each line at its first "*" into key and rest, and
	 * tags every row with codiceBlocco. Each line must contain a "*" after the key. Every shown
	 * call passes modello true, so keymc is renewed after each add and the caller's later writes
	 * do not touch the last row.
	 */
	private void caricaMattoneContabile(String nomeBlocco,boolean modello,String codiceBlocco) throws IOException
	{
		FileReader fr = new FileReader(new File(" ").getAbsolutePath().trim() + DATI + nomeBlocco.toLowerCase() + ".txt"  );
		LineNumberReader lr = new LineNumberReader(fr);
		String appoggio = lr.readLine();
		String key = null;
		String examp = null;
					
		while (appoggio != null)
		{					
			StringTokenizer st = new StringTokenizer(appoggio,"*");														
			key = st.nextToken();	
			examp = appoggio.substring(key.length()+1);																			
			keymc[0] = key;
			keymc[1] = examp;
			keymc[2] = codiceBlocco;																				
			model.addElement(keymc);
			if(modello) keymc = new String[3];	
			appoggio = lr.readLine();	
		}
		lr.close();					
	}
	
	private Vector caricaModelTrasferimento(String nomeFile,String codiceB)
	{
		// Both Vectors are cleared, so the returned model holds only this file's rows.
		vettoreMultipli.removeAllElements();
		model.removeAllElements();
		String appoggio;
		String nomeBlocco = null;
		String key = null;
		String examp = null;
		boolean esclusioni = false;
		String tipo = null;
		String numNaturali = null;
		
		try {
			
			FileReader fr = new FileReader( new File(" ").getAbsolutePath().trim() +  DATI  + nomeFile.toLowerCase()+ System.getProperty("file.separator") + nomeFile.toLowerCase() + ".txt" );
			LineNumberReader lr = new LineNumberReader(fr);
			appoggio= lr.readLine();
			// Only the part before the "[pannelli" line is read here; the panel list is handled by
			// leggiTabella.
			while(appoggio != null  && !appoggio.startsWith("[pannelli"))							
			{									
				if (appoggio.startsWith("["))//verifico se sono nel caso di un campo da saltare
				{
					StringTokenizer DAM = new StringTokenizer(appoggio,"*");															
					// A header with three "*"-fields belongs to one block code, held in its
					// second-to-last character: for "[A*B*1]" and codiceB "1" the section is kept.
					// For any other code, lines up to the next "[" are skipped, repeating over
					// consecutive foreign sections.
					while((DAM.countTokens() == 3) && (appoggio.substring(appoggio.length()-2,appoggio.length()-1).equals(codiceB) == false))
					{
						appoggio = lr.readLine();
						while(appoggio.startsWith("[") == false) appoggio = lr.readLine();
						DAM = new StringTokenizer(appoggio,"*");
					}
					if(appoggio.startsWith("[pannelli")) break;
					// The "[S*Coda]" section gets one fixed row added before its own lines.
					if(appoggio.trim().equalsIgnoreCase("[S*Coda]")) model.addElement(new String[]{"AMML","V00101*V01*1790","X"});
					if(appoggio.startsWith("[pannelli") == false)
					{
						StringTokenizer nomeBlocchi = new StringTokenizer(appoggio,"*");
						if (nomeBlocchi.countTokens()== 2 )
						{
						   	// The block name is the first field without its "["; it becomes the
						   	// third element of the following plain rows.
						   	nomeBlocco = nomeBlocchi.nextToken().substring(1);
						   	String canc =  nomeBlocchi.nextToken();																		   	
						   	canc =  canc.substring(0,canc.length()-1);								   	
						}	
						else
						{
						    nomeBlocco = nomeBlocchi.nextToken().substring(1);
						    nomeBlocchi.nextToken();
						}	
						appoggio = lr.readLine();
						esclusioni = false;
						tipo = null;		
					}				
				}									
													 					
				// A "(...)" line sets the row type for the lines that follow. The line after
				// "(NQ)" ends with the repeat count: "X*Y*12" gives "12", while "X*Y*3" has "*3"
				// as its last two characters, so only "3" is taken. "(F)" resets type and
				// exclusions.
				if(appoggio.startsWith("("))
				{
					tipo = appoggio.substring(1,appoggio.length()-1);
					appoggio = lr.readLine();
					if(tipo.equals("NQ"))					   											    
					{									    	
						if(appoggio.substring(appoggio.length()-2).startsWith("*") == false) 
							numNaturali = appoggio.substring(appoggio.length()-2);
						else
							numNaturali = appoggio.substring(appoggio.length()-1);
					}			
					if(tipo.equals("F"))
					{	 
						tipo = null;	
						esclusioni = false;
						
					}
					
				}
				// A "mattonef" or "mattoneg" line pulls that whole file's rows into model under
				// the current block name.
				if(appoggio.equals("mattonef") || appoggio.equals("mattoneg"))
				{
					caricaMattoneContabile(appoggio,true,nomeBlocco);
					appoggio = lr.readLine();
				}
							
				// After a "-" line no further rows are stored until the next section header resets
				// the flag.
				if(appoggio.startsWith("-")) 
				{
					esclusioni = true;
					appoggio = lr.readLine();
				}
				
				StringTokenizer st = new StringTokenizer(appoggio, "*");
			
				if((esclusioni == false) && (tipo == null))
				{
					key = st.nextToken();
					examp = appoggio.substring(key.length()+1);
					keymc[0] = key;
					keymc[1] = examp;
					keymc[2] = nomeBlocco;
					model.addElement(keymc);
				} 											
				if((esclusioni == false) && (tipo != null))
				{
					
					if(tipo.equals("NQ"))
					{
						key = st.nextToken();
						examp = appoggio.substring(key.length()+1);
						keymc[0] = key;
						keymc[1] = examp;
						keymc[2] = nomeBlocco;
						model.addElement(keymc);
					}								
					if(tipo.equals("M"))
					{
						Vector vettoreTest = new Vector();
						// Collects the template lines of an "M" group up to the next marker line,
						// then appends them with their generated copies to model.
						while(((appoggio.startsWith("(") == false) && (appoggio.startsWith("-") == false)) && (appoggio.startsWith("[")) == false)
						{										
							StringTokenizer st1 = new StringTokenizer(appoggio, "*");										
							keymc = new String[3];											
							key = st1.nextToken();												
							examp = appoggio.substring(key.length()+1);
							keymc[0] = key;
							keymc[1] = examp;
							keymc[2] = tipo;
							vettoreTest.addElement(keymc);
							appoggio = lr.readLine();										
						}
						
						// numNaturali holds the count from the last "(NQ)" line and must already
						// be set when an "M" group is reached.
						vettoreMultipli = creaBeanMultipli(vettoreTest,Integer.parseInt(numNaturali),tipo);
					    int max =vettoreMultipli.size();

					    for (int h=0;h<max;h++)
					    {
					    	model.addElement(vettoreMultipli.elementAt(h));
					    }
					 
					    tipo = null;
					
					}										
					
				}							
				keymc = new String[3];
				// When the current line is a marker ("(", "-" or "["), it is not skipped but
				// handled by the next loop pass.
				if((appoggio.startsWith("(") == false) && (appoggio.startsWith("-") == false) && (appoggio.startsWith("[")) == false) appoggio = lr.readLine();
		
				
			}
			lr.close();							
			
				
		}
		catch (IOException e) {
	        errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return null;
		}  
		
	    return model;	
	}
	
	/**
	 * Expands vet in place to num times its size and returns the same Vector. Because the loop
	 * reads elementAt(i) while appending, copies are built from earlier copies: with 2 template
	 * rows and num 3, maxI is 4, i 0 and 1 use the templates and i 2 and 3 use the rows appended
	 * at i 0 and 1, giving 6 rows. cont stays the same for every row.
	 */
	private Vector creaBeanMultipli(Vector vet,int num,String tipo)
	{
		int inizCreaCod = MetodiUtili.verificaIncremento(vet)[0];
		int fineCreaCod = MetodiUtili.verificaIncremento(vet)[1];
		int cont = (vet.size() + inizCreaCod)- fineCreaCod;
		String codiceCampo = null;
		String key = null;
		String[] keymc1 = new String[3];
		int maxI = (num * vet.size())-vet.size();
		for (int i=0;i<maxI;i++)
		{
			// creaCodice receives the first six characters of the stored value and cont.
			codiceCampo = MetodiUtili.creaCodice(((String[])vet.elementAt(i))[1].substring(0,6),cont);
			// The new value joins codiceCampo, the value's seventh character, part of codiceCampo
			// and the value's tail. For "V00101*V01*1790", if creaCodice returned "V00201", the
			// second character is "0", so the result is "V00201" + "*" + "V" + "00" + "*1790" =
			// "V00201*V00*1790".
			if(codiceCampo.substring(1,2).equals("0") == true )
			{
				key = codiceCampo + ((String[])vet.elementAt(i))[1].substring(6,7) + codiceCampo.substring(0,1) + codiceCampo.substring(2,4) + ((String[])vet.elementAt(i))[1].substring(10);
			}
			else
			{
				try
				{
					// The tail starts at index 10 when that character is "*", otherwise at 11.
					// Values shorter than 11 characters go to the catch and are cut at index 9 or
					// 10 instead.
					if(((String[])vet.elementAt(i))[1].substring(10,11).equals("*") == true )
						key = codiceCampo + ((String[])vet.elementAt(i))[1].substring(6,7) + codiceCampo.substring(0,4) + ((String[])vet.elementAt(i))[1].substring(10);
					else
						key = codiceCampo + ((String[])vet.elementAt(i))[1].substring(6,7) + codiceCampo.substring(0,4) + ((String[])vet.elementAt(i))[1].substring(11);
				}
				catch(java.lang.StringIndexOutOfBoundsException e)
				{
					if(((String[])vet.elementAt(i))[1].substring(9,10).equals("*") == true )
						key = codiceCampo + ((String[])vet.elementAt(i))[1].substring(6,7) + codiceCampo.substring(0,4) +  ((String[])vet.elementAt(i))[1].substring(9);
					else
				    	key = codiceCampo + ((String[])vet.elementAt(i))[1].substring(6,7) + codiceCampo.substring(0,4) +  ((String[])vet.elementAt(i))[1].substring(10);
				}
				
			}

			// Each copy keeps the template's key and carries tipo as its third element.
			keymc1[0] = ((String[])vet.elementAt(i))[0];
			keymc1[1] = key;
			keymc1[2] = tipo;
			vet.addElement(keymc1);
			keymc1 = new String[3];
		}
		return vet;
	}
	
	public Vector getControlli()
	{
		return controlli;
	}
	
	public Vector getInformazioniModel(String file)
	{
		String appoggio = null;
		try {
		// Returns the file's raw lines unchanged, one String per line.
		FileReader fr = new FileReader(new File(" ").getAbsolutePath().trim() + DATI + file);
		BufferedReader br = new BufferedReader(fr);
		
		
		appoggio = br.readLine();
		Vector ret = new Vector();
		
		while (appoggio != null)
		{
			ret.addElement(appoggio);
			appoggio = br.readLine();
		}
		br.close();
		return ret;
		}
		catch( FileNotFoundException e )
		{
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata: la directory dati risulta essere vuota. Reinstallare il pacchetto.");
			return null;	
		}
		catch (IOException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata: la directory dati risulta essere vuota. Reinstallare il pacchetto.");
			return null;
		}
	}
	
	public Vector getMessaggioErrore()
	{
		return errori;
	}
	
	public Vector getModel(String tipoBlocco ,boolean interna, String codiceB)
	{
		// The interna argument is not used; modello true makes leggiTabella fill model and
		// controlli and stop at "[pannelli".
		if(leggiTabella(tipoBlocco,true,codiceB) == false)
			return null;
		else
			return model;
	}
	
	public Vector getModelTrasferimento (String nomeB, String codiceBlocco)
	{
		return caricaModelTrasferimento(nomeB,codiceBlocco);
	}
	
	public Vector getSpecificheRiduzioni(String nome)
	{
		String appoggio = null;
		try {
			// Each line must be at least four characters long: the key is the text before the
			// first "*", and the value is taken from index 4 whatever the key's length, so
			// "ABC*xyz" gives {"ABC", "xyz"}.
			FileReader fr = new FileReader(new File(" ").getAbsolutePath().trim() + DATI + nome );
			BufferedReader br = new BufferedReader(fr);
			
			appoggio = br.readLine();
			Vector ret = new Vector();
			
			while (appoggio != null)
			{
				StringTokenizer stChiave = new StringTokenizer(appoggio, "*");
				String[] items = new String[2];
				items[0]= stChiave.nextToken();						
				items[1] = appoggio.substring(4);			
				ret.addElement(items);
				appoggio = br.readLine();
			}
			br.close();
			return ret;
		}
		catch( FileNotFoundException e )
		{
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata: la directory dati risulta essere vuota. Reinstallare il pacchetto.");
			return null;	
		}
		catch (IOException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata: la directory dati risulta essere vuota. Reinstallare il pacchetto.");
			return null;
		}
	}
	
	public Vector getTesta()
	{
		if(leggiTesta() == false)
			return null;
		else
			return testa;
	}
	
	public Hashtable getTipoRecord()
	{
		ServizioPosizioneSet spp = new ServizioPosizioneSet();		
		try {
			// The path passed here is relative ("dati" plus separator plus "beans"), unlike the
			// other readers, which prefix the working directory.
			Hashtable data = spp.leggi( DATI +"beans");
			return data;
		} catch (IOException e) {
			errori.addElement("E");
			errori.addElement("Impossibile creare il file " + DATI + "beans");
			return null;
		}			
		
	}
	
	public Vector getVectorMultipli()
	{
		return vettoreMultipli;
	}
	
	public Vector getView(String tipoBlocco ,boolean interna, String tipo)
	{
		
		// Runs the same reader as getModel, so it also clears model, controlli and
		// vettoreMultipli; the third argument goes in as the block code.
		if(leggiTabella(tipoBlocco,false,tipo) == false)
			return null;
		else
			return view;
	}
	
	/**
	 * Parses the same section format as caricaModelTrasferimento, but excluded lines go to
	 * controlli instead of being dropped, and typed rows carry their type instead of the block
	 * name as third element.
	 */
	private boolean leggiTabella(String nome,boolean modello,String codiceB) {
		vettoreMultipli.removeAllElements();
		model.removeAllElements();
		controlli.removeAllElements();
		view.removeAllElements();
		String key;
		String examp;
		String tipo = null;
		String tipoMultiplo = null;
		String codiceBlocco = null;
		String cart = null;
		String nomeElenco = null;
		int n = 0;
		
		boolean esclusioni = false;
		String appoggio;
		
		// The first two letters of the name choose the prefix used for the extra notes panel; with
		// no match nomeElenco stays null and string concatenation yields "nullPnlNoteAggiuntive".
		if((nome.toLowerCase().startsWith("sd") == true) || (nome.toLowerCase().startsWith("td") == true) || (nome.toLowerCase().startsWith("ud") == true))
			nomeElenco = "manifatture." ;
		else   if((nome.toLowerCase().startsWith("sg") == true) || (nome.toLowerCase().startsWith("tg") == true) || (nome.toLowerCase().startsWith("ug") == true))
			nomeElenco = "servizi." ;
		   else if((nome.toLowerCase().startsWith("sk") == true) || (nome.toLowerCase().startsWith("tk") == true) || (nome.toLowerCase().startsWith("uk") == true))
			nomeElenco = "professionisti." ;
		   else if((nome.toLowerCase().startsWith("sm") == true) || (nome.toLowerCase().startsWith("tm") == true) || (nome.toLowerCase().startsWith("um") == true))
				nomeElenco = "commercio." ;		   
		try {
			
			FileReader fr = new FileReader( new File(" ").getAbsolutePath().trim() + DATI  + nome.toLowerCase()+ System.getProperty("file.separator") + nome.toLowerCase() + ".txt" );
			LineNumberReader lr = new LineNumberReader(fr);
			appoggio= lr.readLine();
			
			while(appoggio != null) 
			{
				if((appoggio.startsWith("[pannelli") == false) && (modello == true))
				{
					if (appoggio.startsWith("["))
					{
					   StringTokenizer DAM = new StringTokenizer(appoggio,"*");
						while((DAM.countTokens() == 3) && (appoggio.substring(appoggio.length()-2,appoggio.length()-1).equals(codiceB) == false))
						{
							appoggio = lr.readLine();
							while(appoggio.startsWith("[") == false) appoggio = lr.readLine();
							DAM = new StringTokenizer(appoggio,"*");
						}
						if(appoggio.startsWith("[pannelli")) break;
						if(appoggio.trim().equalsIgnoreCase("[S*Coda]")) model.addElement(new String[]{"AMML","V00101*V01*1790","X"});
						
						if(appoggio.startsWith("[pannelli") == false)
						{
						    StringTokenizer nomeBlocchi = new StringTokenizer(appoggio,"*");
					
						    if (nomeBlocchi.countTokens()== 2 )
						    {
							   	codiceBlocco= nomeBlocchi.nextToken().substring(1);
							   	// cart is the header's second field, without the closing "]" when
							   	// the header has two fields; it is stored with every control row
							   	// of the section.
							   	cart =  nomeBlocchi.nextToken();																		   	
							   	cart =  cart.substring(0,cart.length()-1);	
						    }	
						    else
						    {
						      	codiceBlocco = nomeBlocchi.nextToken().substring(1);
						      	cart = nomeBlocchi.nextToken();							      	
						    }						  
						   	appoggio = lr.readLine();
							esclusioni = false;
							tipo = null;
						}
					}
				
					if (appoggio.startsWith("("))
					{
						 tipo = appoggio.substring(1,appoggio.length()-1);
						 appoggio = lr.readLine();
						
						 if(tipo.equals("NQ"))					   											    
					 	 {				
							if(appoggio.substring(appoggio.length()-2).startsWith("*") == false) 
							{ 
								// n keeps the last count read and is used once, for the multiple
								// rows, after the whole file is read.
								n = Integer.parseInt(appoggio.substring(appoggio.length()-2));
							}
							else
							{
								n = Integer.parseInt(appoggio.substring(appoggio.length()-1));
							}
					 	 }	
						 
						 if(tipo.equals("F"))
						 {
						 	tipo = null;
						 	esclusioni = false;						  
						 }
					}
					if(appoggio.equals("mattonef") || appoggio.equals("mattoneg"))
					{
						caricaMattoneContabile(appoggio,true,codiceBlocco);
						appoggio = lr.readLine();
					}
					
					if(appoggio.startsWith("-")) 
					{
						  esclusioni = true;
						  appoggio = lr.readLine();
					}
									
					StringTokenizer st = new StringTokenizer(appoggio, "*");
					
					if((esclusioni == false)&&(tipo == null))
					{
						
						key = st.nextToken();
						examp = appoggio.substring(key.length()+1);
						keymc[0] = key;
						keymc[1] = examp;
						keymc[2] = codiceBlocco;																				
						model.addElement(keymc);
					}
					else
					{
					  if(tipo == null)
					  {
						// Lines after a "-" marker are stored whole, with the section's cart and
						// an empty type.
						keymc[0] = appoggio;
						keymc[1] = cart;									   	
						keymc[2] = "";
						controlli.addElement(keymc);										
					  }							   				
					}
				  									
					if((esclusioni == false) && (tipo != null))
					{
						key = st.nextToken();
						examp = appoggio.substring(key.length()+1);
						keymc[0] = key;
						keymc[1] = examp;
						keymc[2] = tipo;																				
						model.addElement(keymc);
						
					    if (tipo.equals("M") == true) 
					    {
						   tipoMultiplo = tipo;
						   // The same array goes into both model and vettoreMultipli, so they
						   // share these template rows.
						   vettoreMultipli.addElement(keymc);
					    }	
					}					  			
					else
					{
					    if(tipo != null )
					    {
					      	keymc[0] = appoggio;
					      	keymc[1] = cart;									   	
					      	keymc[2] = tipo;
					      	controlli.addElement(keymc);
					    }
					}
				}
				else
				{
					// In model mode reading ends at "[pannelli"; in view mode every earlier line
					// is skipped.
					if(modello == true) break;
					
					// le righe dopo [pannelli descrivono le viste
					if(appoggio.startsWith("[pannelli"))
					{
						if(appoggio.startsWith("[pannelli")) appoggio = lr.readLine();
						while(appoggio != null)
						{						
							StringTokenizer st1 = new StringTokenizer(appoggio, "*");										
							key = st1.nextToken();												
							examp = appoggio.substring(key.length()+1,appoggio.length());
							this.key[0]= key;
							this.key[1] = examp;
							view.addElement(this.key);
							this.key = new String[2];								
							appoggio = lr.readLine();
						}
						// The notes panel is always appended after the panels listed in the file.
						view.addElement(new String[]{"Note aggiuntive",nomeElenco + "PnlNoteAggiuntive"});
					}
				}	
				if(modello == true ) keymc = new String[3];
				appoggio = lr.readLine();
			}		
			lr.close();						
				
		}
		catch (IOException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return false;
		}
		if(vettoreMultipli.size() > 0);
		// New rows are appended to vettoreMultipli only, not to model; when vettoreMultipli is
		// empty, maxI is 0 and nothing is added.
		creaBeanMultipli(vettoreMultipli,n,tipoMultiplo);
		return true;
	}
	
	private boolean leggiTesta()
	{
		testa.removeAllElements();
		String key;
		String examp;
		
		try {
			// Each line of testa.txt becomes a {key, rest} pair split at its first "*".
			FileReader fr = new FileReader(new File(" ").getAbsolutePath().trim() + DATI + "testa.txt");
			BufferedReader br = new BufferedReader(fr);
			String appoggio;
			appoggio = br.readLine();
			while (appoggio != null)
			{
			
				StringTokenizer st1 = new StringTokenizer(appoggio, "*");	
				
				key = st1.nextToken();
				examp = appoggio.substring(key.length()+1);
				this.key[0]= key;
				this.key[1] = examp;
				testa.addElement(this.key);
				this.key = new String[2];
		
				appoggio =	br.readLine();
			}
			br.close();
			return true;
			}
		catch (IOException e) {
			errori.addElement("E");
			errori.addElement("Base informativa danneggiata");
			return false;
		}	
	}
}
