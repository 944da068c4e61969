package com.cyrozo.ixrodex.ui.travel;

import java.util.List;

/**
 * The meeting's travel and logistics, as /m/travels/ returns it: the maps of the venue and the
 * places (hotels, dining, activities) around it. A list the server leaves out is null.
 */
public class TravelData {
    private List<MapsEntity> maps;
    private List<Entity> hotels;
    private List<Entity> dining;
    private List<Entity> activity;

    public List<MapsEntity> getMaps() {
        return maps;
    }

    public List<Entity> getHotels() {
        return hotels;
    }

    public List<Entity> getDining() {
        return dining;
    }

    public List<Entity> getActivity() {
        return activity;
    }

    /**
     * A place: a hotel, a restaurant or an activity, with its address and a Google-map link.
     */
    public static class Entity {
        private String name;
        private String phone;
        private String address;
        private String city;
        private String stateProvince;
        private String country;
        private String googleMapURL;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getStateProvince() {
            return stateProvince;
        }

        public String getCountry() {
            return country;
        }

        public String getGoogleMapURL() {
            return googleMapURL;
        }
    }

    /**
     * A map of the venue or its area: a place with an image of the map (an image path that
     * AppConfig.getImageUrl turns into a URL).
     */
    public static class MapsEntity extends Entity {
        private String mapImage;

        public String getMapImage() {
            return mapImage;
        }
    }
}
