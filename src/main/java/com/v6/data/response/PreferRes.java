/*
 * Holds the preference choices parsed from a reply: regions and content types as flat lists, and
 * filters as named categories whose entries reuse the content-type class. Region and content
 * entries extend BaseObservable, and each setter calls notifyPropertyChanged with the matching
 * generated BR id. Data-bound views therefore refresh when, say, an entry is ticked through its
 * setter. The container classes have getters only.
 */
package com.v6.data.response;

import android.databinding.BaseObservable;

import com.cyrozo.ixrodex.BR;

import java.util.List;

/**
 * What the user can choose as preferences (regions, content types and the topics of each filter
 * category), each entry flagged when the user has chosen it.
 */
public class PreferRes {
    /**
     * Nothing in this class assigns data, so getData returns null unless the parsed reply set it.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Regions> regions;
        private List<ContentFilters> contentTypes;
        private List<Filters> filters;
        /**
         * As a primitive boolean it reads false when the reply leaves it out.
         */
        private boolean sendPreferenceNotification;

        public List<Regions> getRegions() {
            return regions;
        }

        public List<ContentFilters> getContentTypes() {
            return contentTypes;
        }

        public List<Filters> getFilters() {
            return filters;
        }

        /**
         * Whether the user gets a notification when content matching the preferences is posted.
         */
        public boolean isSendPreferenceNotification() {
            return sendPreferenceNotification;
        }

        /**
         * Serves both as the entry of contentTypes and as the entry of every Filters category's
         * items.
         */
        public static class ContentFilters extends BaseObservable {
            private String id;
            private String name;
            private String promoImage;
            private boolean selected;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
                // The notification comes after the assignment, so a bound view that re-reads the
                // getter sees the new value.
                notifyPropertyChanged(BR.id);
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
                notifyPropertyChanged(BR.name);
            }

            public String getPromoImage() {
                return promoImage;
            }

            public void setPromoImage(String promoImage) {
                this.promoImage = promoImage;
                notifyPropertyChanged(BR.promoImage);
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Only a change made through this setter refreshes bound checkboxes; writing the field
             * directly does not notify. The flag is false unless the reply sets it.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
                notifyPropertyChanged(BR.selected);
            }
        }

        /**
         * A filter category, e.g. "Topics", and its entries.
         */
        public static class Filters {
            private String categoryName;
            /**
             * Because the entries are ContentFilters, they carry the same selected flag and change
             * notifications as the contentTypes entries.
             */
            private List<ContentFilters> items;

            public String getCategoryName() {
                return categoryName;
            }

            public List<ContentFilters> getItems() {
                return items;
            }
        }

        /**
         * Mirrors ContentFilters field for field, so a change to one class's setters needs the
         * same change in the other for the two lists to behave alike.
         */
        public static class Regions extends BaseObservable {
            private String id;
            private String name;
            private String promoImage;
            private boolean selected;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
                notifyPropertyChanged(BR.id);
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
                notifyPropertyChanged(BR.name);
            }

            public String getPromoImage() {
                return promoImage;
            }

            public void setPromoImage(String promoImage) {
                this.promoImage = promoImage;
                notifyPropertyChanged(BR.promoImage);
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
                notifyPropertyChanged(BR.selected);
            }
        }
    }
}
