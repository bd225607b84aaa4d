/*
 * Supplies one sector's calculation inputs as a subclass of Calcolo. It holds a fixed list of 31
 * group descriptions, an indexed vector of input values and 0/1 flags read from form fields, and a
 * vector of regression terms. getAD and getRegressione read fields through the inherited
 * getDoubleValue and getSommaUnitaLocali, over the Hashtable given to the superclass constructor.
 * getRegressione also takes derived figures from CalcoliUtili for the inherited posizione and
 * pushes named values into a model through setValueInAlvirexModel. Each vector position is fixed
 * by the order of addElement calls, and some entries read earlier ones back by index. Neither
 * method throws: exceptions are logged and the partly built vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Declares no fields of its own; all state is held by the superclass and this class only overrides
 * the three builders.
 */
public class CalcoloTD09A extends Calcolo {

	/**
	 * Hands the input table to Calcolo unchanged; every getDoubleValue lookup below depends on it.
	 */
	public CalcoloTD09A(Hashtable ht) {
		super(ht);
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei() {
		// Position i holds the description of group i+1, as the trailing numbers mark. A new array
		// is built on every call, so a caller may change it without affecting later calls.
		String[] desc = {
			"Imprese specializzate nella produzione di mobili per ufficio",                                     // 1
			"Imprese specializzate nella produzione di camere e camerette",                                     // 2
			"Laboratori di tappezzeria",                                                                        // 3
			"Imprese specializzate nella produzione di componenti curvi",                                       // 4
			"Imprese specializzate nella produzione di imbottiti in pelle in conto proprio",                    // 5
			"Imprese specializzate nella verniciatura/laccatura",                                               // 6
			"Imprese di piccole dimensioni che producono prevalentemente serramenti",                          // 7
			"Imprese di grandi dimensioni specializzate nella produzione di sedie e tavoli",                    // 8
			"Serramentisti che eseguono la lavorazione del legno massiccio",                                    // 9
			"Imprese specializzate nella produzione di cofani mortuari",                                        // 10
			"Imprese specializzate nella produzione in conto terzi di componenti per mobili e altri articoli di arredo",       // 11
			"Imprese specializzate nella produzione di mobili per il bagno",                                   // 12
			"Imprese specializzate nella produzione di articoli in sughero",                                    // 13
			"Imprese specializzate nell'attivita' di tappezzeria in conto terzi",                               // 14
			"Imprese di piccole dimensioni specializzate nella produzione di prodotti per l'edilizia",          // 15
			"Imprese specializzate nella produzione di articoli in giunco e vimini",                               // 16
			"Serramentisti che eseguono la lavorazione del legno massiccio e del pannello",                  // 17
			"Laboratori specializzati nel restauro",                                                            // 18
			"Imprese specializzate nella produzione di oggettistica in legno",                                  // 19
			"Imprese specializzate nella produzione di cucine",                                                 // 20
			"Imprese specializzate nella lavorazione del pannello",                                             // 21
			"Imprese specializzate nella produzione di componenti per mobili",                                  // 22
			"Imprese che eseguono lavorazioni in conto terzi",                                                  // 23
			"Laboratori di falegnameria di piccole dimensioni",                                                 // 24
			"Imprese specializzate nella produzione di imbottiti in tessuto",                                   // 25
			"Imprese specializzate nella produzione di altri mobili finiti",                                    // 26
			"Imprese di piccole dimensioni specializzate nella produzione di sedie e tavoli",                       // 27
			"Imprese di grandi dimensioni specializzate nella produzione di prodotti per l'edilizia",            // 28
			"Imprese specializzate nella produzione di imbottiti in pelle in conto terzi",                      // 29
			"Imprese specializzate nel trasporto/montaggio",                                                    // 30
			"Laboratori di falegnameria di grandi dimensioni"                                                   // 31
		};
		return desc;
	}


	@Override
	public Vector getAD() {
		// Built fresh on each call. Index 0 holds the annual total and index 1 the first flag;
		// from index 2 on, each index equals the number in the trailing comment.
		Vector ad = new Vector();
		try {
			// Eight A fields are divided by 312, six A01x02 fields are summed and divided by 100,
			// and A00901, A01001 and A01701 are added as they are. For example, A00101=624,
			// A00901=1 and A01102=50 (all others 0) give 2 + 1 + 0.5 = 3.5 here, and 4.5 in the
			// isCodFisc branch, which adds 1.
			if (!isCodFisc()) {
				ad.addElement(new Double(getDoubleValue("A00101")/312d +getDoubleValue("A00201")/312d +getDoubleValue("A00301")/312d +
											   getDoubleValue("A00401")/312d +getDoubleValue("A00501")/312d +getDoubleValue("A00601")/312d +
											   getDoubleValue("A00701")/312d +getDoubleValue("A00801")/312d +getDoubleValue("A00901") +
											   getDoubleValue("A01001") + (getDoubleValue("A01102") + getDoubleValue("A01202") + getDoubleValue("A01302") +
																			            getDoubleValue("A01402") + getDoubleValue("A01502") + getDoubleValue("A01602"))/100d +
											   getDoubleValue("A01701"))); //valore annuo
			} else {
				ad.addElement(new Double(1d+getDoubleValue("A00101")/312d +getDoubleValue("A00201")/312d +getDoubleValue("A00301")/312d +
															         getDoubleValue("A00401")/312d +getDoubleValue("A00501")/312d +getDoubleValue("A00601")/312d +
															         getDoubleValue("A00701")/312d +getDoubleValue("A00801")/312d +getDoubleValue("A00901") +
															         getDoubleValue("A01001") + (getDoubleValue("A01102") + getDoubleValue("A01202") +
																													 getDoubleValue("A01302") + getDoubleValue("A01402") +
																													 getDoubleValue("A01502") + getDoubleValue("A01602"))/100d +
															        getDoubleValue("A01701"))); //valore annuo
			}
			// Reads index 0 back, so it must come right after that element is added. The flag is 1
			// when the eight /312 terms together are at most 1, or when the total is at most 2.
			// A00101=312 alone gives 1 and flag 1; A00101=936 alone gives 3 on both tests and flag
			// 0.
			if ((getDoubleValue("A00101")/312d +getDoubleValue("A00201")/312d +getDoubleValue("A00301")/312d +getDoubleValue("A00401")/312d +getDoubleValue("A00501")/312d +getDoubleValue("A00601")/312d +getDoubleValue("A00701")/312d +getDoubleValue("A00801")/312d <= 1d) || (((Double)ad.elementAt(0)).doubleValue() <= 2d)){
				ad.addElement(new Double(1d)); // $b2
			} else {
				ad.addElement(new Double(0d)); // $b2
			}
			// Indexes 2 to 6 hold sums over the local units for five B fields, using
			// getSommaUnitaLocali rather than a single field value.
			ad.addElement(new Double(getSommaUnitaLocali("B00401")));  // 2
			ad.addElement(new Double(getSommaUnitaLocali("B00501")));  // 3
			ad.addElement(new Double(getSommaUnitaLocali("B00601")));  // 4
			ad.addElement(new Double(getSommaUnitaLocali("B00701")));  // 5
			ad.addElement(new Double(getSommaUnitaLocali("B00801")));  // 6
			ad.addElement(new Double(getDoubleValue("C00101")));// 7
			ad.addElement(new Double(getDoubleValue("C00201"))); // 8
			ad.addElement(new Double(getDoubleValue("C00401"))); // 9
			// Coded fields are compared exactly: the flag is 1 only for a value of exactly 1.0,
			// and every other value gives 0.
			if (getDoubleValue("C00601")==1d){ // 10
			 	ad.addElement(new Double(1d)); // $b10
			}else{
				ad.addElement(new Double(0d)); // $b10
			}
			ad.addElement(new Double(getDoubleValue("C00701"))); // 11
			// C00801 is tested twice, giving two exclusive flags for codes 1 and 3. Code 2 or any
			// other value leaves both flags at 0.
			if (getDoubleValue("C00801")==1d){ // 12
			 	ad.addElement(new Double(1d)); // $b12
			}else {
			 	ad.addElement(new Double(0d)); // $b12
			}
			if (getDoubleValue("C00801")==3d){ // 13
			 	ad.addElement(new Double(1d)); // $b13
			}else {
			 	ad.addElement(new Double(0d)); // $b13
			}
			// Same pattern for C00901: index 14 marks code 1 and index 15 marks code 2.
			if (getDoubleValue("C00901")==1d){ // 14
			 	ad.addElement(new Double(1d)); // $b14
			}else {
			 	ad.addElement(new Double(0d)); // $b14
			}
			if (getDoubleValue("C00901")==2d){ // 15
			 	ad.addElement(new Double(1d)); // $b15
			}else {
		 		ad.addElement(new Double(0d)); // $b15
			}
			// Only code 4 of C01401 is flagged; its other values collapse to 0.
			if (getDoubleValue("C01401")==4d){ // 16
			 	ad.addElement(new Double(1d)); // $b16
			}else {
			 	ad.addElement(new Double(0d)); // $b16
			}
			ad.addElement(new Double(getDoubleValue("C01701"))); // 17
			ad.addElement(new Double(getDoubleValue("C01801"))); // 18
			ad.addElement(new Double(getDoubleValue("C01901"))); // 19
			ad.addElement(new Double(getDoubleValue("C02001"))); // 20
			ad.addElement(new Double(getDoubleValue("C02101"))); // 21
			ad.addElement(new Double(getDoubleValue("C02201"))); // 22
			ad.addElement(new Double(getDoubleValue("C02501"))); // 23
			// From here, field codes are not in ascending order: C01001, D12001 and C01301 go to
			// indexes 24 to 26. The index follows call order, not the code.
			ad.addElement(new Double(getDoubleValue("C01001"))); // 24
			ad.addElement(new Double(getDoubleValue("D12001"))); // 25
			ad.addElement(new Double(getDoubleValue("C01301"))); // 26
			ad.addElement(new Double(getDoubleValue("D00301")));// 27
			ad.addElement(new Double(getDoubleValue("D00401"))); // 28
			ad.addElement(new Double(getDoubleValue("D00601"))); // 29
			ad.addElement(new Double(getDoubleValue("D00701"))); // 30
			ad.addElement(new Double(getDoubleValue("D00801"))); // 31
			ad.addElement(new Double(getDoubleValue("D00901"))); // 32
			ad.addElement(new Double(getDoubleValue("D01101"))); // 33
			ad.addElement(new Double(getDoubleValue("D01201"))); // 34
			ad.addElement(new Double(getDoubleValue("D01301"))); // 35
			ad.addElement(new Double(getDoubleValue("D01401"))); // 36
			ad.addElement(new Double(getDoubleValue("D01501"))); // 37
			ad.addElement(new Double(getDoubleValue("D01601"))); // 38
			ad.addElement(new Double(getDoubleValue("D01701"))); // 39
			ad.addElement(new Double(getDoubleValue("D01801"))); // 40
			ad.addElement(new Double(getDoubleValue("D01901"))); // 41
			ad.addElement(new Double(getDoubleValue("D02001"))); // 42
			ad.addElement(new Double(getDoubleValue("D02101"))); // 43
			ad.addElement(new Double(getDoubleValue("D02201"))); // 44
			// Index 45 needs D01601 strictly above 80 and D02901 exactly 1; a D01601 of exactly 80
			// gives 0.
			if (getDoubleValue("D01601")>80d && getDoubleValue("D02901")==1d) {
				ad.addElement(new Double(1d)); // 45
			} else {
				ad.addElement(new Double(0d)); // 45
			}
			// Needs D01501 strictly above 80 together with C02001 equal to exactly 100.
			if (getDoubleValue("D01501")>80d && getDoubleValue("C02001")==100d) { // 46
				ad.addElement(new Double(1d)); // $b46
			}else {
				ad.addElement(new Double(0d)); // $b46
			}
			// Indexes 47 to 53 apply the same strict "greater than 80" test to fields whose raw
			// values are already stored at earlier indexes.
			if (getDoubleValue("D00601")>80d) { // 47
			 	ad.addElement(new Double(1d)); // $b47
			}else {
			 	ad.addElement(new Double(0d)); // $b47
			}
			if (getDoubleValue("D00401")>80d){  // 48
			 	ad.addElement(new Double(1d)); // $b48
			}else{
			 	ad.addElement(new Double(0d)); // $b48
			}
			if (getDoubleValue("D00801")>80d) { // 49
			 	ad.addElement(new Double(1d)); // $b49
			}else {
			 	ad.addElement(new Double(0d)); // $b49
			}
			if (getDoubleValue("D01101")>80d) { // 50
			 	ad.addElement(new Double(1d)); // $b50
			}else {
			 	ad.addElement(new Double(0d)); // $b50
			}
			if (getDoubleValue("D01201")>80d) { // 51
			 	ad.addElement(new Double(1d)); // $b51
			}else {
			 	ad.addElement(new Double(0d)); // $b51
			}
			if (getDoubleValue("D01301")>80d) {  // 52
			 	ad.addElement(new Double(1d)); // $b52
			}else {
			 	ad.addElement(new Double(0d)); // $b52
			}
			if (getDoubleValue("D01801")>80d) { // 53
			 	ad.addElement(new Double(1d)); // $b53
			}else {
			 	ad.addElement(new Double(0d)); // $b53
			}
			// Five fields are summed and compared to 100 with ==, with no tolerance. For example,
			// 60 + 40 gives 1, while 60 + 39.9 gives 0.
			if (getDoubleValue("D01001")+getDoubleValue("D01101")+
				 getDoubleValue("D01201")+getDoubleValue("D01301")+getDoubleValue("D01401")==100d) { // 54
	  		ad.addElement(new Double(1d)); // $b54
			} else {
	 			ad.addElement(new Double(0d)); // $b54
			}
			// D02301 and D02401 each store their raw value first and then their over-80 flag,
			// which makes indexes 55 to 58 alternate value and flag.
			ad.addElement(new Double(getDoubleValue("D02301"))); // 55
	        if(getDoubleValue("D02301")>80){ // 56
		 		ad.addElement(new Double(1d)); // $b56
			}else{
			 	ad.addElement(new Double(0d)); // $b56
			}
	        ad.addElement(new Double(getDoubleValue("D02401"))); // 57
			if(getDoubleValue("D02401")>80){ // 58
		 		ad.addElement(new Double(1d)); // $b58
			}else{
				ad.addElement(new Double(0d)); // $b58
			}

			ad.addElement(new Double(getDoubleValue("D02501")));  // 59
			ad.addElement(new Double(getDoubleValue("D02701")));  // 60
			ad.addElement(new Double(getDoubleValue("D02801")));  // 61
			ad.addElement(new Double(getDoubleValue("D02901")));  // 62
			ad.addElement(new Double(getDoubleValue("D03001")));  // 63
			ad.addElement(new Double(getDoubleValue("D03101")));  // 64
			ad.addElement(new Double(getDoubleValue("D03301")));  // 65
			ad.addElement(new Double(getDoubleValue("D03401"))); // 66
			ad.addElement(new Double(getDoubleValue("D03901"))); // 67
			ad.addElement(new Double(getDoubleValue("D04001"))); // 68
			ad.addElement(new Double(getDoubleValue("D04101"))); // 69
			ad.addElement(new Double(getDoubleValue("D04201"))); // 70
			ad.addElement(new Double(getDoubleValue("D04301"))); // 71
			ad.addElement(new Double(getDoubleValue("D04401"))); // 72
			ad.addElement(new Double(getDoubleValue("D04501"))); // 73
			ad.addElement(new Double(getDoubleValue("D04601"))); // 74
			ad.addElement(new Double(getDoubleValue("D04701"))); // 75
			ad.addElement(new Double(getDoubleValue("D04801"))); // 76
			ad.addElement(new Double(getDoubleValue("D04901"))); // 77
			ad.addElement(new Double(getDoubleValue("D05001"))); // 78
			ad.addElement(new Double(getDoubleValue("D05101"))); // 79
			ad.addElement(new Double(getDoubleValue("D05201"))); // 80
			ad.addElement(new Double(getDoubleValue("D05301"))); // 81
			ad.addElement(new Double(getDoubleValue("D05401"))); // 82
			ad.addElement(new Double(getDoubleValue("D05501"))); // 83
			ad.addElement(new Double(getDoubleValue("D05601"))); // 84
			ad.addElement(new Double(getDoubleValue("D05701"))); // 85
			ad.addElement(new Double(getDoubleValue("D05801"))); // 86
			ad.addElement(new Double(getDoubleValue("D05901"))); // 87
			ad.addElement(new Double(getDoubleValue("D06001"))); // 88
			ad.addElement(new Double(getDoubleValue("D06101"))); // 89
			ad.addElement(new Double(getDoubleValue("D06201"))); // 90
			ad.addElement(new Double(getDoubleValue("D06301"))); // 91
			ad.addElement(new Double(getDoubleValue("D06401"))); // 92
			// Flag 93 is 1 when the three D0x02 fields add up to more than zero, so any one
			// positive entry is enough. Their D0x01 counterparts sit at indexes 90 to 92.
			if (getDoubleValue("D06202")+getDoubleValue("D06302")+getDoubleValue("D06402")>0d){ // 93
			 	ad.addElement(new Double(1d)); // $b93
			}else {
			 	ad.addElement(new Double(0d)); // $b93
			}
			ad.addElement(new Double(getDoubleValue("D06501"))); // 94
			ad.addElement(new Double(getDoubleValue("D06601"))); // 95
			ad.addElement(new Double(getDoubleValue("D06701"))); // 96
			ad.addElement(new Double(getDoubleValue("D06801"))); // 97
			ad.addElement(new Double(getDoubleValue("D06901"))); // 98
			ad.addElement(new Double(getDoubleValue("D07001"))); // 99
			ad.addElement(new Double(getDoubleValue("D07101"))); // 100
			ad.addElement(new Double(getDoubleValue("D07201"))); // 101
			ad.addElement(new Double(getDoubleValue("D07301"))); // 102
			// This run starts at D07501. D07401 gets no index of its own, but it still enters the
			// sum tested for index 143.
			ad.addElement(new Double(getDoubleValue("D07501"))); // 103
			ad.addElement(new Double(getDoubleValue("D07601"))); // 104
			ad.addElement(new Double(getDoubleValue("D07701"))); // 105
			ad.addElement(new Double(getDoubleValue("D07801"))); // 106
			ad.addElement(new Double(getDoubleValue("D07901"))); // 107
			ad.addElement(new Double(getDoubleValue("D08001"))); // 108
			ad.addElement(new Double(getDoubleValue("D08101"))); // 109
			ad.addElement(new Double(getDoubleValue("D08201"))); // 110
			ad.addElement(new Double(getDoubleValue("D08301"))); // 111
			ad.addElement(new Double(getDoubleValue("D08401"))); // 112
			ad.addElement(new Double(getDoubleValue("D08501"))); // 113
			ad.addElement(new Double(getDoubleValue("D08601"))); // 114
			ad.addElement(new Double(getDoubleValue("D08701"))); // 115
			ad.addElement(new Double(getDoubleValue("D08801"))); // 116
			ad.addElement(new Double(getDoubleValue("D08901"))); // 117
			ad.addElement(new Double(getDoubleValue("D09001"))); // 118
			ad.addElement(new Double(getDoubleValue("D09101"))); // 119
			ad.addElement(new Double(getDoubleValue("D09201"))); // 120
			// D09301 is skipped in the same way: it has no index, but it is part of the index 143
			// sum.
			ad.addElement(new Double(getDoubleValue("D09401"))); // 121
			ad.addElement(new Double(getDoubleValue("D09501"))); // 122
			ad.addElement(new Double(getDoubleValue("D09601"))); // 123
			ad.addElement(new Double(getDoubleValue("D09701"))); // 124
			ad.addElement(new Double(getDoubleValue("D09801"))); // 125
			ad.addElement(new Double(getDoubleValue("D09901"))); // 126
			ad.addElement(new Double(getDoubleValue("D10001"))); // 127
			ad.addElement(new Double(getDoubleValue("D10101"))); // 128
			ad.addElement(new Double(getDoubleValue("D10201"))); // 129
			ad.addElement(new Double(getDoubleValue("D10301"))); // 130
			ad.addElement(new Double(getDoubleValue("D10401"))); // 131
			ad.addElement(new Double(getDoubleValue("D10501"))); // 132
			ad.addElement(new Double(getDoubleValue("D10601"))); // 133
			ad.addElement(new Double(getDoubleValue("D10701"))); // 134
			ad.addElement(new Double(getDoubleValue("D10801"))); // 135
			ad.addElement(new Double(getDoubleValue("D10901"))); // 136
			ad.addElement(new Double(getDoubleValue("D11001"))); // 137
			ad.addElement(new Double(getDoubleValue("D11101"))); // 138
			ad.addElement(new Double(getDoubleValue("D11201"))); // 139
			ad.addElement(new Double(getDoubleValue("D11301"))); // 140
			ad.addElement(new Double(getDoubleValue("D11401"))); // 141
			ad.addElement(new Double(getDoubleValue("D11501"))); // 142
			// Three conditions must all hold: D00701 + D00901 is exactly 100, D08501 + D08601 is
			// positive, and that pair equals the long sum. Because both fields of the pair also
			// appear inside the sum, the equality holds only when every other summed field adds to
			// zero. For example, D00701=100 and D08501=30 with the rest 0 give 1; adding D07501=5
			// gives 0.
			if (getDoubleValue("D00701")+getDoubleValue("D00901")==100d &&
				getDoubleValue("D08501")+getDoubleValue("D08601")>0d &&
				getDoubleValue("D08501")+getDoubleValue("D08601")==getDoubleValue("D07401")+
				getDoubleValue("D07501")+getDoubleValue("D07601")+getDoubleValue("D07701")+
				getDoubleValue("D07801")+getDoubleValue("D07901")+getDoubleValue("D08001")+
				getDoubleValue("D08101")+getDoubleValue("D08201")+getDoubleValue("D08301")+
				getDoubleValue("D08401")+getDoubleValue("D08501")+getDoubleValue("D08601")+
				getDoubleValue("D08701")+getDoubleValue("D08801")+getDoubleValue("D08901")+
				getDoubleValue("D09001")+getDoubleValue("D09101")+getDoubleValue("D09201")+
				getDoubleValue("D09301")+getDoubleValue("D09401")+getDoubleValue("D09501")+
				getDoubleValue("D09601")+getDoubleValue("D09701")+getDoubleValue("D09801")+
				getDoubleValue("D09901")+getDoubleValue("D10001")+getDoubleValue("D10101")+
				getDoubleValue("D10201")+getDoubleValue("D10301")+getDoubleValue("D10401")+
				getDoubleValue("D10501")+getDoubleValue("D10601")+getDoubleValue("D10701")+
				getDoubleValue("D10801")+getDoubleValue("D10901")+getDoubleValue("D11001")+
				getDoubleValue("D11101")+getDoubleValue("D11201")+getDoubleValue("D11301")+
				getDoubleValue("D11401")+getDoubleValue("D11501")) { // 143
			 	ad.addElement(new Double(1d)); // $b143
			} else {
			 	ad.addElement(new Double(0d)); // $b143
			}
			// Reads index 143 back, so it must be added right after it; inserting any element
			// earlier would make this test read the wrong value. The flag is 1 when D00901 is
			// above 80 and flag 143 is 0.
			if (getDoubleValue("D00901")>80d && ((Double)ad.elementAt(143)).doubleValue()==0d){ // 144
			 	ad.addElement(new Double(1d)); // $b144
			}else {
			 	ad.addElement(new Double(0d)); // $b144
			}
			// Indexes 145 to 148 take D11601, D11901, D11701 and D12301 in that order, not by
			// code.
			ad.addElement(new Double(getDoubleValue("D11601"))); // 145
			ad.addElement(new Double(getDoubleValue("D11901"))); // 146
			ad.addElement(new Double(getDoubleValue("D11701"))); // 147
			ad.addElement(new Double(getDoubleValue("D12301"))); // 148
			// Indexes 149 to 170 hold E fields; E00501 and E02401 get no index. When nothing
			// fails, the vector ends with 171 entries.
			ad.addElement(new Double(getDoubleValue("E00201"))); // 149
			ad.addElement(new Double(getDoubleValue("E00301"))); // 150
			ad.addElement(new Double(getDoubleValue("E00401"))); // 151
			ad.addElement(new Double(getDoubleValue("E00601"))); // 152
			ad.addElement(new Double(getDoubleValue("E00701"))); // 153
			ad.addElement(new Double(getDoubleValue("E00801"))); // 154
			ad.addElement(new Double(getDoubleValue("E00901"))); // 155
			ad.addElement(new Double(getDoubleValue("E01001"))); // 156
			ad.addElement(new Double(getDoubleValue("E01101"))); // 157
			ad.addElement(new Double(getDoubleValue("E01201"))); // 158
			ad.addElement(new Double(getDoubleValue("E01301"))); // 159
			ad.addElement(new Double(getDoubleValue("E01401"))); // 160
			ad.addElement(new Double(getDoubleValue("E01501"))); // 161
			ad.addElement(new Double(getDoubleValue("E01601"))); // 162
			ad.addElement(new Double(getDoubleValue("E01701"))); // 163
			ad.addElement(new Double(getDoubleValue("E01801"))); // 164
			ad.addElement(new Double(getDoubleValue("E01901"))); // 165
			ad.addElement(new Double(getDoubleValue("E02001"))); // 166
			ad.addElement(new Double(getDoubleValue("E02101"))); // 167
			ad.addElement(new Double(getDoubleValue("E02201"))); // 168
			ad.addElement(new Double(getDoubleValue("E02301"))); // 169
			ad.addElement(new Double(getDoubleValue("E02501"))); // 170
		} catch (Exception e) {
			// Logs the exception and falls through. The vector is returned as far as it got, so it
			// can hold fewer than 171 entries.
			MetodiUtili.logEccezioni(e);
		}
		return ad;
	}

	@Override
	public Vector getRegressione() {
		// Terms go in at indexes 0 to 16, in the order of the [n] markers. Terms [2] and [3] read
		// index 0 back.
		Vector reg = new Vector();
		try{
			// Takes cluster figures from "mobili.txt" for the same five local-unit fields used in
			// getAD. Term [3] reads cef[2], so the array needs at least three entries. The array
			// is passed to impostaTerrPonderata before any term is built.
			double[] cef = getClustersTerritoriali("mobili.txt", new String[] {"B00401", "B00501", "B00601", "B00701", "B00801"}, false, false ); 

			impostaTerrPonderata(cef);
			
			// coefficiente di riduzione per periodo di attivita' inferiore a quello di riferimento
			double kb = 1d;
			if ((getDoubleValue("D11801")<getDoubleValue("X00401")) &&
					(CalcoliUtili.getRicaviArt85ab(posizione)<getDoubleValue("X00301"))) {
				// Reduction applies only when both tests hold. For example, D11801=6 and X00401=12
				// give kb = 0.5; otherwise kb stays 1 and the later multiplications change
				// nothing.
				kb = getDoubleValue("D11801") / getDoubleValue("X00401");
			}
			
			// Cv
			double e = CalcoliUtili.getCvCond(posizione);

			// The same e is sent to the model as "Cv" and used again in term [1].
			setValueInAlvirexModel("Cv", e);
			
			// Cl
	        double cl = CalcoliUtili.calcolaAbbattimentoF12(posizione);
	        
			// cl goes to the model as "SpeseLavDip" and is stored unchanged as term [5].
			setValueInAlvirexModel("SpeseLavDip", cl);
			
			// beni strumentali
	        double minBeniStrum = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione) * kb;
			// The model gets the kb-scaled value, while terms [9] to [14] read the unscaled value
			// again and apply kb only after the log or power.
			setValueInAlvirexModel("Beni", minBeniStrum);
			
			// Var1 is C00201 times kb with no division by 100, unlike terms [10] and [14], which
			// divide by 100.
			setValueInAlvirexModel("Var1", getDoubleValue("C00201") * kb);
			
	        //[0] - CvProd
			reg.addElement(new Double(CalcoliUtili.getCvProdCond(posizione)));
			
			// getCvProdCond is called again here instead of reading index 0, so the model and the
			// vector each get their own call's result.
			setValueInAlvirexModel("CvProd", CalcoliUtili.getCvProdCond(posizione));
			
			//[1] - quota relativa a D02701
			if (getDoubleValue("D02701")<100d)
				reg.addElement(new Double(e/(100-getDoubleValue("D02701"))*getDoubleValue("D02701")));
			else
				reg.addElement(new Double(e*100d));
			setValueInAlvirexModel("Var2", getDoubleValue("D02701"));
						
			//[2] - percentuale D11701 su CvProd
			reg.addElement(new Double(((Double)reg.elementAt(0)).doubleValue()*getDoubleValue("D11701")/100d));
			setValueInAlvirexModel("Var3", getDoubleValue("D11701"));

			//[3] - CvProd riferito alle unita' locali compilate
			double unitaLocali = getUnitaLocaliCompilate(new String[] {"B00401", "B00501", "B00601", "B00701", "B00801"});
			// A count of zero units stores 0 instead of dividing by zero. For example, index 0 =
			// 4000, cef[2] = 2 and 4 units give 2000.
			if (unitaLocali != 0d) {
				reg.addElement(new Double(((Double)reg.elementAt(0)).doubleValue() * cef[2] / unitaLocali));
			} else {
				reg.addElement(new Double(0d));
			}
			
			//[4] - spese prodotti e servizi - acquisti
			reg.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(posizione)));
	        // As with CvProd, the model value comes from a second call rather than from the stored
	        // term [4].
	        setValueInAlvirexModel("SpeseAcqSer", CalcoliUtili.getSpeseAcquistiServizi(posizione));

			//[5] - Cl
			reg.addElement(new Double(cl));
			
			//[6] - var collaboratori nuovi
			reg.addElement(new Double(getColNew(1)));
			// getColNew(1) is called once for the vector and once for the model; getSociNew and
			// getSociFam below follow the same pattern.
			setValueInAlvirexModel("ColNew", getColNew(1));
			
			//[7] - percentuale soci nuovi
			reg.addElement(new Double(getSociNew(1)));
			setValueInAlvirexModel("SociNewPerc", getSociNew(1));
			
			//[8] - percentuale soci familiari
			reg.addElement(new Double(getSociFam(1)));
			setValueInAlvirexModel("SociFamPerc", getSociFam(1));
			
			// Unscaled value; each transformed term multiplies by kb afterwards.
			double dblBeniStrum = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione);

			//[9] - beni strumentali log
			double valore = dblBeniStrum > 0 ? log10(dblBeniStrum) : 0d;
			// A non-positive value gives 0 instead of calling log10, the inherited helper. The
			// result is then multiplied by kb.
			reg.addElement(new Double(valore * kb));
			
			//[10] - beni strumentali log * C00201
			reg.addElement(new Double(valore * (getDoubleValue("C00201")/100d)  * kb));
			
			//[11] - beni strumentali alla 0.4
			valore = dblBeniStrum > 0 ? Math.pow(dblBeniStrum,0.4d) : 0d;
			// Example: a value of 10000 gives about 39.81 here, 100 for the 0.5 power and about
			// 251.19 for the 0.6 power. A non-positive value gives 0 in all three.
			reg.addElement(new Double(valore * kb));
			
			//[12] - beni strumentali alla 0.5
			valore = dblBeniStrum > 0 ? Math.pow(dblBeniStrum,0.5d) : 0d;
			reg.addElement(new Double(valore * kb));
			
			//[13] - beni strumentali alla 0.6
			valore = dblBeniStrum > 0 ? Math.pow(dblBeniStrum,0.6d) : 0d;
			reg.addElement(new Double(valore * kb));
			
			//[14] - beni strumentali alla 0.6 * C00201
			reg.addElement(new Double((valore * (getDoubleValue("C00201")/100d)) * kb));
			
			//[15] - unita' locali B00401
			valore = getSommaUnitaLocali("B00401");
			// The local-unit sums are also scaled by kb: 3 units with kb = 0.5 give 1.5.
			reg.addElement(new Double(valore * kb));

			//[16] - unita' locali B00501
			valore = getSommaUnitaLocali("B00501");
			reg.addElement(new Double(valore * kb));
		}
		catch (Exception e) {
			// Logs the exception and returns the terms built so far, which can be fewer than 17.
			// Model values set before the failure stay set.
			MetodiUtili.logEccezioni(e);
		}
		return reg;
	}
}
