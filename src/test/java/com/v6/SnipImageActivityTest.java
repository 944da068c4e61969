package com.v6;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.AppRun;
import testsupport.CommunityRun;

/** The crop screen, as the profile settings ask for a square 200 x 200 picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A plain application: the crop screen needs none of the app's, whose path settings would stay
// with this test's folders for the later tests that share native graphics.
@Config(application = android.app.Application.class)
public class SnipImageActivityTest {

    /** A square photo fills the square frame: the picture shown stays whole while the screen leaves. */
    @Test
    public void aFrameOverTheWholePictureLeavesTheShownPictureDrawable() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File photo = new File(dir, "square.jpg");
        Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File cropped = new File(dir, "cropped.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnipImageActivity.class);
        intent.putExtra("FILE_URI", Uri.fromFile(photo));
        intent.putExtra("OUT_PUT_URI", Uri.fromFile(cropped));
        intent.putExtra("ASPECT_X", 1);
        intent.putExtra("ASPECT_Y", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        SnipImageActivity crop = AppRun.launch(SnipImageActivity.class, intent);

        CommunityRun.tapShown(CommunityRun.findText(crop.getWindow().getDecorView(), "Done"));
        assertTrue(crop.isFinishing());
        assertTrue(cropped.length() > 0);
        View shown = crop.getWindow().getDecorView();
        shown.draw(new Canvas(Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
