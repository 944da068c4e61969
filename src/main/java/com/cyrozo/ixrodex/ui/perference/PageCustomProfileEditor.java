/*
 * Edits the signed-in user's custom profile fields. Each time the page is shown, it fetches the
 * user's field list and hands it to a CustomProfileView inside the scroll view, and the update
 * button submits that view's JSON. Both requests show a loading overlay that is closed in onNext
 * or onError, and each registers its subscription with the base fragment through addDisposable. A
 * true result shows a success toast and navigates back; false shows a failure toast and keeps the
 * page open.
 */
package com.cyrozo.ixrodex.ui.perference;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import pellara.widget.CEditText;
import pellara.widget.ui.CBaseFragment;

import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.CustomProfileVo;
import com.cyrozo.ixrodex.http.Apis.AttendeeApi;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.widget.CustomProfileView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PageCustomProfileEditor extends CBaseFragment {

    public View btn;

    public static CEditText editText;
    MainActivity mActivity;
    AttendeeApi mApi = new AttendeeApi();
    /**
     * Holds the editable fields; it is filled by startGetCustomProfile and read back by
     * getJsonForSubmit when the user submits.
     */
    private CustomProfileView custom_profile_detail;
    ScrollView scrollView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = MainActivity.getmActivityRef();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.page_custom_p_editor, container, false);
        custom_profile_detail = v.findViewById(R.id.layout_customer_detail);
        scrollView=v.findViewById(R.id.scrollView);
        btn = v.findViewById(R.id.btn_update);
        btn.setOnClickListener((view) -> {
           updateCustomProfile();
        });
        return v;
    }

    @Override
    public void onShow(Activity activity) {
        mActivity.setPageTitle("Edit Customer Profile");
        // Refetches on every show rather than once in onCreateView, so the fields reflect the
        // server's data whenever the page reappears.
        startGetCustomProfile();

    }

    private void startGetCustomProfile() {
        showLoading(false);
        mApi.getCustomProfile(OldIxroDex.getApplication().getCurrentUser().getUserId()).subscribe(new Observer<List<CustomProfileVo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view keeps whatever it showed before, and the error is only
                // printed.
                closeLoading();
                e.printStackTrace();
            }

            @Override
            public void onNext(List<CustomProfileVo> v) {
                closeLoading();
                // The scroll view is passed in along with the data, and the header row is hidden
                // after the data is applied.
                custom_profile_detail.initWithData(v,scrollView,true);
                custom_profile_detail.setHeaderViewable(View.GONE);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void updateCustomProfile() {
        showLoading(false);
        // The JSON is built from the view at click time, so it includes edits made since the last
        // fetch.
        mApi.updateCustomProfile(custom_profile_detail.getJsonForSubmit()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                closeLoading();
                e.printStackTrace();
            }

            @Override
            public void onNext(Boolean result) {
                closeLoading();
                // Only a true result leaves the page; false keeps it open with the edits so the
                // user can try again.
                if(result){
                    Toast.makeText(getContext(),"update succeed", Toast.LENGTH_LONG).show();
                    mActivity.onBackPressedSupport();
                }else{
                    Toast.makeText(getContext(),"update fail", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onHidden(Activity activity) {
        // Unlike the bio editor, nothing is copied out when this page is hidden.
        super.onHidden(activity);


    }
}
