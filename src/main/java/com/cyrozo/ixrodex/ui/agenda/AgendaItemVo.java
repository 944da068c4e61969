/*
 * Plain data holder for one agenda entry and the entries grouped under it, with public fields,
 * bean-style accessors and one conversion method. AgendaItemVo carries an optional private items
 * list of ItemsEntity. ItemsEntity repeats every top-level field except items and adds a tag
 * string. getChildInstance builds an ItemsEntity from the current item through
 * ObjectUtils.converSameField. Several fields start non-null (empty strings, an empty contents
 * list, a default TagItem) so readers can use them before data arrives; the rest start null or
 * false.
 */
package com.cyrozo.ixrodex.ui.agenda;

import pellara.widget.utils.ObjectUtils;

import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.entity.EcontentItemVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Dates and times are kept as the raw strings assigned to them. Nothing here parses or checks
 * their format, or whether start comes before end.
 */
public class AgendaItemVo {
    public String                            date;
    public String                            startTime;
    public String                            endTime;

    public String                            startDateTime;
    public String                            endDateTime;
    public String                            id;
    public String                            meetingId;
    /**
     * etouchesId is typed Object, so callers must check its runtime type before using it.
     */
    public Object                            etouchesId;
    public String                            mapName;
    /**
     * roomId and description default to empty strings, unlike the other text fields, which stay
     * null until set.
     */
    public String                            roomId   = "";
    public String                            room;
    public String                            description=  "";
    public String                            phone;

    /**
     * leaders has no default and stays null until assigned, while contents starts as an empty
     * list.
     */
    public List<AttendeeItemVo> leaders;
    public List<EcontentItemVo> contents = new ArrayList<>();
    public String                            surveylink;
    public String                            staticMapImage;
    public String                            location;
    public String                            googleMapURL;
    public String                            address;
    public String                            city;
    public String                            stateProvince;
    public String                            zipCode;
    public String                            country;
    public String                            virtualLink;
    /**
     * All boolean flags start false until assigned.
     */
    public boolean                           virtualTurnOn;
    public boolean                           virtualLinkUseIFrame;
    public boolean                           attendeesVisible;
    public boolean                           isGroup;
    public boolean                           completed;
    public boolean                           isMyAgenda;
    /**
     * Each instance gets its own default TagItem. Its tag, id and color start empty and order
     * starts at 0, so reading them does not hit null unless tagItem is replaced.
     */
    public AgendaItemVo.TagItem tagItem =new AgendaItemVo.TagItem();
    /**
     * Static, so ItemsEntity can create one without an AgendaItemVo instance; it serves as the
     * tagItem type for both classes.
     */
    public static class TagItem{
        public String tag="";
        public String id="";
        public String color="";
        public int order=0;
    }

    /**
     * Private, unlike the other fields, and reachable only through setItems and getItems. It stays
     * null until set, and the accessors do not tie it to the separate isGroup flag.
     */
    private List<ItemsEntity> items;
    /**
     * Starts as an empty string so getName returns non-null until setName is given null.
     */
    public String name="";

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    /**
     * The accessor pair takes its names from the field isGroup, which yields setIsGroup and
     * isIsGroup.
     */
    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getItems.
     */
    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getDate() {
        return date;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public boolean isIsGroup() {
        return isGroup;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * One grouped entry. Its fields match AgendaItemVo's by name and type except items, plus tag,
     * which lets getChildInstance pair them up.
     */
    public static class ItemsEntity {
        public String                        date;
        public String startTime;
        public String endTime;
        public String startDateTime;
        public String endDateTime;
        public String id;
        public String meetingId;
        public Object etouchesId;
        public String mapName;
        /**
         * Same defaults as the outer class: empty roomId, description and name, an empty contents
         * list and a fresh TagItem.
         */
        public String roomId = "";
        public String room;
        public String description =  "";
        public String phone;
        public List<AttendeeItemVo> leaders;
        public List<EcontentItemVo> contents = new ArrayList<>();
        public String surveylink;
        public String staticMapImage;
        public String location;
        public String googleMapURL;
        public String address;
        public String city;
        public String stateProvince;
        public String zipCode;
        public String country;
        public String virtualLink;
        public boolean virtualTurnOn;
        public boolean virtualLinkUseIFrame;
        public boolean attendeesVisible;
        public boolean isGroup;
        public boolean completed;
        public boolean isMyAgenda;
        /**
         * tag is the only field AgendaItemVo lacks. It is separate from tagItem.tag and starts
         * null.
         */
        public String tag;
        public AgendaItemVo.TagItem tagItem = new AgendaItemVo.TagItem();

        public String name = "";

        /**
         * These setters assign without checks. Passing null to setDescription, setName or
         * setContents replaces the non-null defaults.
         */
        public void setIsGroup(boolean isGroup) {
            this.isGroup = isGroup;
        }

        public void setGoogleMapURL(String googleMapURL) {
            this.googleMapURL = googleMapURL;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setStateProvince(String stateProvince) {
            this.stateProvince = stateProvince;
        }

        public void setVirtualTurnOn(boolean virtualTurnOn) {
            this.virtualTurnOn = virtualTurnOn;
        }

        public void setMapName(String mapName) {
            this.mapName = mapName;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setAttendeesVisible(boolean attendeesVisible) {
            this.attendeesVisible = attendeesVisible;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        public void setSurveylink(String surveylink) {
            this.surveylink = surveylink;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public void setStaticMapImage(String staticMapImage) {
            this.staticMapImage = staticMapImage;
        }

        public void setEtouchesId(Object etouchesId) {
            this.etouchesId = etouchesId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setEndDateTime(String endDateTime) {
            this.endDateTime = endDateTime;
        }

        public void setStartDateTime(String startDateTime) {
            this.startDateTime = startDateTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setVirtualLink(String virtualLink) {
            this.virtualLink = virtualLink;
        }

        public void setLeaders(List<AttendeeItemVo> leaders) {
            this.leaders = leaders;
        }

        /**
         * Keeps the given list reference rather than adding to the default empty list.
         */
        public void setContents(List<EcontentItemVo> contents) {
            this.contents = contents;
        }

        public boolean isIsGroup() {
            return isGroup;
        }

        public String getGoogleMapURL() {
            return googleMapURL;
        }

        public String getId() {
            return id;
        }

        public String getCity() {
            return city;
        }

        public String getStateProvince() {
            return stateProvince;
        }

        public boolean isVirtualTurnOn() {
            return virtualTurnOn;
        }

        public String getMapName() {
            return mapName;
        }

        public String getLocation() {
            return location;
        }

        public boolean isAttendeesVisible() {
            return attendeesVisible;
        }

        public String getDescription() {
            return description;
        }

        public String getZipCode() {
            return zipCode;
        }

        public String getSurveylink() {
            return surveylink;
        }

        public String getPhone() {
            return phone;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getAddress() {
            return address;
        }

        public String getDate() {
            return date;
        }

        public String getRoom() {
            return room;
        }

        public String getStaticMapImage() {
            return staticMapImage;
        }

        public Object getEtouchesId() {
            return etouchesId;
        }

        public String getName() {
            return name;
        }

        public String getCountry() {
            return country;
        }

        public String getEndDateTime() {
            return endDateTime;
        }

        public String getStartDateTime() {
            return startDateTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getVirtualLink() {
            return virtualLink;
        }

        public List<AttendeeItemVo> getLeaders() {
            return leaders;
        }

        public List<EcontentItemVo> getContents() {
            return contents;
        }
    }



    /**
     * Creates a fresh ItemsEntity, passes it with this item as the second argument to
     * ObjectUtils.converSameField, then returns it. The entity's own field defaults stay for
     * anything that call does not set.
     */
    public AgendaItemVo.ItemsEntity getChildInstance() {
        AgendaItemVo.ItemsEntity agendaItem = new AgendaItemVo.ItemsEntity();
        ObjectUtils.converSameField(agendaItem,this);
        return agendaItem;
    }
}
