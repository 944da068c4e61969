/*
 * Data-binding adapters that load images into ImageView with Glide and turn relative paths into
 * full addresses through AppConfig. Each adapter is bound to one XML attribute and differs in how
 * it resolves the string and in its placeholder, caching and sizing.
 */
package com.cyrozo.ixrodex;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import pellara.widget.app.App;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.v6.AppConfig;
import com.cyrozo.ixrodex.utils.AppUtil;

public final class DataBinder {

    private DataBinder() {
        // Prevent class instantiation.
    }


    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = view.getContext();

        if (!TextUtils.isEmpty(url) && url.startsWith("android.resource://")) {
            Uri uri = Uri.parse(url);
            Glide.with(context).load(uri)
                    .into(view);
        } else if (!TextUtils.isEmpty(url)) {
            String realUrl;
            if (url.startsWith("files/")) {
                realUrl = AppConfig.INSTANCE.getEND_POINT() + "/" + url;
            } else {
                realUrl = AppConfig.INSTANCE.getImageUrl(url);
            }
            Glide.with(context).load(realUrl)
                    .into(view);
        }
    }

    /**
     * No empty check, so a null or empty url goes straight to getImageUrl; the placeholder shows
     * until loading ends, and the disk cache keeps the decoded resource.
     */
    @BindingAdapter("contentImageUrl")
    public static void setContentImageUrl(ImageView view, String url) {
        Context context = view.getContext();
        String realUrl = AppConfig.INSTANCE.getImageUrl(url);
        Glide.with(context).load(realUrl)
                .apply(new RequestOptions().placeholder(R.drawable.placeholder_photo)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .thumbnail(1.0f)
                .into(view);
    }

    @BindingAdapter("itemImageUrl")
    public static void setItemImageUrl(ImageView view, String url) {
        // Height is set before loading, so the view takes 200dp for an image and shrinks to 25dp
        // when there is none; the view must already have layout params.
        if (TextUtils.isEmpty(url)) {
            view.getLayoutParams().height = App.dpToPx(25f);
        } else {
            view.getLayoutParams().height = App.dpToPx(200f);
        }

        Context context = view.getContext();
        String realUrl = AppConfig.INSTANCE.getImageUrl(url);
        Glide.with(context).load(realUrl)
                .apply(new RequestOptions().placeholder(R.drawable.placeholder_photo)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .thumbnail(1.0f)
                .transition(new DrawableTransitionOptions().crossFade(500))
                .into(view);
    }

    @BindingAdapter("loadPreferImage")
    public static void loadImageUrl(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Full URLs load as given; a number string such as "123" loads as a drawable resource id;
        // any other string is joined to the endpoint.
        if (AppUtil.isUrl(url)) {
            Glide.with(view.getContext()).load(url).into(view);
        } else if (AppUtil.isInteger(url)) {
            Glide.with(view.getContext()).load(Integer.valueOf(url)).into(view);
        } else {
            String result = AppConfig.INSTANCE.getEND_POINT() + "/" + url;
            Glide.with(view.getContext()).load(result).into(view);
        }
    }

}
