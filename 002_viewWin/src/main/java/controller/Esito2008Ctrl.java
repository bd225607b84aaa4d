/*
 * Fills the Swing outcome frame FrmEsito2008 for one calculated position and keeps it in step with
 * later recalculations. estraiDati receives the Calcolo and the table of field models and builds
 * an Esito. It sizes the frame from the cluster, indicator and normality counts, then runs a fixed
 * chain of imposta* methods that write labels, hide rows and remove tabs. Two normality models
 * coexist: indiciNormalitaNE for studies flagged by UtilityAlvirex.isStudio2008, indiciNormalita
 * for the rest, and almost every method branches on which array is non-null. The study codes
 * UK02U, UK06U and UK17U take their own path with per-service rows. Buttons and checkboxes are
 * wired to the first PosizioneCtrl in the owner's controller list, which can call back the public
 * methods to open, refresh and close the recalculation panel.
 */
package controller;

import zaldaNo.CodStudioModel;
import zaldaNo.DefaultNumericModel;
import zaldaNo.AlvirexModel;
import zaldaNo.RangeNumericModel;
import zaldaNo.ToggleButtonModel;
import zaldaNo.ValutaNumericModel;

import jaldeTia.AlvirexTextField;

import calcolo.Calcolo;
import calcolo.GestoreResaOrariaAddetto;
import calcolo.GestoreResaOrariaProf;
import calcolo.GestoreValoreAggiuntoPerAddetto;
import calcolo.Normalita;
import calcolo.correttivi.CalcoloConRiduzione;
import calcolo.normalita.IndiceNE;
import calcolo.normalita.RendOraNE;
import calcolo.normalita.ResaConsumiNE;

import common.CalcoliUtili;
import common.IConst;
import common.IConstCodiciCampo;
import common.IConstMotore;
import common.MetodiUtili;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;

import libreria.alvirex.UtilityAlvirex;
import libreria.util.MyVector;
import libreria.xml.io.normalita.ricalcolo.InformazioneCampiRicalcolo;
import libreria.xml.io.normalita.ricalcolo.RicalcoloXmlSet;
import libreria.xml.io.territorialita.TerritorialitaXmlSet;

import modelSession.Esito;

import view.IConstGraphics;

import viewWin.FrmEsito2008;

/**
 * The rawtypes/unchecked suppression covers the many raw Vector and Hashtable casts made on the
 * frame's getters and on the field table.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Esito2008Ctrl extends Controller implements ActionListener, IConstCodiciCampo{
	
	// Set by estraiDati when the position's IVA-exemption value equals 1. It then hides the IVA
	// rows in the results tab and the reload IVA label in both recalculation refresh methods.
	private boolean esenzioneIva = false;
	
	// True when the ModelloDichiarazione model holds 1, 4 or 8. It selects the compensi layout and
	// labels instead of the revenue ones.
	boolean isQuadroG = false;
	// True when the Congruo toggle model holds "0". A congruous position loses the normality tab
	// and skips loading the recalculation field descriptions.
	boolean isCongruo = false;
	// Starts false and is set true only in estraiDati, for a non-congruous position whose
	// CalcoloConRiduzione exists and reports itself applicable. It drives impostaRiduzioni and the
	// tab indices chosen in impostaTerritorialita.
	boolean isRiduzioni = false;
	
	// Built in estraiDati. Every other method writes into it, so none of them may run before
	// estraiDati has created it.
	private FrmEsito2008 myMP = null;
	// Outcome model created in estraiDati from the Calcolo and the field table. It supplies
	// clusters, indicators, weighted territorial parameters and the revenue message text.
	private Esito es = null;
	
	public int myFont = 12;
	public int myTitleFont = 14;
	public String myTipoFont = "dialog";
	
	// Field code to model table, taken from element 2 of the dati vector. Keys are built by
	// concatenation, such as code + "Ricalc_Applicazione". A missing key yields null, and the
	// cast-and-getValue chains that follow then throw a NullPointerException.
	private Hashtable hashCampi = null;
	// Recalculation field descriptions keyed by indicator code. Loaded only in the 2008 non-UK
	// branch of impostaRisultatiCongruitaNormalita, and only for non-congruous positions;
	// impostaPannelloRicalcolo reads it with the code taken from the clicked button.
	private Map<String, Vector<InformazioneCampiRicalcolo>> infoCampiRicalcoloHt = null;

	// estraiDati fills one of these two arrays, chosen by isStudio2008, and leaves the other as it
	// was. Methods test indiciNormalita first, so a non-null pre-2008 array always wins the
	// branch.
	private IndiceNE[] indiciNormalitaNE = null;
	private Normalita[] indiciNormalita = null;

	// Only forwards the main controller to Controller; the frame and the data arrive later through
	// estraiDati.
	public Esito2008Ctrl(MainCtrl c) { super(c); }

	// Routes menu and toolbar commands. ModalitaOperative goes straight to Controller, and info_
	// commands open a guide file. Anything else is handled by Controller first, then either closes
	// this panel (Chiudi) or is forwarded to the PosizioneCtrl at position 1 of the owner's
	// controller list.
	public void actionPerformed(ActionEvent e) {
		String comando = e.getActionCommand();
		if(comando.equals("ModalitaOperative"))
			super.actionPerformed(e);
		else if (comando.startsWith("info_")){
			// Drops the five-character info_ prefix, so a command info_X opens X under the folder
			// built from IConst.PATH_INIZIALE and IConst.ALVIREX_GUIDA_NORM_ECON.
			String nomeFile = comando.substring(5, comando.length());
			// An IOException from launching the file is caught, and nothing further happens.
			try {
				MetodiUtili.exec(IConst.PATH_INIZIALE + IConst.ALVIREX_GUIDA_NORM_ECON + nomeFile);
			} catch (IOException e1) {
			}
		} else {
			super.actionPerformed(e);
			// For Chiudi the title is reset unless the controller at index 1 is a PosizioneCtrl
			// with a non-empty menu, and then the panel is removed. elementAt(1) requires the
			// controller list to hold at least two entries.
			if (e.getActionCommand().equalsIgnoreCase("Chiudi")){
				if (owner.getVecController().elementAt(1) instanceof PosizioneCtrl == false){
					MainCtrl.getFinestra().settaTitolo(MainCtrl.getFinestra().TITOLO_FINESTRA);
				} else {
					if (((PosizioneCtrl)owner.getVecController().elementAt(1)).menuVuoto){
						MainCtrl.getFinestra().settaTitolo(MainCtrl.getFinestra().TITOLO_FINESTRA);
					}
				}
	    		owner.rimuoviPannello();
			}
			else{
	    		// Other commands are forwarded only when a second controller exists and its
	    		// runtime class name is exactly controller.PosizioneCtrl, so a subclass of
	    		// PosizioneCtrl would not receive them.
	    		if (owner.getVecController().size()>1){
	    			if (owner.getVecController().elementAt(1).getClass().getName().equals("controller.PosizioneCtrl"))
	    				((PosizioneCtrl)owner.getVecController().elementAt(1)).actionPerformed(e);
	    		}
			}
		}
	}

	// Expects element 1 of dati to be the Calcolo and element 2 the field table; an optional
	// element 3 equal to "Chiusura" disables the frame's inputs. Returns true in every normal
	// exit. Exceptions that the helpers do not catch themselves propagate to the caller.
	public boolean estraiDati(Vector dati) {

		Calcolo istanzaCalcolo = (Calcolo)dati.elementAt(1);
		hashCampi = (Hashtable)dati.elementAt(2);

		// Values passed to the FrmEsito2008 constructor. numIndNorm starts from the length of
		// whichever normality array applies, and is forced to 1 for the UK studies.
		int numIndNorm = 0;
		int numTerrPond = 0;
		boolean terrPond = false;
		boolean terrComune = false;
		int numFreqTerrComune = 0;
		int numPrestazioniUK = 0;
		boolean adeguato = false;
		
		boolean isUK = false;
		
		// The study code drives the territorial lookup, the 2008 test, the UK special cases and,
		// later, the extra formula terms in the results tab.
		String studio = ((CodStudioModel)hashCampi.get("CodiceStudio")).getValue();

		// Territorial entries for this study and income type. Their count decides between weighted
		// and simple territoriality, and the same list is later passed to es.setTerrPond or
		// es.setTerrSempl.
		List lv = new TerritorialitaXmlSet(IConstMotore.FILE_TERRITORIALITA_XML).ottieniListaTerritorialita(studio, String.valueOf(istanzaCalcolo.tipoReddito), ".txt");

		// Clusters and indicators must be loaded before the frame is built, because
		// myClusterS.length and myIndicatori.length size its rows.
		es = new Esito(istanzaCalcolo, hashCampi);
		es.setClusters();
		es.caricaIndicatori();
		
		boolean is2008 = false;
		// For 2008 studies the NE indicators come from the calculation and indiciNormalita stays
		// null; otherwise the reverse. is2008 records the choice for the analysis and listener
		// calls below.
		if (UtilityAlvirex.isStudio2008(studio)) {
			indiciNormalitaNE = es.getIstanzaCalcolo().getIndiciNormalitaNE();
			numIndNorm = indiciNormalitaNE.length;
			is2008 = true;
		} else {
			indiciNormalita = es.getIstanzaCalcolo().getIndiciNormalita();
			numIndNorm = indiciNormalita.length;
			is2008 = false;
		}
		
		// Weighted territoriality uses one level, or two when hasDoppiaPonderata.
		// caricaParametriTerrPond receives the zero-based last level index: 0 for one level, 1 for
		// two.
		if (istanzaCalcolo.hasTerritorialitaPonderata()) {
			if (!istanzaCalcolo.hasDoppiaPonderata()) {
				numTerrPond = 1;
			} else {
				numTerrPond = 2;
			}
			terrPond = true;
			es.caricaParametriTerrPond(numTerrPond - 1, lv);
		} else {
			// Without weighting, a non-empty list means simple territoriality. An empty list
			// leaves both flags false, and the territorial tabs are then removed in
			// impostaTerritorialita.
			numFreqTerrComune = lv.size();
			if(numFreqTerrComune != 0){
				terrComune = true;
			} 
		}

		// The three UK studies get a fixed count of service rows (17, 30 or 14) and a single
		// normality row. isAdeguato is not called for them, so adeguato stays false.
		if (studio.equalsIgnoreCase("UK02U")){
			numPrestazioniUK = 17;
			numIndNorm = 1;
			isUK = true;
		} else if (studio.equalsIgnoreCase("UK06U")){
			numPrestazioniUK = 30;
			numIndNorm = 1;
			isUK = true;
		} else if (studio.equalsIgnoreCase("UK17U")){
			numPrestazioniUK = 14;
			numIndNorm = 1;
			isUK = true;
		} else {
			// For the other studies, adeguato is true when any indicator's Ricalc_Applicazione
			// model differs from "0". This reads the normality array assigned just above.
			adeguato = isAdeguato(numIndNorm);
		}
		
		// quadro G
		isQuadroG = false;
		// Declaration model values 1, 4 or 8 select the compensi (quadro G) layout; any other
		// value keeps the business layout.
		AlvirexModel modelliDichiaraizone = (AlvirexModel)hashCampi.get("ModelloDichiarazione");
		if (modelliDichiaraizone.getValue().equals("1") ||
				modelliDichiaraizone.getValue().equals("4") ||
				modelliDichiaraizone.getValue().equals("8"))
			isQuadroG = true;
		
		/* Congruo */
		isCongruo = false;
		if(((ToggleButtonModel)hashCampi.get("Congruo")).getValue().equalsIgnoreCase("0"))
			isCongruo = true;
		
		/* esenzioneIVA */
		try{
			// Only one exemption value is read, chosen by the calculation's own quadroG flag
			// rather than by isQuadroG. A value equal to 1 marks the position exempt. An exception
			// is printed, and the flag keeps its current value.
			double esenzioneIvaF  = 0.0;
			double esenzioneIvaG  = 0.0;
			if (es.getIstanzaCalcolo().quadroG ){
				esenzioneIvaG = CalcoliUtili.getEsenzioneIvaG(istanzaCalcolo.getPosizione());
			}else{
				esenzioneIvaF = CalcoliUtili.getEsenzioneIva(istanzaCalcolo.getPosizione());
			}
			if (esenzioneIvaG==1 || esenzioneIvaF==1){
				this.esenzioneIva = true;
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		/* riduzioni */
		if(!isCongruo && istanzaCalcolo.getCalcoloConRiduzione() != null && istanzaCalcolo.getCalcoloConRiduzione().isApplicabile()) 
			isRiduzioni = true;
		
		// The frame is created from the counts computed above. Its row vectors and tabs must exist
		// before the imposta* calls fill and prune them.
		myMP = new FrmEsito2008(
				es.myClusterS.length,
				es.myIndicatori.length,
				numIndNorm,
				es.myTerrPondParamS,
				terrComune,
				is2008,
				isQuadroG,
				adeguato,
				numPrestazioniUK);
		
		// Order matters: impostaNormalita may remove tab 3, and the tab indices removed later by
		// impostaRiduzioni and impostaTerritorialita are chosen on the assumption that this
		// removal has already happened.
		impostaAnalisiDiscriminante();
		impostaCoerenza();
		impostaNormalita(studio);
		
		// Only one analysis variant is filled: the UK service rows, the business accounts, or the
		// professional accounts when isQuadroG is set.
		if(numPrestazioniUK != 0)
			impostaAnalisiNormalitaUK();
		else if(!isQuadroG)
			impostaAnalisiNormalitaImpr(istanzaCalcolo.tipoReddito, is2008);
		else
			impostaAnalisiNormalitaProf(istanzaCalcolo.tipoReddito, is2008);
		
		// The first call writes the original extra revenues, the row action commands and the
		// closing figures, and loads infoCampiRicalcoloHt. The second then fills the reload column
		// and reload totals from the Ricalc models in the same table.
		impostaRisultatiCongruitaNormalita(istanzaCalcolo.tipoReddito, studio);
		impostaValoriRicalcolatiRisultatiCongruitaNormalita(istanzaCalcolo.tipoReddito, studio);
		
		// Recalculation buttons get a listener only for 2008 studies; the NonApplico checkboxes
		// get one in every case.
		impostaListener(is2008);
		if(numPrestazioniUK > 0)
			impostaWarningEDettagliUK();
		else
			impostaWarningEDettagli();
		impostaRiduzioni(is2008, isUK, istanzaCalcolo.getCalcoloConRiduzione());
		impostaTerritorialita(terrPond, terrComune, numTerrPond, lv, isCongruo || isUK);
		
		// The && short-circuits, so element 3 is read and cast to String only when the vector has
		// more than three entries.
		if(dati.size()>3 && ((String)dati.elementAt(3)).equals("Chiusura"))
			myMP.disabilitaComponentiGrafici();

		myMP.validate();

		pannelloAttivo = myMP;
		
		return true;
	}

	// Recolours every tab on a selection change. The selected tab gets TABBED_SELECTED_COLOR and
	// all others TABBED_DEFAULT_COLOR, so exactly one tab is highlighted. The event source must be
	// a JTabbedPane, or the cast throws.
	public void stateChanged(ChangeEvent e) {

		JTabbedPane sourceTabbedPane = (JTabbedPane)e.getSource();
		int index = sourceTabbedPane.getTabCount();
		
		for (int i = 0; i < index; i++){
			if( i != sourceTabbedPane.getSelectedIndex())
				sourceTabbedPane.setBackgroundAt(i, IConstGraphics.TABBED_DEFAULT_COLOR);
			else
				sourceTabbedPane.setBackgroundAt(i, IConstGraphics.TABBED_SELECTED_COLOR);
		}
	}
	
	// Chiudi and ModalitaOperative are always enabled. The help, cluster, territorial, index and
	// normality items are added only when the first controller is a PosizioneCtrl with a non-empty
	// menu. 2008 studies get one normality item; others get separate business and self-employed
	// items. Needs hashCampi, so estraiDati must have run.
	protected String[] menuItemsDaAttivare() {
		MyVector items = new MyVector();
		items.addElement("JMenuItemChiudi");
		items.addElement("JMenuItemModalitaOperative");
		if ((owner.getVecController().elementAt(0) instanceof PosizioneCtrl) &&
				!((PosizioneCtrl)owner.getVecController().elementAt(0)).menuVuoto){
			items.addElement("JMenuItemIstruzioni");
			items.addElement("JMenuItemCluster");
			items.addElement("JMenuItemTerritorialita");
			items.addElement("JMenuItemIndici");
			if (UtilityAlvirex.isStudio2008(((CodStudioModel)hashCampi.get("CodiceStudio")).getValue()))
				items.addElement("JMenuItemNormalita");
			else {
				items.addElement("JMenuItemNormalitaImprese");
				items.addElement("JMenuItemNormalitaAutonomo");
			}
		}
		return (String[]) items.toArray(String.class);
	}
	
	// Fills one probability bar per homogeneous group. The cluster value is divided by 100000 and
	// printed with five decimals. That figure becomes the GridBag weight of the value label, and
	// its complement weights the background label. Example: ValoreCluster "45678" gives 0.45678,
	// shown as 0,45678 in a comma-decimal locale, with bar weights 0.45678 and 0.54322.
	private void impostaAnalisiDiscriminante(){

		for (int i=0; i<myMP.getNumGruppiOmogenei(); i++){
			Esito.myCluster myC = es.myClusterS[i];
			double d = Double.valueOf(es.myClusterS[i].ValoreCluster) / 100000d;
			NumberFormat nf = NumberFormat.getInstance();
			nf.setMinimumFractionDigits(5); 
			// Rounding to five decimals before formatting keeps the displayed text equal to the
			// weights parsed back from it.
			String valoreCluster = nf.format(Math.round(d*100000d)/100000d);
			((JLabel)myMP.getGruppiOmogeneiVect().elementAt(i)).setText(" " + myC.DescrizioneCluster);
			((JLabel)myMP.getLabelProbVect().elementAt(i)).setText(valoreCluster);
			GridBagConstraints gbc = (GridBagConstraints)myMP.getConstraintsLabelIstoValoreVect().elementAt(i);
			// The comma is swapped for a dot so that Double.parseDouble can read the
			// locale-formatted text.
			gbc.weightx = Double.parseDouble(valoreCluster.replace(",", "."));
			gbc = (GridBagConstraints)myMP.getConstraintsLabelIstoSfondoVect().elementAt(i);
			// The two weights sum to 1, so the value and background labels together fill the row
			// in proportion to the probability.
			gbc.weightx = 1 - Double.parseDouble(valoreCluster.replace(",", "."));
			((JPanel)myMP.getPanelIstoVect().elementAt(i)).add(((JLabel)myMP.getLabelIstoValoreVect().elementAt(i)), (GridBagConstraints)myMP.getConstraintsLabelIstoValoreVect().elementAt(i));
			((JPanel)myMP.getPanelIstoVect().elementAt(i)).add(((JLabel)myMP.getLabelIstoSfondoVect().elementAt(i)), (GridBagConstraints)myMP.getConstraintsLabelIstoSfondoVect().elementAt(i));
			((JPanel)myMP.getPanelIstoVect().elementAt(i)).validate();
		}
	}
	
	// Writes the coherence tab using the study's list of economic-indicator field prefixes. Each
	// prefix + _ValoreCalcolato, _ValoreMinimo and _ValoreMassimo holds a value times 100, and
	// _Segno "1" prepends a minus. Example: _ValoreCalcolato "1234" with _Segno "1" shows -12,34.
	private void impostaCoerenza(){

		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		String temp = "";

		/* Coerenza */
		String nomeStudio = es.getIstanzaCalcolo().getCodiceStudio();
		String[] campiIndici = (String[])es.getIstanzaCalcolo().getTabellaIndicatoriEconomici().get(nomeStudio);

		// Each row sits in its own try, so a missing model or label for one indicator leaves that
		// row as it stood, and the loop goes on with the next one.
		for (int i = 0; i<campiIndici.length; i++){
			try {
				((JLabel)myMP.getNomeIndicatoreCoVect().elementAt(i)).setText(es.getIstanzaCalcolo().getIndici()[i].getDescrizione());
				String valoreCalcolatoSenzaSegno = nf.format((Double.parseDouble(((AlvirexModel)hashCampi.get(campiIndici[i] + "_ValoreCalcolato")).getValue()))/100);
				String segnoCalcolato = ((AlvirexModel)hashCampi.get(campiIndici[i] + "_Segno")).getValue().equals("1")?"-":"";
				String valoreCalcolatoConSegno = segnoCalcolato + valoreCalcolatoSenzaSegno;
				((JLabel)myMP.getLabelValoreCalcolatoCoVect().elementAt(i)).setText(valoreCalcolatoConSegno);
				temp = nf.format((Double.parseDouble(((AlvirexModel)hashCampi.get(campiIndici[i] + "_ValoreMinimo")).getValue()))/100);
				((JLabel)myMP.getLabelValoreMinimoCoVect().elementAt(i)).setText(temp);
				temp = nf.format((Double.parseDouble(((AlvirexModel)hashCampi.get(campiIndici[i] + "_ValoreMassimo")).getValue()))/100);
				((JLabel)myMP.getLabelValoreMassimoCoVect().elementAt(i)).setText(temp);

				// _Calcolabile "0" means calculable. Then _Coerente "0" shows COERENTE, and any
				// other value shows NON COERENTE with the warning icon. Otherwise the computed
				// value becomes --- and the status NON CALCOLABILE.
				if (((AlvirexModel)hashCampi.get(campiIndici[i] + "_Calcolabile")).getValue().equalsIgnoreCase("0")){
					if (((AlvirexModel)hashCampi.get(campiIndici[i] + "_Coerente")).getValue().equalsIgnoreCase("0"))
						((JLabel)myMP.getCoerenteVect().elementAt(i)).setText("COERENTE");
					else{
						((JLabel)myMP.getCoerenteVect().elementAt(i)).setText("NON COERENTE");
						((JLabel)myMP.getCoerenteVect().elementAt(i)).setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
					}
				} else{
					((JLabel)myMP.getCoerenteVect().elementAt(i)).setText("NON CALCOLABILE");
					((JLabel)myMP.getLabelValoreCalcolatoCoVect().elementAt(i)).setText(" --- ");
				}
			} catch (Exception e1) {}
		}
	}

	// Fills the normality tab, or removes it (tab index 3) for congruous positions and the UK
	// studies. Pre-2008 reference and index values arrive as signed strings times 100; the 2008
	// array supplies doubles that are formatted unchanged.
	private void impostaNormalita(String studio) {
		
		boolean isUK = false;
		
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		String  temp = "";
		
		if (studio.equalsIgnoreCase("UK02U") || studio.equalsIgnoreCase("UK06U") || studio.equalsIgnoreCase("UK17U")){
			isUK = true;
		}
		
		if (isCongruo || isUK){
			myMP.giveJTabbedPane().removeTabAt(3);
		} else{
			
			// Row count comes from the frame, which was sized from numIndNorm, so it matches the
			// length of the non-null indicator array.
			for (int j = 0; j < myMP.getNumIndNormalita(); j++){
				if (indiciNormalita!=null){
					((JLabel)myMP.getNomeIndicatoreNormVect().elementAt(j)).setText(indiciNormalita[j].getNomeIndice());
					// In the pre-2008 layout the minimum column shows the reference value and the
					// maximum column shows the extra revenue. Example: "-250" for the reference
					// prints -2,50.
					temp = nf.format((Double.parseDouble(indiciNormalita[j].getValoreRiferimentoConSegno())) / 100);
					((JLabel)myMP.getLabelValoreMinimoNormVect().elementAt(j)).setText(temp);
					temp = nf.format((Double.parseDouble(indiciNormalita[j].getValoreIndiceConSegno())) / 100);
					((JLabel)myMP.getLabelValoreCalcolatoNormVect().elementAt(j)).setText(temp);
					temp = nf.format(indiciNormalita[j].getMaggiorRicavo());
					((JLabel)myMP.getLabelValoreMassimoNormVect().elementAt(j)).setText(temp);
					// Non-calculability takes precedence over coherence. Such an indicator shows
					// NON NORMALE / NON CALCOLABILE with the warning icon, and --- replaces its
					// value.
					if(!indiciNormalita[j].getCalcolabilita()){
						((JLabel)myMP.getLabelValoreCalcolatoNormVect().elementAt(j)).setText(" --- ");
						((JLabel)myMP.getNormaleVect().elementAt(j)).setText("NON NORMALE / NON CALCOLABILE");
						((JLabel)myMP.getNormaleVect().elementAt(j)).setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
					} else if (indiciNormalita[j].getCoerenza())
						((JLabel)myMP.getNormaleVect().elementAt(j)).setText("NORMALE");
					else{
						((JLabel)myMP.getNormaleVect().elementAt(j)).setText("NON NORMALE");
						((JLabel)myMP.getNormaleVect().elementAt(j)).setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
					}
				} else if (indiciNormalitaNE != null){
					((JLabel)myMP.getNomeIndicatoreNormVect().elementAt(j)).setText(indiciNormalitaNE[j].getDescrizione());
					// The 2008 branch fills the same three columns from getValoreCalcolato,
					// getSogliaRiferimento and getMaggiorRicavo, applying the same status
					// precedence.
					temp = nf.format(indiciNormalitaNE[j].getValoreCalcolato());
					((JLabel)myMP.getLabelValoreCalcolatoNormVect().elementAt(j)).setText(temp);
					temp = nf.format(indiciNormalitaNE[j].getSogliaRiferimento());
					((JLabel)myMP.getLabelValoreMinimoNormVect().elementAt(j)).setText(temp);
					temp = nf.format(indiciNormalitaNE[j].getMaggiorRicavo());
					((JLabel)myMP.getLabelValoreMassimoNormVect().elementAt(j)).setText(temp);
					if(!indiciNormalitaNE[j].isCalcolabile()){
						((JLabel)myMP.getLabelValoreCalcolatoNormVect().elementAt(j)).setText(" --- ");
						((JLabel)myMP.getNormaleVect().elementAt(j)).setText("NON NORMALE / NON CALCOLABILE");
						((JLabel)myMP.getNormaleVect().elementAt(j)).setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
					} else if (indiciNormalitaNE[j].isCoerente())
						((JLabel)myMP.getNormaleVect().elementAt(j)).setText("NORMALE");
					else{
						((JLabel)myMP.getNormaleVect().elementAt(j)).setText("NON NORMALE");
						((JLabel)myMP.getNormaleVect().elementAt(j)).setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
					}
				}
			}
		}
	}

	// Rebuilds a reclassified income statement for business positions from the position table
	// through CalcoliUtili, printing each line in euros. Total revenue is revenue plus adjustment
	// plus aggi. Value added is total revenue minus five cost groups, and MOL is value added minus
	// staff costs. Business income is MOL minus depreciation and provisions, plus the
	// financial/extraordinary result, minus utili.
	private void impostaAnalisiNormalitaImpr(int reddito, boolean is2008) {
	
		Hashtable posizione = (Hashtable)es.getIstanzaCalcolo().getPosizione();
		
		NumberFormat n = NumberFormat.getInstance();
		n.setMinimumFractionDigits(2);
		
		// RICAVI
		double ricaviEdilizia = CalcoliUtili.getRicaviEdilizia(posizione, reddito);
		String temp = n.format(ricaviEdilizia);
		myMP.getJLabelRicaviVal().setText("\u20AC " + temp);
		
		// ADEGUAMENTO
		double valoreAdegua = CalcoliUtili.getAdeguamento(posizione);
		temp=n.format(valoreAdegua);
		myMP.getJLabelAdeguamentoVal().setText("\u20AC " + temp);
		
		// AGGI
		double valoreAggi = CalcoliUtili.getRicaviAggi(posizione) - CalcoliUtili.getEsistenzeAggi(posizione) - CalcoliUtili.getAcquistiAggi(posizione) + CalcoliUtili.getRimanenzeAggi(posizione);
		temp=n.format(valoreAggi);
		myMP.getJLabelAggiVal().setText("\u20AC " + temp);
		
		// TOTALE RICAVI
		double totaleRicavi = ricaviEdilizia + valoreAdegua + valoreAggi;
		temp=n.format(totaleRicavi);
		myMP.getJLabelTotRicaviVal().setText("\u20AC " + temp);
		
		// COSTO DEL VENDUTO		
		String maggiorCVPos = (String)posizione.get("MaggiorCV");
		// A MaggiorCV entry in the position, when present, is subtracted from the computed cost of
		// sales; a missing entry counts as 0. Example: 80000 computed and MaggiorCV "5000" show €
		// 75.000,00.
		double costoVendutoVal = CalcoliUtili.getCvProdDeltaArt93(posizione) - (maggiorCVPos != null ? Double.parseDouble(maggiorCVPos) : 0d);
		temp=n.format(costoVendutoVal);
		myMP.getJLabelCostoDelVendutoVal().setText("\u20AC " + temp);

		// SPESE DI ACQUISTI E SERVIZI
		double speseAcquistiEServ = CalcoliUtili.getSpeseAcquistiServizi(posizione);
		temp=n.format(speseAcquistiEServ);
		myMP.getJLabelSpeseAcquisiVal().setText("\u20AC " + temp);

		// ALTRI COSTI PER SERVIZI
		double valoreServizi = CalcoliUtili.getAltriCostiServizi(posizione);
		temp=n.format(valoreServizi);
		myMP.getJLabelAltriCostiVal().setText("\u20AC " + temp);
		
		// COSTI PER GODIMENTO DI BENI DI TERZI
		double TERZI = CalcoliUtili.getCostoGodBeniTer(posizione);
		temp=n.format(TERZI);
		myMP.getJLabelCostiTerziVal().setText("\u20AC " + temp);
		
		// ONERI DIVERSI
		double oneriDiversiVal = CalcoliUtili.getOneriDiversi(posizione) + CalcoliUtili.getComponentiNegativeNettoUtili(posizione);
		temp=n.format(oneriDiversiVal);
		myMP.getJLabelOneriDiversiVal().setText("\u20AC " + temp);
		
		// VALORE AGGIUNTO
		double valoreAggiunto = totaleRicavi - (costoVendutoVal
				+ speseAcquistiEServ
				+ valoreServizi
				+ TERZI
				+ oneriDiversiVal);
		temp=n.format(valoreAggiunto);
		myMP.getJLabelValAggVal().setText("\u20AC " + temp);
		
		// SPESE DEL PERSONALE
		double speseAddetti = CalcoliUtili.getSpeseLavDip(posizione);
		temp=n.format(speseAddetti);
		myMP.getJLabelSpeseLavDipVal().setText("\u20AC " + temp);
		
		// MARGINE OPERATIVO LORDO
		double mol = valoreAggiunto - speseAddetti;
		temp=n.format(mol);
		myMP.getJLabelMolVal().setText("\u20AC " + temp);
		
		// AMMORTAMENTI ed ACCANTONAMENTI
		double ammEAccanVal = CalcoliUtili.getAmmortamenti(posizione) + CalcoliUtili.getAccantonamenti(posizione);
		temp=n.format(ammEAccanVal);
		myMP.getJLabelAmmorEAccanVal().setText("\u20AC " + temp);
		
		// RISULTATO DELLA GESTIONE FINANZIARIA e STRAORDINARIA
		double resNetto = CalcoliUtili.getRisultGestFinanzStraord(posizione);
		temp=n.format(resNetto);
		myMP.getJLabelRisGestVal().setText("\u20AC " + temp);
		
		// UTILI
		double utiliVal = CalcoliUtili.getUtili(posizione);
		temp=n.format(utiliVal);
		myMP.getJLabelUtiliVal().setText("\u20AC " + temp);
		
		// REDDITO D'IMPRESA
		temp=n.format(mol - ammEAccanVal + resNetto - utiliVal);
		myMP.getJLabelRedditoImprVal().setText("\u20AC " + temp);
		
		// VALORE DEI BENI STRUMENTALI
		temp=n.format(CalcoliUtili.getBeniStrumentaliMobili(posizione));
		myMP.getJLabelValBeniStrumVal().setText("\u20AC " + temp);
		
		// CONSUMI DI ENERGIA ELETTRICA
		if (is2008 && indiciNormalitaNE.length == 4 && indiciNormalitaNE[2].getDescrizione().equalsIgnoreCase("Resa dei consumi di energia elettrica")){
			myMP.getJLabelConsumiEnerg().setVisible(true);
			myMP.getJLabelConsumiEnergVal().setVisible(true);
		}
	}
	
	// Professional counterpart of the business analysis. Total compensi is compensi plus
	// adjustment plus other proceeds. Total costs is the sum of seven G cost groups. Income is
	// total compensi minus total costs plus the extraordinary result. Example: 100000 total, 40000
	// costs and -2000 extraordinary give € 58.000,00.
	private void impostaAnalisiNormalitaProf(int reddito, boolean is2008) {
		Hashtable posizione = (Hashtable)es.getIstanzaCalcolo().getPosizione();
		
		NumberFormat n = NumberFormat.getInstance();
		n.setMinimumFractionDigits(2);

		// Second formatter with no forced decimals, used for the hour and day counts, which are
		// rounded to whole units first.
		NumberFormat n1 = NumberFormat.getInstance();
		n1.setMinimumFractionDigits(0);		
		
		// COMPENSI
		double compensi = CalcoliUtili.getCompensiDichiaratiG(posizione);
		String temp = n.format(compensi);
		myMP.getJLabelCompensiVal().setText("\u20AC " + temp);
		
		// ADEGUAMENTO
		double valoreAdegua = CalcoliUtili.getAdeguamentoStudiSettore(posizione);
		temp=n.format(valoreAdegua);
		myMP.getJLabelAdeguamentoVal().setText("\u20AC " + temp);
		
		// ALTRI PROVENTI
		double valoreAggi = CalcoliUtili.getAltriProventiLordi(posizione);
		temp=n.format(valoreAggi);
		myMP.getJLabelAltriProventiVal().setText("\u20AC " + temp);
		
		// TOTALE COMPENSI
		double totaleRicavi = compensi + valoreAdegua + valoreAggi;
		temp=n.format(totaleRicavi);
		myMP.getJLabelTotCompensiVal().setText("\u20AC " + temp);
		
		// SPESE PER PRESTAZIONI - LAVORO DIPENDENTE
		double speseDipendenti = CalcoliUtili.getSpeseLavDipG(posizione);
		temp=n.format(speseDipendenti);
		myMP.getJLabelSpesePrestVal().setText("\u20AC " + temp);

		// SPESE PER PRESTAZIONI - LAVORO ASSIMILATO
		double spesePrestazioniCoCoCo = CalcoliUtili.getSpeseCoCoCoG(posizione);
		temp=n.format(spesePrestazioniCoCoCo);
		myMP.getJLabelSpesePrestCoCoCoVal().setText("\u20AC " + temp);
		
		// COMPENSI A TERZI
		double compensiTerzi = CalcoliUtili.getCompensiTerziG(posizione);
		temp=n.format(compensiTerzi);
		myMP.getJLabelCompensiTerziVal().setText("\u20AC " + temp);
		
		// CONSUMI
		double consumi = CalcoliUtili.getConsumiG(posizione);
		temp=n.format(consumi);
		myMP.getJLabelConsumiVal().setText("\u20AC " + temp);
		
		// ALTRE SPESE
		double altreSpese = CalcoliUtili.getAltreSpeseG(posizione);
		temp=n.format(altreSpese);
		myMP.getJLabelAltreSpeseVal().setText("\u20AC " + temp);
		
		// AMMORTAMENTI
		double ammortamenti = CalcoliUtili.getAmmortamentiG(posizione);
		temp=n.format(ammortamenti);
		myMP.getJLabelAmmortVal().setText("\u20AC " + temp);
		
		// ALTRE COMPONENTI NEGATIVE
		double altreCompNeg = CalcoliUtili.getAltreComponentiNegativeG(posizione);
		temp=n.format(altreCompNeg);
		myMP.getJLabelAltreCompNegVal().setText("\u20AC " + temp);
		
		// TOTALE COSTI
		double totCosti = speseDipendenti
							+ spesePrestazioniCoCoCo
							+ compensiTerzi
							+ consumi
							+ altreSpese
							+ ammortamenti
							+ altreCompNeg;
		temp=n.format(totCosti);
		myMP.getJLabelCostiTotVal().setText("\u20AC " + temp);
		
		// GESTIONE STRAORDINARIA
		double gestioneStraord = CalcoliUtili.getGestioneStraordinariaG(posizione);
		String gestioneStr = n.format(gestioneStraord);
		myMP.getJLabelGestStraordVal().setText("\u20AC " + gestioneStr);
		
		// REDDITO (PERDITA)
		temp = n.format(totaleRicavi - totCosti + gestioneStraord);
		myMP.getJLabelReddPerdVal().setText("\u20AC " + temp);
		
		// VALORE DEI BENI STRUMENTALI
		if(is2008){
			// se c'e' studi 2008 allora devono anche essere impostate le ore per resa oraria professionale
			temp = n.format(CalcoliUtili.getValBeniStrumMobG(posizione) - CalcoliUtili.getValBeniStrumMobLocazioneG(posizione));
			myMP.getJLabelValBeniStrumVal().setText("\u20AC " + temp);
			for(int a = 0; a < indiciNormalitaNE.length; a++){
				if(indiciNormalitaNE[a].getCodiceIndice().equalsIgnoreCase("RendOraNE")){
					myMP.getJLabelNumeroOre().setVisible(true);
					myMP.getJLabelNumeroOreVal().setVisible(true);
					temp = n1.format((double)Math.round(indiciNormalitaNE[a].getNumOre()));
					myMP.getJLabelNumeroOreVal().setText("" + temp);
				}
				if(indiciNormalitaNE[a].getCodiceIndice().equalsIgnoreCase("RendGiorNE")){
					myMP.getJLabelNumeroGiorni().setVisible(true);
					myMP.getJLabelNumeroGiorniVal().setVisible(true);
					temp = n1.format((double)Math.round(indiciNormalitaNE[a].getNumGiorni()));
					myMP.getJLabelNumeroGiorniVal().setText("" + temp);
				}
			}
		} else {
			temp = n.format(CalcoliUtili.getValBeniStrumMobG(posizione) - CalcoliUtili.getValBeniStrumMobLocazioneG(posizione));
			myMP.getJLabelValBeniStrumVal().setText("\u20AC " + temp);
		}	
	} 

	// For each normality indicator that signals extra revenue, shows the short warning label
	// beside the matching account row and reveals its detail button. It also stores an HTML
	// breakdown in a key-to-message table that is handed to the frame. Keys include
	// CostoDelVenduto, ValAgg, Mol, ValBeniStrum, Compensi, OneriDiversi, ConsumiEnerg, NumeroOre
	// and NumeroGiorni. Any exception stops the remaining indicators and is only printed.
	private void impostaWarningEDettagli(){
		
		try{
		Hashtable posizione = (Hashtable)es.getIstanzaCalcolo().getPosizione();
		Hashtable ht = new Hashtable();

		// messaggio di dettaglio, conservato tra un indicatore e l'altro
		String strMessaggioAdeg = "";
		// Extra revenues of the two hourly-yield indicators seen so far, which compete for the
		// single Compensi label. Each is compared with the other's value as recorded at that
		// moment, so whichever comes first compares against 0.
		double maggiorRicavoProf = 0;
		double maggiorRicavoOre = 0; 

		NumberFormat n = NumberFormat.getInstance();
		n.setMinimumFractionDigits(2);
		
		double maggiorCV = 0.0;
		// MaggiorCV from the field table, 0 when the model is absent. A positive value alone is
		// enough to trigger the stock-management message below.
		ValutaNumericModel modelMaggiorCV = (ValutaNumericModel)hashCampi.get("MaggiorCV");
		if(modelMaggiorCV != null)
			maggiorCV = Double.parseDouble(modelMaggiorCV.getValue());

		for (int j=0; j<myMP.getNumIndNormalita(); j++){

			if (indiciNormalita!=null){

				String strNomeIndice = indiciNormalita[j].getNomeIndice();
				String strCodiceIndice = indiciNormalita[j].getCodiceIndice();

				// indicatori studio di settore
				// indice gestione magazzino
				if (strCodiceIndice.equalsIgnoreCase("DuScorteNE") || strCodiceIndice.equalsIgnoreCase("GestMagNE")) {
					String valoreIndice = "";
					if(strNomeIndice.equalsIgnoreCase("Durata delle scorte"))
						valoreIndice = " (valore massimo)";
					else
						valoreIndice = " (valore minimo)";
	
					if(indiciNormalita[j].getMaggiorRicavo() > 0 || maggiorCV > 0){
						strMessaggioAdeg =	"<html><body>" +
											"<p>È stata analizzata la gestione del magazzino ed è stato riscontrato che, pur in presenza di una significativa incoerenza dell’indicatore “" + strNomeIndice + "”, <BR>" +
											"nell’esercizio 2007 si è verificato un incremento, ritenuto anomalo, delle rimanenze finali." +
											"</p>" +
											"<table style=“width:700px;”>" +
											"<tr><td>- " + strNomeIndice + " (valore calcolato)                       </td><td>(A)</td><td> " + n.format(Double.parseDouble(indiciNormalita[j].getValoreIndiceConSegno()) / 100) + "</td></tr>" +
											"<tr><td>- " + strNomeIndice + valoreIndice + "                        \t\t   </td><td>(B)</td><td> " + n.format(Double.parseDouble(indiciNormalita[j].getValoreRiferimentoConSegno()) / 100) + "</td></tr>" +
											"<tr><td>- Esistenze iniziali (valore dichiarato)                      </td><td>(C)</td><td>\u20AC " + n.format(CalcoliUtili.getEsistenzeIniziali(posizione)) + "</td></tr>" +
											"<tr><td>- Rimanenze finali (valore dichiarato)                        </td><td>(D)</td><td>\u20AC " + n.format(CalcoliUtili.getRimanenzeFinali(posizione)) + "</td></tr>" +
											"<tr><td>- Maggior costo del venduto                                   </td><td>(E=D-C)</td><td>\u20AC " + n.format(maggiorCV) + "</td></tr>" +
											"<tr><td>- Ricavo Teorico con Costo del Venduto dichiarato\t\t\t   </td><td>(F)</td><td>\u20AC  " + n.format(Double.valueOf((String)posizione.get("RicavoStimatoCongruita"))) + " </td></tr>" +
											"<tr><td>- Ricavo Teorico con Costo del Venduto normalizzato\t\t   </td><td>(G)</td><td>\u20AC " + n.format((Double.valueOf((String)posizione.get("RicavoStimatoCongruita")) + indiciNormalita[j].getMaggiorRicavo())) + " </td></tr>" +
											"<tr><td>- Maggiori Ricavi da Normalità Economica                      </td><td>(H)=(G-F) </td><td>\u20AC " + n.format(indiciNormalita[j].getMaggiorRicavo()) + "</td></tr>" +
											"</table>" +
											"</body>" +
											"</html>";
	
						ht.put("CostoDelVenduto", strMessaggioAdeg);
	
						myMP.getJLabelCostoDelVendutoError().setVisible(true);
						String str = MetodiUtili.spezzaStringaPerJLabel("Il costo del venduto è al di sotto del valore di normalità per \u20AC " + n.format(maggiorCV) + ".", 50);
						myMP.getJLabelCostoDelVendutoError().setText(str);
						((JButton)myMP.getErrorButtonHash().get("CostoDelVenduto")).setVisible(true);						
					}
				} else if (strCodiceIndice.equalsIgnoreCase("ValAddNE")) {
					// Value added per employee is reported only when calculable and incoherent.
					// Stored values are divided by 100 and multiplied by 1000, so a stored "4500"
					// prints as 45.000,00 euros.
					if (!indiciNormalita[j].getCoerenza() && indiciNormalita[j].getCalcolabilita()) {
						// The (Object) casts in these messages compile whatever the element's
						// declared type. If the element is not of the named Gestore class, a
						// ClassCastException reaches the outer catch and every later indicator is
						// skipped.
						strMessaggioAdeg =	"<html><body>" +
											"<p>È stato calcolato l’indicatore “" + strNomeIndice + "”, che si è rilevato essere inferiore ai " +
											"valori normali riscontrabili per il settore di attività e per l'area <BR>territoriale di appartenenza.  " +
											"</p>" +
											"<table style=“width:700px;”>" +
											"<tr><td>- Valore aggiunto per addetto (valore calcolato)                      \t</td><td>(A)</td><td> \u20AC " + n.format((Double.parseDouble(indiciNormalita[j].getValoreIndiceConSegno()) / 100 * 1000)) + "</td></tr>" +
											"<tr><td>- Valore aggiunto per addetto (soglia minima)                        \t</td><td>(B)</td><td> \u20AC " + n.format((Double.parseDouble(indiciNormalita[j].getValoreRiferimentoConSegno()) / 100 * 1000)) + "</td></tr>" +
											"<tr><td>- Numero addetti (valore dichiarato)                      \t\t\t\t</td><td>(C)</td><td>  " + n.format(((GestoreValoreAggiuntoPerAddetto)(Object)indiciNormalita[j]).getNumeroAddetti()) + "</td></tr>" +
											"<tr><td>- Maggiori ricavi da Normalità Economica                        \t\t</td><td>(D)=(B-A)*(C)</td><td>\u20AC " + n.format(indiciNormalita[j].getMaggiorRicavo()) + "</td></tr>" +
											"</table>" +
											"</body>" +
											"</html>";
						ht.put("ValAgg", strMessaggioAdeg);
	
						myMP.getJLabelValAggError().setVisible(true);
						String str = MetodiUtili.spezzaStringaPerJLabel("Il valore aggiunto è al di sotto del valore di normalità per \u20AC " + n.format(indiciNormalita[j].getMaggiorRicavo()) + ".", 50);
						myMP.getJLabelValAggError().setText(str);
						((JButton)myMP.getErrorButtonHash().get("ValAgg")).setVisible(true);
					}
				} else if (strCodiceIndice.equalsIgnoreCase("ReddBenStruNE")) {
					if (!indiciNormalita[j].getCoerenza() && indiciNormalita[j].getCalcolabilita()) {
						strMessaggioAdeg =	"<html><body>" +
											"<p>È stato calcolato l’indicatore “" + strNomeIndice + "”, che si è rilevato essere inferiore ai " +
											"valori normali riscontrabili per il settore di attività e per l'area <BR>territoriale di appartenenza.  " +
											"</p>" +
											"<table style=“width:700px;”>" +
											"<tr><td>- Redditività dei beni strumentali mobili (valore calcolato)                      \t</td><td>(A)</td><td> " + n.format((Double.parseDouble(indiciNormalita[j].getValoreIndiceConSegno()) / 100)) + "</td></tr>" +
											"<tr><td>- Redditività dei beni strumentali mobili (soglia minima)                        \t</td><td>(B)</td><td> " + n.format((Double.parseDouble(indiciNormalita[j].getValoreRiferimentoConSegno()) / 100)) + "</td></tr>" +
											"<tr><td>- Valore dei beni strumentali mobili (valore dichiarato)                      \t\t</td><td>(C)</td><td>\u20AC " + n.format(CalcoliUtili.getBeniStrumentaliMobili(posizione)) + "</td></tr>" +
											"<tr><td>- Maggiori ricavi da Normalità Economica                        \t\t\t\t\t</td><td>(D)=(B-A)*(C)</td><td>\u20AC " + n.format(indiciNormalita[j].getMaggiorRicavo()) + "</td></tr>" +
											"</table>" +
											"</body>" +
											"</html>";
						// The message for the movable-asset profitability indicator is stored
						// under the Mol key, and flags the MOL row rather than the equipment row.
						ht.put("Mol", strMessaggioAdeg);
	
						myMP.getJLabelMolError().setVisible(true);
						String str = MetodiUtili.spezzaStringaPerJLabel("Il margine operativo lordo è al di sopra del valore di normalità per \u20AC " + n.format(indiciNormalita[j].getMaggiorRicavo()) + ".", 50);
						myMP.getJLabelMolError().setText(str);
						((JButton)myMP.getErrorButtonHash().get("Mol")).setVisible(true);
					}					
				} else if (strCodiceIndice.equalsIgnoreCase("IncCosDispNE")) {
					// Availability costs are reported only when incoherent with positive extra
					// revenue. _ValoreNormale is read from the position in hundredths and _Coeff
					// in ten-thousandths. Example: declared costs 12000 and _ValoreNormale
					// "800000" give a normal value of 8000 and an excess E of 4000; _Coeff "2500"
					// prints 0,25.
					if (!indiciNormalita[j].getCoerenza() && indiciNormalita[j].getMaggiorRicavo() > 0) {
						strMessaggioAdeg =	"<html><body>" +
											"<p>È stato calcolato l’indicatore “" + strNomeIndice + "”, che si è rilevato essere <BR>superiore ai valori normali riscontrabili " +
											"per il settore di attività di appartenenza. La parte di detti costi (quote di ammortamento + canoni<BR> di locazione finanziaria" +
											"di beni mobili stumentali) eccedente rispetto al valore considerato normale viene utilizzata ai fini della stima dei ricavi teorici di riferimento." +
											"</p>" +
											"<table style=“width:700px;”>" +
											"<tr><td>- Incidenza dei costi di disponibilita' (valore calcolato)                      \t</td><td>(A)</td><td> " + n.format(Double.parseDouble(indiciNormalita[j].getValoreIndiceConSegno()) / 100) + " %</td></tr>" +
											"<tr><td>- Incidenza dei costi di disponibilita' (soglia massima)                        \t</td><td>(B)</td><td> " + n.format(Double.parseDouble(indiciNormalita[j].getValoreRiferimentoConSegno()) / 100) + " %</td></tr>" +
											"<tr><td>- Costi di disponibilita' (valore dichiarato)                      \t\t\t\t</td><td>(C)</td><td>\u20AC " + n.format(CalcoliUtili.getCostiDispBeniStrMob(posizione)) + "</td></tr>" +
											"<tr><td>- Costi di disponibilita' (valore normale)                        \t\t\t\t\t</td><td>(D)</td><td>\u20AC " + n.format(Double.parseDouble((String)posizione.get(indiciNormalita[j].getCodiceIndice() + "_ValoreNormale")) / 100) + "</td></tr>" +
											"<tr><td>- Costi di disponibilita' (valore eccedente)                        \t\t\t\t</td><td>(E)=(C-D)</td><td>\u20AC " + n.format(CalcoliUtili.getCostiDispBeniStrMob(posizione) - Double.parseDouble((String)posizione.get(indiciNormalita[j].getCodiceIndice() + "_ValoreNormale")) / 100) + "</td></tr>" +
											"<tr><td>- Coefficiente di determinazione del Maggior Ricavo                        \t\t</td><td>(F)</td><td> " + n.format(Double.parseDouble((String)posizione.get(indiciNormalita[j].getCodiceIndice() + "_Coeff")) / 10000) + "</td></tr>" +
											"<tr><td>- Maggiori Ricavi da Normalità Economica                         \t\t\t\t\t</td><td>(G)=(E*F)</td><td>\u20AC " + n.format(indiciNormalita[j].getMaggiorRicavo()) + "</td></tr>" +
											"</table>" +
											"</body>" +
											"</html>";
						ht.put("ValBeniStrum", strMessaggioAdeg);
	
						myMP.getJLabelValBeniStrumError().setVisible(true);
						String str = MetodiUtili.spezzaStringaPerJLabel("Il valore dei beni strumentali non rispetta le condizioni di normalità per \u20AC " + n.format(indiciNormalita[j].getMaggiorRicavo()) + ".", 50);
						myMP.getJLabelValBeniStrumError().setText(str);
						((JButton)myMP.getErrorButtonHash().get("ValBeniStrum")).setVisible(true);
					}
				} else if (strCodiceIndice.equalsIgnoreCase("ResaOraProfNE")) {
					
					// Only the larger of the two hourly-yield extra revenues rewrites the Compensi
					// warning label, and remove-then-put replaces any earlier Compensi message.
					// The button is revealed in either case. Example: professional 500 seen first,
					// then per-employee 300: the label keeps the professional text.
					if (!indiciNormalita[j].getCoerenza() && indiciNormalita[j].getCalcolabilita()) {
						maggiorRicavoProf = indiciNormalita[j].getMaggiorRicavo();
						if ( maggiorRicavoProf > maggiorRicavoOre){
							strMessaggioAdeg =	"<html><body>" +
									"<p>È stato calcolato l’indicatore “" + strNomeIndice + "”, che si è rilevato essere superiore ai valori normali riscontrabili " +
									"con riferimento al settore professionale di appartenenza,<BR> all’età professionale e all’area territoriale in cui opera il professionista." +
									"</p>" +
									"<table style=“width:700px;”>" +
									"<tr><td>- Resa oraria del professionista (valore calcolato)                      \t</td><td>(A)</td><td> " + n.format((Double.parseDouble(indiciNormalita[j].getValoreIndiceConSegno()) / 100)) + "</td></tr>" +
									"<tr><td>- Resa oraria del professionista (soglia minima)                      \t\t</td><td>(B)</td><td> " + n.format((Double.parseDouble(indiciNormalita[j].getValoreRiferimentoConSegno()) / 100)) + "</td></tr>" +
									"<tr><td>- Totale ore annue lavorate dal professionista            \t\t\t\t\t</td><td>(C)</td><td>  " + ((GestoreResaOrariaProf)(Object)indiciNormalita[j]).getNumeroOreLavorateDalProf() + "</td></tr>" +
									"<tr><td>- Maggiori Ricavi da Normalità Economica                  \t\t\t\t\t</td><td>(D)=(B-A)*C</td><td>\u20AC " + n.format(indiciNormalita[j].getMaggiorRicavo()) + "</td></tr>" +
									"</table>" +
									"</body>" +
									"</html>";
				
							ht.remove("Compensi");
							ht.put("Compensi", strMessaggioAdeg);
							
							myMP.getJLabelCompensiError().setVisible(true);
							String str = MetodiUtili.spezzaStringaPerJLabel("Il valore dei compensi dichiarati non rispetta le condizioni di normalità per \u20AC " + n.format(indiciNormalita[j].getMaggiorRicavo()) + ".", 50);
							myMP.getJLabelCompensiError().setText(str);
						}else{
							ht.put("Compensi", strMessaggioAdeg);
						}
						((JButton)myMP.getErrorButtonHash().get("Compensi")).setVisible(true);
					}				
				} else if (strCodiceIndice.equalsIgnoreCase("ResaOraNE")) {
					if (!indiciNormalita[j].getCoerenza() && indiciNormalita[j].getCalcolabilita()) {
						
						// Mirror of the professional case. This indicator wins the label only when
						// its extra revenue strictly exceeds the professional one recorded so far.
						maggiorRicavoOre = indiciNormalita[j].getMaggiorRicavo();
						
						if ( maggiorRicavoOre > maggiorRicavoProf){
							strMessaggioAdeg =	"<html><body>" +
									"<p>È stato calcolato l’indicatore “" + strNomeIndice + "”, che si è rilevato essere inferiore ai valori normali riscontrabili " +
									"per il settore di attività di appartenenza. <BR>La parte di detti costi (quote di ammortamento + canoni di locazione finanziaria" +
									"di beni mobili stumentali) eccedente rispetto al valore considerato normale <BR>viene utilizzata ai fini della stima dei ricavi teorici di riferimento." +
									"</p>" +
									"<table style=“width:700px;”>" +
									"<tr><td>- Resa oraria per addetto (valore calcolato)                      \t</td><td>(A)</td><td> " + n.format((Double.parseDouble(indiciNormalita[j].getValoreIndiceConSegno()) / 100)) + "</td></tr>" +
									"<tr><td>- Resa oraria per addetto (soglia minima)                      \t\t</td><td>(B)</td><td> " + n.format((Double.parseDouble(indiciNormalita[j].getValoreRiferimentoConSegno()) / 100)) + "</td></tr>" +
									"<tr><td>- Totale ore annue lavorate dagli addetti            \t\t\t\t\t\t</td><td>(C)</td><td>  " + n.format(((GestoreResaOrariaAddetto)(Object)indiciNormalita[j]).getNumeroAddetti()) + "</td></tr>" +
									"<tr><td>- Maggiori Ricavi da Normalità Economica                  \t\t\t\t\t</td><td>(D)=(B-A)*C</td><td>\u20AC " + n.format(indiciNormalita[j].getMaggiorRicavo()) + "</td></tr>" +
									"</table>" +
									"</body>" +
									"</html>";
							ht.remove("Compensi");
							ht.put("Compensi", strMessaggioAdeg);
							myMP.getJLabelCompensiError().setVisible(true);
							String str = MetodiUtili.spezzaStringaPerJLabel("Il valore dei compensi dichiarati non rispetta le condizioni di normalità per \u20AC " + n.format(indiciNormalita[j].getMaggiorRicavo()) + ".", 50);
							myMP.getJLabelCompensiError().setText(str);
						}else{
							ht.put("Compensi", strMessaggioAdeg);
						}
						((JButton)myMP.getErrorButtonHash().get("Compensi")).setVisible(true);
					}
				} else if (strCodiceIndice.equalsIgnoreCase("RappAmmBeniNE")) {
					
					// A separate four-decimal formatter prints the coefficient, while n keeps two
					// decimals for amounts.
					NumberFormat nf = NumberFormat.getInstance(); 
					nf.setMinimumFractionDigits(4);
					
					if (!indiciNormalita[j].getCoerenza() && indiciNormalita[j].getCalcolabilita()) {
						strMessaggioAdeg =	"<html><body>" +
											"<p>È stato calcolato l’indicatore “" + strNomeIndice + "”, che si è rilevato essere superiore <BR>" +
											"ai valori normali riscontrabili per il settore di attività di appartenenza. La parte di detti costi (quote di ammortamento + canoni <BR>di locazione finanziaria" +
											" di beni mobili stumentali) eccedente rispetto al valore considerato normale viene utilizzata ai fini della stima dei ricavi teorici di riferimento." +
											"</p>" +
											"<table style=“width:700px;”>" +
											"<tr><td>- Ammortamenti sul valore storico dei beni strumentali mobili (valore calcolato)                      \t</td><td>(A)</td><td> " + n.format((Double.parseDouble(indiciNormalita[j].getValoreIndiceConSegno()) / 100)) + " %</td></tr>" +
											"<tr><td>- Ammortamenti sul valore storico dei beni strumentali mobili (soglia massima)                      \t\t</td><td>(B)</td><td> " + n.format((Double.parseDouble(indiciNormalita[j].getValoreRiferimentoConSegno()) / 100)) + " %</td></tr>" +
											"<tr><td>- Quote di ammortamento (valore dichiarato)\t\t\t\t\t\t\t\t</td><td>(C)</td><td>\u20AC " + n.format(CalcoliUtili.getAmmortamentiMobStrumG(posizione)) + "</td></tr>" +
											"<tr><td>- Quote di ammortamento (valore normale)\t\t\t\t\t\t\t\t\t</td><td>(D)</td><td>\u20AC " + n.format(new Double((String)posizione.get(indiciNormalita[j].getCodiceIndice() + "_ValoreNormale")).doubleValue() / 100) + "</td></tr>" +
											"<tr><td>- Quote di ammortamento (valore eccedente)\t\t\t\t\t\t\t\t\t</td><td>(E)=(C-D)</td><td>\u20AC " + n.format(CalcoliUtili.getAmmortamentiMobStrumG(posizione) - new Double((String)posizione.get(indiciNormalita[j].getCodiceIndice() + "_ValoreNormale")).doubleValue() / 100) + "</td></tr>" +
											"<tr><td>- Coefficiente di determinazione del Maggior Compenso)\t\t\t\t\t\t</td><td>(F)</td><td>  " + nf.format(new Double((String)posizione.get(indiciNormalita[j].getCodiceIndice() + "_Coeff")).doubleValue() / 10000) + "</td></tr>" +
											"<tr><td>- Maggiori Ricavi da Normalità Economica                  \t\t\t\t\t</td><td>(G)=(E*F)</td><td>\u20AC " + n.format(indiciNormalita[j].getMaggiorRicavo()) + "</td></tr>" +
											"</table>" +
											"</body>" +
											"</html>";
						// Shares the ValBeniStrum key with the availability-cost indicator. If
						// both fire, the later one in the array overwrites the message and the
						// label text.
						ht.put("ValBeniStrum", strMessaggioAdeg);
	
						myMP.getJLabelValBeniStrumError().setVisible(true);
						String str = MetodiUtili.spezzaStringaPerJLabel("Il valore dei beni strumentali non rispetta le condizioni di normalità per \u20AC " + n.format(indiciNormalita[j].getMaggiorRicavo()) + ".", 50);
						myMP.getJLabelValBeniStrumError().setText(str);
						((JButton)myMP.getErrorButtonHash().get("ValBeniStrum")).setVisible(true);
					}
				}
			// indicatori studi 2008
			} else if (indiciNormalitaNE != null){
				String strNomeIndice = indiciNormalitaNE[j].getDescrizione();
				String strCodiceIndice = indiciNormalitaNE[j].getCodiceIndice();
				if (strCodiceIndice.equalsIgnoreCase("DuScorteNE")) {
					// Same trigger as the pre-2008 stock case: positive extra revenue or a
					// positive MaggiorCV. H is printed as RicavoStimatoCongruita plus the extra
					// revenue.
					if(indiciNormalitaNE[j].getMaggiorRicavo() > 0 || maggiorCV > 0){
						strMessaggioAdeg =	"<html><body>" +
											"<p>È stata analizzata la gestione del magazzino ed è stato riscontrato che, pur in presenza di una significativa incoerenza dell’indicatore “" + strNomeIndice + "”, <BR>" +
											"nell’esercizio 2007 si è verificato un incremento, ritenuto anomalo, delle rimanenze finali." +
											"</p>" +
											"<table style=“width:700px;”>" +
											"<tr><td>- " + strNomeIndice + " (valore calcolato)                       </td><td>(A)\t\t\t</td><td>  " + n.format(indiciNormalitaNE[j].getValoreCalcolato()) + "</td></tr>" +
											"<tr><td>- " + strNomeIndice + " (soglia massima)                 \t\t   </td><td>(B)\t\t\t</td><td>  " + n.format(indiciNormalitaNE[j].getSogliaRiferimento()) + "</td></tr>" +
											"<tr><td>- Esistenze iniziali (valore dichiarato)                      </td><td>(C)\t\t\t</td><td>\u20AC " + n.format(CalcoliUtili.getEsistenzeInizialiTotali(posizione)) + "</td></tr>" +
											"<tr><td>- Rimanenze finali (valore dichiarato)                        </td><td>(D)\t\t\t</td><td>\u20AC " + n.format(CalcoliUtili.getRimanenzeFinaliTotali(posizione)) + "</td></tr>" +
											"<tr><td>- Rimanenze finali (valore normale)                           </td><td>(E)\t\t\t</td><td>\u20AC  " + n.format(indiciNormalitaNE[j].getValoreNormale()) + "</td></tr>" +
											"<tr><td>- Maggior costo del venduto                                   </td><td>(F)\t\t\t</td><td>\u20AC " + n.format(maggiorCV) + "</td></tr>" +
											"<tr><td>- Ricavo Teorico calcolato senza il Maggior Costo del Venduto </td><td>(G)\t\t\t</td><td>\u20AC  " + n.format(Double.valueOf((String)posizione.get("RicavoStimatoCongruita"))) + " </td></tr>" +
											"<tr><td>- Ricavo Teorico calcolato con il Maggior Costo del Venduto   </td><td>(H)\t\t\t</td><td>\u20AC  " + n.format(Double.valueOf((String)posizione.get("RicavoStimatoCongruita")) + indiciNormalitaNE[j].getMaggiorRicavo()) + " </td></tr>" +
											"<tr><td>- Maggiori Ricavi da Normalità Economica                      </td><td>(I)=(H-G)\t</td><td>\u20AC " + n.format(indiciNormalitaNE[j].getMaggiorRicavo()) + "</td></tr>" +
											"</body>" +
											"</html>";
						ht.put("CostoDelVenduto", strMessaggioAdeg);
	
						myMP.getJLabelCostoDelVendutoError().setVisible(true);
						String str = MetodiUtili.spezzaStringaPerJLabel("Il costo del venduto è al di sotto del valore di normalità per \u20AC " + n.format(maggiorCV) + ".", 50);
						myMP.getJLabelCostoDelVendutoError().setText(str);
						((JButton)myMP.getErrorButtonHash().get("CostoDelVenduto")).setVisible(true);						
					}
				}  else if (strCodiceIndice.equalsIgnoreCase("IncCosGestRicNE")) {
					NumberFormat nf = NumberFormat.getInstance(); 
					nf.setMinimumFractionDigits(4);
					
					// Reported whenever the indicator is incoherent, even with zero extra revenue.
					// The short label states the excess costs C - D instead of the extra revenue,
					// wrapped at 60 characters. Example: declared 15000 and normal 12000 report €
					// 3.000,00.
					if (!indiciNormalitaNE[j].isCoerente()) {
						strMessaggioAdeg =	"<html><body>" +
											"<p>È stato calcolato l’indicatore “" + strNomeIndice + "”, che si è rilevato essere <br>" +
											"superiore ai valori normali riscontrabili per il modello organizzativo (cluster) " +
											"di appartenenza. La parte di detti<br>" +
											"costi (oneri diversi di gestione ed altre componenti negative) eccedente rispetto al valore considerato normale viene<br>" +
											"utilizzata ai fini dei ricavi teorici di riferimento." +
											"</p>" +
											"<table style=“width:700px;”>" +
											"<tr><td>- Incidenza dei costi residuali sui ricavi (valore calcolato)\t</td><td>(A)\t\t</td><td> " + n.format(indiciNormalitaNE[j].getValoreCalcolato()) + " %</td></tr>" +
											"<tr><td>- Incidenza dei costi residuali sui ricavi (soglia massima)\t</td><td>(B)\t\t</td><td> " + n.format(indiciNormalitaNE[j].getSogliaRiferimento()) + " %</td></tr>" +
											"<tr><td>- Costi residuali (valore dichiarato)\t\t\t\t\t\t\t</td><td>(C)\t\t</td><td>\u20AC " + n.format(CalcoliUtili.getCostiResiduali(posizione)) + "</td></tr>" +
											"<tr><td>- Costi residuali (valore normale)\t\t\t                    </td><td>(D)\t\t</td><td>\u20AC " + n.format(indiciNormalitaNE[j].getValoreNormale()) + "</td></tr>" +
											"<tr><td>- Costi residuali (valore eccedente)\t\t\t                </td><td>(E)=(C-D)\t</td><td>\u20AC " + n.format(CalcoliUtili.getCostiResiduali(posizione) - indiciNormalitaNE[j].getValoreNormale()) + "</td></tr>" +
											"<tr><td>- Coefficiente di determinazione del Maggior Ricavo            </td><td>(F)\t\t</td><td>  " + nf.format(indiciNormalitaNE[j].getCoeff()) + "</td></tr>" +
											"<tr><td>- Maggiori Ricavi da Normalità Economica" +
											"\t\t\t            </td><td>(G)=(E*F)\t</td><td>\u20AC " + n.format(indiciNormalitaNE[j].getMaggiorRicavo()) + "</td></tr>" +
											"</table>" +
											"</body>" +
											"</html>";
						ht.put("OneriDiversi", strMessaggioAdeg);
	
						myMP.getJLabelOneriDiversiError().setVisible(true);
						String str = MetodiUtili.spezzaStringaPerJLabel("I costi diversi sono al di sopra del valore di normalità per \u20AC " + n.format(CalcoliUtili.getCostiResiduali(posizione) - indiciNormalitaNE[j].getValoreNormale()) + ".", 60);
						myMP.getJLabelOneriDiversiError().setText(str);
						((JButton)myMP.getErrorButtonHash().get("OneriDiversi")).setVisible(true);
					}
				}  else if (strCodiceIndice.equalsIgnoreCase("IncCosDispNE")) {
					NumberFormat nf = NumberFormat.getInstance(); 
					nf.setMinimumFractionDigits(4);
					
					if (!indiciNormalitaNE[j].isCoerente() && indiciNormalitaNE[j].getMaggiorRicavo() > 0) {
						strMessaggioAdeg =	"<html><body>" +
											"<p>È stato calcolato l’indicatore “" + strNomeIndice + "”, che si è rilevato essere superiore<br> " +
											"ai valori normali riscontrabili per il settore di attività di appartenenza. La parte di detti costi (quote di ammortamento + canoni di locazione finanziaria<br>" +
											" di beni mobili stumentali) eccedente rispetto al valore considerato normale viene utilizzata ai fini della stima dei ricavi teorici di riferimento." +
											"</p>" +
											"<table style=“width:700px;”>" +
											"<tr><td>- Incidenza dei costi di disponibilita' (valore calcolato)\t</td><td>(A)\t\t</td><td>  " + n.format(indiciNormalitaNE[j].getValoreCalcolato()) + " %</td></tr>" +
											"<tr><td>- Incidenza dei costi di disponibilita' (soglia massima)   </td><td>(B)\t\t</td><td>  " + n.format(indiciNormalitaNE[j].getSogliaRiferimento()) + " %</td></tr>" +
											"<tr><td>- Costi di disponibilita' (valore dichiarato)              </td><td>(C)\t\t</td><td>\u20AC " + n.format(CalcoliUtili.getCostiDispBeniStrMob(posizione)) + "</td></tr>" +
											"<tr><td>- Costi di disponibilita' (valore normale)                 </td><td>(D)\t\t</td><td>\u20AC " + n.format(indiciNormalitaNE[j].getValoreNormale()) + "</td></tr>" +
											"<tr><td>- Costi di disponibilita' (valore eccedente)               </td><td>(E)=(C-D)\t</td><td>\u20AC " + n.format(CalcoliUtili.getCostiDispBeniStrMob(posizione) - indiciNormalitaNE[j].getValoreNormale()) + "</td></tr>" +
											"<tr><td>- Coefficiente di determinazione del Maggior Ricavo        </td><td>(F)\t\t</td><td>  " + nf.format(indiciNormalitaNE[j].getCoeff()) + "</td></tr>" +
											"<tr><td>- Maggiori Ricavi da Normalità Economica                   </td><td>(G)=(E*F)\t</td><td>\u20AC " + n.format(indiciNormalitaNE[j].getMaggiorRicavo()) + "</td></tr>" +
											"</table>" +
											"</body>" +
											"</html>";
						ht.put("ValBeniStrum", strMessaggioAdeg);
	
						myMP.getJLabelValBeniStrumError().setVisible(true);
						String str = MetodiUtili.spezzaStringaPerJLabel("Il valore dei beni strumentali non rispetta le condizioni di normalità.", 50);
						myMP.getJLabelValBeniStrumError().setText(str);
						((JButton)myMP.getErrorButtonHash().get("ValBeniStrum")).setVisible(true);
					}
				} else  if (strCodiceIndice.equalsIgnoreCase("ResaConsumiNE")) { 
					// The consumption label is written for every ResaConsumiNE indicator, coherent
					// or not. Cutting the last three characters removes the comma and two decimals
					// of a whole value in a comma-decimal locale: 1234 formats as 1.234,00 and
					// shows 1.234 kwh.
					ResaConsumiNE nee = (ResaConsumiNE)indiciNormalitaNE[j];
					myMP.getJLabelConsumiEnergVal().setText(n.format(nee.getConsumi()).substring(0, n.format(nee.getConsumi()).length()-3) + " kwh");
					
					// When incoherent, the breakdown reports the extra consumption E = D - C.
					// Example: normal 9000 kwh and declared 7500 kwh give 1.500,00 kwh.
					if(!indiciNormalitaNE[j].isCoerente()){
						strMessaggioAdeg = "<html><body>" +
								"<p>È stato calcolato l’indicatore “" + strNomeIndice + "”, che si è rilevato essere superiore ai valori normali riscontrabili " +
								"per il settore di attività di appartenenza.<BR> L'elevato livello di tale indicatore può essere attribuito al ridotto valore" +
								"dichiarato dei consumi di energia elettrica.Il valore normalizzato di energia elettrica <BR>viene utilizzato ai fini della stima dei ricavi teorici di riferimento." +
								"</p>" +
								"<table style=“width:700px;”>" +
								"<tr><td>- Resa dei consumi di energia elettrica (valore calcolato)                 </td><td>(A)\t\t</td><td>  " + n.format(indiciNormalitaNE[j].getValoreCalcolato()) + "</td></tr>" +
								"<tr><td>- Resa dei consumi di energia elettrica (soglia massima)                   </td><td>(B)\t\t</td><td>  " + n.format(indiciNormalitaNE[j].getSogliaRiferimento()) + "</td></tr>" +
								"<tr><td>- Consumi di energia elettrica (valore dichiarato)                      \t</td><td>(C)\t\t</td><td>  " + n.format(indiciNormalitaNE[j].getConsumi()) + " kwh</td></tr>" +
								"<tr><td>- Consumi di energia elettrica (valore normale)                        \t</td><td>(D)\t\t</td><td>  " + n.format(indiciNormalitaNE[j].getValoreNormale()) + " kwh</td></tr>" +
								"<tr><td>- Maggiori consumi di energia elettrica                         \t\t\t</td><td>(E)=(D-C)\t</td><td>  " + n.format(indiciNormalitaNE[j].getValoreNormale()-indiciNormalitaNE[j].getConsumi()) + " kwh</td></tr>" +
								"<tr><td>- Ricavo Teorico calcolato senza i maggiori consumi di energia elettrica\t</td><td>(F)\t\t</td><td>\u20AC " + n.format(Double.valueOf((String)posizione.get("RicavoStimatoCongruita"))) + "</td></tr>" +
								"<tr><td>- Ricavo Teorico calcolato con i maggiori consumi di energia elettrica\t\t</td><td>(G)\t\t</td><td>\u20AC " + n.format(Double.valueOf((String)posizione.get("RicavoStimatoCongruita")) + indiciNormalitaNE[j].getMaggiorRicavo()) + "</td></tr>" +
								"<tr><td>- Maggiori Ricavi da Normalità Economica \t\t\t\t\t\t\t\t\t</td><td>(H)=(G-F)\t</td><td>\u20AC " + n.format(indiciNormalitaNE[j].getMaggiorRicavo()) + "</td></tr>" +
								"</table>" +
								"</body>" +
								"</html>";
						ht.put("ConsumiEnerg", strMessaggioAdeg);
	
						myMP.getJLabelConsumiEnergError().setVisible(true);
						String str = MetodiUtili.spezzaStringaPerJLabel("I consumi di energia elettrica non rispettano le condizioni di normalità.", 50);
						myMP.getJLabelConsumiEnergError().setText(str);
						((JButton)myMP.getErrorButtonHash().get("ConsumiEnerg")).setVisible(true);
					}
				} else if (strCodiceIndice.equalsIgnoreCase("AmmBeniNE")) {
					NumberFormat nf = NumberFormat.getInstance(); 
					nf.setMinimumFractionDigits(4);
					// Depreciation indicator for 2008 studies. It uses the same ValBeniStrum key
					// as IncCosDispNE, with excess E = declared depreciation minus normal value,
					// and a four-decimal coefficient.
					if(!indiciNormalitaNE[j].isCoerente()){
						strMessaggioAdeg = "<html><body>" +
								"<p>È stato calcolato l’indicatore “" + strNomeIndice + "”, che si è rilevato essere superiore ai valori normali riscontrabili " +
								"per il settore di attività di appartenenza. <BR>La parte di detti costi (quote di ammortamento + canoni di locazione finanziaria" +
								"di beni mobili stumentali) eccedente rispetto al valore considerato normale<BR> viene utilizzata ai fini della stima dei ricavi teorici di riferimento." +
								"</p>" +
								"<table style=“width:700px;”>" +
								"<tr><td>- " + strNomeIndice + " (valore calcolato)                </td><td>(A)\t\t</td><td>  " + n.format(indiciNormalitaNE[j].getValoreCalcolato()) + " %</td></tr>" +
								"<tr><td>- " + strNomeIndice + " (soglia massima)                   </td><td>(B)\t\t</td><td>  " + n.format(indiciNormalitaNE[j].getSogliaRiferimento()) + " %</td></tr>" +
								"<tr><td>- Quote di ammortamento (valore dichiarato)\t\t\t</td><td>(C)\t\t</td><td>\u20AC " + n.format(CalcoliUtili.getAmmortamentiMobStrumG(posizione)) + "</td></tr>" +
								"<tr><td>- Quote di ammortamento (valore normale)\t\t\t\t</td><td>(D)\t\t</td><td>\u20AC " + n.format(indiciNormalitaNE[j].getValoreNormale()) + "</td></tr>" +
								"<tr><td>- Quote di ammortamento (valore eccedente)\t\t\t\t</td><td>(E)=(C-D)\t</td><td>\u20AC " + n.format(CalcoliUtili.getAmmortamentiMobStrumG(posizione) - indiciNormalitaNE[j].getValoreNormale()) + "</td></tr>" +
								"<tr><td>- Coefficiente di determinazione del Maggior Compenso)\t</td><td>(F)\t\t</td><td>  " + nf.format(indiciNormalitaNE[j].getCoeff()) + " </td></tr>" +
								"<tr><td>- Maggiori Compensi da Normalità Economica             </td><td>(G)=(E*F)\t</td><td>\u20AC " + n.format(indiciNormalitaNE[j].getMaggiorRicavo()) + "</td></tr>" +
								"</table>" +
								"</body>" +
								"</html>";
						ht.put("ValBeniStrum", strMessaggioAdeg);
	
						myMP.getJLabelValBeniStrumError().setVisible(true);
						String str = MetodiUtili.spezzaStringaPerJLabel("Il valore dei beni strumentali non rispetta le condizioni di normalità per \u20AC " + n.format(indiciNormalitaNE[j].getMaggiorRicavo()) + ".", 50);
						myMP.getJLabelValBeniStrumError().setText(str);
						((JButton)myMP.getErrorButtonHash().get("ValBeniStrum")).setVisible(true);
					}
				} else if ((strCodiceIndice.equalsIgnoreCase("RendOraNE")) || (strCodiceIndice.equalsIgnoreCase("RendGiorNE"))){
					// Picks the unit word and the declared count. The padded word is spliced into
					// sentences, so " Ore " reads as "delle ore annue". The short label reports
					// Math.round(normal - declared): normal 1800 and declared 1500.4 give 300.
					String spezzaStringa = "";
					double numero = 0;
					if(strCodiceIndice.equalsIgnoreCase("RendOraNE")){
						spezzaStringa = " Ore ";
						numero = indiciNormalitaNE[j].getNumOre();
					} else {
						spezzaStringa = " Giornate ";
						numero = indiciNormalitaNE[j].getNumGiorni();
					}
					if (!indiciNormalitaNE[j].isCoerente() && indiciNormalitaNE[j].isCalcolabile()) {
						strMessaggioAdeg = 	"<html><body>" +
											"<p>È stato calcolato l’indicatore “" + strNomeIndice + "”, che si è rilevato essere superiore ai valori normali riscontrabili " +
											"per il modello organizzativo (cluster) di appartenenza.<BR>" +
											"Il valore normalizzato delle" + spezzaStringa.toLowerCase() + "annue lavorate dal professionista viene utilizzato ai fini della stima dei compensi teorici di riferimento." +
											"</p>" +
											"<table style=“width:700px;”>" +
											"<tr><td>- " + strNomeIndice + " (valore calcolato)                      \t</td><td>(A)\t\t</td><td>\u20AC " + n.format(indiciNormalitaNE[j].getValoreCalcolato()) + "</td></tr>" +
											"<tr><td>- " + strNomeIndice + " (soglia massima)                      \t\t</td><td>(B)\t\t</td><td>\u20AC " + n.format(indiciNormalitaNE[j].getSogliaRiferimento()) + "</td></tr>" +
											"<tr><td>-" + spezzaStringa + "annue lavorate dal professionista (valore dichiarato)\t</td><td>(C)\t\t</td><td>  " + Math.round(numero) + "</td></tr>" +
											"<tr><td>-" + spezzaStringa + "annue lavorate dal professionista (valore normale) \t</td><td>(D)\t\t</td><td>  " + Math.round(indiciNormalitaNE[j].getValoreNormale()) + "</td></tr>" +
											"<tr><td>-  Compenso Teorico con le" + spezzaStringa.toLowerCase() + "dichiarate\t\t\t\t\t</td><td>(E)\t\t</td><td>\u20AC " + n.format(Double.valueOf((String)posizione.get("RicavoStimatoCongruita"))) + "</td></tr>" +
											"<tr><td>-  Compenso Teorico con le" + spezzaStringa.toLowerCase() + "normalizzate\t\t\t\t\t</td><td>(F)\t\t</td><td>\u20AC " + n.format(Double.valueOf((String)posizione.get("RicavoStimatoCongruita")) + indiciNormalitaNE[j].getMaggiorRicavo()) + "</td></tr>" +
											"<tr><td>- Maggiori Compensi da Normalità Economica                 \t</td><td>(G)=(F-E)\t</td><td>\u20AC " + n.format(indiciNormalitaNE[j].getMaggiorRicavo()) + "</td></tr>" +
											"</table>" +
											"</body>" +
											"</html>";
						// The hour indicator feeds the NumeroOre row and key, and the day
						// indicator feeds NumeroGiorni. Both rows were made visible earlier by
						// impostaAnalisiNormalitaProf.
						if (strCodiceIndice.equalsIgnoreCase("RendOraNE")) {
							ht.put("NumeroOre", strMessaggioAdeg);
		
							myMP.getJLabelNumeroOreError().setVisible(true);
							String str = MetodiUtili.spezzaStringaPerJLabel("Il numero delle" + spezzaStringa.toLowerCase() + "lavorate è al di sotto del valore di normalità per " + Math.round(indiciNormalitaNE[j].getValoreNormale() - numero) + " " + spezzaStringa.toLowerCase() + ".", 50);
							myMP.getJLabelNumeroOreError().setText(str);
							((JButton)myMP.getErrorButtonHash().get("NumeroOre")).setVisible(true);
						} else {
							ht.put("NumeroGiorni", strMessaggioAdeg);
		
							myMP.getJLabelNumeroGiorniError().setVisible(true);
							String str = MetodiUtili.spezzaStringaPerJLabel("Il numero delle" + spezzaStringa.toLowerCase() + "lavorate è al di sotto del valore di normalità per  " + Math.round(indiciNormalitaNE[j].getValoreNormale() - numero) + " " + spezzaStringa.toLowerCase() + ".", 50);
							myMP.getJLabelNumeroGiorniError().setText(str);
							((JButton)myMP.getErrorButtonHash().get("NumeroGiorni")).setVisible(true);
						}
					}			
				} 
			}

			// The same table is handed to the frame after every indicator, so the frame holds the
			// messages gathered so far even if a later indicator throws.
			myMP.setDettaglioWarning(ht);
		}

		} catch(Exception e){e.printStackTrace();}
	}
	
	// UK variant. It walks every element of indiciNormalitaNE, not the frame's row count. The
	// RendOraNE hours indicator always uses key Prestazione0, while service indicator j uses
	// Prestazione + j and error label j, so warning rows follow array order.
	private void impostaWarningEDettagliUK(){
		try{
		es.getIstanzaCalcolo().getPosizione();
		Hashtable ht = new Hashtable();

		String strMessaggioAdeg = "";

		NumberFormat n = NumberFormat.getInstance();
		n.setMinimumFractionDigits(2);

		for(int j = 0; j < indiciNormalitaNE.length; j++){
			String strCodiceIndice = indiciNormalitaNE[j].getCodiceIndice();
			String strNomeIndice = indiciNormalitaNE[j].getDescrizione();
			if(strCodiceIndice.equalsIgnoreCase("RendOraNE")){
				// The normal annual hours come from the RendOraNE subtype. The short label shows
				// the rounded shortfall: normal 1800 and declared 1650 report 150 ore.
				double oraLavoroTemp = ((RendOraNE)indiciNormalitaNE[j])
						.getOreAnnueValoreNormale();
				String strUnitaMisura = " ore ";
				
				if (!indiciNormalitaNE[j].isCoerente()) {
					strMessaggioAdeg = "<html><body>" +
							"<p>È stato calcolato l’indicatore “" + strNomeIndice + "”, che si è rilevato essere superiore ai valori normali riscontrabili " +
							"per il modello organizzativo (cluster) di appartenenza.<BR>" +
							"Il valore normalizzato delle" + strUnitaMisura + "annue lavorate dal professionista viene utilizzato ai fini della stima dei compensi teorici di riferimento." +
							"</p>" +
							"<table style=“width:700px;”>" +
							"<tr><td>- " + strNomeIndice + " (valore calcolato)                      \t</td><td>(A)\t\t</td><td>\u20AC " + n.format(indiciNormalitaNE[j].getValoreCalcolato()) + "</td></tr>" +
							"<tr><td>- " + strNomeIndice + " (soglia massima)                      \t</td><td>(B)\t\t</td><td>\u20AC " + n.format(indiciNormalitaNE[j].getSogliaRiferimento()) + "</td></tr>" +
							"<tr><td>-" + strUnitaMisura + "annue lavorate dal professionista (valore dichiarato)\t</td><td>(C)\t\t</td><td>  " + n.format(Math.round(indiciNormalitaNE[j].getNumOre())) + "</td></tr>" +
							"<tr><td>-" + strUnitaMisura + "annue lavorate dal professionista (valore normale) \t</td><td>(D)\t\t</td><td>  " + n.format(Math.round(oraLavoroTemp)) + "</td></tr>" +
							"</table>" +
							"</body>" +
							"</html>";			
					ht.put("Prestazione0", strMessaggioAdeg);
					((JLabel)myMP.getPrestazioneErrorVect().elementAt(j)).setVisible(true);
					String str = MetodiUtili.spezzaStringaPerJLabel("Il numero delle" + strUnitaMisura + "lavorate è al di sotto del valore di normalità per " + Math.round(oraLavoroTemp - indiciNormalitaNE[j].getNumOre()) + " " + strUnitaMisura + ".", 50);
					((JLabel)myMP.getPrestazioneErrorVect().elementAt(j)).setText(str);
					((JButton)myMP.getErrorButtonHash().get("Prestazione0")).setVisible(true);
				}
				
			} else {
				// Setting n to zero forced decimals lasts for the rest of the loop, so any element
				// handled after this one, including the hours indicator, also prints without
				// forced decimals.
				n.setMinimumFractionDigits(0);
				
				// A service row warns only when incoherent with a positive extra number of
				// services. Row F adds that extra to the declared count: 10 declared plus 4 extra
				// gives 14.
				if (!indiciNormalitaNE[j].isCoerente() && indiciNormalitaNE[j].getMaggiorPrest() > 0) {
					strMessaggioAdeg = "<html><body>" +
							"<p>È stato calcolato l’indicatore “Ore medie per prestazione di " + strNomeIndice + "”, che si è rilevato essere superiore ai " +
							"valori normali riscontrabili <BR>per l'anzianità professionale di appartenenza." + 
							"L'elevato livello di tale indicatore può essere attribuito al ridotto numero " +
							"di prestazioni dichiarato nel modello studi di settore.<BR>Il valore normalizzato del numero di prestazioni " +
							"viene utilizzato ai fini della stima dei ricavi teorici di riferimento." +
							"</p>" +
							"<table style=“width:700px;”>" +
							"<tr><td>- Numero di prestazioni di " + strNomeIndice + " (valore dichiarato) " + "</td><td>(A)\t\t</td><td> " + n.format(indiciNormalitaNE[j].getValoreDich()) + " </td></tr>" +
							"<tr><td>- Ore totali dedicate a prestazioni di " + strNomeIndice + " (valore calcolato) " + "</td><td>(B)\t\t</td><td> " + n.format(indiciNormalitaNE[j].getValoreCalcolato() * indiciNormalitaNE[j].getValoreDich()) + " </td></tr>" +
							"<tr><td>- Ore medie per prestazione di " + strNomeIndice + " (valore calcolato) " + "</td><td>(C=B/A)\t\t</td><td> " + n.format(indiciNormalitaNE[j].getValoreCalcolato()) + "</td></tr>" +
							"<tr><td>- Ore medie per prestazione di " + strNomeIndice + " (soglia massima) " + "</td><td>(D)\t\t</td><td> " + n.format(indiciNormalitaNE[j].getMassimoSogliaVentile()) + "</td></tr>" +
							"<tr><td>- Ore medie per prestazione di " + strNomeIndice + " (valore di riferimento) " + "</td><td>(E)\t\t</td><td> " + n.format(indiciNormalitaNE[j].getIndRiferimento()) + "</td></tr>" +
							"<tr><td>- Numero di prestazioni di " + strNomeIndice + " (valore normale) " + "</td><td>(F=B/E)\t\t</td><td> " + n.format(indiciNormalitaNE[j].getMaggiorPrest() + indiciNormalitaNE[j].getValoreDich()) + " </td></tr>" +
							"</table>" +
							"</body>" +
							"</html>";			
					ht.put("Prestazione" + j, strMessaggioAdeg);
					((JLabel)myMP.getPrestazioneErrorVect().elementAt(j)).setVisible(true);
					String str = MetodiUtili.spezzaStringaPerJLabel("Il numero di prestazioni di " + strNomeIndice + " dichiarate è al di sotto del valore di normalità di " + n.format(indiciNormalitaNE[j].getMaggiorPrest()) + " unità.", 50);
					((JLabel)myMP.getPrestazioneErrorVect().elementAt(j)).setText(str);
					((JButton)myMP.getErrorButtonHash().get("Prestazione" + j)).setVisible(true);
				}
				
			}
		}
		
		myMP.setDettaglioWarning(ht);

		} catch(Exception e){e.printStackTrace();}
	}

	// Fills the results tab. It shows the declared revenue with its source formula, the congruity
	// estimate and minimum, and one row per normality indicator with its extra revenue. It then
	// applies one of three closing layouts (2008 non-UK, UK, pre-2008), each computing the extra
	// revenue to adopt, the optional IRAP variant and the IVA figures.
	private void impostaRisultatiCongruitaNormalita(int reddito, String studio) {
		
		String temp = "";

		// Codes of the 2008 indicators in row order, passed to RicalcoloXmlSet to load the
		// recalculation fields. Rows filled from the pre-2008 array leave their slots null.
		String[] indiciKey = new String[myMP.getNumIndNormalita()];
		
		double sommaMaggiorRicavi = 0, ricavoDichiarato = 0, ricavoPuntuale = 0, ricavoMinimo = 0;

		boolean almenoUnMaggiore = false;
		boolean isUK = false;
		if (studio.equalsIgnoreCase("UK02U") || studio.equalsIgnoreCase("UK06U") || studio.equalsIgnoreCase("UK17U")){
			isUK = true;
		}

		// The congiunturale flag is true only when its model exists and holds "1". In the 2008
		// non-UK layout it appends a note to the estimate and minimum captions.
		ToggleButtonModel congiunturaleModel = (ToggleButtonModel)hashCampi.get("Congiunturale");
		boolean congiunturale = false;
		if (congiunturaleModel != null)
			congiunturale = (congiunturaleModel.getValue().equals("1")?true:false);
		
		NumberFormat n = NumberFormat.getInstance();
		n.setMinimumFractionDigits(2);

		ricavoDichiarato = es.getIstanzaCalcolo().getRicavoDichiarato();

		String stringaRicavo = "";
		// Caption listing the fields summed into the declared revenue. Studies SM81U and TG72B
		// each add one extra term to it.
		if (isQuadroG)
			stringaRicavo = "G01(Compensi)";
		else
			stringaRicavo = "F01(Ricavi) " +
					"+ F02(Altri prov.) - F02(Art.85 lett.f) " +
					"+ F07(Riman.Fin. di Dur.Ultrann.) - F07(art.93 comm.5) " +
					"- F06(Esist.Iniz. di Dur. Ultrann.) + F06(art.93 comm.5)";
		if (studio.equalsIgnoreCase("SM81U"))
			stringaRicavo += " + D43(Accise rimbors. U.T.F.)";
		if(studio.equalsIgnoreCase("TG72B"))
			stringaRicavo += " + D14(Contr.ord. in C.Eserc.)";

		myMP.getJLabelRicaviDichDidasc().setText(stringaRicavo);
		temp=n.format(ricavoDichiarato);
		myMP.getJLabelRicaviDichValue().setText("\u20AC " + temp);

		// Non-congruous positions get a red NON CONGRUO banner; congruous ones keep the frame's
		// default text.
		if (!this.isCongruo)	{
			myMP.getJLabelMessaggioCongruita().setBackground(new Color(230, 50, 20));
			myMP.getJLabelMessaggioCongruita().setText("NON CONGRUO");
		}

		// RicavoStimatoCongruita and RicavoMinimoCongruita models must exist and parse. A failure
		// here is not caught and propagates out of estraiDati.
		ricavoPuntuale = Double.parseDouble(((ValutaNumericModel)hashCampi.get("RicavoStimatoCongruita")).getValue());
		temp=n.format(ricavoPuntuale);
		myMP.getJLabelRicaviPuntualeValue().setText("\u20AC " + temp);

		ricavoMinimo = Double.parseDouble(((ValutaNumericModel)hashCampi.get("RicavoMinimoCongruita")).getValue());
		temp=n.format(ricavoMinimo);
		myMP.getJLabelRicaviMinimiValue().setText("\u20AC " + temp);

		String stringaCompenso = "";
		if (isQuadroG){
			stringaCompenso = "Compenso";
		} else {
			stringaCompenso = "Ricavo";
		}
		
		// opzioni_contabili becomes 1 when a MaggiorCV amount is non-zero, or when the stock
		// indicator's Ricalc_Applicazione model holds "1" (DuScorteNE for 2008 studies, GestMagNE
		// otherwise). It decides whether the separate IRAP row is shown in the 2008 and UK
		// layouts.
		int opzioni_contabili = 0;
		double magCV = 0;
		ValutaNumericModel modelMaggiorCV = (ValutaNumericModel)hashCampi.get("MaggiorCV");
		Object modelDurataScorte = null;
		
		if (UtilityAlvirex.isStudio2008(studio)) {
			modelDurataScorte = (AlvirexModel)hashCampi.get("DuScorteNERicalc_Applicazione");
		} else
			modelDurataScorte = (AlvirexModel)hashCampi.get("GestMagNERicalc_Applicazione");
		
		if (modelMaggiorCV != null)
			magCV = Double.parseDouble(modelMaggiorCV.getValue());
		
		if(magCV != 0 || (modelDurataScorte != null && ((AlvirexModel)modelDurataScorte).getValue().equals("1")))
			opzioni_contabili = 1;

		for (int j=0; j<myMP.getNumIndNormalita(); j++){

			if (indiciNormalita!=null){

				String indice = indiciNormalita[j].getCodiceIndice();

				// The checkbox carries NonApplico_<code>, so the shared listener can tell rows
				// apart by the code after the underscore.
				JCheckBox tempMaggiorRicCheckBox = (JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(j);
				tempMaggiorRicCheckBox.setActionCommand("NonApplico" + "_" + indice);

				temp=n.format(indiciNormalita[j].getMaggiorRicavo());
				((JLabel)myMP.getRisCongrNormIndVet().elementAt(j)).setText(indiciNormalita[j].getNomeIndice());
				((JLabel)myMP.getRisCongrNormValVet().elementAt(j)).setText("\u20AC " + temp);
				sommaMaggiorRicavi = sommaMaggiorRicavi + indiciNormalita[j].getMaggiorRicavo();
				if (indiciNormalita[j].getMaggiorRicavo() != 0)
					almenoUnMaggiore = true;
			} else if(indiciNormalitaNE != null) {
				// ricalcolo
				if(isUK){

					// The UK layout has one row. Its button and checkbox use the code of element
					// 0, while the description and amount come from the last element; an
					// 18-element array reads index 17.
					int size = indiciNormalitaNE.length-1;
					
					((JButton)myMP.getRisCongrNormRicalcoloVet().elementAt(j)).setActionCommand("RicalcolaIndicatore_" + indiciNormalitaNE[0].getCodiceIndice());
					((JButton)myMP.getRisCongrNormRicalcoloVet().elementAt(j)).setName(indiciNormalitaNE[0].getCodiceIndice());
					
					JCheckBox tempMaggiorRicCheckBox = (JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(j);
					tempMaggiorRicCheckBox.setActionCommand("NonApplico" + "_" + indiciNormalitaNE[0].getCodiceIndice());
					
					temp=n.format(indiciNormalitaNE[size].getMaggiorRicavo());
					
					((JLabel)myMP.getRisCongrNormIndVet().elementAt(j)).setText(indiciNormalitaNE[size].getDescrizione());
					((JLabel)myMP.getRisCongrNormValVet().elementAt(j)).setText("\u20AC " + temp);
					
					sommaMaggiorRicavi = sommaMaggiorRicavi + indiciNormalitaNE[size].getMaggiorRicavo();
					
					if (indiciNormalitaNE[size].getMaggiorRicavo() != 0)
						almenoUnMaggiore = true;
					
					indiciKey[j] = indiciNormalitaNE[size].getCodiceIndice();	
				} else {
					((JButton)myMP.getRisCongrNormRicalcoloVet().elementAt(j)).setActionCommand("RicalcolaIndicatore_" + indiciNormalitaNE[j].getCodiceIndice());
					((JButton)myMP.getRisCongrNormRicalcoloVet().elementAt(j)).setName(indiciNormalitaNE[j].getCodiceIndice());
					
					JCheckBox tempMaggiorRicCheckBox = (JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(j);
					tempMaggiorRicCheckBox.setActionCommand("NonApplico" + "_" + indiciNormalitaNE[j].getCodiceIndice());
					
					temp=n.format(indiciNormalitaNE[j].getMaggiorRicavo());
					
					((JLabel)myMP.getRisCongrNormIndVet().elementAt(j)).setText(indiciNormalitaNE[j].getDescrizione());
					((JLabel)myMP.getRisCongrNormValVet().elementAt(j)).setText("\u20AC " + temp);
					sommaMaggiorRicavi = sommaMaggiorRicavi + indiciNormalitaNE[j].getMaggiorRicavo();
					if (indiciNormalitaNE[j].getMaggiorRicavo() != 0)
						almenoUnMaggiore = true;
					
					indiciKey[j] = indiciNormalitaNE[j].getCodiceIndice();
				}
			}

		}
		
		// Enables or selects each NonApplico checkbox from the Ricalc_Applicazione models, and
		// hides the recalculation buttons for pre-2008 indicators.
		impostaNonApplicoRicalcolo(isUK);
		
		// When every indicator's extra revenue is 0, the non-adjustment checkbox is disabled and
		// cleared. Otherwise it reports to the PosizioneCtrl.
		if (!almenoUnMaggiore){
			myMP.giveJCheckBoxNonAdeguamento().setEnabled(false);
			myMP.giveJCheckBoxNonAdeguamento().setSelected(false);
		}else{
			myMP.giveJCheckBoxNonAdeguamento().addActionListener(estraiPosizioneCtrl(owner.getVecController()));
		}

		if( esenzioneIva || isCongruo){
			rendiIVAInvisibile();
		}
		
		// 2008 non-UK layout. For non-congruous positions the recalculation fields are loaded for
		// the codes gathered in indiciKey.
		if (UtilityAlvirex.isStudio2008(studio) && !isUK){

			myMP.setRisultatiCongruitaNormalitaVisible(isCongruo);
			if(!isCongruo){
				RicalcoloXmlSet ricalcoloXmlSet = new RicalcoloXmlSet(IConstMotore.FILE_RICALCOLO_XML);
				infoCampiRicalcoloHt = ricalcoloXmlSet.ottieniHtInformazioniCampiRicalcolo(indiciKey, studio);
			}

			if (congiunturale) {
				myMP.getJLabelRicavoPuntuale().setText(
						myMP.getJLabelRicavoPuntuale().getText() + " (a seguito dell'applicazione del coefficiente congiunturale)");
				myMP.getJLabelRicavoMinimo().setText(
						myMP.getJLabelRicavoMinimo().getText() + " (a seguito dell'applicazione del coefficiente congiunturale)");
			}

			// ricavo stimato
			ricavoPuntuale = Double.parseDouble(((ValutaNumericModel)hashCampi.get("RicavoStimato")).getValue());
			temp=n.format(ricavoPuntuale);
			myMP.getJLabelRicavoPuntualeCongrNormVal().setText("\u20AC " + temp);

			// ricavo minimo
			ricavoMinimo = Double.parseDouble(((ValutaNumericModel)hashCampi.get("RicavoMinimo")).getValue());
			temp=n.format(ricavoMinimo);
			myMP.getJLabelRicavoMinimoCongrNormVal().setText("\u20AC " + temp);

			// Example: RicavoStimato 130000 and declared 100000 give 30000. With opzioni_contabili
			// set and MaggiorCV 5000, the IRAP row shows 25000; without it the IRAP rows are
			// hidden and the caption is rewritten.
			double maggiorRicavo = Math.max(ricavoPuntuale - ricavoDichiarato, 0 );
			temp=n.format(maggiorRicavo);
			myMP.getJLabelMAggRicPuntIVAVal().setText("\u20AC " +  temp);
			myMP.getJLabelMAggRicPuntIVAReload().setText("\u20AC " +  temp);
			
			if (opzioni_contabili != 0){
				temp=n.format(Math.max(0, maggiorRicavo-magCV));
				myMP.getJLabelMAggRicPuntIRAPVal().setText("\u20AC " +  temp);
				myMP.getJLabelMAggRicPuntIRAPReload().setText("\u20AC " +  temp);
			}else {
				if(modelMaggiorCV != null)
					myMP.getJLabelMAggRicPuntIVA().setText("Maggior ricavo / volume di affari ai fini delle Imposte Dirette e dell'IRAP / dell'IVA");
				else
					myMP.getJLabelMAggRicPuntIVA().setText("Maggior " + stringaCompenso.toLowerCase() + " ai fini dell'adeguamento");
				myMP.getJLabelMAggRicPuntIRAP().setVisible(false);
				myMP.getJLabelMAggRicPuntIRAPVal().setVisible(false);
				myMP.getJLabelMAggRicPuntIRAPReload().setVisible(false);
			}
			
			// iva
			if(!esenzioneIva){
				// AliquotaMedia is stored times 100, so "2000" prints as 20,00. IvaDovutaStimato
				// is printed as it is.
				temp = n.format(Double.parseDouble(((DefaultNumericModel)hashCampi.get("AliquotaMedia")).getValue()) / 100);
				myMP.getJLabelAliquotaMediaVal().setText(temp);
				temp = n.format(Double.parseDouble(((ValutaNumericModel)hashCampi.get("IvaDovutaStimato")).getValue()));
				myMP.getJLabelIVADovutaStimatoVal().setText(temp);
			}
			
		}else if (isUK){
			
			myMP.setRisultatiCongruitaNormalitaVisible(isCongruo);
			
			// ricavo stimato
			ricavoPuntuale = Double.parseDouble(((ValutaNumericModel)hashCampi.get("RicavoStimato")).getValue());
			temp=n.format(ricavoPuntuale);
			myMP.getJLabelRicavoPuntualeCongrNormVal().setText("\u20AC " + temp);

			// ricavo minimo
			ricavoMinimo = Double.parseDouble(((ValutaNumericModel)hashCampi.get("RicavoMinimo")).getValue());
			temp=n.format(ricavoMinimo);
			myMP.getJLabelRicavoMinimoCongrNormVal().setText("\u20AC " + temp);
			
			myMP.getJLabelRicavoMinimoReload().setText("\u20AC " +  temp);
			
			double maggiorRicavo = Math.max(ricavoPuntuale - ricavoDichiarato, 0 );
			temp=n.format(maggiorRicavo);
			myMP.getJLabelMAggRicPuntIVAVal().setText("\u20AC " +  temp);
			myMP.getJLabelMAggRicPuntIVAReload().setText("\u20AC " +  temp);
			
			if (opzioni_contabili != 0){
				temp=n.format(Math.max(0, maggiorRicavo-magCV));
				myMP.getJLabelMAggRicPuntIRAPVal().setText("\u20AC " +  temp);
				myMP.getJLabelMAggRicPuntIRAPReload().setText("\u20AC " +  temp);
			}else {
				myMP.getJLabelMAggRicPuntIVA().setText("Maggior compenso ai fini dell'adeguamento");
				myMP.getJLabelMAggRicPuntIRAP().setVisible(false);
				myMP.getJLabelMAggRicPuntIRAPVal().setVisible(false);
				myMP.getJLabelMAggRicPuntIRAPReload().setVisible(false);
			}
			
			// iva
			if(!esenzioneIva){
				temp = n.format(Double.parseDouble(((DefaultNumericModel)hashCampi.get("AliquotaMedia")).getValue()) / 100);
				myMP.getJLabelAliquotaMediaVal().setText(temp);
				temp = n.format(Double.parseDouble(((ValutaNumericModel)hashCampi.get("IvaDovutaStimato")).getValue()));
				myMP.getJLabelIVADovutaStimatoVal().setText(temp);
			}
			
		}
			else
		{
				// Pre-2008 layout. The reference revenue is the larger of RicavoMinimo and the
				// congruity point estimate, and the minimum rows are hidden.
				myMP.getJLabelValoriAdeguamento().setText(myMP.getJLabelValoriAdeguamento().getText() + this.es.getMessaggioRicavi());

				myMP.setRisultatiCongruitaNormalitaVisible(isCongruo);
				
				// ricavo di riferimento
				ricavoMinimo = Double.parseDouble(((ValutaNumericModel)hashCampi.get("RicavoMinimo")).getValue());
				// Example: minimum 120000, point 110000, declared 100000 and MaggiorCV 5000 give a
				// reference of 120000, an extra revenue of 20000 and an IRAP figure of 15000.
				double maggiorRicavo = Math.max(ricavoMinimo,ricavoPuntuale);
				temp=n.format(maggiorRicavo);
				myMP.getJLabelRicavoPuntualeCongrNormVal().setText("\u20AC " + temp);
				
				if(isQuadroG) myMP.getJLabelRicavoPuntuale().setText("Compenso di riferimento");
				else myMP.getJLabelRicavoPuntuale().setText("Ricavo di riferimento");

				myMP.getJLabelRicavoMinimoCongrNormVal().setVisible(false);
				myMP.getJLabelRicavoMinimoReload().setVisible(false);
				myMP.getJLabelRicavoMinimo().setVisible(false);
				
				double MARic = Math.max(maggiorRicavo - ricavoDichiarato,(double)0);
				double MARicIRAP = Math.max(MARic - magCV,(double)0);
				temp=n.format(MARic);
				myMP.getJLabelMAggRicPuntIVAVal().setText("\u20AC " + temp);

				// The separate IRAP row appears only when MaggiorCV is positive and the minimum
				// exceeds the point estimate; otherwise a single caption chosen by quadro G or
				// MaggiorCV presence is used.
				if(magCV>0 && ricavoMinimo > ricavoPuntuale){
					myMP.getJLabelMAggRicPuntIVA().setText("Maggior volume di affari ai fini dell'IVA");
					myMP.getJLabelMAggRicPuntIRAP().setText("Maggior ricavo ai fini delle Imposte Dirette e dell'IRAP");
					temp=n.format(MARicIRAP);
					myMP.getJLabelMAggRicPuntIRAPVal().setText("\u20AC " + temp);
					myMP.getJLabelMAggRicPuntIRAP().setVisible(true);
					myMP.getJLabelMAggRicPuntIRAPVal().setVisible(true);
				}else{
					if(isQuadroG)
						myMP.getJLabelMAggRicPuntIVA().setText("Maggior compenso ai fini dell'adeguamento");
					else if(modelMaggiorCV != null)
						myMP.getJLabelMAggRicPuntIVA().setText("Maggior ricavo / volume di affari ai fini delle Imposte Dirette e dell'IRAP / dell'IVA");
					else
						myMP.getJLabelMAggRicPuntIVA().setText("Maggior ricavo ai fini dell'adeguamento");

					myMP.getJLabelMAggRicPuntIRAP().setVisible(false);	
					myMP.getJLabelMAggRicPuntIRAPVal().setVisible(false);
					myMP.getJLabelMAggRicPuntIRAPReload().setVisible(false);
				}

				if(!esenzioneIva){
					// aliquota media
					temp = n.format(Double.parseDouble(((DefaultNumericModel)hashCampi.get("AliquotaMedia")).getValue()) / 100);
					myMP.getJLabelAliquotaMediaVal().setText(temp);
					// iva dovuta
					temp = n.format(Double.parseDouble(((ValutaNumericModel)hashCampi.get("IvaDovutaStimato")).getValue()));
					myMP.getJLabelIVADovutaStimatoVal().setText(temp);
					myMP.getJLabelIVADovutaStimato().setText("Iva dovuta ai fini dell'adeguamento");
				}
				
				// Prendo il modello della dichiarazione
				RangeNumericModel mod = (RangeNumericModel)hashCampi.get("ModelloDichiarazione");
				// An income type of 2, derived from the declaration model, calls
				// impostaResaOra2007 to resolve the two hourly-yield rows.
				int tipoRedd = UtilityAlvirex.modelloDichiarazioneToTipologiaReddito(Integer.parseInt(mod.getValue()));
				if(tipoRedd == 2)
					impostaResaOra2007();
		}		
	}
	
	// Keeps only the hourly-yield indicator with the larger extra revenue in the results rows, and
	// annotates its name. If either _MaggiorRicavi model is missing or unparsable, the method
	// returns without changes. Ties go to the per-employee indicator, because only a strictly
	// larger professional value takes the first branch.
	private void impostaResaOra2007(){
		double resaOraMaggiorRicavoProf = 0d;
		double resaOraMaggiorRicavoOre = 0d;

		try{
			resaOraMaggiorRicavoProf = Double.parseDouble(((ValutaNumericModel)hashCampi.get("ResaOraProfNE_MaggiorRicavi")).getValue());
			resaOraMaggiorRicavoOre = Double.parseDouble(((ValutaNumericModel)hashCampi.get("ResaOraNE_MaggiorRicavi")).getValue());
		} catch(Exception ex) { return; }
		
		if(resaOraMaggiorRicavoProf > resaOraMaggiorRicavoOre){
			for(int i = 0; i < indiciNormalita.length; i++){
				if(indiciNormalita[i].getCodiceIndice().equalsIgnoreCase("ResaOraNE")){
					((JLabel)myMP.getRisCongrNormIndVet().elementAt(i)).setVisible(false);
					((JLabel)myMP.getRisCongrNormValVet().elementAt(i)).setVisible(false);
					((JLabel)myMP.getRisCongrNormRicalcoloValVet().elementAt(i)).setVisible(false);
					((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setVisible(false);
				}
				
				if(indiciNormalita[i].getCodiceIndice().equalsIgnoreCase("ResaOraProfNE")){
					String temp = MetodiUtili.spezzaStringaPerJLabel(
							indiciNormalita[i].getNomeIndice() +
							"<BR><BR>*" +
							"Si applica l'indicatore Resa Oraria del Professionista in quanto il maggior compenso risulta piu' elevato di quello derivante dall'applicazione dell'indicatore Resa Oraria per Addetto", 150);
					((JLabel)myMP.getRisCongrNormIndVet().elementAt(i)).setText(temp);					
				}
			}
		} else {
			for(int i = 0; i < indiciNormalita.length; i++){
				if(indiciNormalita[i].getCodiceIndice().equalsIgnoreCase("ResaOraProfNE")){
					((JLabel)myMP.getRisCongrNormIndVet().elementAt(i)).setVisible(false);
					((JLabel)myMP.getRisCongrNormValVet().elementAt(i)).setVisible(false);
					((JLabel)myMP.getRisCongrNormRicalcoloValVet().elementAt(i)).setVisible(false);
					((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setVisible(false);
				}
				
				if(indiciNormalita[i].getCodiceIndice().equalsIgnoreCase("ResaOraNE")){
					String temp = "";

					// When the per-employee extra revenue is 0, the row shows only the name
					// followed by two line breaks, because temp is still empty at that point.
					if(resaOraMaggiorRicavoOre > 0)
						temp = MetodiUtili.spezzaStringaPerJLabel(
								indiciNormalita[i].getNomeIndice() +
								"<BR><BR>*" +
								"Si applica l'indicatore Resa Oraria per Addetto in quanto il maggior compenso risulta piu' elevato di quello derivante dall'applicazione dell'indicatore Resa Oraria del Professionista ", 150);
					else
						temp = MetodiUtili.spezzaStringaPerJLabel(indiciNormalita[i].getNomeIndice() + "<BR><BR> " + temp, 150);
					
					((JLabel)myMP.getRisCongrNormIndVet().elementAt(i)).setText(temp);					
				}
			}
		}
	}
	
	// Fills the territorial tab in one of three ways: weighted levels, simple descriptions for up
	// to three levels, or neither, in which case two tabs are removed instead.
	private void impostaTerritorialita(boolean terrPond, boolean terrComune, int numTerrPond, List<String> lv, boolean isCongruita){
		
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(2);
		
		JLabel tempJLabelDescr = null;
		JLabel tempJLabelVal = null;
		
		if (terrPond){
			Esito.myDescrzioniValore[] dv;
			Vector tempVectDescr;
			Vector tempVectVal;
		
			// Each weighted level's label vectors are found through its livelloTerr key.
			// es.setTerrPond must return at least as many entries as that level has labels, or the
			// array access throws.
			for (int i=0; i<numTerrPond; i++){
				String livelloTerrritorialita = es.myTerrPondParamS[i].livelloTerr;
				tempVectDescr = null;
				tempVectVal = null;
				tempVectDescr = (Vector)myMP.getDescrClusterTerrHash().get(livelloTerrritorialita);
				tempVectVal = (Vector)myMP.getValClusterTerrHash().get(livelloTerrritorialita);
				dv = es.setTerrPond(i, lv);
				for (int j=0; j<tempVectDescr.size(); j++){
					tempJLabelDescr = new JLabel();
					tempJLabelDescr = (JLabel)tempVectDescr.elementAt(j);
					tempJLabelDescr.setText(dv[j].miaDescrizione);
					tempJLabelVal = new JLabel();
					tempJLabelVal = (JLabel)tempVectVal.elementAt(j);
					tempJLabelVal.setText(nf.format(dv[j].mioValore));
				}
			}
		} else if (terrComune){
			Esito.myDescrzioniDue[] dd;
			dd = es.setTerrSempl(lv);

			// Entries 0, 1 and 2 fill the comune, provincia and regione labels in that order; any
			// further entries are ignored.
			for (int i=0; i<dd.length; i++){
				if (i==0){
					myMP.getJLabelTitleTerrCom().setText(dd[i].miaDescrizione);
					myMP.getJLabelTitleTerrCom().setVisible(true);
					myMP.getJLabelDescrTerrCom().setText(dd[i].mioDescValore);
					myMP.getJLabelDescrTerrCom().setVisible(true);
				}else if (i==1){
					myMP.getJLabelTitleTerrProv().setText(dd[i].miaDescrizione);
					myMP.getJLabelTitleTerrProv().setVisible(true);
					myMP.getJLabelDescrTerrProv().setText(dd[i].mioDescValore);
					myMP.getJLabelDescrTerrProv().setVisible(true);
				}else if (i==2){
					myMP.getJLabelTitleTerrReg().setText(dd[i].miaDescrizione);
					myMP.getJLabelTitleTerrReg().setVisible(true);
					myMP.getJLabelDescrTerrReg().setText(dd[i].mioDescValore);
					myMP.getJLabelDescrTerrReg().setVisible(true);
				}
			}
		} else if (!isCongruita){
			// The higher index is removed first so the lower one still points at the intended tab.
			// The pair depends on the tabs already removed by impostaNormalita and
			// impostaRiduzioni, so changing either method requires changing these numbers.
			if(this.isRiduzioni){
				myMP.giveJTabbedPane().removeTabAt(7);
				myMP.giveJTabbedPane().removeTabAt(6);
			}
			else{
				myMP.giveJTabbedPane().removeTabAt(6);
				myMP.giveJTabbedPane().removeTabAt(5);
			}		
		}else{
			if(this.isRiduzioni){
				myMP.giveJTabbedPane().removeTabAt(6);
				myMP.giveJTabbedPane().removeTabAt(5);
			}
			else{
				myMP.giveJTabbedPane().removeTabAt(5);
				myMP.giveJTabbedPane().removeTabAt(4);
			}		
		}
	}
	
	// Recalculation buttons get the PosizioneCtrl listener only for 2008 studies; NonApplico
	// checkboxes get it for every row.
	private void impostaListener(boolean isStudio2008){
		for (int i=0; i< myMP.getNumIndNormalita(); i++){
			if (isStudio2008){
				((JButton)myMP.getRisCongrNormRicalcoloVet().elementAt(i)).addActionListener(estraiPosizioneCtrl(owner.getVecController()));
			}
				((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).addActionListener(estraiPosizioneCtrl(owner.getVecController()));
		}
	}
	
	// Fills the recalculation sub-tab. Row i shows the declared value of field i and binds text
	// field i to its Ricalc model. The rows must match the order of the vector given to
	// setInfoCampiRicalcoloVect.
	private void impostaValoriDichiaratiRicalcolo(Vector<InformazioneCampiRicalcolo> v, String indicePulsante){
		NumberFormat n = NumberFormat.getInstance();
		n.setMinimumFractionDigits(2);
		String temp = "";
		AlvirexModel gmValoriDichiarati = null;
		AlvirexModel gmValoriRicalcolati = null;

		for(int i = 0; i < v.size(); i++){
			gmValoriDichiarati = (AlvirexModel)hashCampi.get(v.elementAt(i).getCodiceDichiarato());
			gmValoriRicalcolati = (AlvirexModel)hashCampi.get(v.elementAt(i).getCodiceRicalcolo());
			// Currency models print as euros. Other models print their raw value, with a blank
			// currency label.
			if(gmValoriDichiarati instanceof ValutaNumericModel){
				temp = n.format(Double.parseDouble(gmValoriDichiarati.getValue()));
				((JLabel)(JLabel)myMP.getVariabileCalcoloValDicVect().elementAt(i)).setText("\u20AC " + temp);
			} else {
				// A missing declared model shows " -- " and disables the matching input.
				if(gmValoriDichiarati != null)
					((JLabel)(JLabel)myMP.getVariabileCalcoloValDicVect().elementAt(i)).setText(gmValoriDichiarati.getValue());
				else{
					((JLabel)(JLabel)myMP.getVariabileCalcoloValDicVect().elementAt(i)).setText(" -- ");
					((AlvirexTextField)(AlvirexTextField)myMP.getAlvirexTextFieldValRicalcoloVect().elementAt(i)).setEnabled(false);
				}
				((JLabel)(JLabel)myMP.getJLabelImportoVect().elementAt(i)).setText("     ");
			}
			((AlvirexTextField)(AlvirexTextField)myMP.getAlvirexTextFieldValRicalcoloVect().elementAt(i)).setName(v.elementAt(i).getCodiceRicalcolo());
			((AlvirexTextField)(AlvirexTextField)myMP.getAlvirexTextFieldValRicalcoloVect().elementAt(i)).setAlvirexModel(gmValoriRicalcolati);
		}
		
		// Selects the indicator whose code ends the button command RicalcolaIndicatore_<code>. It
		// fills the original and recalculated figures and sets the Ricalcola_ and
		// RipristinaDatiDichiarati_ commands received by the PosizioneCtrl.
		for(int i = 0; i < indiciNormalitaNE.length; i++){
			if(indicePulsante.endsWith(indiciNormalitaNE[i].getCodiceIndice())){
				myMP.getJLabelTitoloRN().setText("  " + indiciNormalitaNE[i].getDescrizione().toUpperCase());

				myMP.getJLabelValoreCalcolatoValRN().setText(n.format(indiciNormalitaNE[i].getValoreCalcolato()));
				myMP.getJLabelValoreRiferimentoValRN().setText(n.format(indiciNormalitaNE[i].getSogliaRiferimento()));
				myMP.getJLabelMaggiorRicavoValRN().setText(n.format(indiciNormalitaNE[i].getMaggiorRicavo()));

				if(!indiciNormalitaNE[i].isCalcolabile()){
					myMP.getJLabelValoreCalcolatoValRN().setText(" --- ");
					myMP.getJLabelRisultatoValRN().setText("NON CALCOLABILE");
				} else if (indiciNormalitaNE[i].isCoerente())
					myMP.getJLabelRisultatoValRN().setText("NORMALE");
				else
					myMP.getJLabelRisultatoValRN().setText("NON NORMALE");
				
				impostaRisultatiRicalcolo(indiciNormalitaNE[i].getCodiceIndice());
				
				myMP.giveJButtonRicalcola().setActionCommand("Ricalcola_" + indiciNormalitaNE[i].getCodiceIndice());
				myMP.giveJButtonRicalcola().addActionListener(estraiPosizioneCtrl(owner.getVecController()));
				myMP.giveJButtonRipristina().setActionCommand("RipristinaDatiDichiarati_" + indiciNormalitaNE[i].getCodiceIndice());
				myMP.giveJButtonRipristina().addActionListener(estraiPosizioneCtrl(owner.getVecController()));
			}
		}
	}
	
	// Returns the first PosizioneCtrl in list order, or null when none is present.
	private PosizioneCtrl estraiPosizioneCtrl(List vecController){
		PosizioneCtrl tempPosizCtrl = null;

		for (int i=0; i<vecController.size(); i++){
			if (vecController.get(i) instanceof PosizioneCtrl){
				return (PosizioneCtrl)vecController.get(i);
			}				
		}
		return tempPosizCtrl;
	}
	
	/** ricalcolo */
	public void impostaRisultatiRicalcolo(String indice){
		AlvirexModel tempGM = null;
		NumberFormat n = NumberFormat.getInstance();
		n.setMinimumFractionDigits(2);
		String segno = "";

		tempGM = (AlvirexModel)hashCampi.get(indice + "Ricalc" + "_Segno");
		if(tempGM.getValue().equalsIgnoreCase("0"))
			segno = "+";
		else
			segno = "-";
		
		tempGM = (AlvirexModel)hashCampi.get(indice + "Ricalc" + "_ValoreCalcolato");
		myMP.getJLabelValoreRicalcolatoRN().setText(n.format(Double.parseDouble(segno + tempGM.getValue()) / 100));
		tempGM = (AlvirexModel)hashCampi.get(indice + "Ricalc" + "_ValoreRiferimento");
		myMP.getJLabelRiferimentoRicalcolatoValRN().setText(n.format(Double.parseDouble(tempGM.getValue()) / 100));
		tempGM = (AlvirexModel)hashCampi.get(indice + "Ricalc" + "_MaggiorRicavi");
		myMP.getJLabelMaggiorRicavoRicalcolatoRN().setText(n.format(Double.parseDouble(tempGM.getValue())));
		
		tempGM = (AlvirexModel)hashCampi.get(indice + "Ricalc" + "_Calcolabile");
		if(tempGM.getValue().equalsIgnoreCase("1")){
			myMP.getJLabelValoreRicalcolatoRN().setText(" --- ");
			myMP.getJLabelRisultatoRicalcolatoRN().setText("NON CALCOLABILE");
		}
		else{
			tempGM = (AlvirexModel)hashCampi.get(indice + "Ricalc" + "_Coerente");
			if(tempGM.getValue().equalsIgnoreCase("0"))
				myMP.getJLabelRisultatoRicalcolatoRN().setText("NORMALE");
			else
				myMP.getJLabelRisultatoRicalcolatoRN().setText("NON NORMALE");
		}
	}
	
	// Opens the recalculation sub-tab for one indicator code and rebinds the toolbar close button
	// from this controller to the PosizioneCtrl with command ChiudiRicalcolo_<code>. Requires
	// infoCampiRicalcoloHt to be loaded, which happens only for non-congruous 2008 non-UK
	// positions. A code with no entry throws on size().
	public void impostaPannelloRicalcolo(String indicePulsante){
		Vector<InformazioneCampiRicalcolo> vIndicePulsante = new Vector<InformazioneCampiRicalcolo>();

		vIndicePulsante = infoCampiRicalcoloHt.get(indicePulsante);
		myMP.setNumVariabiliRicalcolo(vIndicePulsante.size());
		myMP.setInfoCampiRicalcoloVect(vIndicePulsante);
		myMP.impostaJTabbedPaneRicalcoloNormalita();
		impostaValoriDichiaratiRicalcolo(vIndicePulsante, "RicalcolaIndicatore" + "_" + indicePulsante);
		
		MainCtrl.getFinestra().giveJToolBarButtonChiudi().removeActionListener(this);
		MainCtrl.getFinestra().giveJToolBarButtonChiudi().setActionCommand("ChiudiRicalcolo" + "_" + indicePulsante);
		MainCtrl.getFinestra().giveJToolBarButtonChiudi().addActionListener(estraiPosizioneCtrl(owner.getVecController()));
	}
	
	// Undoes the rebinding made by impostaPannelloRicalcolo, so Chiudi again closes the whole
	// panel through actionPerformed.
	public void rimuoviPannelloRicalcolo(){
		myMP.chiudiJTabbedPaneRicalcoloNormalita();
		MainCtrl.getFinestra().giveJToolBarButtonChiudi().removeActionListener(estraiPosizioneCtrl(owner.getVecController()));
		MainCtrl.getFinestra().giveJToolBarButtonChiudi().setActionCommand("Chiudi");
		MainCtrl.getFinestra().giveJToolBarButtonChiudi().addActionListener(this);
	}
	
	// UK refresh after a recalculation. A RendOraNERicalc_Applicazione value other than "0" zeroes
	// the single row; otherwise the row shows the last element's extra revenue. The reload totals
	// are then rewritten from the Ricalc estimate and minimum.
	public void impostaValoriRicalcolatiRisultatiCongruitaNormalitaUK(){
		NumberFormat n = NumberFormat.getInstance();
		n.setMinimumFractionDigits(2);
		String temp = "";
		double ricavoMAgginoreUK = 0.0;
		double ricavoStimatoRicalc = 0.0;
		double ricavoMinimoRicalc = 0.0;
		double ricavoDichiaraio = 0.0;

		ricavoDichiaraio = es.getIstanzaCalcolo().getRicavoDichiarato();
		
		String comandoAppNormNel = ((RangeNumericModel)hashCampi.get("RendOraNERicalc_Applicazione")).getValue();
		if(!comandoAppNormNel.equalsIgnoreCase("0")){
			((JLabel)myMP.getRisCongrNormRicalcoloValVet().elementAt(0)).setText("\u20AC 0,00");
		}else{
			ricavoMAgginoreUK = indiciNormalitaNE[indiciNormalitaNE.length-1].getMaggiorRicavo();
			temp = n.format(ricavoMAgginoreUK);

			((JLabel)myMP.getRisCongrNormRicalcoloValVet().elementAt(0)).setText("\u20AC " + temp);
		}

		ricavoStimatoRicalc = Double.parseDouble(((ValutaNumericModel)hashCampi.get("RicavoStimatoRicalc")).getValue());
		temp=n.format(ricavoStimatoRicalc);
		myMP.getJLabelRicavoPuntualeReload().setText("\u20AC " + temp);
		
		ricavoMinimoRicalc = Double.parseDouble(((ValutaNumericModel)hashCampi.get("RicavoMinimoRicalc")).getValue());
		temp=n.format(ricavoMinimoRicalc);
		myMP.getJLabelRicavoMinimoReload().setText("\u20AC " + temp);

		double maggiorRicavoStimato = Math.max(ricavoStimatoRicalc - ricavoDichiaraio, 0);
		temp = n.format(maggiorRicavoStimato);
		myMP.getJLabelMAggRicPuntIVAReload().setText("\u20AC " + temp);
		if(esenzioneIva)
			myMP.getJLabelIVADovutaStimatoReload().setVisible(false);
		else{
			try{
				// IVA = round(extra revenue × AliquotaMedia / 10000), with the rate stored times
				// 100. Example: 30000 × 2000 / 10000 = 6000. An exception leaves the label as it
				// was.
				double iva = ((double)Math.round(maggiorRicavoStimato * es.getIstanzaCalcolo().getDoubleValue("AliquotaMedia")/10000));
				temp=n.format(iva);
				myMP.getJLabelIVADovutaStimatoReload().setText("\u20AC " + temp);
			} catch(Exception ex){}
		}
	}
	
	// Refreshes the reload column and reload totals after a recalculation, using the Ricalc models
	// that the calculation wrote into the field table.
	public void impostaValoriRicalcolatiRisultatiCongruitaNormalita(int reddito, String studio){
		
		NumberFormat n = NumberFormat.getInstance();
		n.setMinimumFractionDigits(2);
		String temp = "";
		es.getIstanzaCalcolo().getPosizione();
		double ricavoStimatoRicalc = 0.0;
		boolean isUK = false;
		
		if (studio.equalsIgnoreCase("UK02U") || studio.equalsIgnoreCase("UK06U") || studio.equalsIgnoreCase("UK17U")){
			isUK = true;
		}

		double ricavoDichiaraio = es.getIstanzaCalcolo().getRicavoDichiarato();
		
		double ricavoPuntuale = Double.parseDouble(((ValutaNumericModel)hashCampi.get("RicavoStimatoCongruita")).getValue());
		temp=n.format(ricavoPuntuale);
		myMP.getJLabelRicaviPuntualeValue().setText("\u20AC " + temp);

		double magCV = 0.0;
		ValutaNumericModel modelMaggiorCV = (ValutaNumericModel)hashCampi.get("MaggiorCVRicalc");
		if(modelMaggiorCV != null)
			magCV = Double.parseDouble(modelMaggiorCV.getValue());
		
		// If any indicator's Ricalc_Applicazione differs from "0", every row shows its
		// recalculated extra revenue; otherwise every row shows the original one.
		boolean almenoUnoApplicato = false;
		AlvirexModel mod = null;
		
		for(int i = 0; i<myMP.getNumIndNormalita(); i++){
			if (indiciNormalita != null){
				mod = (AlvirexModel)hashCampi.get(indiciNormalita[i].getCodiceIndice() + "Ricalc" + "_Applicazione");
				if(!((RangeNumericModel)mod).getValue().equalsIgnoreCase("0")){
					almenoUnoApplicato = true;
					break;
				}
			} else if(indiciNormalitaNE != null){
				mod = (AlvirexModel)hashCampi.get(indiciNormalitaNE[i].getCodiceIndice() + "Ricalc" + "_Applicazione");
				if(!((RangeNumericModel)mod).getValue().equalsIgnoreCase("0")){
					almenoUnoApplicato = true;
					break;
				}
			}
		}
		for(int i = 0; i<myMP.getNumIndNormalita(); i++){
			if(indiciNormalita != null){
				String maggiorRic = "";

				if(!almenoUnoApplicato){
					maggiorRic = n.format(indiciNormalita[i].getMaggiorRicavo());
					((JLabel)myMP.getRisCongrNormRicalcoloValVet().elementAt(i)).setText("\u20AC " + maggiorRic);
				}else{
					// Long.parseLong requires the _MaggiorRicavi model to hold an integer string.
					maggiorRic = n.format(Long.parseLong(((ValutaNumericModel)hashCampi.get(indiciNormalita[i].getCodiceIndice() + "Ricalc" + "_MaggiorRicavi")).getValue()));
				}

				((JLabel)myMP.getRisCongrNormRicalcoloValVet().elementAt(i)).setText("\u20AC " + maggiorRic);

				
			} else if(indiciNormalitaNE != null){
				String maggiorRic = "";
				
				if(!almenoUnoApplicato){
					if(isUK)
						maggiorRic = n.format(indiciNormalitaNE[indiciNormalitaNE.length-1].getMaggiorRicavo());
					else
						maggiorRic = n.format(indiciNormalitaNE[i].getMaggiorRicavo());
					
					((JLabel)myMP.getRisCongrNormRicalcoloValVet().elementAt(i)).setText("\u20AC " + maggiorRic);
				}else if(isUK)
					maggiorRic = "0,00";
				else
					maggiorRic = n.format(Long.parseLong(((ValutaNumericModel)hashCampi.get(indiciNormalitaNE[i].getCodiceIndice() + "Ricalc" + "_MaggiorRicavi")).getValue()));

				((JLabel)myMP.getRisCongrNormRicalcoloValVet().elementAt(i)).setText("\u20AC " + maggiorRic);
			}

			// The totals are recomputed inside the loop, so each pass rewrites the same reload
			// labels with the same values.
			impostaNonApplicoRicalcolo(isUK);

			ricavoStimatoRicalc = Double.parseDouble(((ValutaNumericModel)hashCampi.get("RicavoStimatoRicalc")).getValue());
			temp=n.format(ricavoStimatoRicalc);
			myMP.getJLabelRicavoPuntualeReload().setText("\u20AC " + temp);

			double ricavoMinimoRicalc = Double.parseDouble(((ValutaNumericModel)hashCampi.get("RicavoMinimoRicalc")).getValue());
			temp=n.format(ricavoMinimoRicalc);
			myMP.getJLabelRicavoMinimoReload().setText("\u20AC " + temp);

			double maggiorRicavoRicalcolato = 0;
			
			// Example for 2008: Ricalc estimate 125000, declared 100000 and MaggiorCVRicalc 4000
			// give 25000 and an IRAP figure of 21000.
			if (UtilityAlvirex.isStudio2008(studio)){

				maggiorRicavoRicalcolato = Math.max(ricavoStimatoRicalc - ricavoDichiaraio, 0);
				temp = n.format(maggiorRicavoRicalcolato);
				myMP.getJLabelMAggRicPuntIVAReload().setText("\u20AC " + temp);

				// IRAP
				double maggiorRicavoIRAP = Math.max(0, maggiorRicavoRicalcolato - magCV);
				temp = n.format(maggiorRicavoIRAP);
				myMP.getJLabelMAggRicPuntIRAPReload().setText("\u20AC " + temp);

			} else {
				// Pre-2008 reference = max(recalculated minimum, original point estimate).
				// Example: 115000 and 110000 with 100000 declared and 3000 MaggiorCVRicalc give
				// 15000 and 12000.
				double ricavoRiferimento = Math.max(ricavoMinimoRicalc, ricavoPuntuale);
				temp = n.format(ricavoRiferimento);
				myMP.getJLabelRicavoPuntualeReload().setText("\u20AC " + temp);

				// The reload IRAP label follows the visibility that
				// impostaRisultatiCongruitaNormalita chose for the IRAP row.
				myMP.getJLabelMAggRicPuntIRAPReload().setVisible(myMP.getJLabelMAggRicPuntIRAP().isVisible());

				maggiorRicavoRicalcolato = Math.max(ricavoRiferimento - ricavoDichiaraio,(double)0);
				double MARicIRAP = Math.max(maggiorRicavoRicalcolato - magCV,(double)0);
				
				temp=n.format(maggiorRicavoRicalcolato);
				myMP.getJLabelMAggRicPuntIVAReload().setText("\u20AC " + temp);

				temp=n.format(MARicIRAP);
				myMP.getJLabelMAggRicPuntIRAPReload().setText("\u20AC " + temp);

			}

			if(esenzioneIva)
				myMP.getJLabelIVADovutaStimatoReload().setVisible(false);
			else{
				try{
					double iva = ((double)Math.round(maggiorRicavoRicalcolato * es.getIstanzaCalcolo().getDoubleValue("AliquotaMedia")/10000));
					temp = n.format(iva);
					myMP.getJLabelIVADovutaStimatoReload().setText("\u20AC " + temp);
				} catch(Exception ex){}
			}

			// For UK positions, moving i to the last NE index lets the following increment end the
			// loop, provided the frame's row count does not exceed the array length.
			if(isUK)
				i = indiciNormalitaNE.length-1;
		}
	}
	
	// Clears the NonApplico checkbox of every row whose code matches, ignoring case.
	public void deselezionaNonApplico(String codiceIndice){
		for(int i = 0; i < myMP.getNumIndNormalita(); i++){
			if (indiciNormalita != null){
				if(indiciNormalita[i].getCodiceIndice().equalsIgnoreCase(codiceIndice)){
					((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setSelected(false);
				}
			} else if (indiciNormalitaNE != null){
				if(indiciNormalitaNE[i].getCodiceIndice().equalsIgnoreCase(codiceIndice)){
					((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setSelected(false);
				}				
			}
		}		
	}
	
	// Returns true when any row with a matching code has its NonApplico checkbox selected, and
	// false when no such row exists.
	public boolean isSelezionatoNonApplico(String codiceIndice){
		boolean toRet = false;
		
		for(int i = 0; i < myMP.getNumIndNormalita(); i++){
			if (indiciNormalita != null){
				if(indiciNormalita[i].getCodiceIndice().equalsIgnoreCase(codiceIndice) && ((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).isSelected()){
					toRet = true;
				}
			} else if (indiciNormalitaNE != null){
				if(indiciNormalitaNE[i].getCodiceIndice().equalsIgnoreCase(codiceIndice) && ((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).isSelected()){
					toRet = true;
				}
			}				
		}
		
		return toRet;
	}

	// Derives each row's NonApplico checkbox state from the Ricalc_Applicazione models. Rows with
	// zero extra revenue are disabled. Pre-2008 rows hide their recalculation button; "1" selects
	// the box and any other value clears it.
	public void impostaNonApplicoRicalcolo(boolean isUK){
		
		AlvirexModel mod = null;
		for(int i = 0; i<myMP.getNumIndNormalita(); i++){
			if (indiciNormalita != null){
				((JButton)myMP.getRisCongrNormRicalcoloVet().elementAt(i)).setVisible(false);
				if (indiciNormalita[i].getMaggiorRicavo() == 0){
					((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(false);
					((JButton)myMP.getRisCongrNormRicalcoloVet().elementAt(i)).setEnabled(false);
				} else {
					mod = (AlvirexModel)hashCampi.get(indiciNormalita[i].getCodiceIndice() + "Ricalc" + "_Applicazione");
					if(((RangeNumericModel)mod).getValue().equalsIgnoreCase("1")){
						((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(true);
						((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setSelected(true);
					} else {
						((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(true);
						((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setSelected(false);
					}
				}
				
			} else if(indiciNormalitaNE != null){
				if(!isUK){
					if (indiciNormalitaNE[i].getMaggiorRicavo() == 0){
						((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(false);
						((JButton)myMP.getRisCongrNormRicalcoloVet().elementAt(i)).setEnabled(false);
					} else {
						mod = (AlvirexModel)hashCampi.get(indiciNormalitaNE[i].getCodiceIndice() + "Ricalc" + "_Applicazione");
						String comando = ((RangeNumericModel)mod).getValue();
						// For 2008 rows, "1" selects the box and "0" or "2" clears it. Any other
						// value leaves the checkbox as it was.
						if(comando.equalsIgnoreCase("1")){
							((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(true);
							((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setSelected(true);
						} else if(comando.equalsIgnoreCase("2") || comando.equalsIgnoreCase("0")){
							((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(true);
							((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setSelected(false);
						}
					}
				} else {
					// UK rows test the last element's extra revenue but read the Applicazione
					// model of element i.
					if (indiciNormalitaNE[indiciNormalitaNE.length-1].getMaggiorRicavo() == 0){
						((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(false);
						((JButton)myMP.getRisCongrNormRicalcoloVet().elementAt(i)).setEnabled(false);
					} else {
						mod = (AlvirexModel)hashCampi.get(indiciNormalitaNE[i].getCodiceIndice() + "Ricalc" + "_Applicazione");
						String comando = ((RangeNumericModel)mod).getValue();
						if(comando.equalsIgnoreCase("1")){
							((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(true);
							((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setSelected(true);
						} else if(comando.equalsIgnoreCase("2") || comando.equalsIgnoreCase("0")){
							((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(true);
							((JCheckBox)myMP.getRisCongrNormNonApplicoVet().elementAt(i)).setSelected(false);
						}
					}					
				}
			}
		}
	}
	
	// When reductions apply, shows how far the simulated estimate moves from the unreduced one.
	// Otherwise it removes the reductions tab: index 4 when tab 3 was already removed (congruous
	// or UK), and 5 otherwise.
	private void impostaRiduzioni(boolean isStudio2008, boolean isUK, CalcoloConRiduzione calcConRid){
		
		if(isRiduzioni){
			String ric = calcConRid.getCodiciCampoRiduzioni();
			myMP.getJLabelRiduzioniTitle().setText("   RIDUZIONI APPLICABILI ALLA STIMA DEI RICAVI "+ ric);
			
			NumberFormat n = NumberFormat.getInstance();
			n.setMinimumFractionDigits(2);
			String temp = "";
			
			double ricavoSimulato = Double.parseDouble(((AlvirexModel)hashCampi.get("RicavoStimatoSimulato")).getValue()); 
			
			double ricavoMinimo = Double.parseDouble(((AlvirexModel)hashCampi.get("RicavoMinimo")).getValue()); 
			
			double ricavoRiferimento = 0.0;
			// Example for 2008: simulated 95000 against RicavoStimato 100000 prints -5.000,00. The
			// second line compares the simulated minimum with RicavoMinimo.
			if (isStudio2008){
				
				temp = n.format(ricavoSimulato - Double.parseDouble(((AlvirexModel)hashCampi.get("RicavoStimato")).getValue()));
				myMP.getJLabelRiduzione1Val().setText("\u20AC " + temp); 
				temp = n.format(Double.parseDouble(((AlvirexModel)hashCampi.get("RicavoMinimoSimulato")).getValue()) - ricavoMinimo );
				myMP.getJLabelRiduzione2Val().setText("\u20AC " + temp);
				
			} else {
				
				// Pre-2008: a single reduction against the reference max(RicavoMinimo,
				// RicavoStimatoCongruita); the second row is hidden.
				ricavoRiferimento = Math.max(ricavoMinimo, Double.parseDouble(((AlvirexModel)hashCampi.get("RicavoStimatoCongruita")).getValue()));

				myMP.getJLabelRiduzione2().setVisible(false);
				myMP.getJLabelRiduzione2Val().setVisible(false);
				
				myMP.getJLabelRiduzione1().setText("Abbattimento del ricavo di riferimento");
				temp = n.format(ricavoSimulato - ricavoRiferimento);
				myMP.getJLabelRiduzione1Val().setText("\u20AC " + temp); 				
			}
		}
		else{
			if (isCongruo || isUK)
				myMP.giveJTabbedPane().removeTabAt(4);
			else
				myMP.giveJTabbedPane().removeTabAt(5);
		}
	}

	// Scans the first indNorm indicators without stopping early, and returns true if any
	// Ricalc_Applicazione value differs from "0". A missing model, or one that is not a
	// RangeNumericModel, throws.
	public boolean isAdeguato(int indNorm){
		boolean adeguato = false;
		
		AlvirexModel mod = null;
		for(int i = 0; i<indNorm; i++){
			if (indiciNormalita != null){
				mod = (AlvirexModel)hashCampi.get(indiciNormalita[i].getCodiceIndice() + "Ricalc" + "_Applicazione");
				if(!((RangeNumericModel)mod).getValue().equalsIgnoreCase("0")){
					adeguato = true;
				}
			} else if(indiciNormalitaNE != null){
				mod = (AlvirexModel)hashCampi.get(indiciNormalitaNE[i].getCodiceIndice() + "Ricalc" + "_Applicazione");
				if(!((RangeNumericModel)mod).getValue().equalsIgnoreCase("0")){
					adeguato = true;
				}
			}
		}

		return adeguato;
	}
	
	// UK rows. Row 0 has a fixed hours caption; rows above 0 take the indicator description.
	// Dropping the last two characters of Double.toString turns a whole value such as 12.0 into
	// 12.
	private void impostaAnalisiNormalitaUK(){
		NumberFormat n = NumberFormat.getInstance();
		n.setMinimumFractionDigits(2);
		
		for(int i = 0; i<myMP.getNumPrestazioni(); i++){
			if (indiciNormalitaNE!=null){
				if(i==0){
					((JLabel)myMP.getPrestazioneVect().elementAt(i)).setText("Numero delle ore annue lavorate dal professionista");
					String temp = Double.toString(indiciNormalitaNE[i].getValoreDich());
					temp = temp.substring(0, temp.length()-2);
					((JLabel)myMP.getPrestazioneValVect().elementAt(i)).setText(temp);
				}else{
					((JLabel)myMP.getPrestazioneVect().elementAt(i)).setText(indiciNormalitaNE[i].getDescrizione());
					String temp = Double.toString(indiciNormalitaNE[i].getValoreDich());
					temp = temp.substring(0, temp.length()-2);
					((JLabel)myMP.getPrestazioneValVect().elementAt(i)).setText(temp);
				}
			}
		}
	}
	
	// Hides every IVA label, including the reload one, so the later setText calls on that label in
	// the refresh methods stay out of view.
	private void rendiIVAInvisibile(){
		myMP.getJLabelIVA().setVisible(false);
		myMP.getJLabelSott7().setVisible(false);
		myMP.getJLabelAliquotaMedia().setVisible(false);
		myMP.getJLabelAliquotaMediaVal().setVisible(false);
		myMP.getJLabelIVADovutaStimato().setVisible(false);
		myMP.getJLabelIVADovutaStimatoVal().setVisible(false);
		myMP.getJLabelIVADovutaStimatoReload().setVisible(false);
	}
}
