// Stand-in for the Aruba Meridian SDK's Friend (com.arubanetworks.meridian.locationsharing.Friend): someone sharing their location with the user.
package com.arubanetworks.meridian.locationsharing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.Serializable;

public class Friend implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String key;
    private final String firstName;
    private final String lastName;
    private final String photoUrl;
    private final Location location;

    public Friend(String key, String firstName, String lastName, String photoUrl, Location location) {
        this.key = key;
        this.firstName = firstName;
        this.lastName = lastName;
        this.photoUrl = photoUrl;
        this.location = location;
    }

    public String getKey() {
        return key;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /** First and last name with a space between, leaving out a missing part. */
    public String getFullName() {
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        return (first + " " + last).trim();
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /** Where the friend was last seen, or null when not known. */
    public Location getLocation() {
        return location;
    }

    /** The friend's initials in white on a circle of backgroundColor, width x height pixels. */
    public Bitmap getInitialsBitmap(float width, float height, float textSize, int backgroundColor) {
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(height));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backgroundColor);
        canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // The initials take a little under half the circle's height.
        paint.setTextSize(textSize * 0.45f);
        canvas.drawText(getInitials(), w / 2f, h / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        return bitmap;
    }

    private String getInitials() {
        StringBuilder b = new StringBuilder();
        if (firstName != null && !firstName.trim().isEmpty()) {
            b.appendCodePoint(Character.toUpperCase(firstName.trim().codePointAt(0)));
        }
        if (lastName != null && !lastName.trim().isEmpty()) {
            b.appendCodePoint(Character.toUpperCase(lastName.trim().codePointAt(0)));
        }
        return b.toString();
    }
}
