/*
 * JAXB registry for the log package. JAXBContext uses it to find the classes to bind, each create
 * method returns a new empty instance, and createTrace wraps a TraceType as the root element
 * Trace.
 */
package libreria.xml.log;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	/**
	 * The empty namespace URI leaves the Trace element unqualified.
	 */
	private final static QName _Trace_QNAME = new QName("", "Trace");

	public ObjectFactory() {
	}

	public IndiceCoerenzaType createIndiceCoerenzaType() {
		return new IndiceCoerenzaType();
	}

	public CalcoloType createCalcoloType() {
		return new CalcoloType();
	}

	public PosizioneType createPosizioneType() {
		return new PosizioneType();
	}

	public CongruitaType createCongruitaType() {
		return new CongruitaType();
	}

	public ClusterType createClusterType() {
		return new ClusterType();
	}

	public CoerenzaType createCoerenzaType() {
		return new CoerenzaType();
	}

	public TraceType createTraceType() {
		return new TraceType();
	}

	public IndiceNormalitaType createIndiceNormalitaType() {
		return new IndiceNormalitaType();
	}

	public NormalitaType createNormalitaType() {
		return new NormalitaType();
	}

	public ProbabilitaType createProbabilitaType() {
		return new ProbabilitaType();
	}

	public VariableType createVariableType() {
		return new VariableType();
	}

	public RegADType createRegADType() {
		return new RegADType();
	}

	@XmlElementDecl(namespace = "", name = "Trace")
	public JAXBElement<TraceType> createTrace(TraceType value) {
		return new JAXBElement<TraceType>(_Trace_QNAME, TraceType.class, null, value);
	}

}
