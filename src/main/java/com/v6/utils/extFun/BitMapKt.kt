/*
 * Resizes a bitmap through a Matrix and recycles the source whenever a new bitmap was created, so
 * callers must use only the returned bitmap afterwards.
 */
package com.v6.utils.extFun

import android.graphics.Bitmap
import android.graphics.Matrix

fun Bitmap.scaleBitmap(w: Float, h: Float): Bitmap {
    // 获得图片的宽高
    val width = width
    val height = height
    // 计算缩放比例
    val scaleWidth = w / width
    val scaleHeight = h / height
    // 取得想要缩放的matrix参数
    val matrix = Matrix()
    matrix.postScale(scaleWidth, scaleHeight)
    // 得到新的图片
     val newBm = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    if (this != newBm) {
        recycle();
    }
    return newBm
}

fun Bitmap.scaleBitmap(scale: Float): Bitmap {
    // A scale of 1, zero or a negative value returns the receiver unchanged and not recycled.
    if (scale == 1f || scale <= 0) {
        return this
    }
    // 取得想要缩放的matrix参数
    val matrix = Matrix()
    matrix.postScale(scale, scale)
    // 得到新的图片
    val width = width
    val height = height
    val newBm = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    if (this != newBm) {
        recycle()
    }
    ("scaleBitmap" +
            "==>\n old width:${width}\n" +
            "old height:${height}\n" +
            "scale:${scale}\n" +
            "new width:${newBm.width}\n" +
            "new height:${newBm.height}").d()
    return newBm
}
