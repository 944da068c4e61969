package pellara.widget.longevitysoft.android.xml.plist.domain;

/**
 * A parsed property list; its root is the single element inside the plist element.
 */
public class PList {

    private PListObject rootElement;

    public PListObject getRootElement() {
        return rootElement;
    }

    public void setRootElement(PListObject rootElement) {
        this.rootElement = rootElement;
    }
}
