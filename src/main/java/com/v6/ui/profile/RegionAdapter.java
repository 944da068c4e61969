/*
 * Backs a paged region picker in which list entry 0 is an "All Regions" item and the later entries
 * are real regions. Clicks toggle selection flags on the list items and keep entry 0 in step with
 * the rest. getSelectedRegion then collects the ids of the selected real regions.
 */
package com.v6.ui.profile;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.ixrodex.aws.R;
import com.v6.data.response.PreferRes;
import com.v6.ui.profile.widget.LAdapter;
import com.cyrozo.ixrodex.databinding.V6ItemSelectRegionBinding;

import java.util.ArrayList;
import java.util.List;

public class RegionAdapter extends LAdapter<PreferRes.Data.Regions> {

    public RegionAdapter(FragmentManager fm, List<PreferRes.Data.Regions> list,Context context) {
        super(fm, list,context);
    }



    @Override
    public void onItemClick(int position) {
        // Clicking a real region toggles it, then marks entry 0 selected only if every entry from
        // 1 on is selected. For example, with regions A, B and C all selected, unselecting B also
        // unselects entry 0.
        PreferRes.Data.Regions item = getList().get(position);
        if (position != 0) {
            item.setSelected(!item.isSelected());
            boolean isAllRegion = true;
            for (int i = 1;i < getList().size();i++){
                if (!getList().get(i).isSelected()){
                    isAllRegion = false;
                    break;
                }
            }
            getList().get(0).setSelected(isAllRegion);
        } else {
            // Clicking entry 0 flips its own flag and copies the new value to every entry, so it
            // selects or clears all regions at once.
            boolean select = !item.isSelected();
            for (int i = 0;i < getList().size();i++){
                getList().get(i).setSelected(select);
            }
        }
    }

    @Override
    public int getResId() {
        return R.layout.v6_item_select_region;
    }

    @Override
    public void onBindItemViews(View view, int position) {
        // Reuses the binding already attached to an item view and binds a view only the first time
        // it is seen.
        V6ItemSelectRegionBinding binding = DataBindingUtil.getBinding(view);
        if (binding == null) {
            binding = DataBindingUtil.bind(view);
        }
        binding.setRegions(getList().get(position));
        // Entry 0 gets a fixed label and a grey background that set it apart from the real
        // regions.
        if (position == 0){
            binding.selLabel.setText("All Regions");
            binding.background.setBackgroundColor(mContext.getResources().getColor(R.color.md_grey_100));
        }
    }

    public ArrayList<String> getSelectedRegion() {
        ArrayList<String> list = new ArrayList<>();
        // Starting at 1 keeps the "All Regions" entry out of the returned ids, so an empty result
        // means no real region was chosen.
        for (int i = 1;i < getList().size();i++){
            PreferRes.Data.Regions item = getList().get(i);
            if (item.isSelected()){
                list.add(item.getId());
            }
        }
        return list;
    }
}
