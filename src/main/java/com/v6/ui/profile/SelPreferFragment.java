/*
 * Second step of the news-preference flow. It receives the region ids chosen in the region step as
 * an argument and shows pages of preference choices bound to the activity's shared preference view
 * model. On Next it sends regions, topics, content types and the notification switch to that view
 * model in one update call. When the view is created, preferences are fetched only if the view
 * model holds none yet.
 */
package com.v6.ui.profile;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.aws.R;
import com.v6.BaseFragment;
import com.v6.BaseTitleActivity;
import com.v6.IxroDex;
import com.v6.ui.profile.widget.IndicatorViewPager;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6PageSelPreferBinding;

import java.util.ArrayList;

public class SelPreferFragment extends BaseFragment<BaseTitleActivity> {

    private ProfileActivity activity;
    private V6PageSelPreferBinding binding;
    public FragmentManager manager;

    /**
     * The region ids are stored under the key that SelRegionFragment defines, and the Next handler
     * reads them back from these arguments.
     */
    public static SelPreferFragment newInstance(ArrayList<String> selectedRegion) {
        Bundle b = new Bundle();
        b.putStringArrayList(SelRegionFragment.SELECTED_REGION, selectedRegion);
        SelPreferFragment page = new SelPreferFragment();
        page.setArguments(b);
        return page;
    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onShow() {
        Metric.init().viewPage("p_news_preferences_edit").commit();
    }

    @Override
    public String getTitle() {
        return IxroDex.getApplication().getString(R.string.edit_news_preferences_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (ProfileActivity) getActivity();
        manager = getChildFragmentManager();
        binding = V6PageSelPreferBinding.inflate(inflater);
        binding.setVm(activity.preferVM);
        binding.setFragment(this);
        binding.btnNext.setOnClickListener(onNextClick());
        // Skips a second fetch when the view model already holds a preference response.
        if (activity.preferVM.preferRes.get() == null){
            activity.preferVM.applyPrefer(true);
        }

        return binding.getRoot();
    }

    @NonNull
    private View.OnClickListener onNextClick() {
        return view -> {
            ArrayList<String> selectedRegion = getArguments().getStringArrayList(SelRegionFragment.SELECTED_REGION);
            ArrayList<String> topics = new ArrayList<>();
            ArrayList<String> contentTypes = new ArrayList<>();
            // Only direct children of the container are scanned, and each IndicatorViewPager among
            // them is cast to PreferAdapter. That adapter's own flag decides whether its
            // selections count as content types or as topics.
            int childCount = binding.container.getChildCount();
            for (int i = 0; i < childCount;i++){
                View childAt = binding.container.getChildAt(i);
                if (childAt instanceof IndicatorViewPager){
                     PreferAdapter adapter = (PreferAdapter) ((IndicatorViewPager) childAt).getAdapter();
                     if (adapter.isContentTypes()){
                         contentTypes.addAll(adapter.getSelectedPrefer());
                     } else {
                         topics.addAll(adapter.getSelectedPrefer());
                     }
                }
            }
            // Regions come from the arguments, not from this screen. SelRegionFragment opens this
            // page only with a non-empty list.
            activity.preferVM.updatePrefer(contentTypes, selectedRegion, topics, binding.sbNotification.isChecked());

        };
    }

    @Override
    public int getLayout() {
        return R.layout.v6_page_sel_prefer;
    }
}
