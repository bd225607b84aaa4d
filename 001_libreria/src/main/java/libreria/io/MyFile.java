/*
 * Extends java.io.File so that name, parent and listing calls return MyFile objects, and adds
 * filtered listings, a case-insensitive existence check and a recursive map of the whole file
 * tree. listFiles() and listFiles(FilenameFilter) build each child from getPath() plus the listed
 * name, so their arrays hold MyFile objects, which the casts in existsIgnoreCase and getAll rely
 * on. existsIgnoreCase stores its match in trovato, so getTrovato only has a meaning after that
 * call. getName and getParent treat paths that end in the separator differently from File.
 */
package libreria.io;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Hashtable;

import libreria.lang.MyString;
import libreria.util.MyVector;

public class MyFile extends File {
	/**
	 * Inner, non-static class for the A:\ path, so an enclosing MyFile instance is needed to
	 * create it; it reports itself as a directory without checking the disk.
	 */
	class WindowsFloppy extends MyFile {
		public WindowsFloppy() {
			super("A:\\");
		}

		public boolean isDirectory() {
			return true;
		}

	}

	/**
	 * Option values for list(int) and listFiles(int); any other value makes both return null.
	 */
	public static final int ONLY_FILES = 0;
	public static final int ONLY_DIRECTORIES = 1;
	
	public static final String lineSeparator = System.getProperty("line.separator");

	/**
	 * Last match found by existsIgnoreCase, or null after a miss; read back through getTrovato.
	 */
	private MyFile trovato = null;

	public MyFile() {
		super("");
	}
	public MyFile(File file) {
		super(file.getPath());
	}
	public MyFile(File parent, String child) {
		super(parent, child);
	}
	public MyFile(String pathname) {
		super(pathname);
	}
	public MyFile(String parent, String child) {
		super(parent, child);
	}

	/**
	 * Scans the parent directory, or the absolute path's parent for a bare name such as a.txt, and
	 * compares names with equalsIgnoreCase, so README matches readme even where the file system is
	 * case-sensitive; the first match wins.
	 */
	public boolean existsIgnoreCase() {
		File parent = getParentFile();
		if (parent == null) {
			parent = getAbsoluteFile().getParentFile();
		}
		MyFile[] lista = (MyFile[])parent.listFiles();
		for (int i = 0; i < lista.length; i++) {
			if (lista[i].getName().equalsIgnoreCase(getName())) {
				trovato = lista[i];
				return true;
			}
		}
		trovato = null;
		return false;
	}
	/*override*/
	public File getAbsoluteFile() {
		// Wraps the absolute path in a MyFile so callers get the overridden getParentFile and
		// getName.
		return new MyFile(getAbsolutePath());
	}
	
	/**
	 * 
	 * 
	 * @return Hashtable: {File : Hashtable{String : - | Hashtable{...|String : - }}}
	 */
	public Hashtable getAll() {
		// Keys are MyFile roots from listRoots, and each value is the nested table from
		// getAll(MyFile), so every root is read recursively in full.
		Hashtable tabella = new Hashtable();
		File[] radici = listRoots();
		for (int r = 0; r < radici.length; r++) {
			MyFile radice = new MyFile(radici[r]);
			tabella.put(radice, getAll(radice));
		}
		
		return tabella;
	}
	
	/**
	 * 
	 * @param file MyFile
	 * @return Hashtable: {String : - | Hashtable{...|String : - }}
	 */
	public Hashtable getAll(MyFile file) {
		// Directories map their name to a table built by recursion and files map to the empty
		// string, e.g. a folder holding x.txt and sub/y.txt gives {x.txt:"", sub:{y.txt:""}}.
		Hashtable tabella = new Hashtable();
		// Elenco file e/o directory
		MyFile[] lista = (MyFile[])file.listFiles();
		// listFiles gives null for a non-directory or unreadable path, which leaves the table
		// empty.
		if (lista != null) {
			for (int s = 0; s < lista.length; s++) {
					if (lista[s].isDirectory()) {
						tabella.put(lista[s].getName(), getAll(lista[s]));
					} else {
						tabella.put(lista[s].getName(), "");
					}
			}
		}

		return tabella;
	}

	/*override*/
	public File getCanonicalFile() throws IOException {
		return new MyFile(getCanonicalPath());
	}

	/**
	 * Estrae l'estensione al file specificato
	 * @param file File
	 * @return String
	 */
	public static String getExtension(File file) {
		// Only existing regular files qualify; directories, missing paths and names without a dot
		// give null. The text after the last dot is returned, e.g. a.tar.gz gives gz and .bashrc
		// gives bashrc.
		if (file != null && file.isFile()) {
			String fileName = file.getName(); /*nomeFile*/
			int lastPointIndex = fileName.lastIndexOf('.');
			if (lastPointIndex != -1) {
				return fileName.substring(lastPointIndex + 1);
			}
		}
		return null;
	}

	/*override*/
	public String getName() {
		// For a path ending in the separator, the name comes from the parent when there is one;
		// otherwise the separators are trimmed, so / gives the empty string and C:\ on Windows
		// gives C:.
		if (getPath().endsWith(separator)) {
			String parent = super.getParent();
			if (parent != null) {
				return new File(parent).getName();
			} else {
				return new MyString(getPath()).trim(separator);
			}
		} else {
			return super.getName();
		}
	}

	/**
	 * Estrae il nome al file specificato senza l'estensione
	 * @param file File
	 * @return String
	 */
	public static String getNameLessExtension(File file) {
		// Cuts at the last dot: a.tar.gz gives a.tar, a name with no dot comes back whole, and
		// non-files give null.
		if (file != null && file.isFile()) {
			String fileName = file.getName(); /*nomeFile*/
			int lastPointIndex = fileName.lastIndexOf('.');
			if (lastPointIndex != -1) {
				return fileName.substring(0, lastPointIndex);
			} else {
				return fileName;
			}
		}
		return null;
	}

	public String getParent() {
		if (getPath().endsWith(separator)) {
			String parent = super.getParent();
			if (parent != null) {
				return new File(parent).getParent();
			} else {
				return parent;
			}
		} else {
			return super.getParent();
		}
	}

	public File getParentFile() {
		String parent = getParent();
			if (parent != null) {
			return new MyFile(parent);
		} else {
			return null;
		}
	}

	public MyFile getTrovato() {
		return trovato;
	}

	public String[] list(int opzione) {
		switch(opzione) {
			case ONLY_FILES:
				// Each name is rebuilt as a MyFile under dir to test isDirectory, so ONLY_FILES
				// keeps every entry that is not a directory.
				return list(new FilenameFilter() {
					public boolean accept(File dir, String name) {
						MyFile file = new MyFile(dir, name);
						return !file.isDirectory();
					}
				});
			case ONLY_DIRECTORIES:
				return list(new FilenameFilter() {
					public boolean accept(File dir, String name) {
						MyFile file = new MyFile(dir, name);
						return file.isDirectory();
					}
				});
			default:
				return null;
		}
	}

	/**
	 * Matches on the plain end of the name, so directories can pass and txt without a dot also
	 * accepts a name such as notestxt.
	 */
	public String[] list(final String extension) {
		return super.list(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.endsWith(extension);
			}
		});
	}

	public String[] listDirectories() {
		return list(ONLY_DIRECTORIES);
	}

	public File[] listFileDirectories(){
		return listFiles(ONLY_DIRECTORIES);
	}

	/**
	 * Children are joined from getPath() and the name into MyFile objects; null when list()
	 * returns null.
	 */
	public File[] listFiles() {
		String[] names = list();
		if (names == null) {
			return null;
		}	    int length = names.length;
		MyFile[] result = new MyFile[length];
		for (int i = 0; i < length; i++) {
			result[i] = new MyFile(getPath(), names[i]);
		}
		return result;
	}

	public File[] listFiles(int opzione) {
		switch(opzione) {
			case ONLY_FILES:
				return listFiles(new FilenameFilter() {
					public boolean accept(File dir, String name) {
						MyFile file = new MyFile(dir, name);
						return !file.isDirectory();
					}
				});
			case ONLY_DIRECTORIES:
				return listFiles(new FilenameFilter() {
					public boolean accept(File dir, String name) {
						MyFile file = new MyFile(dir, name);
						return file.isDirectory();
					}
				});
			default:
				return null;
		}
	}

	/**
	 * A null filter accepts every name; the matches are gathered in a MyVector and turned into an
	 * array through toArray(MyFile.class).
	 */
	public File[] listFiles(FilenameFilter filter) {
		String[] names = list();
		if (names == null) {
			return null;
		}
		MyVector vector = new MyVector();
		for (int i = 0; i < names.length; i++) {
			if ((filter == null) || filter.accept(this, names[i])) {
				vector.addElement(new MyFile(getPath(), names[i]));
			}
		}
		return (MyFile[])vector.toArray(MyFile.class);
	}

	public File[] listFiles(final String extension) {
		return listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.endsWith(extension);
			}
		});
	}

}
