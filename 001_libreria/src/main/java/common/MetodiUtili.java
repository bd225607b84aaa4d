package common;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import libreria.lang.MyString;
import libreria.lang.MyStringBuffer;

/**
 * Static helpers for the user interface, dates, fixed-width text, codes and opening files with the
 * system's default application.
 */
public class MetodiUtili{
	
	//*** Costanti
	public static final	int SINISTRA=0;
	public static final int DESTRA=1;
	
	//cambia il cursore
	public static void cambiaCursore(int tipo, Container c){

		c.setCursor(new Cursor(tipo));
	}

	//centra la finestra
	public static Point centraFinestra(Dimension dimensione){
		// The result can be negative when the window is larger than the screen, which places the
		// window partly off screen.
		Dimension dimensioneDesktop=Toolkit.getDefaultToolkit().getScreenSize();
		Point posizioneFinestra=new Point(0,0);
		
		//calcola coordinata y (altezza finestra)
		posizioneFinestra.y=(dimensioneDesktop.height-dimensione.height)/2;
		//calcola coordinata x (larghezza finestra)
		posizioneFinestra.x=(dimensioneDesktop.width-dimensione.width)/2;
		
		return posizioneFinestra;
	}
		
	//controlla che un codice sia int o meno
	public static String controllaCodice(String codice, String codFalso){
		
		try{
			// The first character is skipped as a prefix and only the rest has to parse as an int.
			// A code of length 0 or 1 parses "" and falls back to codFalso. A null code throws
			// NullPointerException, which is not caught.
			Integer.parseInt(codice.length()>1 ? codice.substring(1) : "");
			return codice;
			
		} catch(NumberFormatException e){
			
			return codFalso;
		}
	}

	//crea un codice shiftato
	public static String creaCodice(String codice, int index){
		String cod;

		// Characters 1 to 3 are read as a number and shifted by index. For example "A012XY" with
		// index 5 gives 12+5=17.
		cod=Integer.parseInt(codice.substring(1,4)) + index + "";

		// The number loses its leading zeros here, so "A012XY" becomes "A17XY" until it is padded
		// below.
		cod=codice.substring(0,1) + cod + codice.substring(4);
		
		// Padding assumes a suffix of two characters. Any other suffix length, a negative sum or a
		// sum above 999 leaves the digit field at the wrong width.
		if(cod.length()<6){
			switch(cod.length()){
				case 4: cod = cod.substring(0,1) + "00" + cod.substring(1); 
						break;
				case 5: cod = cod.substring(0,1) + "0" + cod.substring(1); 
						break;
			}
		}		

		return cod;
	}
	
	//restituisce la data e ora complete
	public static String dataOraComplete(){
		
		return dataOraComplete(new Date());
	}

	//restituisce la data e ora complete in italiano
	public static String dataOraComplete(Date data){
		
		SimpleDateFormat adf;
		adf = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", Locale.ITALY);
		
		return adf.format(data);
	}
	
	/**
	 * Esegue l'applicazione associata al path passato
	 * @param pathFile il path del file
	 * @return sempre false
	 * @throws IOException 
	 */
	public static boolean exec(final String pathFile) throws IOException{
		MyString osName=new MyString(System.getProperty("os.name"));
		String osVersion = System.getProperty("os.version");
		final String C="/c";
		final String START="start";
		
		//verifica il sistema operativo
		if(osName.startsWithIgnoreCase("Windows")){
			// Each path segment after the first is quoted so the shell accepts spaces. The first
			// token, the drive, is left bare.
			StringTokenizer st=new StringTokenizer(pathFile,File.separator);
			String cmdExec=st.nextToken();
			while(st.hasMoreTokens()){
				cmdExec+=File.separator+"\""+st.nextToken()+"\"";
			}
			if(osName.equalsIgnoreCase("Windows 95") ||
		         osName.equalsIgnoreCase("Windows 98") ||
		        osName.equalsIgnoreCase("Windows Me"))   
		   
				Runtime.getRuntime().exec(new String[]{"command.com",C,START,cmdExec});
		      else if(osName.equalsIgnoreCase("Windows NT") || 
		     osName.equalsIgnoreCase("Windows 2000") || 
		        		osName.equalsIgnoreCase("Windows XP")  ||
		        		(osName.startsWith("Windows NT") && osVersion.startsWith("6")) ||
		        		osName.startsWithIgnoreCase("Windows")
		        	)

		{ 
				// This is a single command line split on whitespace by Runtime.exec, which is why
				// the segments above need their quotes.
				Runtime.getRuntime().exec("cmd.exe /c start "+cmdExec);
		  }
			 
		}else if(osName.equalsIgnoreCase("Mac OS X")){
			// Spaces are encoded as %20 so the path reaches the browser as one argument.
			String url=new MyStringBuffer(pathFile).replace(" ","%20").toString();
			Runtime.getRuntime().exec("/Applications/Safari.app/Contents/MacOS/Safari "+url);
		}else if(osName.equalsIgnoreCase("Linux")){
			String url=new MyStringBuffer(pathFile).replace(" ","%20").toString();
			final String browsers[];
			String browser=null;
			if(url.toLowerCase().endsWith(".htm") || 
					url.toLowerCase().endsWith(".html")){
				browsers=new String[]{"firefox","opera","konqueror", 
		                "epiphany","mozilla","netscape" };
			}else if(url.toLowerCase().endsWith(".pdf")){
				browsers=new String[]{"gpdf","kpdf","acroread","xpdf","firefox","opera","konqueror", 
		                "epiphany","mozilla","netscape" };
			}else{
				browsers=null;
			}
			
			 // The loop stops at the first candidate that "which" finds. Extensions other than
			 // .htm, .html and .pdf give no candidates, so the method ends up returning false.
			 for(int count=0; browsers!=null && count<browsers.length && browser==null; count++) {  
			        try{
			        	if(Runtime.getRuntime().exec(new String[]{"which", browsers[count]}).waitFor()==0){
			        		browser=browsers[count];
			        	}
			        }catch(InterruptedException ex){
			        	MetodiUtili.logEccezioni(ex);
			        }catch(IOException ex){
			        	MetodiUtili.logEccezioni(ex);
			        }
	        } 
			 if(browser==null){
				 System.out.println("GNU/Linux: non e' stata trovata l'applicazione per aprire il tipo di documento richiesto.");
				 return false;
			 }else{
				 // The method returns false even after launching a program, so the result says
				 // nothing about success.
				 Runtime.getRuntime().exec(new String[] {browser,pathFile});
			 }
		}
		return false;
	}
	
	/**
	 * Formatta la stringa passata fino al numero di caratteri passato, <br>
	 * inserendo il carattere passato a sinistra o a destra del testo
	 * @param testo testo da formattare
	 * @param maxCaratteri numero caratteri massimi testo
	 * @param allineamento allineamento testo sinistra o destra
	 * @param riempimento carattere da inserire
	 * @return String contenente il testo formattato
	 */
	public static String formattaStringa(String testo,int maxCaratteri,int allineamento,char riempimento){
		int rip;
		
		//controlla se testo=null o maggiore del numero di caratteri indicato
		if((testo == null) || (testo.length() > maxCaratteri)){
			// Text longer than maxCaratteri, or null, is rejected instead of being cut. An
			// allineamento other than SINISTRA or DESTRA leaves the text unpadded.
			throw new IllegalArgumentException();
			
		}else{
			//ripete il numero di volte indicato
			rip=testo.length();
			for(int i=0;i<maxCaratteri-rip;i++){
				switch(allineamento){
					//formatta a sinistra
					case SINISTRA:
						testo=riempimento+testo;
						break;
					//formatta a destra
					case DESTRA:
						testo=testo+riempimento;
						break;

				}
			}
		}
		return testo;
	}
	
	/**
	 * Formatta la versione passata
	 * @param versione
	 * @return String contenente la versione formattata
	 */
	public static String formattaVersione(String versione){
		int intero;
		int sizePart=2//lunghezza della parte di numero
		;
		
		// The version is read as two-digit groups with leading zeros removed. For example "010203"
		// gives "1.2.3". An odd length throws StringIndexOutOfBoundsException on the last group.
		intero=Integer.parseInt(versione.substring(0,sizePart),10);
		StringBuffer buff=new StringBuffer(String.valueOf(intero));
		for(int i=2;i<versione.length();i=i+sizePart){
			buff.append('.');
			buff.append(Integer.parseInt(versione.substring(i,i+sizePart),10));
		}
		return buff.toString();
	}

	public static String getElementAt(String row, int col, String delim){
		
		String value=new String();
		StringTokenizer tokenizedRow=new StringTokenizer(row,delim);
		
		// Empty fields are lost because StringTokenizer merges adjacent delimiters, so col counts
		// only non-empty fields. A col outside the range returns null.
		if((tokenizedRow.countTokens()< col+1) || (col < 0)){
			  
			return null;
			
		}else{
			 
			for(int i=0; i<col; i++){
				tokenizedRow.nextToken();
			}
			
			value=tokenizedRow.nextToken();
			
			return(value);
		}
	}
	
	public static void logEccezioni(Throwable e){

		// Log Eccezioni su Output Stream di sistema
		System.out.println(" ");
		System.out.println("---- Si e' verificata una eccezione.");
		System.out.println("---- "+(new Date()));
		System.out.println("---- "+e.getMessage());
		e.printStackTrace(System.out);
		System.out.println("---- Fine ");
		System.out.println(" ");
	}
	
	/**
	 * Verifica il tipo di incremento del codice nel vector passato
	 * 
	 * @param dati 
	 * @return int[] dati relativi al tipo di incremento
	 */
	public static int[] verificaIncremento(Vector dati){
		String[] codici=new String[dati.size()];
		int app=0;
		int perdita=0;
		int uguali=0;
		
		// Each element of dati must be a String[] with a code at index 1.
		for(int i=0; i<dati.size(); codici[i]=((String[])dati.elementAt(i++))[1]); //crea l'array di codici usando il vettore di String[]
		
		for(int i=0,j=0; i<codici.length; i++){
			if(i+1<codici.length){ //controlla il limite del array
				// Characters 2 and 3 of each code must be digits, or parseInt throws. Only
				// neighbouring pairs are compared: a step of +2 counts as perdita and a step of 0
				// counts as uguali.
				app=Integer.parseInt(codici[i].substring(2,4)); //prende il terzo e il quarto carattere
				j=Integer.parseInt(codici[i+1].substring(2,4)); 
				if(j-app==2){ //controlla se c'e' un incremento
					perdita++;
				}
				if(j-app==0){ //controlla se e' uguale
					uguali++;
				}
			}
		}
		
		return new int[]{perdita,uguali};
	}	

	public static String aggiungiPunti(String cont){
		
		String control=cont.trim();
		
		// A dot is inserted every three characters from the right. For example "1234567" gives
		// "1.234.567". Text of three characters or fewer is returned only trimmed.
		for(int i=control.length()-3; i>0; i-=3){
			control=control.substring(0,i) + "." + control.substring(i);
		}
		
		return control;
	}
	
	public static String allineaDestra(String str,int i){
		String strTemp=str;
		while(strTemp.length()<i){
			strTemp=" "+strTemp;
		}
		return (strTemp);
	}	
	
	public static final 
		String dataAStringa(Date d){
			return new SimpleDateFormat("dd MMMM yyyy",Locale.ITALIAN).format(d);
		}

	public static String togliVirgoleOPunti(String s){
		//toglie eventuali virgone
		int virgola;
		// Only the first comma and the first dot are removed. For example "1.234.567,8" becomes
		// "1234.5678".
		virgola=s.indexOf(",");
		if(virgola>-1){
			s=s.substring(0,virgola)+s.substring(virgola+1,s.length());
		}
		//toglie eventuali punti
		int punto;
		punto=s.indexOf(".");
		if(punto>-1){
			s=s.substring(0,punto)+s.substring(punto+1,s.length());
		}
		return s;
	}

	/**
	 * Legge il file che si trova al pathname passato
	 * @param pathname percorso del file da leggere
	 * @return Vector contente il file se letto
	 * correttamente o null se l'operazione fallisce
	 */
	public static Vector leggiFile(String pathname){
		Vector output=new Vector();
		try{
			File file = new File(pathname);
			if(file.exists()){
				FileReader fr = new FileReader(file);
				// The buffer size is the file length. A length of zero would make the
				// BufferedReader constructor throw, so the default size is used instead.
				BufferedReader r = (file.length()==0)?
					new BufferedReader(fr):
					new BufferedReader(fr,(int)file.length());
				String s;
				s=r.readLine();
				while(s!=null){
					output.addElement(s);
					s=r.readLine();
				}
				if(s==null){
					r.close();
					fr.close();
				}
			}else{
				// A missing file returns null, while an empty file returns an empty Vector.
				return null;
			}
		}catch(IOException ie){
			return null;
		}
		return output;
	}

	public static String trasformaComeDaSpecificaOld(int dimImporto, double importo, int dimDecimali){
	
		int i=0;
		int dim=0;
 		double zero=0.0;
 		StringBuffer bufTrDaSpeci=new StringBuffer("");
		//appendo il numero massimo di 9 secondo la dimensione
		for(i=0; i<(dimImporto-dimDecimali); i++){
			bufTrDaSpeci.append("9");
		}
		//verifica la dimensione degli interi
		double interi=0.0;
		interi=Double.parseDouble(bufTrDaSpeci.toString());
		//controllo se 'importo' e' maggiore di 'interi'
		if(importo>interi){
			for(i=0; i<dimDecimali; i++){
				bufTrDaSpeci.append("9");
			}
			return bufTrDaSpeci.toString();
		}
		//controllo se 'importo' e' minore di zero
		else if((importo<zero)&&(Math.abs(importo)>interi)){
			for(i=0; i<dimDecimali; i++){
				bufTrDaSpeci.append("9");
			}
			return bufTrDaSpeci.toString();
		}
		//trasformo l'importo in un intero secondo le specifiche
		String numeroCent=new String(Integer.toString((int)Math.pow(10,dimDecimali)/100));
		if((numeroCent.indexOf("0"))!=-1){
			dim=numeroCent.length()-numeroCent.indexOf("0");
			dimImporto=dimImporto+dim;
		}
		// The sign is dropped, so negative amounts come out as their absolute value.
		StringBuffer bufferNumeroIntero=new StringBuffer(String.valueOf(Math.round((Math.abs(importo)*Math.pow(10,dimDecimali)))));
		while(bufferNumeroIntero.length()<dimImporto){
			bufferNumeroIntero.insert(0,'0');
		}
		return new String(bufferNumeroIntero);
	}
	
	/**
	 * Trasforma il numero passato in una stringa di 8 cifre
	 * (6 di interi e 2 di decimali)
	 * @param importo
	 * @return String contenente il numero trasformato,
	 * una stringa di 9 se è maggiore di 999.999
	 * o minore di -999.999,99
	 */

	public static String trasformaComeDaSpecifica(double importo){
		//verifica la dimensione degli interi
		double interi=999999;
		//controllo se 'importo' e' maggiore di 'interi'
		if(importo>interi){
			return new String("99999999");
		}
		//controllo se 'importo' e' minore di zero
		else if(importo<0 && (Math.round((Math.abs(importo))*100))>99999999){
			return new String("99999999");
		}
		//trasformo l'importo in un intero secondo le specifiche
		int maxIntCifre=8;
		// The value is rounded to cents and the sign is dropped. For example -12.345 gives 1235
		// and then "00001235".
		StringBuffer bufferNumeroIntero=new StringBuffer(String.valueOf(Math.round((Math.abs(importo)*100))));
		while(bufferNumeroIntero.length()<maxIntCifre){
			bufferNumeroIntero.insert(0,'0');
		}
		return new String(bufferNumeroIntero);
	}
	
	/**
	 * Spezza la stringa passata in righe di lunghezza "lunghezza" 
	 * mettendo le righe ottenute all'interno di una lista.
	 * @param str stringa da spezzare
	 * @param lunghezza lunghezza delle righe ottenute
	 * @return lista contenente le righe della stringa.
	 */
	public static List spezzaStringa(String str, int lunghezza){
		List list=new Vector(4);
		int lengthRiga=0;
		StringBuffer sb=new StringBuffer(lunghezza+20);
		for(int i=0;i<str.length();i++){
			// Once a line reaches the length, the current word is finished before breaking, so a
			// line can be longer than lunghezza. A single space at the break is dropped.
			if(lengthRiga>=lunghezza){
				for(;i<str.length() && str.charAt(i)!=' ';i++){
					sb.append(str.charAt(i));
					lengthRiga++;
				}
				// When the text ends in the middle of a word, the unfinished line is left in sb
				// and added after the loop.
				if(i==str.length())
					break;
				else{
					if(str.charAt(i)==' '){
						if((i+1)==str.length()){
							break;
						}else
							i++;
					}
				}
				list.add(sb.toString());
				sb.setLength(0);
				lengthRiga=0;
			}
			sb.append(str.charAt(i));
			lengthRiga++;
		}
		if(sb.length()>0)
			list.add(sb.toString());
		
		return list;
	}
	
	/**
	 * Spezza la stringa in linee di lunghezza minore a quella indicata
	 * utilizzate principalmente per la visualizzazione 
	 * su JLabel nelle Jtable
	 * @param str
	 * @param lunghezza
	 * @return la stringa trasformato in formato html
	 * da utilizzare per visualizzare il JLabel su più linee,
	 * utilizzando il tag <BR>
	 */
	
	public static String spezzaStringaPerJLabel(String str, int lunghezza){
		List l=new Vector();
		// Text that fits is used as is. The tags are not closed, and every line, including the
		// last one, ends with <BR>.
		if(str.length()>lunghezza){
			l=spezzaStringa(str,lunghezza);
		}
		else
			l.add(str);
		
		String s="<HTML>";
		for(int i=0;i<l.size();i++){
			s=s+l.get(i)+"<BR>";
		}
		return s;
	}
	
	
}
