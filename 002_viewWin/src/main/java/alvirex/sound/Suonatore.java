package alvirex.sound;

import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.SourceDataLine;

/**
 *  <p>
 *
 *  This is a runnable object used to play sounds in a separate thread.
 *  </p>
 *
 */

public class Suonatore
	implements Runnable {
	private ManagerDelSuono m_kSoundManager;
	private InputStream m_kisSource;

	/**
	 *  <p>
	 *
	 *  When this object is run, it reads in data from the given stream and
	 *  sends it to the line write method of the local line, using the local
	 *  buffer of the sound manager.
	 *  </p>
	 *
	 *@param  m_kSoundManager  the manager providing the line and the buffer
	 *@param  source           the input stream from which sound is read
	 */
	public Suonatore(ManagerDelSuono m_kSoundManager, InputStream
		source) {
		this.m_kSoundManager = m_kSoundManager;
		m_kisSource = source;
	} 

	/**
	 *  <p>
	 *
	 *  Reads from the InputStream and writes out to the line until the
	 *  end of the stream is reached.
	 *  </p>
	 */
	public void run() {

		int nBytesRead = 0; 
		// Line and buffer are taken from the manager, so each playback uses the ones the manager
		// holds when run starts.
		SourceDataLine kSx = (SourceDataLine) m_kSoundManager.getLocalLine().get();
		byte[] auBuf = (byte[]) m_kSoundManager.getLocalBuffer().get();

		// Nothing is played if the manager has no line or buffer.
		if ((kSx == null) || (auBuf == null)) {
			return;
		}

		try {

			boolean flag = true;
			while (flag) {
				// The loop ends on the iteration after read returns -1; only the bytes actually
				// read are written.
				if (nBytesRead == -1) {
					flag = false;
					continue;
				}
				nBytesRead = m_kisSource.read(auBuf, 0, auBuf.length);
				if (nBytesRead != -1) {
					kSx.write(auBuf, 0, nBytesRead);
				}
			}
		} catch (IOException e) {
			// A read error stops playback early without closing the stream or the line.
			e.printStackTrace();
		} 
	} 
}
