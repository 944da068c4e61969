package pellara.widget.longevitysoft.android.xml.plist.domain;

/**
 * An element of a property list: a dict, an array or a single value.
 */
public abstract class PListObject {

    /** The element names of the plist format this object came from, e.g. "dict" or "string". */
    private final java.lang.String type;

    protected PListObject(java.lang.String type) {
        this.type = type;
    }

    public java.lang.String getType() {
        return type;
    }
}
