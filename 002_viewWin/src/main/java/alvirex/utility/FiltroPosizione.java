package alvirex.utility;

import common.IConst;
import common.IConstCodiciCampo;
import common.MetodiUtili;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import libreria.alvirex.UtilityAlvirex;

import modelEntity.CalcoloSet;

/**
 *  Traduce i codici campo nuovi nei codici vecchi in base al file di raccordo 'oldnew',
 *  considerando anche le posizioni del quadro multiplo
 */
public class FiltroPosizione implements IConst, IConstCodiciCampo
{
    private String      m_cLetteraQM;
    private Vector      m_vecCodiciOld = null;
    private Vector      m_vecCodiciNew = null;

    /**
     * Only the first character of szLetteraQM is kept. A null or empty argument leaves
     * m_cLetteraQM null.
     */
    private FiltroPosizione(String szLetteraQM)
    {
        m_vecCodiciOld = new Vector();
        m_vecCodiciNew = new Vector();
        
        if (szLetteraQM != null && szLetteraQM.length() != 0)
            m_cLetteraQM = szLetteraQM.substring(0, 1);
    }
    
    /**
     * Returns null for studies that are neither 2007 nor 2008, and when the mapping file cannot be
     * read. Callers must handle both cases.
     */
    public static FiltroPosizione getInstance(String szCodiceStudio, String szLetteraQM)
    {
        if (!UtilityAlvirex.isStudio2007(szCodiceStudio) && !UtilityAlvirex.isStudio2008(szCodiceStudio))
            return null;
                
        szCodiceStudio = szCodiceStudio.toLowerCase();
        // Path is ALVIREX_DATI + study + separator + study + "oldnew.txt", with the study code
        // lowercased. For example, "ab12" gives ALVIREX_DATIab12/ab12oldnew.txt.
        StringBuffer sb = new StringBuffer(ALVIREX_DATI);
        sb.append(szCodiceStudio);
        sb.append(FILE_SEPARATOR);
        sb.append(szCodiceStudio);
        sb.append("oldnew.txt");
        
        FiltroPosizione filtro = new FiltroPosizione(szLetteraQM);
        
        boolean b = filtro.caricaFileDiRaccordo(sb.toString());
        if (!b)
        {
        	MetodiUtili.logEccezioni(new Exception("File 'oldnew' non trovato per lo studio " + szCodiceStudio));
            return null;
        }    
        return filtro;
    }
    
    private boolean caricaFileDiRaccordo(String szFileName)
    {
        return caricaVettori(szFileName);
    }
    
    /**
     * The file alternates old-code and new-code lines, skipping blank and "//" lines. Position i
     * in m_vecCodiciOld pairs with position i in m_vecCodiciNew. An odd count of data lines leaves
     * a last old code with no new partner. Returns false only when the file could not be read.
     */
    private boolean caricaVettori(String szFileName)
    {
        Vector v = CalcoloSet.leggi(szFileName);
        if (v == null)
            return false;
        
        // 111 is the char value of 'o', so the first data line is read as an old code.
        int cState = 111; // o = oldCode, n = newCode
        String szDummy = null;

        for(int i = 0; i < v.size(); i++)
        {
            szDummy = ((String)v.elementAt(i)).trim();
            
            if (szDummy.length() == 0 || szDummy.startsWith("//"))
                continue;
                
            switch(cState)
            {
                case 'o': // old code
                    m_vecCodiciOld.addElement(szDummy);                    
                    cState = 'n';
                    break;
                case 'n':
                    m_vecCodiciNew.addElement(szDummy);
                    cState = 'o';
                    break;
            }
        }            
        
        return true;
    }
    
   /**
    * In base al vettore dei codici : new e old costruito in caricaFileDiRaccordo, effettua la traduzione di un vettore 
    * di codici export rappresentato da una Hashtable con key->codice export e value->valore
    * Considera pure la parte relativa ai quadri multipli
    * @param (Hashtable) htCodiciExport vettore di codici export
    * @return Hashtable vettore di codici export tradotto
	*/
	public Hashtable filtraCampi(Hashtable htCodiciExport)
	{
		Hashtable htRet = new Hashtable();
		String szKey = null;
		String szNewKey = null;
		String szPostFix = null;
		Object objValue = null;
		int iIndex = -1;	
		Vector vecCodNew = m_vecCodiciNew;				
		Vector vecCodOld = m_vecCodiciOld;	
		StringBuffer sbTmp = null;		
		Enumeration e = htCodiciExport.keys();		
		// prende tutti i codici export
		while (e.hasMoreElements()) 
		{
			szKey = (String)e.nextElement();
			szNewKey = szKey;
			// se il codice è un codice di un campo del quadro multiplo
			if ((szNewKey.length() == 8) && (m_cLetteraQM != null) && (szNewKey.startsWith(m_cLetteraQM)))
			{
				// If the tail is not numeric, the key is treated as an ordinary code and looked up
				// whole.
				try
				{
					// si sta parlando di un'istanza di un record di un quadro multiplo
					Integer.parseInt(szNewKey.substring(1));
					// crea il post fix 
					szPostFix = szNewKey.substring(6);
					// prende la parte restante del codice
					szNewKey = szNewKey.substring(0, 6);
				}
				catch (NumberFormatException nfe1){	}  
			}
			// prende il valore associato al codice
			objValue = htCodiciExport.get(szKey);		    
			// cerca il codice export nel vettore dei nuovi codici export
			iIndex = vecCodNew.indexOf(szNewKey);
			// se lo trova
			if(iIndex != -1)
			{
				// ci appende il post fix, se c'era
				sbTmp = new StringBuffer((String)vecCodOld.elementAt(iIndex));
				if(szPostFix != null) 
					sbTmp.append(szPostFix);
				// ci associa il valore
				htRet.put(sbTmp.toString(), objValue);				
			} 
			// non lo trova
			else 
			{		
				// ci associa il valore della chiave originale
				htRet.put(szKey, objValue);
			}		
			// resetta il post fix per il prossimo ciclo
			szPostFix = null;
		}	
		return htRet;
	}

	/**
	 * Effettua la traduzione dei codici comune1QuadroMultiplo e provincia1QuadroMultiplo relativi al quadro
	 * anagrafico ed esegue la traduzione utilizzando il vettore dei codici old/new
	 * @param h Hashtable dei valori dei campi
	 */
	public void filtraCodeComune1Provincia1(Hashtable h)
	{
		// Only non-null values that appear among the new codes are replaced. The hashtable is
		// modified in place.
		String szComune1 = (String)h.get("comune1QuadroMultiplo");
		String szProvincia1 = (String)h.get("provincia1QuadroMultiplo");
		int index = -1;	
		if(szComune1 != null)
		{
			index = m_vecCodiciNew.indexOf(szComune1);
			if(index >= 0)
			{
				h.put("comune1QuadroMultiplo", m_vecCodiciOld.elementAt(index));
			}
		}
		if(szProvincia1 != null)
		{
			index = m_vecCodiciNew.indexOf(szProvincia1);
			if(index >= 0)
			{
				h.put("provincia1QuadroMultiplo", m_vecCodiciOld.elementAt(index));
			}
		}
	}
	
	/**
	 * Dato un codice new, ritorna il codice old
	 * @param szNewCode
	 * @return old code
	 */
	public String getCodiceOld(String szNewCode)
	{
		// With no mapping loaded, or with an unknown code, the input is returned unchanged.
		if (m_vecCodiciNew == null || m_vecCodiciOld == null || m_vecCodiciNew.isEmpty() || m_vecCodiciOld.isEmpty())
			return szNewCode;
		String szOldCode = "";
		int indice = m_vecCodiciNew.indexOf(szNewCode);
		if (indice != -1 && m_vecCodiciOld.get(indice) != null)
			szOldCode = (String)m_vecCodiciOld.get(indice);
		else
			return szNewCode;
	
		return szOldCode;
	}
}
