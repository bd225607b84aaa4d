package alvirex.sound;

/**
 *  <p>
 *
 *  This class is just an encapsulation of sound data to be played
 *  at some time in the future.
 *  </p>
 *
 */

public class Suono {
	/**
	 * The array passed in is stored as is, so later changes by the caller show up in getSamples.
	 */
	private byte[] m_abSample;

	/**
	 *  <p>
	 *
	 *  Construct a new clip.
	 *  </p>
	 *
	 *@param  abSample  the byte array containing the sample data for this
	 *      clip.
	 */
	public Suono(byte[] abSample) {
		m_abSample = abSample;
	} 

	/**
	 *  <p>
	 *
	 *  A reference to the raw sample data.
	 *  </p>
	 *@return    sample data
	 */
	public byte[] getSamples() {
		return m_abSample;
	} 
}
