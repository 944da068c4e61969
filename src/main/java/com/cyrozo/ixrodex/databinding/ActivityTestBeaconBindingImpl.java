/*
 * Turns an inflated beacon test layout into typed view references: mapBindings fills an
 * eleven-slot array, with the root ScrollView at 0 and the ten id'd views at their sViewsWithIds
 * slots, and the private constructor casts those slots into the base class. Nothing is bound, so
 * the dirty flag only marks one pending pass.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

/**
 * The beacon test screen binds no values. Its ten views are found by id and handed to the
 * base class in its field order.
 */
public class ActivityTestBeaconBindingImpl extends ActivityTestBeaconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ScrollView; the id'd views follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_uuid, 1);
        sViewsWithIds.put(R.id.custom_minor, 2);
        sViewsWithIds.put(R.id.btn_local, 3);
        sViewsWithIds.put(R.id.btn_remote, 4);
        sViewsWithIds.put(R.id.btn_campaign_test, 5);
        sViewsWithIds.put(R.id.btn_time_test, 6);
        sViewsWithIds.put(R.id.btn_test_notification, 7);
        sViewsWithIds.put(R.id.btn_test_crash, 8);
        sViewsWithIds.put(R.id.beacon_output, 9);
        sViewsWithIds.put(R.id.log, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityTestBeaconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root slot plus slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTestBeaconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match its sViewsWithIds slot: slot 9 (beacon_output) comes first and
        // slot 10 (log) comes last. A wrong index hands a view to the wrong field, and between two
        // EditTexts that raises no cast error.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root, so DataBindingUtil can find it from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No variables, so 0x1 is the only flag.
                mDirtyFlags = 0x1L;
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
        // No variable exists here; any id returns true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a flag set meanwhile survives for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
