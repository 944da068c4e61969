/*
 * One page of an LAdapter, laying out its share of list items side by side in a LinearLayout and
 * inflating the item layout once per position. The page size, page index and list length arrive as
 * arguments in newInstance, and the layout id is added afterwards through setResId. All four are
 * read back in onAttach. The two listeners are plain fields set by the adapter and are used to
 * bind each item, route its clicks and report each created view.
 */
package com.v6.ui.profile.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import pellara.widget.log.L;

import java.io.Serializable;

public class LPagerFragment extends Fragment {
    /**
     * Key 1 holds items per page, key 2 the page index, key 3 the list length and key 4 the item
     * layout id.
     */
    private static final String ARG_PAGE1 = "ARG_PAGE1";
    private static final String ARG_PAGE2 = "ARG_PAGE2";
    private static final String ARG_PAGE3 = "ARG_PAGE3";
    private static final String ARG_PAGE4 = "ARG_PAGE4";
    protected int count;
    protected int dataLength;
    protected int resId;
    protected Context mContext;
    protected LinearLayout layout;
    protected int pageIndex;
    protected OnPagerFragmentListener listener;
    protected OnPagerFragmentItemGenerate listener2;


    public static LPagerFragment newInstance(int count, int dataLength, int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE1, count);
        // Page index and list length go under keys 2 and 3, the reverse of the parameter order,
        // and onAttach reads them under the same keys.
        args.putInt(ARG_PAGE2, page);
        args.putInt(ARG_PAGE3, dataLength);
        LPagerFragment fragment = new LPagerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = new LinearLayout(getContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        generateItem(inflater, resId, layout);
        return layout;
    }

    private void generateItem(LayoutInflater inflater, int res, ViewGroup container) {
        for (int i = 0; i < count; i++) {
            // Items are numbered across the whole list. Page 2 with 3 per page covers positions 6,
            // 7 and 8, and with a list length of 7 the loop stops after position 6.
            final int position = pageIndex * count + i;
            if (position >= dataLength) break;
            View view = inflater.inflate(res, container, false);
            container.addView(view);
            // Without a listener the item is still inflated but gets no data and no click handler.
            if (listener != null) {
                listener.onBindItemViews(view, position);
                // The click captures the item's list-wide position, so the adapter receives an
                // index into its whole list.
                view.setOnClickListener(v -> listener.onItemClick(position));
            }
            if (listener2 != null){
                listener2.onItemGenerate(position,view);
            }
            L.d("LPagerFragment create the item" + i + ", position is " + position);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

        // Fields are reloaded from the arguments, which a Fragment keeps when it is recreated.
        // setResId writes the layout id to both the field and the arguments, so either path sees
        // it.
        if (getArguments() != null) {
            count = getArguments().getInt(ARG_PAGE1);
            pageIndex = getArguments().getInt(ARG_PAGE2);
            dataLength = getArguments().getInt(ARG_PAGE3);
            resId = getArguments().getInt(ARG_PAGE4);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Turns show and hide changes into the onHidden and onShow hooks, which do nothing unless
        // a subclass overrides them.
        super.onHiddenChanged(hidden);
        if (hidden){
            onHidden();
        } else {
            onShow();
        }
    }

    public void onHidden() {

    }

    public void onShow() {
    }

    public void setResId(int resId) {
        // Writes into the arguments bundle that newInstance creates, so it must be called after
        // newInstance.
        getArguments().putInt(ARG_PAGE4, resId);
        this.resId = resId;
    }

    public static interface OnPagerFragmentListener extends Serializable {
        void onBindItemViews(View view, int position);
        void onItemClick(int position);
    }

    public static interface OnPagerFragmentItemGenerate {
        void onItemGenerate(int position,View view);
    }


    public void setListener(OnPagerFragmentListener listener) {
        this.listener = listener;
    }

    public void setListener2(OnPagerFragmentItemGenerate listener2) {
        this.listener2 = listener2;
    }
}
