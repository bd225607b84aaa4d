package modelEntity;

/**
 * Riga del file guida da recuperare
 */
public class AlvirexRigaRecovery extends RigaFileGuida
{

    /**
     * Nome macchina
     */
    private String nomeMacchina = null;

    /**
     * Codice attivita
     */
    private String codiceAttivita = null;

    /**
     * Codice fiscale
     */
    private String codiceFiscale = null;

    /**
     * Progressivo
     */
    private String progressivo = null;

    /**
     * Anno del modello da lavorare
     */
    private String anno = null;

    /**
     * nome file guida
     */
    private String nomeFile = null;

    /**
     * Codice studio
     */
    private String codiceStudio = null;

    /**
     *  Costruttore vuoto
     */
    public AlvirexRigaRecovery()
    {
    }

    /**
     * Costruttore
     *  
     * @param nocommacc_ nome macchina
     * @param coattiv_ codice attivita
     * @param cod_stud_ codice studio
     * @param cofisc_ codice fiscale
     * @param progr_ progressivo
     * @param anno_ anno modello
     * @param nomefile_ nome file guida
     */

    public AlvirexRigaRecovery(String nocommacc_, String coattiv_,
        String cod_stud_, String cofisc_, String progr_, String anno_,
        String nomefile_)
    {
        // A RigaFileGuida whose fields are written out in getRigaFormattata order.
        super();
        nomeMacchina = nocommacc_;
        codiceAttivita = coattiv_;
        codiceStudio = cod_stud_;
        codiceFiscale = cofisc_;
        progressivo = progr_;
        anno = anno_;
        nomeFile = nomefile_;
    }

    /**
     *  Metodo che restituisce l'anno modello da lavorare
     *  
     * @return anno anno modello
     */
    public String getAnno()
    {
        // getAnno and getAnnomodello return the same field.
        return anno;
    }

    /**
     *  Metodo che restiuisce l'anno modello
     * 
     * @return anno anno modello
     */
    public String getAnnomodello()
    {
        return anno;
    }

    /**
     *  Metodo che restiuisce il codice fiscale
     * 
     * @return codiceFiscale il codice fiscale del contribuente
     */
    public String getCodFiscale()
    {
        // getCodFiscale and getCodiceFiscale return the same field.
        return codiceFiscale;
    }

    /**
     *  Metodo che restiuisce il codice attivita
     * 
     * @return codiceAttivita il codice attivita
     */
    public String getCodiceAttivita()
    {
        return codiceAttivita;
    }

    /**
     *  Metodo che restiuisce il codice fiscale
     * 
     * @return codiceFiscale il codice fiscale del contribuente
     */
    public String getCodiceFiscale()
    {
        return codiceFiscale;
    }

    /**
     *  Metodo che restiuisce il codice dello studio
     * 
     * @return codiceStudio il codice dello studio
     */
    public String getCodiceStudio()
    {
        // getCodiceStudio and getCodStudio, and setCodiceStudio and setCodStudio, share one field.
        return codiceStudio;
    }

    /**
     *  Metodo che restiuisce il codice dello studio
     * 
     * @return codiceStudio il codice dello studio
     */
    public String getCodStudio()
    {
        return codiceStudio;
    }

    /**
     *  Metodo che restiuisce il nome del file
     * 
     * @return nomeFile il nome del file
     */
    public String getNomeFile()
    {
        return nomeFile;
    }

    /**
     *  Metodo che restiuisce il nome macchina
     * 
     * @return nomeMacchina il nome della macchina
     */
    public String getNomeMacchina()
    {
        return nomeMacchina;
    }

    /**
     *  Metodo che restiuisce il progressivo
     * 
     * @return progressivo il progressivo
     */
    public String getProgressivo()
    {
        return progressivo;
    }

    /**
     *  Metodo che restiuisce la riga formattata
     * 
     * @return String la stringa contenente la riga formattata
     */
    public String getRigaFormattata()
    {
        // ritorna la stringa contenente la riga formattata
        return getNomeMacchina() + "*" + getCodiceAttivita() + "*"
            + getCodiceStudio() + "*" + getCodiceFiscale() + "*"
            + getProgressivo() + "*" + getAnno() + "*" + getNomeFile() + "*";
    }

    /**
     * Setta l'anno modello
     *  
     * @param anno_ anno modello
     */
    public void setAnno(final String anno_)
    {
        this.anno = anno_;
    }

    /**
     * Setta il codice attivita
     *  
     * @param codiceAttivita_ codice attivita
     */
    public void setCodiceAttivita(final String codiceAttivita_)
    {
        this.codiceAttivita = codiceAttivita_;
    }

    /**
     * Setta il codice fiscale
     *  
     * @param codiceFiscale_ codice fiscale contribuente
     */
    public void setCodiceFiscale(final String codiceFiscale_)
    {
        this.codiceFiscale = codiceFiscale_;
    }

    /**
     * Setta il codice studio
     *  
     * @param codiceStudio_ codice studio
     */
    public void setCodiceStudio(final String codiceStudio_)
    {
        this.codiceStudio = codiceStudio_;
    }

    /**
     * Setta il codice studio
     *  
     * @param codiceStudio_ codice studio
     */
    public void setCodStudio(final String codiceStudio_)
    {
        this.codiceStudio = codiceStudio_;
    }

    /**
     * Setta il nome file
     *  
     * @param nomeFile_ nome del file
     */
    public void setNomeFile(final String nomeFile_)
    {
        this.nomeFile = nomeFile_;
    }

    /**
     * Setta il nome macchina
     *  
     * @param nomeMacchina_ nome macchina
     */
    public void setNomeMacchina(final String nomeMacchina_)
    {
        this.nomeMacchina = nomeMacchina_;
    }

    /**
     * Setta il progressivo
     *  
     * @param progressivo_ progressivo
     */
    public void setProgressivo(final String progressivo_)
    {
        this.progressivo = progressivo_;
    }

}
