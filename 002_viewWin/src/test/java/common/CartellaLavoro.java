package common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Test helper: the program reads and writes its files relative to the current folder, which the
 * build sets to target/lavoro-test. prepara() empties that folder and fills it with a fresh copy
 * of the shipped data (lavoro/), so that every test class starts on the same data.
 */
public final class CartellaLavoro {

	private CartellaLavoro() {
	}

	public static Path prepara() throws IOException {
		// The empty path made absolute is the current folder, the one the program works in.
		Path qui = Paths.get("").toAbsolutePath();
		// Without the lavoro.sorgente property, Paths.get gets null and throws
		// NullPointerException.
		Path sorgente = Paths.get(System.getProperty("lavoro.sorgente"));
		try (Stream<Path> s = Files.walk(qui)) {
			// Reverse order deletes files before their folders; the current folder itself is kept.
			s.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(qui)).forEach(p -> p.toFile().delete());
		}
		try (Stream<Path> s = Files.walk(sorgente)) {
			// walk lists a folder before its contents, so each folder exists before files are
			// copied into it.
			for (Path p : (Iterable<Path>) s::iterator) {
				Path dest = qui.resolve(sorgente.relativize(p).toString());
				if (Files.isDirectory(p)) {
					Files.createDirectories(dest);
				} else {
					// Without REPLACE_EXISTING the copy fails on an existing file, so the emptying
					// above must come first.
					Files.copy(p, dest);
				}
			}
		}
		return qui;
	}
}
