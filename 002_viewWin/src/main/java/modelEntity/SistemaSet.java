/*
 * Checks the installed data tree and the studi.txt guide file on disk, and repairs the guide file
 * where it can. controlloDatiSistema checks the required directories, and checks that every
 * risorse.ini lists only entries found beside it. controlloDocumentiInstallati matches the grc
 * codes against the data directory, merges each installed study's info.txt into installati.txt and
 * rewrites that file. allineamentoArchivi matches studi.txt rows against the files in the archive
 * directory, removing rows and files or rebuilding rows. Every problem is appended to errori as a
 * pair: a severity code ("E" or "I") followed by its message, which callers read through
 * getMessaggio.
 */
package modelEntity;

import common.IConst;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import libreria.lang.MyString;
import libreria.util.Comparator;
import libreria.util.MyVector;

public class SistemaSet {

  /**
   * Folder names under the data directory. Each ends with IConst.FILE_SEPARATOR, so it can be
   * appended straight to IConst.ALVIREX_DATI.
   */
  private static final String SERVIZI = "servizi" + IConst.FILE_SEPARATOR;
  private static final String MANIFATTURE = "manifatture" + IConst.FILE_SEPARATOR;
  private static final String PROFESSIONISTI = "professionisti" + IConst.FILE_SEPARATOR;
  private static final String COMMERCIO = "commercio" + IConst.FILE_SEPARATOR;

  /**
   * Used only as a set through containsKey: the keys are the entry names of the data directory and
   * every value is an empty string. It is filled on first use by getListaFilesDati.
   */
  private Hashtable listaFilesDati = null; // tabella contenente elenco studi file in formato lettura
  /**
   * Maps the lower-cased third '*' field of each grc line to a vector of the whole grc lines,
   * upper-cased. It is built once, on first use.
   */
  private Hashtable codiciStudioGRC = null; //tabella contente elenco codici studio file grc in formato lettura/scrittura
  /**
   * Holds the installati.txt lines plus the merged info.txt lines, with no duplicates and kept
   * sorted. It is null until getRecordsFileInstallati loads it, and controlloDocumentiInstallati
   * writes it back to disk.
   */
  private MyVector recordsFileInstallatiOrdinato = null; // tabella contenente elenco studi file installati in formato lettura/scrittura
  /**
   * One element per studi.txt line, filled by caricaDocumenti.
   */
  private String[] documentotxt = null; // array contenente il file studi.txt
  /**
   * Once set, this listing is reused by later calls instead of listing the archive directory
   * again.
   */
  private String[] listadocumentisalvati = null; // array contenente l'elenco dei file salvati
  /**
   * Entries come in pairs: a severity code, then its message text.
   */
  private Vector errori = new Vector();

  /**
   * Allinea il file studi.txt con i dati realmente salvati
   *
   */
  public boolean allineamentoArchivi() {

    // This flag is set only when rows are removed in the branch with many archive files. The
    // method returns its negation, so true means no row had to be deleted there.
    boolean righecanc = false;
    MyVector Righecancellare = new MyVector();
    listadocumentisalvati = listadocumentisalvati != null ? listadocumentisalvati :
        (new File(IConst.PATH_INIZIALE + IConst.ALVIREX_ARCHIVI)).list();
    // Takes this branch only when the archive directory holds more than one entry. With one entry
    // or none, only the rows flagged "0" in studi.txt are handled, in the else branch.
    if (listadocumentisalvati.length > 1) {
      if (caricaDocumenti()) {
        boolean IsNomeDoc = false;
        String[] NomeDoc = new String[documentotxt.length];
        int cntNomiDocumento = 0;
        int cntSalvati = 0;

        while (cntNomiDocumento < documentotxt.length) {
          IsNomeDoc = false;
          // The first '*' field of each row names a document. It is compared, ignoring case, with
          // the first 8 characters of every archive file name, so each archive name must be at
          // least 8 characters long. For example, row "ABCDEFGH*..." matches file "abcdefgh.dat".
          NomeDoc[cntNomiDocumento] = new StringTokenizer(documentotxt[cntNomiDocumento], "*").nextToken();
          cntSalvati = 0;
          while (cntSalvati < listadocumentisalvati.length) {
            // The scan does not stop at a match; once IsNomeDoc is true it stays true for the rest
            // of the inner loop.
            IsNomeDoc = NomeDoc[cntNomiDocumento].toLowerCase().equals(listadocumentisalvati[cntSalvati].substring(0,
                8).toLowerCase()) ? true : IsNomeDoc;
            cntSalvati++;
          }
          // A row with no archive file is queued for deletion only when its ninth field is "0".
          // Rows with any other flag stay in studi.txt. Every row needs at least nine fields, or
          // nextToken throws.
          if (!IsNomeDoc) {
            StringTokenizer st = new StringTokenizer(documentotxt[cntNomiDocumento], "*");
            nextTokens(st, 8);
            String cee = st.nextToken();
            if (cee.equals("0")) {
              Righecancellare.addElement(documentotxt[cntNomiDocumento]);
            }
          }
          cntNomiDocumento++;
        }
        int cntSalvatisf = 0;
        Vector FileGuidada = new Vector(1, 1);
        while (cntSalvatisf < listadocumentisalvati.length) {
          IsNomeDoc = false;
          cntNomiDocumento = 0;
          // Names starting with "studi", such as the studi.bak work file, are neither checked nor
          // regenerated.
          if (!listadocumentisalvati[cntSalvatisf].startsWith("studi")) {
            while (cntNomiDocumento < documentotxt.length) {
              if (listadocumentisalvati[cntSalvatisf].substring(0, 8).toLowerCase().equals(NomeDoc[cntNomiDocumento].
                  toLowerCase())) {
                StringTokenizer st = new StringTokenizer(documentotxt[cntNomiDocumento], "*");
                nextTokens(st, 8);
                String cee = st.nextToken();
                // Flag "1" means the archive file is deleted while its studi.txt row is kept. The
                // name stays in listadocumentisalvati, so later calls that reuse the listing still
                // see it.
                if (cee.equals("1")) {
                  IsNomeDoc = true;
                  File deleta = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_ARCHIVI +
                                         listadocumentisalvati[cntSalvatisf]);
                  deleta.delete();
                }
                else {
                  IsNomeDoc = true;
                }
                // Every matched document not flagged "1" also needs an 8-character-name ".txt"
                // companion in the archive directory. If it is missing, the method stops with an
                // error before any row is deleted or regenerated.
                File Ridondante = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_ARCHIVI +
                                           listadocumentisalvati[cntSalvatisf].substring(0, 8) + ".txt");
                if (!cee.equals("1") && !Ridondante.exists()) {
                  errori.addElement("E");
                  errori.addElement(
                      "Base informativa danneggiata: Directory archivi corrotta Reinstallare il pacchetto.");
                  return false;
                }
              }
              cntNomiDocumento++;
            }
            // An archive file that matched no row is collected, so its guide row can be rebuilt
            // from the file's own contents.
            if (!IsNomeDoc) {
              FileGuidada.addElement(listadocumentisalvati[cntSalvatisf]);
            }
          }
          cntSalvatisf++;
        }
        // Rows are deleted before regenerated rows are added. This order matters: cancellaRighe
        // replaces studi.txt entirely, while rigeneraFileGuida appends to it, so the appended rows
        // survive.
        if (Righecancellare.size() > 0) {
          String[] righecanc1 = null;
          righecanc1 = (String[])Righecancellare.toArray(String.class);
          cancellaRighe(righecanc1);
          righecanc = true;
        }
        if (FileGuidada.size() > 0) {
          rigeneraFileGuida(FileGuidada);
        }
      }
      else { //Caso in cui fileguida=0byte
        // Reached when caricaDocumenti returns false, meaning studi.txt is empty or could not be
        // read. Every archive file not starting with "studi" is then rebuilt into a guide row, and
        // the method goes on to return true.
        int cntrsalvati = 0;
        String NomeFileGuida = null;
        Vector FileGuidada = new Vector();
        while (cntrsalvati < listadocumentisalvati.length) {
          if (!listadocumentisalvati[cntrsalvati].startsWith("studi")) {
            NomeFileGuida = listadocumentisalvati[cntrsalvati];
            FileGuidada.addElement(NomeFileGuida);
          }
          cntrsalvati++;
        }
        rigeneraFileGuida(FileGuidada);
      }
    }
    else {
      // With at most one archive entry, no document can back a row, so every row flagged "0" is
      // deleted. The method returns false when any row was removed. An empty studi.txt skips all
      // of this and the method returns true.
      if (new File(IConst.PATH_INIZIALE + IConst.FILE_STUDI).length() > 0) {
        try {
          FileReader file = new FileReader(IConst.PATH_INIZIALE + IConst.FILE_STUDI);
          BufferedReader buffer = new BufferedReader(file);
          String riga = null;

          riga = buffer.readLine();
          while (riga != null) {
            StringTokenizer st = new StringTokenizer(riga, "*");
            nextTokens(st, 8);
            String cee = st.nextToken();
            if (cee.equals("0")) {
              Righecancellare.addElement(riga);
            }
            riga = buffer.readLine();
          }
          buffer.close();

          if (Righecancellare.size() > 0) {
            String[] righecanc1 = null;
            righecanc1 = (String[])Righecancellare.toArray(String.class);
            cancellaRighe(righecanc1);
            return false;
          }
        }
        catch (FileNotFoundException n) {
          errori.addElement("E");
          errori.addElement(
              "Base informativa danneggiata: impossibile trovare il file studi.txt. Reinstallare il pacchetto.");
          return false;
        }
        catch (IOException n1) {
          errori.addElement("E");
          errori.addElement(
              "Base informativa danneggiata: impossibile accedere al file studi.txt. Reinstallare il pacchetto.");
          return false;
        }
      }
    }
    return !righecanc;
  }

  /**
   * Elimina dal file studi.txt le righe dei documenti indicati
   *
   * @param n righe dei documenti da cancellare.
   */
  private boolean cancellaRighe(String[] n) {
    try {

      // Collects the third field of each deleted row, separated by spaces, for the information
      // message recorded at the end.
      String aa = "";
      File vecchiofile = null;
      vecchiofile = new File(IConst.PATH_INIZIALE + IConst.FILE_STUDI);
      FileReader vecchio = new FileReader(IConst.PATH_INIZIALE + IConst.FILE_STUDI);
      BufferedReader bufferediVecchio = new BufferedReader(vecchio);

      File nuovofile = null;
      // The kept rows are written to studi.bak in the archive directory. The original studi.txt is
      // then deleted and studi.bak renamed onto its path; the deletion comes first so the rename
      // does not meet an existing target.
      nuovofile = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_ARCHIVI + "studi.bak");
      FileWriter nuovo = new FileWriter(IConst.PATH_INIZIALE + IConst.ALVIREX_ARCHIVI + "studi.bak");
      BufferedWriter bufferedOfNuovo = new BufferedWriter(nuovo);
      String riga = bufferediVecchio.readLine();
      boolean cancellata = false;
      while (riga != null) {
        StringTokenizer strRiga = new StringTokenizer(riga, "*");
        // The whole first field of each row is compared with the first 8 characters of each queued
        // row. A row is therefore dropped only when its first field is exactly those 8 characters,
        // as with "ABCDEFGH" against a queued "ABCDEFGH*...".
        String codicefisc = strRiga.nextToken();

        int cntCancellare = 0;
        while (cntCancellare < n.length) {
          if (codicefisc.equals(n[cntCancellare].substring(0, 8))) {
            cancellata = true;
            break;
          }
          cntCancellare++;
        }
        if (!cancellata) {
          bufferedOfNuovo.write(riga);
          bufferedOfNuovo.newLine();
        }
        else {
          // Skips the second field so that the third one is the value added to aa.
          strRiga.nextToken();
          aa += strRiga.nextToken() + " ";
        }
        riga = bufferediVecchio.readLine();
        // Reset here so that the match found for one row does not carry over into the next row.
        cancellata = false;
      }
      bufferediVecchio.close();
      bufferedOfNuovo.close();
      vecchiofile.delete();
      nuovofile.renameTo(new File(IConst.PATH_INIZIALE + IConst.FILE_STUDI));
      // On success an "I" pair is added; this is an information message, not an error.
      errori.addElement("I");
      errori.addElement(
          "Allineamento dell'archivio correttamente effettuato e' stato necessario cancellare le posizioni con cod fisc. " +
          aa);
    }
    catch (FileNotFoundException fnf) {}

    catch (IOException ioe) {
      System.out.println("Errore di IO");
    }
    // The result is true on every path: a missing file is ignored and an IO error is only printed.
    // allineamentoArchivi does not use the result.
    return true;
  }

  /**
   * Carica il nome dei documenti nel file studi
   *
   */
  private boolean caricaDocumenti() {
    try {
      // A missing or empty studi.txt has length 0. In that case the method returns false without
      // recording any message, which sends allineamentoArchivi into its rebuild-everything branch.
      boolean b = new File(IConst.PATH_INIZIALE + IConst.FILE_STUDI).length() > 0;
      if (b) {
        FileReader vecchio = new FileReader(IConst.PATH_INIZIALE + IConst.FILE_STUDI);
        BufferedReader bufferediVecchio = new BufferedReader(vecchio);
        Vector linee = new Vector();
        String riga = bufferediVecchio.readLine();
        while (riga != null) {
          linee.addElement(riga);
          riga = bufferediVecchio.readLine();
        }
        bufferediVecchio.close();
        int s = 0;
        documentotxt = new String[linee.size()];
        Enumeration i = linee.elements();
        while (i.hasMoreElements()) {
          String n = (String)i.nextElement();
          documentotxt[s] = n;
          s++;
        }
        return true;
      }
      return false;
    }
    catch (FileNotFoundException n) {
      errori.addElement("E");
      errori.addElement(
          "Base informativa danneggiata: impossibile trovare il file studi.txt. Reinstallare il pacchetto.");
      return false;
    }
    catch (IOException n1) {
      errori.addElement("E");
      errori.addElement(
          "Base informativa danneggiata: impossibile accedere al file studi.txt. Reinstallare il pacchetto.");

      return false;

    }
  }

  /**
   * Checks the directory's risorse.ini against the directory's own listing, with no prefix.
   */
  private boolean controlloAllineamentoFileINI(File dir) {
    return controlloAllineamentoFileINI(dir, dir.list(), "");
  }

  /**
   * Every line of risorse.ini that is not a "[" section header must equal prefix + some entry of
   * lista, ignoring case. For example, with prefix "dati\\" the line "DATI\\risorse.ini" matches
   * the entry risorse.ini. An empty line matches nothing, and the first line without a match ends
   * the check with an error.
   */
  private boolean controlloAllineamentoFileINI(File dir, String[] lista, String prefix) {
    boolean nominato = false;
    int cnt;
    File f = new File(dir, "risorse.ini");
    try {
      FileReader file = new FileReader(f);
      BufferedReader buffer = new BufferedReader(file);
      String riga = buffer.readLine();
      while (riga != null) {

        if (!riga.startsWith("[")) {
          cnt = 0;
          nominato = false;
          // The loop stops at the first matching entry.
          while (cnt < lista.length && !nominato) {
            nominato = riga.equalsIgnoreCase(prefix + lista[cnt]);
            cnt++;
          }
          if (!nominato) {
            buffer.close();
            errori.addElement("E");
            errori.addElement("Base informativa danneggiata: impossibile trovare il file " + dir + "\\" + riga +
                              ". Reinstallare il pacchetto.");
            return false;

          }
        }
        riga = buffer.readLine();
      }
      buffer.close();
    }
    catch (FileNotFoundException n) {
      errori.addElement("E");
      errori.addElement("Base informativa danneggiata: impossibile trovare il file " + f +
                        ". Reinstallare il pacchetto.");
      return false;
    }

    catch (IOException n1) {
      errori.addElement("E");
      errori.addElement("Base informativa danneggiata: impossibile accedere al file " + f +
                        ". Reinstallare il pacchetto.");
      return false;
    }
    return true;
  }

  private boolean controlloAllineamentoFileINI(File dir, String prefix) {
    return controlloAllineamentoFileINI(dir, dir.list(), prefix);
  }

  /**
   * Eseguo il controllo della presenza delle risorse nello System Set.
   * In caso di errore viene registrato il messaggio relativo alla prima risorsa mancante
   */
  public boolean controlloDatiSistema() {
    // The checks run in a fixed order, and the first failure returns false. Because of this, only
    // one problem is recorded per call.
    File GERICOdati = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_DATI);
    File GERICOarchivi = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_ARCHIVI);
    File GERICOimmagini = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_IMMAGINI);
    File GERICOguida = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_GUIDA);
    File GERICOservizi = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_DATI + SERVIZI);
    File GERICOmanifatture = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_DATI + MANIFATTURE);
    File GERICOcommercio = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_DATI + COMMERCIO);
    File GERICOprofessionisti = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_DATI + PROFESSIONISTI);
    File GERICOstampe = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_STAMPE);
    File GERICOarchiviPerUnico = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_ARCHIVI_PER_UNICO);

    if (!controlloDirectory(GERICOdati)) {
      return false;
    }
    if (!controlloFile(new File(GERICOdati, "risorse.ini"))) {
      return false;
    }
    // The data directory's risorse.ini lists names with a "dati\\" prefix. The four folders below
    // it are checked without a prefix.
    if (!controlloAllineamentoFileINI(GERICOdati, "dati\\")) {
      return false;
    }
    if (!controlloDirectory(GERICOarchivi)) {
      return false;
    }
    // studi.txt only has to exist; an empty file passes this check.
    if (!controlloFile(new File(IConst.PATH_INIZIALE + IConst.FILE_STUDI))) {
      return false;
    }
    // Images, guide, print and archivi-per-unico directories need only exist and may be empty.
    if (!controlloDirectory(GERICOimmagini, false)) {
      return false;
    }
    if (!controlloDirectory(GERICOguida, false)) {
      return false;
    }
    if (!controlloDirectory(GERICOservizi)) {
      return false;
    }
    if (!controlloFile(new File(GERICOservizi, "risorse.ini"))) {
      return false;
    }
    if (!controlloAllineamentoFileINI(GERICOservizi)) {
      return false;
    }

    if (!controlloDirectory(GERICOmanifatture)) {
      return false;
    }
    if (!controlloFile(new File(GERICOmanifatture, "risorse.ini"))) {
      return false;
    }
    if (!controlloAllineamentoFileINI(GERICOmanifatture)) {
      return false;
    }

    if (!controlloDirectory(GERICOcommercio)) {
      return false;
    }
    if (!controlloFile(new File(GERICOcommercio, "risorse.ini"))) {
      return false;
    }
    if (!controlloAllineamentoFileINI(GERICOcommercio)) {
      return false;
    }

    if (!controlloDirectory(GERICOprofessionisti)) {
      return false;
    }
    if (!controlloFile(new File(GERICOprofessionisti, "risorse.ini"))) {
      return false;
    }
    if (!controlloAllineamentoFileINI(GERICOprofessionisti)) {
      return false;
    }
    if (!controlloDirectory(GERICOstampe, false)) {
      return false;
    }
    if (!controlloDirectory(GERICOarchiviPerUnico, false)) {
      return false;
    }

    /* Controllo strutture Win per fornitura */
    MacchinaSet obj = new MacchinaSet();
    // Reached only after every check above has passed. The results of these two calls are not
    // examined, so the method returns true whatever they do.
    obj.chiudiOperazione();
    obj.controlloWinFornitura();

    return true;
  }

  private boolean controlloDirectory(File dir) {
    return controlloDirectory(dir, dir.getPath(), true);
  }

  private boolean controlloDirectory(File dir, String path) {
    return controlloDirectory(dir, path, true);
  }

  /**
   * A missing path is always an error. When controlla is true, an existing directory with no
   * entries is an error too, while a plain file passes because isDirectory is false. path is used
   * only in the empty-directory message.
   */
  private boolean controlloDirectory(File dir, String path, boolean controlla) {
    if (!dir.exists()) {
      errori.addElement("E");
      errori.addElement("Base informativa danneggiata: impossibile trovare la directory " + dir +
                        ". Reinstallare il pacchetto.");
      return false;
    }
    if (controlla) {
      if (dir.isDirectory() && dir.list().length == 0) {
        errori.addElement("E");
        errori.addElement("Base informativa danneggiata: la directory " + path +
                          " risulta essere vuota. Reinstallare il pacchetto.");
        return false;
      }
    }
    return true;
  }

  private boolean controlloDirectory(File dir, boolean controlla) {
    return controlloDirectory(dir, dir.getPath(), controlla);
  }

  /**
   * Controlla la presenza nel sistema della data zone
   */
  public boolean controlloDocumentiInstallati() {
    File installati = null;
    Vector file = null;
    File infotxt = null;
    boolean studiInstallati = false;

    // If the grc file could not be read, this returns null and the loop is skipped. An empty grc
    // file gives no keys either. In both cases studiInstallati stays false, so the method ends
    // below with the "I" message and returns false.
    if (getCodiciStudioGRC() != null) {
      try {
        // installati.txt must exist, since FileNotFoundException is an IOException. It is loaded
        // before any merge, because merge adds into the vector this call creates.
        file = getRecordsFileInstallati();
      }
      catch (IOException n) {
        errori.addElement("E");
        errori.addElement("Base informativa danneggiata: impossibile accedere al file " +
                          IConst.PATH_INIZIALE + IConst.ALVIREX_DATI + "installati.txt. Reinstallare il pacchetto.");
        return false;
      }

      Enumeration i = getCodiciStudioGRC().keys();
      while (i.hasMoreElements()) {
        String chiave = (String)i.nextElement();
        // A grc key that names an entry of the data directory counts as an installed study. Its
        // folder must be non-empty, must agree with its risorse.ini, and must contain an info.txt
        // whose lines are merged into the records.
        if (getListaFilesDati().containsKey(chiave)) {
          File f = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_DATI + chiave + IConst.FILE_SEPARATOR);

          if (!controlloDirectory(f)) {
            return false;
          }
          if (!controlloAllineamentoFileINI(f)) {
            return false;
          }

          studiInstallati = true;

          infotxt = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_DATI + chiave + IConst.FILE_SEPARATOR + "info.txt");
          try {
            merge(infotxt);
          }
          catch (IOException n) {
            errori.addElement("E");
            errori.addElement("Base informativa danneggiata: impossibile accedere al file " + infotxt +
                              ". Reinstallare il pacchetto.");
            return false;
          }
        }
        else {
          // A key with no data folder is an error if any of its upper-cased grc lines already
          // appears exactly among the records. The records include info.txt lines merged for keys
          // visited earlier, and Hashtable key order is unspecified.
          Vector grc = (Vector)getCodiciStudioGRC().get(chiave);
          for (int r = 0; r < grc.size(); r++) {
            if (file.indexOf(grc.elementAt(r)) != -1) {
              errori.addElement("E");
              errori.addElement("Base informativa danneggiata: Lo studio " + chiave +
                                " risulta non essere installato. Reinstallare il pacchetto.");
              return false;
            }
          }
        }
      }
    }

    if (!studiInstallati) {
      errori.addElement("I");
      errori.addElement("Non e' possibile avviare il prodotto senza aver installato almeno uno Studio di Settore");
      return false;
    }

    installati = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_DATI + "installati.txt");
    try {
      // Overwrites installati.txt (append false) with the sorted, de-duplicated records. The field
      // is non-null here, because studiInstallati can only be true after getRecordsFileInstallati
      // succeeded.
      write(installati, recordsFileInstallatiOrdinato, false);
    }
    catch (IOException n) {
      errori.addElement("E");
      errori.addElement("Base informativa danneggiata: impossibile accedere al file " + installati +
                        ". Reinstallare il pacchetto.");
      return false;
    }
    return true;
  }

  private boolean controlloFile(File f) {
    return controlloFile(f, f.getPath());
  }

  /**
   * Tests existence only; a directory with the same name also passes. path is used only in the
   * message.
   */
  private boolean controlloFile(File f, String path) {
    if (!f.exists()) {
      errori.addElement("E");
      errori.addElement("Base informativa danneggiata: impossibile trovare il file " + path +
                        ". Reinstallare il pacchetto.");
      return false;
    }
    return true;
  }

  /**
   * Restituisce il contenuto del file grcfile.txt
   * mediante l'uso di una hastable
   * @return tabella contenente il contenuto del file
   *
   */
  private Hashtable getCodiciStudioGRC() {
    if (codiciStudioGRC == null) {
      try {
        // The map is stored in the field before reading starts. If reading fails, this call
        // returns null, but a later call finds the field set and returns the lines read so far
        // without a new message.
        codiciStudioGRC = new Hashtable();
        File grcFile = new File(IConst.PATH_INIZIALE + IConst.FILE_GRC);

        // A missing or empty grc file leaves the map empty and records no message.
        if (grcFile.length() > 0) {
          FileReader file = new FileReader(grcFile);
          BufferedReader buffer = new BufferedReader(file);
          String riga = buffer.readLine();
          while (riga != null) {
            StringTokenizer st = new StringTokenizer(riga, "*");
            // The key is the third '*' field, lower-cased, and the value is the whole line,
            // upper-cased. For example, "A*B*Xy01*z" gives key "xy01" and value "A*B*XY01*Z".
            nextTokens(st, 2);
            String key = st.nextToken().toLowerCase();
            String val = riga.toUpperCase();
            // Lines that share a key are collected in the same vector, and duplicate lines are
            // kept.
            if (codiciStudioGRC.containsKey(key)) {
              ( (Vector)codiciStudioGRC.get(key)).addElement(val);
            }
            else {
              codiciStudioGRC.put(key, new MyVector(new String[] {val}));
            }
            riga = buffer.readLine();
          }
          buffer.close();
        }
      }
      catch (IOException n1) {
        errori.addElement("E");
        errori.addElement(
            "Base informativa danneggiata: impossibile accedere al file grcfile.txt. Reinstallare il pacchetto.");
        return null;
      }
    }
    return codiciStudioGRC;
  }

  /**
   * Restituisce la lista dei file del SystemSet in formato lettura
   * @return  tabella record dei file da parsare
   */
  private Hashtable getListaFilesDati() {
    if (listaFilesDati == null) {
      listaFilesDati = new Hashtable();
      File f = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_DATI);
      // Names come from the directory listing, so files and subfolders both count as keys.
      String lista[] = f.list();
      for (int i = 0; i < lista.length; i++) {
        listaFilesDati.put(lista[i], "");
      }
    }
    return listaFilesDati;
  }

  /**
   * Restituisce il messaggio relativo all'allineamento dei dati del sistema
   *
   * @return il messaggio relativo all'allineamento dei dati del sistema
   */
  public Vector getMessaggio() {
    return errori;
  }

  /**
   * Restituisce l'elenco dei record del file installati in formato lettura/scrittura
   * eliminando eventuali doppioni se ritrovati
   * @return l'elenco dei record del file installati
   */
  private Vector getRecordsFileInstallati() throws IOException {
    // installati.txt is read once. Each line goes through addElementInRecordsFileInstallati, so
    // the result is sorted and free of duplicates whatever the file order.
    if (recordsFileInstallatiOrdinato == null) {
      recordsFileInstallatiOrdinato = new MyVector();
      File f = new File(IConst.PATH_INIZIALE + IConst.ALVIREX_DATI + "installati.txt");
      FileReader file = new FileReader(f);
      BufferedReader buffer = new BufferedReader(file);
      String riga = buffer.readLine();
      while (riga != null) {
        addElementInRecordsFileInstallati(riga);
        riga = buffer.readLine();
      }
      buffer.close();
    }
    return recordsFileInstallatiOrdinato;
  }

  /**
   * Aggiunge le righe del file all'elenco ordinato dei record installati
   *
   * @param f il file da unire
   */
  private void merge(File f) throws IOException {
    // Requires recordsFileInstallatiOrdinato to exist already. controlloDocumentiInstallati
    // ensures this by calling getRecordsFileInstallati before any merge.
    BufferedReader buffer = new BufferedReader(new FileReader(f));
    String riga = buffer.readLine();
    while (riga != null) {
      addElementInRecordsFileInstallati(riga);
      riga = buffer.readLine();
    }
    buffer.close();
  }

  /***
   * Rigenera gli studi mancanti ma presenti in archivi
   *
   * @param l i documenti di cui dobbiamo rigenerare i dati
   **/
  private void rigeneraFileGuida(Vector l) {
    int cntNomiDocumento = 0;
    String[] NomeFileGuida = new String[l.size()];
    Enumeration i = l.elements();
    while (i.hasMoreElements()) {
      NomeFileGuida[cntNomiDocumento] = (String)i.nextElement();
      cntNomiDocumento++;
    }

    try {
      String riga = null;
      for (int r = 0; r < NomeFileGuida.length; r++) {
        // Each archive file is loaded into a ServizioPosizioneSet. Its "RigaFileGuida" value is
        // appended to studi.txt as a new line, and a file without that value is deleted from the
        // archive.
        FileInputStream input = new FileInputStream(
            IConst.PATH_INIZIALE + IConst.ALVIREX_ARCHIVI + NomeFileGuida[r]);
        ServizioPosizioneSet servizioSet = new ServizioPosizioneSet();
        servizioSet.load(input);
        input.close();
        riga = servizioSet.getProperty("RigaFileGuida");
        if (riga != null) {
          // studi.txt is opened in append mode, once per file, so existing rows and rows written
          // earlier are kept.
          FileWriter scrivinuovo = new FileWriter(IConst.PATH_INIZIALE +
              IConst.FILE_STUDI, true);
          BufferedWriter bi = new BufferedWriter(scrivinuovo);
          bi.write(riga);
          bi.newLine();
          bi.close();
        }
        else {
          (new File(IConst.PATH_INIZIALE + IConst.ALVIREX_ARCHIVI +
                    NomeFileGuida[r])).delete();
        }
      }
    }
    catch (FileNotFoundException n) {

      // The first archive file that cannot be opened or read ends the loop, and later files are
      // not processed. The message names studi.txt even when an archive file caused the failure.
      errori.addElement("E");
      errori.addElement(
          "Base informativa danneggiata: impossibile trovare il file studi.txt. Reinstallare il pacchetto.");
    }
    catch (IOException n1) {
      errori.addElement("E");
      errori.addElement(
          "Base informativa danneggiata: impossibile accedere al file studi.txt. Reinstallare il pacchetto.");
    }
  }

  // VARIE
  private void addElementInRecordsFileInstallati(String riga) throws IOException {
    // An exact duplicate line is dropped. A new line is inserted at its sorted place, where the
    // comparator passes each full string (substring from 0 to its length) to MyString.compare.
    if (!recordsFileInstallatiOrdinato.contains(riga)) {
      recordsFileInstallatiOrdinato.addElementSorted(riga, new Comparator() {
        public int compare(Object o, Object o2) {
          return MyString.compare(( (String)o).substring(0, ( (String)o).length()),
                                  ( (String)o2).substring(0, ( (String)o2).length()));
        }
      }
      );
    }
  }

  /**
   * Salta il numero di token indicato
   */
  private static void nextTokens(StringTokenizer st, int n) {
    // Each call consumes n tokens. nextToken throws NoSuchElementException when the line has fewer
    // than n fields left.
    for (int i = 0; i < n; i++) {
      st.nextToken();
    }
  }

  /**
   * Writes one element per line, using BufferedWriter.newLine. With append false the file is
   * truncated first; the elements must be Strings or the cast fails.
   */
  private static void write(File f, Vector v, boolean append) throws IOException {
    FileWriter fw = null;
    BufferedWriter bw = null;
    fw = new FileWriter(f.getPath(), append);
    bw = new BufferedWriter(fw);
    for (int i = 0; i < v.size(); i++) {
      bw.write( (String)v.elementAt(i));
      bw.newLine();
    }
    bw.close();
  }

}
