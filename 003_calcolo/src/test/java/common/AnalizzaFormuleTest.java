package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Hashtable;

import org.junit.Test;

/**
 * AnalizzaFormule.main stampa le formule del numero addetti e quelle richieste come argomenti.
 */
public class AnalizzaFormuleTest {

	@Test
	public void stampaLeFormuleRichieste() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// System.out is swapped to capture what main prints. It is restored in finally so a
		// failing main does not leave later tests writing into the buffer.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			AnalizzaFormule.main(new String[] {"3", "8"});
		} finally {
			System.setOut(out);
		}
		// The buffer is decoded with the same UTF-8 used by the PrintStream; the "è" checked below
		// depends on it.
		String testo = buffer.toString("UTF-8");
		// formula 3 con percentuale 0,5: titolare, giornate dei dipendenti su 312, familiari in percentuale
		assertTrue(testo, testo.contains("La formula 3 e': 1*0,5+(A00101+A00201+A00301+A00401)/312+A00501*0,5+A00702/100"));
		// formula 8 (partita IVA): senza la quota del titolare
		assertTrue(testo, testo.contains("La formula 8 e': (A00101+A00201+A00301+A00401)/312+A00501*0,5"));
		assertTrue(testo, testo.contains("La formula di numero addetti è 1*0,5+"));
	}

	@Test
	public void unOperatoreDopoLaParentesiApertaRendeLEspressioneErrata() {
		// il segno dopo "(" non viene scartato: l'espressione e' rifiutata e vale 0, non 5-3
		assertEquals(0.0, GestisciFormule.calcolaEspressione("5-(-3)", new Hashtable()), 0.0);
	}
}
