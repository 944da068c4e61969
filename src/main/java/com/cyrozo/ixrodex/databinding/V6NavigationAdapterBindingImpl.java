/*
 * Binds one V62Navigation value to a navigation row. The row's views are found once at
 * construction, changes are recorded as bits in a mask, and the next rebind copies the display
 * name and subtitle into the two text views and the logo into the icon. setVo, setVariable and
 * invalidateAll only set bits and request a rebind. executeBindings, run later by the binding
 * framework, takes and clears the mask under the lock and only then touches the views. A missing
 * or zero-length logo makes the icon INVISIBLE, so it still holds its space in the row.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.v6.ui.DataBinder;
import com.v6.ui.test.V62Meeting;
import com.cyrozo.ixrodex.R;

public class V6NavigationAdapterBindingImpl extends V6NavigationAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only contents is looked up by id, and mapBindings puts it in slot 4. The private
        // constructor reads the root from slot 0 and icon, label and subLabel from slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contents, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public V6NavigationAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are allocated, one for each index the private constructor reads back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6NavigationAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[1]
            , (CTextView) bindings[2]
            , (CTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, then setRootTag ties the
        // root to this binding.
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subLabel.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass draws the row even if mVo is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask. This also replaces the all-ones initial value,
                // and 0x2 falls inside the 0x3 test in executeBindings, so a full rebind runs even
                // if vo was never set.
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
        // Accepts only id 33, the same id setVo passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (33 == variableId) {
            setVo((V62Meeting.V62Navigation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVo(@Nullable V62Meeting.V62Navigation Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x1 is picked up by the 0x3 test in the next executeBindings pass. Repeated
            // calls before that pass just set the same bit again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask inside the lock means a setVo that arrives during the
            // pass sets a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        V62Meeting.V62Navigation vo = mVo;
        String voLogo = null;
        String voDisplayName = null;
        int voLogoInt1 = 0;
        boolean androidTextIsEmptyVoLogo = false;
        String voSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vo, all three strings stay null, so both texts are cleared and the
                // logo counts as empty.
                if (vo != null) {
                    // read vo.displayName
                    voDisplayName = vo.getDisplayName();
                    // read vo.logo
                    voLogo = vo.getLogo();
                    // read vo.subtitle
                    voSubtitle = vo.getSubtitle();
                }


                // read TextUtils.isEmpty(vo.logo)
                androidTextIsEmptyVoLogo = TextUtils.isEmpty(voLogo);
            // Example: a null or zero-length logo gives 4 (View.INVISIBLE), and any other logo
            // gives 0 (View.VISIBLE).
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextIsEmptyVoLogo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(vo.logo) ? View.INVISIBLE : View.VISIBLE
                voLogoInt1 = ((androidTextIsEmptyVoLogo) ? (4) : (0));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // Visibility is set first, so an empty logo hides the icon whatever setImageUrl
                // then does with that URL.
                this.icon.setVisibility(voLogoInt1);
                DataBinder.setImageUrl(this.icon, voLogo);
                TextViewBindingAdapter.setText(this.label, voDisplayName);
                TextViewBindingAdapter.setText(this.subLabel, voSubtitle);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(vo.logo) ? View.INVISIBLE : View.VISIBLE == View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(vo.logo) ? View.INVISIBLE : View.VISIBLE == View.INVISIBLE
    flag mapping end*/
}
