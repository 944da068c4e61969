package pellara.widget.longevitysoft.android.xml.plist.domain;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The dict element of a property list: key to element, in document order.
 */
public class Dict extends PListObject {

    private final Map<java.lang.String, PListObject> entries = new LinkedHashMap<>();

    public Dict() {
        super("dict");
    }

    public void put(java.lang.String key, PListObject value) {
        entries.put(key, value);
    }

    public PListObject get(java.lang.String key) {
        return entries.get(key);
    }

    /**
     * The single value stored under key, or null when the key is missing or holds a dict or an
     * array.
     */
    public PListValue getConfiguration(java.lang.String key) {
        PListObject object = entries.get(key);
        return object instanceof PListValue ? (PListValue) object : null;
    }

    public Map<java.lang.String, PListObject> getConfigurationMap() {
        return entries;
    }
}
