/*
 * Holds one server record of a meeting with its venue, navigation entries, banners and feed
 * switches, filled by Gson straight into the fields through the no-argument constructors. Every
 * nested type is a static Serializable class because writeToParcel hands the whole object graph to
 * Java serialization, and any field whose value cannot be serialized would make writing the parcel
 * throw. Only V62Venue defines equality by value; the meeting, navigation, banner and feed types
 * are compared by identity. Fields missing from the JSON stay null for strings, objects and lists,
 * false for flags and 0 for agendaTimeFormat.
 */
package com.v6.ui.test;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A meeting, event or community as the server lists it (parsed by Gson). The current one is kept
 * with Paper (CXGlobalTools), so it is Serializable; it travels in fragment arguments as a
 * Parcelable that carries the same serialized form.
 */
public class V62Meeting implements Serializable, Parcelable {
    /**
     * Java serialization checks this number when reading; changing it makes copies written before
     * the change fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A string, not a number, so ids compare with equals.
     */
    private String id;
    private String name;
    private String type;
    private String description;
    private String startDate;
    private String startTime;
    private String endTime;
    private String clientLogo;
    private String listLogo;
    /**
     * Null when the record has no venue; getVenue then returns null too.
     */
    private V62Venue venue;
    private String meetingSubtitle1;
    private String meetingSubtitle2;
    private String wayfindingId;
    private String buildId;
    private String newsHeaderTitle;
    private String newsHeaderColor;
    private String newsMemberPostHeaderTitle;
    private String navigationTitle;
    private String navigationSubTitle;
    /**
     * Stays null rather than empty when the JSON has no navigations, so callers must check for
     * null.
     */
    private List<V62Navigation> navigations;
    /**
     * Null when absent, as with navigations.
     */
    private List<V62Banner> banners;
    /**
     * Null when the JSON has no feed status object, not an object with every flag false.
     */
    private V62FeedStatue feedStatus;
    private String partnersPageTitleLabel;
    private String partnersPageButtonLabel;
    private String partnersIconLabel;
    private String sponsorsUrl;
    private String sponsorLabel;
    private String sponsorTitle;
    private String sponsorText;
    private String briefingInfo;
    private String gameUrl;
    /**
     * The field name keeps its underscore, and the getter and setter are named after it.
     */
    private String twitter_hashtag;
    /**
     * Every flag from here down is false when the JSON leaves it out, so a missing key switches
     * that feature off.
     */
    private boolean specialEvent;
    private boolean customerProfileTurnOn;
    private boolean displayTravelAndLogisitics;
    private boolean agendaExtension;
    private boolean myAgendaTurnOn;
    private boolean agendaReminderTurnOn;
    private boolean includeActivityStream;
    private boolean includeAgendaTabs;
    private boolean includeMemberPosts;
    private boolean enableDigitalTransformation;
    private boolean managed2video;
    private boolean nativeSponsors;
    private boolean showKlikUrl;
    private boolean showConcierge;
    private boolean showPodcast;
    private boolean showDigitalStamp;
    /** 12 for a 12-hour clock in the agenda, otherwise 24-hour. */
    private int agendaTimeFormat;

    /**
     * Gson and Java serialization both create instances without running any setup here, so fields
     * start at their defaults.
     */
    public V62Meeting() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * "Community", "Meeting" or "Event".
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Start, as "yyyy-MM-dd HH:mm:ss".
     */
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Kept as the server sent it; nothing in this class parses it.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * End, as "yyyy-MM-dd HH:mm:ss".
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getClientLogo() {
        return clientLogo;
    }

    public void setClientLogo(String clientLogo) {
        this.clientLogo = clientLogo;
    }

    public String getListLogo() {
        return listLogo;
    }

    public void setListLogo(String listLogo) {
        this.listLogo = listLogo;
    }

    /**
     * Returns the stored venue itself, so changes made through it show in this meeting.
     */
    public V62Venue getVenue() {
        return venue;
    }

    public void setVenue(V62Venue venue) {
        this.venue = venue;
    }

    public String getMeetingSubtitle1() {
        return meetingSubtitle1;
    }

    public void setMeetingSubtitle1(String meetingSubtitle1) {
        this.meetingSubtitle1 = meetingSubtitle1;
    }

    public String getMeetingSubtitle2() {
        return meetingSubtitle2;
    }

    public void setMeetingSubtitle2(String meetingSubtitle2) {
        this.meetingSubtitle2 = meetingSubtitle2;
    }

    /**
     * The indoor-map app key; empty or "0" when the meeting has no map.
     */
    public String getWayfindingId() {
        return wayfindingId;
    }

    public void setWayfindingId(String wayfindingId) {
        this.wayfindingId = wayfindingId;
    }

    /**
     * Kept as the server sent it; nothing in this class checks it against wayfindingId.
     */
    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getNewsHeaderTitle() {
        return newsHeaderTitle;
    }

    public void setNewsHeaderTitle(String newsHeaderTitle) {
        this.newsHeaderTitle = newsHeaderTitle;
    }

    /**
     * Stored as text; nothing here parses it into a colour.
     */
    public String getNewsHeaderColor() {
        return newsHeaderColor;
    }

    public void setNewsHeaderColor(String newsHeaderColor) {
        this.newsHeaderColor = newsHeaderColor;
    }

    public String getNewsMemberPostHeaderTitle() {
        return newsMemberPostHeaderTitle;
    }

    public void setNewsMemberPostHeaderTitle(String newsMemberPostHeaderTitle) {
        this.newsMemberPostHeaderTitle = newsMemberPostHeaderTitle;
    }

    public String getNavigationTitle() {
        return navigationTitle;
    }

    public void setNavigationTitle(String navigationTitle) {
        this.navigationTitle = navigationTitle;
    }

    public String getNavigationSubTitle() {
        return navigationSubTitle;
    }

    public void setNavigationSubTitle(String navigationSubTitle) {
        this.navigationSubTitle = navigationSubTitle;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries changes this
     * meeting.
     */
    public List<V62Navigation> getNavigations() {
        return navigations;
    }

    /**
     * Keeps the caller's list as given, so later changes to it show here.
     */
    public void setNavigations(List<V62Navigation> navigations) {
        this.navigations = navigations;
    }

    /**
     * Returns the stored list itself, as with getNavigations.
     */
    public List<V62Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<V62Banner> banners) {
        this.banners = banners;
    }

    /**
     * May be null; see the field.
     */
    public V62FeedStatue getFeedStatus() {
        return feedStatus;
    }

    public void setFeedStatus(V62FeedStatue feedStatus) {
        this.feedStatus = feedStatus;
    }

    public String getPartnersPageTitleLabel() {
        return partnersPageTitleLabel;
    }

    public void setPartnersPageTitleLabel(String partnersPageTitleLabel) {
        this.partnersPageTitleLabel = partnersPageTitleLabel;
    }

    public String getPartnersPageButtonLabel() {
        return partnersPageButtonLabel;
    }

    public void setPartnersPageButtonLabel(String partnersPageButtonLabel) {
        this.partnersPageButtonLabel = partnersPageButtonLabel;
    }

    public String getPartnersIconLabel() {
        return partnersIconLabel;
    }

    public void setPartnersIconLabel(String partnersIconLabel) {
        this.partnersIconLabel = partnersIconLabel;
    }

    /**
     * Kept as text; nothing here checks it is a valid URL.
     */
    public String getSponsorsUrl() {
        return sponsorsUrl;
    }

    public void setSponsorsUrl(String sponsorsUrl) {
        this.sponsorsUrl = sponsorsUrl;
    }

    public String getSponsorLabel() {
        return sponsorLabel;
    }

    public void setSponsorLabel(String sponsorLabel) {
        this.sponsorLabel = sponsorLabel;
    }

    public String getSponsorTitle() {
        return sponsorTitle;
    }

    public void setSponsorTitle(String sponsorTitle) {
        this.sponsorTitle = sponsorTitle;
    }

    public String getSponsorText() {
        return sponsorText;
    }

    public void setSponsorText(String sponsorText) {
        this.sponsorText = sponsorText;
    }

    public String getBriefingInfo() {
        return briefingInfo;
    }

    public void setBriefingInfo(String briefingInfo) {
        this.briefingInfo = briefingInfo;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    /**
     * Read and written under the underscore name of its field.
     */
    public String getTwitter_hashtag() {
        return twitter_hashtag;
    }

    public void setTwitter_hashtag(String twitter_hashtag) {
        this.twitter_hashtag = twitter_hashtag;
    }

    public boolean isSpecialEvent() {
        return specialEvent;
    }

    public void setSpecialEvent(boolean specialEvent) {
        this.specialEvent = specialEvent;
    }

    public boolean isCustomerProfileTurnOn() {
        return customerProfileTurnOn;
    }

    public void setCustomerProfileTurnOn(boolean customerProfileTurnOn) {
        this.customerProfileTurnOn = customerProfileTurnOn;
    }

    public boolean isDisplayTravelAndLogisitics() {
        return displayTravelAndLogisitics;
    }

    public void setDisplayTravelAndLogisitics(boolean displayTravelAndLogisitics) {
        this.displayTravelAndLogisitics = displayTravelAndLogisitics;
    }

    public boolean isAgendaExtension() {
        return agendaExtension;
    }

    public void setAgendaExtension(boolean agendaExtension) {
        this.agendaExtension = agendaExtension;
    }

    public boolean isMyAgendaTurnOn() {
        return myAgendaTurnOn;
    }

    public void setMyAgendaTurnOn(boolean myAgendaTurnOn) {
        this.myAgendaTurnOn = myAgendaTurnOn;
    }

    public boolean isAgendaReminderTurnOn() {
        return agendaReminderTurnOn;
    }

    public void setAgendaReminderTurnOn(boolean agendaReminderTurnOn) {
        this.agendaReminderTurnOn = agendaReminderTurnOn;
    }

    public boolean isIncludeActivityStream() {
        return includeActivityStream;
    }

    public void setIncludeActivityStream(boolean includeActivityStream) {
        this.includeActivityStream = includeActivityStream;
    }

    public boolean isIncludeAgendaTabs() {
        return includeAgendaTabs;
    }

    public void setIncludeAgendaTabs(boolean includeAgendaTabs) {
        this.includeAgendaTabs = includeAgendaTabs;
    }

    /**
     * Read with get rather than is, so from Kotlin it appears under the getter's name.
     */
    public boolean getIncludeMemberPosts() {
        return includeMemberPosts;
    }

    public void setIncludeMemberPosts(boolean includeMemberPosts) {
        this.includeMemberPosts = includeMemberPosts;
    }

    public boolean getEnableDigitalTransformation() {
        return enableDigitalTransformation;
    }

    public void setEnableDigitalTransformation(boolean enableDigitalTransformation) {
        this.enableDigitalTransformation = enableDigitalTransformation;
    }

    /**
     * True when the managed stream posts are labelled "Videos".
     */
    public boolean getManaged2video() {
        return managed2video;
    }

    public void setManaged2video(boolean managed2video) {
        this.managed2video = managed2video;
    }

    /**
     * Read with get, like the other flags just above.
     */
    public boolean getNativeSponsors() {
        return nativeSponsors;
    }

    public void setNativeSponsors(boolean nativeSponsors) {
        this.nativeSponsors = nativeSponsors;
    }

    public boolean getShowKlikUrl() {
        return showKlikUrl;
    }

    public void setShowKlikUrl(boolean showKlikUrl) {
        this.showKlikUrl = showKlikUrl;
    }

    public boolean isShowConcierge() {
        return showConcierge;
    }

    public void setShowConcierge(boolean showConcierge) {
        this.showConcierge = showConcierge;
    }

    public boolean isShowPodcast() {
        return showPodcast;
    }

    public void setShowPodcast(boolean showPodcast) {
        this.showPodcast = showPodcast;
    }

    public boolean isShowDigitalStamp() {
        return showDigitalStamp;
    }

    public void setShowDigitalStamp(boolean showDigitalStamp) {
        this.showDigitalStamp = showDigitalStamp;
    }

    /**
     * 12 for a 12-hour clock in the agenda, otherwise 24-hour.
     */
    public int getAgendaTimeFormat() {
        return agendaTimeFormat;
    }

    public void setAgendaTimeFormat(int agendaTimeFormat) {
        this.agendaTimeFormat = agendaTimeFormat;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The meeting is written as one serialized object, so its venue, lists and their items are
        // all copied together, and the flags argument is not used.
        dest.writeSerializable(this);
    }

    public static final Creator<V62Meeting> CREATOR = new Creator<V62Meeting>() {
        @Override
        public V62Meeting createFromParcel(Parcel source) {
            // readSerializable gives back an Object built from the parcel's bytes, cast back to a
            // meeting.
            return (V62Meeting) source.readSerializable();
        }

        @Override
        public V62Meeting[] newArray(int size) {
            return new V62Meeting[size];
        }
    };

    /**
     * The place a meeting is held. Meetings are grouped by venue, so two venues with the same
     * values are equal.
     */
    public static class V62Venue implements Serializable {
        /**
         * Checked on reading like the meeting's own number; the same rule about changing it
         * applies.
         */
        private static final long serialVersionUID = 1L;

        private String id;
        private String name;
        private String description;
        private String listImage;
        private String city;
        private String stateProvince;
        private String country;
        private String venueSubtitle1;
        private String venueSubtitle2;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getListImage() {
            return listImage;
        }

        public void setListImage(String listImage) {
            this.listImage = listImage;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getStateProvince() {
            return stateProvince;
        }

        public void setStateProvince(String stateProvince) {
            this.stateProvince = stateProvince;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getVenueSubtitle1() {
            return venueSubtitle1;
        }

        public void setVenueSubtitle1(String venueSubtitle1) {
            this.venueSubtitle1 = venueSubtitle1;
        }

        public String getVenueSubtitle2() {
            return venueSubtitle2;
        }

        public void setVenueSubtitle2(String venueSubtitle2) {
            this.venueSubtitle2 = venueSubtitle2;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof V62Venue)) return false;
            V62Venue that = (V62Venue) o;
            // All nine fields must match; Objects.equals treats two nulls as equal, so two empty
            // venues are equal.
            return Objects.equals(id, that.id)
                    && Objects.equals(name, that.name)
                    && Objects.equals(description, that.description)
                    && Objects.equals(listImage, that.listImage)
                    && Objects.equals(city, that.city)
                    && Objects.equals(stateProvince, that.stateProvince)
                    && Objects.equals(country, that.country)
                    && Objects.equals(venueSubtitle1, that.venueSubtitle1)
                    && Objects.equals(venueSubtitle2, that.venueSubtitle2);
        }

        @Override
        public int hashCode() {
            // Hashes the same nine fields that equals compares, so equal venues land in the same
            // HashMap or HashSet bucket.
            return Objects.hash(id, name, description, listImage, city, stateProvince, country,
                    venueSubtitle1, venueSubtitle2);
        }
    }

    /**
     * An entry of the community's navigation drawer. The count set with setDisplayName is shown
     * after the name, e.g. "Saved Items (3)".
     */
    public static class V62Navigation implements Serializable {
        /**
         * Checked on reading; changing it breaks previously serialized copies.
         */
        private static final long serialVersionUID = 1L;

        private String name;
        private String subtitle;
        private String type;
        private String link;
        private String logo;
        /**
         * Being transient, count is skipped by Java serialization and by Gson, so it is 0 after a
         * parcel round trip or a fresh parse.
         */
        private transient int count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDisplayName() {
            // Only a count above 0 is shown; 0 or a negative count gives the bare name, and a null
            // name prints as "null" when a count is added.
            if (count > 0) {
                return name + " (" + count + ")";
            }
            return name;
        }

        /**
         * Only the count changes; the name from the server is left as it was.
         */
        public void setDisplayName(int count) {
            this.count = count;
        }
    }

    /**
     * A picture of the overview's banner; link is opened when it is tapped.
     */
    public static class V62Banner implements Serializable {
        /**
         * Checked on reading, like the other nested types.
         */
        private static final long serialVersionUID = 1L;

        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * Which feeds the meeting has, and the networks a stream post may be shared to.
     */
    public static class V62FeedStatue implements Serializable {
        /**
         * Checked on reading, like the other nested types.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Each of the four flags is false when the JSON leaves it out.
         */
        private boolean news;
        private boolean facebook;
        private boolean twitter;
        private boolean linkedin;

        public boolean isNews() {
            return news;
        }

        public void setNews(boolean news) {
            this.news = news;
        }

        public boolean isFacebook() {
            return facebook;
        }

        public void setFacebook(boolean facebook) {
            this.facebook = facebook;
        }

        public boolean isTwitter() {
            return twitter;
        }

        public void setTwitter(boolean twitter) {
            this.twitter = twitter;
        }

        public boolean isLinkedin() {
            return linkedin;
        }

        public void setLinkedin(boolean linkedin) {
            this.linkedin = linkedin;
        }
    }
}
