/*
 * Runs the main method on sample agenda files and on a malformed document, then reads the error
 * file it writes.
 */
package ad.Valida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ValidadorXSDTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	@Test
	public void escribeUnaLineaPorError() throws Exception {
		File errores = carpeta.newFile();
		ValidadorXSD.main(new String[] { "src/test/resources/agenda.xml",
				"src/test/resources/agenda.xsd", errores.getPath() });

		List<String> lineas = Files.readAllLines(errores.toPath());
		// The sample has exactly two validation errors, and each line starts with "Linea nº- " and
		// the line number of the error.
		assertEquals(2, lineas.size());
		assertTrue(lineas.get(0).startsWith("Linea nº- 5: "));
		assertTrue(lineas.get(0).contains("'contacto'"));
		assertTrue(lineas.get(1).startsWith("Linea nº- 9: "));
		assertTrue(lineas.get(1).contains("'correo'"));
	}

	@Test
	public void documentoMalFormadoNoEscribeErrores() throws Exception {
		File documento = carpeta.newFile();
		// Leaving contacto unclosed makes the document not well-formed, so parsing fails with a
		// SAXException.
		Files.write(documento.toPath(), "<agenda><contacto></agenda>".getBytes());
		File errores = carpeta.newFile();
		ValidadorXSD.main(new String[] { documento.getPath(),
				"src/test/resources/agenda.xsd", errores.getPath() });

		// The main method swallows that exception and writes nothing, so the error file stays
		// empty.
		assertEquals(0, errores.length());
	}
}
