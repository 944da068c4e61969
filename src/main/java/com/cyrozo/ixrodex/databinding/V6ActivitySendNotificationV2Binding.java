/*
 * Abstract binding for the v2 send-notification layout. It exposes the layout's views as final
 * fields and holds two bindable variables, a nullable header-icon flag and the view model, whose
 * setters a subclass provides. The static inflate and bind helpers go through DataBindingUtil with
 * the v2 layout id and fall back to the default binding component when none is given.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import pellara.widget.CTextView;

import com.v6.ui.notification.admin.SendNotificationVM;
import com.v6.widget.PercentLinearLayout;
import com.v6.widget.cxButton.RoundRectBtn;
import com.v6.widget.title.TitleBar;
import com.cyrozo.ixrodex.R;

/**
 * Callers hold this type; the concrete subclass chosen for the layout does the value wiring.
 */
public abstract class V6ActivitySendNotificationV2Binding extends ViewDataBinding {

    @NonNull
    public final CTextView additional1;
    @NonNull
    public final CTextView description;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final PercentLinearLayout header;
    @NonNull
    public final CTextView linkTarget;
    @NonNull
    public final CTextView mAdditional2Option;
    @NonNull
    public final EditText message;
    @NonNull
    public final CTextView recipients;
    @NonNull
    public final EditText subject;
    @NonNull
    public final RoundRectBtn submit;
    @NonNull
    public final CTextView template;
    @NonNull
    public final CTextView title;
    @NonNull
    public final TitleBar titleBar;
    /**
     * A Boolean object, so null is a possible value distinct from false.
     */
    @Bindable
    protected Boolean mIsShowHeaderIcon;
    @Bindable
    protected SendNotificationVM mVm;


    /**
     * The local field count goes to ViewDataBinding as the number of observable registration
     * slots. The views arrive in a fixed order that the subclass must match.
     */
    protected V6ActivitySendNotificationV2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CTextView additional1
        , CTextView description
        , View divider1
        , View divider2
        , View divider3
        , View divider4
        , View divider5
        , PercentLinearLayout header
        , CTextView linkTarget
        , CTextView mAdditional2Option
        , EditText message
        , CTextView recipients
        , EditText subject
        , RoundRectBtn submit
        , CTextView template
        , CTextView title
        , TitleBar titleBar
    ) {
        // super must run before the fields are set; the assignments only store references, and no
        // view is changed here.
        super(_bindingComponent, _root, _localFieldCount);
        this.additional1 = additional1;
        this.description = description;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.header = header;
        this.linkTarget = linkTarget;
        this.mAdditional2Option = mAdditional2Option;
        this.message = message;
        this.recipients = recipients;
        this.subject = subject;
        this.submit = submit;
        this.template = template;
        this.title = title;
        this.titleBar = titleBar;
    }

    /**
     * The subclass stores the value and schedules a rebind; the getter below returns the stored
     * field.
     */
    public abstract void setIsShowHeaderIcon(@Nullable Boolean isShowHeaderIcon);

    @Nullable
    public Boolean getIsShowHeaderIcon() {
        return mIsShowHeaderIcon;
    }

    public abstract void setVm(@Nullable SendNotificationVM vm);

    @Nullable
    public SendNotificationVM getVm() {
        return mVm;
    }

    @NonNull
    public static V6ActivitySendNotificationV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so no custom binding adapters are passed in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ActivitySendNotificationV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the v2 layout and returns its binding. With attachToRoot true the view is added
        // to root; with false root only supplies layout params.
        return (V6ActivitySendNotificationV2Binding)DataBindingUtil.<V6ActivitySendNotificationV2Binding>inflate(inflater, R.layout.v6_activity_send_notification_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ActivitySendNotificationV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ActivitySendNotificationV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the root view gets no parent layout params.
        return (V6ActivitySendNotificationV2Binding)DataBindingUtil.<V6ActivitySendNotificationV2Binding>inflate(inflater, R.layout.v6_activity_send_notification_v2, null, false, bindingComponent);
    }
    public static V6ActivitySendNotificationV2Binding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static V6ActivitySendNotificationV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding's static bind with the v2 layout id; the cast assumes the
        // view came from that layout.
        return (V6ActivitySendNotificationV2Binding)bind(bindingComponent, view, R.layout.v6_activity_send_notification_v2);
    }
}
