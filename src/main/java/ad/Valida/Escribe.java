/*
 * Writes text files through one of two handles: a buffered writer or a random-access file, chosen
 * by the constructor, with some constructors first creating the parent folders. Line output (escI,
 * escln, ln, EscribeColeccion) uses the writer, so it needs a constructor given no access mode or
 * a later crea call. modifica uses only the random-access handle. cierra closes whichever handles
 * are open and clears them, and crea closes the writer before reopening it.
 */
package ad.Valida;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class Escribe {

	/**
	 * Clase concreta implementada para escribir en un fichero
	 * 
	 */

	// --------------------
	// Atributos

	private BufferedWriter esc;
	private RandomAccessFile raf;
	public String rutaFichero;

	// ---------------------
	// Constructor

	public Escribe(String lugar) throws FileNotFoundException {

		// Ruta

		this.rutaFichero = lugar;

		// Ruta de la carpeta que contiene el fichero

		List<String> listaRutas = ParteCadena(lugar, "\\");
		String ruta = "";
		// Tokenizing drops the leading double backslash of a network path, so it is put back:
		// "\\srv\d\f.txt" gives tokens srv, d, f.txt and the folder "\\srv\d\".
		if (lugar.indexOf("\\\\") == 0) {
			ruta = "\\\\";
		}

		// The last token is taken as the file name, so only the earlier tokens are joined, each
		// followed by a backslash.
		for (int i = 0; i < listaRutas.size() - 1; i++) {
			ruta = ruta.concat(listaRutas.get(i));
			ruta = ruta.concat("\\");
		}
		CreaRuta(new File(ruta));

		this.esc = new BufferedWriter(new OutputStreamWriter(
				new FileOutputStream(lugar)));
	}

	// Metodo para dividir por separadores

	public static List<String> ParteCadena(String cadena, String partePor) {

		List<String> lista = new ArrayList<String>();
		String elemento = null;

		// Runs of separators yield no empty tokens, and an empty string gives an empty list.
		StringTokenizer tokens = new StringTokenizer(cadena, partePor);
		while (tokens.hasMoreTokens()) {
			elemento = tokens.nextToken();
			lista.add(elemento);
		}

		return lista;
	}

	public Escribe(String lugar, File carpeta) throws FileNotFoundException {

		CreaRuta(carpeta);

		this.esc = new BufferedWriter(new OutputStreamWriter(
				new FileOutputStream(lugar)));
	}

	public Escribe(
			String lugar,
			String lecturaEscritura) throws FileNotFoundException {

		raf = new RandomAccessFile(lugar, lecturaEscritura);
	}

	public Escribe(
			String lugar, String lecturaEscritura, File carpeta)
			throws FileNotFoundException {

		CreaRuta(carpeta);
		raf = new RandomAccessFile(lugar, lecturaEscritura);
	}

	public Escribe(FileOutputStream fichero) throws FileNotFoundException {
		esc = new BufferedWriter(new OutputStreamWriter(fichero));
	}

	public Escribe(FileOutputStream fichero, File carpeta)
			throws FileNotFoundException {
		CreaRuta(carpeta);
		esc = new BufferedWriter(new OutputStreamWriter(fichero));
	}

	// ---------------------
	// Metodo

	public boolean escI(String txt) {
		try {
			esc.write(txt);
			return true;
		} catch (IOException ficCloseAnt) {
			return false;
		}
	}

	public boolean escln(String txt) throws UnsupportedEncodingException {
		txt = new String(txt.getBytes("UTF8"), "UTF8");
		if (this.escI(txt)) {
			return this.ln();
		}
		return false;
	}

	public boolean modifica(List<Map<String, String>> listaLineas) {
		try {

			// Cada linea igual a una clave pasa a ser su valor

			byte[] datos = new byte[(int) raf.length()];
			raf.seek(0);
			raf.readFully(datos);
			BufferedReader lector = new BufferedReader(new StringReader(
					new String(datos)));
			StringBuilder texto = new StringBuilder();
			for (String linea; (linea = lector.readLine()) != null;) {
				// Each line, without its terminator, must equal a key exactly; the first map
				// holding it wins.
				for (Map<String, String> mapa : listaLineas) {
					if (mapa.containsKey(linea)) {
						linea = mapa.get(linea);
						break;
					}
				}
				// Every line, the last included, ends with the platform separator.
				texto.append(linea).append(System.lineSeparator());
			}

			// Se reescribe el fichero y se corta a lo escrito

			datos = texto.toString().getBytes();
			raf.seek(0);
			raf.write(datos);
			// Truncating removes old bytes left past the end when the new text is shorter.
			raf.setLength(datos.length);
			return true;
		} catch (IOException ficModifica) {
			return false;
		}
	}

	public boolean ln() {
		try {
			esc.newLine();
			return true;
		} catch (IOException ficCloseAnt) {
			return false;
		}
	}

	/**
	 * tipoFichero is FileOutputStream's append flag: true appends and false overwrites. If closing
	 * the current writer fails, it is kept and false is returned.
	 */
	public boolean crea(String lugar, boolean tipoFichero)
			throws FileNotFoundException {

		if (esc != null) {
			if (this.cierra()) {
				esc = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(lugar, tipoFichero)));
				return true;
			} else {
				return false;
			}
		} else {
			esc = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(lugar, tipoFichero)));
			return true;
		}
	}

	public boolean cierra() {
		try {
			if (esc != null) {
				esc.close();
				// Clearing the field lets crea and later cierra calls see the writer as closed.
				esc = null;
			}
		} catch (IOException ficCloseAnt) {
			return false;
		}
		// If closing the writer threw, this block is never reached and the random-access file
		// stays open.
		try {
			if (raf != null) {
				raf.close();
				raf = null;
			}
			return true;
		} catch (IOException ficCloseAnt) {
			return false;
		}
	}

	private void CreaRuta(File carpeta) {
		carpeta.mkdirs();
	}

	public boolean EscribeColeccion(List<String> lista) {

		// Each element is written as its own line; false as soon as one line fails.
		for (Iterator<String> it = lista.iterator(); it.hasNext();) {
			try {
				if (!escln(it.next())) {
					return false;
				}
			} catch (UnsupportedEncodingException e) {
				return false;
			}
		}
		return true;
	}

}
