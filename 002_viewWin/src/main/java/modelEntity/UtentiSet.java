/*
 * Keeps a shared user file with one "host*" line for each machine where the application is
 * running, so a second start on the same host can be detected. The constructor resolves the host
 * name into a static field, and avvioApplicazione scans the file and appends this host's line when
 * it is absent. cancellaUtente removes the host's lines again by copying the rest to a backup file
 * that then takes the original's place. Failures and warnings build up in errori, which callers
 * read through getMessaggoErrore after calling avvioApplicazione.
 */
package modelEntity;

import common.IConst;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.Vector;

public class UtentiSet {

	/**
	 * Holds pairs of a one-letter kind ("E" or "A") followed by its message text; any element
	 * makes avvioApplicazione return false and makes registraUtente do nothing, and nothing in
	 * this class clears it.
	 */
	private Vector errori = new Vector();

	/**
	 * Static, so every instance shares it, and each constructor call resolves it again.
	 */
	private static String nomemacchina = null;

	public UtentiSet() {
		this.setNomeMacchina();
	}

	/**
	 * Returns true only when controlloPresenzaUtente added nothing to errori, that is when the
	 * host was not already listed and its line was written.
	 */
	public boolean avvioApplicazione(){
		this.controlloPresenzaUtente();
		if (errori.size() > 0)
			return false;
		else
			return true;
	}

	/**
	 * Matching is by prefix including the "*": with host "PC1", the line "PC1*" is dropped, while
	 * "PC10*" and "PC2*" are kept.
	 */
	public void cancellaUtente(){

		try{
			File fileInput = new File(IConst.PATH_INIZIALE+IConst.FILE_UTENTI);
			FileReader filein = new FileReader(fileInput);
			BufferedReader in = new BufferedReader(filein);
			File fileOutput = new File(IConst.PATH_INIZIALE+IConst.FILE_UTENTI_BAK);
			FileWriter fileout = new FileWriter(fileOutput);
			BufferedWriter out = new BufferedWriter(fileout);

			String linea = in.readLine();

			while (linea!=null){

				// Every line starting with this host name and "*" is dropped. The other lines go to
				// the backup file, which then replaces the user file.
				if (!linea.startsWith(nomemacchina + "*")){
					out.write(linea);
					out.newLine();
					linea=in.readLine();
				}
				else
					linea=in.readLine();						
			}
			in.close();
			out.close();
			// The original is deleted first so that the backup file can be renamed onto its path.
			fileInput.delete();
			fileOutput.renameTo(new File (IConst.PATH_INIZIALE+IConst.FILE_UTENTI));
		}
		catch(IOException e){
			errori.addElement("E");
			errori.addElement("Impossibile accedere al file utenti.txt");
		}
	}



	/**
	 * Compares the text before the first "*" of each line with the host name exactly; a match adds
	 * an "A" warning and returns without registering, while a missing or empty file goes straight
	 * to registraUtente.
	 */
	private void controlloPresenzaUtente(){

		File fileUtenti = new File (IConst.PATH_INIZIALE+IConst.FILE_UTENTI);

		if(fileUtenti.exists() && fileUtenti.length() > 0){

			try{
				FileReader filein = new FileReader (IConst.PATH_INIZIALE+IConst.FILE_UTENTI);
				BufferedReader in = new BufferedReader (filein);
				StringTokenizer st = null;
				String linea = in.readLine();
				while(linea!=null){

					st=new StringTokenizer(linea,"*");

					String nomeompc=st.nextToken();

					if(nomeompc.equals(nomemacchina)){
						errori.addElement("A"); 
						errori.addElement("ATTENZIONE! L'applicazione risulta gia' essere attiva sulla postazione. Procedere nel caso in cui si sia verificata una caduta di sistema. Diversamente premere il tasto annulla");
						in.close();
						return;
					}
					linea = in.readLine();

				}
				in.close();
			}
			catch(FileNotFoundException e){
				registraUtente();
			}
			catch(IOException e){
				errori.addElement("E"); 
				errori.addElement("Impossibile accedere al file utenti.txt");
				return;
			}

		}
		registraUtente();
	}

	public Vector getMessaggoErrore(){
		return errori;

	}

	/**
	 * Opens the file in append mode, so existing lines of other hosts stay in place.
	 */
	public void registraUtente(){

		if(errori.size() > 0)
			return;
		try{
			FileWriter fileout = new FileWriter(IConst.PATH_INIZIALE+IConst.FILE_UTENTI,true);
			BufferedWriter out = new BufferedWriter(fileout);
			out.write(nomemacchina+"*");
			out.newLine();
			out.close();
		}
		catch(IOException e){
			errori.addElement("E"); 
			errori.addElement("Impossibile accedere al file utenti.txt");
		}
	}

	/**
	 * When the local host name cannot be resolved, "LocalHost" becomes the key written to and
	 * matched in the user file.
	 */
	private static void setNomeMacchina(){
		try{
			nomemacchina = InetAddress.getLocalHost().getHostName();
		}catch(UnknownHostException e){
			nomemacchina = "LocalHost";
		}
	}

}
