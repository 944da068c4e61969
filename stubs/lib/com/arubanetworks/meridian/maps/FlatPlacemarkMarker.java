// Stand-in for the Aruba Meridian SDK's FlatPlacemarkMarker (com.arubanetworks.meridian.maps.FlatPlacemarkMarker): the marker of a placemark.
package com.arubanetworks.meridian.maps;

import com.arubanetworks.meridian.editor.Placemark;

public class FlatPlacemarkMarker extends Marker {

    private final Placemark placemark;

    public FlatPlacemarkMarker(Placemark placemark, float x, float y) {
        super(x, y);
        this.placemark = placemark;
        setName(placemark.getName());
    }

    public Placemark getPlacemark() {
        return placemark;
    }

    /** The placemark's type, which picks its icon. */
    public String getIconType() {
        return placemark.getType();
    }
}
