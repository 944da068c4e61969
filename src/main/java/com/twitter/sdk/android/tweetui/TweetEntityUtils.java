package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.models.MediaEntity;
import com.twitter.sdk.android.core.models.TweetEntities;

import java.util.List;

/**
 * Static helpers over a tweet's entities; the private constructor means it is never instantiated.
 */
final class TweetEntityUtils {
    private static final String PHOTO_TYPE = "photo";

    private TweetEntityUtils() {
    }

    /**
     * Utility method that filters the media portion of the entities for the last photo.
     *
     * @param entities Entities section of a tweet.
     * @return The entity or null if the entities does not contain any photo entities.
     */
    static MediaEntity getLastPhotoEntity(TweetEntities entities) {
        if (entities == null) {
            return null;
        }

        final List<MediaEntity> photos = entities.media;
        if (photos == null || photos.isEmpty()) {
            return null;
        }

        // Walks backwards so the last photo in the list is the one returned; entries of any other
        // type are skipped.
        for (int i = photos.size() - 1; i >= 0; i--) {
            final MediaEntity entity = photos.get(i);
            // Entries with a null type are skipped instead of compared.
            if (entity.type != null && entity.type.equals(PHOTO_TYPE)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * True exactly when getLastPhotoEntity finds a photo, so null or empty entities give false.
     */
    static boolean hasPhotoUrl(TweetEntities entities) {
        return getLastPhotoEntity(entities) != null;
    }
}
