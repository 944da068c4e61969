/*
 * Shows one image full screen, loading the URL passed in the "photo" extra through Fresco into a
 * zoomable PhotoDraweeView. When the final image arrives, its pixel size is handed to the view so
 * that zoom and pan fit the real image.
 */
package com.cyrozo.ixrodex;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import pellara.widget.photodraweeview.PhotoDraweeView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoActivity extends AppCompatActivity{


    PhotoDraweeView mPhotoDraweeView;
    PhotoViewAttacher mAttacher;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        Intent intent = getIntent();
        String url = intent.getStringExtra("photo");


        mPhotoDraweeView = (PhotoDraweeView) findViewById(R.id.photo);
        final PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        controller.setUri(Uri.parse(url));
        // Passing the previous controller lets Fresco reuse it rather than build a new hierarchy.
        controller.setOldController(mPhotoDraweeView.getController());
        controller.setControllerListener(new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // The callback may arrive without image info, and then there is no size to apply.
                if (imageInfo == null || mPhotoDraweeView == null) {
                    return;
                }
                // For example, a 1200×800 image gives update(1200, 800), which sets the view's
                // scaling to that aspect ratio.
                mPhotoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
            }
        });
        mPhotoDraweeView.setController(controller.build());
    }






    @Override
    protected void onResume() {
        super.onResume();



    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Explicitly finishes the activity after the default back handling.
        this.finish();
    }
}
