/*
 * Swing document model for a 5-character code field that accepts only text that is a prefix of an
 * entry in a list loaded once, statically, through CalcoloSet.leggi. insertString builds the text
 * the field would hold after each insertion and keeps the insertion only if ricerca finds a
 * matching entry. setValue also requires exactly 5 characters, except for the empty default.
 */
package zaldaNo;

import common.IConst;
import common.MetodiUtili;

import java.util.Date;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

import modelEntity.CalcoloSet;

public class CodStudioModel  extends DocumentModel {

	
	private static final int LENGTH = 5;
	private static final String DEFAULT_CODICE_STUDIO = "";

	/**
	 * Shared by all instances and filled by the static initializer before any instance exists;
	 * ricerca scans it on every check.
	 */
	private static Vector searchVector = null;

	static {
		if (searchVector == null)
			searchVector = CalcoloSet.leggi(IConst.FILE_CODICI_STUDIO);
	}

	
	public CodStudioModel(String nomeCampo,String errorDescription) {
		
		super(nomeCampo,errorDescription,LENGTH);

	}
	
	public boolean codiceValido(String st) {
		
		if (st.length()<LENGTH)
				return false;
		else
		{
			return controlloDiRicerca(st);
		}
	}
	
	
	private boolean controlloDiRicerca(String prm){
		return ricerca(prm);
	}

	
	/**
	 * Returns st without the character at index p, e.g. delete(1,'ABC') gives 'AC'. On a bad index
	 * the stack trace is printed and an empty string is returned.
	 */
	public String delete(int p,String st){

		String temp="";
		String temp2="";
		String temp3="";
		try
		{
			temp2=st.substring(0,p);
			temp3=st.substring(p+1,st.length());
			temp=new String(temp2+temp3);
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
		return temp;
	}

	/**
	 * Right-pads with spaces up to this.length, which is not declared in this class.
	 */
	public String getFormattedValue() {

		String value = getValue();

		for (int i = value.length(); i < this.length; i++)
			value = value + " ";

		return value;

	}

	 
	public String getValue() {
		String temp = super.getValue();

		if (temp.equals(DEFAULT_CODICE_STUDIO))
			return new String(DEFAULT_CODICE_STUDIO);

		return temp;

	}

		
	public void insertString(int ofs, String st, AttributeSet a) {

			String temp1=null;
			String temp2=null;

			String temp=null;

			if (st!=null)
			{
				if(st.length()==0)
					return;
			}
			else
			{
				return;
			}


			temp=st.toUpperCase();

			try{

				if (ofs==0)
					temp1=null;
				else
					temp1=getText(0,ofs);

				if ((ofs)==getLength())
					temp2=null;
				else
					temp2=getText(ofs,getLength()-ofs);

				// full text as it would be after the insertion
				String tempForm=null;
				if (temp1!=null)
					tempForm=temp1+temp;
				else
					tempForm=temp;

				if (temp2!=null)
					tempForm=tempForm+=temp2;

				// A rejected insertion is dropped without any message.
				boolean conta=controlloDiRicerca(tempForm);
				if (conta)
	 			{
					super.insertString(ofs,st.toUpperCase(),a);
				}
			}

		catch(BadLocationException e2)
		{
			e2.printStackTrace();
		}
	}


	public boolean isDefaultValue() {

		return (getValue().trim().equals(DEFAULT_CODICE_STUDIO));

	}


	public int length() {
		return LENGTH;		
	}
	

	/**
	 * A trimmed length over 5 fails. Each entry is cut to the trimmed length and upper-cased, and
	 * a match needs the cut to start with prm, e.g. 'AB' matches an entry 'AB123'.
	 */
	private boolean ricerca(String prm)
	{

		int numero=0;

		numero=prm.trim().length();
		if (numero>5)
			return false;

		for (int i=0;i<searchVector.size();i++){

			String prov=((String)searchVector.elementAt(i)).substring(0,numero).toUpperCase();
			if (prov.indexOf(prm.toUpperCase())==0)
	 			return true;
		}
		return false;
	}

	  
	/**
	 * A failure prints the exception details and ends the JVM with System.exit(0).
	 */
	public void setDefaultValue() {
		try {

			this.setValue(DEFAULT_CODICE_STUDIO);

		} catch (ControlloFormaleException ex) {
			System.out.println(" ");
			System.out.println("---- Si e' verificata una eccezione.");
			System.out.println("---- "+(new Date()));
			System.out.println("---- "+ex.getMessage());
			ex.printStackTrace(System.out);
			System.out.println("---- Fine ");
			System.out.println(" ");
			System.exit(0);
		}
	}
	
	
	


	/**
	 * A blank or empty value skips the length and list checks.
	 */
	public void setValue(String stringa) throws ControlloFormaleException
	{
		
		if (stringa.trim().equals(DEFAULT_CODICE_STUDIO))
			super.setValue(stringa);
		else
		{
			setValue(stringa,true);
		}
	}

	
	 
	/**
	 * The public setValue always passes testo as true, so the list lookup always runs from there.
	 */
	private void setValue(String stringa,boolean testo) throws ControlloFormaleException {


		
		if (stringa.length() != LENGTH)
		{
			throw new ControlloFormaleException("Il campo "+MetodiUtili.controllaCodice(code,errorDescription)+ " non e' valido.");
		}

		if ((ricerca(stringa.toUpperCase()) == false) && (testo==true) )
		{
			throw new ControlloFormaleException("Il campo "+MetodiUtili.controllaCodice(code,errorDescription)+" non e' valido.");
		}



		super.setValue(stringa);

	}

	
}
