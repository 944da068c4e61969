/*
 * Builds a tree from SAX callbacks. Each dict or array start pushes a new container onto a stack,
 * and each finished value or container is attached to the container on top of it; inside a dict it
 * is stored under the most recent pending key. Text is gathered only between the start and end of
 * key and scalar elements. The outermost finished element becomes the PList root.
 */
package pellara.widget.longevitysoft.android.xml.plist;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

import pellara.widget.longevitysoft.android.xml.plist.domain.Array;
import pellara.widget.longevitysoft.android.xml.plist.domain.Dict;
import pellara.widget.longevitysoft.android.xml.plist.domain.PList;
import pellara.widget.longevitysoft.android.xml.plist.domain.PListObject;
import pellara.widget.longevitysoft.android.xml.plist.domain.PListValue;

/**
 * SAX handler that builds a {@link PList} from an XML property list. Each parse starts a new
 * PList; read it with getPlist() after the parse.
 */
public class PListXMLHandler extends DefaultHandler {

    private PList plist;
    private final Deque<PListObject> containers = new ArrayDeque<>();
    /**
     * A stack, so that a nested dict's keys do not mix with its parent's pending key. For
     * <key>a</key><dict><key>b</key><string>x</string></dict>, x takes b off the stack and the
     * closing dict then takes a.
     */
    private final Deque<String> dictKeys = new ArrayDeque<>();
    private final StringBuilder text = new StringBuilder();
    private boolean collecting;

    public PList getPlist() {
        return plist;
    }

    @Override
    public void startDocument() {
        // The whole state is reset here, so one handler can run several parses, and each parse
        // gets a new PList.
        plist = new PList();
        containers.clear();
        dictKeys.clear();
        text.setLength(0);
        collecting = false;
    }

    /**
     * The DOCTYPE of a plist names an external DTD; it is not fetched.
     */
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        // An empty reader makes any external entity resolve to no text.
        return new InputSource(new StringReader(""));
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = elementName(localName, qName);
        switch (name) {
            case "plist":
                break;
            case "dict":
                containers.push(new Dict());
                break;
            case "array":
                containers.push(new Array());
                break;
            case "true":
            case "false":
                break;
            // Every other element name, including unknown ones, starts a fresh text buffer.
            default:
                // key, string, integer, real, date, data: their text is the value
                text.setLength(0);
                collecting = true;
                break;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (collecting) {
            text.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = elementName(localName, qName);
        switch (name) {
            case "plist":
                break;
            case "key":
                collecting = false;
                dictKeys.push(text.toString());
                break;
            case "dict":
            case "array":
                // The container is popped before attach, so it is added to the container that
                // encloses it and not to itself.
                attach(containers.pop());
                break;
            case "true":
            case "false":
                // Empty elements with no text; the element name is passed as both arguments.
                attach(new PListValue(name, name));
                break;
            default:
                collecting = false;
                attach(new PListValue(name, text.toString()));
                break;
        }
    }

    private void attach(PListObject object) {
        PListObject parent = containers.peek();
        if (parent == null) {
            // With no open container, the value is the outermost one and becomes the root.
            plist.setRootElement(object);
        } else if (parent instanceof Dict) {
            // A dict value with no pending key is stored under an empty key.
            String key = dictKeys.isEmpty() ? "" : dictKeys.pop();
            ((Dict) parent).put(key, object);
        } else {
            ((Array) parent).add(object);
        }
    }

    private static String elementName(String localName, String qName) {
        // Prefers localName when the parser fills it in and otherwise uses qName, since a parser
        // that is not namespace aware may leave localName empty.
        return localName != null && localName.length() > 0 ? localName : qName;
    }
}
