/*
 * Supplies the filter choices for a list of positions on top of AbstractFiltraListe. Each row
 * pairs a label with its sub-choices, and null means the option has none. Only the activity-code
 * option carries a sub-list, taken from getCodiciAttivita.
 */
package modelSession;

import java.util.Vector;

/*----------------------------------------------------------------------------------------------
--nome:FiltraElenchi
--scopo: eredita' da AbstractFiltraListe e specializza le diverse voci di filtro
----------------------------------------------------------------------------------------------*/
public class FiltraElenchi extends AbstractFiltraListe
        {
        //costruttore
        public FiltraElenchi(Vector elementi)
                {
                    // The vector of elements is handed unchanged to the base class, which derives
                    // the activity codes from it.
                    super(elementi);
                }
        //restituisce elementi filtro
        public Object[][] getListeScelta()
                {
                return new Object[][]{{"Tutte le posizioni", null},
                                  {"Per codice attivita'", getCodiciAttivita()},
                                  {"Posizioni congruenti", null},
                                  {"Posizioni non congruenti",null},
                                  {"Posizioni entro i limiti di marginalita'",null},
                                  {"Posizioni al di fuori dei limiti di marginalita'",null}};
                }
        }
