package pellara.widget.longevitysoft.android.xml.plist.domain;

/**
 * A single value of a property list (string, integer, real, date, data, true or false), kept as
 * the text of its element; true and false read as "true" and "false".
 */
public class PListValue extends PListObject {

    private final java.lang.String value;

    public PListValue(java.lang.String type, java.lang.String value) {
        super(type);
        this.value = value;
    }

    public java.lang.String getValue() {
        return value;
    }

    @Override
    public java.lang.String toString() {
        return value;
    }
}
