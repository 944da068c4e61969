/*
 * Shows a two-list filter picker in a RecyclerView: a header row, an "all" row, then rows that
 * pair the nth left item with the nth right item, or a single left column when the one-column
 * config is set. A tap toggles a checkbox, keeps the "all" row and the other rows' localSelect
 * flags in step, rebinds every row and emits the tapped item through a PublishSubject. Selection
 * state lives on the NewTypeRes.Data objects through localSelect, and getData returns the live row
 * list, flags included.
 */
package com.v6.ui.home;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.aws.R;
import com.v6.AppConfig;
import com.v6.IxroDex;
import com.v6.data.response.NewTypeRes;
import com.v6.utils.BasicAppConfig;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterHeader1Binding;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterHeaderBinding;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterItem1Binding;
import com.cyrozo.ixrodex.databinding.V6ItemMultiFilterItemBinding;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

public class MultiFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header and item rows each come in a two-column and a one-column variant.
     */
    private final int TWO_COL_TYPE = 0;
    private final int HEADER_TYPE = 1;

    private final int ONE_COL_TYPE = 2;
    private final int ONE_COL_HEADER_TYPE = 3;

    /**
     * Marker stored in the logo field of the two "all" items; the click handlers compare logo
     * against it to tell the "all" item from a real one.
     */
    private String ALL_STRING = "this is all";

    private PublishSubject<NewTypeRes.Data> mViewClickSubject = PublishSubject.create();

    /**
     * Read once at construction, so it fixes the layout variant for the adapter's lifetime, while
     * setData reads the same config flag again for the row count.
     */
    private boolean useSingleColumn = false;

    private List<MixinData> mixinList;

    public MultiFilterAdapter() {
        this.mixinList = new ArrayList<>();
        useSingleColumn = AppConfig.INSTANCE.getIS_MULTI_SELECT_ONE_COLUMN();
    }

    public List<MixinData> getData() {
        return mixinList;
    }

    public Observable<NewTypeRes.Data> getMenuOnClickEvent() {
        return mViewClickSubject.hide();
    }

    /**
     * Rebuilds the list with a blank placeholder for the header at index 0, the "all" pair with
     * empty ids at index 1, then the paired rows. Example: 3 left and 5 right items in two-column
     * mode give count 5 and 7 rows, and list indices 5 and 6 keep fresh blank left items, which
     * bind hides. In one-column mode count is 3 and right items are not used.
     */
    public void setData(List<NewTypeRes.Data> leftItems, List<NewTypeRes.Data> rightItems) {
        mixinList.clear();
        mixinList.add(new MixinData());

        MixinData mixinData = new MixinData();
        mixinData.left.id = "";
        mixinData.right.id = "";
        mixinData.right.logo = ALL_STRING;
        mixinData.left.logo = ALL_STRING;

        // Only the right column's "all" label depends on the filter mode; the left one always uses
        // the all_content string.
        if (AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicAppConfig.HomeContentFilter.FILTER_TYPE) {
            mixinData.left.name = IxroDex.getStringFromRes(R.string.all_content);
            mixinData.right.name = "All Topics";
        } else {
            mixinData.left.name = IxroDex.getStringFromRes(R.string.all_content);
            mixinData.right.name = "All Regions";
        }

        mixinList.add(mixinData);
        int leftCount = leftItems.size();
        int rightCount = rightItems.size();

        int count = AppConfig.INSTANCE.getIS_MULTI_SELECT_ONE_COLUMN() ? leftCount : leftCount > rightCount ? leftCount : rightCount;

        for (int i = 0; i < count; i++) {
            MixinData mixinData1 = new MixinData();

            if (i < leftCount) {
                mixinData1.left = leftItems.get(i);
            }

            if (i < rightCount) {
                mixinData1.right = rightItems.get(i);
            }

            mixinList.add(mixinData1);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, and every other position, including the "all" row, is
        // an item row.
        if (position  == 0) {
            return useSingleColumn ? ONE_COL_HEADER_TYPE: HEADER_TYPE;
        }

        return useSingleColumn ? ONE_COL_TYPE: TWO_COL_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER_TYPE) {
            V6ItemMultiFilterHeaderBinding binding = V6ItemMultiFilterHeaderBinding.inflate(layoutInflater, parent, false);
            return new HeaderViewHolder(binding);
        } else if (viewType == TWO_COL_TYPE) {
            V6ItemMultiFilterItemBinding binding = V6ItemMultiFilterItemBinding.inflate(layoutInflater, parent, false);

            // data is null when bind found an empty name in this slot, so a tap on a blank cell
            // does nothing.
            binding.leftContainer.setOnClickListener(v -> {
                NewTypeRes.Data data = binding.getLeft();

                if (data == null) return;
                binding.leftInclude.icon.setChecked(!data.localSelect);

                if (ALL_STRING.equals(data.logo)) {
                    // Tapping "all" copies the all row's left flag onto the left item of every row
                    // from index 2 on, and tapping any other item clears the all row's left flag.
                    // notifyDataSetChanged then redraws every row with the new flags before the
                    // tap is emitted.
                    StreamSupport.stream(mixinList).skip(2).forEach(mixinData -> mixinData.left.localSelect = mixinList.get(1).left.localSelect);
                } else {
                    mixinList.get(1).left.localSelect = false;
                }
                this.notifyDataSetChanged();
                mViewClickSubject.onNext(data);
            });
            binding.rightContainer.setOnClickListener(v -> {
                NewTypeRes.Data data = binding.getRight();

                if (data == null) return;
                binding.rightInclude.icon.setChecked(!data.localSelect);

                // Applies the same rule to the right column, using the all row's right flag.
                if (ALL_STRING.equals(data.logo)) {
                    StreamSupport.stream(mixinList).skip(2).forEach(mixinData -> mixinData.right.localSelect = mixinList.get(1).right.localSelect);
                } else {
                    mixinList.get(1).right.localSelect = false;
                }
                this.notifyDataSetChanged();
                mViewClickSubject.onNext(data);
            });
            return new DefaultViewHolder(binding);
        } if (ONE_COL_TYPE == viewType) {
            V6ItemMultiFilterItem1Binding binding = V6ItemMultiFilterItem1Binding.inflate(layoutInflater, parent, false);

            // Uses the same logic as the two-column left handler, and only the left column is
            // wired here.
            binding.leftContainer.setOnClickListener(v -> {
                NewTypeRes.Data data = binding.getLeft();

                if (data == null) return;
                binding.leftInclude.icon.setChecked(!data.localSelect);

                if (ALL_STRING.equals(data.logo)) {
                    StreamSupport.stream(mixinList).skip(2).forEach(mixinData -> mixinData.left.localSelect = mixinList.get(1).left.localSelect);
                } else {
                    mixinList.get(1).left.localSelect = false;
                }
                this.notifyDataSetChanged();
                mViewClickSubject.onNext(data);
            });
            return new SingleViewHolder(binding);
        } else {
            // Any other view type, which here means ONE_COL_HEADER_TYPE, gets the one-column
            // header.
            V6ItemMultiFilterHeader1Binding binding = V6ItemMultiFilterHeader1Binding.inflate(layoutInflater, parent, false);
            return new SingleHeaderViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders have no bind, so the placeholder at row 0 is never read.
        if (holder instanceof DefaultViewHolder) {
            ((DefaultViewHolder) holder).bind(mixinList.get(position));
        } else if (holder instanceof SingleViewHolder) {
            ((SingleViewHolder) holder).bind(mixinList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mixinList.size();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final V6ItemMultiFilterHeaderBinding binding;

        public HeaderViewHolder(V6ItemMultiFilterHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public class SingleHeaderViewHolder extends RecyclerView.ViewHolder {

        private final V6ItemMultiFilterHeader1Binding binding;

        public SingleHeaderViewHolder(V6ItemMultiFilterHeader1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder {

        private final V6ItemMultiFilterItemBinding binding;

        public DefaultViewHolder(V6ItemMultiFilterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A slot with an empty name is bound as null and hidden with INVISIBLE rather than GONE,
         * so it keeps its space and the two columns stay aligned.
         */
        public void bind(MixinData mixinData) {
            if (!TextUtils.isEmpty(mixinData.left.name)) {
                binding.setLeft(mixinData.left);
                binding.leftInclude.icon.setVisibility(View.VISIBLE);
                binding.leftInclude.label.setVisibility(View.VISIBLE);
            } else {
                binding.setLeft(null);
                binding.leftInclude.icon.setVisibility(View.INVISIBLE);
                binding.leftInclude.label.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(mixinData.right.name)) {
                binding.setRight(mixinData.right);
                binding.rightInclude.icon.setVisibility(View.VISIBLE);
                binding.rightInclude.label.setVisibility(View.VISIBLE);
            } else {
                binding.setRight(null);
                binding.rightInclude.icon.setVisibility(View.INVISIBLE);
                binding.rightInclude.label.setVisibility(View.INVISIBLE);
            }

            binding.executePendingBindings();
        }
    }

    public class SingleViewHolder extends RecyclerView.ViewHolder {

        private final V6ItemMultiFilterItem1Binding binding;

        public SingleViewHolder(V6ItemMultiFilterItem1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MixinData mixinData) {
            if (!TextUtils.isEmpty(mixinData.left.name)) {
                binding.setLeft(mixinData.left);
                binding.leftInclude.icon.setVisibility(View.VISIBLE);
                binding.leftInclude.label.setVisibility(View.VISIBLE);
            }
            binding.executePendingBindings();
        }
    }

    /**
     * One list row holds a left and a right item, each starting as an empty Data, so a slot with
     * no source item still has an object to read and flag.
     */
    class MixinData {
        public NewTypeRes.Data left;
        public NewTypeRes.Data right;


        public MixinData() {
            left = new NewTypeRes.Data();
            right = new NewTypeRes.Data();
        }
    }
}
