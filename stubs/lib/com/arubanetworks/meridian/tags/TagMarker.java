// Stand-in for the Aruba Meridian SDK's TagMarker (com.arubanetworks.meridian.tags.TagMarker): a map marker at a tag's position.
package com.arubanetworks.meridian.tags;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.arubanetworks.meridian.internal.util.Dev;
import com.arubanetworks.meridian.maps.Marker;

/** Placed at the tag's position (the origin when it has none) and named after it; drawn as a dot. */
public class TagMarker extends Marker {

    private Bitmap bitmap;

    public TagMarker(Context context, TagBeacon tag) {
        super(x(tag), y(tag));
        setName(tag.getName());
    }

    private static float x(TagBeacon tag) {
        return tag.getLocation() == null ? 0f : tag.getLocation().getPoint().x;
    }

    private static float y(TagBeacon tag) {
        return tag.getLocation() == null ? 0f : tag.getLocation().getPoint().y;
    }


    @Override
    public Bitmap getBitmap() {
        if (bitmap == null) {
            int size = Math.max(1, Math.round(Dev.get().dpToPix(24)));
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(0, 120, 200));
            new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        }
        return bitmap;
    }
}
