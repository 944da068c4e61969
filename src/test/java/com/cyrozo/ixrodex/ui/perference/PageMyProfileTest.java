/*
 * Reaches alice's own detail in meeting m1 from the attendee list, opens her settings, edits her
 * bio or picture, and checks both the stub server's user record and the detail shown. view() finds
 * fragments as the view of the first visible fragment of a class. The picture test drives two
 * activities the app starts for a result: a multi-image picker and a crop screen. startedForResult
 * launches each one and saves its intent in the static started, which answer uses to hand the
 * result back. Each answer must therefore follow its own startedForResult.
 */
package com.cyrozo.ixrodex.ui.perference;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.LegacyMediaStore;

/** My own row in the old UI's attendee list opens my detail, where I edit my bio and picture. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows whole lists
public class PageMyProfileTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** From the start: the meeting m1, the drawer's attendees, my own row; then Edit Preferences. */
    private static MainActivity openMySettings() {
        MainActivity main = CommunityRun.openMeeting("alice@example.com", "alice123", "Harbor Conference Center", MainActivity.class);
        AppRun.idleFor(1_000);
        // The attendees entry is clicked directly, and the list must show Alice Archer before her
        // row is tapped.
        main.findViewById(R.id.attendees).performClick();
        AppRun.idleUntil("attendee list", () -> AppRun.visibleTexts(main).contains("Alice Archer"), 15_000);
        CommunityRun.tapText(main, "Alice Archer");
        // My detail counts as shown once PageMyProfile is visible and its texts include the bio
        // already stored.
        AppRun.idleUntil("my detail", () -> view(main, PageMyProfile.class) != null
                && CommunityRun.textsUnder(view(main, PageMyProfile.class)).contains("Runs the partner summit."), 15_000);
        view(main, PageMyProfile.class).findViewById(R.id.btn_editPerferences).performClick();
        AppRun.idleUntil("settings", () -> view(main, PageSetting.class) != null, 10_000);
        return main;
    }

    @Test
    public void bioEditReachesTheServerAndShowsInMyDetail() {
        MainActivity main = openMySettings();
        view(main, PageSetting.class).findViewById(R.id.btn_bio_view).performClick();
        AppRun.idleUntil("bio editor", () -> view(main, PageBioEditor.class) != null, 10_000);
        View editor = view(main, PageBioEditor.class);
        ((TextView) editor.findViewById(R.id.bio_editor)).setText("Hosts the partner summit.");
        editor.findViewById(R.id.btn_update).performClick();

        // The bio counts as stored once alice's user record on the server holds the new text.
        AppRun.idleUntil("bio stored", () -> "Hosts the partner summit.".equals(StubServer.get().read(st -> st.userByEmail("alice@example.com")).get("bio").getAsString()), 10_000);
        // The editor must close before back is pressed, so that back returns from settings to the
        // detail, which must then show the new bio.
        AppRun.idleUntil("editor closed", () -> view(main, PageBioEditor.class) == null, 10_000);
        main.onBackPressed();
        AppRun.idleUntil("my detail shows the bio", () -> view(main, PageMyProfile.class) != null
                && CommunityRun.textsUnder(view(main, PageMyProfile.class)).contains("Hosts the partner summit."), 15_000);
    }

    @Test
    public void pictureEditReachesTheServerAndShowsInMyDetail() throws Exception {
        // Registers LegacyMediaStore under MediaStore.AUTHORITY before the app opens, so the
        // picker's queries for device images reach it.
        org.robolectric.Robolectric.setupContentProvider(LegacyMediaStore.class, android.provider.MediaStore.AUTHORITY);
        MainActivity main = openMySettings();
        // a photo in the device's pictures, which the picker offers
        java.io.File photo = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), "me.jpg");
        // Writes a 64x64 JPEG into the public Pictures folder so the picker lists it as "me.jpg".
        photo.getParentFile().mkdirs();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        view(main, PageSetting.class).findViewById(R.id.btn_camara).performClick();
        Activity picker = startedForResult(main, me.nereo.multi_image_selector.MultiImageSelectorActivity.class);
        // The photo list is taken as the first child of the first child of the picker's content
        // view, so this path depends on the picker's layout.
        android.widget.ListView photos = (android.widget.ListView) ((android.view.ViewGroup)
                ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Finds the list position whose item equals "me.jpg"; getAsInt throws when no item
        // matches.
        int mine = java.util.stream.IntStream.range(0, photos.getCount())
                .filter(i -> "me.jpg".equals(photos.getItemAtPosition(i))).findFirst().getAsInt();
        // The position is passed as both position and id, with the child view at that index as the
        // row.
        photos.performItemClick(photos.getChildAt(mine), mine, mine);
        answer(main, picker);
        // After the picker's answer, the app starts the crop screen; Done finishes it, and its
        // result goes back the same way.
        Activity crop = startedForResult(main, com.v6.SnipImageActivity.class);
        tapButton(crop, "Done");
        answer(main, crop);
        // Saving in settings sends the picture; it counts as stored once the image field of
        // alice's record is no longer empty.
        view(main, PageSetting.class).findViewById(R.id.btn_update).performClick();

        AppRun.idleUntil("picture stored", () -> !StubServer.get().read(st -> st.userByEmail("alice@example.com")).get("image").getAsString().isEmpty(), 15_000);
        String image = StubServer.get().read(st -> st.userByEmail("alice@example.com")).get("image").getAsString();
        // The avatar is checked through the string form of its Fresco controller, which must
        // contain the stored image value.
        AppRun.idleUntil("my detail shows the picture", () -> view(main, PageMyProfile.class) != null
                && String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) view(main, PageMyProfile.class)
                .findViewById(R.id.avatar)).getController()).contains(image), 15_000);
    }

    /** Waits for the app to start an activity of the class for a result, and starts it. */
    private static Activity startedForResult(MainActivity main, Class<? extends Activity> cls) {
        // On each poll, one started-for-result intent is taken; an intent for another class is
        // discarded.
        org.robolectric.shadows.ShadowActivity.IntentForResult[] hit = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        AppRun.idleUntil(cls.getSimpleName(), () -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(main).getNextStartedActivityForResult();
            if (r != null && cls.getName().equals(r.intent.getComponent().getClassName())) hit[0] = r;
            return hit[0] != null;
        }, 15_000);
        // Saved for answer, which needs the requesting intent to route the result back.
        started = hit[0].intent;
        return AppRun.launch(cls, hit[0].intent);
    }

    private static Intent started;

    /** Hands the finished activity's result back to the screen that asked for it, as Android does. */
    private static void answer(MainActivity main, Activity done) {
        // Waits until the activity finishes, then passes its result code and data to MainActivity
        // along with the saved intent.
        AppRun.idleUntil("result of " + done.getClass().getSimpleName(), done::isFinishing, 10_000);
        shadowOf(main).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        AppRun.idleFor(200);
    }

    private static void tapButton(Activity a, String text) {
        // When no view shows the text, the error lists the visible texts.
        View v = CommunityRun.findText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in " + AppRun.visibleTexts(a));
        v.performClick();
    }

    /** The view of the shown fragment of the class, or null. */
    static View view(MainActivity main, Class<? extends Fragment> cls) {
        // Only a fragment that is visible and has a view counts, and the first match wins. Null
        // means none is shown yet, which the waits poll on.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible() && f.getView() != null) return f.getView();
        }
        return null;
    }
}
