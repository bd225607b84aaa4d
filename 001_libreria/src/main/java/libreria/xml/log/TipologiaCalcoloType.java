/*
 * Maps the four XML tokens of the TipologiaCalcoloType schema enumeration to Java constants. Each
 * constant stores the exact token it is written as, and fromValue turns a token read from XML back
 * into its constant with a linear scan.
 */
package libreria.xml.log;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TipologiaCalcoloType")
@XmlEnum
public enum TipologiaCalcoloType {
    @XmlEnumValue("default") DEFAULT("default"),
    @XmlEnumValue("ricalcoloNE") RICALCOLO_NE("ricalcoloNE"),
    @XmlEnumValue("calcoloRicaviSimulati") CALCOLO_RICAVI_SIMULATI("calcoloRicaviSimulati"),
    @XmlEnumValue("ricalcoloModificato") RICALCOLO_MODIFICATO("ricalcoloModificato");

    private final String value;

    TipologiaCalcoloType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive. An unknown token, or null, ends the loop with no match
     * and throws IllegalArgumentException.
     */
    public static TipologiaCalcoloType fromValue(String v) {
        for ( TipologiaCalcoloType c: TipologiaCalcoloType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
