/*
 * Lets the user write a post: the fragment binds a PostVM to the layout and reacts to the VM's
 * observable fields. Selecting a share toggle starts that network's login, while the loading,
 * toast and post-success fields drive the UI. A picked photo is compressed and then sent to a crop
 * activity. The crop's output file is stored in the VM, and the crop result either shows that
 * photo or clears it. onActivityResult passes every result to the three login helpers first and
 * then to both photo handlers, and each handler checks the request code itself.
 */
package com.cyrozo.ixrodex.ui.main.stream

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.FileProvider
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import torrito.lib.photo.PhotoUtils
import torrito.lib.share.facebook.FacebookLogin
import torrito.lib.share.linkedin.LinkedInLogin
import torrito.lib.share.twitter.TwitterLogin

import pellara.widget.ui.CBaseFragment

import com.v6.AppConfig
import com.v6.BaseActivity
import com.v6.SnipImageActivity
import com.v6.utils.CXGlobalTools
import com.v6.utils.FileUtils
import com.v6.utils.extFun.addOnPropertyChangedCallback
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.databinding.StreamPostPageBinding
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.ui.main.MainPage
import com.cyrozo.ixrodex.utils.AppUtil

import me.nereo.multi_image_selector.PhotoCompressor

import java.io.File

class PostPage : CBaseFragment() {

	private lateinit var mPageBinding: StreamPostPageBinding
	/**
	 * The cast runs on first access, so the page must be hosted by a MainActivity or that first
	 * access throws.
	 */
	private val mActivity: MainActivity by lazy { activity as MainActivity }
	/**
	 * Built on first use; the three login helpers below take their callbacks from this VM, so
	 * creating one also creates the VM.
	 */
	internal val mPostVM: PostVM by lazy {
		PostVM(mActivity as BaseActivity, mActivity.v62Meeting.twitter_hashtag)
	}

	/**
	 * Created lazily, but forward2ThirdParty touches all three helpers, so any activity result
	 * instantiates every one of them.
	 */
	private val mFacebookLogin: FacebookLogin by lazy {
		FacebookLogin(activity)
				.setCallback(mPostVM.facebookCallback)
	}
	private val mTwitterLogin: TwitterLogin by lazy {
		TwitterLogin(activity).setListener(mPostVM.twitterCallback)
	}
	private val mLinkedinLogin: LinkedInLogin by lazy {
		LinkedInLogin(activity).setListener(mPostVM.linkedInCallback)
	}

	companion object {
		fun newInstance(): PostPage {
			val page = PostPage()
			page.arguments = Bundle()
			return page
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		Metric.init()
				.viewPage(Metric.P_ACITIVITYSTREAM_POST_VIEW, MainActivity.getMeetingId())
				.commit()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		mActivity.setPageTitle("Add A New Post")
		mPageBinding = StreamPostPageBinding.inflate(inflater, container, false)
		return mPageBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val meeting = CXGlobalTools.getCurrentMeeting()
		mPageBinding.meeting = meeting

		// Throws if there is no current meeting. The share row is hidden only when all three feed
		// flags are false.
		var feedStatus = meeting!!.feedStatus
		val isHideShare = !(feedStatus.isFacebook || feedStatus.isTwitter || feedStatus.isLinkedin)
		mPageBinding.isHideShare = isHideShare
		mPageBinding.vm = mPostVM
		// The callback receives the new value; only a change to true starts a login, and
		// unselecting does nothing here.
		mPostVM.selFacebook.addOnPropertyChangedCallback { _, _, isSel ->
			if (isSel) mFacebookLogin.login()
		}

		mPostVM.selLinkedIn.addOnPropertyChangedCallback { _, _, isSel ->
			if (isSel) mLinkedinLogin.login()
		}

		mPostVM.selTwitter.addOnPropertyChangedCallback { _, _, isSel ->
			if (isSel) mTwitterLogin.login()
		}
		mPostVM.isLoadingObs.addOnPropertyChangedCallback { _, _, isLoading ->
			if (isLoading) showLoading(false) else closeLoading()
		}
		mPostVM.mToastObs.addOnPropertyChangedCallback { _, _, msg -> toast(msg) }
		// The back stack is popped on any change to this field, but feeds are reset and temp files
		// cleared only when it becomes true.
		mPostVM.isPostSucceedObs.addOnPropertyChangedCallback { _, _, isPostSucceed ->
			if (isPostSucceed) {
				(MainPage.getInstance()).resetFetchFeeds()
				FileUtils.clearTempFilesDir(context)
			}
			mActivity.fragmentUtil.popBackStack()
		}

		mPageBinding.photo.setOnClickListener { AppUtil.startTalkPicture(activity, this) }
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		forward2ThirdParty(requestCode, resultCode, data)
		toPhotoCompressor(requestCode, resultCode, data)
		responsePhotoFile(requestCode, resultCode)
	}

	private fun forward2ThirdParty(requestCode: Int, resultCode: Int, data: Intent?) {
		mFacebookLogin.onActivityResult(requestCode, resultCode, data)
		mTwitterLogin.onActivityResult(requestCode, resultCode, data)
		mLinkedinLogin.onActivityResult(requestCode, resultCode, data)
	}

	private fun toPhotoCompressor(requestCode: Int, resultCode: Int, data: Intent?) {
		// 图片选择
		if (requestCode == 1235 && resultCode == Activity.RESULT_OK && data != null) {
			val select_result = data.getStringArrayListExtra("select_result")
			if (select_result != null) {
				// Only the path of the crop output is chosen here, named by the current time in
				// milliseconds; it is handed to the crop activity as its output.
				var systemPhotoPath = AppConfig.TEMP_FILES_DIR + "post"
				val parentFile = File(systemPhotoPath)
				parentFile.mkdirs()
				val photo = File(parentFile, System.currentTimeMillis().toString() + ".jpg")

				// Only the first selected image is compressed.
				PhotoCompressor(select_result[0])                   //原图路径
						.setQuality(90)                                     //压缩质量
						.setTargetHeight(1280)
						.setTargetWidth(720)
						.setForcedSize(256)
						.compress()
						.subscribe({ pressed: File ->
							val imageContentUri = AppUtil.getImageContentUri(context, pressed)
							toPhotoZoom(imageContentUri, photo)
							// The VM holds the crop target before cropping finishes, because
							// responsePhotoFile reads it when result 1236 arrives.
							mPostVM.mPhotoFileObs.set(photo)
						}) { error: Throwable -> error.printStackTrace() }
			}
		}
	}

	internal fun toPhotoZoom(uri: Uri, toFile: File) {
		val intent = Intent(activity, SnipImageActivity::class.java)
		intent.putExtra("FILE_URI", uri)
		intent.putExtra("OUT_PUT_URI", Uri.fromFile(toFile))
		intent.putExtra("ASPECT_X", 3)
		intent.putExtra("ASPECT_Y", 2)

		// Request code 1236 is the one responsePhotoFile matches.
		startActivityForResult(intent, 1236)
	}

	private fun responsePhotoFile(requestCode: Int, resultCode: Int) {
		if (requestCode == 1236 && resultCode == Activity.RESULT_OK) {
			val photo = mPostVM.mPhotoFileObs.get()
			if (photo != null) {
				// toInt truncates, so a ratio of 1.5 becomes 1 and is accepted, while 2.0 is
				// rejected.
				val ratio = PhotoUtils.getPhotoRatio(photo).toInt()
				if (ratio == 1) {
					// 有效的图片内容
					val uri = FileProvider.getUriForFile(context!!,
							context!!.applicationContext.packageName + ".provider",
							photo)

					mPageBinding.photo.setImageURI(uri)
				} else {
					toast("Oops! Doesn't support uploading images with this ratio.")
					mPostVM.mPhotoFileObs.set(null)
					FileUtils.clearTempFilesDir(context)
				}
			}
		} else if (requestCode == 1236) {
			mPostVM.mPhotoFileObs.set(null)
			FileUtils.clearTempFilesDir(context)
		}// 裁剪错误就不设置内容
	}
}
