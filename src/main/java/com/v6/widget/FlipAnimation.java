/*
 * A view animation that turns the view a half revolution about its vertical center axis, pushing
 * it away from the camera and shrinking it slightly at mid-flip.
 */
package com.v6.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    private float centerX;
    private float centerY;
    private Camera mCamera;
    private float scale = 0.98f;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
        this.centerX = (width / 2);
        this.centerY = (height / 2);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // interpolatedTime 0..1 maps to 0..π radians and a beta of 0..180 degrees. From the
        // halfway point on, 180 is subtracted, so the angle jumps from 90 to -90 and ends at 0,
        // and the view is not mirrored at the end. Example: at 0.75, beta is 135 and alpha is -45.
        double radian = Math.PI * interpolatedTime;
        float beta = (float) (180.0 * radian / Math.PI);
        float alpha;
        if(interpolatedTime>=0.5f){
            alpha = beta - 180;
        }else{
            alpha = beta;
        }
        final Matrix matrix = t.getMatrix();
        mCamera.save();
        // Depth peaks at half the view's width at mid-flip and is zero at both ends.
        mCamera.translate(0.0f, 0.0f, (float) (centerX*Math.sin(radian)));
        mCamera.rotateY(alpha);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        // Shifting to the center before and back after makes the rotation pivot on the view's
        // center instead of its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);

        // Example: with scale 0.98, sin is 1 at mid-flip, giving 0.98. At the start and end it
        // gives 1.
        float _scale = 1-(1-scale)*(float) Math.sin(radian);
        matrix.preScale(_scale,_scale,centerX,centerY);
    }
}
