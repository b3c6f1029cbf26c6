/*
 * Checks Escribe by writing to a fresh file from TemporaryFolder, closing it, and reading the
 * lines back. The tests cover one line per collection element, reopening in append or truncate
 * mode, splitting a path on several separator characters, creating a missing parent folder, and
 * rewriting whole lines in place.
 */
package ad.Valida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EscribeTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	private List<String> lee(String lugar) throws Exception {
		return Files.readAllLines(Paths.get(lugar));
	}

	@Test
	public void escribeColeccionUnaLineaPorElemento() throws Exception {
		String lugar = carpeta.newFile().getPath();
		Escribe esc = new Escribe(lugar);
		esc.EscribeColeccion(Arrays.asList("uno", "dos"));
		esc.cierra();

		assertEquals(Arrays.asList("uno", "dos"), lee(lugar));
	}

	@Test
	public void creaAnadeOTrunca() throws Exception {
		String lugar = carpeta.newFile().getPath();
		Escribe esc = new Escribe(lugar);
		esc.escln("uno");
		// Reopening with true is expected to append, so "uno" survives next to "dos".
		assertTrue(esc.crea(lugar, true));
		esc.escln("dos");
		esc.cierra();
		assertEquals(Arrays.asList("uno", "dos"), lee(lugar));

		// With false the file is truncated, leaving only "tres".
		esc.crea(lugar, false);
		esc.escln("tres");
		esc.cierra();
		assertEquals(Arrays.asList("tres"), lee(lugar));
	}

	@Test
	public void parteCadenaPorCadaSeparadorSinVacios() {
		// The Java literal is \\srv\a//b.xml, and every character of "\/" counts as a separator,
		// so the empty pieces between doubled separators are dropped.
		assertEquals(Arrays.asList("srv", "a", "b.xml"),
				Escribe.ParteCadena("\\\\srv\\a//b.xml", "\\/"));
	}

	@Test
	public void creaLaCarpetaQueFalta() throws Exception {
		File destino = new File(carpeta.getRoot(), "a/b");
		String lugar = new File(destino, "errores.txt").getPath();
		Escribe esc = new Escribe(lugar, destino);
		esc.escln("línea");
		esc.cierra();

		assertEquals(Arrays.asList("línea"), lee(lugar));
	}

	@Test
	public void modificaCambiaLineasEnSuSitio() throws Exception {
		String lugar = carpeta.newFile().getPath();
		Escribe esc = new Escribe(lugar);
		// The lines have different lengths and one is non-ASCII, so the replacements below both
		// grow and shrink lines.
		esc.EscribeColeccion(Arrays.asList("año", "dos", "una linea bastante larga"));
		esc.cierra();

		Map<String, String> cambios = new HashMap<String, String>();
		cambios.put("año", "año dos mil");
		cambios.put("una linea bastante larga", "corta");
		esc = new Escribe(lugar, "rw");
		// Each map pairs an old whole line with its replacement, and "dos" has no entry, so it
		// must stay as it is.
		assertTrue(esc.modifica(Collections.singletonList(cambios)));
		esc.cierra();

		assertEquals(Arrays.asList("año dos mil", "dos", "corta"), lee(lugar));
	}
}
