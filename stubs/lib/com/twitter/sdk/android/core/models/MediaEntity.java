// Stand-in for Twitter Kit 1.x (com.twitter.sdk.android.core.models.MediaEntity): a media item inside a tweet.
package com.twitter.sdk.android.core.models;

public class MediaEntity {
    public final String type;

    public MediaEntity(String type) {
        this.type = type;
    }
}
