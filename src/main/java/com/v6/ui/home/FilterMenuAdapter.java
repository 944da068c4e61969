/*
 * Feeds a RecyclerView with filter menu rows, one per data item plus a leading "all content" row,
 * and reports taps as a stream of the tapped item. setData replaces the list and finds the longest
 * label text, and bind writes that text into every row's hidden label. Taps go through a
 * PublishSubject that getMenuOnClickEvent exposes read-only, so a subscriber sees only taps made
 * while it is attached.
 */
package com.v6.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrodex.aws.R;
import com.v6.IxroDex;
import com.v6.data.response.NewTypeRes;
import com.cyrozo.ixrodex.databinding.V6ItemFiterMenuBinding;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class FilterMenuAdapter extends RecyclerView.Adapter<FilterMenuAdapter.ViewHolder> {
    private String maxLengthStr = "";

    private PublishSubject<NewTypeRes.Data> mViewClickSubject = PublishSubject.create();

    private List<NewTypeRes.Data> mList;

    public FilterMenuAdapter() {
        this.mList = new ArrayList<>();
    }

    public Observable<NewTypeRes.Data> getMenuOnClickEvent() {
        return mViewClickSubject.hide();
    }

    /**
     * Requires a non-null list whose names are non-null. Example: all_content text "All" and names
     * "News", "Local Sports" give maxLengthStr "Local Sports"; because the test is a strict >, a
     * tie keeps the earlier string.
     */
    public void setData(Context context, List<NewTypeRes.Data> dataList) {
        /*根据文案设置最大空白label*/
        maxLengthStr = IxroDex.getStringFromRes(R.string.all_content);
        for (NewTypeRes.Data data : dataList) {
            if (data.name.length() > maxLengthStr.length()) {
                maxLengthStr = data.name;
            }
        }

        mList.clear();
        mList.addAll(dataList);

        // The added first row has an empty id, and its logo is an android.resource URI built from
        // the package name and the mipmap id.
        NewTypeRes.Data data = new NewTypeRes.Data();
        data.id = "";
        data.name = IxroDex.getStringFromRes(R.string.all_content);
        data.logo = "android.resource://" + context.getApplicationContext().getPackageName() + "/" + R.mipmap.v6_filter_all_content;
        mList.add(0, data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        V6ItemFiterMenuBinding viewDataBinding = V6ItemFiterMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Reads the binding's data at tap time, so a recycled holder emits whatever item it is
        // bound to now.
        viewDataBinding.getRoot().setOnClickListener((view) -> {
            mViewClickSubject.onNext(viewDataBinding.getData());
        });

        return new ViewHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final V6ItemFiterMenuBinding binding;

        public ViewHolder(V6ItemFiterMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(NewTypeRes.Data data) {
            binding.setData(data);
            binding.executePendingBindings();
            binding.hideLabel.setText(maxLengthStr);
        }
    }
}
