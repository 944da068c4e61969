/*
 * Decodes an image file into a bitmap that fits a target box and is turned upright by its EXIF
 * orientation, re-encodes it into a new timestamped file in a temp directory, and emits that file
 * through an RxJava Observable. Chained setters set the format, target size, quality and an
 * optional size cap in KB before compress() is called. The fields are read only when the
 * Observable is subscribed, because all the work sits inside Observable.create.
 * decodeSampledBitmapFromFile relies on the two calculate helpers: one picks an integer decode
 * sample size and the other a further matrix scale.
 */
package me.nereo.multi_image_selector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import pellara.widget.log.L;

import com.v6.AppConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoCompressor {
    private String sourceImgPath;
    private Bitmap.CompressFormat compressFormat = null;
    private int targetWidth = 1080;
    private int targetHeight = 1980;
    private int quality = 95;
    /**
     * A value of zero or below turns off the size cap, so with the default -1 the first encode is
     * kept as it is.
     */
    private int forcedSize = -1;
    /**
     * When null, compress() fills it from AppConfig and stores it here, so later calls on this
     * instance reuse that directory.
     */
    private String tempFilesDirPath;

    public PhotoCompressor(String sourceImgPath) {
        this.sourceImgPath = sourceImgPath;
}

    public PhotoCompressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public PhotoCompressor setTargetWidth(int targetWidth) {
        this.targetWidth = targetWidth;
        return this;
    }

    public PhotoCompressor setTargetHeight(int targetHeight) {
        this.targetHeight = targetHeight;
        return this;
    }

    public PhotoCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public void setTempFilesDirPath(String tempDirPath) {
        this.tempFilesDirPath = tempDirPath;
    }

    public int getForcedSize() {
        return forcedSize;
    }

    public PhotoCompressor setForcedSize(int forcedSize) {
        this.forcedSize = forcedSize;
        return this;
    }

    /**
     * Returns a cold Observable, so each subscription writes a new output file. The work runs on
     * the io scheduler and results arrive on the Android main thread. IOExceptions thrown inside
     * the lambda reach the subscriber as onError.
     */
    public Observable<File> compress() {
        return Observable.create((ObservableEmitter<File> emitter) -> {
            File srcImg = new File(PhotoCompressor.this.sourceImgPath);
            if (!srcImg.exists()) {
                emitter.onError(new Throwable("Can not found the file. do you have the permission to do that?"));
                return;
            }

            if (tempFilesDirPath == null) {
                tempFilesDirPath = AppConfig.INSTANCE.getTEMP_FILES_DIR();
            }
            L.e("----->" + tempFilesDirPath);
            File tempDir = new File(tempFilesDirPath);
            if (!tempDir.exists() && !tempDir.mkdirs()) {
                emitter.onError(new Throwable("Can not create the temp dir. do you have the permission to do that?"));
                return;
            }


            // A local copy keeps the extension-based default out of the field. Any path that does
            // not end in jpg or jpeg, for example a .webp file, is re-encoded as PNG.
            Bitmap.CompressFormat compressFormat = PhotoCompressor.this.compressFormat;
            if (compressFormat == null) {
                compressFormat = Bitmap.CompressFormat.PNG;
                // Case-insensitive suffix match: "photo.JPG" gets JPEG.
                if (PhotoCompressor.this.sourceImgPath.toLowerCase().endsWith("jpg") | PhotoCompressor.this.sourceImgPath.toLowerCase().endsWith("jpeg")) {
                    compressFormat = Bitmap.CompressFormat.JPEG;
                }
            }

            String outFilePath = null;
            if (compressFormat == Bitmap.CompressFormat.JPEG) {
                // The directory string is joined directly to the millisecond timestamp, so
                // tempFilesDirPath needs its own trailing separator.
                outFilePath = tempFilesDirPath + "" + System.currentTimeMillis() + ".jpg";
            } else {
                outFilePath = tempFilesDirPath + "" + System.currentTimeMillis() + ".png";
            }

            File outFile = new File(outFilePath);
            // If a file with this name already exists, it is reused, and the FileOutputStream
            // below truncates it.
            if (!outFile.exists() && !outFile.createNewFile()) {
                emitter.onError(new Throwable("Can not create the temp photo. do you have the permission to do that?"));
                return;
            }


            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(outFile);
                Bitmap bitmap = decodeSampledBitmapFromFile(srcImg, PhotoCompressor.this.targetWidth, PhotoCompressor.this.targetHeight);

                int quality = PhotoCompressor.this.quality;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The first encode uses the chosen format and the configured quality. Only the
                // last buffer the loop leaves is written to the file.
                bitmap.compress(compressFormat, quality, baos);
                // lower the JPEG quality step by step until the output fits the forced size (in KB)
                while (true) {
                    // Size is whole KB by integer division: 1500 bytes counts as 1 KB. The loop
                    // lowers a local copy of the quality, so later compress calls on this instance
                    // are unaffected. From 95 it re-encodes at most 17 times (90 down to 10) and
                    // keeps the quality-10 result.
                    if (PhotoCompressor.this.forcedSize <= 0 || (baos.toByteArray().length / 1024 <= PhotoCompressor.this.forcedSize)) {
                        break;
                    }
                    if (quality <= 10) {
                        break;
                    }
                    baos.reset();
                    quality -= 5;

                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                }
                baos.close();


                fos.write(baos.toByteArray());

                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }


            } finally {
                // The stream is flushed and closed even when decoding or encoding throws. The
                // exception then carries on to onError, and no file is emitted.
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            }

            // The file is emitted only after its stream is closed, so the subscriber receives
            // complete bytes.
            emitter.onNext(outFile);
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }


    /**
     * Decodes in two passes. The bounds-only pass fills outWidth and outHeight without allocating
     * pixels, and the second pass decodes with the sample size. createBitmap then applies the
     * scale and rotation with filtering. For a 4000x3000 source and a 1080x1980 target, the sample
     * size is 2, the decode gives 2000x1500, and the scale 0.54 yields about 1080x810.
     */
    private Bitmap decodeSampledBitmapFromFile(File imageFile, int reqWidth, int reqHeight) throws IOException {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap sampledSrcBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);


        Matrix matrix = new Matrix();
        // This runs after the second decode, so options holds the sampled size (2000x1500 in the
        // example), not the original size.
        float scale = calculateMatrixScale(reqWidth, reqHeight, options);
        matrix.setScale(scale, scale);

        ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Rotation is applied after scaling, and only the three pure rotation tags are handled.
        // Any other orientation value leaves the image unrotated.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }
        return Bitmap.createBitmap(sampledSrcBitmap, 0, 0,
                sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), matrix, true);
    }

    /**
     * Returns the smaller of reqHeight/outHeight and reqWidth/outWidth, capped at 1 so the image
     * is never enlarged. With 2000x1500 this is min(1.32, 0.54) = 0.54. A zero dimension gives a
     * ratio of 1 on that axis.
     */
    private float calculateMatrixScale(int reqWidth, int reqHeight, BitmapFactory.Options options) {
        final int height = options.outHeight;
        final int width = options.outWidth;

        float widthRatio = (float) reqHeight / (height == 0 ? reqHeight : height);
        float heightRatio = (float) reqWidth / (width == 0 ? reqWidth : width);

        float ratio = Math.min(widthRatio, heightRatio);

        return Math.min(1, ratio);
    }


    /**
     * Returns 1 when the image already fits. Otherwise it counts up from 1 until either dimension
     * divided by the count falls below its target. For 4000x3000 against 1080x1980, 3000/2 = 1500
     * is below 1980, so the result is 2.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height;
            final int halfWidth = width;
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize++;
            }
        }

        return inSampleSize;
    }

}
