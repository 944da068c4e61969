/*
 * Data-binding adapters that build the preference and region pickers from a PreferRes. For
 * preferences, each category becomes a title text view plus its own pager, each backed by a
 * PreferAdapter. For regions, an existing RegionAdapter's list is refilled. In both cases an "All"
 * entry is put in front, and it starts selected only when every real item is selected. A null
 * PreferRes leaves the views as they are.
 */
package com.v6.ui.profile;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.widget.LinearLayout;

import pellara.widget.CTextView;
import pellara.widget.app.App;

import com.ixrodex.aws.R;
import com.v6.data.response.PreferRes;
import com.v6.ui.profile.widget.IndicatorViewPager;
import com.cyrozo.ixrodex.FeartureManager;
import com.cyrozo.ixrodex.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class PreferBindings {

    @BindingAdapter({ "profilePreferPR", "profilePreferFM" })
    public static void profilePreferViewPager(LinearLayout preferLL, PreferRes preferRes, FragmentManager f) {
        if (preferRes == null) {
            return;
        }

        // Clearing first stops each rebind from adding the categories a second time.
        preferLL.removeAllViews();
        Context context = preferLL.getContext();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int dp5 = App.dpToPx(5);

        // Content types come first and only when that feature is on; one title and pager follow
        // for each filter category, in response order.
        if (FeartureManager.isHasContentTypes()) {
            preferLL.addView(genPreferTitle(context, "Content Types", dp5));
            preferLL.addView(genPreferVP(context, f, layoutParams, preferRes.getData().getContentTypes(), "Content Types",true));
        }

        for (PreferRes.Data.Filters filter : preferRes.getData().getFilters()) {
            preferLL.addView(genPreferTitle(context, filter.getCategoryName(), dp5));
            preferLL.addView(genPreferVP(context, f, layoutParams, filter.getItems(), filter.getCategoryName(),false));
        }
    }

    @BindingAdapter("profileRegionViewPager")
    public static void profileRegionViewPager(IndicatorViewPager ivp, PreferRes preferRes) {
        if (preferRes == null) {
            return;
        }

        // The pager must already have a RegionAdapter set, or the cast throws.
        RegionAdapter adapter = (RegionAdapter) ivp.getAdapter();
        adapter.getList().clear();

        PreferRes.Data.Regions all = new PreferRes.Data.Regions();
        all.setId("-1");
        all.setName("All");
        // Stores the drawable's resource id as a string; the adapter later recognises an
        // all-digits value and loads it as a resource.
        all.setPromoImage(String.valueOf(R.drawable.v6_prefer_all));

        List<PreferRes.Data.Regions> allregions = preferRes.getData().getRegions();
        // Starts true, so an empty region list leaves "All" selected.
        boolean isAllSel = true;
        for (PreferRes.Data.Regions region : allregions) {
            if (!region.isSelected()) {
                isAllSel = false;
            }
        }

        all.setSelected(isAllSel);
        adapter.getList().addAll(allregions);
        // Added after the real regions but inserted at index 0, so "All" ends up first.
        adapter.getList().add(0, all);
        adapter.notifyDataSetChanged();
    }

    @NonNull
    private static IndicatorViewPager genPreferVP(Context context, FragmentManager f, LinearLayout.LayoutParams layoutParams, List<PreferRes.Data.ContentFilters> filter,String typeName,boolean isContentTypes) {
        IndicatorViewPager preferVP = new IndicatorViewPager(context);
        // Each pager gets a freshly generated id for its inner view, and that id also makes up the
        // adapter's "fragment:" tag, so pagers in one layout do not share an id or tag.
        int vpId = AppUtil.generateViewId();
        preferVP.findViewById(R.id.auto_size_view_pager).setId(vpId);
        // Every pager built in one binding pass shares this same LayoutParams object.
        preferVP.setLayoutParams(layoutParams);

        PreferAdapter adapter = new PreferAdapter(f, new ArrayList<>(), context, "fragment:" + vpId,typeName);
        adapter.setContentTypes(isContentTypes);
        adapter.getList().clear();

        PreferRes.Data.ContentFilters all = new PreferRes.Data.ContentFilters();
        all.setId("-1");
        // Named after the category, for example "All Content Types".
        all.setName("All "+typeName);
        all.setPromoImage(String.valueOf(R.drawable.v6_prefer_all));

        boolean isAllSel = true;
        for (PreferRes.Data.ContentFilters item : filter) {
            if (!item.isSelected()) {
                isAllSel = false;
            }
        }

        all.setSelected(isAllSel);
        adapter.getList().add(all);
        adapter.getList().addAll(filter);
        preferVP.setAdapter(adapter);
        return preferVP;
    }

    private static CTextView genPreferTitle(Context context, String type, int dp5) {
        CTextView preferName = new CTextView(context);
        preferName.setText(type);
        preferName.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dpToPx(14));
        preferName.setPadding(dp5, dp5, dp5, dp5);
        preferName.setTextColor(context.getResources().getColor(R.color.app_c_main));
        return preferName;
    }
}
