/*
 * Builds a Swing panel tree from a layout text file whose tokens are split on '*': the name "x.y"
 * selects the file dati/x/y.txt. Each line starts with a class name, which is instantiated by
 * reflection; FileViewReader then consumes the following tokens of that line to set the
 * component's properties, and the component is added to the current panel. Container types
 * (navigator and multiple panels) start a recursive build on a file named after the component's
 * own name in the same directory, with that container as the panel receiving children. A
 * PannelloPerTabbed line replaces the current panel and becomes the result of getPannello.
 */
package view;

import jaldeTia.Comune;
import jaldeTia.ComuneProvinciaComboBox;
import jaldeTia.AlvirexCheckBox;
import jaldeTia.AlvirexComboBox;
import jaldeTia.AlvirexRadioButton;
import jaldeTia.AlvirexTextArea;
import jaldeTia.AlvirexTextField;

import java.io.File;

import javax.swing.JComponent;

import viewWin.Navigatore;

public class CreaPannello {

  /**
   * Panel that receives added components; starts as the parent passed in and is replaced when a
   * PannelloPerTabbed line is read.
   */
  private AlvirexPannello pannello = null;

  public CreaPannello(String nome) {
    // Top-level build with no parent: the file must begin with a PannelloPerTabbed line so that
    // later lines have a panel to be added to.
    this(nome, (PannelloLayout)null);
  }


  private CreaPannello(String nome, PannelloLayout padre) {
    
    pannello = padre;
    JComponent componente = null;
    //il carattere . mi delimita il nome del campo
    String temp = nome.substring(0, nome.indexOf("."));
    String nomePannello = nome.substring(nome.lastIndexOf(".") + 1, nome.length());
    
    String fileSeparator = System.getProperty("file.separator");
    String fileProperties = "dati" + fileSeparator + temp + fileSeparator + nomePannello + ".txt";
    BufferedReaderTokenizer brt =
        new BufferedReaderTokenizer(fileProperties,
                                      '*', (int)(new File(fileProperties)).length());
    FileViewReader fvr = new FileViewReader(brt);
    String stessaRiga = brt.nextToken();
    // Reading stops when the tokenizer returns null or a line begins with a blank token.
    while (stessaRiga != null && stessaRiga.trim().length() > 0)           {
      try {

        Class classe = Class.forName(stessaRiga);
        componente = (JComponent)classe.newInstance();
        if ( (componente instanceof PannelloPerTabbed)) {
          // Each pass applies a full group of property tokens to the same tabbed panel until the
          // line ends.
          while (!brt.isFineRiga()) {
            fvr.setProprieta(  (PannelloPerTabbed)componente);
            pannello = (PannelloPerTabbed)componente;
            pannello.setLayout(null);
          }
        }
        else if ( (componente instanceof PannelloNavigatore)) {
          fvr.setProprieta(  (PannelloNavigatore)componente);
          ( (PannelloNavigatore)componente).setLayout(null);
          // Recursive build reads the file named temp plus the component's name and adds its
          // children straight into this container, so the returned builder itself is not kept.
          new CreaPannello(temp + "." + componente.getName(),
                           (PannelloNavigatore)componente);
          ( (PannelloBase)pannello).setPannelloNavigatore( (PannelloNavigatore)componente);
          pannello.add(componente, componente.getName());
        }
        else if ( (componente instanceof PannelloMultiplo)) {
          fvr.setProprieta(  (PannelloMultiplo)componente);
          ( (PannelloMultiplo)componente).setLayout(null);
          new CreaPannello(temp + "." + componente.getName(),
                           (PannelloMultiplo)componente);
          ( (PannelloNavigatoreBase)pannello).
              setPannelloMultiplo( (PannelloMultiplo)componente);
          pannello.add(componente, componente.getName());
        }
        else if ( (componente instanceof Navigatore)) {
          fvr.setProprieta(  (Navigatore)componente);
          ( (PannelloNavigatoreBase)pannello).setNavigatore( (Navigatore)
              componente);
          pannello.add(componente, componente.getName());
        }
        else if ( (componente instanceof AlvirexLabel)) {
         // One line may describe several components of the same class: after each property group,
         // if tokens remain, a fresh instance is created for the next group.
         while (!brt.isFineRiga()) {
           fvr.setProprieta(  (AlvirexLabel)componente);
           pannello.add(componente, componente.getName());
           if (!brt.isFineRiga())
             componente = new AlvirexLabel();
         }
        }
        else if ( (componente instanceof AlvirexTextField)) {
          while (!brt.isFineRiga()) {
            fvr.setProprieta(  (AlvirexTextField)componente);
            pannello.add(componente, componente.getName());
            if (!brt.isFineRiga())
              componente = new AlvirexTextField();
          }
        }
        else if ( (componente instanceof AlvirexComboBox)) {
          while (!brt.isFineRiga()) {
            fvr.setProprieta(  (AlvirexComboBox)componente);
            pannello.add(componente, componente.getName());
            if (!brt.isFineRiga())
              componente = new AlvirexComboBox();
          }
        }
        else if ( (componente instanceof AlvirexCheckBox)) {
          while (!brt.isFineRiga()) {
            fvr.setProprieta(  (AlvirexCheckBox)componente);
            pannello.add(componente, componente.getName());
            if (!brt.isFineRiga())
              componente = new AlvirexCheckBox();
          }
        }
        else if ( (componente instanceof AlvirexRadioButton)) {
          while (!brt.isFineRiga()) {
            fvr.setProprieta(  (AlvirexRadioButton)componente);
            pannello.add(componente, componente.getName());
            if (!brt.isFineRiga())
              componente = new AlvirexRadioButton();
          }
        }
        else if ( (componente instanceof ComuneProvinciaComboBox)) {
          while (!brt.isFineRiga()) {
            fvr.setProprieta(  (ComuneProvinciaComboBox)componente);
            pannello.add(componente, componente.getName());
            if (!brt.isFineRiga())
              componente = (JComponent)Class.forName(stessaRiga).newInstance();
          }
        }
        else if ( (componente instanceof Comune)) {
          while (!brt.isFineRiga()) {
            fvr.setProprieta(  (Comune)componente);
            pannello.add(componente, componente.getName());
            if (!brt.isFineRiga())
              componente = new Comune();
          }
        }
        else if ( (componente instanceof AlvirexTextArea)) {
              while (!brt.isFineRiga()) {
                fvr.setProprieta(  (AlvirexTextArea)componente);
                pannello.add(componente, componente.getName());
                if (!brt.isFineRiga())
                  componente = new AlvirexTextArea();
              }
        }
        else {
          // Unknown classes are reported and the remainder of their line is discarded.
          System.out.println("Tipo non censito)");
          saltaRiga(brt);
        }

        stessaRiga = brt.nextToken();
      } catch (Exception ex) {
        ex.printStackTrace();
        saltaRiga(brt);
        stessaRiga = brt.nextToken();
      }
    }
  }


  /**
   * Consumes tokens until the tokenizer flags end of line or returns null.
   */
  private void saltaRiga(BufferedReaderTokenizer brt) {
    String token = "";
    while (token != null && !brt.isFineRiga()) {
      token = brt.nextToken();
    }
  }


  /**
   * Returns the text after the last dot; with no dot, lastIndexOf gives -1 and the whole string is
   * returned.
   */
  private String getNomeFile(String pathFile) {
    return pathFile.substring(pathFile.lastIndexOf(".") + 1);
  }


  public AlvirexPannello getPannello() {
    return pannello;
  }
}
