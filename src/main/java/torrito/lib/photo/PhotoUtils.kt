package torrito.lib.photo

import android.graphics.BitmapFactory
import java.io.File

object PhotoUtils {

    /**
     * Width divided by height of the image in the file, read from its header without decoding the
     * pixels: a 1200x800 photo gives 1.5 and an 800x1200 one about 0.67. A file that cannot be read
     * as an image gives 0.
     */
    fun getPhotoRatio(photo: File): Float {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(photo.absolutePath, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return 0f
        }
        return options.outWidth.toFloat() / options.outHeight.toFloat()
    }
}
