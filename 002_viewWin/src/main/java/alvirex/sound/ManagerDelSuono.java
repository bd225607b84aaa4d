package alvirex.sound;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Vector;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 *  <p>
 *
 *  This class manages the sounds of the program: it loads sound files
 *  into Suono objects in its audio format, and gives each playing thread
 *  its own line and buffer (used by Suonatore).
 *  </p>
 *
 */

public class ManagerDelSuono {
	private AudioFormat m_kFormat;
	/**
	 * Lines opened for the playing threads, closed by close().
	 */
	private Vector m_vLinee = new Vector();
	private ThreadLocal m_kLocalLine;
	private ThreadLocal m_kLocalBuffer;

	/**
	 *  <p>
	 *
	 *  Construct a new manager for sounds in the given format.
	 *  </p>
	 *
	 *@param  format  the audio format of lines and loaded sounds
	 */
	public ManagerDelSuono(AudioFormat format) {
		m_kFormat = format;
		// The first get() from a thread opens and starts that thread's own line and registers it
		// for close().
		m_kLocalLine = new ThreadLocal() {
			protected Object initialValue() {
				try {
					SourceDataLine line = AudioSystem.getSourceDataLine(m_kFormat);
					line.open(m_kFormat);
					line.start();
					m_vLinee.addElement(line);
					return line;
				} catch (Exception e) {
					// The null is stored as that thread's value, so later calls from the same
					// thread get null without retrying.
					return null;
				}
			}
		};
		// For example 44100 frames per second and 4-byte frames give 4410 frames, 17640 bytes; max
		// keeps at least one frame.
		m_kLocalBuffer = new ThreadLocal() {
			protected Object initialValue() {
				// A buffer of about a tenth of a second of sound.
				return new byte[m_kFormat.getFrameSize() * Math.max(1, Math.round(m_kFormat.getFrameRate() / 10))];
			}
		};
	}

	/**
	 *  <p>
	 *
	 *  Loads a sound file and converts it to the manager's format.
	 *  </p>
	 *
	 *@param  percorso  path of the sound file
	 *@return           the sound, or null if it cannot be read
	 */
	public Suono getSound(String percorso) {
		// Any failure, including an unreadable file or one that cannot be converted to m_kFormat,
		// returns null.
		try {
			AudioInputStream sorgente = AudioSystem.getAudioInputStream(new File(percorso));
			AudioInputStream convertito = AudioSystem.getAudioInputStream(m_kFormat, sorgente);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int letti;
			while ((letti = convertito.read(buf)) != -1) {
				bytes.write(buf, 0, letti);
			}
			convertito.close();
			return new Suono(bytes.toByteArray());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The line (SourceDataLine) of the calling thread; null if no line can be opened.
	 */
	public ThreadLocal getLocalLine() {
		return m_kLocalLine;
	}

	/**
	 * The byte[] buffer of the calling thread.
	 */
	public ThreadLocal getLocalBuffer() {
		return m_kLocalBuffer;
	}

	/**
	 * Closes every line opened by the manager.
	 */
	public void close() {
		for (int i = 0; i < m_vLinee.size(); i++) {
			SourceDataLine line = (SourceDataLine) m_vLinee.elementAt(i);
			// drain blocks until the queued sound has played, so close() can wait.
			line.drain();
			line.close();
		}
		m_vLinee.removeAllElements();
	}
}
