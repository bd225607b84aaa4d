/*
 * Drives the running program through Utente to check that Applica studio writes the calculation
 * trace to dati/tracelog.xml only once si_logXml.txt exists in the working folder. The same
 * position form serves both runs: the first must leave no trace and is closed back to the form,
 * then the flag file is created and the second run's trace is read as UTF-8 and checked for key
 * elements.
 */
package controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import viewWin.FrmEsito2008;
import viewWin.FrmPosizione;

/**
 * Con si_logXml.txt nella cartella di lavoro, Calcolo > Applica studio scrive la traccia del
 * calcolo in dati/tracelog.xml.
 */
public class TraceLogTest {

	@Test(timeout = 120000)
	public void applicaStudioScriveLaTraccia() throws Exception {
		Utente.avvia();
		FrmPosizione modulo = Utente.nuova("RSSMRA80A01H501U");
		// The field is set and waited for on the Swing thread, so the revenue is in place before
		// either run; the trace shows it as 100000.0.
		SwingUtilities.invokeAndWait(() -> ((JTextComponent) modulo.getAlvirexViews().get("F00101")).setText("100000"));
		// senza il file la traccia non si scrive
		Utente.clicca("JMenuItemApplicaStudio");
		Utente.attendi(() -> Utente.centro() instanceof FrmEsito2008);
		assertFalse(new File("dati", "tracelog.xml").exists());
		Utente.clicca("JMenuItemChiudi");
		Utente.attendi(() -> Utente.centro() == modulo);

		// This file, created between the two runs, is what switches tracing on.
		new File("si_logXml.txt").createNewFile();
		Utente.clicca("JMenuItemApplicaStudio");
		Utente.attendi(() -> Utente.centro() instanceof FrmEsito2008);
		String traccia = new String(Files.readAllBytes(Paths.get("dati", "tracelog.xml")), StandardCharsets.UTF_8);
		assertTrue(traccia.contains("<Trace>"));
		assertTrue(traccia.contains("cf=\"RSSMRA80A01H501U\" codiceAttivita=\"960410\" codiceStudio=\"TG95U\""));
		assertTrue(traccia.contains("<Calcolo tipologiaCalcolo=\"default\">"));
		assertTrue(traccia.contains("ricavoDichiarato=\"100000.0\""));
		assertTrue(traccia.contains("<IndiceNormalita nome=\"IncCosDispNE\""));
	}
}
