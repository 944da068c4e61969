/*
 * Shows the current user's custom profile fields in an editable form and sends the edited values
 * back. onCreate starts the fetch for the current user's id; when the list arrives, the
 * CustomProfileView is filled with it and its header is hidden. The update button submits the
 * view's JSON through AttendeeApi. A true reply shows a toast and leaves the screen, while false
 * shows a failure toast. Both requests go into one composite, which is disposed in onDestroy.
 */
package com.v6.ui.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ScrollView;

import pellara.widget.CEditText;

import com.ixrodex.aws.R;
import com.v6.BaseActivity;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.entity.CustomProfileVo;
import com.cyrozo.ixrodex.http.Apis.AttendeeApi;
import com.cyrozo.ixrodex.widget.CustomProfileView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CustomProfileEditorActivity extends BaseActivity {

    private CustomProfileView custom_profile_detail;
    ScrollView scrollView;
    /**
     * One API object serves both the fetch and the update.
     */
    AttendeeApi mApi=new AttendeeApi();
    public View btn;
    public static CEditText editText;
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    public static void toCustomProfileEditor(Context context) {
        context.startActivity(new Intent(context, CustomProfileEditorActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v6_activity_custom_p_editor);
        startGetCustomProfile();
        custom_profile_detail = findViewById(R.id.layout_customer_detail);
        scrollView = findViewById(R.id.scrollView);
        btn = findViewById(R.id.btn_update);
        btn.setOnClickListener(v -> updateCustomProfile());

    }

    private void startGetCustomProfile(){
        showLoading(false);
        mApi.getCustomProfile(OldIxroDex.getApplication().getCurrentUser().getUserId())
                .subscribe(new Observer<List<CustomProfileVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can cancel the fetch.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<CustomProfileVo> list) {
                        // The loading view opened in startGetCustomProfile is closed here or in
                        // onError, whichever runs; errors are only printed, so the form is left
                        // unfilled.
                        closeLoading();
                        custom_profile_detail.initWithData(list,scrollView,true);
                        custom_profile_detail.setHeaderViewable(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        closeLoading();
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void updateCustomProfile(){
        showLoading(false);
        // Submits whatever the view holds at the moment as JSON; no check is made here before
        // sending.
        mApi.updateCustomProfile(custom_profile_detail.getJsonForSubmit())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(Boolean o) {
                        closeLoading();
                        // Only true closes the screen through onBackPressedSupport; false keeps
                        // the edits on screen so the user can try again.
                        if (o){
                            toast("update succeed");
                            onBackPressedSupport();
                        }else {
                            toast("update fail");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        closeLoading();
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void onDestroy() {
        // dispose() runs before super and cancels any pending fetch or update, so their callbacks
        // do not run on a destroyed activity; anything added afterwards is disposed at once.
        mDisposables.dispose();
        super.onDestroy();
    }


}
