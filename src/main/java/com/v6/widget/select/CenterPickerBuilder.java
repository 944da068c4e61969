/*
 * Builds a centered dialog that lists PickerEntity items with single or multiple choice, backed by
 * CenterPickerAdapter. It hands the selected ids to OnClickDoneListener when the title bar's Done
 * text is tapped. Callers set the data, title, mode, optional preselected ids and listener, then
 * call build(). The builder and its adapter share one selected-id list, so adapter clicks change
 * the same list this builder's getSelectedId returns.
 */
package com.v6.widget.select;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixrodex.aws.R;
import com.v6.IxroDex;
import com.v6.widget.title.Contents;
import com.cyrozo.ixrodex.databinding.V6DialogListSelectBinding;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class CenterPickerBuilder {

    private List<? extends PickerEntity>    mData;
    private Context                         mContext;
    private List<String>                    mSelectedId;
    private OnClickDoneListener             listener;
    private String                          mTitle;
    /**
     * Defaults to single choice. The adapter copies this flag only when build() creates it, so
     * changing it after build() does not reach an existing dialog.
     */
    private boolean                         isSingleChoice = true;

    public CenterPickerBuilder(Context context) {
        mContext = context;
    }

    public boolean isSingleChoice() {
        return isSingleChoice;
    }

    public void setSingleChoice(boolean singleChoice) {
        isSingleChoice = singleChoice;
    }

    public List<? extends PickerEntity> getData() {
        return mData;
    }

    public void setData(List<? extends PickerEntity> data) {
        mData = data;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public List<String> getSelectedId() {
        return mSelectedId;
    }

    public void setSelectedId(@Nullable List<String> selectedId) {
        mSelectedId = selectedId;
    }

    public OnClickDoneListener getListener() {
        return listener;
    }

    public void setListener(OnClickDoneListener listener) {
        this.listener = listener;
    }

    public interface OnClickDoneListener {
        void onClick(List<String> id);
    }

    public Dialog build() {
        // 0. Create dialog
        Dialog dialog = new Dialog(mContext);
        // A fresh list replaces null so the adapter can add and remove ids in place; the builder
        // keeps this same list afterwards.
        if (mSelectedId == null) mSelectedId = new ArrayList<>();

        final CenterPickerAdapter   adapter = new CenterPickerAdapter(mContext, isSingleChoice, mSelectedId, mData);
        final V6DialogListSelectBinding   bind = V6DialogListSelectBinding.inflate(LayoutInflater.from(mContext),
                null, false);

        // The layout binding receives the builder itself, so the layout can read this builder's
        // getters.
        bind.setBuilder(this);

        // 1. Create options view
        String leftBtnName = mContext.getResources().getString(R.string.done);
        bind.title.add(new Contents()
                .setRule(Contents.Rule.RIGHT)
                .setMode(Contents.Mode.TEXT)
                .setTag(leftBtnName)
                .setResId(R.string.done)
                .setOnClick(v -> {
                    // Save data
                    if (listener != null)
                        listener.onClick(adapter.getSelectedId());

                    dialog.dismiss();
                })
                .setOnUpdateView((TextView v) -> v.setTextColor(mContext.getResources().getColor(R.color.v6_app_1))));

        bind.content.setAdapter(adapter);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);

        V6DividerItemDecoration itemDecoration = new V6DividerItemDecoration(mContext);
        itemDecoration.setDividerColor(R.color.v6_divider_line_1st);
        itemDecoration.setThickness(2);
        bind.content.addItemDecoration(itemDecoration);

        bind.content.setLayoutManager(layoutManager);

        // 3. Show content view
        dialog.setContentView(bind.getRoot());

        Window dialogWindow = dialog.getWindow();

        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The dialog width is 90% of the screen width, truncated to int; for example, a screen
            // width of 1080 gives 972.
            lp.width = (int) (IxroDex.getScreenWidth() * 0.90f);
            dialogWindow.setAttributes(lp);
        }
        return dialog;
    }
}
