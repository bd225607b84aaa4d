/*
 * Builds the input vectors for one sector's model from the field values of a position, a Hashtable
 * handed to the superclass. getAD returns a fixed-order vector: a weighted worker count, sums over
 * local units, many single fields, and two 0/1 flags derived from C00401. getRegressione returns a
 * second vector of powers of the instrumental goods value, territorial ratios per local unit,
 * staff counts and cost figures. Along the way it stores several named values through
 * setValueInAlvirexModel. Both methods log any exception and return whatever elements were added
 * before it.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD29U extends Calcolo
{
	public CalcoloTD29U(Hashtable posizione)
	{
		super(posizione);
	}
	
	@Override
	public String[] getDescrizioniGruppiOmogenei()
	{
		// A new array is built on each call, so a caller that changes it does not affect later
		// calls.
		return new String[] {
                   "Imprese specializzate nella realizzazione di strutture per solai",
                   "Imprese di grandi dimensioni che realizzano prodotti vari",
                   "Imprese di piccole dimensioni che realizzano prodotti vari",
                   "Imprese di grandi dimensioni che realizzano strutture prefabbricate",
                   "Imprese che realizzano prevalentemente prodotti per arredo urbano ed elementi decorativi",
                   "Grandi imprese che producono calcestruzzo",
                   "Imprese di piccole dimensioni che realizzano strutture prefabbricate",
                   "Piccole imprese che producono calcestruzzo",
                   "Imprese che realizzano elementi prefabbricati, in modo particolare tubi e blocchi"};
	}
	
	@Override
	public Vector getAD()
	{
		// Each value is identified only by its index in the vector, so adding, removing or
		// reordering an addElement call shifts every later index.
		Vector advcont=new Vector();
		try
		{
			// The first nine fields are divided by 312. A01001, A01101 and A01801 are added as
			// they are, and A01202 through A01702 are summed and divided by 100. For example,
			// A00101=624, A01001=1 and A01202=50 with all else 0 gives 2+1+0.5=3.5, or 4.5 when
			// isCodFisc is true, since only that branch adds 1.
			if (isCodFisc())
				advcont.addElement(new Double(1+(getDoubleValue("A00101")/312)+(getDoubleValue("A00201")/312)+(getDoubleValue("A00301")/312)+(getDoubleValue("A00401")/312)+
								   (getDoubleValue("A00501")/312)+(getDoubleValue("A00601")/312)+(getDoubleValue("A00701")/312)+(getDoubleValue("A00801")/312)+
								   (getDoubleValue("A00901")/312)+getDoubleValue("A01001")+getDoubleValue("A01101")+
								   ((getDoubleValue("A01202")+getDoubleValue("A01302")+getDoubleValue("A01402")+getDoubleValue("A01502")+getDoubleValue("A01602")+getDoubleValue("A01702"))/100)+
								   getDoubleValue("A01801")));
			else
				advcont.addElement(new Double((getDoubleValue("A00101")/312)+(getDoubleValue("A00201")/312)+(getDoubleValue("A00301")/312)+(getDoubleValue("A00401")/312)+
					   	   		 (getDoubleValue("A00501")/312)+(getDoubleValue("A00601")/312)+(getDoubleValue("A00701")/312)+(getDoubleValue("A00801")/312)+
					   	   		 (getDoubleValue("A00901")/312)+getDoubleValue("A01001")+getDoubleValue("A01101")+
					   	   		 ((getDoubleValue("A01202")+getDoubleValue("A01302")+getDoubleValue("A01402")+getDoubleValue("A01502")+getDoubleValue("A01602")+getDoubleValue("A01702"))/100)+
					   	   		 getDoubleValue("A01801")));
			
			// getSommaUnitaLocali is called with six B codes here, while getRegressione works over
			// an eight-code list that also includes B00801 and B01001.
			advcont.addElement(new Double(getSommaUnitaLocali("B00401")));
			advcont.addElement(new Double(getSommaUnitaLocali("B00501")));
			advcont.addElement(new Double(getSommaUnitaLocali("B00601")));
			advcont.addElement(new Double(getSommaUnitaLocali("B00701")));
			advcont.addElement(new Double(getSommaUnitaLocali("B00901")));
			advcont.addElement(new Double(getSommaUnitaLocali("B01101")));
			// From here on, each element is one raw field value in the order written, which is not
			// sorted by code: E02501 and E02601 come before the C fields, and D02001 to D05701
			// come after the E block.
			advcont.addElement(new Double(getDoubleValue("E02501")));
			advcont.addElement(new Double(getDoubleValue("E02601")));
			advcont.addElement(new Double(getDoubleValue("C00101")));
			advcont.addElement(new Double(getDoubleValue("C00701")));
			advcont.addElement(new Double(getDoubleValue("C00801")));
			advcont.addElement(new Double(getDoubleValue("C01101")));
			advcont.addElement(new Double(getDoubleValue("D00201")));
			advcont.addElement(new Double(getDoubleValue("D00301")));
			advcont.addElement(new Double(getDoubleValue("D00501")));
			advcont.addElement(new Double(getDoubleValue("D00801")));
			advcont.addElement(new Double(getDoubleValue("D00901")));
			advcont.addElement(new Double(getDoubleValue("D01001")));
			advcont.addElement(new Double(getDoubleValue("D01101")));
			advcont.addElement(new Double(getDoubleValue("D01201")));
			advcont.addElement(new Double(getDoubleValue("D01301")));
			advcont.addElement(new Double(getDoubleValue("D01401")));
			advcont.addElement(new Double(getDoubleValue("D01501")));
			advcont.addElement(new Double(getDoubleValue("D01601")));
			advcont.addElement(new Double(getDoubleValue("D02901")));
			advcont.addElement(new Double(getDoubleValue("D03001")));
			advcont.addElement(new Double(getDoubleValue("D03101")));
			advcont.addElement(new Double(getDoubleValue("D03201")));
			advcont.addElement(new Double(getDoubleValue("D03301")));
			advcont.addElement(new Double(getDoubleValue("D03401")));
			advcont.addElement(new Double(getDoubleValue("D03501")));
			advcont.addElement(new Double(getDoubleValue("D03601")));
			advcont.addElement(new Double(getDoubleValue("D03701")));
			advcont.addElement(new Double(getDoubleValue("D03801")));
			advcont.addElement(new Double(getDoubleValue("D04001")));
			advcont.addElement(new Double(getDoubleValue("D04101")));
			advcont.addElement(new Double(getDoubleValue("D04201")));
			advcont.addElement(new Double(getDoubleValue("D04301")));
			advcont.addElement(new Double(getDoubleValue("D04701")));
			advcont.addElement(new Double(getDoubleValue("D04901")));
			advcont.addElement(new Double(getDoubleValue("E00101")));
			advcont.addElement(new Double(getDoubleValue("E00201")));
			advcont.addElement(new Double(getDoubleValue("E00301")));
			advcont.addElement(new Double(getDoubleValue("E00401")));
			advcont.addElement(new Double(getDoubleValue("E00701")));
			advcont.addElement(new Double(getDoubleValue("E00801")));
			advcont.addElement(new Double(getDoubleValue("E00901")));
			advcont.addElement(new Double(getDoubleValue("E01001")));
			advcont.addElement(new Double(getDoubleValue("E01101")));
			advcont.addElement(new Double(getDoubleValue("E01201")));
			advcont.addElement(new Double(getDoubleValue("E01301")));
			advcont.addElement(new Double(getDoubleValue("E01401")));
			advcont.addElement(new Double(getDoubleValue("E01501")));
			advcont.addElement(new Double(getDoubleValue("E01601")));
			advcont.addElement(new Double(getDoubleValue("E01701")));
			advcont.addElement(new Double(getDoubleValue("E01801")));
			advcont.addElement(new Double(getDoubleValue("E01901")));
			advcont.addElement(new Double(getDoubleValue("E02001")));
			advcont.addElement(new Double(getDoubleValue("E02101")));
			advcont.addElement(new Double(getDoubleValue("E02201")));
			advcont.addElement(new Double(getDoubleValue("E02301")));
			advcont.addElement(new Double(getDoubleValue("E02401")));
			advcont.addElement(new Double(getDoubleValue("D02001")));
			advcont.addElement(new Double(getDoubleValue("D02101")));
			advcont.addElement(new Double(getDoubleValue("D02201")));
			advcont.addElement(new Double(getDoubleValue("D02301")));
			advcont.addElement(new Double(getDoubleValue("D02401")));
			advcont.addElement(new Double(getDoubleValue("D02501")));
			advcont.addElement(new Double(getDoubleValue("D05701")));
			// C00401 is compared exactly as a double, so 4 or 5 sets this flag and 1 or 2 sets the
			// next one. Any other value, such as 3, 0 or a non-integer, gives 0 in both, and no
			// value can set both.
			if (getDoubleValue("C00401")==4 || getDoubleValue("C00401")==5)
				advcont.addElement(new Double(1));
			else
				advcont.addElement(new Double(0));
			if (getDoubleValue("C00401")==1 || getDoubleValue("C00401")==2)
				advcont.addElement(new Double(1));
			else
				advcont.addElement(new Double(0));
		}
		catch (Exception ex)
		{
			// The exception is swallowed, so a failure partway through returns a shorter vector
			// holding only the elements added before it.
			MetodiUtili.logEccezioni(ex);
		}
		return advcont;
	}
	
	@Override
	public Vector getRegressione()
	{
		Vector reg=new Vector();
		try
		{
			// The value is read straight from posizione through CalcoliUtili, not through the
			// inherited getDoubleValue.
			double beni=CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione);
			// The same eight B codes are used here and for numlocali. The returned array is also
			// passed to impostaTerrPonderata, and only indices 1 and 4 are read below.
			double[] vettaux=getClustersTerritoriali("gentr.txt",new String[] {"B00401","B00501","B00601","B00701","B00801","B00901","B01001","B01101"},false,false);
			impostaTerrPonderata(vettaux);
			// numlocali is the divisor for the three territorial ratios added further down, which
			// are guarded against zero.
			double numlocali=getUnitaLocaliCompilate(new String[] {"B00401","B00501","B00601","B00701","B00801","B00901","B01001","B01101"});
			double radiceBeni=0;
			double beni_04=0;
			double beni_08=0;
			// Powers are taken only for positive beni, because Math.pow of a negative base with a
			// fractional exponent returns NaN. Zero or negative beni gives 0.
			beni_04=(beni>0)?Math.pow(beni,0.4):0;
			double f12=0;
			// radiceBeni is the square root of beni. For example
			// beni=10000 gives radiceBeni=100, and with vettaux[1]+vettaux[4]=0.5 and numlocali=2
			// the first ratio is 100*0.5/2=25.
			radiceBeni=(beni>0)?Math.pow(beni,0.5):0;
			beni_08=(beni>0)?Math.pow(beni,0.8):0;
			// f12 is computed once and used twice: as the SpeseLavDip model value and as the
			// regression element added near the end.
			f12=CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip",f12);
			setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(posizione));
			// getCvProdCond is evaluated twice, once for the vector element and once for the model
			// value, so both receive the same result only if the call has no side effects on
			// posizione.
			reg.addElement(new Double(CalcoliUtili.getCvProdCond(posizione)));
			setValueInAlvirexModel("CvProd",CalcoliUtili.getCvProdCond(posizione));
			// These five elements are beni raised to 0.5, 0.4, 0.6, 0.7 and 0.8, in that order.
			// The 0.5 and 0.8 values repeat radiceBeni and beni_08.
			reg.addElement((beni>0)?new Double(Math.pow(beni,0.5)):new Double(0));
			setValueInAlvirexModel("Beni",beni);
			reg.addElement((beni>0)?new Double(Math.pow(beni,0.4)):new Double(0));
			reg.addElement((beni>0)?new Double(Math.pow(beni,0.6)):new Double(0));
			reg.addElement((beni>0)?new Double(Math.pow(beni,0.7)):new Double(0));
			reg.addElement((beni>0)?new Double(Math.pow(beni,0.8)):new Double(0));
			// With no compiled local units, each of the three ratios is 0 instead of the Infinity
			// or NaN that dividing by zero would give.
			if (numlocali==0)
				reg.addElement(new Double(0));
			else
				reg.addElement(new Double((radiceBeni*(vettaux[1]+vettaux[4]))/numlocali));
			if (numlocali==0)
				reg.addElement(new Double(0));
			else
				reg.addElement(new Double((beni_04*(vettaux[1]+vettaux[4]))/numlocali));
			if (numlocali==0)
				reg.addElement(new Double(0));
			else
				reg.addElement(new Double((beni_08*(vettaux[1]+vettaux[4]))/numlocali));
			// All three staff figures are requested with the same argument, 8.
			reg.addElement(new Double(getColNew(8)));
			reg.addElement(new Double(getSociNew(8)));
			reg.addElement(new Double(getSociFam(8)));
			reg.addElement(new Double(f12));
			// getSpeseAcquistiServizi is called separately for the vector and for the model value,
			// in the same way as getCvProdCond above.
			reg.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(posizione));
		}
		catch (Exception ex)
		{
			// As in getAD, the exception is only logged. Any setValueInAlvirexModel calls made
			// before the failure stay in effect even though the returned vector is short.
			MetodiUtili.logEccezioni(ex);
		}
		return reg;
	}
}
