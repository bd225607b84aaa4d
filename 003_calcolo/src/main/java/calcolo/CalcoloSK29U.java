/*
 * Builds the two input vectors for this sector from declaration fields read through inherited
 * Calcolo accessors. getAD appends single or summed fields, a split of D03101+D03201 by the
 * percentage in D02201+D02301, two over-50 flags, and two five-level classes that it computes by
 * reading back positions 18 and 19 of the vector it is building. getRegressione first sets the
 * inherited terrCoerenza through getCluster, then appends cost aggregates and one capped,
 * compensation-weighted count per task group, sending most raw inputs to the model with
 * setValueInAlvirexModel. Both methods log any exception and return the elements added so far.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloSK29U extends Calcolo {

	/**
	 * Holds no state of its own; values come through the superclass built from quadri.
	 */
	public CalcoloSK29U(Hashtable quadri) {
		super(quadri);		
	}

	/**
	 * Builds a new fourteen-entry array on each call, in a fixed order.
	 */
	public String[] getDescrizioniGruppiOmogenei() {
		return new String[] {"Geologi specializzati nella direzione di indagini"
				,"Geologi specializzati in rilevamento geologico di base e tematico"
				,"Geologi specializzati in idrogeologia"
				,"Geologi specializzati in geologia applicata all'ingegneria"
				,"Geologi specializzati in geologia applicata all'ambiente"
				,"Geologi specializzati in geofisica"
				,"Geologi che collaborano con studi tecnici"
				,"Geologi specializzati in geologia applicata alla difesa del suolo e/o alla pianificazione territoriale"
				,"Geologi che operano per enti pubblici"
				,"Geologi che operano per imprese di costruzione e/o societa' di ingegneria"
				,"Geologi che operano per imprese di sfruttamento di georisorse"
				,"Geologi che operano per clientela privata"
				,"Geologi che svolgono attivita' diversificate"
				,"Studi di geologia di medie dimensioni"
		};
	}

	/**
	 * Element positions follow append order, and the class steps near the end read positions 18
	 * and 19 back, so any element added or removed before them changes what those classes measure.
	 */
	public Vector getAD()  {
		Vector vars = new Vector();
		try{
			// Position 0 is the sum of A00101 and A00201.
			vars.addElement( new Double(getDoubleValue("A00101") + getDoubleValue("A00201")));
			vars.addElement( new Double(getDoubleValue("A00502")));
			vars.addElement( new Double(CalcoliUtili.getSpeseCoCoCoG(posizione)));

			// Position 3 subtracts the B00301 and B00401 local-unit sums from third-party fees and
			// clamps at zero: 1000 - 300 - 200 gives 500, while 1000 - 800 - 400 gives 0.
			vars.addElement(new Double( Math.max(CalcoliUtili.getCompensiTerziG(posizione)
					- getSommaUnitaLocali("B00301")-getSommaUnitaLocali("B00401"),0 )));
			vars.addElement( new Double(getDoubleValue("D00202")));
			vars.addElement( new Double(getDoubleValue("D00302")));
			vars.addElement( new Double(getDoubleValue("D00602")));
			vars.addElement( new Double(getDoubleValue("D00702")));
			vars.addElement( new Double(getDoubleValue("D01701")));
			vars.addElement( new Double(getDoubleValue("D01801")));
			vars.addElement( new Double(getDoubleValue("D02101")));
			// Position 11 is D02201+D02301, the same sum used as a percentage in the split at
			// positions 18 and 19.
			vars.addElement( new Double(getDoubleValue("D02201")+getDoubleValue("D02301")));
			vars.addElement( new Double(getDoubleValue("D02401")));
			vars.addElement( new Double(getDoubleValue("D02601")));
			vars.addElement( new Double(getDoubleValue("D02901")));
			vars.addElement( new Double(getDoubleValue("D03601")));
			vars.addElement( new Double(getDoubleValue("D03801")));
			vars.addElement( new Double(getDoubleValue("D03401")+getDoubleValue("D03501")));
			// Position 18 takes that percentage of D03101+D03201 and position 19 the remainder:
			// with 200 and 30, they are 200*30/100 = 60 and 200*70/100 = 140, and the class steps
			// below then append 3 and 4.
			vars.addElement( new Double((getDoubleValue("D03101")+getDoubleValue("D03201")) * (getDoubleValue("D02201")+getDoubleValue("D02301"))/100));
			vars.addElement( new Double((getDoubleValue("D03101")+getDoubleValue("D03201")) * (100-getDoubleValue("D02201")- getDoubleValue("D02301"))/100));

			// Position 20 is 1 only above 50: 60 gives 1, exactly 50 gives 0.
			if(getDoubleValue("D02601")<=50)
			{
				vars.addElement( new Double(0));
			}
			else if(getDoubleValue("D02601")>50)
			{
				vars.addElement( new Double(1));
			}
			// Position 21 flags D03601 the same way; positions 22 and 23 then class positions 18
			// and 19 as 0 for zero, 1 up to 25, 2 up to 50, 3 up to 75 and 4 above.
			if(getDoubleValue("D03601")<=50)
			{
				vars.addElement( new Double(0));
			}
			else if(getDoubleValue("D03601")>50)
			{
				vars.addElement( new Double(1));
			}
			//----------------------------classe del valore in posizione 18 (0, fino a 25, 50, 75, oltre)
			if (((Double)vars.elementAt(18)).doubleValue( )==0)
			{vars.addElement(new Double(0));}
			else if( (Double)vars.elementAt(18)>0  && (Double)vars.elementAt(18)<=25)
			{vars.addElement(new Double(1));}
			else if( (Double)vars.elementAt(18)>25 && (Double)vars.elementAt(18)<=50)
			{vars.addElement(new Double(2));}
			else if( (Double)vars.elementAt(18)>50 && (Double)vars.elementAt(18)<=75)
			{vars.addElement(new Double(3));}
			else if( (Double)vars.elementAt(18)>75)
			{vars.addElement(new Double(4));}
			//----------------------------classe del valore in posizione 19 (0, fino a 25, 50, 75, oltre)
			if (((Double)vars.elementAt(19)).doubleValue( )==0)
			{vars.addElement(new Double(0));}
			else if( (Double)vars.elementAt(19)>0  && (Double)vars.elementAt(19)<=25)
			{vars.addElement(new Double(1));}
			else if( (Double)vars.elementAt(19)>25 && (Double)vars.elementAt(19)<=50)
			{vars.addElement(new Double(2));}
			else if( (Double)vars.elementAt(19)>50 && (Double)vars.elementAt(19)<=75)
			{vars.addElement(new Double(3));}
			else if( (Double)vars.elementAt(19)>75)
			{vars.addElement(new Double(4));}

		} catch (Exception e)  {
			// Logged, not rethrown, so the method has no throws clause and may return fewer
			// elements.
			MetodiUtili.logEccezioni(e);
		}
		return vars;
	}

	/**
	 * Appends six cost aggregates, then one weighted count per task group (positions 6 to 15),
	 * mirroring most raw inputs into the model as Var1 to Var33.
	 */
	public Vector getRegressione() {
		Vector vars = new Vector();
		// terrCoerenza is set before any element is appended, so if getCluster throws the returned
		// vector is empty.
		try {
			//---------------identificazione cluster di provenienza   
			terrCoerenza = getCluster("sgprovtr.txt", new String[]{"B00101"}, true, true, 2, 5);

			//---------------compensi a terzi al netto di X00101 e del 30% della parte riferita alle unita' locali
			double yk = Math.max(CalcoliUtili.getCompensiTerziG(posizione)   - getDoubleValue("X00101") - (0.3*(getSommaUnitaLocali("B00301") + getSommaUnitaLocali("B00401") - getDoubleValue("X00101"))),0);
			// For yk: with fees 10000, X00101 1000 and local-unit sums totalling 3000, yk = 10000
			// - 1000 - 0.3*(3000 - 1000) = 8400.
			setValueInAlvirexModel("Compensi", yk);

			// yk1 scales every per-group weight below. The both-zero guard avoids 0/0, which would
			// give NaN; a positive D04801 over a zero A00501 gives infinity, which the cap of 40
			// turns into xx = 1.
			double yk1 = CalcoliUtili.getCompensiDichiaratiG(posizione); double xx = 0;	
			if ( getDoubleValue("D04801") ==0 && getDoubleValue("A00501") ==0) xx=0;
			else xx = Math.min(40, getDoubleValue("D04801")/getDoubleValue("A00501"))/40;
			// xx2 follows the same rule with D04901 and a cap of 45.
			double xx2 =0;
			if ( getDoubleValue("D04901") ==0 && getDoubleValue("A00501") ==0) xx2=0;
			else xx2 = Math.min(45, getDoubleValue("D04901")/getDoubleValue("A00501"))/45;
			// Position 0: A00501 = 2, D04801 = 60, D04901 = 90 give xx = 30/40 = 0.75 and xx2 =
			// 45/45 = 1, so 2*0.75*1 - 0.7 = 0.8; results below zero become 0.
			vars.addElement(new Double(Math.max(getDoubleValue("A00501") * xx * xx2 - 0.7,0)));
			// The model gets raw A00501, not the adjusted value.
			setValueInAlvirexModel("Var1", getDoubleValue("A00501"));

			vars.addElement(new Double(CalcoliUtili.getSpeseLavDipG(posizione)
					+ CalcoliUtili.getSpeseCoCoCoG(posizione) + yk));
			// Position 1, appended above, adds yk to employee and collaborator costs; yk reaches
			// the vector only here and in position 5, and the model only as Compensi.
			setValueInAlvirexModel("SpeseLavDip", CalcoliUtili.getSpeseLavDipG(posizione));
			setValueInAlvirexModel("SpeseColl", CalcoliUtili.getSpeseCoCoCoG(posizione));
			// Position 2 holds consumption costs.
			vars.addElement(new Double(CalcoliUtili.getConsumiG(posizione)));
			setValueInAlvirexModel("Consumi", CalcoliUtili.getConsumiG(posizione));
			// Position 3 holds other expenses.
			vars.addElement(new Double(CalcoliUtili.getAltreSpeseG(posizione)));
			setValueInAlvirexModel("AltreSpese", CalcoliUtili.getAltreSpeseG(posizione));
			// Position 4 is the sum of positions 2 and 3.
			vars.addElement(new Double(CalcoliUtili.getConsumiG(posizione) + CalcoliUtili.getAltreSpeseG(posizione)));
			// Position 5 totals positions 1 and 4.
			vars.addElement(new Double(CalcoliUtili.getSpeseLavDipG(posizione)
					+ CalcoliUtili.getSpeseCoCoCoG(posizione) + yk + CalcoliUtili.getConsumiG(posizione)
					+ CalcoliUtili.getAltreSpeseG(posizione)));

			//---------------numero di incarichi pesato per il compenso medio (con soglia minima) rispetto al valore di riferimento, al massimo 1
			if ( getDoubleValue("D00101") ==0) vars.addElement(new Double(0));
			else if ( getDoubleValue("D00101") >0)
				vars.addElement(new Double(Math.min(Math.max(yk1 * getDoubleValue("D00102")/100
						/ getDoubleValue("D00101"), 300)/8000, 1) * getDoubleValue("D00101")));
			// Position 6: yk1 = 50000, D00102 = 40 and D00101 = 5 give 50000*40/100/5 = 4000 per
			// task, above the floor of 300, so min(4000/8000, 1)*5 = 2.5; a zero count appends 0
			// without dividing.
			setValueInAlvirexModel("Var2", getDoubleValue("D00101"));
			setValueInAlvirexModel("Var3", getDoubleValue("D00102"));

			if ( getDoubleValue("D00201") ==0) vars.addElement(new Double(0));
			else if ( getDoubleValue("D00201") >0)
				vars.addElement(new Double(Math.min(Math.max(yk1 * getDoubleValue("D00202")/100
						/ getDoubleValue("D00201"), 200)/6500, 1) * getDoubleValue("D00201")));
			// Position 7 uses the same weighting with floor 200 and reference 6500.
			setValueInAlvirexModel("Var4", getDoubleValue("D00201"));
			setValueInAlvirexModel("Var5", getDoubleValue("D00202"));

			if ( getDoubleValue("D00301") ==0) vars.addElement(new Double(0));
			else if ( getDoubleValue("D00301") >0)
				vars.addElement(new Double(Math.min(Math.max(yk1 * getDoubleValue("D00302")/100
						/ getDoubleValue("D00301"), 240)/7500, 1) * getDoubleValue("D00301")));
			// Position 8: floor 240, reference 7500.
			setValueInAlvirexModel("Var6", getDoubleValue("D00301"));
			setValueInAlvirexModel("Var7", getDoubleValue("D00302"));

			if ( getDoubleValue("D00401") ==0) vars.addElement(new Double(0));
			else if ( getDoubleValue("D00401") >0)
				vars.addElement(new Double(Math.min(Math.max(yk1 * getDoubleValue("D00402")/100
						/ getDoubleValue("D00401"), 400)/10000, 1) * getDoubleValue("D00401")));
			// Position 9: floor 400, reference 10000.
			setValueInAlvirexModel("Var8", getDoubleValue("D00401"));
			setValueInAlvirexModel("Var9", getDoubleValue("D00402"));

			if ( getDoubleValue("D00501") ==0) vars.addElement(new Double(0));
			else if ( getDoubleValue("D00501") >0)
				vars.addElement(new Double(Math.min(Math.max(yk1 * getDoubleValue("D00502")/100
						/ getDoubleValue("D00501"), 400)/12000, 1) * getDoubleValue("D00501")));
			// Position 10: floor 400, reference 12000.
			setValueInAlvirexModel("Var10", getDoubleValue("D00501"));
			setValueInAlvirexModel("Var11", getDoubleValue("D00502"));

			if ( getDoubleValue("D00601") ==0) vars.addElement(new Double(0));
			else if ( getDoubleValue("D00601") >0)
				vars.addElement(new Double(Math.min(Math.max(yk1 * getDoubleValue("D00602")/100
						/ getDoubleValue("D00601"), 400)/9000, 1) * getDoubleValue("D00601")));
			// Position 11: floor 400, reference 9000.
			setValueInAlvirexModel("Var12", getDoubleValue("D00601"));
			setValueInAlvirexModel("Var13", getDoubleValue("D00602"));

			if ( getDoubleValue("D00701") ==0) vars.addElement(new Double(0));
			else if ( getDoubleValue("D00701") >0)
				vars.addElement(new Double(Math.min(Math.max(yk1 * getDoubleValue("D00702")/100
						/ getDoubleValue("D00701"), 500)/15000, 1) * getDoubleValue("D00701")));
			// Position 12: floor 500, reference 15000.
			setValueInAlvirexModel("Var14", getDoubleValue("D00701"));
			setValueInAlvirexModel("Var15", getDoubleValue("D00702"));

			if ( getDoubleValue("D00901") ==0) vars.addElement(new Double(0));
			else if ( getDoubleValue("D00901") >0)
				vars.addElement(new Double(Math.min(Math.max(yk1 * getDoubleValue("D00902")/100
						/ getDoubleValue("D00901"), 400)/5000, 1) * getDoubleValue("D00901")));
			// Position 13 uses D00901; D00801 is left for the combined group at position 14.
			setValueInAlvirexModel("Var16", getDoubleValue("D00901"));
			setValueInAlvirexModel("Var17", getDoubleValue("D00902"));

			if ( getDoubleValue("D00801") + getDoubleValue("D01001") ==0) vars.addElement(new Double(0));
			else if ( getDoubleValue("D00801") + getDoubleValue("D01001") >0)
				vars.addElement(new Double(Math.min(Math.max(yk1
						* (getDoubleValue("D00802") + getDoubleValue("D01002"))/100
						/ (getDoubleValue("D00801") + getDoubleValue("D01001")), 400)/9000, 1)
						* (getDoubleValue("D00801") + getDoubleValue("D01001"))));
			// Position 14 pools counts D00801+D01001 and shares D00802+D01002 before weighting,
			// with floor 400 and reference 9000.
			setValueInAlvirexModel("Var18", getDoubleValue("D00801"));
			setValueInAlvirexModel("Var19", getDoubleValue("D01001"));
			setValueInAlvirexModel("Var20", getDoubleValue("D00802"));
			setValueInAlvirexModel("Var21", getDoubleValue("D01002"));

			if ( getDoubleValue("D01101") + getDoubleValue("D01201") + getDoubleValue("D01301")
					+ getDoubleValue("D01401") + getDoubleValue("D01501") + getDoubleValue("D01601") ==0)
				vars.addElement(new Double(0));
			else if ( getDoubleValue("D01101") + getDoubleValue("D01201") + getDoubleValue("D01301")
					+ getDoubleValue("D01401") + getDoubleValue("D01501") + getDoubleValue("D01601") >0)
				vars.addElement(new Double(Math.min(Math.max(yk1 * (getDoubleValue("D01102")
						+ getDoubleValue("D01202") + getDoubleValue("D01302") + getDoubleValue("D01402")
						+ getDoubleValue("D01502") + getDoubleValue("D01602"))/100 / (getDoubleValue("D01101")
						+ getDoubleValue("D01201") + getDoubleValue("D01301") + getDoubleValue("D01401")
						+ getDoubleValue("D01501") + getDoubleValue("D01601")), 200)/19000, 1)
						* (getDoubleValue("D01101") + getDoubleValue("D01201") + getDoubleValue("D01301")
						+ getDoubleValue("D01401") + getDoubleValue("D01501") + getDoubleValue("D01601"))));
			// Position 15 pools six count fields and their six share fields, with floor 200 and
			// reference 19000.
			setValueInAlvirexModel("Var22", getDoubleValue("D01101"));
			setValueInAlvirexModel("Var23", getDoubleValue("D01201"));
			setValueInAlvirexModel("Var24", getDoubleValue("D01301"));
			setValueInAlvirexModel("Var25", getDoubleValue("D01401"));
			setValueInAlvirexModel("Var26", getDoubleValue("D01501"));
			setValueInAlvirexModel("Var27", getDoubleValue("D01601"));
			setValueInAlvirexModel("Var28", getDoubleValue("D01102"));
			setValueInAlvirexModel("Var29", getDoubleValue("D01202"));
			setValueInAlvirexModel("Var30", getDoubleValue("D01302"));
			setValueInAlvirexModel("Var31", getDoubleValue("D01402"));
			setValueInAlvirexModel("Var32", getDoubleValue("D01502"));
			setValueInAlvirexModel("Var33", getDoubleValue("D01602"));

		} catch (Exception e) {
			// Any failure leaves the vector truncated at the step that threw.
			MetodiUtili.logEccezioni(e);}
		return vars;
	}

}
