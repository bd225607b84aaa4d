package modelSession;

import java.util.Vector;

/*----------------------------------------------------------------------------------------------
--nome:FiltraTrasferimento
--scopo: eredita' da AbstractFiltraListe e specializza le diverse voci di filtro
----------------------------------------------------------------------------------------------*/
public class FiltraTrasferimento extends AbstractFiltraListe {
        //costruttore
        public FiltraTrasferimento(Vector elementi)
                {
                    super(elementi);
                }
        //restituisce elementi filtro
        public Object[][] getListeScelta()
                {
                // Only two options here: all positions, or by activity code with its list of
                // codes.
                return new Object[][]{{"Tutte le posizioni", null},
                                  {"Per codice attività", getCodiciAttivita()}};
                }
        }
