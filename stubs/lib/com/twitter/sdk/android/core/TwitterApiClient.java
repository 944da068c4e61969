// Stand-in for Twitter Kit 1.x (com.twitter.sdk.android.core.TwitterApiClient): the REST services of one session.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.models.Media;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;
import com.twitter.sdk.android.core.services.MediaService;
import com.twitter.sdk.android.core.services.StatusesService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import retrofit.mime.TypedFile;

/**
 * Answers from the session's account: uploads are checked and get ids, statuses are checked like the
 * service does (length, duplicates, known media ids) and come back as tweets of that account.
 */
public class TwitterApiClient {
    private static final int MAX_STATUS_LENGTH = 280;
    private static final long MAX_IMAGE_BYTES = 5L * 1024 * 1024;
    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() << 8);

    private final TwitterSession session;
    private final User user;
    private final Set<String> postedStatuses = new HashSet<>();
    private final Set<String> uploadedMedia = new HashSet<>();

    TwitterApiClient(TwitterSession session, User user) {
        this.session = session;
        this.user = user;
    }

    private static <T> void answer(final Callback<T> cb, final T data, final String error) {
        if (cb == null) {
            return;
        }
        TwitterCore.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    // The Result here carries a null response, while the kit's Result holds the
                    // HTTP response it received.
                    cb.success(new Result<>(data, null));
                } else {
                    // Failures are plain TwitterExceptions with only a message, while the
                    // service's errors arrive as TwitterApiException with an error code.
                    cb.failure(new TwitterException(error));
                }
            }
        });
    }

    private static final String NO_SESSION = "Must have valid session. Did you authenticate with Twitter?";

    public StatusesService getStatusesService() {
        return new StatusesService() {
            @Override
            public void update(String status, Long inReplyToStatusId, Boolean possiblySensitive, Double latitude,
                               Double longitude, String placeId, Boolean displayCoordinates, Boolean trimUser,
                               String mediaIds, Callback<Tweet> cb) {
                String text = status == null ? "" : status.trim();
                boolean hasMedia = mediaIds != null && !mediaIds.trim().isEmpty();
                String error = null;
                Tweet tweet = null;
                synchronized (TwitterApiClient.this) {
                    if (session == null) {
                        error = NO_SESSION;
                    } else if (text.isEmpty() && !hasMedia) {
                        error = "Missing required parameter: status.";
                    } else if (text.codePointCount(0, text.length()) > MAX_STATUS_LENGTH) {
                        error = "Status is over " + MAX_STATUS_LENGTH + " characters.";
                    } else if (!text.isEmpty() && postedStatuses.contains(text)) {
                        error = "Status is a duplicate.";
                    } else {
                        if (hasMedia) {
                            for (String id : mediaIds.split(",")) {
                                if (!uploadedMedia.contains(id.trim())) {
                                    error = "Media id " + id.trim() + " not found.";
                                    break;
                                }
                            }
                        }
                        if (error == null) {
                            postedStatuses.add(text);
                            long id = IDS.incrementAndGet();
                            tweet = new Tweet(id, text, new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US)
                                    .format(new Date()), user, inReplyToStatusId);
                        }
                    }
                }
                answer(cb, tweet, error);
            }
        };
    }

    public MediaService getMediaService() {
        return new MediaService() {
            @Override
            public void upload(TypedFile media, TypedFile mediaData, TypedFile additionalOwners, Callback<Media> cb) {
                File file = media == null ? null : media.file();
                String error = null;
                Media result = null;
                if (session == null) {
                    error = NO_SESSION;
                } else if (file == null || !file.isFile() || !file.canRead() || file.length() == 0) {
                    error = "Media file is missing or empty.";
                } else if (file.length() > MAX_IMAGE_BYTES) {
                    error = "Media file is over " + MAX_IMAGE_BYTES + " bytes.";
                } else {
                    long id = IDS.incrementAndGet();
                    result = new Media(id, String.valueOf(id), file.length());
                    synchronized (TwitterApiClient.this) {
                        uploadedMedia.add(result.mediaIdString);
                    }
                }
                answer(cb, result, error);
            }
        };
    }

    public AccountService getAccountService() {
        return new AccountService() {
            @Override
            public User verifyCredentials(Boolean includeEntities, Boolean skipStatus) {
                if (session == null || user == null) {
                    throw new TwitterException(session == null ? NO_SESSION : "Could not authenticate you.");
                }
                return user;
            }
        };
    }
}
