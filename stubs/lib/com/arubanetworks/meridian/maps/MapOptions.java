// Stand-in for the Aruba Meridian SDK's MapOptions (com.arubanetworks.meridian.maps.MapOptions): display options passed to a map fragment.
package com.arubanetworks.meridian.maps;

import java.io.Serializable;

public class MapOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    public static MapOptions getDefaultOptions() {
        return new MapOptions();
    }
}
