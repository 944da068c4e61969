/*
 * Shows and saves the signed-in user's profile and notification preferences inside MainActivity.
 * onAttach captures the host activity and the current User, onCreateView binds the fields and
 * switches and fills them from that User, and the update button posts the form as JSON to
 * /m/update-profile/. A new avatar reaches the form in one of two ways: a picked photo that is
 * compressed and then cropped across two activity results, or an imported LinkedIn profile whose
 * picture is downloaded in the background. Either way the image ends up in toFile, which the
 * update sends as base64. The form values are copied into the User and stored only after the
 * server answers.
 */
package com.cyrozo.ixrodex.ui.perference

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import torrito.lib.share.linkedin.onLoginSuccess
import torrito.lib.share.linkedin.openLogin
import pellara.widget.CEditText
import pellara.widget.CTextView
import pellara.widget.log.L
import pellara.widget.net.RxHttp
import pellara.widget.net.RxHttpHelper
import pellara.widget.ui.CBaseFragment
import com.facebook.drawee.view.SimpleDraweeView
import com.kyleduo.switchbutton.SwitchButton
import com.linkedin.platform.utils.Scope
import com.v6.AppConfig
import com.v6.SnipImageActivity
import com.v6.ui.profile.PreferVM
import com.v6.utils.CXGlobalTools
import com.v6.utils.FileUtils
import com.cyrozo.ixrodex.FeartureManager
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.entity.LinkedInInfoVO
import com.cyrozo.ixrodex.entity.LinkedInInfoVO2
import com.cyrozo.ixrodex.greendao.User
import com.cyrozo.ixrodex.ui.login.ForgotPwdActivity
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.ui.notification.NotiFeatureManage
import com.cyrozo.ixrodex.ui.socailmap.PageSocialMapping
import com.cyrozo.ixrodex.utils.AppUtil
import com.cyrozo.ixrodex.utils.DialogUtil
import com.cyrozo.ixrodex.utils.ImageUtils
import com.cyrozo.ixrodex.utils.NetUtil
import com.cyrozo.ixrodex.utils.UiThread
import valronor.mapImpl
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import me.nereo.multi_image_selector.PhotoCompressor
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

class PageSetting : CBaseFragment() {
    /**
     * Most of these lateinit views are bound in onCreateView and must not be read before it runs.
     * SBSocialMappingToogle is bound only when FeartureManager.isUseSocialMapping() is true, so
     * every use of it sits behind that same check.
     */
    lateinit var mActivity: MainActivity
    lateinit var mAvatar: SimpleDraweeView
    /**
     * Refers either to the beacon-message switch or, when the promos/beacon feature is off, to the
     * same object as SbNotifyLikes; see onCreateView.
     */
    lateinit var SbBeaconToogle: SwitchButton
    lateinit var SBSocialMappingToogle: SwitchButton
    lateinit var mView: View
    lateinit var cFisrtName: CEditText
    lateinit var cLastName: CEditText
    lateinit var cTitle: CEditText
    lateinit var cCompany: CEditText
    lateinit var cPhoneNum: CEditText
    lateinit var cEmail: CEditText
    lateinit var cLinkedinUrl: CEditText
    lateinit var cBiobtn: CTextView;

    lateinit var cBtnUpdate: CTextView;
    lateinit var SBshowPhoneNum: SwitchButton
    lateinit var SbShowLinkedinBtn: SwitchButton
    lateinit var SbEmail: SwitchButton
    lateinit var SbNotifyMsg: SwitchButton
    lateinit var SbNotifyComments: SwitchButton
    lateinit var SbNotifyLikes: SwitchButton
    lateinit var SbNotifyFollowComment: SwitchButton
    lateinit var SbNotifyFollowLikes: SwitchButton
    lateinit var SbShareLc: SwitchButton
    lateinit var sbSurvey: SwitchButton
    /**
     * Set from the application's current user in onAttach, and again in onShow when social mapping
     * is on. The code below dereferences it with !! and so needs it non-null.
     */
    internal var loginUser: User? = null
    /**
     * Image file that the next update will upload. The photo flow points it at a new path under
     * TEMP_FILES_DIR/post before cropping. The LinkedIn import sets it only once its downloaded
     * file exists. updateUserdata sends it only if the file exists at that moment.
     */
    var toFile: File? = null;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.page_perferences, null)
        mAvatar = mView.findViewById(R.id.avatar)
        mAvatar.setImageURI(Uri.parse(AppConfig.getImageUrl(PageMyProfile.imageUrl)))
        mView.findViewById<View>(R.id.btn_link).setOnClickListener {
            getInfoFromLinkedin()

        }
        mView.findViewById<View>(R.id.forgotPwd).setOnClickListener {
            val intent = Intent(MainActivity.getmActivityRef(), ForgotPwdActivity::class.java)
            startActivity(intent);
        }

        // Uses mActivity, so it depends on onAttach having run before the view is created.
        PreferVM(mActivity).loadProfileFromAttendeeApi();

        // The camera button and the avatar both open the same picture flow.
        mView.findViewById<View>(R.id.btn_camara).setOnClickListener {
            AppUtil.startTalkPicture(activity, this);
        }
        mAvatar.setOnClickListener {
            AppUtil.startTalkPicture(activity, this);
        }
        cFisrtName = mView.findViewById(R.id.frist_name)
        cLastName = mView.findViewById(R.id.last_name)
        cTitle = mView.findViewById(com.ixrodex.aws.R.id.title)
        cCompany = mView.findViewById(R.id.company)
        cPhoneNum = mView.findViewById(R.id.phoneNum)
        cEmail = mView.findViewById(R.id.email)
        cLinkedinUrl = mView.findViewById(R.id.linkedin_url)
        cBiobtn = mView.findViewById(R.id.btn_bio_view)
        cBiobtn.setOnClickListener {
            mActivity.fragmentUtil.add(PageBioEditor::class.java).commit();
        }
        custom_profile_block = mView.findViewById(R.id.custom_profile_block)
        custom_profile_block!!.setOnClickListener {
            mActivity.fragmentUtil.add(PageCustomProfileEditor::class.java).commit();
        }

        if (CXGlobalTools.getCurrentMeeting().isCustomerProfileTurnOn) {
            custom_profile_block!!.setVisibility(View.VISIBLE);
        } else {
            custom_profile_block!!.setVisibility(View.GONE);
        }

        var notify_likes_block = mView.findViewById<View>(R.id.notify_likes_block);
        var notify_comment_block = mView.findViewById<View>(R.id.notify_comment_block);
        // The like and comment notification rows are always hidden, but their switches are still
        // bound, filled from the user, and sent with the update.
        notify_likes_block.setVisibility(View.GONE);
        notify_comment_block.setVisibility(View.GONE);

        cBtnUpdate = mView.findViewById(R.id.btn_update)
        // toFile is read when the button is clicked, so the most recently chosen image is the one
        // sent.
        cBtnUpdate.setOnClickListener { updateUserdata(toFile) }

        SBshowPhoneNum = mView.findViewById<SwitchButton>(R.id.sb_showPhone)
        SbEmail = mView.findViewById<SwitchButton>(R.id.sb_allowEmail)

        SbNotifyMsg = mView.findViewById<SwitchButton>(R.id.sb_notify_msg)
        SbNotifyLikes = mView.findViewById<SwitchButton>(R.id.sb_notify_like)
        SbNotifyComments = mView.findViewById<SwitchButton>(R.id.sb_notify_comment)
        SbShowLinkedinBtn = mView.findViewById<SwitchButton>(R.id.sb_showLinkedin)
        SbNotifyFollowComment = mView.findViewById<SwitchButton>(R.id.notify_follow_comment)
        SbNotifyFollowLikes = mView.findViewById<SwitchButton>(R.id.notify_follow_likes)
        SbShareLc = mView.findViewById<SwitchButton>(R.id.switch_shared_location)
        sbSurvey = mView.findViewById<SwitchButton>(R.id.sb_allow_survey)
        if (FeartureManager.isUseFindFriend()) {
            mView.findViewById<View>(R.id.sm_block_shareLc).visibility = View.VISIBLE
        } else {
            mView.findViewById<View>(R.id.sm_block_shareLc).visibility = View.GONE
        }
        // Password reset is hidden for SSO logins.
        if(CXGlobalTools.isSSoLogin()){
            mView.findViewById<View>(R.id.forgotPwd).visibility = View.GONE
        }else{
            mView.findViewById<View>(R.id.forgotPwd).visibility = View.VISIBLE
        }


        SbShareLc.setOnClickListener {
            // The location notice appears only when the click leaves the switch on; switching it
            // off shows nothing.
            if (SbShareLc.isChecked) {
                AlertDialog.Builder(mActivity)
                        .setMessage("Your location will now be visible to other users if you are within the same building.  Note that use of this feature may drain your device battery faster than normal.")
                        .setPositiveButton("OK", ShareLocationOkListener)
                        .show();
            }

        }

        // Turning the master message switch on or off changes which dependent switches respond,
        // through tooggleCheckAbleControl.
        SbNotifyMsg.setOnCheckedChangeListener { compoundButton, b -> tooggleCheckAbleControl(b) }
        try {
            if (FeartureManager.isUseFindFriend()) {
                mView.findViewById<View>(R.id.sm_block_shareLc).visibility = View.VISIBLE
            } else {
                mView.findViewById<View>(R.id.sm_block_shareLc).visibility = View.GONE
            }
            if (NotiFeatureManage.isUsePromosAndBeaconFearure()) {
                SbBeaconToogle = mView.findViewById<SwitchButton>(R.id.sb_allow_beacon_mgs)

            } else {
                mView.findViewById<View>(R.id.beacon_block).visibility = View.GONE
                // With the feature off, SbBeaconToogle becomes the likes switch itself. The
                // unconditional calls in tooggleCheckAbleControl then act on SbNotifyLikes, so
                // turning notifications off also unchecks likes.
                SbBeaconToogle = SbNotifyLikes
            }
            if (FeartureManager.isUseSocialMapping()) {
                SBSocialMappingToogle = mView.findViewById(R.id.sm_toggle)
                // When social mapping is on, the button opens PageSocialMapping on top of this
                // page.
                mView.findViewById<View>(R.id.btn_social_mapping).setOnClickListener {
                    mActivity.fragmentUtil.add(PageSocialMapping::class.java).commit();
                }
            } else {
                mView.findViewById<View>(R.id.btn_social_mapping).visibility = View.GONE
                mView.findViewById<View>(R.id.sm_block).visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Both listeners receive this fragment.
        mView.findViewById<View>(R.id.btn_logout).setOnClickListener(LogoutListener(this));
        mView.findViewById<View>(com.ixrodex.aws.R.id.btn_remove).setOnClickListener(RemoveListener(this));
        // Must come last, because it reads loginUser and writes to every switch bound above.
        loadUserPreferences()
        return mView
    }

    private var custom_profile_block: View? = null;

    /**
     * Called with b true, it makes comments, likes and beacon clickable again but rechecks
     * nothing.
     */
    private fun tooggleCheckAbleControl(b: Boolean) {


        if (b) {
            SbNotifyComments.setClickable(true)
            SbNotifyLikes.setClickable(true)
            SbBeaconToogle.setClickable(true)

        } else {

            // With notifications off, the following-comments, following-likes and beacon switches
            // are cleared. Comments and likes keep their checked state and are only made
            // unclickable, so their old values are still sent on update.
            SbNotifyFollowComment.setChecked(false)
            SbNotifyFollowLikes.setChecked(false)
            SbNotifyComments.setClickable(false)
            SbNotifyLikes.setClickable(false)
            SbBeaconToogle.setClickable(false)
            SbBeaconToogle.setChecked(false)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // Records the edit-page view together with the current vId and meeting id.
        Metric.init().viewPage(Metric.P_PREFERENCES_EDIT
                , MainActivity.getVId()
                , MainActivity.getMeetingId()).commit()
        // The callback registered here receives a LinkedInInfoVO2 and hands it to
        // updateLinkedInfo. getInfoFromLinkedin starts the login through openLogin from the same
        // library.
        onLoginSuccess(this) {
            updateLinkedInfo(it)
        }

    }

    private fun buildScope(): Scope {
        return Scope.build(Scope.R_BASICPROFILE, Scope.W_SHARE);
    }

    /**
     * Fills the form from the LinkedIn data, then records the import as a click action.
     */
    fun updateLinkedInfo(info: LinkedInInfoVO2) {
        updateView(info)
        Metric.init().clickAction("Import LinkedIn Profile", "", null).commit()

    }

    fun getInfoFromLinkedin() {

    openLogin(this);

    }

    /**
     * Changes the form, and loginUser's LinkedIn URL and bio, only locally. Nothing reaches the
     * server until the update button is pressed.
     */
    private fun updateView(vo: LinkedInInfoVO2) {
        val firstname = vo.firstname
        val lastname = vo.lastname
        val pictureUrl = vo.upicUri

        // Download the LinkedIn picture into a temp file so it can be uploaded with the profile
        UiThread.init(mActivity).setObject(pictureUrl).start(object : UiThread.UIThreadEvent {
            override fun runInUi(flag: String, obj: Any, ispublish: Boolean, progress: Float) {
                var `is`: File? = null;
                // The file name is built from the URL's hashCode; a hashCode of -42, for example,
                // gives -42.tmp in filesDir. This means runInThread and runInUi use the same path,
                // and one URL always maps to one file.
                `is` = File(mActivity.filesDir, pictureUrl.hashCode().toString() + ".tmp")
                // toFile is replaced only if the download produced the file; otherwise any image
                // chosen earlier is kept.
                if (`is`.exists()) {
                    toFile = `is`;
                }

            }

            override fun runInThread(flag: String, obj: Any, publisher: UiThread.Publisher): Any {
                return NetUtil.downLoad(obj.toString(), File(mActivity.filesDir, pictureUrl.hashCode().toString() + ".tmp"))
            }
        });


        try {
            // Only the first position is used. With no positions, get(0) throws and the catch also
            // skips the company, LinkedIn URL and bio assignments after it.
            cTitle.setText(vo.positions.values.get(0).title)
            cCompany.setText(vo.positions.values.get(0).company.name)
            loginUser!!.setLinkedInURL(vo.publicProfileUrl)
            // buildJsonBody sends this bio unless the bio editor holds non-empty text.
            loginUser!!.setBio(vo.summary)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This runs outside the try, so the URL field is filled even when the positions are
        // missing.
        cLinkedinUrl.setText(vo.publicProfileUrl)

        cFisrtName.setText(firstname)
        cLastName.setText(lastname)
        // The avatar shows the remote URL at once, independent of the background download.
        mAvatar.setImageURI(Uri.parse(pictureUrl))

    }

    /**
     * Copies loginUser into the form; loginUser must already be set by onAttach.
     */
    private fun loadUserPreferences() {
        cFisrtName.setText(loginUser!!.firstName)
        cLastName.setText(loginUser!!.lastName)
        cTitle.setText(loginUser!!.title)
        cCompany.setText(loginUser!!.company)
        cPhoneNum.setText(loginUser!!.phoneNumber)
        cEmail.setText(loginUser!!.useremail)
        cLinkedinUrl.setText(loginUser!!.linkedInURL)
        var notifyComments: Boolean = loginUser!!.notifyComments
        var notifyLikes: Boolean = loginUser!!.notifyLikes
        var notifyFollowComment = loginUser!!.notifyFollowingComments
        var notifyFollowLikes = loginUser!!.notifyFollowingLikes

        var shareMeridianLocation = loginUser!!.shareMeridianLocation
        SbNotifyComments.setChecked(notifyComments)
        SbNotifyLikes.setChecked(notifyLikes)
        SbNotifyFollowComment.setChecked(notifyFollowComment)
        SbNotifyFollowLikes.setChecked(notifyFollowLikes)
        SbShareLc.setChecked(shareMeridianLocation)


        // The beacon state is loaded only with the feature on; otherwise the alias keeps the
        // notifyLikes value set above.
        if (NotiFeatureManage.isUsePromosAndBeaconFearure()) {
            SbBeaconToogle.setChecked(loginUser!!.getBeaconMsgToogle())
        }

        if (FeartureManager.isUseSocialMapping()) {
            SBSocialMappingToogle.setChecked(loginUser!!.getSocialMappingToogle())
            // The listener is attached after setChecked, so loading the saved value does not open
            // PageSocialMapping; only a later change to on does.
            SBSocialMappingToogle.setOnCheckedChangeListener { compoundButton, checked ->
                if (checked) {
                    mActivity.fragmentUtil.add(PageSocialMapping::class.java).commit();
                }
            }
        }

        SbNotifyMsg.setChecked(loginUser!!.receiveNotifications)
        SbEmail.setChecked(loginUser!!.allowEmail)
        SBshowPhoneNum.setChecked(loginUser!!.isPhoneShown)
        SbShowLinkedinBtn.setChecked(loginUser!!.isLinkedInShown)
        sbSurvey.setChecked(loginUser!!.notifySurveys)
        // Applied right after the switches are filled, so for a user with notifications off the
        // follow and beacon switches are cleared and comments/likes are locked, whatever was
        // stored.
        tooggleCheckAbleControl(loginUser!!.receiveNotifications)


    }

    /**
     * Runs each time the page becomes visible: sets the title, records the view, and with social
     * mapping on replaces loginUser with a fresh current user and re-reads its toggle. Any error
     * in that part is ignored.
     */
    override fun onShow(activity: Activity?) {
        MainActivity.getmActivityRef()!!.setPageTitle("Preferences");
        Metric.init().viewPage(Metric.P_PREFERENCES).commit()

        try {
            if (FeartureManager.isUseSocialMapping()) {
                loginUser = OldIxroDex.getApplication().getCurrentUser()
                SBSocialMappingToogle.setChecked(loginUser!!.getSocialMappingToogle())

            }
        } catch (ex: Exception) {

        }
        // The back listener is installed while the page is visible and removed again in onHidden.
        mActivity.setBackListener(BackEventListener(this));
    }

    override fun onHidden(activity: Activity?) {
        super.onHidden(activity)
        // Pushes loginUser's name, title and company into the shared attendee. For example, first
        // name "Ann" and last name "Lee" give "Ann Lee". These fields on loginUser change only
        // after a successful save.
        if (PageMyProfile.attendee != null) {
            PageMyProfile.attendee!!.name = loginUser!!.firstName + " " + loginUser!!.lastName;
            PageMyProfile.attendee!!.title = loginUser!!.title;
            PageMyProfile.attendee!!.company = loginUser!!.company;
        }
        mActivity.setBackListener(null)
    }


    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        // Throws ClassCastException if the fragment is attached to any activity other than
        // MainActivity.
        mActivity = activity as MainActivity;
        loginUser = OldIxroDex.getApplication().getCurrentUser();
    }

    private var linkedinInfo: LinkedInInfoVO? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        try {


            super.onActivityResult(requestCode, resultCode, data)

            if (requestCode == 1235) {
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first path in the "select_result" list is used; a null or empty
                    // list does nothing.
                    var imageList: ArrayList<String>? = data!!.getStringArrayListExtra("select_result");
                    if (imageList != null && !imageList.isEmpty()) {
                        var ss = AppConfig.TEMP_FILES_DIR + "post";
                        var tempFile = File(ss);
                        tempFile.mkdirs()
                        // toFile is set before compression so that the later crop step writes to
                        // it. The name is the current time in milliseconds plus ".jpg".
                        toFile = File(ss, System.currentTimeMillis().toString() + ".jpg")
                        // Compresses at quality 90 toward 1080 wide by 1980 high. The subscription
                        // is handed to addDisposable, and errors are only printed.
                        addDisposable(PhotoCompressor(imageList.get(0)).setQuality(90)
                                // 设置 targetWidth，targetHeight，可设置最终压缩的大小。
                                .setTargetHeight(1980)
                                .setTargetWidth(1080)
                                .compress()
                                .subscribe(Consumer {
                                    // The compressed file is turned into a content URI for the
                                    // crop screen, whose result returns with code 1236.
                                    var contentUri = AppUtil.getImageContentUri(getContext()!!, it)
                                    startPhotoZoom(contentUri, toFile);

                                }, Consumer<Throwable> { it.printStackTrace() })
                        )

                    }
                }
            }
            // On a successful crop the avatar shows toFile. On cancel the avatar is unchanged but
            // toFile stays set, and the exists check in updateUserdata decides whether it is
            // uploaded.
            if (requestCode == 1236) {
                if (resultCode == Activity.RESULT_OK) {
                    mAvatar.setImageURI(Uri.fromFile(toFile!!));
                }
            }

        } catch (e: Exception) {
            // Any failure in either branch, including missing result data, is printed and
            // otherwise ignored.
            e.printStackTrace()
        }

    }

    /**
     * Asks SnipImageActivity for a square 1:1 crop scaled to 200 by 200, written to outTo, with
     * the result delivered to onActivityResult as 1236.
     */
    private fun startPhotoZoom(uri: Uri, outTo: File?) {
        var intent = Intent(getContext(), SnipImageActivity::class.java);

        // 照片的URI地址
        intent.putExtra("FILE_URI", uri);
        // 输出的地址
        intent.putExtra("OUT_PUT_URI", Uri.fromFile(outTo));
        intent.putExtra("ASPECT_X", 1)
        intent.putExtra("ASPECT_Y", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        startActivityForResult(intent, 1236)
    }

    /**
     * Sends the form and an optional image. The User is changed only inside onNext, after a
     * response body has parsed as JSON.
     */
    private fun updateUserdata(icon: File?) {
        var json = JSONObject()
        // Failures while building the body are printed, and the request is still sent with
        // whatever fields were put before the failure.
        try {
            buildJsonBody(json)
            json.put("meridianUserID", loginUser!!.meridianUserID)
            json.put("meridianInviteCode", loginUser!!.meridianInviteCode)
            // The exists check covers a toFile path whose crop or download never produced a file.
            if (icon != null && icon!!.exists()) {
                var imgBitmap = BitmapFactory.decodeFile(icon.absolutePath)
                var code = ImageUtils.imgToBase64(imgBitmap, Bitmap.CompressFormat.JPEG)
                L.showLog("image date " + code!!)
                // The image is added as a JPEG data URI only when encoding returned non-empty
                // text.
                if(!TextUtils.isEmpty(code)) {
                    json.put("imageData", "data:image/jpeg;base64," + code)
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The user token travels as the "token" query parameter, read again from the current user
        // at send time.
        var request = Request.Builder()
                .url(AppConfig.getUrlBuilder("/m/update-profile/").addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser()!!.token)
                        .build())
                .post(RxHttpHelper.newJsonBody(json.toString()));
        showLoading(true);

        // The request runs on an IO thread, the body is parsed on a new thread, and results are
        // delivered on the main thread, where the views are touched.
        RxHttp.getInstance().access(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map { response ->
                    var json = response.body()!!.string();
                    L.showLog("json$json")
                    // A body that is not a JSON object throws here, and the stream routes that to
                    // onError.
                    var mapper = JSONObject(json);
                    mapper
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<JSONObject> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(jsonObject: JSONObject) {
                        try {

                            // The old image value is kept before being overwritten and passed to
                            // mapImpl.updateUser below.
                            var image = loginUser!!.image
                            L.showLog("JsonObject:" + jsonObject)
                            L.showLog("JsonObject:" + jsonObject.optString("image"))
                            loginUser!!.setFirstName(cFisrtName.text.toString());
                            loginUser!!.setLastName(cLastName.text.toString());
                            loginUser!!.setCompany(cCompany.text.toString());
                            loginUser!!.setTitle(cTitle.text.toString());
                            loginUser!!.setPhoneNumber(cPhoneNum.text.toString());
                            // The new image comes from the response; optString yields an empty
                            // string when "image" is absent.
                            loginUser!!.setImage(jsonObject.optString("image"));

                            // Whitespace-only text becomes empty, so "   " is stored as "".
                            if(cLinkedinUrl.text.toString().trim().length==0){
                                cLinkedinUrl.setText("")
                            }

                            loginUser!!.setLinkedInURL(cLinkedinUrl.text.toString());

                            loginUser!!.setAllowEmail(SbEmail.isChecked);
                            loginUser!!.setIsPhoneShown(SBshowPhoneNum.isChecked);
                            loginUser!!.setIsLinkedInShown(SbShowLinkedinBtn.isChecked);


                            loginUser!!.setReceiveNotifications(SbNotifyMsg.isChecked)
                            loginUser!!.setNotifyComments(SbNotifyComments.isChecked)
                            loginUser!!.setNotifyLikes(SbNotifyLikes.isChecked)
                            loginUser!!.notifyFollowingComments = SbNotifyFollowComment.isChecked
                            loginUser!!.notifyFollowingLikes = SbNotifyFollowLikes.isChecked
                            loginUser!!.setShareMeridianLocation(SbShareLc.isChecked)
                            // The beacon and social mapping values are saved only with their
                            // features on, matching where those switches are bound.
                            if (NotiFeatureManage.isUsePromosAndBeaconFearure()) {
                                loginUser!!.setBeaconMsgToogle(SbBeaconToogle.isChecked());
                            }

                            if (FeartureManager.isUseSocialMapping()) {
                                loginUser!!.setSocialMappingToogle(SBSocialMappingToogle.isChecked);
                            }

                            loginUser!!.notifySurveys = sbSurvey.isChecked
                            // Stores the updated user, then sends message 45 after every
                            // successful save and message 52 with the new image value only when
                            // toFile is set.
                            CXGlobalTools.setCurrentUser(loginUser!!)
                            mActivity.fragmentUtil.pushMessage(45, "");
                            if (toFile != null) {
                                mActivity.fragmentUtil.pushMessage(52, jsonObject.optString("image"));
                            }
                            // Leaves this page before the confirmation dialog appears on the
                            // activity.
                            mActivity.fragmentUtil.popBackStack()
                            closeLoading()
                            DialogUtil.showOKDialog(MainActivity.getmActivityRef(), "", "Your Profile has been updated!", null);
                            mapImpl.updateUser(loginUser!!, getContext()!!, image);
                            // Clears the temp files directory, passing the uploaded file's path.
                            FileUtils.clearTempFilesDir(getContext(), icon!!.absolutePath);
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // Failures close the loading indicator and tell the user; loginUser keeps its previous values.
                    override fun onError(e: Throwable) {
                        L.showLog("e:" + e.message)
                        closeLoading()
                        DialogUtil.showOKDialog(MainActivity.getmActivityRef(), "", "Your Profile could not be updated.", null);
                    }
                })

    }


    /**
     * Fills the request body from the form; the caller adds meridianUserID and meridianInviteCode
     * afterward. Most of these keys match the fields that onNext later copies into loginUser.
     */
    @Throws(JSONException::class)
    internal fun buildJsonBody(json: JSONObject) {

        json.put("userId", loginUser!!.userId)
        json.put("firstName", cFisrtName.text.toString())
        json.put("lastName", cLastName.text.toString())
        json.put("company", cCompany.text.toString())
        json.put("title", cTitle.text.toString())
        json.put("phoneNumber", cPhoneNum.text.toString())
        json.put("bio", loginUser!!.bio)

        // Non-empty text in PageBioEditor's shared editor replaces the stored bio, trimmed, so "
        // Hi  " is sent as "Hi". Empty or absent editor text keeps loginUser's bio.
        if (PageBioEditor.editText != null) {
            if (!TextUtils.isEmpty(PageBioEditor.editText!!.getText())) {
                json.put("bio", PageBioEditor.editText!!.getText().toString().trim());
            }
        }
        json.put("linkedInURL", cLinkedinUrl.text.toString())
        json.put("isPhoneShown", SBshowPhoneNum.isChecked)
        json.put("isLinkedInShown", SbShowLinkedinBtn.isChecked)
        json.put("allowEmail", SbEmail.isChecked)

        json.put("receiveNotifications", SbNotifyMsg.isChecked);
        json.put("notifyComments", SbNotifyComments.isChecked)
        json.put("notifyLikes", SbNotifyLikes.isChecked)
        json.put("notifyFollowingLikes", SbNotifyFollowLikes.isChecked)
        json.put("notifyFollowingComments", SbNotifyFollowComment.isChecked)

        json.put("shareMeridianLocation", SbShareLc.isChecked)

        json.put("notifySurveys", sbSurvey.isChecked)
    }

}
