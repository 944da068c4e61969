/*
 * A data holder for one page of a feed response: the total count, the page index, the page size
 * and the list of FeedsEntity items. Each FeedsEntity holds one post: author details, counters,
 * target and asset links, its comments and its likers. All members are plain getters and setters
 * with no checks. The only exception is getContent, which turns a null content into an empty
 * string. Every field starts at its Java default (null, 0 or false) until a setter runs.
 */
package com.cyrozo.ixrodex.ui.main;

import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsEntity;

import java.util.ArrayList;
import java.util.List;

public class Feed {

    /**
     * Stored exactly as set. Nothing here checks it against index, pageSize or the size of feeds.
     */
    private int total;
    private int index;
    private int pageSize;
    /**
     * Null until setFeeds is called. Callers that iterate it must handle null.
     */
    private java.util.List<FeedsEntity> feeds;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setFeeds(java.util.List<FeedsEntity> feeds) {
        this.feeds = feeds;
    }

    public int getTotal() {
        return total;
    }

    public int getIndex() {
        return index;
    }

    public int getPageSize() {
        return pageSize;
    }

    public java.util.List<FeedsEntity> getFeeds() {
        return feeds;
    }

    /**
     * One feed post. numComment and numLike are stored counters, and nothing keeps them in step
     * with the comments or likers lists.
     */
    public static class FeedsEntity {
        private String attendeeId;
        private int numComment;

        private String userTitle;
        private String thumbnail;
        private String streamType;
        private String useremail;
        private String username;
        private String meeting;
        private String type;
        private String _id;
        private int __v;
        private String timestamp;
        private int numLike;
        private int max;
        private String targetUrl;
        private String target;
        private String assetUrl;
        private String content;
        private boolean include;
        /**
         * Typed as ArrayList rather than List, so setComments accepts only an ArrayList. The list
         * can be null if it was never set.
         */
        private ArrayList<CommentsEntity> comments;
        private List<String> likers;

        public String getAttendeeId() {
            return attendeeId;
        }

        public void setAttendeeId(String attendeeId) {
            this.attendeeId = attendeeId;
        }

        public int getNumComment() {
            return numComment;
        }

        public void setNumComment(int numComment) {
            this.numComment = numComment;
        }

        public void setUserTitle(String userTitle) {
            this.userTitle = userTitle;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setStreamType(String streamType) {
            this.streamType = streamType;
        }

        public void setUseremail(String useremail) {
            this.useremail = useremail;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setMeeting(String meeting) {
            this.meeting = meeting;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void set__v(int __v) {
            this.__v = __v;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setNumLike(int numLike) {
            this.numLike = numLike;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setAssetUrl(String assetUrl) {
            this.assetUrl = assetUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setInclude(boolean include) {
            this.include = include;
        }

        public void setComments(ArrayList<CommentsEntity> comments) {
            this.comments = comments;
        }

        public void setLikers(List<String> likers) {
            this.likers = likers;
        }

        public String getUserTitle() {
            return userTitle;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getStreamType() {
            return streamType;
        }

        public String getUseremail() {
            return useremail;
        }

        public String getUsername() {
            return username;
        }

        public String getMeeting() {
            return meeting;
        }

        public String getType() {
            return type;
        }

        public String get_id() {
            return _id;
        }

        public int get__v() {
            return __v;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public int getNumLike() {
            return numLike;
        }

        public int getMax() {
            return max;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTarget() {
            return target;
        }

        public String getAssetUrl() {
            return assetUrl;
        }

        public String getContent() {
            // The only accessor that replaces null. A missing content reads as "", so text views
            // bound to it never receive null.
            return content==null?"":content;
        }

        public boolean isInclude() {
            return include;
        }

        /**
         * Returns the stored list itself, which may be null. Changes made through the returned
         * list change this entity.
         */
        public ArrayList<CommentsEntity> getComments() {
            return comments;
        }

        public List<String> getLikers() {
            return likers;
        }
    }
}
