/*
 * Places a map marker at a friend's location and draws that friend's avatar as its image. The
 * constructor truncates the location's coordinates to ints. getBitmap caches its result in
 * mBitmap. When the friend has a valid photo URL, the first call posts a Glide load to the main
 * thread and returns null for now; the circle-cropped image is stored later and the marker is
 * invalidated so it gets drawn. Without a valid URL it builds an initials bitmap, passes it
 * through PNG bytes and Glide, and waits for the decoded result before returning.
 */
package valronor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.URLUtil;

import com.arubanetworks.meridian.internal.util.Dev;
import com.arubanetworks.meridian.locationsharing.Friend;
import com.arubanetworks.meridian.maps.Marker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrodex.aws.R;

import java.io.ByteArrayOutputStream;

public class LocationSharingMarker extends Marker {

    private static final int SIZE_AVATAR_DP = 24;

    private Friend mFriend;
    private Context mContext;

    Bitmap mBitmap;

    public LocationSharingMarker(Context context, Friend friend) {
        // intValue truncates, so a friend at x 12.9 is placed at 12.
        super(friend.getLocation().getX().intValue(), friend.getLocation().getY().intValue());
        this.mFriend = friend;
        // Holding the application context keeps the marker from referring to an Activity.
        this.mContext = context.getApplicationContext();
        setWeight(1.1f);
        setName(friend.getFullName());
    }

    public Friend getFriend() {
        return mFriend;
    }

    @Override
    public Bitmap getBitmap() {
        // A loaded bitmap is reused, so each Glide path runs only until mBitmap is set.
        if (mBitmap != null)
            return mBitmap;

        if (URLUtil.isValidUrl(mFriend.getPhotoUrl())) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // This Runnable runs later on the main looper, so the current call falls through and
            // returns mBitmap while it is still null.
            mainHandler.post(() -> {
                Glide.with(mContext.getApplicationContext())
                        .asBitmap()
                        .apply(new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.placeholder_circle)
                                .circleCrop())
                        .load(mFriend.getPhotoUrl())
                        .into(new SimpleTarget<Bitmap>(
                                Math.round(Dev.get().dpToPix(SIZE_AVATAR_DP)),
                                Math.round(Dev.get().dpToPix(SIZE_AVATAR_DP))
                        ) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {
                                // The bitmap is stored before invalidating, so the redraw that
                                // follows finds it in the cache.
                                mBitmap = resource;
                                invalidate(true);
                            }
                        });
            });

        }
        else {
            int size = SIZE_AVATAR_DP;
            int color = this.mContext.getResources().getColor(R.color.mr_callout_blue);

            // The same 24 dp pixel value is passed for all three size arguments, together with the
            // callout colour.
            Bitmap initialsBitmap = this.mFriend.getInitialsBitmap(
                    Dev.get().dpToPix(size),
                    Dev.get().dpToPix(size),
                    Dev.get().dpToPix(size),
                    color);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect on the bytes.
            initialsBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            try {
                // get() blocks the calling thread until Glide delivers the 100 by 100 bitmap; if
                // it throws, the stack trace is printed and mBitmap stays null, so a later call
                // tries again.
                mBitmap = Glide.with(this.mContext.getApplicationContext())
                        .asBitmap()
                        .load(stream.toByteArray())
                        .apply(new RequestOptions().centerCrop())
                        .submit(100, 100)
                        .get();
                invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mBitmap;
    }

    @Override
    public boolean getCollision() {
        // Returning false means this marker never reports a collision.
        return false;
    }
}
