/*
 * Builds and drives the app's slide-out side menu: it inflates the drawer layout, routes nearly
 * every menu item to one click handler, and shows, hides or relabels items from feature flags, the
 * current meeting and the current user. onCreateView binds the views, and onViewCreated fills the
 * user header and starts a QR code render off the main thread. setupButtonFollowApi re-reads the
 * meeting from CXGlobalTools to set visibility and labels, passing some of that work to
 * sponsorControl and specailAppFeature. onClick calls rightToggle on a live host, then opens a
 * page or activity, records a metric or runs a request, while onReceiveMessage applies updates
 * posted to the view after short delays.
 */
package com.cyrozo.ixrodex.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import pellara.widget.CTabGroupItem;
import pellara.widget.CTextView;
import pellara.widget.log.L;
import pellara.widget.ui.CBaseFragment;
import pellara.widget.utils.QrCode;

import com.echoss.EchossActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.v6.AppConfig;
import com.v6.data.response.ConfigRes;
import com.v6.ui.concierge.ConciergeActivity;
import com.v6.ui.digitalScore.DigitalResultActivity;
import com.v6.ui.digitalScore.DigitalScoreActivity;
import com.v6.ui.guest.GuestOptionActivity;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.notification.admin.AdminOptionsActivity;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.FeartureManager;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.Apis.UserApi;
import com.cyrozo.ixrodex.temp.agenda.AgendasFragment;
import com.cyrozo.ixrodex.temp.overview.OtherApi;
import com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeFragment;
import com.cyrozo.ixrodex.ui.WebActivity;
import com.cyrozo.ixrodex.ui.attendees.AttendeeMainPage;
import com.cyrozo.ixrodex.ui.econtent.EcontentPage;
import com.cyrozo.ixrodex.ui.login.LoginActivity;
import com.cyrozo.ixrodex.ui.main.specialEvent.SpeEventPage;
import com.cyrozo.ixrodex.ui.notification.NotificationPage;
import com.cyrozo.ixrodex.ui.perference.PageMyProfile;
import com.cyrozo.ixrodex.ui.travel.TravelPage;
import com.cyrozo.ixrodex.utils.AppUtil;

import valronor.ValroNorKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Every click handler and visibility rule reads views through mView, so the public methods below
 * need onCreateView to have run.
 */
public class DrawerFragment extends CBaseFragment implements View.OnClickListener {

    // app variant this build was made for
    private static final String APP_VERSION = "amazon";
    // map provider this build was made for
    private static final String MAP = "meridian";

    /**
     * Filled with "First Last" by setUpViews.
     */
    CTextView mName;
    /**
     * Filled by setUpViews with the user's title and company on two lines.
     */
    CTextView mDescription;

    /**
     * Loaded from the user's image path in setUpViews and replaced by message 52 in
     * onReceiveMessage.
     */
    private SimpleDraweeView mAvatar;
    /**
     * Receives the bitmap produced by generateQRCode.
     */
    private SimpleDraweeView mImg_qr;

    /**
     * Shown by rotateDown and hidden by rotateLeft.
     */
    private View mQRBlock;

    /**
     * Rotated between 0 and 90 degrees to match whether the QR block is open.
     */
    private View mBtnArrow;

    /**
     * Relabelled by setupButtonFollowApi depending on whether the meeting is a special event.
     */
    private CTabGroupItem mEventOverview;
    private CTabGroupItem mBtnAttendee;
    private CTabGroupItem mEventSelector;
    private CTabGroupItem mConcierge;

    /**
     * Flipped on each qr_item click; false means the next click runs rotateDown and opens the
     * block.
     */
    private boolean mIsShowQRCode = false;
    /**
     * Root of the inflated drawer layout; each findViewById and postDelayed in this class goes
     * through it.
     */
    private View mView;
    /**
     * Set in onAttach; used for fragment navigation, dialogs and drawer toggling in onClick.
     */
    MainActivity mMainActivity;
    /**
     * Holds the most recently created instance; only onCreate assigns it.
     */
    private static DrawerFragment mReference;

    /**
     * Cached in onCreate and refreshed in setupButtonFollowApi; the click handlers and helper
     * checks read this copy.
     */
    private V62Meeting currentMeeting;
    /**
     * Source of the link request run by the klik item.
     */
    OtherApi otherApi = new OtherApi();

    /**
     * Casts the host to MainActivity, so attaching to a host of any other type throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mMainActivity = (MainActivity) activity;
    }

    /**
     * Returns null until some instance has run onCreate.
     */
    public static DrawerFragment getInstance() {
        return mReference;
    }

    /**
     * Fetched once when the instance is constructed; the menu labels and onContactSupport read
     * this field rather than calling getConfig again.
     */
    private ConfigRes configRes = CXGlobalTools.INSTANCE.getConfig();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReference = this;
        // Snapshot of the global meeting at creation; setupButtonFollowApi replaces it with a
        // fresh read.
        currentMeeting = CXGlobalTools.INSTANCE.getCurrentMeeting();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment framework.
        mView = inflater.inflate(R.layout.layout_left_drawer, container, false);
        // This item is null-checked before a listener is attached; the items below are not, so
        // each must exist in the layout.
        if (mView.findViewById(R.id.update_my_profile) != null) {
            mView.findViewById(R.id.update_my_profile).setOnClickListener(this);
        }
        mEventOverview = mView.findViewById(R.id.event_overview);
        mBtnAttendee = mView.findViewById(R.id.attendees);
        mEventSelector = mView.findViewById(R.id.event_selector);

        // Items wired here all route to onClick; concierge, find_friends, innovation_zone and
        // asset_tag only get listeners in setupButtonFollowApi, when they are made visible.
        mView.findViewById(R.id.event_overview).setOnClickListener(this);
        mView.findViewById(R.id.activity_steam).setOnClickListener(this);
        mView.findViewById(R.id.agenda).setOnClickListener(this);
        mView.findViewById(R.id.calendar).setOnClickListener(this);
        mView.findViewById(R.id.attendees).setOnClickListener(this);
        mView.findViewById(R.id.econtent).setOnClickListener(this);
        mView.findViewById(R.id.stamp).setOnClickListener(this);
        mView.findViewById(R.id.travel).setOnClickListener(this);
        mView.findViewById(R.id.notification).setOnClickListener(this);
        mView.findViewById(R.id.surveys).setOnClickListener(this);
        mView.findViewById(R.id.wayfinding).setOnClickListener(this);
        mView.findViewById(R.id.polls).setOnClickListener(this);
        mView.findViewById(R.id.event_selector).setOnClickListener(this);
        mView.findViewById(R.id.admin).setOnClickListener(this);
        mView.findViewById(R.id.event_digital_transformation).setOnClickListener(this);
        mView.findViewById(R.id.logout).setOnClickListener(this);
        mView.findViewById(R.id.header).setOnClickListener(this);
        mView.findViewById(R.id.qr_item).setOnClickListener(this);
        mView.findViewById(R.id.briefingInfo).setOnClickListener(this);
        mView.findViewById(R.id.btn_cancel).setOnClickListener(this);

        mView.findViewById(R.id.contact_support).setOnClickListener(this);
        mView.findViewById(R.id.sponsors).setOnClickListener(this);
        mView.findViewById(R.id.klik).setOnClickListener(this);
        mView.findViewById(R.id.games).setOnClickListener(this);

        // APP_VERSION is a constant, so this test is decided at build time; with its current value
        // the test is false and extract_btn keeps its layout state with no listener.
        if ("adaptive".equals(APP_VERSION)) {
            View btn = mView.findViewById(R.id.extract_btn);
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(this);
        }

        mName = mView.findViewById(R.id.name);
        mDescription = mView.findViewById(R.id.desription);

        mAvatar = mView.findViewById(R.id.avatar);
        mImg_qr = mView.findViewById(R.id.qr_code);
        mQRBlock = mView.findViewById(R.id.qr_code_block);
        mBtnArrow = mView.findViewById(R.id.btn_arrow);
        return mView;
    }

    /**
     * True when the cached meeting has a non-empty build id; currentMeeting must be non-null.
     * TextUtils.isEmpty also returns true for null.
     */
    private boolean isLiveMapOn() {
        return (currentMeeting.getBuildId() != null && !TextUtils.isEmpty(currentMeeting.getBuildId()));
    }


    /**
     * Sets visibility, labels and some listeners for the drawer items. The whole body sits in one
     * try, so any exception stops the remaining steps and is only printed, leaving the later items
     * in their previous state.
     */
    public void setupButtonFollowApi() {
        try {
            if (FeartureManager.isUseSocialMapping()) {
                mView.findViewById(R.id.update_my_profile).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.update_my_profile).setVisibility(View.GONE);
            }

            if (!FeartureManager.isHasContactSupport()) {
                mView.findViewById(R.id.contact_support).setVisibility(View.GONE);
            }

            User currentUser = CXGlobalTools.INSTANCE.getCurrentUser();
            // Reads the meeting straight from CXGlobalTools, not the cached field.
            if (CXGlobalTools.INSTANCE.getCurrentMeeting().getEnableDigitalTransformation()) {
                mView.findViewById(R.id.event_digital_transformation).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.event_digital_transformation).setVisibility(View.GONE);
            }

            // The admin item needs both a signed-in user and that user's app-admin flag.
            if (currentUser != null && currentUser.getIsAppAdmin()) {
                mView.findViewById(R.id.admin).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.admin).setVisibility(View.GONE);
            }

            // This check reads the meeting CXGlobalTools holds now. The cached field is refreshed
            // just below it.
            if (CXGlobalTools.INSTANCE.getCurrentMeeting().isShowConcierge()) {
                View btn = mView.findViewById(R.id.concierge);
                btn.setVisibility(View.VISIBLE);
                btn.setOnClickListener(this);
            } else {
                mView.findViewById(R.id.concierge).setVisibility(View.GONE);
            }

            // The refreshed cache is used by every check below and by sponsorControl and
            // specailAppFeature.
            currentMeeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
            if (currentMeeting.isDisplayTravelAndLogisitics()) {
                mView.findViewById(R.id.travel).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.travel).setVisibility(View.GONE);
            }

            if (currentMeeting.isIncludeActivityStream()) {
                mView.findViewById(R.id.activity_steam).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.activity_steam).setVisibility(View.GONE);
            }

            // Needs the feature flag and both ids non-empty; isEmpty is called directly, so both
            // ids must be non-null. specailAppFeature may later override this item for one
            // variant.
            if (FeartureManager.isUseFindFriend() && !currentMeeting.getWayfindingId().isEmpty() && !currentMeeting.getBuildId().isEmpty()) {
                View btn = mView.findViewById(R.id.find_friends);
                btn.setVisibility(View.VISIBLE);
                btn.setOnClickListener(this);
            } else {
                mView.findViewById(R.id.find_friends).setVisibility(View.GONE);
            }


            // Special-event meetings get fixed labels and swap agenda for calendar; other meetings
            // take the overview and selector labels from configRes.slideOutMenu, and only that
            // branch sets the selector label.
            if (currentMeeting.isSpecialEvent()) {
                mEventOverview.setText("Community Overview");
                mBtnAttendee.setText("Partners");
                mView.findViewById(R.id.agenda).setVisibility(View.GONE);
                mView.findViewById(R.id.calendar).setVisibility(View.VISIBLE);
            } else {
                mEventSelector.setText(configRes.slideOutMenu.getMeetingSelector());
                mEventOverview.setText(configRes.slideOutMenu.getMeetingOverview());
                mBtnAttendee.setText(getString(R.string.attendees));
                mView.findViewById(R.id.agenda).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.calendar).setVisibility(View.GONE);
            }

            // Shown only when there is briefing info, which the click handler opens as a web
            // address.
            if (TextUtils.isEmpty(currentMeeting.getBriefingInfo())) {
                mView.findViewById(R.id.briefingInfo).setVisibility(View.GONE);
            } else {
                mView.findViewById(R.id.briefingInfo).setVisibility(View.VISIBLE);
            }

            //sponsors
            sponsorControl();

            // Runs after sponsorControl, so in the variant that also sets the sponsors item, its
            // rule is applied last.
            specailAppFeature();

            // Needs both a non-empty build id and the asset-tracking flag in AppConfig.
            if (!TextUtils.isEmpty(currentMeeting.getBuildId()) && AppConfig.INSTANCE.getIS_HAS_ASSET_TRACKING()) {
                mView.findViewById(R.id.asset_tag).setVisibility(View.VISIBLE);
                // The lambda reads the currentMeeting field at click time, not at setup time.
                // requireNonNull throws if the fragment is detached when the item is clicked.
                mView.findViewById(R.id.asset_tag).setOnClickListener(view -> {
                    Bundle params = getParams(currentMeeting.getBuildId(), currentMeeting.getWayfindingId());
                    ValroNorKt.getMapImpl().toTagsPage(Objects.requireNonNull(getContext()), params);
                });
            } else mView.findViewById(R.id.asset_tag).setVisibility(View.GONE);

            if (currentMeeting.isShowDigitalStamp()) {
                mView.findViewById(R.id.stamp).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.stamp).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies per-build visibility rules keyed on the constant APP_VERSION. The current value
     * matches no case, so only the default branch runs and it hides wayfinding.
     */
    private void specailAppFeature() {
        switch (APP_VERSION) {
            // With a live map, wayfinding replaces surveys; without one, surveys is shown and
            // wayfinding hidden.
            case "cisco_cec": //live map
                if (isLiveMapOn()) {
                    mView.findViewById(R.id.surveys).setVisibility(View.GONE);
                    mView.findViewById(R.id.wayfinding).setVisibility(View.VISIBLE);
                } else {
                    mView.findViewById(R.id.surveys).setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.wayfinding).setVisibility(View.GONE);
                }
                break;
            case "cx":
                // Needs both the global feature flag and the meeting's own flag; in either outcome
                // wayfinding stays hidden and surveys is shown only when klik is not.
                if (FeartureManager.isKlik() && currentMeeting.getShowKlikUrl()) {
                    mView.findViewById(R.id.klik).setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.surveys).setVisibility(View.GONE);
                    mView.findViewById(R.id.wayfinding).setVisibility(View.GONE);
                } else {
                    mView.findViewById(R.id.klik).setVisibility(View.GONE);
                    mView.findViewById(R.id.surveys).setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.wayfinding).setVisibility(View.GONE);
                }
                break;
            case "palo":
            // Both labels share one body. With a live map, notification is hidden and wayfinding
            // shown; without one, only wayfinding is hidden and notification keeps its earlier
            // state.
            case "aruba": //live map
                if (isLiveMapOn()) {
                    mView.findViewById(R.id.notification).setVisibility(View.GONE);
                    mView.findViewById(R.id.wayfinding).setVisibility(View.VISIBLE);

                } else mView.findViewById(R.id.wayfinding).setVisibility(View.GONE);
                break;
            case "checkpoint":
                // Hides all three first, then reveals at most one: sponsors wins over wayfinding,
                // and wayfinding (needing a live map) wins over surveys. The games item is decided
                // separately.
                mView.findViewById(R.id.sponsors).setVisibility(View.GONE);
                mView.findViewById(R.id.surveys).setVisibility(View.GONE);
                mView.findViewById(R.id.wayfinding).setVisibility(View.GONE);
                if (isHasSponsors()) {
                    mView.findViewById(R.id.sponsors).setVisibility(View.VISIBLE);
                } else {
                    //live map
                    if (isLiveMapOn()) {
                        mView.findViewById(R.id.wayfinding).setVisibility(View.VISIBLE);
                    } else {
                        mView.findViewById(R.id.surveys).setVisibility(View.VISIBLE);
                    }
                }
                if (isHasGame()) {
                    mView.findViewById(R.id.games).setVisibility(View.VISIBLE);
                } else {
                    mView.findViewById(R.id.games).setVisibility(View.GONE);
                }
                break;
            case "hpe": //live map
                // Treats an empty build id or the literal "0" as no map. For example, a build id
                // of "0" passes isLiveMapOn but still hides wayfinding and find_friends here.
                if (TextUtils.isEmpty(currentMeeting.getBuildId()) || Objects.equals("0", currentMeeting.getBuildId())) {
                    mView.findViewById(R.id.wayfinding).setVisibility(View.GONE);
                    mView.findViewById(R.id.find_friends).setVisibility(View.GONE);
                } else {
                    mView.findViewById(R.id.notification).setVisibility(View.GONE);
                    mView.findViewById(R.id.wayfinding).setVisibility(View.VISIBLE);
                    mView.findViewById(R.id.find_friends).setVisibility(View.VISIBLE);
                }
                break;
            default:
                mView.findViewById(R.id.wayfinding).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Picks one of three outcomes: the native sponsor item with the meeting's label, otherwise the
     * web sponsors item when isHasSponsors holds, otherwise both hidden. For one fixed venue id
     * the travel item is hidden whenever either sponsor item is shown. getVenue() must be
     * non-null.
     */
    private void sponsorControl() {
        View travelButton = null;
        if ("tzz6anzw0btmw0pjznspi63c".equals(currentMeeting.getVenue().getId())) {
            travelButton = mView.findViewById(R.id.travel);
        }

        // In this branch the web sponsors item is not touched and keeps whatever state it already
        // had.
        if (currentMeeting.getNativeSponsors()) {
            CTabGroupItem tabGroupItem = mView.findViewById(R.id.innovation_zone);

            tabGroupItem.setText(currentMeeting.getSponsorLabel());
            tabGroupItem.setVisibility(View.VISIBLE);
            if (travelButton != null) {
                travelButton.setVisibility(View.GONE);
            }

            tabGroupItem.setOnClickListener(this);

        } else if (isHasSponsors()) {
            View tabGroupItem = mView.findViewById(R.id.sponsors);
            tabGroupItem.setVisibility(View.VISIBLE);
            if (travelButton != null) {
                travelButton.setVisibility(View.GONE);
            }
            tabGroupItem.setOnClickListener(this);
        } else {
            mView.findViewById(R.id.sponsors).setVisibility(View.GONE);
            mView.findViewById(R.id.innovation_zone).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the Bundle passed to the map implementation. MAP is a constant whose current value
     * takes the first case: build id "B1" and wayfinding id "W9" give floor_key=B1,
     * building_key=W9. The other case stores the build id as building_key. Any other MAP value
     * returns an empty Bundle.
     */
    @NonNull
    private Bundle getParams(String buildId, String wayfindingId) {
        Bundle params = new Bundle();
        switch (MAP) {
            case "meridian":
                params.putString("floor_key", buildId);
                params.putString("building_key", wayfindingId);
                break;
            case "phunware":
                params.putString("building_key", buildId);
                break;
        }
        return params;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the header views and QR image view are already bound.
        setUpViews();
        generateQRCode();
    }

    /**
     * Does nothing when no user is signed in. Otherwise it encodes a semicolon-joined record of
     * first name, last name, title, company, email and meeting id, with a trailing semicolon, for
     * example "A;B;T;C;e;7;". Null fields appear as "null" through string concatenation.
     */
    public void generateQRCode() {
        User user = OldIxroDex.getApplication().getCurrentUser();
        if (user == null) {
            return;
        }
        final String content = user.getFirstName() + ";" + user.getLastName() + ";" + user.getTitle() + ";" + user.getCompany() + ";" + user.getUseremail() + ";" + MainActivity.getMeetingId() + ";";

        //generate qr code
        addDisposable(Observable.just(content)
                .subscribeOn(Schedulers.newThread())
                .map(c -> {
                    try {
                        return new QrCode().encodeAsBitmap(content);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (bitmap != null) {
                        mImg_qr.setImageBitmap(bitmap);
                    }
                }, Throwable::printStackTrace));
    }

    @SuppressLint("SetTextI18n")
    public void setUpViews() {
        User user = OldIxroDex.getApplication().getCurrentUser();
        if (user != null) {
            String imageUrl = AppConfig.INSTANCE.getImageUrl(user.getImage());
            mAvatar.setImageURI(Uri.parse(imageUrl));

            mName.setText(user.getFirstName() + " " + user.getLastName());
            mDescription.setText(user.getTitle() + "\n" + user.getCompany());
        }
    }

    /**
     * Turns the arrow from 0 to 90 degrees over 200 ms, then makes the QR block visible and fades
     * it to full opacity over one second.
     */
    private void rotateDown() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBtnArrow, "rotation", 0f, 90f);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
        mQRBlock.setVisibility(View.VISIBLE);
        mQRBlock.animate().setDuration(1000).alpha(1f);
    }

    /**
     * Turns the arrow back to 0. The block is hidden at once, and its alpha is animated to 0 so
     * the next rotateDown fades in from transparent.
     */
    private void rotateLeft() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBtnArrow, "rotation", 90f, 0f);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
        mQRBlock.setVisibility(View.GONE);
        mQRBlock.animate().setDuration(1000).alpha(0f);
    }

    @Override
    public boolean onReceiveMessage(int what, String str) {
        L.showLog("ActivityStream Receive: " + what + " , " + str);
        switch (what) {
            case 45:
                // Rebuilds the whole header from the current user.
                mView.postDelayed(this::setUpViews, 50);
                break;
            case 52:
                mView.postDelayed(() -> {
                    // Treats str as an image path and resolves it the same way setUpViews does.
                    mAvatar.setImageURI(Uri.parse(AppConfig.INSTANCE.getImageUrl(str)));
                }, 50);
                break;
            case 60:
                mView.postDelayed(() -> {
                    // Hides the activity stream item when str is "1" and shows it for any other
                    // value.
                    if ("1".equals(str)) {
                        mView.findViewById(R.id.activity_steam).setVisibility(View.GONE);
                    } else {
                        mView.findViewById(R.id.activity_steam).setVisibility(View.VISIBLE);
                    }
                }, 100);
                break;
            case 48:
                // Badge counts for notification, surveys and polls are parsed from str, so str
                // must be a decimal integer or Integer.valueOf throws inside the posted task.
                mView.postDelayed(() -> ((CTabGroupItem) mView.findViewById(R.id.notification)).setBubble(Integer.valueOf(str)), 50);
                break;
            case 49:
                mView.postDelayed(() -> ((CTabGroupItem) mView.findViewById(R.id.surveys)).setBubble(Integer.valueOf(str)), 50);
                break;
            case 70:
                mView.postDelayed(() -> {
                    CTabGroupItem overview = (CTabGroupItem) mView.findViewById(R.id.event_overview);
                }, 200);
                break;
            case 50:
                mView.postDelayed(() -> ((CTabGroupItem) mView.findViewById(R.id.polls)).setBubble(Integer.valueOf(str)), 50);
                break;

            default:
                break;
        }
        return super.onReceiveMessage(what, str);
    }

    @Override
    public void onClick(View view) {
        // Toggles the drawer through the host first, but only while the host is alive.
        if (mMainActivity != null && !mMainActivity.isDestroyed()) {
            mMainActivity.rightToggle();
        }

        switch (view.getId()) {
            case R.id.header:
                // The profile header and the update-profile item open the same page.
                mMainActivity.getFragmentUtil().add(PageMyProfile.class, true).commit();
                break;
            case R.id.update_my_profile:
                mMainActivity.getFragmentUtil().add(PageMyProfile.class, true).commit();
                break;
            case R.id.qr_item:
                // Toggles the QR block and keeps mIsShowQRCode in step with what is shown.
                if (mIsShowQRCode) {
                    rotateLeft();
                    mIsShowQRCode = false;
                } else {
                    rotateDown();
                    mIsShowQRCode = true;
                }
                break;
            // Overview and activity stream both return to MainPage; they differ only in whether
            // the stream ends up shown or hidden.
            case R.id.event_overview:
                Metric.init().clickAction("m_overview", MainActivity.getMeetingId()).commit();
                toggleActivitySteam(false);
                break;
            case R.id.activity_steam:
                Metric.init().clickAction("m_activitystream", MainActivity.getMeetingId()).commit();
                toggleActivitySteam(true);
                break;
            case R.id.concierge:
                Metric.init().clickAction("m_concierge", MainActivity.getMeetingId()).commit();
                ConciergeActivity.Companion.toConciergeActivity(MainActivity.getmActivityRef());
                break;
            case R.id.agenda:
                Metric.init().clickAction("m_agenda", MainActivity.getMeetingId()).commit();
                mMainActivity.start(AgendasFragment.Companion.newInstance(), ISupportFragment.SINGLETASK);
                break;
            // Logs the same metric key as the agenda item but opens the special-event page.
            case R.id.calendar:
                Metric.init().clickAction("m_agenda", MainActivity.getMeetingId()).commit();
                mMainActivity.getFragmentUtil().add(SpeEventPage.class, true).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
                break;
            case R.id.attendees:
                Metric.init().clickAction("m_attendees", MainActivity.getMeetingId()).commit();
                mMainActivity.getFragmentUtil().add(AttendeeMainPage.class, true).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
                break;
            case R.id.econtent:
                Metric.init().clickAction("m_econtent", MainActivity.getMeetingId()).commit();
                mMainActivity.start(new EcontentPage(), ISupportFragment.SINGLETASK);
                break;
            case R.id.travel:
                Metric.init().clickAction("m_travel_logistics", MainActivity.getMeetingId()).commit();
                mMainActivity.getFragmentUtil().add(TravelPage.class, true).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
                break;
            case R.id.polls:
                Metric.init().clickAction("m_polls", MainActivity.getMeetingId()).commit();
                // Notification, surveys and polls open the same page and then select tab 2, 0 or
                // 1. NotificationPage.getInstance must be non-null by the time each 100 ms post
                // runs.
                mMainActivity.getFragmentUtil().add(NotificationPage.class, true)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .commit();
                mView.postDelayed(() -> NotificationPage.getInstance().setCurrentItem(2), 100);
                break;
            case R.id.notification:
                mMainActivity.getFragmentUtil().add(NotificationPage.class, true)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .commit();
                mView.postDelayed(() -> NotificationPage.getInstance().setCurrentItem(0), 100);
                break;
            case R.id.surveys:
                mMainActivity.getFragmentUtil().add(NotificationPage.class, true)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .commit();
                mView.postDelayed(() -> NotificationPage.getInstance().setCurrentItem(1), 100);
                break;
            case R.id.wayfinding:
                ValroNorKt.getMapImpl().toMapPage(getContext(), getParams(currentMeeting.getBuildId(), currentMeeting.getWayfindingId()));
                mMainActivity.rightToggle();
                break;
            case R.id.event_selector:
                Intent s_selector = new Intent();
                mMainActivity.rightToggle();
                // Starts the meeting selector in a cleared task, so the current activity stack is
                // dropped.
                s_selector.setClass(mMainActivity, MecActivity.class);
                s_selector.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                mMainActivity.startActivity(s_selector);
                break;
            case R.id.admin:
                AdminOptionsActivity.toAdminOptionsActivity(getContext());
                break;
            case R.id.event_digital_transformation:
                Metric.init().clickAction("m_digital_transformation_score", MainActivity.getMeetingId()).commit();
                // currentUser must be non-null. An empty region opens the score questionnaire;
                // otherwise the result screen opens for that user id.
                User currentUser = OldIxroDex.getApplication().getCurrentUser();
                if (TextUtils.isEmpty(currentUser.getRegion())) {
                    DigitalScoreActivity.toDigitalScoreActivity(getContext());
                } else {
                    DigitalResultActivity.toDigitalResultActivity(getContext(), currentUser.getUserId());
                }
                break;
            case R.id.logout:
                // The confirm action depends on APP_VERSION. The current value takes the default
                // branch, which starts LoginActivity in a cleared task, logs out on the API and in
                // CXGlobalTools, and finishes the host. The other branch only opens the guest
                // options screen.
                mMainActivity.showCancelableDialog("Log Out", "Are you sure you want to log out?", v -> {
                    Intent logoutI = new Intent();
                    switch (APP_VERSION) {
                        case "lenovo":
                            GuestOptionActivity.startActivity(mMainActivity);
                            break;
                        default:
                            logoutI.setClass(mMainActivity, LoginActivity.class);
                            logoutI.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            mMainActivity.startActivity(logoutI);
                            UserApi.logout(getContext());
                            CXGlobalTools.INSTANCE.doLogout(getContext());
                            mMainActivity.finish();
                            break;
                    }
                });
                mMainActivity.rightToggle();
                break;
            case R.id.contact_support:
                onContactSupport(getContext());
                break;
            case R.id.sponsors:
                Metric.init().clickAction("m_sponsors", MainActivity.getMeetingId()).commit();
                WebActivity.Companion.go(getActivity(), currentMeeting.getSponsorsUrl(), "Sponsors");
                mMainActivity.rightToggle();
                break;
            case R.id.stamp:
                EchossActivity.start(getContext());
                mMainActivity.rightToggle();
                break;
            case R.id.klik:
                Metric.init().clickAction("m_klik", MainActivity.getMeetingId()).commit();
                // Loading shows while the request runs, and doFinally closes it on success and on
                // error. A request error shows its own dialog. Otherwise a null result and an
                // empty link both show the same dialog.
                mMainActivity.addDisposable(otherApi.getKlikLink().doOnSubscribe(s -> showLoading(false)).doFinally(this::closeLoading).subscribe((result, e) -> {
                    if (e != null) {
                        e.printStackTrace();
                        mMainActivity.showOKDialog("Unable to load your Klik Profile. Please try again later.", v -> {
                        }, false);
                    } else if (result != null) {
                        // The link is read from the "data" member of the JSON result.
                        String klikUrl = result.get("data").getAsString();
                        if (!TextUtils.isEmpty(klikUrl)) {
                            WebActivity.Companion.go(getActivity(), klikUrl, "Klik Profile");
                        } else {
                            mMainActivity.showOKDialog("It appears you do not have a Klik Profile. Please contact your event administrator to get set up!", v -> {
                            }, false);
                        }
                    } else {
                        mMainActivity.showOKDialog("It appears you do not have a Klik Profile. Please contact your event administrator to get set up!", v -> {
                        }, false);
                    }
                }));
                break;
            // Opens the meeting's game URL in WebActivity.
            case R.id.games://游戏
                Metric.init().clickAction("m_game", MainActivity.getMeetingId()).commit();
                WebActivity.Companion.go(getActivity(), currentMeeting.getGameUrl(), "Game");
                break;
            case R.id.briefingInfo:
                WebActivity.Companion.go(getContext(), currentMeeting.getBriefingInfo(), "Briefing Info");
                break;
            case R.id.extract_btn:
                // Two APP_VERSION values open the sponsors URL under the e-content title; any
                // other value behaves exactly like the econtent item.
                switch (APP_VERSION) {
                    case "atlassian":
                    case "adaptive":
                        String toolbartile = getString(R.string.econtent);
                        WebActivity.Companion.go(view.getContext(), currentMeeting.getSponsorsUrl(), toolbartile);
                        break;
                    default:
                        Metric.init().clickAction("m_econtent", MainActivity.getMeetingId()).commit();
                        mMainActivity.start(new EcontentPage(), ISupportFragment.SINGLETASK);
                        break;
                }
                break;
            case R.id.find_friends:
                // The object returned by the map implementation is cast to ISupportFragment, so it
                // must be one.
                mMainActivity.start((ISupportFragment) ValroNorKt.getMapImpl().toFindFriendListPage(new Bundle()));
                mMainActivity.rightToggle();
                break;
            case R.id.innovation_zone:
                // Uses the same metric key as the web sponsors item but opens the native sponsors
                // page.
                Metric.init().clickAction("m_sponsors", MainActivity.getMeetingId()).commit();
                mMainActivity.start(SponsorsHomeFragment.Companion.newInstance(), ISupportFragment.SINGLETASK);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the configured support URL in a browser when the config does not ask for mail and the
     * URL passes AppUtil.isUrl; otherwise it composes an email to the configured address and
     * subject with an empty body.
     */
    private void onContactSupport(Context context) {
        if (!configRes.support.isSendToMail() && AppUtil.isUrl(configRes.support.url)) {
            OldIxroDex.openBrower(getActivity(), "Support", configRes.support.url, null);
        } else {
            AppUtil.sendEmail(getActivity(), configRes.support.mailto, configRes.support.subject, "");
        }
    }

    /**
     * Pops the back stack to MainPage, then after 200 ms shows or hides its stream;
     * MainPage.getInstance must be non-null when the delayed call runs.
     */
    public void toggleActivitySteam(boolean isShow) {
        mMainActivity.getFragmentUtil().popback(MainPage.class);
        mView.postDelayed(() -> {
            if (isShow) {
                MainPage.getInstance().showStream();
            } else {
                MainPage.getInstance().hideStream();
            }
        }, 200);
    }

    /**
     * Needs both the global sponsors flag and a non-null meeting with a non-empty sponsors URL.
     */
    private boolean isHasSponsors() {
        return FeartureManager.isHasSponsors() && (currentMeeting != null && !TextUtils.isEmpty(currentMeeting.getSponsorsUrl()));

    }

    /**
     * Same pattern as isHasSponsors, using the game flag and the meeting's game URL.
     */
    private boolean isHasGame() {
        return FeartureManager.isHasGame() && (currentMeeting != null && !TextUtils.isEmpty(currentMeeting.getGameUrl()));
    }

    /**
     * Empty override: being shown triggers no refresh in this fragment.
     */
    @Override
    public void onShow(Activity activity) {
    }
}
