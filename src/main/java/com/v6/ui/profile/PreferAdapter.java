/*
 * Feeds a pager of selectable preference items in which index 0 is always an "All" entry standing
 * for the whole list. Clicking the entry toggles every item, and clicking any other item toggles
 * it and recomputes the "All" state. Binding loads each item's promo image from a URL, a drawable
 * resource id, or a path on the API endpoint. For endpoint images it then samples the loaded
 * picture once to choose the item's text colour. getSelectedPrefer returns the chosen ids without
 * the "All" entry.
 */
package com.v6.ui.profile;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.v6.AppConfig;
import com.v6.data.response.PreferRes;
import com.v6.ui.profile.widget.LAdapter;
import com.cyrozo.ixrodex.databinding.V6ItemSelectPreferBinding;
import com.cyrozo.ixrodex.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class PreferAdapter extends LAdapter<PreferRes.Data.ContentFilters> {
    private String typeName;
    /**
     * Stored for callers through its getter and setter; nothing in this class reads it.
     */
    private boolean isContentTypes = false;

    public PreferAdapter(FragmentManager f, List<PreferRes.Data.ContentFilters> list, Context context, String partViewTag, String loadDataByTypeName) {
        super(f, list, context, partViewTag);
        typeName = loadDataByTypeName;
    }

    @Override
    public void onItemClick(int position) {
        PreferRes.Data.ContentFilters content = getList().get(position);
        // Index 0 is the "All" entry: its new state is copied to every item, itself included.
        if (position == 0) {
            boolean isAllSel = !content.isSelected();
            for (int i = 0, length = getList().size(); i < length; i++) {
                getList().get(i).setSelected(isAllSel);
            }
        } else {
            // For [All, A, B] with all three selected, clicking A clears A, and the loop then
            // clears All because A is unselected.
            content.setSelected(!content.isSelected());
            boolean isAllSel = true;
            // Starts at 1 so the "All" entry does not count toward its own state.
            for (int i = 1, length = getList().size(); i < length; i++) {
                if (!getList().get(i).isSelected()) {
                    isAllSel = false;
                    break;
                }
            }
            PreferRes.Data.ContentFilters all = getList().get(0);
            all.setSelected(isAllSel);
        }
    }

    @Override
    public void onBindItemViews(View view, int position) {
        // Reuses the binding already attached to a recycled view and only creates one when none
        // exists.
        V6ItemSelectPreferBinding binding = DataBindingUtil.getBinding(view);
        if (binding == null) {
            binding = DataBindingUtil.bind(view);
        }

        final PreferRes.Data.ContentFilters content = getList().get(position);
        binding.setContent(content);
        // Labels are shown only for the "Types" category; the comparison is exact and
        // case-sensitive.
        binding.setIsShowLabel(typeName.equals("Types"));

        // The "All" entry gets its label and grey background here, and other positions are left as
        // they are.
        if(position == 0){
            binding.selLabel.setText("All "+typeName);
            binding.background.setBackgroundColor(mContext.getResources().getColor(com.ixrodex.aws.R.color.md_grey_100));
        }


        String imgUrl = content.getPromoImage();
        // An empty promo image skips loading, so the background keeps whatever it showed before.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        // A full URL loads directly. A string of digits is treated as a drawable resource id,
        // which is how PreferBindings stores the "All" image. Anything else is a path relative to
        // the API endpoint.
        if (AppUtil.isUrl(imgUrl)) {
            Glide.with(binding.background.getContext()).load(imgUrl).into(binding.background);
        } else if (AppUtil.isInteger(imgUrl)) {
            Glide.with(binding.background.getContext()).load(Integer.valueOf(imgUrl)).into(binding.background);
        } else {
            String url = AppConfig.INSTANCE.getEND_POINT() + "/" + imgUrl;
            // Only endpoint images go through the custom target that picks the text colour.
            Glide.with(binding.background.getContext()).load(url).into(glideTarget(binding));
        }
    }

    @NonNull
    private DrawableImageViewTarget glideTarget(V6ItemSelectPreferBinding binding) {
        return new DrawableImageViewTarget(binding.background) {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                // The listener is added after the drawable is set, so the pixel sample is taken
                // from a laid-out view that shows the new image.
                binding.getRoot().getViewTreeObserver().addOnPreDrawListener(onPreDraw());
            }

            @NonNull
            private ViewTreeObserver.OnPreDrawListener onPreDraw() {
                return new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        Drawable drawable = binding.background.getDrawable();
                        if (drawable == null) {
                            // With no drawable there is nothing to sample, so the listener removes
                            // itself and skips this draw pass.
                            binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
                            return false;
                        }

                        binding.background.setDrawingCacheEnabled(true);
                        Bitmap bitmap = Bitmap.createBitmap(binding.background.getDrawingCache());
                        binding.background.setDrawingCacheEnabled(false);

                        // Samples the pixel under the middle of the name label: x is half the
                        // label's right edge and y is half its height.
                        int pixel = bitmap.getPixel(binding.name.getRight() / 2, binding.name.getHeight() / 2);
                        int redValue = Color.red(pixel);
                        int blueValue = Color.blue(pixel);
                        int greenValue = Color.green(pixel);

                        // Weighted luma: pure white (255,255,255) gives 255 and pure red (255,0,0)
                        // gives about 76.
                        double lum = (0.299 * redValue + 0.587 * greenValue + 0.114 * blueValue);
                        // Luma of 192 or more gives white text; anything lower gives the
                        // v6_text_3rd colour.
                        if (lum >= 192) {
                            binding.name.setTextColor(mContext.getResources().getColor(android.R.color.white));
                        } else {
                            binding.name.setTextColor(mContext.getResources().getColor(com.ixrodex.aws.R.color.v6_text_3rd));
                        }

                        binding.background.destroyDrawingCache();
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        // Removing itself makes the sample run once per loaded image, and
                        // returning false cancels the current draw so the new colour shows on the
                        // next pass.
                        binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
                        return false;
                    }
                };
            }
        };
    }

    @Override
    public int getResId() {
        return com.ixrodex.aws.R.layout.v6_item_select_prefer;
    }

    public List<String> getSelectedPrefer() {
        List<String> ids = new ArrayList<>();
        // Skips index 0 so the "All" entry's id of "-1" is never sent; ids come back in list
        // order.
        for (int i = 1, length = getList().size(); i < length; i++) {
            PreferRes.Data.ContentFilters content = getList().get(i);
            if (content.isSelected()) {
                ids.add(content.getId());
            }
        }
        return ids;
    }


    public boolean isContentTypes() {
        return isContentTypes;
    }

    public void setContentTypes(boolean contentTypes) {
        isContentTypes = contentTypes;
    }
}
