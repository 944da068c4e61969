/*
 * First step of completing the profile: it binds the current user into the layout and offers two
 * ways forward. "Next" pushes a second step with no arguments onto the host activity. The link
 * button opens a LinkedIn login, and the success callback registered in onCreateView pushes a
 * second step built from the returned LinkedIn profile instead.
 */
package com.v6.ui.firstLogin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import torrito.lib.share.linkedin.LinkedInLogin;
import torrito.lib.share.linkedin.LinkedInTempSDKKt;

import com.v6.BaseFragment;
import com.v6.BaseTitleActivity;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.databinding.PageProfileBinding;
import com.cyrozo.ixrodex.entity.LinkedInInfoVO2;
import com.cyrozo.ixrodex.greendao.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ProfilePageStep1 extends BaseFragment<BaseTitleActivity> {

    private PageProfileBinding mBind;
    private LinkedInLogin linkedinLogin;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page view is recorded each time the view is created, before the layout is inflated.
        Metric.init().viewPage("p_complete_profile").commit();
        mBind = PageProfileBinding.inflate(inflater, container, false);

        // The callback is registered again on every view creation. It waits 500 ms on the root
        // view before navigating, so it runs on the view's thread.
        LinkedInTempSDKKt.onLoginSuccess(this, new Function1<LinkedInInfoVO2, Unit>() {
            @Override
            public Unit invoke(LinkedInInfoVO2 linkedInInfoVO2) {
                mBind.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseTitleActivity) getBaseActivity()).toNext(ProfilePageStep2.newInstance(linkedInInfoVO2), null);
                    }
                }, 500);
                return Unit.INSTANCE;
            }
        });

        return mBind.getRoot();
    }

    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        linkedinLogin = new LinkedInLogin(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // mBind was assigned in onCreateView, which runs before this method, so the binding can be
        // used here.
        User loginUser = OldIxroDex.getApplication().getCurrentUser();
        mBind.setUser(loginUser);
        // Because no LinkedIn data is passed, step 2 opens with its fields filled only from the
        // stored user.
        mBind.btnNext.setOnClickListener(view12 -> {
            ((BaseTitleActivity) getBaseActivity()).toNext(new ProfilePageStep2(), null);
        });
        mBind.btnLink.setOnClickListener(view1 -> {
            LinkedInTempSDKKt.openLogin(ProfilePageStep1.this);
        });
    }


    @NonNull
    @Override
    public String getTitle() {
        return "Complete Your Profile";
    }


}
