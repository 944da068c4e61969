/*
 * Shows one attendee's profile page: header contact details, bio, a social-mapping match table and
 * an optional custom profile, with taps that dial, text, email, open LinkedIn or start a location
 * view. The attendee arrives through onNewArgument or is fetched by id (attendeeId before the view
 * exists, link after it), and bindView repaints the page from the attendee field; onShow calls it
 * again each time the page is shown. When the viewer is the attendee, the bio becomes editable and
 * updateBio can save it. A gallery result (request 1235) is compressed, sent to a crop screen
 * (request 1236) and uploaded as the new avatar. The RxHttp requests run off the main thread,
 * deliver results on the main thread, and register their Disposables so onDestroy can clear them.
 */
package com.cyrozo.ixrodex.ui.attendees;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import pellara.widget.log.L;
import pellara.widget.net.RxHttp;
import pellara.widget.net.RxHttpHelper;
import pellara.widget.reflash.OnRecyclerItemActionListener;
import pellara.widget.ui.CBaseFragment;
import pellara.widget.utils.CAppTime;
import pellara.widget.utils.KeyboardUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.v6.AppConfig;
import com.v6.IxroDex;
import com.v6.SnipImageActivity;
import com.v6.ui.digitalScore.DigitalResultActivity;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.v6.utils.FileUtils;
import com.v6.widget.cxButton.RoundRectBtn;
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
import com.cyrozo.ixrodex.utils.AnimationUtil;
import com.cyrozo.ixrodex.utils.AppUtil;
import com.cyrozo.ixrodex.utils.DialogUtil;
import com.cyrozo.ixrodex.utils.ImageUtils;
import com.cyrozo.ixrodex.widget.CustomProfileView;
import com.cyrozo.ixrodex.widget.InfoTableView;

import valronor.ValroNorKt;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.PhotoCompressor;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the header buttons and as the recycler item listener whose
 * index callback scrolls the page.
 */
public class AttendeesPage extends CBaseFragment implements View.OnClickListener, OnRecyclerItemActionListener {

    /**
     * Attendee being shown; null until onNewArgument supplies it or a fetch replaces it, and
     * bindView skips all binding while it is null.
     */
    private AttendeeItemVo attendee;
    /**
     * Signed-in user, reloaded in bindView and onShow; isSelf compares its id with the attendee's,
     * and the avatar upload writes the new image back into it.
     */
    private User loginUser;

    private SimpleDraweeView img_header_photo;
    private TextView tv_header_Name;
    private TextView tv_header_desc;
    private TextView tv_header_company;
    private TextView btn_attendeePhone;


    private RoundRectBtn btnShowLocation;
    private View btn_likedin;
    private View btn_email;


    private TextView tv_updateBio_lable;

    /**
     * Stays false until the bio field is tapped; only while it is true does a focus change relabel
     * the button, and a finished bio update sets it back to false.
     */
    private boolean edtCanFocus;
    private EditText edt_editBio;
    private MainActivity mainActivity;
    private ScrollView scrollView;

    private CustomProfileView custom_profile_detail;
    private V62Meeting currentMeeting;

    private View custom_profile_btn_block;
    private View profile_name_block;
    private View btn_viewprofile;
    /**
     * Static handle set in onCreate and returned by getInstance, so it points at the most recently
     * created page.
     */
    static AttendeesPage refferrence;

    /**
     * Crop output file; it must survive from the gallery result (1235) to the crop result (1236),
     * because the second step uploads the file the first step named.
     */
    private File toFile;
    private View digital_transformation_score;
    View view;
    AttendeeApi mApi = new AttendeeApi();

    /**
     * Reads the attendee stored under the "data" key by getArgument; a map without that key leaves
     * attendee null.
     */
    @Override
    public void onNewArgument(Map map) {
        attendee = (AttendeeItemVo) map.get("data");
    }

    /**
     * Must be called before onCreateView runs, since that is where a non-empty id starts the
     * fetch.
     */
    public void setAttendeeId(String attendeeId) {
        this.attendeeId = attendeeId;
    }

    private String attendeeId = "";

    /**
     * Builds the argument map read by onNewArgument and clears the static isFromLeader flag that
     * setSocialMapingData later checks.
     */
    public static Map getArgument(AttendeeItemVo vo) {
        isFromLeader = false;
        Map map = new HashMap();
        map.put("data", vo);
        return map;
    }

    /**
     * Same map as the one-argument form, but records in the static flag whether the page is opened
     * from the leaderboard; because the flag is static, the latest call decides it for every
     * instance.
     */
    public static Map getArgument(AttendeeItemVo vo, boolean is) {
        isFromLeader = is;
        Map map = new HashMap();
        map.put("data", vo);
        return map;
    }

    public static AttendeesPage getInstance() {
        return refferrence;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the page view with the current visitor and meeting ids before anything is bound.
        Metric.init().viewPage("p_attendees_detail",
                MainActivity.getVId(),
                MainActivity.getMeetingId())
                .commit();
        // The meeting is cached here because onShow, bindHeaderData and setCustomProfile read it
        // later without fetching it again.
        currentMeeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        refferrence = this;
    }
    /**
     * Attendee id taken from a link; setLink must run before onViewCreated, which passes it to
     * getAttendeeDataById as the id.
     */
    private String link = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because the bind methods look up further child views from it after
        // creation.
        view = inflater.inflate(R.layout.page_attendees, null);
        //初始化View控件
        img_header_photo = view.findViewById(R.id.avatar);//头像
        tv_header_Name = view.findViewById(R.id.tv_attendeeName);//名字
        tv_header_desc = view.findViewById(R.id.tv_attendeeDesc);//描述
        btn_attendeePhone = view.findViewById(R.id.tv_attendeePhone);//手机号
        tv_header_company = view.findViewById(R.id.tv_attendeeCompany);//公司
        View updateView =
                view.findViewById(R.id.layout_update);
        updateView.setVisibility(View.GONE);
        btnShowLocation = view.findViewById(R.id.btn_show_location);
        btnShowLocation.setOnClickListener(this);
        btn_email = view.findViewById(R.id.btn_email);
        //为邮箱添加点击事件
        btn_email.setOnClickListener(this);
        btn_likedin = view.findViewById(R.id.btn_likedin);
        //为linkedin添加点击事件
        btn_likedin.setOnClickListener(this);


        tv_updateBio_lable = view.findViewById(R.id.tv_updateText);//更新bio的文字
        edt_editBio = view.findViewById(R.id.edt_editBio);//编辑bio
        // The bio field starts locked: it cannot take focus or keyboard input until its click
        // listener unlocks it.
        edtCanFocus = false;
        edt_editBio.setFocusable(false);//设置输入框不可聚焦，即失去焦点和禁止接收键盘事件
        edt_editBio.setFocusableInTouchMode(false);//设置输入框在触摸模式下不可聚焦
        scrollView = view.findViewById(R.id.scrollView);
        custom_profile_btn_block = view.findViewById(R.id.custom_profile_block);
        profile_name_block = view.findViewById(R.id.p_name_block);
        btn_viewprofile = view.findViewById(R.id.btn_viewprofile);
        custom_profile_detail = view.findViewById(R.id.layout_customer_detail);
        // These blocks and the edit field start hidden; bindView and setCustomProfile decide later
        // which of them to show.
        custom_profile_btn_block.setVisibility(View.GONE);
        profile_name_block.setVisibility(View.GONE);
        edt_editBio.setVisibility(View.GONE);
        digital_transformation_score = view.findViewById(R.id.digital_transformation_score);
        digital_transformation_score.setOnClickListener(this);
        //添加点击事件
        attachOnClickEvent();
        //绑定View
        bindView();

        // A preset id triggers a fetch whose success rebinds the page; the empty token makes
        // getAttendeeDataById use the current user's token.
        if (!TextUtils.isEmpty(attendeeId)) {
            getAttendeeDataById("", attendeeId);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(link)) {
            getAttendeeDataById("", link);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the find-friend map setup only when the feature is on and an attendee is known;
        // getAttendeeDataById repeats this after a fetch, because the attendee may arrive after
        // onResume.
        if (FeartureManager.isUseFindFriend() && attendee != null) {
            ValroNorKt.getMapImpl().initFriends(this, attendee);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every request registered in an onSubscribe callback, so their pending callbacks
        // stop.
        mCompositeDisposable.clear();
    }

    /**
     * Repaints the page from the attendee field; it runs on view creation, on each onShow and
     * after a successful fetch, so each step sets visibility afresh and the table is cleared
     * before refilling.
     */
    private void bindView() {
        loginUser = OldIxroDex.getApplication().getCurrentUser();

        if (attendee != null) {
            setSocialMapingData();

            bindHeaderData();
            setCustomProfile();
        }
    }

    /**
     * Shows or hides each header row by whether its field is filled, with extra consent flags for
     * the phone number and LinkedIn.
     */
    private void bindHeaderData() {
        // The digital score entry needs the meeting to enable it, an official account and a
        // non-empty attendee region; an official account viewing an attendee with an empty region
        // still gets it hidden.
        if (CXGlobalTools.INSTANCE.getCurrentMeeting().getEnableDigitalTransformation() && IxroDex.get(getActivity()).isOfficialAccount()) {
            if (!TextUtils.isEmpty(attendee.region)) {
                digital_transformation_score.setVisibility(View.VISIBLE);
            } else {
                digital_transformation_score.setVisibility(View.GONE);

            }
        } else {
            digital_transformation_score.setVisibility(View.GONE);
        }
        img_header_photo.setImageURI(Uri.parse(AppConfig.INSTANCE.getImageUrl(attendee.image)));
        if (TextUtils.isEmpty(attendee.name)) {
            tv_header_Name.setVisibility(View.GONE);
        } else {
            tv_header_Name.setVisibility(View.VISIBLE);
            tv_header_Name.setText(attendee.name);
        }
        View view1 = view.findViewById(R.id.header_linkedin_icon);
        if (attendee.isLinkedInShown && !TextUtils.isEmpty(attendee.linkedInURL)) {
            view1.setVisibility(View.VISIBLE);
        } else {
            view1.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(attendee.title)) {
            tv_header_desc.setVisibility(View.GONE);
        } else {
            tv_header_desc.setVisibility(View.VISIBLE);
            tv_header_desc.setText(attendee.title);
        }

        if (TextUtils.isEmpty(attendee.company)) {
            tv_header_company.setVisibility(View.GONE);
        } else {
            tv_header_company.setVisibility(View.VISIBLE);
            tv_header_company.setText(attendee.company);
        }

        if (attendee.isPhoneShown && !TextUtils.isEmpty(attendee.phoneNumber)) {
            btn_attendeePhone.setVisibility(View.VISIBLE);
            btn_attendeePhone.setText(attendee.phoneNumber);
        } else {
            btn_attendeePhone.setVisibility(View.GONE);
        }

        TextView tv_attendeeBio = view.findViewById(R.id.tv_attendeeBio);
        // The viewer's own profile gets the bio in the editable field; anyone else's goes into the
        // read-only text view.
        if (isSelf()) {

            setBioText(attendee, edt_editBio);

            edt_editBio.setVisibility(View.VISIBLE);
            tv_attendeeBio.setVisibility(View.GONE);
        } else {
            setBioText(attendee, tv_attendeeBio);

            tv_attendeeBio.setVisibility(View.VISIBLE);
            edt_editBio.setVisibility(View.GONE);
        }

        // Runs after the branch above, so an empty bio hides both views whatever that branch
        // chose.
        if (TextUtils.isEmpty(attendee.bio)) {
            tv_attendeeBio.setVisibility(View.GONE);
            edt_editBio.setVisibility(View.GONE);
        }

        // The location button needs a shared location, an invite code and a wayfinding id that is
        // neither empty nor "0"; this method only ever makes it visible, so otherwise it keeps its
        // current visibility.
        if (attendee != null && attendee.shareMeridianLocation && !TextUtils.isEmpty(attendee.meridianInviteCode) && !TextUtils.isEmpty(currentMeeting.getWayfindingId()) && !"0".equals(currentMeeting.getWayfindingId())) {
            btnShowLocation.setVisibility(View.VISIBLE);
        }

        if (attendee.isLinkedInShown && !TextUtils.isEmpty(attendee.linkedInURL)) {
            btn_likedin.setVisibility(View.VISIBLE);
        } else {
            btn_likedin.setVisibility(View.GONE);
        }

        // Email shows only for a present address with no opt-out; either an opt-out or an empty
        // address hides it.
        if (attendee.isEmailDisappear) {
            btn_email.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(attendee.email)) {
            btn_email.setVisibility(View.GONE);
        } else {
            btn_email.setVisibility(View.VISIBLE);
        }
        ((TextView) view.findViewById(R.id.tv_attendeeUpdateTime)).setText(CAppTime.covertToAppTime(attendee.updateTime));
        ((TextView) view.findViewById(R.id.tv_attendeeUpdateBy)).setText(attendee.updateBy);
    }

    private void setCustomProfile() {
        // The custom profile button needs both the attendee's flag and the meeting's switch.
        if (attendee.showCustomProfile && currentMeeting.isCustomerProfileTurnOn()) {
            custom_profile_btn_block.setVisibility(View.VISIBLE);

        } else {
            custom_profile_btn_block.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the social-mapping block with a match percent and a table of the attendee's fields,
     * each row flagged by whether it equals the signed-in user's value.
     */
    private void setSocialMapingData() {
        User currentUser = OldIxroDex.getApplication().getCurrentUser();

        if (FeartureManager.isUseSocialMapping() && currentUser.getSocialMappingToogle()) {
            //这里是打开了sm
            view.findViewById(R.id.sm_block).setVisibility(View.VISIBLE);
            TextView perc = view.findViewById(R.id.sm_percent);
            TextView lb2 = view.findViewById(R.id.sm_lb2);
            // By default the percent is the server's mapping value; the leaderboard path below
            // overwrites it.
            perc.setText(attendee.mapping + "%");
            lb2.setText("Your profile match is " + attendee.mapping + "%");
            InfoTableView infoTableView = view.findViewById(R.id.tableView);
            int[] score = {0};
            // A current-user or attendee field that is null counts as a mismatch.
            boolean title = currentUser.getTitle() != null && currentUser.getTitle().equals(attendee.title);
            boolean company = currentUser.getCompany() != null && currentUser.getCompany().equals(attendee.company);
            boolean state = currentUser.getState() != null && currentUser.getState().equals(attendee.state);
            boolean city = currentUser.getCity() != null && currentUser.getCity().equals(attendee.city);
            boolean companySize = currentUser.getCompanySize() != null && currentUser.getCompanySize().equals(attendee.companySize);
            boolean industry = currentUser.getCompanyIndustry() != null && currentUser.getCompanyIndustry().equals(attendee.companyIndustry);
            // The page rebinds on every show, so the rows bound before are dropped first.
            infoTableView.removeAllViews();
            infoTableView.addRow("Company", attendee.company, company);
            infoTableView.addRow("Title", attendee.title, title);
            // Country is always passed false and is not among the six fields counted below.
            infoTableView.addRow("Country", SMdata.getCountryNameByCode(getContext(), attendee.location), false);
            String countryNameByCode = SMdata.getStateNameByCode(getContext(), attendee.state);
            //"state" 没匹配到就改用country
            infoTableView.addRow("State/Province", TextUtils.isEmpty(countryNameByCode) ? SMdata.getCountryNameByCode(getContext(), attendee.location) : countryNameByCode, state);
            infoTableView.addRow("City", attendee.city, city);
            infoTableView.addRow("Company Size", SMdata.getCompanySizeName(attendee.companySize, getContext()), companySize);
            infoTableView.addRow("Industry", SMdata.getCompanyIndustryName(attendee.companyIndustry, getContext()), industry);
            // Skills and schools arrive as "$"-separated lists, so "Java$Kotlin" shows as two
            // lines; empty values are added unchanged.
            if (!TextUtils.isEmpty(attendee.skills)) {
                infoTableView.addRow("Skills", attendee.skills.replace("$", "\n"), false);
            } else {
                infoTableView.addRow("Skills", attendee.skills, false);
            }
            if (!TextUtils.isEmpty(attendee.schools)) {
                infoTableView.addRow("Schools Attended", attendee.schools.replace("$", "\n"), false);
            } else {
                infoTableView.addRow("Schools Attended", attendee.schools, false);
            }
            TextView name = view.findViewById(R.id.sm_name);
            name.setText(attendee.name);
            if (isFromLeader) {
                //只有是从排行榜点进去的时候 才需要计算这些匹配的percent
                score[0] = 0;
                // Counts the true flags among the six compared fields; Observable.just with no
                // scheduler emits synchronously, so score[0] is final before the format below, and
                // the one-element array lets the lambda change it.
                Observable.just(city, company, industry, companySize, state, title)
                        .filter(o -> o)
                        .subscribe(o -> {
                            score[0] += 1;
                        });
                // Turns the count into a rounded percent: 4 of 6 gives 66.67, printed by %.0f as
                // "67"; no matches gives "0".
                String formatScore = String.format("%.0f", score[0] / 6f * 100);
                perc.setText(formatScore + "%");
                lb2.setText("Your profile match is " + formatScore + "%");
            }
        } else {
            view.findViewById(R.id.sm_block).setVisibility(View.GONE);
        }
    }

    /**
     * Wires the phone tap, the two-step bio unlock and the custom profile request.
     */
    private void attachOnClickEvent() {
        btn_attendeePhone.setOnClickListener(this);
        // While the field is still locked, focus changes leave the label as it is.
        edt_editBio.setOnFocusChangeListener((v, hasFocus) -> {
            if (edtCanFocus) {
                tv_updateBio_lable.setText("SAVE CHANGES");
            }

        });
        // The first tap unlocks the field and switches the label to save mode; a finished
        // updateBio locks it again.
        edt_editBio.setOnClickListener(view -> {
            edtCanFocus = true;
            tv_updateBio_lable.setText("SAVE CHANGES");
            edt_editBio.setFocusable(true);//设置输入框可聚焦，即可以获取焦点，接收键盘等事件
            edt_editBio.setFocusableInTouchMode(true);//设置输入框在触摸模式下可聚焦
        });
        btn_viewprofile.setOnClickListener(view -> {
            // 下面是获取该用户的custom profile
            startGetCustomProfile();
        });
    }

    /**
     * Loads the attendee's custom profile fields; success replaces the button with the name and
     * the filled detail view, while failure hides the detail and shows the button again so it can
     * be retried.
     */
    private void startGetCustomProfile() {
        showLoading(false);
        mApi.getCustomProfile(attendee.id)
                .subscribe(new Observer<List<CustomProfileVo>>() {
                    @Override
                    public void onError(Throwable e) {
                        closeLoading();
                        custom_profile_detail.setVisibility(View.GONE);
                        custom_profile_btn_block.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<CustomProfileVo> vos) {
                        closeLoading();
                        profile_name_block.setVisibility(View.VISIBLE);
                        ((TextView) profile_name_block.findViewById(R.id.p_name)).setText(attendee.name);
                        custom_profile_detail.initWithData(vos, scrollView, false);
                        custom_profile_detail.setVisibility(View.VISIBLE);
                        custom_profile_btn_block.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * The bio is stored URL-encoded, so "Hi%2C+there" shows as "Hi, there"; any exception from
     * decoding, such as a malformed escape, falls back to the raw text.
     */
    private static void setBioText(AttendeeItemVo attendeeData, TextView tv_attendeeBio) {
        try {
            URLDecoder.decode(attendeeData.bio, "utf-8");

            tv_attendeeBio.setText(URLDecoder.decode(attendeeData.bio, "utf-8"));
        } catch (Exception e) {
            tv_attendeeBio.setText(attendeeData.bio);
            e.printStackTrace();
        }
    }

    private boolean isSelf() {
        // True only when both users are known and the signed-in user's id equals the attendee's
        // id.
        return attendee != null && loginUser != null && loginUser.getUserId().equals(attendee.id);
    }

    /**
     * Shared across instances and written by getArgument; setSocialMapingData is its only reader
     * here.
     */
    static boolean isFromLeader = false;

    /**
     * Collects the Disposables of the RxHttp requests so onDestroy can dispose them together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Fetches one attendee by id, parses it into the attendee field and rebinds the page on
     * success.
     */
    public void getAttendeeDataById(String token, String id) {
        showLoading(true);

        if (TextUtils.isEmpty(token)) {
            // An empty token falls back to the current user's token.
            token = CXGlobalTools.INSTANCE.getCurrentUser().getToken();
        }
        Request.Builder builder = new Request.Builder()
                .url(
                        AppConfig.INSTANCE.getUrlBuilder("/m/attendees/")
                                .addQueryParameter("token", token)
                                .addQueryParameter("attendeeId", id)
                                .addQueryParameter("pageSize", "100")
                                .build()
                );
        RxHttp.getInstance().access(builder, (byte) 4)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(resp -> {
                    RespHandler respHandler = new RespHandler(resp);
                    // The field is replaced on the worker thread before the success flag is read;
                    // the flag only decides whether bindView runs.
                    attendee = new Gson().fromJson(respHandler.getBody(), AttendeeItemVo.class);
                    return respHandler.IsSuccess();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::closeLoading)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Rebinds only for a successful response.
                        if (aBoolean) {
                            bindView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        L.showLog("onCompleted!!");
                        closeLoading();
                        // Repeats the find-friend setup now that the fetched attendee is
                        // available.
                        if (FeartureManager.isUseFindFriend() && attendee != null) {
                            ValroNorKt.getMapImpl().initFriends(AttendeesPage.this, attendee);
                        }
                    }
                });
    }

    @Override
    public void onAttach(Activity attachActivity) {
        super.onAttach(attachActivity);
        // The page assumes MainActivity as its host; any other host makes this cast throw.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onShow(Activity showActivity) {
        // Special events title the section Partners and others Attendees; the user is then
        // reloaded and the page rebound so changes made elsewhere appear.
        if (currentMeeting.isSpecialEvent()) {
            mainActivity.setPageTitle("Partners");
        } else {
            mainActivity.setPageTitle("Attendees");
        }
        loginUser = OldIxroDex.getApplication().getCurrentUser();
        bindView();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; each case reads fields of attendee for its target.
        switch (v.getId()) {
            case R.id.digital_transformation_score:
                DigitalResultActivity.toDigitalResultActivity(getContext(), attendee.id);
                break;
            case R.id.btn_show_location:
                ValroNorKt.getMapImpl().showLocationClick();
                break;
            case R.id.btn_likedin:
                OldIxroDex.openBrower(getContext(), attendee.linkedInURL);
                break;
            case R.id.btn_email:
                AppUtil.sendEmail(getActivity(), attendee.email);
                break;
            case R.id.tv_attendeePhone:
                // Asks how to reach the attendee: item 0 opens the dialer with the number filled
                // in, item 1 opens an SMS composer addressed to it, and Cancel only closes the
                // dialog.
                new AlertDialog.Builder(mainActivity)
                        .setTitle("How would you like to contact this user?")
                        .setItems(new String[]{"By Phone", "By Text"}, (dialogInterface, i) -> {
                            switch (i) {
                                case 0:
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + attendee.phoneNumber));
                                    startActivity(intent);
                                    break;
                                case 1:
                                    Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + attendee.phoneNumber));
                                    startActivity(sms);
                                    break;
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .show();
                break;
        }
    }

    @Override
    public void onItemClicked(View view, int index) {
        L.showLog("index:" + index);
        // Looks up the view with id 0 inside the page and scrolls to its top only when such a view
        // exists; the index itself is only logged.
        View v = this.view.findViewById(0);
        if (v == null) {
            return;
        }
        L.showLog("view:" + v.getTop());
        AnimationUtil.scrollAnimationTo(scrollView, v.getTop());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The whole handler is wrapped, so an exception such as one from a null result intent is
        // printed instead of propagating.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Request 1235 is the gallery pick; only the first selected path is used, and an empty
            // selection stops here.
            if (requestCode == 1235) {        //相册
                if (resultCode == Activity.RESULT_OK) {
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    if (paths == null || paths.isEmpty()) {
                        return;
                    }
                    String dir = AppConfig.INSTANCE.getTEMP_FILES_DIR() + "post";
                    new File(dir).mkdirs();			//目录
                    // Each pick gets a new timestamped file in the temp dir's post folder, which
                    // the crop step writes into.
                    toFile = new File(dir, System.currentTimeMillis() + ".jpg");

                    // Compresses to quality 90 within 1080 by 1980 and opens the crop screen on
                    // the compressed file; compression errors are only printed.
                    new PhotoCompressor(paths.get(0))
                            .setQuality(90)
                            .setTargetHeight(1980)
                            .setTargetWidth(1080)
                            .compress()
                            .subscribe(file -> startPhotoZoom(AppUtil.getImageContentUri(getContext(), file), toFile), Throwable::printStackTrace);
                }
            } else if (requestCode == 1236) {        //结果
                // Request 1236 is the crop result; on OK the cropped file is uploaded.
                if (resultCode == Activity.RESULT_OK) {
                    updateImage(toFile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     * @param output
     */
    private void startPhotoZoom(Uri uri, File output) {
        // 裁剪图片意图
        Intent intent = new Intent(getContext(), SnipImageActivity.class);
        // The cropper gets the source image and an output file URI, with a 1:1 box and a 200 by
        // 200 output; its result returns to onActivityResult as request 1236.
        intent.putExtra("FILE_URI", uri);
        //裁剪结果输出到该文件
        intent.putExtra("OUT_PUT_URI", Uri.fromFile(output));
        // 裁剪框的比例，1：1
        intent.putExtra("ASPECT_X", 1);
        intent.putExtra("ASPECT_Y", 1);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);

        startActivityForResult(intent, 1236);
    }

    /**
     * 更新头像
     */
    private void updateImage(File toFile) {
        // The body always carries the user's email; the image is added as a JPEG data URI only
        // when the crop file exists and encodes to a non-empty string.
        JSONObject data = new JSONObject();

        try {
            data.put("useremail", loginUser.getUseremail());

            if (toFile != null && toFile.exists()) {
                //只有本地选择了图片才进行压置
                Bitmap bmp = BitmapFactory.decodeFile(toFile.getAbsolutePath());
                String imgData = ImageUtils.imgToBase64(bmp, Bitmap.CompressFormat.JPEG);
                if (!TextUtils.isEmpty(imgData)) {
                    data.put("imageData", "data:image/jpeg;base64," + imgData);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        Request.Builder builder = new Request.Builder()
                .url(
                        AppConfig.INSTANCE.getUrlBuilder("/m/update-picture/")
                                .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken())
                                .build()
                ).post(RxHttpHelper.newJsonBody(data.toString()));

        showLoading(true);

        RxHttp.getInstance().access(builder, (byte) 4)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(resp -> {
                    RespHandler respHandler = new RespHandler(resp);
                    // Since && binds tighter than ||, this throws for an unsuccessful response, or
                    // for a successful one whose JSON says result "failed"; the exception reaches
                    // onError.
                    if (!respHandler.IsSuccess() || respHandler.getJsonObject() != null
                            && "failed".equals(respHandler.getJsonObject().optString("result"))) {
                        throw new IllegalStateException("Upload failed");
                    }
                    JSONObject object = null;
                    try {
                        // An unparsable body leaves object null, and RxJava 2 rejects a null from
                        // map, so that case also ends in onError.
                        object = new JSONObject(respHandler.getBody());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return object;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::closeLoading)
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JSONObject object) {
                        // Stores the server's image path in the signed-in user, saves it globally
                        // and pushes it as message 52 through the activity's fragment util.
                        loginUser.setImage(object.optString("image"));
                        CXGlobalTools.INSTANCE.setCurrentUser(loginUser);
                        mainActivity.getFragmentUtil().pushMessage(52, object.optString("image"));
                    }


                    @Override
                    public void onError(Throwable e) {
                        mainActivity.showOKDialog("tip", "error:" + e.getMessage(), null, true);
                    }

                    @Override
                    public void onComplete() {
                        // The header shows the local cropped file, then the temp files directory
                        // is cleared.
                        img_header_photo.setImageURI(Uri.fromFile(AttendeesPage.this.toFile));

                        FileUtils.INSTANCE.clearTempFilesDir(getActivity(), AppConfig.INSTANCE.getTEMP_FILES_DIR());
                    }
                });
    }

    /**
     * 更新个人描述
     */
    private void updateBio(String bio) {
        // Posts the user's email and the new bio; the response body is ignored, and onComplete
        // does the follow-up work.
        JSONObject data = new JSONObject();

        try {
            data.put("useremail", loginUser.getUseremail());
            data.put("bio", bio);
        } catch (Exception e) {
            e.printStackTrace();
        }


        Request.Builder builder = new Request.Builder()
                .url(
                        AppConfig.INSTANCE.getUrlBuilder("/m/update-bio/")
                                .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken())
                                .build()
                ).post(RxHttpHelper.newJsonBody(data.toString()));
        showLoading(true);

        RxHttp.getInstance().access(builder, (byte) 4)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(resp -> {
                    RespHandler respHandler = new RespHandler(resp);
                    JSONObject object = null;
                    try {
                        // As in updateImage, an unparsable body leaves null, which RxJava 2 turns
                        // into an error for onError.
                        object = new JSONObject(respHandler.getBody());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return object;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The keyboard is hidden and the loader closed however the request ends.
                    KeyboardUtil.hideSoftKeyboard(getActivity());
                    closeLoading();
                })
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showNetErrorDialog(getActivity());
                    }

                    @Override
                    public void onComplete() {
                        // Pushes the new bio as message 53, then returns the label and field to
                        // the locked state set in onCreateView.
                        mainActivity.getFragmentUtil().pushMessage(53, bio);
                        FileUtils.INSTANCE.clearTempFilesDir(getContext(), AppConfig.INSTANCE.getTEMP_FILES_DIR());
                        tv_updateBio_lable.setText("UPDATE BIO");
                        edtCanFocus = false;
                        edt_editBio.setFocusable(false);//设置输入框不可聚焦，即失去焦点和禁止接收键盘事件
                        edt_editBio.setFocusableInTouchMode(false);//设置输入框在触摸模式下不可聚焦
                    }
                });
    }

    public void setLink(String link) {
        this.link = link;
    }
}
