/*
 * Swing document model for a 16-character field that holds either a 16-character code of letters
 * and digits in fixed positions or a numeric code of up to 11 digits. insertString picks the mode
 * from the text inserted, checks the text with controlloPosizionale and keeps an upper-cased copy
 * in codice. codiceValido, controllaSpazi and messaggioDiErrore then apply the CheckDigit and
 * CkPartitaIva routines and the consistency rules involving the declaration model number and the
 * omoCodice flag. setValue runs these checks in turn and throws ControlloFormaleException at the
 * first failure.
 */
package zaldaNo;

import common.CheckDigit;
import common.CkPartitaIva;
import common.MetodiUtili;

import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class CodFiscModel extends DocumentModel {

	private static final int LENGTH =16 ;
	
	private Vector searchVector;

	private CheckDigit checkCF = new CheckDigit();
	private CkPartitaIva checkPIVA = new CkPartitaIva();

	/**
	 * True in 16-character mode and false in 11-digit mode; only insertString changes it, through
	 * setCodFisc. It decides which rules controlloPosizionale, codiceValido, controllaSpazi and
	 * getValue apply.
	 */
	private boolean isCodFisc;
	private boolean nuovo;
	private boolean obbligatorio;
	/**
	 * Upper-cased full text after the last accepted insertion; messaggioDiErrore checks this copy,
	 * not the live document text.
	 */
	private String codice;
	private int modelloDich;
	/**
	 * When true, positions 12 to 15 of the 16-character code accept letters or digits, and
	 * position 16 needs only to be a letter or digit instead of passing checkcontrol.
	 */
	private boolean omoCodice;
	/**
	 * Set only by setOmoCodice; it turns on the omoCodice consistency errors in messaggioDiErrore.
	 */
	private boolean omoCodiceImpostato;


	/**
	 * modDich is not stored. The field starts mandatory, with omoCodice off and declaration model
	 * 0.
	 */
	public CodFiscModel (String nomeCampo,String errorDescription,short modDich,boolean nuo)
	{

		super(nomeCampo,errorDescription,LENGTH);
		
		obbligatorio=true;
		nuovo=nuo;
		omoCodice=false;
		omoCodiceImpostato=false;
	
		isCodFisc=false;
		codice="";
		modelloDich=0;
	}

	/**
	 * omoCodice starts true here, so the relaxed layout applies until setOmo or setOmoCodice
	 * changes it. oblig decides whether an all-blank value passes controllaSpazi and whether
	 * messaggioDiErrore checks the code at all.
	 */
	public CodFiscModel (String nomeCampo,String err,boolean oblig)
	{

		super(nomeCampo,err,LENGTH);
		
		obbligatorio=oblig;
		omoCodice=true;
		omoCodiceImpostato=false;
	
		isCodFisc=false;
		codice="";
		nuovo=true;
		modelloDich=0;
	}


	/**
	 * Null, empty or positionally wrong input fails. A 16-character value must be at least 16 long
	 * after trimming, and then passes either because omoCodice is set or because checkcontrol
	 * accepts it.
	 */
	public boolean codiceValido(String st) {

		  if (st==null)
		  {
			return false;
		  }
		  else
		  {
		  	if (st.length()==0)
		 	{
				return false;
		  	}
			else
		  	{
			  	st=st.trim();
			  	if (controlloPosizionale(0,st))
				{
					if (isCodFisc())
				{
						if (st.length()<16)
				  			return false;
						else
				  		{
							if (getOmoCodice())
								return true;
							else
								return getCheckCF().checkcontrol(st);
				  		}
				}
				else
				{
					// Left-pads to 11 digits, e.g. '1234567' becomes '00001234567'.
					// substring(7,10) then reads 456, which is outside 1 to 100, 120 and 121, so
					// the value is rejected before the CkPartitaIva check.
					while(st.length()<11)
					{
				  		st="0"+st;
					}
					int provincia =Integer.parseInt(st.substring(7,10));
					if (!((provincia>=1 && provincia<=100)||provincia==120||provincia==121))
				  		return false;
					else

	  					return getCheckPIVA().controlPartIva(st);
				  }
				}
				else
				{
					return false;
				}
		  	}
		  }
	}

	/**
	 * Only a value exactly 16 long is checked; any other length returns true. An all-blank value
	 * passes only when the field is optional.
	 */
	public boolean controllaSpazi(String valore) {
		if (valore.length()==16)
		{
			if (valore.trim().length()==0)
			{
					if (obbligatorio)
						return false;
					else
							return true;
			}
			else
			{
				if (isCodFisc())
				{
		 	  		return codiceValido(valore);
				}
		  		else
				{
					if (!isCodFisc())
					{
						// In 11-digit mode the code must fill positions 1 to 11 with no spaces and
						// leave 12 to 16 blank, the layout getFormattedValue produces.
						for (int j=1;j<=11;j++)
						{
		  					if (valore.substring(j-1,j).equals(" "))
		    				return false;
						}
						for (int k=12;k<=16;k++)
						{
		 					if (!(valore.substring(k-1,k).equals(" ")))
		   					return false;
						}
						return codiceValido(valore.trim());
	 				}
	   			}
	 		}
		}
		return true;
	 }


	/**
	 * ofs is ignored and the whole valore is checked. Partial strings pass, so characters can be
	 * typed one at a time. In 16-character mode, positions 1 to 6, 9 and 12 must be letters, and
	 * 7, 8, 10, 11 and 13 to 15 must be digits, with the omoCodice relaxation.
	 */
	public boolean controlloPosizionale(int ofs, String valore)
	{

		String stringaLettura="";
		boolean flag=true;
		int i;

		int dlen=valore.length();
		if (!isCodFisc())
		{
			if (dlen>11)
				return false;
			else
			{
				for (i=1;i<=dlen;i++)
				{
					if (!numeri(valore.substring(i-1,i)))
					{
						return false;
					}
				}
			}
			return flag;
		}
		else
		{
			if (dlen>16)
				return false;
			else
			{
				for (i=1;i<=dlen;i++)
				{
					stringaLettura=valore.substring(i-1,i);
					if (i>6 && i!=9 && i!=12)
					{
			  			if ((i==7 || i==8 || i==10 || i==11 || i==13 || i==14 || i==15))
						{
			  				if ((i==13 || i==14 || i==15) && (omoCodice))
							{
								if (!(lettere_numeri(stringaLettura)))
								{
			  						return false;
								}
		
							}
			  				else
							{
			     				if (!(numeri(stringaLettura)))
								{
			  						return false;
								}
							}
						}
					}
					else
					{
		 				if (i==12 && omoCodice)
						{
							if (!(lettere_numeri(stringaLettura)))
							{
			  					return false;
							}
						}
		 				else
						{
							if (!(lettere(stringaLettura)))
							{
			   					return false;
							}
		 				}
					}
				}
				// Position 16 is skipped by the loop above and is judged only once the code is
				// complete.
				if (flag && dlen==16)
				{
					if (!omoCodice)
					{
						return getCheckCF().checkcontrol(valore.toUpperCase());
					}
					else
					{
						String lettura=valore.substring(15,16);
						flag=lettere_numeri(lettura);
					}
				}
			}
		}
		return flag;
	}


	private CheckDigit getCheckCF()
	{
		return checkCF;
	}


	private CkPartitaIva getCheckPIVA()
	{
		return checkPIVA;
	}
	

	/**
	 * For example, an 11-digit value gets five trailing spaces.
	 */
	public String getFormattedValue()
	{

		String value = getValue();

		StringBuffer buffer = new StringBuffer (LENGTH);

		buffer.append (value);

		// pad with spaces up to the field length
		for (; buffer.length () < LENGTH; buffer.append (' '));

		return buffer.toString ();
	}


	public int getModelloDichiarazione()
	{
		
		return modelloDich;
	}


	private boolean getOmoCodice()
	{
		return omoCodice;
	}


	private Vector getSearchVector(){
		
			return searchVector;

	}

	/**
	 * Builds the text as it would read after inserting valore at ofs, upper-cased, so a single
	 * typed character is checked against the whole resulting string. On an exception the stack
	 * trace is printed and temp is returned as it stands.
	 */
	private String getTesto(int ofs, String valore)
	{
		

		String temp="";
		String temp2="";
		String temp3="";
		try
		{
			temp=getText(0,getLength());
			temp2=temp.substring(0,ofs);
			temp3=temp.substring(ofs,getLength());
			temp=temp2+new String(valore.toUpperCase())+temp3;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return temp;
	}

	
	/**
	 * In 11-digit mode a non-empty value shorter than 11 is left-padded with zeros, e.g. '123'
	 * becomes '00000000123'. Values in 16-character mode and empty values come back unchanged.
	 */
	public String getValue() {

		if ((!isCodFisc()&&(super.getValue().length()==11))||isCodFisc())
			return super.getValue();
		else
		{
			String strResult=super.getValue();
			int dlen=strResult.length();
			if (dlen==0)
				return strResult;
			for (int i=1;i<=(11-dlen);i++)
				strResult="0"+strResult;
			return strResult;
		}
	}

	

	/**
	 * Multi-character input, as from setValue or setText, replaces the whole content. A single
	 * character is inserted at ofs only if the resulting full text passes controlloPosizionale.
	 * Text is stored upper-cased either way.
	 */
	public void insertString(int ofs, String str, AttributeSet a) {

		String temp;
			if (str==null)
		{
			return;
		}
		else
		{
			if(str.length()==0)
				return;
			// On an empty field, digits select 11-digit mode and letters select 16-character mode;
			// any other input leaves the previous mode.
			if ((getLength()==0))
			{
				if (numeri(str))
					setCodFisc(false);
				else
				{
					if (lettere(str))
						setCodFisc(true);
				}
			}
			// Multi-character input decides the mode again from its first character, overriding
			// whatever mode the earlier content set.
			if (str.length()>1)
			{
				try {
					temp = str.substring(0,1);

	  				if (numeri(temp))
	  			  		setCodFisc(false);
					else
					{
	  					if (lettere(temp))
		  					setCodFisc(true);
					}

					// The check runs on str alone because the content is replaced wholesale below.
					if (!controlloPosizionale(ofs,str))
					{
						return;
					}

					// Short numeric input is zero-padded before storing, e.g. '42' becomes
					// '00000000042'.
					if ((!isCodFisc())&&(str.length()<11))
					{
						int dlen=str.length();
						for (int i=1;i<=(11-dlen);i++)
							str="0"+str;
					}
	   		   		// Existing text is cleared before the insert at offset 0. Exceptions in this
	   		   		// block are swallowed.
	   		   		super.remove(0,getLength());
					super.checkChanged();
					codice=str.toUpperCase();
					super.insertString(0,str.toUpperCase(),a);

				} catch (Exception e) {}
			}
			else
			{
				temp=new String(getTesto(ofs,str));
				if (controlloPosizionale(ofs,temp))
				{
					try {
						super.checkChanged();
						codice=temp.toUpperCase();
						super.insertString(ofs,str.toUpperCase(),a);
					} catch (BadLocationException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}


	public boolean isCodFisc()
	{
		return isCodFisc;
	}


	/**
	 * Whole-code test used by messaggioDiErrore: exactly 16 characters, positions 1 to 15
	 * following the same layout as controlloPosizionale, and, without omoCodice, a passing
	 * checkcontrol.
	 */
	private boolean isCodFisc(String valore)
	{

		String stringaLettura="";
		boolean flag=true;
		int i;

		if (valore==null)
		{
			return false;
		}
		else
		{
  			int lenval=valore.length();
			if (lenval!=16)
			{
				return false;
			}
			else
			{
				for (i=1;i<=15;i++)
				{
					stringaLettura=valore.substring(i-1,i);
					if (i>6 && i!=9 && i!=12)
					{
		  				if ((i==13 || i==14 || i==15) && (omoCodice))
						{
	     					if (!(lettere_numeri(stringaLettura.toUpperCase())))
						  	{
								flag=false;
								break;
		 					}
		
						}
						else
			  			{
							if (!(numeri(stringaLettura.toUpperCase())))
					  		{
	                            flag=false;
								break;
							}
						}
					}
					else
					{
		 				if (i==12 && omoCodice)
						{
							if (!(lettere_numeri(stringaLettura.toUpperCase())))
							{
								flag=false;
								break;
							}
						}
			 			else
						{
		          			if (!(lettere(stringaLettura.toUpperCase())))
							{
								flag=false;
								break;
							}
						}
					}
				}

				if (!omoCodice && flag)
				{
					flag=getCheckCF().checkcontrol(valore.toUpperCase());
				}
			}
		}
		return flag;
	}


	/**
	 * Always false, so this field never reports holding a default.
	 */
	public boolean isDefaultValue() {

		
					return false;
					
	}


	public boolean isOmoCodice()
	{
		return omoCodice;
	}


	/**
	 * Requires exactly 11 digits, a value from indexes 7 to 9 of 1 to 100 or 120 to 121, and a
	 * passing controlPartIva check; unlike codiceValido, it does not zero-pad.
	 */
	private boolean isPartitaIVA(String nomeVar)
	{

		String stringaLettura="";
		boolean flag=true;
		int i;

		if (nomeVar==null)
		{
			return false;
		}
		else
		{
  			int lenval=nomeVar.length();
			if (lenval!=11)
			{
				return false;
			}
			else
			{
				for (i=1;i<=11;i++)
				{
					stringaLettura=nomeVar.substring(i-1,i);
					if (!(numeri(stringaLettura.toUpperCase())))
					{
						flag=false;
						break;
					}
				}

				if (flag)
				{
					int provincia =Integer.parseInt(nomeVar.substring(7,10));
					if (!(provincia>=1 && provincia<=100 || provincia>=120 && provincia<=121))
					{
							flag=false;
					}
				}
				if (flag)
				{
					flag=getCheckPIVA().controlPartIva(nomeVar);
				}
			}
		}
		return flag;
	}


	public int length()
	{
		return LENGTH;
	}


	protected boolean lettere(String nomeVar)
	{
		return  ("ABCDEFGHIJKLMNOPQSRTUVXYWZ".indexOf(nomeVar.toUpperCase())!=-1);
	}


	protected boolean lettere_numeri(String nomeVar)
	{
		return  ("0123456789ABCDEFGHIJKLMNOPQSRTUVXYWZ".indexOf(nomeVar.toUpperCase())!=-1);
	}


	/**
	 * Returns the first applicable error, or null. The omoCodice-with-model-above-3 error applies
	 * even to optional fields, and every other check is skipped when the field is optional. A
	 * 16-character code needs a model below 4, and an 11-digit code needs model 0 or 4 and above.
	 * For example, a valid 11-digit code with model 2 gets the model error.
	 */
	private String messaggioDiErrore(String codice,int modelloDich,boolean omoCodice)
	{
		String errore=null;
		if (omoCodiceImpostato && omoCodice && modelloDich>3)
		{
								return " Il modello di dichiarazione non e' coerente con il flag omoCodice ";
		}
		if (!obbligatorio)
							return null;
		boolean isCF = isCodFisc(codice);
		boolean isPIVA=isPartitaIVA(codice);
						if (!isCF&&!isPIVA)
						{
								return	"Il codice impostato non e' un "+errorDescription+" valido";
						}else
						{
								if (omoCodiceImpostato && isPIVA && omoCodice)
								{
									return	"Il campo "+errorDescription+" non e' coerente con il flag omoCodice";
								}
								if (isCF && modelloDich>=4)
								{
									return "Il campo "+errorDescription+" non e' coerente il modello di dichiarazione";
								}
								if (isPIVA && modelloDich>=1&&modelloDich<=3)
								{
									return "Il campo "+errorDescription+" non e' coerente il modello di dichiarazione";
								}

		}
		return errore;
	}

	protected boolean numeri(String nomeVar)
	{
		return  ("0123456789".indexOf(nomeVar.toUpperCase())!=-1);
	}

	private void setCodFisc(boolean bool)
	{
		isCodFisc = bool;
	}


	public void setDefaultValue()
	{
		// dummy definition
	}


	/**
	 * The candidate model is checked against codice and omoCodice before it is stored, so a
	 * conflict leaves modelloDich unchanged.
	 */
	public void setModelloDichiarazione(int modelloDich) throws NonCoerenzaException
	{
		if (modelloDich>=1&& modelloDich<=10)
		{
			String errore=messaggioDiErrore(codice,modelloDich,omoCodice);
			if (errore!=null)
				throw new NonCoerenzaException(errore);
			else
				this.modelloDich=modelloDich;
		}
		else
			throw new IllegalArgumentException("Il campo ModelloDichiarazione e' fuori range.");
	}

	/**
	 * Unlike setOmoCodice, this does not mark the flag as set and runs no consistency check.
	 */
	public void setOmo(boolean omo)
	{
		omoCodice=omo;
	}

	
	/**
	 * The flag is stored and marked set before the check, so it stays changed even when the
	 * exception is thrown. The thrown message is always the omoCodice one, whatever
	 * messaggioDiErrore returned.
	 */
	public void setOmoCodice(boolean omo)throws NonCoerenzaException{
		omoCodiceImpostato=true;
		omoCodice=omo;
		String errore=messaggioDiErrore(codice,modelloDich,omoCodice);
		if (errore!=null)
			throw new NonCoerenzaException("Il campo "+errorDescription+" non e' coerente con il flag omoCodice");

	}

	public void setSearchVector(Vector searchV){
		searchVector = searchV;
	}

	/**
	 * Goes through insertString at offset 0 without clearing, so it follows the same mode and
	 * validation rules.
	 */
	public void setText(String value) {
		
		insertString(0,value,null);
	}

	/**
	 * The text is cleared and reinserted first so that the mode and codice reflect the new value.
	 * A positional failure then throws only for input exactly 16 long, input over 16 always
	 * throws, and messaggioDiErrore and then controllaSpazi on the untrimmed string follow.
	 */
	public void setValue(String stringa) throws ControlloFormaleException
		{
		
		this.removeAllText();
		insertString(0,stringa.trim(),null);
 		if (!controlloPosizionale(0,stringa.trim()))
		{
			if (stringa.length()==LENGTH)
				throw new ControlloFormaleException("Il codice impostato non e' un "+MetodiUtili.controllaCodice(code,errorDescription)+" valido");
		}
		if (stringa.length()>LENGTH)
			throw new ControlloFormaleException("Il codice impostato non e' un "+MetodiUtili.controllaCodice(code,errorDescription)+" valido");
		
		String erroreMessaggio=messaggioDiErrore(codice,modelloDich,omoCodice);
		if (erroreMessaggio!=null)
					throw new ControlloFormaleException(erroreMessaggio);
		
		else
		{ 
			if (!controllaSpazi(stringa))
			{
					throw new ControlloFormaleException("Il codice impostato non e' un "+MetodiUtili.controllaCodice(code,errorDescription)+" valido");
			}
		}
	}
}
