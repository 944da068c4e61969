/*
 * Shows the signed-in user's profile page inside ProfileActivity. onCreateView reads two flags
 * from the arguments and takes the shared PreferVM from the host activity. It binds that view
 * model to the layout, shows or hides buttons by the flags and config, and wires each button to
 * another screen. onViewCreated then subscribes to user and bio update events, and onDestroyView
 * drops those subscriptions. The host must be a ProfileActivity whose PreferVM already exists
 * before the view is built.
 */
package com.v6.ui.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.aws.R;
import com.v6.AppConfig;
import com.v6.BaseFragment;
import com.v6.BaseTitleActivity;
import com.v6.IxroDex;
import com.v6.ui.Setting.BioEditorFragment;
import com.v6.ui.Setting.SettingActivity;
import com.v6.ui.Setting.SettingFragment;
import com.v6.ui.digitalScore.DigitalResultActivity;
import com.v6.ui.digitalScore.DigitalScoreActivity;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6PageMyProfileBinding;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.temp.followers.FollowersActivity;
import com.cyrozo.ixrodex.utils.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.net.URLDecoder;

public class MyProfileFragment extends BaseFragment<BaseTitleActivity> {
    /**
     * Key used both in the fragment arguments and as the ProfileActivity intent extra, so the two
     * must stay equal.
     */
    public static final String SHOW_BTN2 = "showBtn2";
    public static final String BUNDLE_IN_COMMUNITY = "BUNDLE_IN_COMMUNITY";
    /**
     * Starts true but is always overwritten from the arguments in onCreateView.
     */
    boolean showBtn2 = true;

    boolean isInCommunity = false;
    ProfileActivity profileActivity;
    private PreferVM preferVM;
    private V6PageMyProfileBinding v6PageMyProfileBinding;
    /**
     * Holds only the update-event subscriptions made in onUpdateUserEvent, so they can be dropped
     * together when the view goes away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Puts both flags into the arguments Bundle, which the framework restores when it recreates
     * the fragment, instead of into fields that would be lost.
     */
    public static MyProfileFragment newInstance(boolean showBtn2,boolean isInCommunity) {
        Bundle args = new Bundle();
        args.putBoolean(SHOW_BTN2, showBtn2);
        args.putBoolean(BUNDLE_IN_COMMUNITY, isInCommunity);

        MyProfileFragment fragment = new MyProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return "My Profile";
    }

    @Override
    public void onShow() {
        Metric.init().clickAction("c_profile_dts", "").commit();
    }

    @Override
    public void onHidden() {

    }

    @Override
    public int getLayout() {
        return R.layout.v6_page_my_profile;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() is null unless newInstance (or setArguments) was used, so a bare
        // constructor call fails here.
        showBtn2 = getArguments().getBoolean(SHOW_BTN2);
        isInCommunity =  getArguments().getBoolean(BUNDLE_IN_COMMUNITY);
        // The cast throws if this fragment is hosted by any activity other than ProfileActivity.
        profileActivity = (ProfileActivity) getBaseActivity();
        profileActivity.getTitleVM().backBtnVisible.set(true);
        // Inflate the layout for this fragment
        v6PageMyProfileBinding = V6PageMyProfileBinding.inflate(inflater);
        // The edit-preference button needs both flags; for example, inCommunity true with showBtn2
        // false hides it.
        if (isInCommunity && showBtn2) {
            v6PageMyProfileBinding.btnEditPreference.setVisibility(View.VISIBLE);
        } else {
            v6PageMyProfileBinding.btnEditPreference.setVisibility(View.GONE);
        }
        // When showBtn2 is false the edit button is relabelled, and the same flag is passed
        // negated to SettingActivity below.
        if (!showBtn2) {
            v6PageMyProfileBinding.btnEditProfile.name(getString(R.string.mec_profile_edit_btn));
        }

        boolean enableDigitalTransformation = CXGlobalTools.INSTANCE.getCurrentMeeting().getEnableDigitalTransformation();
        preferVM = profileActivity.getPreferVM();
        // The user is captured once here. The digital-transformation handler below keeps this
        // instance even after onUpdateUserEvent puts a newer one into preferVM.
        User user = preferVM.user.get();
        
        if (isInCommunity && enableDigitalTransformation) {
            v6PageMyProfileBinding.digitalTransformationLayout.setVisibility(View.VISIBLE);
        } else {
            v6PageMyProfileBinding.digitalTransformationLayout.setVisibility(View.GONE);
        }

        v6PageMyProfileBinding.btnEditPreference.setOnClickListener(view -> {
            // With region skipping enabled, editing goes straight to preference selection;
            // otherwise it starts at region selection.
            if (AppConfig.INSTANCE.getIS_USE_SKIP_REGION()) {
                profileActivity.toNext(new SelPreferFragment(), null);
            } else {
                profileActivity.toNext(new SelRegionFragment(), null);
            }
        });

        v6PageMyProfileBinding.btnEditProfile.setOnClickListener(view ->
                SettingActivity.Companion.toSettingActivity(getBaseActivity(), !showBtn2));

        v6PageMyProfileBinding.digitalTransformation.setOnClickListener(view -> {
            // Checks the application's current user rather than the captured one: no region opens
            // the score screen, and a region set opens the result screen for the captured user's
            // id.
            if (TextUtils.isEmpty(IxroDex.getApplication().getCurrentUser().getRegion())) {
                DigitalScoreActivity.toDigitalScoreActivity(getContext());
            } else {
                DigitalResultActivity.toDigitalResultActivity(getContext(), user.getUserId());
            }
        });

        // Binding preferVM lets the header redraw when preferVM.user changes.
        v6PageMyProfileBinding.setVm(preferVM);

        v6PageMyProfileBinding.profileHeader.btnEmail.setOnClickListener(view -> {
            // Reads the user at click time, so a user replaced by an update event is the one
            // emailed.
            User current = preferVM.user.get();
            // Email is offered only when the user allows it; a null address on an allowed user is
            // still passed on.
            if (current != null && current.getAllowEmail()) {
                AppUtil.sendEmail(getActivity(), current.getUseremail());
            }
        });

        v6PageMyProfileBinding.profileHeader.btnLinkedin.setOnClickListener(view -> {
            User current = preferVM.user.get();
            if (current != null && current.getLinkedInURL() != null) {
                IxroDex.openBrower(getActivity(), "LinkedIn", current.getLinkedInURL(), null);
            }
        });

        // Followers need both community mode and the followers config flag; otherwise the button
        // is hidden and has no listener.
        if (isInCommunity && AppConfig.INSTANCE.getIS_HAS_FOLLOWERS()) {
            v6PageMyProfileBinding.profileHeader.btnFollowers.setVisibility(View.VISIBLE);
            v6PageMyProfileBinding.profileHeader.btnFollowers.setOnClickListener(view ->
                    FollowersActivity.toFollowersActivity(getActivity(), isInCommunity));
        } else {
            v6PageMyProfileBinding.profileHeader.btnFollowers.setVisibility(View.GONE);
        }

        // The bio is stored URL-encoded, so "Hello%20world+there" shows as "Hello world there".
        // Any decoding failure is caught and the layout's existing text stays.
        try {
            String bio = URLDecoder.decode(user.getBio(), "utf-8");
            v6PageMyProfileBinding.userBio.setText(bio);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v6PageMyProfileBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribing waits until the view exists, because the bio handler writes straight into
        // the binding.
        onUpdateUserEvent();
    }

    private void onUpdateUserEvent() {
        // User updates replace preferVM.user on the main thread, which the bound layout observes.
        // Bio updates are written to the text view exactly as received.
        disposables.add(SettingFragment.Companion.getUpdateUserEvent().observeOn(AndroidSchedulers.mainThread()).subscribe(user -> preferVM.user.set(user)));
        disposables.add(BioEditorFragment.onUpdateBioEvent().observeOn(AndroidSchedulers.mainThread()).subscribe(bio -> v6PageMyProfileBinding.userBio.setText(bio), Throwable::printStackTrace));

    }

    @Override
    public void onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable, so a rebuilt
        // view can subscribe again.
        disposables.clear();
        super.onDestroyView();
    }
}
