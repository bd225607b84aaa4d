package viewWin;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import view.PannelloLayout;

/**
 * Questa classe definisce un Navigatore.
 * 
 */
public class Navigatore extends PannelloLayout {
	private JButton ivjJButtonAggiungi = null;
	private JButton ivjJButtonRimuovi = null;
	private JPanel ivjJPanelBottoniera = null;

	/**
	 * Created by creaBottoniera. Until then it is null, so abilitaBottone and disabilitaBottone
	 * would throw.
	 */
	private JButton[] arrayBottoni = null;
	private int indiceBottoneSelezionato = 0;
	private String fieldNome = null;

/**
 * Navigatore constructor comment.
 */
public Navigatore() {
	super();
	initialize();
}
/**
 * Navigatore constructor comment.
 * @param layout LayoutManager
 */
public Navigatore(LayoutManager layout) {
	// initialize() replaces the given layout with the GridBagLayout that the buttons and the
	// button bar are placed in.
	super(layout);
	initialize();
}
/**
 * Navigatore constructor comment.
 * @param layout LayoutManager
 * @param isDoubleBuffered boolean
 */
public Navigatore(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
/**
 * Navigatore constructor comment.
 * @param isDoubleBuffered boolean
 */
public Navigatore(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
/**
 * Restituisce il bottone Aggiungi del navigatore
 * @return javax.swing.JButton
 */
public JButton getAggiungi(){
	return getJButtonAggiungi();
}

/**
 * Return the JButtonAggiungi property value.
 * @return javax.swing.JButton
 */
private JButton getJButtonAggiungi() {
	if (ivjJButtonAggiungi == null) {
		try {
			ivjJButtonAggiungi = new JButton();
			ivjJButtonAggiungi.setName("JButtonAggiungi");
			ivjJButtonAggiungi.getAccessibleContext().setAccessibleName("Pulsante Aggiungi");
			ivjJButtonAggiungi.getAccessibleContext().setAccessibleDescription("Aggiungi");
			ivjJButtonAggiungi.setToolTipText("Nuovo quadro");
			ivjJButtonAggiungi.setText("Nuovo");
			ivjJButtonAggiungi.setMaximumSize(new java.awt.Dimension(85, 25));
			ivjJButtonAggiungi.setActionCommand("NuovoQM");
			ivjJButtonAggiungi.setPreferredSize(new java.awt.Dimension(69, 25));
			ivjJButtonAggiungi.setMinimumSize(new java.awt.Dimension(85, 25));
			ivjJButtonAggiungi.setRequestFocusEnabled(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButtonAggiungi;
}
/**
 * Return the JButtonRimuovi property value.
 * @return javax.swing.JButton
 */
private JButton getJButtonRimuovi() {
	if (ivjJButtonRimuovi == null) {
		try {
			ivjJButtonRimuovi = new JButton();
			ivjJButtonRimuovi.setName("JButtonRimuovi");
			ivjJButtonRimuovi.getAccessibleContext().setAccessibleName("Pulsante Rimuovi");
			ivjJButtonRimuovi.getAccessibleContext().setAccessibleDescription("Rimuovi");
			ivjJButtonRimuovi.setToolTipText("Cancella quadro selezionato");
			ivjJButtonRimuovi.setText("Cancella");
			ivjJButtonRimuovi.setMaximumSize(new java.awt.Dimension(83, 25));
			ivjJButtonRimuovi.setActionCommand("CancellaQM");
			ivjJButtonRimuovi.setPreferredSize(new java.awt.Dimension(83, 25));
			ivjJButtonRimuovi.setMinimumSize(new java.awt.Dimension(83, 25));
			ivjJButtonRimuovi.setRequestFocusEnabled(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButtonRimuovi;
}
/**
 * Restituisce nome del nodo selezionato
 * @return java.lang.String
 */
public String getNome() {
	return fieldNome;
}
/**
 * Restituisce bottone Rimuovi del navigatore
 * @return javax.swing.JButton
 */
public JButton getRimuovi(){
	return getJButtonRimuovi();
}
/**
 * Gestisce eccezioni
 * @param exception Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Inizializza connessioni
 */
private void initialize() {
	GridBagConstraints ivjLocalConstraints;
	
	try {
		setName("Navigatore");
		setLayout(new GridBagLayout());
		setEspansioneOrizzontale(true);
		setPreferredSize(new java.awt.Dimension(572, 93));
		// setSize sets 732x378, larger than the preferred size. main uses it to size its frame.
		setSize(732, 378);
		setMinimumSize(new java.awt.Dimension(572, 93));
		setAllineamentoOrizzontaleComponente(1);

		//aggiungo pulsante "Aggiungi"
		ivjLocalConstraints = new GridBagConstraints();
		ivjLocalConstraints.gridx = 0;
		ivjLocalConstraints.gridy = 0;
		ivjLocalConstraints.fill = GridBagConstraints.VERTICAL;
		ivjLocalConstraints.weightx = 20.0;
		ivjLocalConstraints.ipadx = 10;
		ivjLocalConstraints.ipady = 10;
		ivjLocalConstraints.insets = new Insets(10, 10, 0, 10);
		this.add(getJButtonAggiungi(), ivjLocalConstraints);

		//aggiungo pulsante "Rimuovi"
		ivjLocalConstraints = new GridBagConstraints();
		// Column 1 is left empty between the two buttons. The button bar below spans all 3
		// columns.
		ivjLocalConstraints.gridx = 2;
		ivjLocalConstraints.gridy = 0;
		ivjLocalConstraints.fill = GridBagConstraints.VERTICAL;
		ivjLocalConstraints.weightx = 20.0;
		ivjLocalConstraints.ipadx = 10;
		ivjLocalConstraints.ipady = 10;
		ivjLocalConstraints.insets = new Insets(10, 10, 0, 10);
		this.add(getJButtonRimuovi(), ivjLocalConstraints);
		
		//aggiungo bottoniera
		ivjLocalConstraints = new GridBagConstraints();
		ivjLocalConstraints.gridx = 0;
		ivjLocalConstraints.gridy = 1;
		ivjLocalConstraints.gridwidth = 3;
		ivjLocalConstraints.fill = GridBagConstraints.BOTH;
		// Almost all extra vertical space goes to the button bar row.
		ivjLocalConstraints.weighty = 95.0;
		ivjLocalConstraints.insets = new Insets(10, 0, 10, 0);
		this.add(getJPanelBottoniera(), ivjLocalConstraints);
		
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * fa partire l'applicazione
 * @param args String[]
 */
public static void main(String[] args) {
	try {
		JFrame frameMain = new javax.swing.JFrame();
		Navigatore aNavigatore = new Navigatore();
		frameMain.setContentPane(aNavigatore);
		frameMain.setSize(aNavigatore.getSize());
		frameMain.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frameMain.setVisible(true);		
	} catch (Throwable exception) {
		System.err.println("Eccezione verificatasi in main() di view.PannelloLayout");
		exception.printStackTrace(System.out);
	}
}
/**
 * Cambia nome del pannello Navigatore
 * @param nomeNavigatore java.lang.String
 */
public void setNome(String nomeNavigatore) {
	fieldNome = nomeNavigatore;
}
/**
 * Costruisce dinamicamente la bottoniera di selezione QM
 * @param listener di eventi
 * @param numQM - numero di QM da rappresentare su bottoniera
 */
public void creaBottoniera(ActionListener listener, int numQM){
	// numQM must be at least 1, otherwise writing arrayBottoni[0] throws. Call this only once,
	// since each call adds a new set of buttons to the same panel.
	arrayBottoni = new JButton[numQM];
	// primo bottone
	arrayBottoni[0] = new JButton();
	arrayBottoni[0].setText("1");
	// The action command ends with the zero-based index, while the label is one-based: the button
	// labelled "3" sends "SelezioneQM_2".
	arrayBottoni[0].setActionCommand("SelezioneQM_0");
	arrayBottoni[0].addActionListener(listener);
	ivjJPanelBottoniera.add(arrayBottoni[0]);
	// altri bottoni
	for(int i=1;i<numQM;i++){
		arrayBottoni[i] = new JButton();
		arrayBottoni[i].setText(String.valueOf(i+1));
		arrayBottoni[i].setActionCommand(new StringBuffer("SelezioneQM_").append(i).toString());
		arrayBottoni[i].addActionListener(listener);
		// Every button except the first starts disabled. abilitaBottone then turns them on one at
		// a time.
		arrayBottoni[i].setEnabled(false);
		ivjJPanelBottoniera.add(arrayBottoni[i]);		
	}
}
/**
 * Return the JPanelBottoniera property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanelBottoniera() {
	if (ivjJPanelBottoniera == null) {
		try {
			ivjJPanelBottoniera = new JPanel();
			ivjJPanelBottoniera.setName("JPanelBottoniera");
			((FlowLayout)ivjJPanelBottoniera.getLayout()).setAlignment(FlowLayout.LEFT);
			ivjJPanelBottoniera.setOpaque(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelBottoniera;
}
/**
 * @return Returns the indiceBottoneSelezionato.
 */
public int getIndiceBottoneSelezionato() {
	return indiceBottoneSelezionato;
}
/**
 * Imposta l'indice corrente
 * @param indiceBottoneSelezionato The indiceBottoneSelezionato to set.
 */
public void setIndiceBottoneSelezionato(int indiceBottoneSelezionato) {
	this.indiceBottoneSelezionato = indiceBottoneSelezionato;
}
/**
 * Abilita uno dei bottoni per la bottoniera
 */
public void abilitaBottone(){
	// Enables the first disabled button after index 0 and records it as the selected button. If
	// every button is already enabled, nothing changes, including the index.
	for(int i=1;i<arrayBottoni.length;i++){
		if(!arrayBottoni[i].isEnabled()){
			arrayBottoni[i].setEnabled(true);
			indiceBottoneSelezionato = i;
			break;
		}
	}
}
/**
 * Disabilita uno dei bottoni per la bottoniera
 */
public void disabilitaBottone(){
	// If the last button is enabled, it alone is disabled.
	if(arrayBottoni[arrayBottoni.length-1].isEnabled()){
		arrayBottoni[arrayBottoni.length-1].setEnabled(false);
	}
	else{
		// Otherwise, every button just before a disabled one from index 2 onward is disabled.
		// Example with 4 buttons enabled as [on, on, on, off]: index 2 is disabled, giving [on,
		// on, off, off]. The index at 0 is never disabled here, and indiceBottoneSelezionato is
		// not updated.
		for(int i=2;i<arrayBottoni.length;i++){
			if(!arrayBottoni[i].isEnabled()){
				arrayBottoni[i-1].setEnabled(false);
			}
		}
	}
}
}
