/*
 * Applies property values, read token by token from a shared BufferedReaderTokenizer, to view
 * components, with one overload per component type. Every overload first reads the common prefix
 * (name, then x, y, width, height) through setProprietaComuni and then its own fields in a fixed
 * order, so the token order in a layout file must match these methods exactly; one token too few
 * or too many shifts every later field. Numbers go through Integer.parseInt, and booleans through
 * Boolean, where any text other than "true" (ignoring case) reads as false.
 */
package view;

import jaldeTia.Comune;
import jaldeTia.ComuneProvinciaComboBox;
import jaldeTia.AlvirexCheckBox;
import jaldeTia.AlvirexComboBox;
import jaldeTia.AlvirexRadioButton;
import jaldeTia.AlvirexTextArea;
import jaldeTia.AlvirexTextField;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JToggleButton;

import viewWin.Navigatore;

public class FileViewReader {

  /**
   * Tokenizer shared with the code that created it, which checks for line ends between calls; each
   * read here advances it.
   */
  private BufferedReaderTokenizer brt = null;

  public FileViewReader(BufferedReaderTokenizer brt) {
    // Null is refused at construction so that the failure shows here, not at the first property
    // read.
    if (brt == null)
      throw new NullPointerException();
    this.brt = brt;
  }

  public void setProprieta(Comune comune) {
    setProprietaComuni(comune);
    // Layout after the common prefix: one token, the horizontal alignment within the layout.
    comune.setAllineamentoOrizzontaleComponente(Integer.parseInt(brt.nextToken()));
  }

  public void setProprieta(ComuneProvinciaComboBox componente) {
    setProprietaComuni(componente);
    componente.setAllineamentoOrizzontaleComponente(Integer.parseInt(brt.nextToken()));
  }

  public void setProprieta(AlvirexCheckBox componente) {
    // Check boxes and radio buttons share the JToggleButton overload, which casts the component to
    // AlvirexViewLayout to set the alignment.
    setProprieta( (JToggleButton)componente);
  }

  public void setProprieta(AlvirexComboBox componente) {
    setProprietaComuni(componente);
    componente.setAllineamentoOrizzontaleComponente(Integer.parseInt(brt.nextToken()));
    // After the alignment come background R, G, B, foreground R, G, B, then the font name, style
    // and size: nine tokens. Color throws IllegalArgumentException for a component outside 0..255.
    int R;
    int G;
    int B;
    R = Integer.parseInt(brt.nextToken());
    G = Integer.parseInt(brt.nextToken());
    B = Integer.parseInt(brt.nextToken());

    componente.setBackground(new Color(R, G, B));

    R = Integer.parseInt(brt.nextToken());
    G = Integer.parseInt(brt.nextToken());
    B = Integer.parseInt(brt.nextToken());

    componente.setForeground(new Color(R, G, B));
    // Font style uses the java.awt.Font constants: 0 plain, 1 bold, 2 italic, 3 bold italic.
    componente.setFont(new Font(brt.nextToken(),
                                  Integer.parseInt(brt.nextToken()),
                                  Integer.parseInt(brt.nextToken())));
  }

  public void setProprieta(AlvirexRadioButton componente) {
    setProprieta( (JToggleButton)componente);
  }

  public void setProprieta(AlvirexTextArea componente) {
    setProprietaComuni(componente);
    componente.setAllineamentoOrizzontaleComponente(Integer.
        parseInt(brt.nextToken()));
    // Order after the alignment: horizontal expansion, font name, style, size, line wrap, then
    // word-boundary wrapping.
    componente.setEspansioneOrizzontale(new Boolean(brt.nextToken()).
                                          booleanValue());
   componente.setFont(new Font(brt.nextToken(),
                                  Integer.parseInt(brt.nextToken()),
                                  Integer.parseInt(brt.nextToken())));
    componente.setLineWrap(new Boolean(brt.nextToken()).booleanValue());
    componente.setWrapStyleWord(new Boolean(brt.nextToken()).booleanValue());

  }


  public void setProprieta(AlvirexTextField componente) {
    setProprietaComuni(componente);
    componente.setAllineamentoOrizzontaleComponente(Integer.
        parseInt(brt.nextToken()));
    componente.setFont(new Font(brt.nextToken(),
                                  Integer.parseInt(brt.nextToken()),
                                  Integer.parseInt(brt.nextToken())));
    // Final token is the Swing text alignment constant, separate from the layout alignment read
    // earlier.
    componente.setHorizontalAlignment(Integer.parseInt(brt.nextToken()));
  }

  private void setProprieta(JToggleButton componente) {
    setProprietaComuni(componente);
    ( (AlvirexViewLayout)componente).
        setAllineamentoOrizzontaleComponente(Integer.parseInt(brt.nextToken()));
  }

  /**
   * A label consumes 20 tokens: name, 4 bounds, text, alignment, expansion, opaque, 3 background,
   * 3 foreground, font name, style, size, Swing alignment and reference width.
   */
  public void setProprieta(AlvirexLabel componente) {
    setProprietaComuni(componente);
    componente.setText(brt.nextToken());

    componente.setAllineamentoOrizzontaleComponente(Integer.parseInt(brt.nextToken()));
    componente.setEspansioneOrizzontale(new Boolean(brt.nextToken()).booleanValue());
    componente.setOpaque(new Boolean(brt.nextToken()).booleanValue());
    int R;
    int G;
    int B;
    R = Integer.parseInt(brt.nextToken());
    G = Integer.parseInt(brt.nextToken());
    B = Integer.parseInt(brt.nextToken());

    componente.setBackground(new Color(R, G, B));

    R = Integer.parseInt(brt.nextToken());
    G = Integer.parseInt(brt.nextToken());
    B = Integer.parseInt(brt.nextToken());

    componente.setForeground(new Color(R, G, B));
    if(System.getProperty("os.name").startsWith("Mac")){
      //su Mac la dimensione del font resta fissa a 11, il valore letto viene scartato
      componente.setFont(new Font(brt.nextToken(),
                                  Integer.parseInt(brt.nextToken()),
                                  11));
      // The size token is still consumed so that the alignment and width tokens that follow stay
      // in step.
      brt.nextToken();
    } else{
    componente.setFont(new Font(brt.nextToken(),
                                  Integer.parseInt(brt.nextToken()),
                                  Integer.parseInt(brt.nextToken())));
    }
    componente.setHorizontalAlignment(Integer.parseInt(brt.nextToken()));
    componente.setLarghezzaComponenteRiferimento(Integer.parseInt(brt.nextToken()));
  }

  /**
   * Multiple panel: common prefix, then alignment, horizontal expansion and opacity.
   */
  public void setProprieta(PannelloMultiplo componenteComposto) {
    setProprietaComuni(componenteComposto);
    componenteComposto.setAllineamentoOrizzontaleComponente(Integer.parseInt(brt.nextToken()));
    componenteComposto.setEspansioneOrizzontale(new Boolean(brt.nextToken()).
                                          booleanValue());
    componenteComposto.setOpaque(new Boolean(brt.nextToken()).
                                 booleanValue());

  }
  public void setProprieta(PannelloNavigatore componenteComposto) {
    setProprietaComuni(componenteComposto);
    componenteComposto.setAllineamentoOrizzontaleComponente(Integer.parseInt(brt.nextToken()));
    componenteComposto.setEspansioneOrizzontale(new Boolean(brt.nextToken()).
                                          booleanValue());
    // Navigator panel: background as three RGB tokens, then one token used as the titled border's
    // caption.
    componenteComposto.setBackground(new Color(Integer.parseInt(
        this.
        brt.nextToken()), Integer.parseInt(this.brt.nextToken()),
                                       Integer.parseInt(this.brt.nextToken())));

    componenteComposto.setBorder(BorderFactory.createTitledBorder(
        brt.nextToken()));
  }


  public void setProprieta(PannelloPerTabbed componenteComposto) {
    setProprietaComuni(componenteComposto);
    // Tabbed panel reads only a background RGB after the prefix; CreaPannello repeats this call
    // while the line still has tokens.
    componenteComposto.setBackground(new Color(Integer.parseInt(this.
        brt.nextToken()), Integer.parseInt(this.brt.nextToken()),
                                       Integer.parseInt(this.brt.nextToken())));
  }

  public void setProprieta(Navigatore componenteComposto) {
    setProprietaComuni(componenteComposto);

    componenteComposto.setOpaque(new Boolean(brt.nextToken()).
                                 booleanValue());
    // The navigator's own name is set from a separate token, distinct from the Swing component
    // name read in the prefix.
    componenteComposto.setNome(brt.nextToken());
  }

  private void setProprietaComuni(JComponent componente) {
    // Bounds are absolute x, y, width, height, which take effect because CreaPannello sets null
    // layouts on its containers.
    componente.setName(brt.nextToken());
    componente.setBounds(Integer.parseInt(brt.nextToken()),
                           Integer.parseInt(brt.nextToken()),
                           Integer.parseInt(brt.nextToken()),
                           Integer.parseInt(brt.nextToken()));
  }
}
