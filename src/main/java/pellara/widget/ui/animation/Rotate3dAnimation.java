/*
 * Drives a 3D turn about the vertical axis. Each frame interpolates an angle and a depth, renders
 * them with a Camera into the frame's matrix, and shifts that matrix so the turn pivots on the
 * given centre. initialize creates the Camera, so it must run before any frame.
 */
package pellara.widget.ui.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view around its vertical axis through (centerX, centerY), from fromDegrees to
 * toDegrees, while its depth moves from fromDepthZ to toDepthZ.
 */
public class Rotate3dAnimation extends Animation {

    private final float mFromDegrees;
    private final float mToDegrees;
    private final float mCenterX;
    private final float mCenterY;
    private final float mFromDepthZ;
    private final float mToDepthZ;
    private Camera mCamera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY,
                             float fromDepthZ, float toDepthZ) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
        mFromDepthZ = fromDepthZ;
        mToDepthZ = toDepthZ;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend by the interpolated time; for example, 0 to 90 degrees at 0.5 gives 45.
        float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
        float depth = mFromDepthZ + (mToDepthZ - mFromDepthZ) * interpolatedTime;
        Matrix matrix = t.getMatrix();

        // save and restore keep each frame's translate and rotate from piling up on the shared
        // Camera.
        mCamera.save();
        mCamera.translate(0.0f, 0.0f, depth);
        mCamera.rotateY(degrees);
        mCamera.getMatrix(matrix);
        mCamera.restore();

        // Moving the centre to the origin before the camera transform and back after it makes the
        // view turn around (centerX, centerY) instead of its top-left corner.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
