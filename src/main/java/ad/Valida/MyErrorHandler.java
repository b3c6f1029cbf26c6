package ad.Valida;

import java.io.UnsupportedEncodingException;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

class MyErrorHandler implements ErrorHandler {

	// ----------------------------------
	// Metodos que implementan el interfaz ErrorHandler

	@Override
	public void error(SAXParseException e) {
		try {
			// The message is kept from its first colon onward, colon included, after the line
			// number; a message with no colon is kept whole, after ": ".
			String mensaje = e.getMessage();
			ValidadorXSD.esc.escln("Linea nº- " + e.getLineNumber()
					+ (mensaje.indexOf(":") < 0 ? ": " + mensaje
							: mensaje.substring(mensaje.indexOf(":"))));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void fatalError(SAXParseException e) {
		// Fatal errors and warnings go to standard output, not to the ValidadorXSD writer.
		System.out.println(e);
	}

	@Override
	public void warning(SAXParseException e) {
		System.out.println(e);
	}
}
