package calcolo;

/**
 * Gruppo omogeneo (cluster) di uno studio di settore.
 */
public class GruppoOmogeneo {
}
