/*
 * Second profile step: a form filled from the current user, which LinkedIn profile data can
 * overwrite, taken from the fragment arguments or from a login started here. The user can pick and
 * crop a new avatar, and submitting sends everything as JSON to the update-profile endpoint. On
 * success the response is merged into the current user, the first-entry flag is cleared and
 * MecActivity replaces this screen. toFile is the shared avatar slot: the LinkedIn picture
 * download and the crop flow both write it, and post reads it.
 */
package com.v6.ui.firstLogin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import torrito.lib.share.linkedin.LinkedInLogin;
import torrito.lib.share.linkedin.LinkedInTempSDKKt;

import pellara.widget.app.SpUtil;
import pellara.widget.log.L;
import pellara.widget.net.RxHttp;
import pellara.widget.net.RxHttpHelper;
import pellara.widget.utils.ObjectUtils;

import com.ixrodex.aws.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.v6.AppConfig;
import com.v6.BaseFragment;
import com.v6.BaseTitleActivity;
import com.v6.SnipImageActivity;
import com.v6.ui.mec.MecActivity;
import com.v6.utils.CXGlobalTools;
import com.v6.utils.FileUtils;
import com.cyrozo.ixrodex.FeartureManager;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.entity.LinkedInInfoVO2;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.login.ForgotPwdActivity;
import com.cyrozo.ixrodex.utils.AppUtil;
import com.cyrozo.ixrodex.utils.ImageUtils;
import com.cyrozo.ixrodex.utils.NetUtil;
import com.cyrozo.ixrodex.utils.UiThread;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.nereo.multi_image_selector.PhotoCompressor;

import okhttp3.Request;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class ProfilePageStep2 extends BaseFragment<BaseTitleActivity> implements View.OnClickListener {


    private SimpleDraweeView avatar;
    EditText edt_firstName;
    EditText edt_lastName;
    EditText edt_job;
    EditText edt_company;
    EditText edt_phone;
    SwitchButton switchShareLc;
    User loginUser;
    View shareLcBlock;

    /**
     * Avatar to upload. A LinkedIn picture download sets it only if the file exists afterwards;
     * the picker flow sets it as the crop target. A null value means no imageData is sent.
     */
    private File toFile;
    /**
     * Stays null unless updateView ran.
     */
    private String linkedinUrl;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Filled from the "data" argument or from the login callback; at submit time it supplies the
     * optional bio.
     */
    private LinkedInInfoVO2 linkedInInfo;
    private LinkedInLogin linkedinLogin;

    /**
     * The profile is stored under "data", which onViewCreated reads back.
     */
    public static ProfilePageStep2 newInstance(LinkedInInfoVO2 linkedInInfo) {

        Bundle args = new Bundle();
        args.putParcelable("data", linkedInInfo);
        ProfilePageStep2 fragment = new ProfilePageStep2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate so that a login opened from btn_link on this page also comes back
        // here. The result replaces linkedInInfo and overwrites the form fields.
        LinkedInTempSDKKt.onLoginSuccess(this, new Function1<LinkedInInfoVO2, Unit>() {
            @Override
            public Unit invoke(LinkedInInfoVO2 linkedInInfoVO2) {
                linkedInInfo = linkedInInfoVO2;
                updateView(linkedInInfo);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.page_profile_step2;
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Opened without LinkedIn data when created via the no-argument constructor
        linkedInInfo = getArguments() != null ? (LinkedInInfoVO2) getArguments().getParcelable("data") : null;
        view.findViewById(R.id.forgotPwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseActivity(), ForgotPwdActivity.class);
                startActivity(intent);
            }
        });
        // The current user is read again each time the view is created. It fills the fields here,
        // and post uses it for userId and the Meridian values.
        loginUser = OldIxroDex.getApplication().getCurrentUser();
        avatar = (SimpleDraweeView) view.findViewById(R.id.avatar);
        edt_firstName = (EditText) view.findViewById(R.id.edt_firstName);
        edt_lastName = (EditText) view.findViewById(R.id.edt_lastName);
        edt_job = (EditText) view.findViewById(R.id.edt_job);
        edt_company = (EditText) view.findViewById(R.id.edt_company);
        edt_phone = (EditText) view.findViewById(R.id.edt_phone);
        avatar.setImageURI(Uri.parse(AppConfig.INSTANCE.getImageUrl(loginUser.getImage())));
        switchShareLc = (SwitchButton) view.findViewById(R.id.switch_shareLc);
        shareLcBlock = view.findViewById(R.id.block_shareLc);
        edt_firstName.setText(loginUser.getFirstName());
        edt_lastName.setText(loginUser.getLastName());
        edt_job.setText(loginUser.getTitle());
        edt_company.setText(loginUser.getCompany());
        edt_phone.setText(loginUser.getPhoneNumber());
        // The switch always starts off whatever was stored before. At submit its state is sent as
        // shareMeridianLocation.
        switchShareLc.setChecked(false);

        if (FeartureManager.isUseFindFriend()) {
            shareLcBlock.setVisibility(View.VISIBLE);
        } else {
            shareLcBlock.setVisibility(View.GONE);
        }

        // Password reset is hidden for SSO logins.
        if (CXGlobalTools.INSTANCE.isSSoLogin()) {
            view.findViewById(R.id.forgotPwd).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.forgotPwd).setVisibility(View.VISIBLE);
        }

        // isChecked already reflects the new state when this runs, so the notice appears only when
        // the switch is turned on.
        switchShareLc.setOnClickListener(v -> {
            if (switchShareLc.isChecked()) {
                new AlertDialog.Builder(getContext()).setMessage("Your location will now be visible to other users if you are within the same building.  Note that use of this feature may drain your device battery faster than normal.")
                        .setPositiveButton("OK", ((dialog, which) -> {
                            dialog.cancel();
                        })).show();
            }
        });
        view.findViewById(R.id.btn_update).setOnClickListener(this);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
        view.findViewById(R.id.btn_link).setOnClickListener(this);
        // Argument data is applied after the user's stored values, so the LinkedIn names, company,
        // title and avatar win.
        if (linkedInInfo != null) {
            updateView(linkedInInfo);
        }
    }


    @Override
    public String getTitle() {
        return "Complete Your Profile";
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                AppUtil.startTalkPicture(getActivity(), ProfilePageStep2.this);
                break;
            case R.id.btn_submit:
                // Passes null when no avatar has been chosen or downloaded.
                post(toFile);
                break;
            case R.id.btn_link:
                getInfoFromLinkedIn();
                break;
        }
    }

    public void getInfoFromLinkedIn() {
        LinkedInTempSDKKt.openLogin(this);
    }

    /**
     * The whole update sits in one try block, so a failure stops it partway. For example, if
     * getPositions() returns null, the names and avatar are already set but company and job keep
     * their old text.
     */
    public void updateView(LinkedInInfoVO2 vo) {
        try {
            String firstname = vo.getFirstname();
            String lastname = vo.getLastname();

            // The picture is downloaded on a background thread into the app files directory, named
            // from the URI's hash code plus ".tmp". The same URI always maps to the same file, so
            // a repeated download overwrites it.
            UiThread.init(getBaseActivity())
                    .setObject(vo.getUpicUri())
                    .start(new UiThread.UIThreadEvent() {
                        @Override
                        public Object runInThread(String s, Object o, UiThread.Publisher publisher) {
                            return NetUtil.downLoad(o.toString(), new File(new File(getBaseActivity().getFilesDir(), vo.getUpicUri().hashCode() + ".tmp").getAbsolutePath()));
                        }

                        @Override
                        public void runInUi(String s, Object o, boolean b, float v) {
                            // The path is rebuilt the same way rather than taken from the download
                            // result. toFile changes only if the file is actually on disk.
                            File file = new File(new File(getBaseActivity().getFilesDir(), vo.getUpicUri().hashCode() + ".tmp").getAbsolutePath());
                            if (file.exists()) {
                                toFile = file;
                            }
                        }
                    });

            linkedinUrl = vo.getPublicProfileUrl();
            edt_firstName.setText(firstname);
            edt_lastName.setText(lastname);
            // The avatar view shows the remote URI straight away while the local copy is still
            // downloading.
            avatar.setImageURI(Uri.parse(vo.getUpicUri()));

            // The first position counts as the current one; an empty list clears company and job.
            List<LinkedInInfoVO2.PositionsBean.ValuesBeanX> values = vo.getPositions().getValues();
            edt_company.setText(values.size() > 0 ? values.get(0).getCompany().getName() : "");
            edt_job.setText(values.size() > 0 ? values.get(0).getTitle() : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the request body and sends it. Any exception while building the JSON is only printed,
     * so the request still goes out with whatever fields were added before the failure.
     */
    private void post(File file) {
        Request.Builder builder;
        JSONObject object = new JSONObject();
        try {
            object.put("userId", loginUser.getUserId());
            object.put("firstName", edt_firstName.getText().toString());
            object.put("lastName", edt_lastName.getText().toString());
            object.put("company", edt_company.getText().toString());
            object.put("title", edt_job.getText().toString());
            object.put("phoneNumber", edt_phone.getText().toString());
            // With org.json, putting a null value removes the key, so linkedInURL is left out when
            // no LinkedIn data was applied.
            object.put("linkedInURL", linkedinUrl);
            object.put("shareMeridianLocation", this.switchShareLc.isChecked());
            object.put("meridianUserID", this.loginUser.getMeridianUserID());
            object.put("meridianInviteCode", this.loginUser.getMeridianInviteCode());

            // A bio is sent only when LinkedIn data with a summary is present.
            if (linkedInInfo != null && linkedInInfo.getSummary() != null) {
                object.put("bio", linkedInInfo.getSummary());
            }


            if (file != null) {//如果有头像路径
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());//从路径中找到bitmap

                    String s = ImageUtils.imgToBase64(bitmap, Bitmap.CompressFormat.JPEG);//从bitmap中转换base64
                    L.showLog("image date " + s);
                    if (!TextUtils.isEmpty(s)) {
                        object.put("imageData", "data:image/jpeg;base64," + s);//如果有头像,就传输头像
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The token is read from the current user at send time and added as a query parameter.
        builder = new Request.Builder().url(AppConfig.INSTANCE.getUrlBuilder("/m/update-profile/")
                .addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken())
                .build()).post(RxHttpHelper.newJsonBody(object.toString()));
        // The loading indicator is closed in doFinally, so it goes away after success or error.
        showLoading(true);

        // The request runs on the io scheduler, response parsing on a new thread, and the observer
        // callbacks on the main thread.
        RxHttp.getInstance()
                .access(builder)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(response -> {
                    // An unparsable body leaves object1 null. RxJava 2's map rejects a null result
                    // with an error, so that case reaches onError and shows the failure toast.
                    RespHandler handler = new RespHandler(response);
                    JSONObject object1 = null;
                    try {
                        object1 = new JSONObject(handler.getBody());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return object1;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    closeLoading();
                }).subscribe(new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(JSONObject object) {
                try {

                    // The response is parsed as a User. Its fields are then applied onto the
                    // existing loginUser through converSameObject, and that object is stored as
                    // the current user.
                    User p = new Gson().fromJson(object.toString(), User.class);//直接解析
                    ObjectUtils.converSameObject(loginUser, p);
                    CXGlobalTools.INSTANCE.setCurrentUser(loginUser);

                    // The first-entry flag is cleared; then MecActivity starts and the host
                    // activity finishes, so Back does not return to this flow.
                    SpUtil.getInstance().save("Is_user_first_entry", false);

                    Intent intent = new Intent(getContext(), MecActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                L.showLog("e:" + e.getMessage());
                Toast.makeText(getContext(), "Failed to update profile, please try again.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // Runs only after a successful stream. On error the temp files directory is left
                // untouched.
                FileUtils.INSTANCE.clearTempFilesDir(getActivity(), AppConfig.INSTANCE.getTEMP_FILES_DIR());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1235 carries the image picker result, and 1236 the crop result started by
        // startPhotoZoom.
        L.showLog("onActivityResult:" + requestCode + "," + resultCode);
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1235) {
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first selected path is used. It is compressed to a 1080x1980 target
                    // at quality 90, and the compressed file is handed to the cropper.
                    ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
                    if (select_result != null && !select_result.isEmpty()) {
                        String path = AppConfig.INSTANCE.getTEMP_FILES_DIR() + "post";
                        new File(path).mkdirs();
                        // toFile points at the crop output before cropping starts. If the crop is
                        // cancelled, toFile names a file that may not exist, and post's exists()
                        // check then skips imageData.
                        toFile = new File(path, System.currentTimeMillis() + ".jpg");
                        addDisposable(new PhotoCompressor(select_result.get(0))
                                .setQuality(90)
                                .setTargetHeight(1980)
                                .setTargetWidth(1080)
                                .compress()
                                .subscribe(file -> {
                                            startPhotoZoom(AppUtil.getImageContentUri(getContext(), file), toFile);
                                        }, (Throwable::printStackTrace)
                                ));
                    }
                }
            } else if (requestCode == 1236) {
                if (resultCode == Activity.RESULT_OK) {
                    // After a successful crop the avatar view shows the local cropped file.
                    avatar.setImageURI(Uri.fromFile(toFile));
                }
            }
        } catch (Exception e) {
            // Any failure here is only printed, for example a null data intent with RESULT_OK on
            // code 1235.
            e.printStackTrace();
        }
    }

    /**
     * Opens the cropper with a 1:1 aspect and a 200x200 output written to target. The result
     * returns on request code 1236.
     */
    private void startPhotoZoom(Uri originUri, File target) {
        Intent intent = new Intent(getContext(), SnipImageActivity.class);
        intent.putExtra("FILE_URI", originUri);
        intent.putExtra("OUT_PUT_URI", Uri.fromFile(target));
        intent.putExtra("ASPECT_X", 1);
        intent.putExtra("ASPECT_Y", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        startActivityForResult(intent, 1236);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHidden() {

    }
}
