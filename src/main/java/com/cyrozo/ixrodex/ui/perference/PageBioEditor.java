/*
 * Lets the signed-in user edit their bio: the editor is filled with the stored bio after
 * URL-decoding, and the update button posts the typed text to the server. A successful response
 * writes the new bio into the current user, stores it through the global tools and pops this page
 * off the back stack. When the page is hidden, whatever is typed is copied into the profile page's
 * attendee record, whether or not it was sent.
 */
package com.cyrozo.ixrodex.ui.perference;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pellara.widget.CEditText;
import pellara.widget.net.RxHttp;
import pellara.widget.net.RxHttpHelper;
import pellara.widget.ui.CBaseFragment;
import pellara.widget.utils.KeyboardUtil;

import com.v6.AppConfig;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;

import okhttp3.Request;

import org.json.JSONObject;

public class PageBioEditor extends CBaseFragment {

    public View btn;
    public static CEditText editText;
    /**
     * Taken from the activity's static reference, not from the activity passed in, and used by
     * onShow to set the title.
     */
    MainActivity mActivity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = MainActivity.getmActivityRef();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.page_bio_editor,container,false);
        editText=v.findViewById(R.id.bio_editor);
        btn=v.findViewById(R.id.btn_update);
        btn.setOnClickListener(view -> {
            // Sends the text exactly as typed; URL-decoding is applied only when the bio is
            // displayed.
            updateBio(editText.getText().toString());
        });
        // Fills the editor from the cached current user each time the view is created, so the page
        // shows the last saved bio.
        setBioText(OldIxroDex.getApplication().getCurrentUser().getBio(),editText);
        return v;
    }

    @Override
    public void onShow(Activity activity) {
        mActivity.setPageTitle("Edit Bio");
    }
    @Override
    public void onHidden(Activity activity) {
        super.onHidden(activity);

        // Runs on every hide, so the profile page's attendee gets the edited text even if the
        // update request failed or was never sent.
        String bioInput=editText.getText().toString();
        PageMyProfile.attendee.bio = bioInput;

    }
    // Shows the URL-decoded bio, or the raw text if it cannot be decoded.
    private static void setBioText(String bio, TextView textView){
        // For example, a stored bio of "Hi%20there" shows as "Hi there"; a lone "%" makes decode
        // throw, and the catch shows the text unchanged.
        try{
            textView.setText(URLDecoder.decode(bio,"utf-8"));
        }catch (Exception ex){
            textView.setText(bio);
            ex.printStackTrace();
        }
    }
    private void updateBio(String bio){

        // If a put fails, the exception is only printed and the request still goes out with the
        // fields added so far.
        JSONObject jo=new JSONObject();
        try {
            jo.put("useremail",OldIxroDex.getApplication().getCurrentUser().getUseremail());
            jo.put("bio",bio);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // The token travels in the query string, while the email and bio go in the JSON body.
        Request.Builder builder = new Request.Builder()
                .url(AppConfig.INSTANCE.getUrlBuilder("/m/update-bio/")
                        .addQueryParameter("token",OldIxroDex.getApplication().getCurrentUser().getToken())
                        .build())
                .post(RxHttpHelper.newJsonBody(jo.toString()));

        // The overlay is closed in doFinally, so it goes away on both the success and error paths.
        showLoading(true);
        PageBioEditor p = this;
        RxHttp.getInstance().access(builder, (byte) 4)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(data -> {
                    RespHandler respHandler = new RespHandler<>(data);
                    JSONObject jObj = null;
                    try {
                        jObj = new JSONObject(respHandler.getBody());
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    return jObj;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    KeyboardUtil.hideSoftKeyboard(p.getActivity());
                    p.closeLoading();
                })
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(JSONObject s) {

                        // The cached user gets the text that was sent, not anything read from the
                        // response, and is then stored through the global tools.
                        User user=OldIxroDex.getApplication().getCurrentUser();
                        user.setBio(bio);

                        CXGlobalTools.INSTANCE.setCurrentUser(user);
                        try {
                            // A failure while leaving the page is printed and ignored, because the
                            // bio has already been saved at this point.
                            MainActivity.getmActivityRef().getFragmentUtil().popBackStack();
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show the error dialog, and the page stays
                        // open with the typed text.
                        DialogUtil.showNetErrorDialog(getActivity());
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
