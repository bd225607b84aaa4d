/*
 * Derives two ordered lists of numbers and one fixed list of labels from a single input record,
 * which the constructor hands to the parent class Calcolo. getAD reads fields through the
 * inherited getDoubleValue and returns 35 values: raw copies, sums, a minimum, and products scaled
 * by one hundredth. getRegressione calls getCluster and then getMinimiProvincialiQuadroMultiplo,
 * both keyed on B00101 and B00601. It combines the returned minimums with each row's pair of D
 * fields and the declared compensation into 33 weighted terms and sums.
 * getDescrizioniGruppiOmogenei returns 16 Italian group descriptions. Both vector methods log any
 * exception and return what they had built so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Declares no fields of its own. Every value comes from the record stored by Calcolo, or from the
 * inherited members posizione, terrCoerenza and max.
 */
public class CalcoloTK25U extends Calcolo 
{

    /**
     * Passes the table straight to Calcolo without reading it, so every field lookup happens
     * later, inside getAD and getRegressione.
     */
    public CalcoloTK25U(Hashtable hashtable)
    {
        super(hashtable);
    }

    /**
     * The values carry no names, so a caller can tell them apart only by position. Adding,
     * removing or moving an addElement shifts the index of every later value. Fields are read with
     * getDoubleValue each time they are used, and the only local state is the minimum worked out
     * near the end.
     */
    @Override
    public Vector getAD() throws Exception
    {
        // A one-element array wraps the single result vector. Only index 0 is used, and it is what
        // the method returns, even after a caught exception.
        Vector risultati[] = new Vector[1];
        risultati[0] = new Vector();
        try
        {
            // Element 0 is the sum of D00602 and D00702, scaled by Z00101 over 100. For example,
            // 30 and 20 with Z00101 = 10 give 50 * 10 / 100 = 5.
            risultati[0].addElement(new Double((getDoubleValue("D00602") + getDoubleValue("D00702")) * getDoubleValue("Z00101") / 100D));
            // Elements 1 to 4 copy single fields unchanged. D01902 at element 2 and D04401 at
            // element 4 are reused below as factors in other elements.
            risultati[0].addElement(new Double(getDoubleValue("D00502")));
            risultati[0].addElement(new Double(getDoubleValue("D01902")));
            risultati[0].addElement(new Double(getDoubleValue("D01402")));
            risultati[0].addElement(new Double(getDoubleValue("D04401")));
            // Element 5 reuses the D00602 + D00702 sum from element 0, but multiplies it by the
            // total of three Z fields. With a sum of 50 and Z values 2, 3 and 5, the result is 50
            // * 10 / 100 = 5.
            risultati[0].addElement(new Double((getDoubleValue("D00602") + getDoubleValue("D00702")) * (getDoubleValue("Z00501") + getDoubleValue("Z00601") + getDoubleValue("Z00701")) / 100D));
            risultati[0].addElement(new Double(getDoubleValue("D00902")));
            risultati[0].addElement(new Double(getDoubleValue("D01302")));
            risultati[0].addElement(new Double(getDoubleValue("D01002")));
            // Element 9 is the only value in this list that adds two D fields without any scaling.
            risultati[0].addElement(new Double(getDoubleValue("D01502") + getDoubleValue("D01602")));
            risultati[0].addElement(new Double(getDoubleValue("D00802")));
            risultati[0].addElement(new Double(getDoubleValue("D02202")));
            // Elements 12 to 17 are again plain copies, mixing D and Z fields in the order the
            // caller expects.
            risultati[0].addElement(new Double(getDoubleValue("D04101")));
            risultati[0].addElement(new Double(getDoubleValue("Z00401")));
            risultati[0].addElement(new Double(getDoubleValue("D02002")));
            risultati[0].addElement(new Double(getDoubleValue("D01802")));
            risultati[0].addElement(new Double(getDoubleValue("D04901")));
            risultati[0].addElement(new Double(getDoubleValue("Z01301")));
            // Z00601 and Z00501 appear raw at elements 18 and 19, even though element 5 already
            // folded them into a product.
            risultati[0].addElement(new Double(getDoubleValue("Z00601")));
            risultati[0].addElement(new Double(getDoubleValue("Z00501")));
            // Elements 20 and 24 apply the same Z01001 rate to two different bases, D00902 and
            // D01002. With D00902 = 400 and Z01001 = 5, element 20 is 400 * 5 / 100 = 20.
            risultati[0].addElement(new Double(getDoubleValue("D00902") * getDoubleValue("Z01001") / 100D));
            risultati[0].addElement(new Double(getDoubleValue("D04501")));
            // Element 22 is D01902 times the sum of three rate fields, over 100. A D01902 of 0
            // makes the result 0 whatever the rates are.
            risultati[0].addElement(new Double(getDoubleValue("D01902") * (getDoubleValue("D04201") + getDoubleValue("D04301") + getDoubleValue("D05101")) / 100D));
            risultati[0].addElement(new Double(getDoubleValue("Z01401")));
            risultati[0].addElement(new Double(getDoubleValue("D01002") * getDoubleValue("Z01001") / 100D));
            risultati[0].addElement(new Double(getDoubleValue("D04701")));
            risultati[0].addElement(new Double(getDoubleValue("Z01201")));
            // Element 27 scales D01202 by D04401. D01202 is also emitted raw at element 31, and
            // D04401 at element 4.
            risultati[0].addElement(new Double(getDoubleValue("D01202") * getDoubleValue("D04401") / 100D));
            risultati[0].addElement(new Double(getDoubleValue("D04601")));
            risultati[0].addElement(new Double(getDoubleValue("D05001")));
            // Element 30 totals Z00101, Z00201 and Z00301 with no division by 100, unlike the
            // scaled totals above.
            risultati[0].addElement(new Double(getDoubleValue("Z00101") + getDoubleValue("Z00201") + getDoubleValue("Z00301")));
            // Element 31 is the last plain copy before the computed minimum, which follows at
            // element 32.
            risultati[0].addElement(new Double(getDoubleValue("D01202")));
            // minimo tra D05201 e Z01601
            double minimoD05201Z01601 =0.0;
            // The two tests split on >= and <, so for ordinary numbers exactly one of them
            // assigns. D05201 = 8 and Z01601 = 5 give 5, and a tie takes Z01601. If either value
            // is NaN, both comparisons are false and element 32 keeps the initial 0.0.
            if(getDoubleValue("D05201")  >= (getDoubleValue("Z01601")))
                minimoD05201Z01601 = getDoubleValue("Z01601");
            if(getDoubleValue("D05201")  < (getDoubleValue("Z01601")))
                minimoD05201Z01601 = getDoubleValue("D05201");
            risultati[0].addElement(new Double(minimoD05201Z01601));
            // Element 33 multiplies D04501 by D02202 over 100. Both factors are also present on
            // their own, at elements 21 and 11.
            risultati[0].addElement(new Double(getDoubleValue("D04501") * getDoubleValue("D02202") / 100D));
            // Element 34 closes the list. Anything appended after it would become index 35.
            risultati[0].addElement(new Double(getDoubleValue("Z01101")));
        }
        catch(Exception exception)
        {
            // Any exception thrown inside the block ends the list early. It is logged, and the
            // elements already added are returned, so a caller can receive fewer than 35 entries.
            MetodiUtili.logEccezioni(exception);
        }
        return risultati[0];
    }

    /**
     * Builds a new 16-element array on every call, so a caller that edits the returned array does
     * not change what the next call returns. The labels are fixed text, and their order is the
     * only link to any index a caller uses.
     */
    @Override
    public String[] getDescrizioniGruppiOmogenei()
    {
        return new String[] {
                "Professionisti che operano per le industrie di trasformazione e/o commercializzazione di prodotti agro-alimentari, zootecnici e forestali",
                "Professionisti specializzati nell'esecuzione di perizie grandine",
                "Agronomi che operano per altri professionisti e/o associazioni tra professionisti",
                "Professionisti specializzati nell'esecuzione di studi agronomici, geopedologici e vegetazionali",
                "Professionisti specializzati prevalentemente in ecologia e ambiente che svolgono attivita' di indagini, studi e ricerche'",
                "Professionisti specializzati nella progettazione di costruzioni rurali, per le industrie agrarie e forestali",
                "Professionisti specializzati nell'esecuzione di studi di fattibilita'",
                "Professionisti specializzati nella progettazione e direzione lavori di parchi, giardini e verde urbano",
                "Professionisti specializzati nell'esecuzione di perizie",
                "Professionisti specializzati in selvicoltura ed assestamento forestale che svolgono in prevalenza attivita' di pianificazione territoriale e forestale",
                "Professionisti che svolgono diverse tipologie di attivita'",
                "Professionisti che svolgono attivita' di consulenza e controllo per la certificazione del biologico e della qualita'",
                "Professionisti che svolgono lavori catastali, topografici e cartografici",
                "Professionisti che effettuano collaudi",
                "Professionisti che svolgono attivita' di consulenza tecnica/economica/amministrativa non continuativa",
                "Professionisti che svolgono attivita' di consulenza tecnica/economica/amministrativa continuativa e di curatela aziendale"
        };
    }

    /**
     * Returns 33 values in a fixed order. First come 16 per-row terms with their own divisors,
     * then 8 sums of 396-based terms, one 884-based sum and 5 more 396-based sums. After those
     * come the D005 per-row term and two last 396-based sums. Every term uses
     * CalcoliUtili.getCompensiDichiaratiG(posizione), so the output depends on the inherited
     * posizione as well as on the record.
     */
    @Override
    public Vector getRegressione() throws Exception
    {
        // Uses the same single-slot holder as getAD. Index 0 is returned on both the normal and
        // the failure path.
        Vector risultati[] = new Vector[1];
        risultati[0] = new Vector();
        try
        {
            // B00101 and B00601 are passed to both getCluster and the minimums lookup, so editing
            // this array changes both lookups at once.
            String campiCluster[] = new String[] { 
                                            "B00101", "B00601"
                                        };                                        
            Vector vector = null;            
            String sFileTipolCoerenza = "sgprovtr.txt";           
            // Assigns the inherited field terrCoerenza, so every call to getRegressione changes
            // state shared with Calcolo. If getCluster throws, nothing has been added yet and the
            // catch returns an empty vector.
            terrCoerenza = getCluster(sFileTipolCoerenza, campiCluster, true, true, 2, 5);                                 
            String sFileMinimiProvinciali = IConstMotore.FILE_MINIMI_PROVINCIALI_TK25U;           
            // The returned array is read by fixed index from 0 to 20, one slot per row from D005
            // to D025. An array shorter than 21 throws ArrayIndexOutOfBoundsException before any
            // element is added, so the logged failure yields an empty vector.
            double minimiProvinciali[] = getMinimiProvincialiQuadroMultiplo(sFileMinimiProvinciali, "B00101", campiCluster);       
            // The index is the row number minus 5: minD005 is at index 0, minD017 at 12 and
            // minD025 at 20.
            double minD005 = minimiProvinciali[0];
            double minD006 = minimiProvinciali[1];
            double minD007 = minimiProvinciali[2];
            double minD008 = minimiProvinciali[3];
            double minD009 = minimiProvinciali[4];
            double minD010 = minimiProvinciali[5];
            double minD011 = minimiProvinciali[6];
            double minD012 = minimiProvinciali[7];
            double minD013 = minimiProvinciali[8];
            double minD014 = minimiProvinciali[9];
            double minD015 = minimiProvinciali[10];
            double minD016 = minimiProvinciali[11];
            double minD017 = minimiProvinciali[12];
            double minD018 = minimiProvinciali[13];
            double minD019 = minimiProvinciali[14];
            double minD020 = minimiProvinciali[15];
            double minD021 = minimiProvinciali[16];
            double minD022 = minimiProvinciali[17];
            double minD023 = minimiProvinciali[18];
            double minD024 = minimiProvinciali[19];
            double minD025 = minimiProvinciali[20];
            // Each row Dxx has a first field Dxx01 and a second field Dxx02. The term takes the
            // compensation times Dxx02 over 100 and divides it by Dxx01. It passes that value,
            // together with the row minimum, to max. The result is divided by a row constant, 1288
            // here, and multiplied back by Dxx01.
            double regD006 = 0.0D;
            // Only a positive D00601 enters the formula, so the division by D00601 never runs on
            // zero. Zero or a negative value leaves 0.0. Example: compensation 100000, D00602 = 40
            // and D00601 = 2 give 100000 * 40 / 100 / 2 = 20000. With max yielding 20000, the term
            // is 20000 / 1288 * 2, about 31.06.
            if(getDoubleValue("D00601") == 0.0D)
                regD006 = 0.0D;
            if(getDoubleValue("D00601") > 0.0D)
                regD006 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00602") / 100D / getDoubleValue("D00601"), minD006) / 1288D) * getDoubleValue("D00601");
            // Elements 0 to 15 are per-row terms for rows 006 to 024, skipping 011, 017 and 023.
            // Row 025 has no such term, and row 005 is appended later, at element 30.
            risultati[0].addElement(new Double(regD006));
            // The divisor is the only thing besides field names that differs between rows: 1201
            // for D007, 1197 for D008, 2057 for D009, and so on.
            double regD007 = 0.0D;
            if(getDoubleValue("D00701") == 0.0D)
                regD007 = 0.0D;
            if(getDoubleValue("D00701") > 0.0D)
                regD007 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00702") / 100D / getDoubleValue("D00701"), minD007) / 1201D) * getDoubleValue("D00701");
            risultati[0].addElement(new Double(regD007));
            double regD008 = 0.0D;
            if(getDoubleValue("D00801") == 0.0D)
                regD008 = 0.0D;
            if(getDoubleValue("D00801") > 0.0D)
                regD008 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00802") / 100D / getDoubleValue("D00801"), minD008) / 1197D) * getDoubleValue("D00801");
            risultati[0].addElement(new Double(regD008));
            double regD009 = 0.0D;
            if(getDoubleValue("D00901") == 0.0D)
                regD009 = 0.0D;
            if(getDoubleValue("D00901") > 0.0D)
                regD009 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00902") / 100D / getDoubleValue("D00901"), minD009) / 2057D) * getDoubleValue("D00901");
            risultati[0].addElement(new Double(regD009));
            double regD010 = 0.0D;
            if(getDoubleValue("D01001") == 0.0D)
                regD010 = 0.0D;
            if(getDoubleValue("D01001") > 0.0D)
                regD010 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01002") / 100D / getDoubleValue("D01001"), minD010) / 1280D) * getDoubleValue("D01001");
            risultati[0].addElement(new Double(regD010));
            double regD012 = 0.0D;
            if(getDoubleValue("D01201") == 0.0D)
                regD012 = 0.0D;
            if(getDoubleValue("D01201") > 0.0D)
                regD012 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01202") / 100D / getDoubleValue("D01201"), minD012) / 1449D) * getDoubleValue("D01201");
            risultati[0].addElement(new Double(regD012));
            double regD013 = 0.0D;
            if(getDoubleValue("D01301") == 0.0D)
                regD013 = 0.0D;
            if(getDoubleValue("D01301") > 0.0D)
                regD013 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01302") / 100D / getDoubleValue("D01301"), minD013) / 832D) * getDoubleValue("D01301");
            risultati[0].addElement(new Double(regD013));
            double regD014 = 0.0D;
            if(getDoubleValue("D01401") == 0.0D)
                regD014 = 0.0D;
            if(getDoubleValue("D01401") > 0.0D)
                regD014 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01402") / 100D / getDoubleValue("D01401"), minD014) / 1078D) * getDoubleValue("D01401");
            risultati[0].addElement(new Double(regD014));
            double regD015 = 0.0D;
            if(getDoubleValue("D01501") == 0.0D)
                regD015 = 0.0D;
            // Row D015 uses 396 as its divisor, the same constant as the quota396 terms, so
            // regD015 and quota396D015 always hold the same value.
            if(getDoubleValue("D01501") > 0.0D)
                regD015 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01502") / 100D / getDoubleValue("D01501"), minD015) / 396D) * getDoubleValue("D01501");
            risultati[0].addElement(new Double(regD015));
            double regD016 = 0.0D;
            if(getDoubleValue("D01601") == 0.0D)
                regD016 = 0.0D;
            if(getDoubleValue("D01601") > 0.0D)
                regD016 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01602") / 100D / getDoubleValue("D01601"), minD016) / 625D) * getDoubleValue("D01601");
            risultati[0].addElement(new Double(regD016));
            double regD018 = 0.0D;
            if(getDoubleValue("D01801") == 0.0D)
                regD018 = 0.0D;
            if(getDoubleValue("D01801") > 0.0D)
                regD018 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01802") / 100D / getDoubleValue("D01801"), minD018) / 1936D) * getDoubleValue("D01801");
            risultati[0].addElement(new Double(regD018));
            double regD019 = 0.0D;
            if(getDoubleValue("D01901") == 0.0D)
                regD019 = 0.0D;
            if(getDoubleValue("D01901") > 0.0D)
                regD019 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01902") / 100D / getDoubleValue("D01901"), minD019) / 1290D) * getDoubleValue("D01901");
            risultati[0].addElement(new Double(regD019));
            double regD020 = 0.0D;
            if(getDoubleValue("D02001") == 0.0D)
                regD020 = 0.0D;
            if(getDoubleValue("D02001") > 0.0D)
                regD020 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02002") / 100D / getDoubleValue("D02001"), minD020) / 1312D) * getDoubleValue("D02001");
            risultati[0].addElement(new Double(regD020));
            double regD021 = 0.0D;
            if(getDoubleValue("D02101") == 0.0D)
                regD021 = 0.0D;
            if(getDoubleValue("D02101") > 0.0D)
                regD021 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02102") / 100D / getDoubleValue("D02101"), minD021) / 1308D) * getDoubleValue("D02101");
            risultati[0].addElement(new Double(regD021));
            double regD022 = 0.0D;
            if(getDoubleValue("D02201") == 0.0D)
                regD022 = 0.0D;
            if(getDoubleValue("D02201") > 0.0D)
                regD022 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02202") / 100D / getDoubleValue("D02201"), minD022) / 1338D) * getDoubleValue("D02201");
            risultati[0].addElement(new Double(regD022));
            double regD024 = 0.0D;
            if(getDoubleValue("D02401") == 0.0D)
                regD024 = 0.0D;
            if(getDoubleValue("D02401") > 0.0D)
                regD024 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02402") / 100D / getDoubleValue("D02401"), minD024) / 712D) * getDoubleValue("D02401");
            risultati[0].addElement(new Double(regD024));
            // The quota396 terms apply the per-row formula to all 21 rows from D005 to D025, with
            // the fixed divisor 396 in place of the row constant. They are never emitted one by
            // one, only inside the sums below. Each one equals the matching per-row term times its
            // divisor over 396; for example, quota396D006 = regD006 * 1288 / 396.
            double quota396D025 = 0.0D;
            if(getDoubleValue("D02501") == 0.0D)
                quota396D025 = 0.0D;
            if(getDoubleValue("D02501") > 0.0D)
                quota396D025 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02502") / 100D / getDoubleValue("D02501"), minD025) / 396D) * getDoubleValue("D02501");            
            double quota396D005 = 0.0D;
            // The same guard applies to every row. A Dxx01 of zero or below leaves the term at
            // 0.0, which is then added harmlessly to each sum that includes it.
            if(getDoubleValue("D00501") == 0.0D)
                quota396D005 = 0.0D;
            if(getDoubleValue("D00501") > 0.0D)
                quota396D005 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00502") / 100D / getDoubleValue("D00501"), minD005) / 396D) * getDoubleValue("D00501");
            double quota396D006 = 0.0D;
            if(getDoubleValue("D00601") == 0.0D)
                quota396D006 = 0.0D;
            if(getDoubleValue("D00601") > 0.0D)
                quota396D006 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00602") / 100D / getDoubleValue("D00601"), minD006) / 396D) * getDoubleValue("D00601");
            double quota396D007 = 0.0D;
            if(getDoubleValue("D00701") == 0.0D)
                quota396D007 = 0.0D;
            if(getDoubleValue("D00701") > 0.0D)
                quota396D007 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00702") / 100D / getDoubleValue("D00701"), minD007) / 396D) * getDoubleValue("D00701");
            double quota396D008 = 0.0D;
            if(getDoubleValue("D00801") == 0.0D)
                quota396D008 = 0.0D;
            if(getDoubleValue("D00801") > 0.0D)
                quota396D008 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00802") / 100D / getDoubleValue("D00801"), minD008) / 396D) * getDoubleValue("D00801");
            double quota396D009 = 0.0D;
            if(getDoubleValue("D00901") == 0.0D)
                quota396D009 = 0.0D;
            if(getDoubleValue("D00901") > 0.0D)
                quota396D009 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00902") / 100D / getDoubleValue("D00901"), minD009) / 396D) * getDoubleValue("D00901");
            double quota396D010 = 0.0D;
            if(getDoubleValue("D01001") == 0.0D)
                quota396D010 = 0.0D;
            if(getDoubleValue("D01001") > 0.0D)
                quota396D010 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01002") / 100D / getDoubleValue("D01001"), minD010) / 396D) * getDoubleValue("D01001");
            // Rows D011, D017 and D023 have no per-row term above. This term and the matching
            // quota884 term are their only use.
            double quota396D011 = 0.0D;
            if(getDoubleValue("D01101") == 0.0D)
                quota396D011 = 0.0D;
            if(getDoubleValue("D01101") > 0.0D)
                quota396D011 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01102") / 100D / getDoubleValue("D01101"), minD011) / 396D) * getDoubleValue("D01101");
            double quota396D012 = 0.0D;
            if(getDoubleValue("D01201") == 0.0D)
                quota396D012 = 0.0D;
            if(getDoubleValue("D01201") > 0.0D)
                quota396D012 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01202") / 100D / getDoubleValue("D01201"), minD012) / 396D) * getDoubleValue("D01201");
            double quota396D013 = 0.0D;
            if(getDoubleValue("D01301") == 0.0D)
                quota396D013 = 0.0D;
            if(getDoubleValue("D01301") > 0.0D)
                quota396D013 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01302") / 100D / getDoubleValue("D01301"), minD013) / 396D) * getDoubleValue("D01301");
            double quota396D014 = 0.0D;
            if(getDoubleValue("D01401") == 0.0D)
                quota396D014 = 0.0D;
            if(getDoubleValue("D01401") > 0.0D)
                quota396D014 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01402") / 100D / getDoubleValue("D01401"), minD014) / 396D) * getDoubleValue("D01401");
            double quota396D015 = 0.0D;
            if(getDoubleValue("D01501") == 0.0D)
                quota396D015 = 0.0D;
            if(getDoubleValue("D01501") > 0.0D)
                quota396D015 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01502") / 100D / getDoubleValue("D01501"), minD015) / 396D) * getDoubleValue("D01501");
            double quota396D016 = 0.0D;
            if(getDoubleValue("D01601") == 0.0D)
                quota396D016 = 0.0D;
            if(getDoubleValue("D01601") > 0.0D)
                quota396D016 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01602") / 100D / getDoubleValue("D01601"), minD016) / 396D) * getDoubleValue("D01601");
            double quota396D017 = 0.0D;
            if(getDoubleValue("D01701") == 0.0D)
                quota396D017 = 0.0D;
            if(getDoubleValue("D01701") > 0.0D)
                quota396D017 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01702") / 100D / getDoubleValue("D01701"), minD017) / 396D) * getDoubleValue("D01701");
            double quota396D018 = 0.0D;
            if(getDoubleValue("D01801") == 0.0D)
                quota396D018 = 0.0D;
            if(getDoubleValue("D01801") > 0.0D)
                quota396D018 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01802") / 100D / getDoubleValue("D01801"), minD018) / 396D) * getDoubleValue("D01801");
            double quota396D019 = 0.0D;
            if(getDoubleValue("D01901") == 0.0D)
                quota396D019 = 0.0D;
            if(getDoubleValue("D01901") > 0.0D)
                quota396D019 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01902") / 100D / getDoubleValue("D01901"), minD019) / 396D) * getDoubleValue("D01901");
            double quota396D020 = 0.0D;
            if(getDoubleValue("D02001") == 0.0D)
                quota396D020 = 0.0D;
            if(getDoubleValue("D02001") > 0.0D)
                quota396D020 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02002") / 100D / getDoubleValue("D02001"), minD020) / 396D) * getDoubleValue("D02001");
            double quota396D021 = 0.0D;
            if(getDoubleValue("D02101") == 0.0D)
                quota396D021 = 0.0D;
            if(getDoubleValue("D02101") > 0.0D)
                quota396D021 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02102") / 100D / getDoubleValue("D02101"), minD021) / 396D) * getDoubleValue("D02101");
            double quota396D022 = 0.0D;
            if(getDoubleValue("D02201") == 0.0D)
                quota396D022 = 0.0D;
            if(getDoubleValue("D02201") > 0.0D)
                quota396D022 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02202") / 100D / getDoubleValue("D02201"), minD022) / 396D) * getDoubleValue("D02201");
            double quota396D023 = 0.0D;
            if(getDoubleValue("D02301") == 0.0D)
                quota396D023 = 0.0D;
            if(getDoubleValue("D02301") > 0.0D)
                quota396D023 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02302") / 100D / getDoubleValue("D02301"), minD023) / 396D) * getDoubleValue("D02301");
            double quota396D024 = 0.0D;
            if(getDoubleValue("D02401") == 0.0D)
                quota396D024 = 0.0D;
            if(getDoubleValue("D02401") > 0.0D)
                quota396D024 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02402") / 100D / getDoubleValue("D02401"), minD024) / 396D) * getDoubleValue("D02401");  
            // The quota884 terms use the divisor 884 and exist for 15 rows, leaving out D006,
            // D009, D010, D015, D016 and D024. They feed only element 24.
            double quota884D025 = 0.0D;
            if(getDoubleValue("D02501") == 0.0D)
                quota884D025 = 0.0D;
            if(getDoubleValue("D02501") > 0.0D)
                quota884D025 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02502") / 100D / getDoubleValue("D02501"), minD025) / 884D) * getDoubleValue("D02501");   
            double quota884D005 = 0.0D;
            if(getDoubleValue("D00501") == 0.0D)
                quota884D005 = 0.0D;
            if(getDoubleValue("D00501") > 0.0D)
                quota884D005 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00502") / 100D / getDoubleValue("D00501"), minD005) / 884D) * getDoubleValue("D00501");  
            double quota884D007 = 0.0D;
            if(getDoubleValue("D00701") == 0.0D)
                quota884D007 = 0.0D;
            if(getDoubleValue("D00701") > 0.0D)
                quota884D007 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00702") / 100D / getDoubleValue("D00701"), minD007) / 884D) * getDoubleValue("D00701");  
            double quota884D008 = 0.0D;
            if(getDoubleValue("D00801") == 0.0D)
                quota884D008 = 0.0D;
            if(getDoubleValue("D00801") > 0.0D)
                quota884D008 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00802") / 100D / getDoubleValue("D00801"), minD008) / 884D) * getDoubleValue("D00801");  
            double quota884D011 = 0.0D;
            if(getDoubleValue("D01101") == 0.0D)
                quota884D011 = 0.0D;
            if(getDoubleValue("D01101") > 0.0D)
                quota884D011 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01102") / 100D / getDoubleValue("D01101"), minD011) / 884D) * getDoubleValue("D01101");            
            double quota884D012 = 0.0D;
            if(getDoubleValue("D01201") == 0.0D)
                quota884D012 = 0.0D;
            if(getDoubleValue("D01201") > 0.0D)
                quota884D012 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01202") / 100D / getDoubleValue("D01201"), minD012) / 884D) * getDoubleValue("D01201");      
            double quota884D013 = 0.0D;
            if(getDoubleValue("D01301") == 0.0D)
                quota884D013 = 0.0D;
            if(getDoubleValue("D01301") > 0.0D)
                quota884D013 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01302") / 100D / getDoubleValue("D01301"), minD013) / 884D) * getDoubleValue("D01301");   
            double quota884D014 = 0.0D;
            if(getDoubleValue("D01401") == 0.0D)
                quota884D014 = 0.0D;
            // The divisor is written without a space here, but the value is the same 884 used by
            // every term in this group.
            if(getDoubleValue("D01401") > 0.0D)
                quota884D014 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01402") / 100D / getDoubleValue("D01401"), minD014) /884D) * getDoubleValue("D01401");   
            double quota884D017 = 0.0D;
            if(getDoubleValue("D01701") == 0.0D)
                quota884D017 = 0.0D;
            if(getDoubleValue("D01701") > 0.0D)
                quota884D017 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01702") / 100D / getDoubleValue("D01701"), minD017) / 884D) * getDoubleValue("D01701");   
            double quota884D018 = 0.0D;
            if(getDoubleValue("D01801") == 0.0D)
                quota884D018 = 0.0D;
            if(getDoubleValue("D01801") > 0.0D)
                quota884D018 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01802") / 100D / getDoubleValue("D01801"), minD018) / 884D) * getDoubleValue("D01801");   
            double quota884D019 = 0.0D;
            if(getDoubleValue("D01901") == 0.0D)
                quota884D019 = 0.0D;
            if(getDoubleValue("D01901") > 0.0D)
                quota884D019 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D01902") / 100D / getDoubleValue("D01901"), minD019) / 884D) * getDoubleValue("D01901");   
            double quota884D020 = 0.0D;
            if(getDoubleValue("D02001") == 0.0D)
                quota884D020 = 0.0D;
            if(getDoubleValue("D02001") > 0.0D)
                quota884D020 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02002") / 100D / getDoubleValue("D02001"), minD020) / 884D) * getDoubleValue("D02001");            
            double quota884D021 = 0.0D;
            if(getDoubleValue("D02101") == 0.0D)
                quota884D021 = 0.0D;
            if(getDoubleValue("D02101") > 0.0D)
                quota884D021 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02102") / 100D / getDoubleValue("D02101"), minD021) / 884D) * getDoubleValue("D02101");            
            double quota884D022 = 0.0D;
            if(getDoubleValue("D02201") == 0.0D)
                quota884D022 = 0.0D;
            if(getDoubleValue("D02201") > 0.0D)
                quota884D022 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02202") / 100D / getDoubleValue("D02201"), minD022) / 884D) * getDoubleValue("D02201");         
            double quota884D023= 0.0D;
            if(getDoubleValue("D02301") == 0.0D)
                quota884D023 = 0.0D;
            if(getDoubleValue("D02301") > 0.0D)
                quota884D023 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D02302") / 100D / getDoubleValue("D02301"), minD023) / 884D) * getDoubleValue("D02301");         
            // Elements 16 to 23 and 25 to 29 are sums of quota396 terms, each leaving out a
            // different set of rows. This one, element 16, omits D006, D009, D010, D012, D019 and
            // D022. The order of the additions differs from line to line, which can affect only
            // floating-point rounding.
            risultati[0].addElement(new Double(quota396D025 + quota396D005 + quota396D007 + quota396D008 + quota396D011 + quota396D013 + quota396D014 + quota396D015 + quota396D016 + quota396D017 + quota396D018 + quota396D020 + quota396D021 + quota396D023 + quota396D024));
            // Element 17 omits D010, D014 and D016. It is one of only two sums that include D006.
            risultati[0].addElement(new Double(quota396D025 + quota396D005 + quota396D006 + quota396D007 + quota396D008 + quota396D009 + quota396D011 + quota396D013 + quota396D015 + quota396D017 + quota396D018 + quota396D019 + quota396D020 + quota396D021 + quota396D022 + quota396D023 + quota396D024 + quota396D012));
            // Element 18 omits D006, D007, D010, D013, D018 and D019.
            risultati[0].addElement(new Double(quota396D021 + quota396D025 + quota396D005 + quota396D008 + quota396D009 + quota396D011 + quota396D012 + quota396D014 + quota396D015 + quota396D017 + quota396D020 + quota396D022 + quota396D023 + quota396D024 + quota396D016));
            // Element 19 omits only D006 and D019, and it includes D010, which most of the sums
            // leave out.
            risultati[0].addElement(new Double(quota396D025 + quota396D005 + quota396D007 + quota396D008 + quota396D009 + quota396D010 + quota396D011 + quota396D012 + quota396D013 + quota396D014 + quota396D015 + quota396D016 + quota396D017 + quota396D018 + quota396D020 + quota396D021 + quota396D022 + quota396D023 + quota396D024));
            // Element 20 omits D006, D009, D010, D019, D020 and D021.
            risultati[0].addElement(new Double(quota396D024 + quota396D025 + quota396D005 + quota396D007 + quota396D008 + quota396D011 + quota396D012 + quota396D013 + quota396D014 + quota396D015 + quota396D017 + quota396D022 + quota396D023 + quota396D016 + quota396D018));
            // Element 21 omits D006, D007 and D010.
            risultati[0].addElement(new Double(quota396D025 + quota396D005 + quota396D008 + quota396D009 + quota396D011 + quota396D012 + quota396D013 + quota396D014 + quota396D015 + quota396D016 + quota396D017 + quota396D018 + quota396D019 + quota396D020 + quota396D021 + quota396D022 + quota396D023 + quota396D024));
            // Element 22 omits D005 and D006. It is the only sum here without D005.
            risultati[0].addElement(new Double(quota396D020 + quota396D025 + quota396D007 + quota396D008 + quota396D009 + quota396D010 + quota396D011 + quota396D012 + quota396D013 + quota396D014 + quota396D015 + quota396D016 + quota396D017 + quota396D018 + quota396D019 + quota396D021 + quota396D022 + quota396D023 + quota396D024));
            // Element 23 omits D006, D007, D009 and D010.
            risultati[0].addElement(new Double(quota396D025 + quota396D005 + quota396D008 + quota396D011 + quota396D012 + quota396D013 + quota396D014 + quota396D015 + quota396D016 + quota396D017 + quota396D018 + quota396D019 + quota396D020 + quota396D021 + quota396D022 + quota396D023 + quota396D024));
            // Element 24 is the only 884-based sum, and it adds every quota884 term computed
            // above.
            risultati[0].addElement(new Double(quota884D025 + quota884D005 + quota884D007 + quota884D008 + quota884D011 + quota884D012 + quota884D013 + quota884D014 + quota884D017 + quota884D018 + quota884D019 + quota884D020 + quota884D021 + quota884D022 + quota884D023));
            // Element 25 omits D006, D007, D009, D010 and D018.
            risultati[0].addElement(new Double(quota396D025 + quota396D005 + quota396D008 + quota396D011 + quota396D012 + quota396D013 + quota396D014 + quota396D015 + quota396D016 + quota396D017 + quota396D019 + quota396D020 + quota396D021 + quota396D022 + quota396D023 + quota396D024));
            // Element 26 omits D006, D007, D009, D010, D012, D019 and D024.
            risultati[0].addElement(new Double(quota396D025 + quota396D005 + quota396D008 + quota396D011 + quota396D013 + quota396D014 + quota396D015 + quota396D016 + quota396D017 + quota396D018 + quota396D020 + quota396D021 + quota396D022 + quota396D023));
            // Element 27 omits D006, D010, D019, D022 and D024.
            risultati[0].addElement(new Double(quota396D007 + quota396D025 + quota396D005 + quota396D008 + quota396D011 + quota396D013 + quota396D014 + quota396D015 + quota396D016 + quota396D017 + quota396D018 + quota396D020 + quota396D021 + quota396D023 + quota396D012 + quota396D009));
            // Element 28 omits D006, D010, D013 and D016.
            risultati[0].addElement(new Double(quota396D015 + quota396D025 + quota396D005 + quota396D007 + quota396D008 + quota396D009 + quota396D011 + quota396D012 + quota396D014 + quota396D017 + quota396D018 + quota396D019 + quota396D020 + quota396D021 + quota396D022 + quota396D023 + quota396D024));
            // Element 29 omits only D006 and D008.
            risultati[0].addElement(new Double(quota396D025 + quota396D005 + quota396D009 + quota396D011 + quota396D012 + quota396D013 + quota396D014 + quota396D015 + quota396D017 + quota396D018 + quota396D019 + quota396D020 + quota396D021 + quota396D022 + quota396D023 + quota396D007 + quota396D024 + quota396D016 + quota396D010));
            // The D005 per-row term, with divisor 1247, is computed and appended only here, so it
            // sits at element 30 rather than ahead of D006.
            double regD005 = 0.0D;
            if(getDoubleValue("D00501") == 0.0D)
                regD005 = 0.0D;
            if(getDoubleValue("D00501") > 0.0D)
                regD005 = (max(CalcoliUtili.getCompensiDichiaratiG(posizione) * getDoubleValue("D00502") / 100D / getDoubleValue("D00501"), minD005) / 1247D) * getDoubleValue("D00501");
            risultati[0].addElement(new Double(regD005));
            // Element 31 omits D006 and D010.
            risultati[0].addElement(new Double(quota396D005 + quota396D007 + quota396D008 + quota396D009 + quota396D011 + quota396D012 + quota396D013 + quota396D014 + quota396D015 + quota396D016 + quota396D017 + quota396D018 + quota396D019 + quota396D020 + quota396D021 + quota396D022 + quota396D023 + quota396D024 + quota396D025));
            // Element 32 omits D009 and D010. Together with element 17, it is one of the two sums
            // that include D006.
            risultati[0].addElement(new Double(quota396D012 + quota396D005 + quota396D006 + quota396D007 + quota396D008 + quota396D011 + quota396D013 + quota396D014 + quota396D015 + quota396D016 + quota396D017 + quota396D018 + quota396D019 + quota396D020 + quota396D021 + quota396D022 + quota396D023 + quota396D024 + quota396D025));
        }
        catch(Exception exception)
        {
            // A failure part-way through is logged and the partial vector is returned. Per-row
            // terms are appended as they are computed, so a failure in the quota section still
            // leaves elements 0 to 15 in place.
            MetodiUtili.logEccezioni(exception);
        }
        return risultati[0];
    }
}
