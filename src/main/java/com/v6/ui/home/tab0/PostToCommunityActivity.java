/*
 * Screen where the user writes a community post and may attach one photo. The picker's result
 * arrives under request 1235 with "select_result" paths. Its first path is compressed, then sent
 * to a cropping screen under request 1236. The crop is written to a timestamped JPEG in the temp
 * "post" folder. When cropping returns, the file stays on the view model only if its ratio, cut to
 * an int, is 1; otherwise it is dropped and the temp folder cleared. The view model holds the
 * text, the chosen file and the upload flag, and back reports RESULT_OK only after an upload
 * succeeded.
 */
package com.v6.ui.home.tab0;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import torrito.lib.photo.PhotoUtils;

import pellara.widget.utils.KeyboardUtil;

import com.ixrodex.aws.R;
import com.v6.AppConfig;
import com.v6.BaseActivity;
import com.v6.SnipImageActivity;
import com.v6.ui.podcast.floatWindow.CxFloatWindowKt;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.v6.utils.FileUtils;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6ActivityPostToCommunityBinding;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.AppUtil;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.PhotoCompressor;

public class PostToCommunityActivity extends BaseActivity {
    private V6ActivityPostToCommunityBinding mBind;
    private PostToCommunityVM vm;
    /**
     * Cached height of the post block; 0 means it has not been measured yet.
     */
    private int lastHeihgt = 0;

    /**
     * Started for a result so the calling fragment learns through RESULT_OK that a post went up;
     * see onBackPressedSupport.
     */
    public static void toPostToCommunity(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), PostToCommunityActivity.class), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Metric.init().viewPage("p_news_member_post", MainActivity.getMeetingId()).commit();
        // The view model must exist before the binding is created so setVm below can hand it to
        // the layout.
        vm = new PostToCommunityVM(this);
        mBind = DataBindingUtil.setContentView(this, R.layout.v6_activity_post_to_community);
        // 打开拍照和相册
        mBind.photoLayout.setOnClickListener(v -> {
            KeyboardUtil.hideSoftKeyboard(this);
            AppUtil.startTalkPicture(this);
        });
        mBind.setVm(vm);
        V62Meeting meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        // With no current meeting, the header, description and title keep their layout text and
        // measureFinish is not called.
        if (meeting == null) return;
        // An empty meeting name falls back to "Community", e.g. name "" gives the header formatted
        // with "Community".
        mBind.header.setText(getResources().getString(R.string.post_to_community, TextUtils.isEmpty(meeting.getName()) ? "Community" : meeting.getName()));
        if (AppConfig.INSTANCE.getPostUseLongDesc()) {
            mBind.headerDesc.setText(getResources().getString(R.string.member_post_desc, TextUtils.isEmpty(meeting.getName()) ? "Community" : meeting.getName()));
        }
        if (!TextUtils.isEmpty(meeting.getNewsMemberPostHeaderTitle())) mBind.titleBar.setMainTitle(meeting.getNewsMemberPostHeaderTitle());
        CxFloatWindowKt.measureFinish(this);
    }

    /**
     * Asks the cropper to read the compressed image from a content URI and write its result to
     * outputFile, with an aspect of 34 by 19; the answer comes back under request 1236.
     */
    private void startPhotoZoom(Uri uri,File outputFile) {
        Intent intent = new Intent(this, SnipImageActivity.class);
        intent.putExtra("FILE_URI", uri);
        intent.putExtra("OUT_PUT_URI", Uri.fromFile(outputFile));
        int[] judgePhotoRatio = new int[]{34, 19};
        intent.putExtra("ASPECT_X", judgePhotoRatio[0]);
        intent.putExtra("ASPECT_Y", judgePhotoRatio[1]);
        startActivityForResult(intent, 1236);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1235) {
            if (resultCode == RESULT_OK) {
                // Only the first selected path is used, even if several come back.
                ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
                if (mSelectPath != null && !mSelectPath.isEmpty()) {
                    String directory = AppConfig.INSTANCE.getTEMP_FILES_DIR() + "post";
                    //先压缩一下
                    //压缩后的图片存放的地址
                    File dir = new File(directory);
                    dir.mkdirs();
                    // The timestamp name keeps each attempt in its own file inside the temp "post"
                    // folder.
                    File compressFile = new File(dir, System.currentTimeMillis() + ".jpg");
                    // Set before compression finishes; this file is the crop output, not the
                    // compressor's output, so it only exists once cropping has written it.
                    vm.selectedPhoto = compressFile;
                    // Compression runs asynchronously and its errors are only printed, so no crop
                    // screen opens in that case.
                    addDisposable(new PhotoCompressor(mSelectPath.get(0))
                            .setQuality(90)
                            .setTargetHeight(1980)
                            .setTargetWidth(1080)
                            .compress()
                            .subscribe(file -> startPhotoZoom(AppUtil.getImageContentUri(this, file),vm.selectedPhoto),Throwable::printStackTrace));
                }
            }
        }else if(requestCode == 1236){
            if(resultCode == RESULT_OK) {
                boolean isHaveFile = vm.selectedPhoto != null;
                if (isHaveFile) {
                    // The ratio is truncated, not rounded: 1.79 becomes 1 and passes, 0.56 becomes
                    // 0 and 2.0 becomes 2, both rejected.
                    boolean canUpload = (int) PhotoUtils.INSTANCE.getPhotoRatio(vm.selectedPhoto) == 1;
                    if (canUpload) {
                        // The authority is the package name plus ".provider" and must match the
                        // provider declared for this app.
                        Uri uri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName()+".provider", vm.selectedPhoto);
                        mBind.photo.setImageURI(uri);
                    } else {
                        toast("Oops! Doesn't support uploading images with this ratio.");
                        vm.selectedPhoto = null;
                        FileUtils.INSTANCE.clearTempFilesDir(this,AppConfig.INSTANCE.getTEMP_FILES_DIR());
                    }
                }
            }else{
                // A cancelled crop drops the selection and wipes the whole temp folder, not only
                // the "post" files.
                vm.selectedPhoto = null;
                FileUtils.INSTANCE.clearTempFilesDir(this,AppConfig.INSTANCE.getTEMP_FILES_DIR());
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // isUploaded is set by the view model just before it calls this method after a successful
        // post.
        if (vm.isUploaded) setResult(RESULT_OK);
        super.onBackPressedSupport();
    }

    @Nullable
    @Override
    public Integer getBottomBarHeight() {
        // The first non-zero height is cached; until the block is laid out (missing or height 0)
        // the method returns null.
        if (lastHeihgt > 0) {
            return lastHeihgt;
        } else {
            if (findViewById(R.id.post_block) == null || findViewById(R.id.post_block).getHeight() == 0) {
                return null;
            } else {
                lastHeihgt = findViewById(R.id.post_block).getHeight();
                return lastHeihgt;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
