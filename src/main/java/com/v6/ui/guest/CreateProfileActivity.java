/*
 * Collects a new account's first name, last name and email, plus optional phone, company, title
 * and avatar, typed in or filled from a LinkedIn import, and registers it through RegisterVm. The
 * form lives in RegisterVm's observable fields, which the data-bound layout shows, so this
 * activity writes those fields and reacts to results. The avatar comes from the default mipmap id,
 * from a LinkedIn picture downloaded through Glide, or from a gallery image that is compressed and
 * then cropped square in SnipImageActivity before its file becomes RegisterVm.avatar. Next either
 * hands off to SSOActivity and then updates the SSO user, or reveals password fields for a later
 * tap that calls registerNewUser. Both paths end in onRegistered.
 */
package com.v6.ui.guest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import torrito.lib.share.linkedin.LinkedInLogin;
import torrito.lib.share.linkedin.LinkedInTempSDKKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.v6.AppConfig;
import com.v6.BaseActivity;
import com.v6.SnipImageActivity;
import com.v6.ui.mec.MecActivity;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6ActivityCreateProfileBinding;
import com.cyrozo.ixrodex.entity.LinkedInInfoVO2;
import com.cyrozo.ixrodex.ui.login.SSOActivity;
import com.cyrozo.ixrodex.utils.AppUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import me.nereo.multi_image_selector.PhotoCompressor;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

/**
 * Screen that collects the profile for a new account, filled by hand or imported from LinkedIn.
 * The first Next tap validates and picks the SSO or password path; in the password path a later
 * tap submits.
 */
public class CreateProfileActivity extends BaseActivity {
    /**
     * Layout binding whose vm variable is registerVm, so the form views read and write the view
     * model's fields.
     */
    V6ActivityCreateProfileBinding activityCreateProfileBinding;
    private RegisterVm registerVm;
    private LinkedInLogin linkedinLogin;
    /**
     * Target file for the cropped avatar. The gallery branch creates it and the crop branch reads
     * it back, so a crop result relies on this having been set first.
     */
    private File selectedPhoto;

    /**
     * Becomes true after the first valid Next tap in the password branch. From then on every Next
     * tap goes straight to registerNewUser.
     */
    private boolean hasCheckIsSSO=false;

    /**
     * Plain launch with no extras or flags, since the screen needs no input to start.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CreateProfileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCreateProfileBinding = DataBindingUtil.setContentView(this, com.ixrodex.aws.R.layout.v6_activity_create_profile);
        registerVm = new RegisterVm(this);
        // Bound before any click handler is attached, because every handler reads or writes
        // registerVm.
        activityCreateProfileBinding.setVm(registerVm);
        activityCreateProfileBinding.btnNext.setOnClickListener(view -> {
            submitInfo();
        });
        activityCreateProfileBinding.updateMyAvatar.setOnClickListener(view -> {
            AppUtil.startTalkPicture(this);
        });

        // Kept in a field so onActivityResult can forward results to it. login() starts the flow,
        // and the success callback below receives the profile as JSON text.
        linkedinLogin=new LinkedInLogin(this);
        activityCreateProfileBinding.importFromLinkedIn.setOnClickListener(view -> {
            linkedinLogin.login();
        });
        // Parses the JSON into LinkedInInfoVO2 and fills the form. It returns Unit.INSTANCE
        // because the callback is a Kotlin function type.
        LinkedInTempSDKKt.onLoginSuccess(this, data -> {
            LinkedInInfoVO2 vo = new Gson().fromJson(data, LinkedInInfoVO2.class);
            updateView(vo);
            return Unit.INSTANCE;
        });
    }
    /**
     * Copies names and email, then the company and title of the first position when there is one,
     * and shows the remote picture URI at once. It then downloads the picture at original size on
     * an io thread. When the cached file path arrives on the main thread, that path replaces the
     * URI and also becomes avatar, so registration can send the image bytes. A loading indicator
     * spans the download.
     */
    private void updateView(LinkedInInfoVO2 vo) {
        Metric.init().clickAction("Import LinkedIn Profile",null,null).commit();
        registerVm.firstName.set(vo.getFirstname());
        registerVm.lastName.set(vo.getLastname());
        registerVm.email.set(vo.getEmailAddress());
        List<LinkedInInfoVO2.PositionsBean.ValuesBeanX> values = vo.getPositions().getValues();
        // Only the first position is used. With a null or empty list, company and title keep what
        // they held.
        if (values != null && values.size() > 0) {
            LinkedInInfoVO2.PositionsBean.ValuesBeanX bean = values.get(0);
            registerVm.company.set(bean.getCompany().getName());
            registerVm.title.set(bean.getTitle());
        }
        registerVm.profileImage.set(vo.getUpicUri());
        CreateProfileActivity activity = this;
        // Wraps Glide's blocking FutureTarget.get() so the wait runs on the io scheduler chosen
        // below, not on the main thread.
        Observable<String> entryPic= Observable.create(e->{
            FutureTarget<File> futureTarget = Glide
                    .with(activity)
                    .load(vo.getUpicUri())
                    .downloadOnly(SIZE_ORIGINAL,SIZE_ORIGINAL);
            File cacheFile =  futureTarget.get();//阻塞线程
            e.onNext(cacheFile.getPath());
            e.onComplete();
        });
        Disposable d = entryPic.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> { activity.showLoading(false); })
                .doOnTerminate(this::closeLoading)
                .doOnError(throwable -> { activity.closeLoading(); })
                .subscribe(res -> {
                    // A local file path takes setAvatar's plain-load branch. The File lets
                    // generateProfile encode the picture for upload.
                    activity.registerVm.profileImage.set(res);
                    activity.registerVm.avatar=new File(res);
                }, e -> {
                    e.printStackTrace();
                });
        addDisposable(d);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first offered to LinkedInLogin, then matched against the gallery, crop
        // and SSO request codes.
        if (linkedinLogin != null) {
            linkedinLogin.onActivityResult(requestCode, resultCode, data);
        }
        // image picked from the gallery
        if (requestCode == 1235) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the first selected path is used. A null or empty list leaves the avatar
                // unchanged.
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                if (path != null && !path.isEmpty()) {
                    // The cropped file goes in an avatar folder under the temp files dir, named by
                    // the current time in milliseconds plus .jpg. mkdirs makes sure the folder
                    // exists before the cropper writes to it.
                    String filpPath = AppConfig.INSTANCE.getTEMP_FILES_DIR() + "avatar";
                    File temp = new File(filpPath);
                    temp.mkdirs();
                    selectedPhoto = new File(filpPath, System.currentTimeMillis() + ".jpg");
                    // The picked image is compressed at quality 90 toward 1080 by 1980. The
                    // output's content URI is then given to the cropper, which writes into
                    // selectedPhoto.
                    addDisposable(new PhotoCompressor(path.get(0))
                            .setQuality(90).setTargetHeight(1980).setTargetWidth(1080).compress()
                            .subscribe(outFile -> {
                                startPhotoZoom(AppUtil.getImageContentUri(CreateProfileActivity.this, outFile), selectedPhoto);
                            }, Throwable::printStackTrace));
                }
            }
        // cropped avatar returned from SnipImageActivity
        } else if (requestCode == 1236) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", selectedPhoto);
                registerVm.profileImage.set(contentUri.toString());
                registerVm.avatar = selectedPhoto;
            }
        // returned from SSO sign-in
        } else if(requestCode==291){
            if(resultCode== Activity.RESULT_OK) {
                // After SSO succeeds, the current user's profile is updated with the form fields.
                // registerOrUpdateSSOUser already subscribes on io, so only the main-thread hop is
                // added here.
                Disposable d = registerVm
                        .registerOrUpdateSSOUser()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> showLoading(false))
                        .doOnTerminate(this::closeLoading)
                        .subscribe(res -> this.onRegistered(res), Throwable::printStackTrace);
                addDisposable(d);
            }
        }
    }

    /**
     * Reads the result field. "succeeded" closes this screen and opens MecActivity. Anything else
     * toasts the msg field, or a fixed fallback when msg is empty. Failure objects built in
     * RegisterVm carry both fields.
     */
    private void onRegistered(JsonObject jsonObject){
        if ("succeeded".equals(jsonObject.get("result").getAsString())) {
            finish();
            MecActivity.startActivity(this);
         } else {
            String message = jsonObject.get("msg").getAsString();
            Toast.makeText(this, TextUtils.isEmpty(message) ? "Register Fail" : message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks SnipImageActivity for a 1:1 crop of originalUri, written to outputFile. The result
     * returns under request code 1236.
     */
    private void startPhotoZoom(Uri originalUri, File outputFile) {
        Intent intent = new Intent(CreateProfileActivity.this, SnipImageActivity.class);
        intent.putExtra("FILE_URI", originalUri);
        intent.putExtra("OUT_PUT_URI", Uri.fromFile(outputFile));
        intent.putExtra("ASPECT_X", 1);
        intent.putExtra("ASPECT_Y", 1);
        startActivityForResult(intent, 1236);
    }

    /**
     * Two-stage Next handler. First tap: a validation message is toasted, an SSO email goes to
     * SSOActivity with the address, and any other email switches to the password stage. In that
     * stage the email field stops taking focus, so the checked address can't be edited, and a
     * dialog whose OK reveals both password fields and relabels the button.
     */
    private void submitInfo() {
        if(hasCheckIsSSO){
            // Password stage. registerNewUser checks the two passwords itself and returns a failed
            // result rather than an error, so the mismatch text reaches the toast in onRegistered.
            Disposable d = registerVm
                    .registerNewUser()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoading(false))
                    .doOnTerminate(this::closeLoading)
                    .subscribe(res -> this.onRegistered(res), Throwable::printStackTrace);
            addDisposable(d);
            return;
        }
        String message = registerVm.isParamsIncorrect();
        if (TextUtils.isEmpty(message)) {
            if (registerVm.isSSOEmail()) {
                Intent ssoActivity = new Intent(this, SSOActivity.class);
                // SINGLE_TOP reuses an SSOActivity already on top instead of stacking another.
                ssoActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ssoActivity.putExtra("SSO_EMAIL", registerVm.email.get());
                startActivityForResult(ssoActivity,291);
            }else{
                activityCreateProfileBinding.edtEmail.setFocusable(false);
                activityCreateProfileBinding.edtEmail.setFocusableInTouchMode(false);
                activityCreateProfileBinding.edtEmail.setClickable(false);
                showOKDialog("Almost there"," Please enter your password and confirm to create your profile.",false,view->{
                    activityCreateProfileBinding.edtPwd1.setVisibility(View.VISIBLE);
                    activityCreateProfileBinding.edtPwd2.setVisibility(View.VISIBLE);
                    activityCreateProfileBinding.edtPwd1.requestFocus();
                    activityCreateProfileBinding.btnNext.name("Submit");
                });
                // Set as soon as the dialog is shown, not inside its OK callback.
                hasCheckIsSSO=true;
            }
        } else {
            toast(message);
        }
    }

    @BindingAdapter("setCreateProfileAvatar")
    public static void setAvatar(ImageView view, String avatar) {
        if (TextUtils.isEmpty(avatar)) return;
        Context pContext = view.getContext();

        if (isNumeric(avatar)) {
            Glide.with(pContext)
                    .load(Integer.valueOf(avatar))
                    .apply(new RequestOptions()
                            .circleCrop()
                            .placeholder(com.ixrodex.aws.R.drawable.placeholder_circle))
                    .into(view);
        } else if (avatar.startsWith("android.resource://") || avatar.startsWith("content://")) {
            Glide.with(pContext)
                    .load(Uri.parse(avatar))
                    .apply(new RequestOptions()
                            .circleCrop()
                            .placeholder(com.ixrodex.aws.R.drawable.placeholder_circle))
                    .into(view);
        } else {
            Glide.with(pContext)
                    .load(avatar)
                    .apply(new RequestOptions()
                            .circleCrop()
                            .placeholder(com.ixrodex.aws.R.drawable.placeholder_circle))
                    .into(view);
        }

    }

    /**
     * True only when the whole string is ASCII digits: "12345" matches, while "12a" and "-5" do
     * not. A new Pattern is compiled on each call.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
}
