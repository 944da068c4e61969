// Stand-in for Twitter Kit 1.x (com.twitter.sdk.android.core.models.Tweet): a posted status.
package com.twitter.sdk.android.core.models;

public class Tweet {
    public final long id;
    public final String idStr;
    public final String text;
    public final String createdAt;
    public final User user;
    public final Long inReplyToStatusId;

    public Tweet(long id, String text, String createdAt, User user, Long inReplyToStatusId) {
        this.id = id;
        // Always mirrors id here; Twitter Kit parses idStr from JSON.
        this.idStr = String.valueOf(id);
        this.text = text;
        this.createdAt = createdAt;
        this.user = user;
        this.inReplyToStatusId = inReplyToStatusId;
    }
}
