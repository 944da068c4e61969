/*
 * Loads an image path into an ImageView through Glide. A null or empty path sets the placeholder
 * directly, and other paths are loaded asynchronously.
 */
package com.torrito.libmeridian.cx

import android.databinding.BindingAdapter
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView

import com.torrito.libmeridian.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 *
 * 图片加载器，通过databinding绑定属性，简化图片加载
 * Glide+DataBinding，
 *
 * 可以直接在xml布局中简化使用，去除获取Context的代码
 *
 * 可以直接这个拿来用，在你的app中即可
 *
 */
@BindingAdapter("meridian_loadImage")
fun meridianLoadImage(imageView: ImageView, path: String?) {


    if (path == null || TextUtils.isEmpty(path)) {
        imageView.setImageResource(R.drawable.meridian_placeholder_photo)
        return
    }
    val context = imageView.context


    if (!TextUtils.isEmpty(path)) {
        // A resource-scheme path is parsed into a Uri and loaded with no placeholder. Any other
        // string is passed to Glide unchanged, with the placeholder shown while it loads.
        if (path.startsWith("android.resource://")) {
            Glide.with(context)
                .load(Uri.parse(path))
                .into(imageView)

            return
        }
    }
    Glide
        .with(context)
        .load(path)
        .apply(RequestOptions().placeholder(R.drawable.meridian_placeholder_photo))
        .into(imageView)

}
