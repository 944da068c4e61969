/*
 * View model behind the create-profile form: observable string fields bound to the layout, plus
 * the avatar file to upload. It validates required fields and email format, then builds a JSON
 * profile for one of two requests. One is a new registration with email, password and an optional
 * base64 JPEG avatar. The other updates the current SSO user by merging the form into the stored
 * User and sending it with that user's token. Both return Observables of a Gson JsonObject whose
 * result field is "succeeded" or "failed". After a response they save email and user id to
 * preferences and set the current user.
 */
package com.v6.ui.guest;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import pellara.widget.app.SpUtil;
import pellara.widget.utils.ObjectUtils;
import pellara.widget.utils.Validator;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrodex.aws.R;
import com.v6.BaseViewModel;
import com.v6.IxroDex;
import com.v6.data.CxApiServices;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.temp.BaseApi;
import com.cyrozo.ixrodex.utils.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;

public class RegisterVm extends BaseViewModel {
    public ObservableField<String> email = new ObservableField<>("");
    public ObservableField<String> firstName = new ObservableField<>("");
    public ObservableField<String> lastName = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> company = new ObservableField<>("");
    public ObservableField<String> title = new ObservableField<>("");
    /**
     * Starts as the default avatar's mipmap id as text, which setAvatar treats as numeric and
     * loads as a resource.
     */
    public ObservableField<String> profileImage = new ObservableField<>(String.valueOf(R.mipmap.v6_default_avatar));
    public ObservableField<String> password1 = new ObservableField<>("");
    public ObservableField<String> password2 = new ObservableField<>("");
    /**
     * Local image file to upload; null means no imageData is sent. The activity sets it after a
     * LinkedIn download or a crop.
     */
    public File avatar;

    Context mContext;
    CxApiServices apiServices;

    /**
     * Takes the API service from IxroDex for the given context. The constructor is
     * package-private, so only this package creates the view model.
     */
    RegisterVm(Context context) {
        this.mContext = context;
        apiServices = IxroDex.get(context).getApiServices();
    }

    /**
     * Returns an empty string when the form is valid, or else the message to show. A missing first
     * name, last name or email reports the required-fields message before the email format is
     * checked. Phone, company and title are optional.
     */
    public String isParamsIncorrect() {
        String message = "";
        boolean invalid = TextUtils.isEmpty(firstName.get())
                || TextUtils.isEmpty(lastName.get())
                || TextUtils.isEmpty(email.get());
        if (invalid) {
            message = "Please complete all required fields.";
        } else {
            Validator validator = new Validator();
            if (!validator.isEmail(email.get())) {
                message = "Invalid Email.";
            }
        }
        return message;
    }
    /**
     * Delegates to Validator.isSSOEmail, which decides what counts as an SSO address.
     */
    public Boolean isSSOEmail(){
        Validator validator = new Validator();
        return validator.isSSOEmail(email.get());
    }
    /**
     * Checks passwords locally first. If both are empty, or the two differ, it returns a failed
     * result at once and sends no request. If only one is empty, the equality test catches it:
     * "abc" against "" gives the must-match message.
     */
    public Observable<JsonObject> registerNewUser() {
        String msg="";
        if(TextUtils.isEmpty(password1.get())&&TextUtils.isEmpty(password2.get())){
            msg="Please enter a password and confirm password.";
        }else if(!password1.get().equals(password2.get())){
            msg="Password and Confirm Password must match";
        }
        if(!TextUtils.isEmpty(msg)){
            JsonObject failedResult=new JsonObject();
            failedResult.addProperty("result","failed");
            failedResult.addProperty("msg",msg);
           return  Observable.just(failedResult);
        }
        JSONObject profileObject = generateProfile();
        try {
            // Email and password are added on top of the shared profile fields. imageData is a
            // data URI: data:image/jpeg;base64, followed by the encoded bytes.
            profileObject.putOpt("email", email.get());
            profileObject.putOpt("password", password1.get());
            if (avatar != null) {
                Bitmap bm = BitmapFactory.decodeFile(avatar.getAbsolutePath());
                String s = ImageUtils.imgToBase64(bm, Bitmap.CompressFormat.JPEG);
                if (!TextUtils.isEmpty(s)) {
                    profileObject.putOpt("imageData", "data:image/jpeg;base64," + s);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a raw application/json body, so the keys above are the wire format.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), profileObject.toString());
        RegisterVm vm = this;
        return apiServices.register(body)
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> {
                    if (!(throwable instanceof HttpException)) {
                        return vm.toFailedResult(throwable);
                    }
                    HttpException exception=((HttpException) throwable);
                    String body2 = exception.response().errorBody().string();
                    String message = new JSONObject(body2).get("msg").toString();
                    JsonObject failedResult=new JsonObject();
                    failedResult.addProperty("result","failed");
                    failedResult.addProperty("msg",message);
                    return failedResult;
                })
                .doOnNext(res->{
                    if ("succeeded".equals(res.get("result").getAsString())) {
                        User user=new Gson().fromJson(res, User.class);
                        user.setCreate_date(new Date());
                        user.setUseremail(vm.email.get());
                        SpUtil.getInstance().save("email", vm.email.get());
                        SpUtil.getInstance().save("userId", user.getUserId());
                        CXGlobalTools.INSTANCE.setCurrentUser(user);
                    }
                })
                .onErrorReturn(throwable ->  vm.toFailedResult(throwable))
                .doOnNext(res -> vm.onRegisterNext(res));
    }

    /**
     * Runs after SSO sign-in. Errors from the update become failed results through toFailedResult.
     */
    public Observable<JsonObject> registerOrUpdateSSOUser() {
        RegisterVm vm = this;
        UpdateSSOUser api=new UpdateSSOUser();
        return api.updateProfile()
                .onErrorReturn(throwable -> {
                    return vm.toFailedResult(throwable);
                });
    }

    /**
     * Inner class so it can use the form fields and apiServices directly.
     */
    class UpdateSSOUser extends BaseApi {
        public Observable<JsonObject> updateProfile(){
            try {
                // Form values are parsed into a User and copied onto the current user by
                // ObjectUtils.converSameField, and the merged user is sent with its token. Any
                // exception while building the request is emitted as an Observable error.
                User user= CXGlobalTools.INSTANCE.getCurrentUser();
                JSONObject profileObject = generateProfile();
                User modified=new Gson().fromJson(profileObject.toString(), User.class);
                ObjectUtils.converSameField(user,modified);
                String json=new Gson().toJson(user);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
                return apiServices.updateProfile(user.getToken(), body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(res -> {
                            user.setCreate_date(new Date());
                            SpUtil.getInstance().save("email", email.get());
                            SpUtil.getInstance().save("userId", user.getUserId());
                            CXGlobalTools.INSTANCE.setCurrentUser(user);
                        });
            }catch (Exception e){
                e.printStackTrace();
               return Observable.create(emitter->{
                    emitter.onError(e);
                });
            }
        }
    }

    /**
     * Builds the fields shared by both requests, writing phone under both phone and phoneNumber.
     * putOpt skips null values. The avatar file is decoded and encoded as base64 JPEG; an empty
     * encoding leaves imageData out.
     */
    private JSONObject generateProfile() {
        JSONObject profileObject = new JSONObject();
        try {
            profileObject.putOpt("firstName", firstName.get());
            profileObject.putOpt("lastName", lastName.get());
            profileObject.putOpt("phone", phone.get());
            profileObject.putOpt("phoneNumber", phone.get());
            profileObject.putOpt("company", company.get());
            profileObject.putOpt("title", title.get());
            if (avatar != null) {
                Bitmap bm = BitmapFactory.decodeFile(avatar.getAbsolutePath());
                String s = ImageUtils.imgToBase64(bm, Bitmap.CompressFormat.JPEG);
                if (!TextUtils.isEmpty(s)) {
                    profileObject.putOpt("imageData", "data:image/jpeg;base64," + s);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return profileObject;
    }

    /**
     * Reads the error body as JSON and takes its msg value. A body that is not JSON, or has no
     * msg, throws instead.
     */
    private JsonObject onRegisterError(HttpException throwable) throws IOException, JSONException {
        String body = throwable.response().errorBody().string();
        String message = new JSONObject(body).get("msg").toString();
        JsonObject failedResult=new JsonObject();
        failedResult.addProperty("result","failed");
        failedResult.addProperty("msg",message);
        return failedResult;
    }

    /**
     * Turns any error into a "failed" result. HTTP errors take their message from the error body.
     */
    private JsonObject toFailedResult(Throwable throwable) throws IOException, JSONException {
        if (throwable instanceof HttpException) {
            return onRegisterError((HttpException) throwable);
        }
        JsonObject failedResult=new JsonObject();
        failedResult.addProperty("result","failed");
        failedResult.addProperty("msg","Something went wrong. Please try again.");
        return failedResult;
    }

    /**
     * Attached last in registerNewUser, after the error handlers, so it also receives failed
     * results. It acts only on succeeded ones.
     */
    private void onRegisterNext(JsonObject res) {
        if ("succeeded".equals(res.get("result").getAsString())) {
            User user=new Gson().fromJson(res, User.class);
            user.setCreate_date(new Date());
            user.setUseremail(email.get());
            SpUtil.getInstance().save("email", email.get());
            SpUtil.getInstance().save("userId", user.getUserId());
            CXGlobalTools.INSTANCE.setCurrentUser(user);
        }
    }
}
