/*
 * Holds the post form and sends it. post() first checks the network, then turns the chosen photo,
 * if its file exists, into a base64 JPEG, and refuses to send when both text and image are empty.
 * The request shows a loading state while running. On success it marks the post uploaded, leaves
 * through the activity's back handler and clears the temp files.
 */
package com.v6.ui.home.tab0;

import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.ixrodex.aws.R;
import com.v6.AppConfig;
import com.v6.BaseActivity;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.RemoteHelper;
import com.v6.data.source.NewsApi;
import com.v6.utils.FileUtils;
import com.v6.utils.extFun.DialogKt;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.BitmapCompressor;
import com.cyrozo.ixrodex.utils.ImageUtils;

import java.io.File;

import kotlin.Unit;

public class PostToCommunityVM extends BaseViewModel {
    public final ObservableField<String> mContent = new ObservableField<>();
    /**
     * Read by the activity on back to decide whether to return RESULT_OK.
     */
    public boolean isUploaded = false;
    private BaseActivity mActivity;
    /**
     * Written by the activity as photos are picked, cropped or rejected; null means no photo.
     */
    public File selectedPhoto;
    NewsApi newsApi;

    public PostToCommunityVM(BaseActivity activity) {
        mActivity = activity;
        newsApi = MeetingInjection.Companion.get().getNewsApi();
    }

    @Override
    public void subscribe() {

    }

    /**
     * Bound as a click handler from the layout, hence the View parameter.
     */
    public void post(View view) {
        if (!RemoteHelper.INSTANCE.isNetworkAvailable()) {
            AlertDialog.Builder doAlert = new AlertDialog.Builder(mActivity);
            doAlert.setMessage(R.string.err_no_network);
            // The OK button's handler only returns Unit; the dialog shows the no-network message
            // and nothing is sent.
            DialogKt.onOK(doAlert, () -> Unit.INSTANCE);
            doAlert.show();
            return;
        }
        Metric.init().clickAction("c_news_member_post", MainActivity.getMeetingId()).commit();

        String imageContent = "";
        // The exists check skips a file that was named but never written by the cropper.
        if (selectedPhoto != null && selectedPhoto.exists()){
            Bitmap bmp = BitmapCompressor.compressBitmap(mActivity, selectedPhoto, 256, 900, 600);
            imageContent = ImageUtils.imgToBase64(bmp, Bitmap.CompressFormat.JPEG);
        }
        // Text "" with no photo shows the toast and sends nothing; text of only spaces still
        // passes because isEmpty checks length only.
        if (TextUtils.isEmpty(mContent.get()) && TextUtils.isEmpty(imageContent)){
            mActivity.toast("Need to upload photo or some descriptions. Thank you. ");
            return;
        }
        addDisposable(
                newsApi.postToCommunity(mContent.get(),imageContent)
                .doOnTerminate(() -> mActivity.closeLoading())
                .doOnSubscribe(disposable -> mActivity.showLoading(false))
                .subscribe(s -> {
                    // isUploaded must be set before going back so the activity returns RESULT_OK.
                    // Errors are printed and shown as a toast, and the screen stays open with its input intact.
                    isUploaded = true;
                    mActivity.onBackPressedSupport();
                    // The temp folder is cleared after leaving, once the photo has already been
                    // encoded into the request.
                    FileUtils.INSTANCE.clearTempFilesDir(mActivity, AppConfig.INSTANCE.getTEMP_FILES_DIR());
                }, throwable -> {
                    throwable.printStackTrace();
                    mActivity.toast("Post failed. Please try again.");
                })
        );
    }

}
