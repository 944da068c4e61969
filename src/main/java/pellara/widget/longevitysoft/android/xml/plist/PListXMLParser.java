package pellara.widget.longevitysoft.android.xml.plist;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Parses an XML property list with the handler set by setHandler.
 */
public class PListXMLParser {

    private DefaultHandler handler;

    public DefaultHandler getHandler() {
        return handler;
    }

    public void setHandler(DefaultHandler handler) {
        this.handler = handler;
    }

    /**
     * Parses the stream and closes it.
     *
     * @throws IllegalStateException when no handler is set
     * @throws IOException           when the stream cannot be read or is not well-formed XML
     */
    public void parse(InputStream is) throws IOException {
        if (handler == null) {
            throw new IllegalStateException("handler is null");
        }
        try {
            parse(new InputSource(is));
        } finally {
            is.close();
        }
    }

    /**
     * Parses a property list given as text.
     */
    public void parse(String xml) throws IOException {
        if (handler == null) {
            throw new IllegalStateException("handler is null");
        }
        parse(new InputSource(new StringReader(xml)));
    }

    private void parse(InputSource source) throws IOException {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(false);
            factory.setValidating(false);
            SAXParser parser = factory.newSAXParser();
            parser.parse(source, handler);
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("could not parse the property list", e);
        }
    }
}
