/*
 * Fills the row views of an agenda item from an AgItem: the time range goes to date, the room name
 * to itemAdress and the item's name to itemTitle. setAg or invalidateAll set a bit in mDirtyFlags
 * and request a rebind, and executeBindings reads the item and writes the three texts. No field of
 * the item is observed, so a change inside the same item shows only after setAg or invalidateAll
 * is called again.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgItem;

public class AgendaItemBindingImpl extends AgendaItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions get slots 4 to 12. Slots 0 to 3 hold the root and the
        // three text views written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.mActionContainer, 4);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.tv_delete, 5);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.content_body, 6);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.line, 7);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.layout_array, 8);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.btn, 9);
        // The ids for icon and label come from com.ixrodex.aws.R, not from the app's own R.
        sViewsWithIds.put(com.ixrodex.aws.R.id.icon, 10);
        sViewsWithIds.put(com.ixrodex.aws.R.id.label, 11);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.colorBlock, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AgendaItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: the root, three bound views and nine views with
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AgendaItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange is never given a registered field and the views
        // change only through setAg or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (pellara.widget.CTextView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (pellara.widget.CTextView) bindings[3]
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (pellara.widget.CTextView) bindings[5]
            );
        // Clears the tags that were used to find the bound views. Only the root keeps a tag for
        // this binding.
        this.date.setTag(null);
        this.itemAdress.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the three texts are written, empty if no item is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit. It falls inside the 0x3 mask, so a full
                // invalidation rewrites all three texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the only variable id accepted here. Any other id returns false and leaves the
        // binding unchanged.
        if (22 == variableId) {
            setAg((AgItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAg(@Nullable AgItem Ag) {
        this.mAg = Ag;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. Setting the same item again still triggers a
            // redraw.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock the setters use, so a setAg call made
        // during binding schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String agTimeBetween = null;
        java.lang.String agRoomName = null;
        java.lang.String agDataName = null;
        com.cyrozo.ixrodex.temp.agenda.AgendaVo agData = null;
        com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgItem ag = mAg;

        // Both bits lead to the same reads. With 0x1 or 0x2 set, all three texts are read and
        // written together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, which clears the date, room and title
                // text.
                if (ag != null) {
                    // read ag.data
                    agData = ag.getData();
                    // read ag.timeBetween
                    agTimeBetween = ag.getTimeBetween();
                    // read ag.roomName
                    agRoomName = ag.getRoomName();
                }


                // The name comes from the nested data object. If that object is null, only the
                // title is cleared.
                if (agData != null) {
                    // read ag.data.name
                    agDataName = agData.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, agTimeBetween);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemAdress, agRoomName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, agDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ag
        flag 1 (0x2L): null
    flag mapping end*/
}
