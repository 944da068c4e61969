/*
 * An activity that asks the backend to send a password reset for an email, and shows the outcome
 * as text. onCreate picks the email from the intent extra, or from the current user when the extra
 * is empty, and then starts the request. startRequest shows a loading dialog and posts the email
 * as JSON. It reduces the response to a success flag and returns to the main thread, where the
 * text is set and the dialog dismissed. A page view metric is recorded once per creation.
 */
package com.cyrozo.ixrodex.ui.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import pellara.widget.net.RxHttp;
import pellara.widget.net.RxHttpHelper;

import com.v6.AppConfig;
import com.v6.BaseActivity;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.ForgotpwdActivityBinding;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPwdActivity extends BaseActivity {

    private ProgressDialog progressDialog;
    TextView textView;
    String email;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the binding's root is used; views are then found by id.
        setContentView(ForgotpwdActivityBinding.inflate(getLayoutInflater(), null, false).getRoot());
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        textView = findViewById(R.id.textbody);
        // text color depends on the build's event theme
        switch ("amazon") {
            case "cx":
            case "cognizant":
            case "palo":
            case "checkpoint":
            case "hpe":
                textView.setTextColor(getResources().getColor(R.color.black));
                break;
            default:
                break;
        }
        email = getIntent().getStringExtra("email");
        // TextUtils.isEmpty covers both a missing and an empty extra; the fallback requires a
        // current user to exist.
        if (TextUtils.isEmpty(email)) {
            email = OldIxroDex.getApplication().getCurrentUser().getUseremail();
        }
        startRequest();
        Metric.init().viewPage("p_forget_password", MainActivity.getVId(), MainActivity.getMeetingId()).commit();
    }

    private void startRequest() {
        // The dialog stays up until the stream ends, when doFinally or the observer dismisses it.
        progressDialog = ProgressDialog.show(this, null, "loading");
        textView.setText("");
        JSONObject jsonObject = new JSONObject();
        try {
            // With a null email, org.json's put removes the key, so the body sent is an empty
            // object.
            jsonObject.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request.Builder bodyRequest = new Request.Builder().url(AppConfig.INSTANCE.getUrlBuilder("/m/forgotPassword/").build())
                .post(RxHttpHelper.newJsonBody(jsonObject.toString()));
        // The network call runs on an io thread and the success mapping on a new thread. Results
        // reach the observer on the main thread, where the text view may be touched.
        RxHttp.getInstance().access(bodyRequest)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .map(response -> new RespHandler<Boolean>(response).IsSuccess())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> progressDialog.dismiss())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // True shows the reset description; false shows the connectivity message.
                        if (aBoolean)
                            textView.setText(R.string.forgot_pwd_description);
                        else
                            textView.setText("It appears you are experiencing network connectivity issues.  Please check your internet connection and try again.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the dialog through onComplete before the error text is shown.
                        onComplete();
                        textView.setText("It appears you are experiencing network connectivity issues.  Please check your internet connection and try again.");
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
