/*
 * Covers posting text and a photo to the community, and the crop screen run on its own. The post
 * test writes a 1700 x 950 JPEG into the public Pictures folder and registers LegacyMediaStore
 * under the MediaStore authority so the image picker can list it. It then walks the real screen
 * chain: home, post screen, picker, crop, back to the post screen, then home. Robolectric does not
 * deliver activity results by itself, so returnTo passes each finished screen's result to its
 * caller, and waitStarted catches the crop screen's start from the started-intents queue. NATIVE
 * graphics mode makes bitmap decode, compress and draw work on real pixels.
 */
package com.v6.ui.home.tab0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.cyrozo.ixrodex.R;
import com.google.gson.JsonObject;
import com.v6.SnipImageActivity;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import stubserver.State;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.Community;
import testsupport.LegacyMediaStore;

/** A member posts text and a picked, cropped photo to the community; the post shows in the feed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostToCommunityActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
        // The picker's MediaStore queries reach LegacyMediaStore through this registration.
        Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Hands the finished screen's result back to the screen that started it, as Android does. */
    private static void returnTo(Activity caller, Activity finished) {
        // Only a screen that called finish has a result to pass on, so this fails early if it did
        // not.
        assertEquals(true, finished.isFinishing());
        // Calls the caller's onActivityResult with the finished screen's starting intent, its
        // result code and its result data.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Lets whatever the caller posted from onActivityResult run before the next step.
        AppRun.idleFor(100);
    }

    @Test
    public void textAndPhotoPostShowsInTheFeed() throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates the folder when it is missing; a false return because it already exists is
        // ignored.
        pictures.mkdirs();
        ImageIO.write(new BufferedImage(1700, 950, BufferedImage.TYPE_INT_RGB), "jpg", new File(pictures, "team.jpg"));

        HomeActivity home = Community.open();
        Community.findText(home, "Partner program update", 20_000);
        CommunityRun.tapShown(home.findViewById(R.id.send_to_community));
        PostToCommunityActivity post = AppRun.follow(PostToCommunityActivity.class, 10_000);

        // pick the photo, then crop it
        CommunityRun.tapShown(post.findViewById(R.id.photo_layout));
        MultiImageSelectorActivity picker = AppRun.follow(MultiImageSelectorActivity.class, 10_000);
        // The picker's content root, then its first child, then that child's first child is the
        // list of images; this depends on the picker's layout.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Position 0 is the one picture written above.
        list.performItemClick(list.getChildAt(0), 0, 0);
        returnTo(post, picker);
        // The picker's result makes the post screen start the crop screen, whose intent is taken
        // from the queue.
        Intent crop = waitStarted(SnipImageActivity.class);
        SnipImageActivity snip = AppRun.launch(SnipImageActivity.class, crop);
        CommunityRun.tapShown(Community.findText(snip, "Done", 5_000));
        returnTo(post, snip);

        ((EditText) post.findViewById(R.id.post_content)).setText("Our team at the partner summit");
        CommunityRun.tapShown(post.findViewById(R.id.send));
        AppRun.idleUntil("post sent", post::isFinishing, 15_000);
        // The stored news item is located by its overview text, which is the text typed into the
        // post.
        JsonObject stored = StubServer.get().read(st -> State.find(st.arr("news"), "overview", "Our team at the partner summit"));
        // Type uImage and a non-empty contentImage show that the photo went up with the text.
        assertEquals("uImage", stored.get("type").getAsString());
        assertFalse(stored.get("contentImage").getAsString().isEmpty());

        // The post screen's result goes to home, which then shows the new post in its feed.
        returnTo(home, post);
        Community.findText(home, "Our team at the partner summit", 15_000);
    }

    /**
     * The crop screen as the profile settings ask for it, a square 200 x 200 picture: a square
     * photo fills the square frame, and the picture shown stays whole while the screen leaves. It
     * runs on a plain application, as the crop screen needs none of the app's, whose path
     * settings would otherwise stay with this case's folders for the post case.
     */
    @Test
    @org.robolectric.annotation.Config(application = android.app.Application.class)
    public void aFrameOverTheWholePictureLeavesTheShownPictureDrawable() throws Exception {
        File dir = org.robolectric.RuntimeEnvironment.getApplication().getCacheDir();
        File photo = new File(dir, "square.jpg");
        // A 64 x 64 square with a 1:1 aspect means the crop frame covers the whole picture.
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        File cropped = new File(dir, "cropped.jpg");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SnipImageActivity.class);
        // Extras the crop screen reads: source file, output file, a 1:1 aspect, and a 200 x 200
        // output size.
        intent.putExtra("FILE_URI", android.net.Uri.fromFile(photo));
        intent.putExtra("OUT_PUT_URI", android.net.Uri.fromFile(cropped));
        intent.putExtra("ASPECT_X", 1);
        intent.putExtra("ASPECT_Y", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        SnipImageActivity crop = AppRun.launch(SnipImageActivity.class, intent);

        CommunityRun.tapShown(CommunityRun.findText(crop.getWindow().getDecorView(), "Done"));
        assertEquals(true, crop.isFinishing());
        // Done must have written a non-empty cropped file before the screen finished.
        assertEquals(true, cropped.length() > 0);
        android.view.View shown = crop.getWindow().getDecorView();
        // Drawing a recycled bitmap throws on Android, so completing this draw is the check that
        // the shown picture survived the screen leaving.
        shown.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                shown.getWidth(), shown.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /**
     * Each poll drains every queued started intent and keeps the last one for cls, dropping the
     * others; after 15 seconds with no match idleUntil gives up.
     */
    private static Intent waitStarted(Class<?> cls) {
        // A one-element array lets the lambda store the match.
        Intent[] found = new Intent[1];
        AppRun.idleUntil("start of " + cls.getSimpleName(), () -> {
            Intent i;
            while ((i = AppRun.nextStarted()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        }, 15_000);
        return found[0];
    }
}
