// Stand-in for Twitter Kit 1.x (com.twitter.sdk.android.core.models.TweetEntities): the entities of a tweet.
package com.twitter.sdk.android.core.models;

import java.util.Collections;
import java.util.List;

public class TweetEntities {
    public final List<MediaEntity> media;

    public TweetEntities(List<MediaEntity> media) {
        this.media = media == null ? Collections.<MediaEntity>emptyList() : Collections.unmodifiableList(media);
    }
}
