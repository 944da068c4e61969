package pellara.widget.longevitysoft.android.xml.plist.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * The array element of a property list: its children in document order.
 */
public class Array extends PListObject {

    private final List<PListObject> items = new ArrayList<>();

    public Array() {
        super("array");
    }

    public void add(PListObject item) {
        items.add(item);
    }

    public PListObject get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }
}
