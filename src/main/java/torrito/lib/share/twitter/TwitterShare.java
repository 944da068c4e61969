/*
 * Posts a tweet, optionally with one image and location data, through the Twitter API client, and
 * reports "Twitter" with status 0 or 1 to an optional listener. With a non-empty imgPath, share()
 * uploads the file first and posts from the upload callback using the returned media id. Otherwise
 * it clears mediaId and posts text at once. Both calls are asynchronous, so share() returns before
 * any outcome is known. The mediaId field carries state from the upload into generate().
 */
package torrito.lib.share.twitter;

import android.app.Activity;
import android.text.TextUtils;

import torrito.lib.share.IShare;
import torrito.lib.share.OnShareListener;

import pellara.widget.log.L;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Media;
import com.twitter.sdk.android.core.models.Tweet;

import java.io.File;

import retrofit.mime.TypedFile;

public class TwitterShare implements IShare {
    private String content;
    private String imgPath;

    /**
     * Boxed so each can stay null; null coordinates, place id and display flag are passed on as
     * null.
     */
    private Double latitude;
    private Double longitude;

    private String placeId;
    private Boolean display_cooridnates;
    private OnShareListener listener;
    /**
     * Set by a successful upload and cleared when a share on the same instance has no image,
     * so a text-only post carries no media id.
     */
    private String mediaId;

    private Activity mActivity;

    public String getContent() {
        return content;
    }

    public TwitterShare setContent(String content) {
        this.content = content;
        return this;
    }

    public String getImgPath() {
        return imgPath;
    }

    public TwitterShare setImgPath(String imgPath) {
        this.imgPath = imgPath;
        return this;
    }

    public Double getLatitude() {
        return latitude;
    }

    public TwitterShare setLatitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }

    public Double getLongitude() {
        return longitude;
    }

    public TwitterShare setLongitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getPlaceId() {
        return placeId;
    }

    public TwitterShare setPlaceId(String placeId) {
        this.placeId = placeId;
        return this;
    }

    public Boolean getDisplay_cooridnates() {
        return display_cooridnates;
    }

    public TwitterShare setDisplay_cooridnates(Boolean display_cooridnates) {
        this.display_cooridnates = display_cooridnates;
        return this;
    }

    public OnShareListener getListener() {
        return listener;
    }

    public TwitterShare setListener(OnShareListener listener) {
        this.listener = listener;
        return this;
    }

    public TwitterShare(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void share() {
        // TextUtils.isEmpty treats both null and "" as having no image, so either value takes the
        // text-only path.
        if (!TextUtils.isEmpty(imgPath)) {
            uploadImage();
        } else {
            mediaId = null;
            generate();
        }
    }

    /**
     * Null-safe path for every outcome: 0 after a posted tweet, and 1 after a missing file, an
     * upload failure or a post failure.
     */
    private void callListener(int status) {
        if (listener != null) {
            listener.onShareListener("Twitter", status);
        }
    }

    private void generate() {
        // Passes content, coordinates, place id, display flag and mediaId as they stand, with
        // fixed null and false in the remaining slots. mediaId carries at most one id.
        TwitterCore.getInstance().getApiClient().getStatusesService()
                .update(content, null, false,
                        latitude, longitude,
                        placeId, display_cooridnates,
                        null, mediaId, new Callback<Tweet>() {
                            @Override
                            public void success(Result<Tweet> result) {
                                // The returned tweet is not inspected.
                                callListener(0);
                            }

                            @Override
                            public void failure(TwitterException e) {
                                e.printStackTrace();
                                callListener(1);
                            }
                        });
    }

    private void uploadImage() {
        final File file = new File(imgPath);
        // Reports 1 to the listener and posts nothing when the file is missing.
        if (!file.exists()) {
            L.e("Photo does not exist");
            callListener(1);
            return;
        }
        // The file is always labelled image/jpeg, whatever its extension.
        TwitterCore.getInstance()
                .getApiClient()
                .getMediaService()
                .upload(new TypedFile("image/jpeg", file), null, null, new Callback<Media>() {
                    @Override
                    public void success(Result<Media> result) {
                        // Stored before generate() runs, because generate() reads the field
                        // instead of taking a parameter.
                        mediaId = result.data.mediaIdString;

                        generate();
                    }

                    @Override
                    public void failure(TwitterException e) {
                        // An upload failure ends the share: no tweet is posted, not even one with
                        // text only.
                        callListener(1);
                        e.printStackTrace();
                    }
                });
    }

}
