/*
 * Declares the binding type for the activity_test_beacon layout, holding typed references to ten
 * views: four EditText fields and six buttons. It declares no data variables, so it serves only as
 * a typed lookup of these views. The constructor stores each view that the implementation passes
 * in. The inflate and bind factories go through DataBindingUtil with the layout id, using either
 * an explicit DataBindingComponent or the default one.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityTestBeaconBinding extends ViewDataBinding {
    /**
     * beaconOutput is an EditText rather than a TextView, so its text is read back as an Editable
     * and the user can also edit it.
     */
    @NonNull
    public final android.widget.EditText beaconOutput;
    @NonNull
    public final android.widget.Button btnCampaignTest;
    @NonNull
    public final android.widget.Button btnLocal;
    @NonNull
    public final android.widget.Button btnRemote;
    @NonNull
    public final android.widget.Button btnTestCrash;
    @NonNull
    public final android.widget.Button btnTestNotification;
    @NonNull
    public final android.widget.Button btnTimeTest;
    /**
     * Only the view is held here; nothing in this type checks what is typed, so reads return raw
     * text.
     */
    @NonNull
    public final android.widget.EditText customMinor;
    @NonNull
    public final android.widget.EditText customUuid;
    /**
     * Like the other fields, log is final and set once in the constructor, so it always refers to
     * the view that existed at binding time.
     */
    @NonNull
    public final android.widget.EditText log;

    /**
     * The parameters are positional: two views of the same type, such as two Buttons, could be
     * swapped by a caller and still compile, wiring the wrong view to a field.
     */
    protected ActivityTestBeaconBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText beaconOutput
        , android.widget.Button btnCampaignTest
        , android.widget.Button btnLocal
        , android.widget.Button btnRemote
        , android.widget.Button btnTestCrash
        , android.widget.Button btnTestNotification
        , android.widget.Button btnTimeTest
        , android.widget.EditText customMinor
        , android.widget.EditText customUuid
        , android.widget.EditText log
        ) {
        // The subclass supplies localFieldCount; with no variables declared here, this layout
        // needs no observable slots.
        super(bindingComponent, root, localFieldCount);
        this.beaconOutput = beaconOutput;
        this.btnCampaignTest = btnCampaignTest;
        this.btnLocal = btnLocal;
        this.btnRemote = btnRemote;
        this.btnTestCrash = btnTestCrash;
        this.btnTestNotification = btnTestNotification;
        this.btnTimeTest = btnTimeTest;
        this.customMinor = customMinor;
        this.customUuid = customUuid;
        this.log = log;
    }

    @NonNull
    public static ActivityTestBeaconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestBeaconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout params.
        return (ActivityTestBeaconBinding)DataBindingUtil.<ActivityTestBeaconBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.activity_test_beacon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTestBeaconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestBeaconBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, so the returned root still has to be placed in a
        // hierarchy.
        return (ActivityTestBeaconBinding)DataBindingUtil.<ActivityTestBeaconBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.activity_test_beacon, null, false, bindingComponent);
    }
    public static ActivityTestBeaconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestBeaconBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated; the cast relies on that view coming from
        // activity_test_beacon.
        return (ActivityTestBeaconBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.activity_test_beacon);
    }
}
