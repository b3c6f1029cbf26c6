package ad.Valida;

import java.io.File;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.SAXException;

public class ValidadorXSD {

	/**
	 * Clase principal: valida un documento XML con un esquema XSD y escribe
	 * cada error de validacion como una linea del fichero de errores
	 * 
	 */

	// --------------------
	// Atributos

	static Escribe esc;

	// ---------------------
	// Metodo

	public static void main(String[] args) throws IOException, SAXException {

		// With fewer than three arguments only the usage line is printed, and no schema or output
		// file is opened.
		if (args.length < 3) {
			System.out.println("Uso: ValidadorXSD documento.xml esquema.xsd errores.txt");
			return;
		}

		// A schema that fails to load throws here, before the error file is created.
		Validator validador = SchemaFactory
				.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
				.newSchema(new File(args[1])).newValidator();
		validador.setErrorHandler(new MyErrorHandler());

		esc = new Escribe(args[2]);
		try {
			validador.validate(new StreamSource(new File(args[0])));
		} catch (SAXException e) {
			// MyErrorHandler.fatalError ya ha mostrado el error
		} finally {
			// Closing in finally keeps the lines already written even when validation stops with
			// an exception.
			esc.cierra();
		}
	}
}
