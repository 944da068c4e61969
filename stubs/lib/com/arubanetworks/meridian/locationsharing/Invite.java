// Stand-in for the Aruba Meridian SDK's Invite (com.arubanetworks.meridian.locationsharing.Invite): an invitation to share locations, known by its key.
package com.arubanetworks.meridian.locationsharing;

import java.io.Serializable;

public class Invite implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String key;

    public Invite(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
