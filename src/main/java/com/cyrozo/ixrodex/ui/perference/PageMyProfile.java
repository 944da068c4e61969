/*
 * Shows the signed-in user's own profile page and refreshes it from the server every time the page
 * is shown. onShow calls getAttendeeDataById, which fetches the attendee record, parses it into
 * the static attendee field and copies its fields into the current User. It then calls bindview,
 * which fills the header, the social-mapping table and the custom-profile controls. The static
 * attendee and imageUrl outlive any single fragment instance and are read by the click handlers
 * and message handling. Tapping the view-profile button loads custom profile fields on demand, and
 * message 52 swaps the avatar image.
 */
package com.cyrozo.ixrodex.ui.perference;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import pellara.widget.log.L;
import pellara.widget.net.RxHttp;
import pellara.widget.ui.CBaseFragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.v6.AppConfig;
import com.v6.IxroDex;
import com.v6.ui.digitalScore.DigitalResultActivity;
import com.v6.ui.digitalScore.DigitalScoreActivity;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.FeartureManager;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.entity.CustomProfileVo;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.Apis.AttendeeApi;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.socailmap.SMdata;
import com.cyrozo.ixrodex.utils.AppUtil;
import com.cyrozo.ixrodex.widget.CustomProfileView;
import com.cyrozo.ixrodex.widget.InfoTableView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.List;

import okhttp3.Request;

public class PageMyProfile extends CBaseFragment implements View.OnClickListener {
    /**
     * Holds the avatar image path; bindHeaderBlock sets it from attendee.image and
     * onReceiveMessage sets it from a message payload.
     */
    public static String imageUrl = "";
    /**
     * Null until the first successful fetch, then replaced on every later success; bindview checks
     * for null, but the helpers it calls assume a loaded record.
     */
    public static AttendeeItemVo attendee;
    AttendeeApi mApi = new AttendeeApi();
    private View mView;
    private SimpleDraweeView headAvatar;
    private TextView bio;
    private View btn_viewprofile;
    private CustomProfileView custom_profile_detail;
    private View custom_profile_btn_block;
    private ScrollView scrollView;
    private View profile_name_block;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the preferences page view against the current meeting once per fragment
        // creation, not on each show.
        Metric.init().viewPage("p_preferences", MainActivity.getVId(), MainActivity.getMeetingId()).commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the fragment machinery attaches the returned view and any
        // layout params on the layout's root are ignored.
        mView = inflater.inflate(R.layout.page_my_profile, null);
        custom_profile_btn_block = mView.findViewById(R.id.custom_profile_block);
        profile_name_block = mView.findViewById(R.id.p_name_block);
        // INVISIBLE keeps this area's space reserved until bindview switches it to GONE once data
        // is bound.
        mView.findViewById(R.id.layout_update).setVisibility(View.INVISIBLE);
        btn_viewprofile = mView.findViewById(R.id.btn_viewprofile);
        custom_profile_detail = (CustomProfileView) mView.findViewById(R.id.layout_customer_detail);
        scrollView = (ScrollView) mView.findViewById(R.id.scrollView);
        // The custom-profile button block and name block start hidden; setCustomProfile and the
        // custom-profile callbacks decide when they appear.
        custom_profile_btn_block.setVisibility(View.GONE);
        profile_name_block.setVisibility(View.GONE);
        // The edit-preferences background is grey when social mapping is enabled and white
        // otherwise; any exception from the lookup is swallowed, leaving the layout default.
        try {
            if (FeartureManager.isUseSocialMapping()) {
                mView.findViewById(R.id.btn_editPerferences).setBackgroundResource(R.color.app_c_grey_light);
            } else {
                mView.findViewById(R.id.btn_editPerferences).setBackgroundResource(R.color.white);
            }
        } catch (Exception e) {

        }

        return mView;
    }

    /**
     * Shows the view-profile button only when the attendee allows a custom profile, the meeting
     * has custom profiles turned on, and the details are not already on screen, so rebinding after
     * the details load does not bring the button back.
     */
    private void setCustomProfile() {
        if (attendee.showCustomProfile && CXGlobalTools.INSTANCE.getCurrentMeeting().isCustomerProfileTurnOn()
                && custom_profile_detail.getVisibility() != View.VISIBLE) {
            custom_profile_btn_block.setVisibility(View.VISIBLE);
        } else {
            custom_profile_btn_block.setVisibility(View.GONE);
        }
    }

    /**
     * Every successful fetch calls this, so views are rebound and click listeners replaced each
     * time; the order runs from the button block, through hiding the placeholder and the header
     * and social-mapping sections, to wiring the view-profile button.
     */
    public void bindview() {
        if (attendee == null) {
            return;
        }
        setCustomProfile();
        mView.findViewById(R.id.layout_update).setVisibility(View.GONE);
        bindHeaderBlock();
        initSocialMapping();

        btn_viewprofile.setOnClickListener((i) -> {
            startGetCustomProfile();
        });
    }

    private void startGetCustomProfile() {
        showLoading(false);

        // The request is subscribed directly, with no scheduler switch here, and the disposable
        // passed to onSubscribe is not kept.
        mApi.getCustomProfile(attendee.id).subscribe(new Observer<List<CustomProfileVo>>() {
            @Override
            public void onError(Throwable e) {
                // On failure the details are hidden and the button block is shown again so the
                // user can retry.
                closeLoading();
                custom_profile_detail.setVisibility(View.GONE);
                custom_profile_btn_block.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<CustomProfileVo> json) {
                // On success the name row and details are shown and the button hidden; because the
                // details are now visible, a later setCustomProfile also keeps the button hidden.
                closeLoading();
                profile_name_block.setVisibility(View.VISIBLE);
                ((TextView)profile_name_block.findViewById(R.id.p_name)).setText(attendee.name);
                // The scroll view is handed to the custom profile view together with the returned
                // list of fields.
                custom_profile_detail.initWithData(json, scrollView,false);
                custom_profile_detail.setVisibility(View.VISIBLE);
                custom_profile_btn_block.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }

        });

    }

    /**
     * The social-mapping section appears only when the feature is on and the current user's toggle
     * is set; the table is cleared first so repeated binds do not duplicate rows.
     */
    private void initSocialMapping() {
        User user = OldIxroDex.getApplication().getCurrentUser();
        if (FeartureManager.isUseSocialMapping() && user.getSocialMappingToogle()) {
            mView.findViewById(R.id.sm_block).setVisibility(View.VISIBLE);
            InfoTableView table = (InfoTableView) mView.findViewById(R.id.tableView);
            table.removeAllViews();
            table.addRow("Company", attendee.company, false);
            table.addRow("Title", attendee.title, false);
            // Location and state are stored as codes and mapped to display names through SMdata.
            table.addRow("Country", SMdata.getCountryNameByCode(getContext(), attendee.location), false);
            String state = SMdata.getStateNameByCode(getContext(), attendee.state);
            // When the state code maps to no name, the country name fills the State/Province row,
            // so a country without states shows its name in both rows.
            if (TextUtils.isEmpty(state))
                state = SMdata.getCountryNameByCode(getContext(), attendee.location);
            table.addRow("State/Province", state, false);
            table.addRow("City", attendee.city, false);
            table.addRow("Company Size", SMdata.getCompanySizeName(attendee.companySize, getContext()), false);
            table.addRow("Industry", SMdata.getCompanyIndustryName(attendee.companyIndustry, getContext()), false);
            // Skills and schools are stored '$'-separated and shown one per line, e.g.
            // "Java$Kotlin" becomes "Java" and "Kotlin" on two lines; empty values still get a
            // row.
            if (!TextUtils.isEmpty(attendee.skills))
                table.addRow("Skills", attendee.skills.replace("$", "\n"), false);
            else table.addRow("Skills", attendee.skills, false);
            if (!TextUtils.isEmpty(attendee.schools))
                table.addRow("Schools Attended", attendee.schools.replace("$", "\n"), false);
            else table.addRow("Schools Attended", attendee.schools, false);

            ((TextView) mView.findViewById(R.id.sm_name)).setText(attendee.name);
        } else {
            mView.findViewById(R.id.sm_block).setVisibility(View.GONE);
        }
    }

    /**
     * Binds the header from the static attendee, hiding the name, title and company views whenever
     * their value is empty rather than leaving blank space.
     */
    private void bindHeaderBlock() {
        imageUrl = attendee.image;
        headAvatar = ((SimpleDraweeView) mView.findViewById(R.id.avatar));
        bio = (TextView) mView.findViewById(R.id.bio);
        // Bio is only decoded when non-empty; an empty bio clears the text.
        if (!TextUtils.isEmpty(attendee.bio)) {
            setBioText(attendee, bio);
        } else {
            bio.setText("");
        }

        // The stored image path is turned into a full URL by AppConfig before being loaded into
        // the avatar.
        headAvatar.setImageURI(Uri.parse(AppConfig.INSTANCE.getImageUrl(attendee.image)));
        TextView attendeeName = (TextView) mView.findViewById(R.id.tv_attendeeName);
        if (TextUtils.isEmpty(attendee.name))
            attendeeName.setVisibility(View.GONE);
        else {
            attendeeName.setVisibility(View.VISIBLE);
            attendeeName.setText(attendee.name);
        }
        TextView attendeeDescription =
                (TextView) mView.findViewById(R.id.tv_attendeeDesc);
        if (TextUtils.isEmpty(attendee.title))
            attendeeDescription.setVisibility(View.GONE);
        else {
            attendeeDescription.setVisibility(View.VISIBLE);
            attendeeDescription.setText(attendee.title);
        }
        TextView attendeeCompany =
                (TextView) mView.findViewById(R.id.tv_attendeeCompany);
        if (TextUtils.isEmpty(attendee.company))
            attendeeCompany.setVisibility(View.GONE);
        else {
            attendeeCompany.setVisibility(View.VISIBLE);
            attendeeCompany.setText(attendee.company);
        }

        mView.findViewById(R.id.btn_editPerferences)
                .setOnClickListener(v -> {
                    if (attendee == null) return;

                    // Opens the settings page by adding PageSetting through the main activity's
                    // fragment helper.
                    MainActivity.getmActivityRef().getFragmentUtil().add(PageSetting.class).commit();
                });
        // The score entry is shown only when the current meeting enables digital transformation.
        boolean enableDigitalTransformation = CXGlobalTools.INSTANCE.getCurrentMeeting().getEnableDigitalTransformation();
        User user = IxroDex.getApplication().getCurrentUser();
        if (enableDigitalTransformation) {
            mView.findViewById(R.id.digital_transformation_score).setVisibility(View.VISIBLE);
        }else {
            mView.findViewById(R.id.digital_transformation_score).setVisibility(View.GONE);
        }
        // The region is read at click time: an empty region opens the scoring activity, otherwise
        // the result activity opens with the user id captured when the header was bound.
        mView.findViewById(R.id.digital_transformation_score).setOnClickListener(v -> {
            if (TextUtils.isEmpty(IxroDex.getApplication().getCurrentUser().getRegion())) {
                DigitalScoreActivity.toDigitalScoreActivity(getContext());
            } else {
                DigitalResultActivity.toDigitalResultActivity(getContext(), user.getUserId());
            }
        });
        View btn_email = mView.findViewById(R.id.btn_email);
        btn_email.setOnClickListener(this);
        View btn_linkedin = mView.findViewById(R.id.btn_likedin);
        btn_linkedin.setOnClickListener(this);
        // The LinkedIn button and the header LinkedIn icon use the same rule: the attendee's shown
        // flag must be set and the URL must be non-empty.
        if (attendee.isLinkedInShown && !TextUtils.isEmpty(attendee.linkedInURL))
            btn_linkedin.setVisibility(View.VISIBLE);
        else
            btn_linkedin.setVisibility(View.GONE);
        // Email is offered unless the attendee hides it or has no address.
        if (!attendee.isEmailDisappear && !TextUtils.isEmpty(attendee.email))
            btn_email.setVisibility(View.VISIBLE);
        else
            btn_email.setVisibility(View.GONE);
        View headerLinkedIncon = mView.findViewById(R.id.header_linkedin_icon);
        if (attendee.isLinkedInShown && !TextUtils.isEmpty(attendee.linkedInURL))
            headerLinkedIncon.setVisibility(View.VISIBLE);
        else
            headerLinkedIncon.setVisibility(View.GONE);
        // Text is set before the visibility check, so a hidden phone view still holds the number.
        TextView phone = (TextView) mView.findViewById(R.id.tv_attendeePhone);
        phone.setText(attendee.phoneNumber);
        phone.setOnClickListener(this);
        if (!attendee.isPhoneShown || TextUtils.isEmpty(attendee.phoneNumber))
            phone.setVisibility(View.GONE);
        else
            phone.setVisibility(View.VISIBLE);
    }

    /**
     * The bio is stored URL-encoded and decoded as UTF-8, e.g. "Hi%20there+all" becomes "Hi there
     * all"; if decoding throws on a malformed escape, the raw text is shown instead.
     */
    private static void setBioText(AttendeeItemVo user, TextView v) {
        try {
            v.setText(URLDecoder.decode(user.bio, "utf-8"));
        } catch (Exception ex) {
            v.setText(user.bio);
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onReceiveMessage(int id, String extras) {
        // Message 52 carries a new image path in extras; it updates the static path, the avatar
        // view and the loaded attendee, and exceptions such as a not-yet-loaded attendee are
        // caught and logged.
        if (id == 52) {
            imageUrl = extras;
            try {
                headAvatar = (SimpleDraweeView) mView.findViewById(R.id.avatar);
                headAvatar.setImageURI(Uri.parse(AppConfig.INSTANCE.getImageUrl(imageUrl)));
                attendee.image = imageUrl;
            } catch (Exception ex) {

                ex.printStackTrace();
            }

        }
        // Every message, handled here or not, is still passed to the base class for its result.
        return super.onReceiveMessage(id, extras);
    }

    @Override
    public void onShow(Activity activity) {
        // Runs on every show, so the title is reset and the profile refetched each time the page
        // comes back into view.
        MainActivity.getmActivityRef().setPageTitle("My Profile");

        User user = MainActivity.getCurrentUser();
        getAttendeeDataById(user.getToken(), user.getUserId());

    }

    /**
     * An empty token falls back to the current user's token; the attendee id is sent as given.
     */
    public void getAttendeeDataById(String token, String id) {
        showLoading(true);
        if (TextUtils.isEmpty(token))
            token = MainActivity.getCurrentUser().getToken();

        Request.Builder builder = new Request.Builder();
        builder.url(AppConfig.INSTANCE.getUrlBuilder("/m/attendees/")
                .addQueryParameter("token", token)
                .addQueryParameter("attendeeId", id)
                .addQueryParameter("pageSize", "100")
                .build());
        // The request runs on the io scheduler and parsing on a new thread; the map step yields
        // false for an unsuccessful response and true after storing the parsed attendee, and
        // results then move to the main thread.
        RxHttp.getInstance().access(builder, (byte) 4)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(response -> {
                    RespHandler json = new RespHandler(response);
                    if (!json.IsSuccess()) return false;
                    // The static attendee is assigned on the background thread before onNext reads
                    // it on the main thread.
                    attendee = new Gson().fromJson(json.getBody(), AttendeeItemVo.class);
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> closeLoading())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        L.showLog("onCompleted!!");
                        closeLoading();
                    }

                    @Override
                    public void onNext(Boolean success) {
                        // Only a successful response updates the user and rebinds; a false result
                        // leaves the previous attendee and views as they were.
                        if(success){
                            User user = OldIxroDex.getApplication().getCurrentUser();
                            // Split the full name at its last space into first and last name
                            try{
                                // Splits at the last space, e.g. "Ana Maria Lopez" gives index 9,
                                // first "Ana Maria", last "Lopez"; a one-word name gives index -1,
                                // substring throws, and both names stay unchanged.
                                int index = attendee.name.lastIndexOf(" ");
                                String firstname = attendee.name.substring(0, index);
                                String lastname = attendee.name.substring(index + 1, attendee.name.length());
                                user.setFirstName(firstname);
                                user.setLastName(lastname);
                            }
                            catch(Exception ex){
                                ex.printStackTrace();
                            }
                            user.setNotifyComments(attendee.notifyComments);
                            user.setReceiveNotifications(attendee.receiveNotifications);
                            user.setNotifyLikes(attendee.notifyLikes);
                            user.setLinkedInURL(attendee.linkedInURL);
                            // The stored allow-email flag is the inverse of the attendee's
                            // hide-email flag.
                            user.setAllowEmail(!attendee.isEmailDisappear);
                            user.setCompany(attendee.company);
                            user.setTitle(attendee.title);
                            user.setUseremail(attendee.email);
                            user.setIsPhoneShown(attendee.isPhoneShown);
                            user.setPhoneNumber(attendee.phoneNumber);
                            user.setIsLinkedInShown(attendee.isLinkedInShown);
                            user.setImage(attendee.image);
                            user.setBio(attendee.bio);
                            // The updated user is stored globally before bindview so later readers
                            // see the fresh values.
                            CXGlobalTools.INSTANCE.setCurrentUser(user);
                            bindview();
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id for the email button, LinkedIn button and phone text, which
        // bindHeaderBlock registers with this listener.
        switch (v.getId()) {
            case R.id.btn_email: {
                AppUtil.sendEmail(getActivity(), attendee.email);
                break;
            }
            case R.id.btn_likedin: {
                OldIxroDex.openBrower(getContext(), attendee.linkedInURL);
                break;
            }
            case R.id.tv_attendeePhone: {
                String Action_Phone = "By Phone";
                String Action_Text = "By Text";
                String[] items = new String[]{Action_Phone, Action_Text};
                new AlertDialog.Builder(MainActivity.getmActivityRef()).setTitle("How would you like to contact this user?")
                        .setItems(items, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Item 0 opens the dialer with the number prefilled without
                                // placing a call; item 1 opens a messaging app addressed to the
                                // number.
                                switch (which) {
                                    case 0: {
                                        Uri uri = Uri.parse("tel:" + attendee.phoneNumber);
                                        Intent it = new Intent(Intent.ACTION_DIAL, uri);
                                        startActivity(it);
                                    }
                                    // This break stops the dial case from falling through and also
                                    // opening the SMS intent.
                                    break;
                                    case 1: {
                                        Uri uri = Uri.parse("smsto:" + attendee.phoneNumber);
                                        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                                        startActivity(it);
                                    }

                                }

                            }
                        }).setNegativeButton("Cancel", null).show();


            }

        }


    }

}
