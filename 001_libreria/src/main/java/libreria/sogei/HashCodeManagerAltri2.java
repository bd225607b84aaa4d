package libreria.sogei;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;

// /	CLASSE CHE GESTISCE L'HASCODE E I FLAG DI COMPILAZIONE,
// /	DATA_VERSIONE E FLAG_INTERNET
// /	OSSIA:
// /	public HashCodeManagerAltri2(String fileIn)
// /     - Copia il file passato in un file temporaneo e azzera l'hashcode nella copia.
// 
// /	public HashCodeManagerAltri2(String fileIn,int callerFrom)
// /	 - WRITE HASHCODE: usa callerFrom (se diverso da 0) come posizione dell'hashcode,
//                        poi calcola l'hashcode e lo scrive in quella posizione
// /	public HashCodeManagerAltri2(String fileIn,int flag_internet,int flag_compilazione)  
// /	 - WRITE HASHCODE: calcola l'hascode che poi memorizza nella posizione adeguata
// /					   insieme al flag_internet e al flag_compilazione che a loro volta vengono memorizzati
//                        nella posizione adeguata.
// /	public HashCodeManagerAltri2(String fileIn,int flag_internet,int flag_compilazione,String numero_versione,String data_versione)
// /	 - WRITE HASHCODE: come il precedente calcola l'hascode che poi memorizza nella posizione adeguata
// /					   insieme ai flag e alla data a loro volta, e al numero versione vengono memorizzati
// /					   nella posizione adeguata.
// 
// /	public String computeHash()
// /		 - READ HASHCODE: Calcola l'hashcode in base al contenuto del file temporaneo
// 
// /	public String readHash()
// /	 - READ HASHCODE: Legge l'hascode attualmente nel file		
// 
// /	public void writeHash(String hashCode)
// /	 - WRITE HASHCODE: Scrive nella posizione destinata l'hascode passata
// 
// /	public String readFlagInternet()
// /	 - READ FLAG_INTERNET: Legge il flag_internet attualmente nel file
// 
// /	public String readFlagCompilazione()
// /	 - READ FLAG_COMPILAZIONE: Legge il flag_compilazione attualmente nel file
// 
// /	public boolean getHashFlag() 
// /	 - READ HASHCODE_FLAG: indica la presenza - assenza dell'hascode nel file
// 
// /	public void setHashFlag(boolean value)
// /	 - WRITE HASHCODE_FLAG: indica la presenza - assenza dell'hascode nel file
// 
// /	public void setFlagInternet(int value)
// /	 - WRITE FLAG INTERNET: indica la possibilita' di viaggiare su Internet
// 
// /	public void setFlagCompilazione(int value)
// /	 - WRITE FLAG_COMPILAZIONE: indica se sul file sono state effettuate modifiche di compilazione

public class HashCodeManagerAltri2{

    /**
     * Fixed record layout: version number at 1697, version date at 1703, hash flag at 1711,
     * 8-character hash at 1712 to 1720, internet flag at 1786, compilation flag at 1787.
     */
    private static String FS = File.separator;
    
    private String fileIn = new String();
    private String tempFile = File.createTempFile("hashfile", null, new File(".")).getPath();
    
    private static String SPACES = new String(
        "                                                                      ");

// COSTRUTTORI
	public HashCodeManagerAltri2(String fileIn) throws Throwable {
//  posizione dell'hashcode: da 1712 a 1720
		String hashCode = new String(), 
		readHashCode = new String();
        int hashInizio = 1712,
		hashFine = 1720;
        RandomAccessFile fi = null;
        this.fileIn=fileIn;
        // Hash is computed over the copy with the hash field blanked, so the hash written to the
        // original does not depend on its own previous value.
        if (copyInto(this.fileIn,tempFile) != 0)   // copia temporanea del file
            throw new IOException("copia temporanea non riuscita: " + this.fileIn);
		try {

//			  apri l'oggetto RandomAccessFile sul file temporaneo e in scrittura 
			fi = new RandomAccessFile(tempFile, "rw");
//          istanzia la stringa con blanks

//			  posiziona il puntatore sull'indirizzo destinazione 
            fi.seek(hashInizio);
			// Blanks the 8 hash bytes in the copy only; this constructor leaves the copy in place.
			fi.writeBytes(SPACES.substring(0, hashFine - hashInizio));

			fi.close();
		} catch (Throwable e) {
			e.printStackTrace();
			fi.close();
			throw e;
		}
	}


//  posizione dell'hashcode: da 1712 a 1720, oppure da callerFrom a callerFrom + 8
	public HashCodeManagerAltri2(String fileIn, int callerFrom)
		throws Throwable {	
		String hashCode = new String(), 
		       readHashCode = new String();

        int hashInizio = 1712,
		    hashFine = 1720;
		RandomAccessFile fi = null;

        // A callerFrom of 0 keeps the default hash position 1712.
        if(callerFrom != 0) {
            hashInizio = callerFrom;
            hashFine = callerFrom + 8;
        }
        this.fileIn=fileIn;
        if (copyInto(this.fileIn,tempFile) != 0)   // copia temporanea del file
            throw new IOException("copia temporanea non riuscita: " + this.fileIn);
		try {
//			  apri l'oggetto RandomAccessFile sul file temporaneo e in scrittura 
			fi = new RandomAccessFile(tempFile, "rw");
//          istanzia la stringa con blanks

//			  posiziona il puntatore sull'indirizzo destinazione 
            fi.seek(hashInizio);
			fi.writeBytes(SPACES.substring(0, hashFine - hashInizio));

//			  calcola l'hashcode del file
			hashCode = computeHash();
//			  scrivi l'hasCode nella posizione adeguata
            writeHash(hashCode,hashInizio);
            fi.close();
		} catch (Throwable e) {
			e.printStackTrace();
			fi.close();
			throw e;
		}
        File f= new File(tempFile);
        f.delete(); 
	}
    
    public HashCodeManagerAltri2(String fileIn, int flag_internet, int flag_compilazione)
		throws Throwable 
     {	
		String hashCode = new String();
//  posizione dell'hashcode: da 1712 a 1720
        int hashInizio = 1712,
		    hashFine = 1720;
            
		RandomAccessFile fi = null;

        this.fileIn=fileIn;
        if (copyInto(this.fileIn,tempFile) != 0)   // copia temporanea del file
            throw new IOException("copia temporanea non riuscita: " + this.fileIn);
		try 
        {
//			  apri l'oggetto RandomAccessFile sul file temporaneo e in scrittura 
			fi = new RandomAccessFile(tempFile, "rw");
//          istanzia la stringa con blanks

//			  posiziona il puntatore sull'indirizzo destinazione 
            fi.seek(hashInizio);
            fi.writeBytes(SPACES.substring(0, hashFine - hashInizio));   
            // The copy is closed before the setters run because each setter opens it again; every
            // flag must land in the copy before computeHash so the hash covers them.
            fi.close();
//              scrivi il flag_internet
            setFlagInternet(flag_internet);
//              scrivi il flag_compilazione
            setFlagCompilazione(flag_compilazione);
//              scrivi il flag_hashcode
            setHashFlag(true);
			// The hash is written at 1712 of the original, after the flags, so it matches what
			// computeHash read from the copy.
			hashCode = computeHash();
			writeHash(hashCode);
		} 
        catch (Throwable e) {
			e.printStackTrace();
			fi.close();
			throw e;
		}
        File f= new File(tempFile);
        f.delete();   
	}   
    
    public HashCodeManagerAltri2(String fileIn, int flag_internet, int flag_compilazione,
                                String numero_versione, String data_versione)
		throws Throwable {	
		String hashCode = new String(), 
		       readHashCode = new String();

//  posizione dell'hashcode: da 1712 a 1720
        int hashInizio = 1712,
		    hashFine = 1720;
		RandomAccessFile fi = null;

        this.fileIn=fileIn;
        if (copyInto(this.fileIn,tempFile) != 0)   // copia temporanea del file
            throw new IOException("copia temporanea non riuscita: " + this.fileIn);
		try {

//			  apri l'oggetto RandomAccessFile sul file temporaneo e in scrittura 
			fi = new RandomAccessFile(tempFile, "rw");
//          istanzia la stringa con blanks

//			  posiziona il puntatore sull'indirizzo destinazione 
            fi.seek(hashInizio);
            fi.writeBytes(SPACES.substring(0, hashFine - hashInizio));
            
            fi.close();            

//              scrivi la data versione
            setDataVersione(data_versione);
//              scrivi il numero versione
            setNumeroVersione(numero_versione);
//              scrivi il flag_hashcode
            setHashFlag(true);
//              scrivi il flag_internet
            setFlagInternet(flag_internet);
//              scrivi il flag_compilazione
            setFlagCompilazione(flag_compilazione);
//              calcola e scrivi l'hashcode
			hashCode = computeHash();
			writeHash(hashCode);            
		} catch (Throwable e) {
			e.printStackTrace();
			fi.close();
			throw e;
		}    
        File f= new File(tempFile);
        f.delete();        
	}  
    
	/**
	 * CRC32 of the whole scratch file as upper-case hex, left-padded with zeros to 8 characters.
	 * Example: value 0xABCDE gives "000ABCDE". Any read error returns "".
	 */
	public String computeHash() {
        String hashCode= new String("");
        String hashInit= new String("0000000000");

		File f = new File(tempFile);
		CRC32 checksum = new CRC32();
		byte[] buf = new byte[65335];
		int len = (int) f.length(), n = 0, offset = 0;
		String ouputStr = null;

		Object o = null;
		FileInputStream in = null;

		try {
			in = new FileInputStream(f);
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}

		offset = 0;
		checksum.reset();
		while (offset < len) {
			try {
				n = in.read(buf, 0, buf.length);
				offset += n;
				// Stops feeding bytes once the total read passes the length measured at the start.
				if (offset <= len)
					checksum.update(buf, 0, n);
			} catch (IOException e) {
				e.printStackTrace();
				return "";
			}
		}
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	
		ouputStr = Long
		.toHexString(checksum.getValue())
		.toUpperCase();
		if(ouputStr.length()<8)
			ouputStr= hashInit.substring(0,8 - ouputStr.length()) + ouputStr;
		

		return ouputStr;
	}            

    // PRIVATI: convertPath 
	private String convertPath(String longName) {
		String shortName = new String(longName);
		String osName = System.getProperty("os.name");
		// On a mac os.name, separators become ':' and the leading character is dropped.
		if (osName.regionMatches(true, 0, "mac", 0, 3))
			shortName = longName.replace(FS.charAt(0), ':').substring(1);
		return shortName;
	}

	/**
	 * Copies fileIn to dest; returns 0 on success and -1 on an IO error.
	 */
	private int copyInto(String fileIn, String dest) {
		int len = 0, offset = 0, n = 0;
		byte[] buf = new byte[65335];
		File fin = new File(fileIn), fout = new File(dest);
		FileInputStream in = null;
		FileOutputStream out = null;

		len = (int) fin.length();
		n = 0;

		try {
			in = new FileInputStream(fin);
			out = new FileOutputStream(fout);
			offset = 0;
			while (offset < len) {
				n = in.read(buf, 0, buf.length);
				offset += n;
				if (offset <= len)
					out.write(buf, 0, n);
			}
		} catch (IOException e) {
			return -1;
		}

		try {
			in.close();
			out.close();
		} catch (IOException e) {
			return -1;
		}

		return 0;
	}

    public void finalize(){
        File f= new File(tempFile);
        f.delete(); 
    }

    /**
     * Reads the whole first line of the original and treats "1" at 1711 as hash present; a shorter
     * line throws and yields false.
     */
    public boolean getHashFlag() throws Throwable {
        String response = new String();
        String HASH = new String();
		int hashInizio = 1711,
        hashFine = 1712;
		boolean returnValue = false;
		RandomAccessFile fi = null;

		try {
			fi = new RandomAccessFile(this.fileIn, "r");
			// Relies on the record being one line at least 1712 characters long.
			HASH = fi.readLine().substring(hashInizio, hashFine);
			if (HASH.equals("1"))
				returnValue = true;
            fi.close();    
		} catch (Throwable e) {
			e.printStackTrace();
			try{
                fi.close();
            }
            catch(Throwable t){}
		}
		return returnValue;
	}

    /**
     * Returns the character at 1787 of the first line, or "" when the line is shorter or
     * unreadable.
     */
    public String readFlagCompilazione() {
        String HASH = new String();
        String response = new String("");
//  posizione del flag_compilazione: da 1787 a 1788
        int hashInizio = 1787,
            hashFine = 1788;
            
		RandomAccessFile fi = null;

		try {
			fi = new RandomAccessFile(this.fileIn, "r");
			HASH = fi.readLine().substring(hashInizio, hashFine);
			response = HASH;

            fi.close();        
		} catch (Throwable e) {
			e.printStackTrace();
			response = "";
		} finally {
			try{
                fi.close();
            }
            catch(Throwable t){}
		}

		return response;
	}
    
    /**
     * Returns the character at 1786 of the first line, or "" on failure.
     */
    public String readFlagInternet() {
        String HASH = new String();
        String response = new String("");
//  posizione del flag_internet: da 1786 a 1787        
        int hashInizio = 1786,
        hashFine = 1787;
            
		RandomAccessFile fi = null;

		try {
			fi = new RandomAccessFile(this.fileIn, "r");
			HASH = fi.readLine().substring(hashInizio, hashFine);
			response = HASH;

            fi.close();            
		} catch (Throwable e) {
			e.printStackTrace();
			response = "";
		} finally {
			try{
                fi.close();
            }
            catch(Throwable t){}
		}

		return response;
	}
    
	/**
	 * Returns the 8 characters at 1712 to 1720 of the first line, or "" on failure.
	 */
	public String readHash() {
        String HASH = new String();
        String response = new String();
//  posizione dell'hashcode: da 1712 a 1720
        int hashInizio = 1712,
        hashFine = 1720;
        response="";
            
		RandomAccessFile fi = null;

		try {
			fi = new RandomAccessFile(this.fileIn, "r");
			HASH = fi.readLine().substring(hashInizio, hashFine);

			response = HASH;

            fi.close();  
		} catch (Throwable e) {
			e.printStackTrace();
			response = "";
		} finally {
			try{
                fi.close();
            }
            catch(Throwable t){}
		}
		return response;
	}
    
    /**
     * Writes the date at 1703 in both files; any length over 8 runs into the hash flag at 1711.
     */
    public void setDataVersione(String data_versione)
	{
		String response= new String();
		int hashInizio = 0, hashFine = 0;

		RandomAccessFile fi = null,
		                    oldFi = null;
		try {

			oldFi = new RandomAccessFile(this.fileIn, "rw");
			fi = new RandomAccessFile(tempFile, "rw");

//          salta la prima riga
            oldFi.readLine();
            hashInizio=1703;
            oldFi.seek(hashInizio);
            fi.seek(hashInizio);
			oldFi.writeBytes(data_versione);
            fi.writeBytes(data_versione);

			oldFi.close();
			fi.close();
		} catch (Throwable e) {
			e.printStackTrace();
			try {
				oldFi.close();
				fi.close();
			}
			catch (Throwable e1) {
			}
		}

	}
    
    /**
     * Any value other than 1 is written as "0".
     */
    public void setFlagCompilazione(int flag_compilazione)
	{
		String response= new String();
		int hashInizio = 0, hashFine = 0;

		RandomAccessFile fi = null,
		                 oldFi = null;
		try {

			oldFi = new RandomAccessFile(this.fileIn, "rw");
			fi = new RandomAccessFile(tempFile, "rw");

            oldFi.readLine();
			//  Scrivi il flag nella sua posizione 
            hashInizio = 1787;
            oldFi.seek(hashInizio);
            fi.seek(hashInizio);
			if (flag_compilazione == 1) {
				oldFi.writeBytes("1");
                fi.writeBytes("1");
            }
			else{
				oldFi.writeBytes("0");
                fi.writeBytes("0");                
			}
			oldFi.close();            
            fi.close();
		} catch (Throwable e) {
			e.printStackTrace();
			try {
				oldFi.close();
				fi.close();
			}
			catch (Throwable e1) {
			}
		}

	}
    
    public void setFlagInternet(int flag_internet)
	{
		String response= new String();
		int hashInizio = 0, hashFine = 0;

		RandomAccessFile fi = null,
		                    oldFi = null;
		try {

			oldFi = new RandomAccessFile(this.fileIn, "rw");
			fi = new RandomAccessFile(tempFile, "rw");

            oldFi.readLine();
			//  Scrivi il flag nella sua posizione 
            hashInizio = 1786;
            oldFi.seek(hashInizio);
            fi.seek(hashInizio);
			if (flag_internet == 1) {
				oldFi.writeBytes("1");
                fi.writeBytes("1");
            }
			else{
				oldFi.writeBytes("0");
                fi.writeBytes("0");                
			}

			oldFi.close();
			fi.close();
		} catch (Throwable e) {
			e.printStackTrace();
			try {
				oldFi.close();
				fi.close();
			}
			catch (Throwable e1) {
			}
		}

	}
    
    /**
     * True writes "1" at 1711 in both files; false writes a space.
     */
    public void setHashFlag(boolean value)
	{
//  posizione del flag_hashcode: da 1711 a 1712
        int flagPosition = 1711;
		RandomAccessFile tempFile = null, 
        fi = null;
        try{
            tempFile = new RandomAccessFile(this.tempFile, "rw");
            fi = new RandomAccessFile(this.fileIn, "rw");
          
            tempFile.seek(flagPosition);
            fi.seek(flagPosition);
            if (value){
    	    	fi.writeBytes("1");
                tempFile.writeBytes("1");
            }
    		else{
    			fi.writeBytes(" ");
                tempFile.writeBytes(" ");
            }
            fi.close();
            tempFile.close();
        } 
        catch (Throwable e) {
            e.printStackTrace();
        } 
        finally {
			try {
				tempFile.close();
                fi.close();
                
            }
			catch (Throwable e1) {
			}
		}
	}  
    
    /**
     * Writes the number at 1697; more than 6 characters overlaps the date at 1703.
     */
    public void setNumeroVersione(String numero_versione)
	{
		String response = new String(); 
		int hashInizio = 0, hashFine = 0;

		RandomAccessFile fi = null,
		                    oldFi = null;
		try {

			oldFi = new RandomAccessFile(this.fileIn, "rw");
			fi = new RandomAccessFile(tempFile, "rw");

            oldFi.readLine();

//              scrivi il numero di versione
			hashInizio = 1697;
			oldFi.seek(hashInizio);
            fi.seek(hashInizio);
			oldFi.writeBytes(numero_versione);
            fi.writeBytes(numero_versione);
			
            oldFi.close();  
            fi.close();
		} catch (Throwable e) {
			e.printStackTrace();
			try {
				oldFi.close();
				fi.close();
			}
			catch (Throwable e1) {
			}
		}

	}  

    /**
     * Always writes at 1712; the length of hashCode decides how many bytes are overwritten.
     */
    public void writeHash(String hashCode) throws Throwable {
		String HASH = new String(), response = new String();
//  posizione dell'hashcode: da 1712 a 1720        
        int hashInizio = 1712;
            
		RandomAccessFile fi = null;

		try {

			fi = new RandomAccessFile(this.fileIn, "rw");
            
            fi.readLine();
			fi.seek(hashInizio);
			fi.writeBytes(hashCode);

            fi.close();  
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			// Chiudi il file  
			try {
				fi.close();
			}
			catch (Throwable e1) {
			}
		}
	}
    
	public void writeHash(String hashCode, int hashInizio) throws Throwable {
		String HASH = new String(), response = new String();
                    
		RandomAccessFile fi = null;

		try {

			fi = new RandomAccessFile(this.fileIn, "rw");
            
            fi.readLine();
			fi.seek(hashInizio);
			fi.writeBytes(hashCode);

			fi.close(); 
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			// Chiudi il file  
			try {
				fi.close();
			}
			catch (Throwable e1) {
			}
		}
	}
}
