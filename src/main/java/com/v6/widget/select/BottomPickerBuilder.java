/*
 * Builds a bottom-anchored dialog with a wheel picker over a list of PickerEntity items, and
 * reports the chosen id through OnClickDoneListener. Callers set the data, an optional preselected
 * id and a listener, then call build(). build() splits the entities into parallel id and name
 * lists, gives the names to the picker and maps positions back to ids. The mSelectedId field is
 * shared state: the item-selected listener and the Done button both write it, so it still holds
 * the last choice after the dialog closes, and a later build() preselects it.
 */
package com.v6.widget.select;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.ixrodex.aws.R;
import com.v6.IxroDex;
import com.cyrozo.ixrodex.databinding.DialogBottomPickerBinding;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class BottomPickerBuilder {

    private Context                         mContext;
    private List<? extends PickerEntity>    mData;
    /**
     * An empty or null id means nothing has been chosen yet, and Done then falls back to the wheel's
     * current position.
     */
    private String                          mSelectedId = "";
    private OnClickDoneListener             listener;

    public BottomPickerBuilder(Context context) {
        mContext = context;
    }

    public List<? extends PickerEntity> getData() {
        return mData;
    }

    public void setData(List<? extends PickerEntity> data) {
        mData = data;
    }

    public String getSelectedId() {
        return mSelectedId;
    }

    public void setSelectedId(@Nullable String selectedId) {
        mSelectedId = selectedId;
    }

    public OnClickDoneListener getListener() {
        return listener;
    }

    public void setListener(OnClickDoneListener listener) {
        this.listener = listener;
    }

    public interface OnClickDoneListener {
        void onClick(String id);
    }


    public Dialog build() {
        // 0. Create dialog
        Dialog dialog = new Dialog(mContext, R.style.bottom_dialog);

        // 1. Create content ( list of values)
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();

        // Ids and names are kept at the same index, so a picker position p maps back to
        // ids.get(p); data must be set before build().
        for (PickerEntity temp : mData) {
            ids.add(temp.getId());
            names.add(temp.getName());
        }

        // 2. Create option view
        DialogBottomPickerBinding   bind = DialogBottomPickerBinding.inflate(LayoutInflater.from(mContext),
                null, false);

        // 3. DONE button
        bind.done.setOnClickListener(v -> {
            // If the user never moved the wheel and no id was preset, the wheel's current position
            // supplies the id, so Done still reports one.
            if (mSelectedId == null || "".equals(mSelectedId))
                mSelectedId = ids.get(bind.content.getSelectedItemPosition());

            listener.onClick(mSelectedId);
            dialog.dismiss();
        });

        // 4. Set default content
        bind.content.setData(names);
        bind.content.setOnItemSelectedListener((picker, data, position) -> mSelectedId = ids.get(position));

        // 5. Select default value
        for (int i = 0; i < ids.size(); i++){
            String selectedCurrentTemp = ids.get(i);

            // The loop does not stop at the first match, so with duplicate ids the last matching
            // index is selected. A null or empty mSelectedId matches nothing and leaves the wheel
            // position unchanged.
            if (selectedCurrentTemp.equals(mSelectedId)){
                bind.content.setSelectedItemPosition(i);
            }
        }

        // 6. Show content view
        dialog.setContentView(bind.getRoot());

        Window dialogWindow = dialog.getWindow();

        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The window spans the width from IxroDex.getScreenWidth() and is pinned to the bottom
            // by the gravity set above.
            lp.width = IxroDex.getScreenWidth();
            dialogWindow.setAttributes(lp);
        }
        return dialog;
    }
}
