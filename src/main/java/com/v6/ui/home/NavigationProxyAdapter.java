/*
 * Fills a LinearLayout with one inflated navigation view per item, rebuilds all children whenever
 * the data changes, and reports taps as a stream of the tapped item. setData normalizes the input
 * and then calls generate, and notifyDataSetChanged is just another route to generate.
 */
package com.v6.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixrodex.aws.R;
import com.v6.ui.test.V62Meeting;
import com.cyrozo.ixrodex.databinding.V6NavigationAdapterBinding;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class NavigationProxyAdapter {
    private Context mContext;
    private List<V62Meeting.V62Navigation> mList = new ArrayList<>();
    private PublishSubject<V62Meeting.V62Navigation> mViewClickSubject = PublishSubject.create();
    private LinearLayout mParent;

    public NavigationProxyAdapter(LinearLayout parent) {
        this.mContext = parent.getContext().getApplicationContext();
        this.mParent = parent;
    }

    /**
     * A null or empty list becomes a single default Saved Items entry; when the caller passed an
     * empty list, that entry is added to the caller's own list before being copied.
     */
    public void setData(List<V62Meeting.V62Navigation> dataList) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }

        mList.clear();
        if (dataList.isEmpty()) {
            V62Meeting.V62Navigation navigation = new V62Meeting.V62Navigation();
            navigation.setName("Saved Items");
            navigation.setSubtitle("Your Saved Contents");
            navigation.setType("appPages");
            navigation.setLink("p_save_contents");
            // The logo is an android.resource URI built from the application package name and the
            // mipmap id.
            navigation.setLogo("android.resource://" + mContext.getPackageName() + "/" + R.mipmap.v6_nav_saved_items);
            dataList.add(navigation);
        }
        mList.addAll(dataList);

        generate();
    }

    public List<V62Meeting.V62Navigation> getItemList() {
        return mList;
    }

    public Observable<V62Meeting.V62Navigation> getMenuOnClickEvent() {
        return mViewClickSubject.hide();
    }

    public void generate() {
        // Clearing first keeps repeated calls from stacking duplicate views.
        mParent.removeAllViews();
        for (V62Meeting.V62Navigation navigation : mList) {
            V6NavigationAdapterBinding binding = V6NavigationAdapterBinding.inflate(LayoutInflater.from(mParent.getContext()), mParent, false);
            binding.setVo(navigation);
            binding.getRoot().setOnClickListener(v->{
                mViewClickSubject.onNext(navigation);
            });

            mParent.addView(binding.getRoot());
        }
    }

    public void notifyDataSetChanged() {
        generate();
    }
}
