/*
 * Backs a post-composing screen: it holds the text, an optional photo and one toggle per platform
 * as observable fields, uploads the post to the stream API, then shares it to each toggled
 * platform. post() encodes the photo as Base64 JPEG and calls post2Stream. On a "succeeded" result
 * it passes the returned image URL to share(). share() starts every selected share, counts their
 * callbacks and finishes once all have answered, then reports through mToastObs and
 * isPostSucceedObs. The three login callbacks turn their toggle on only when login succeeds.
 */
package com.cyrozo.ixrodex.ui.main.stream

import android.app.Activity
import android.databinding.ObservableField
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.support.v4.util.Pair

import torrito.lib.share.OnShareListener
import torrito.lib.share.facebook.FacebookShareUtils
import torrito.lib.share.linkedin.LinkedinShare
import torrito.lib.share.twitter.TwitterLogin
import torrito.lib.share.twitter.TwitterShare

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.linkedin.platform.errors.LIApiError
import com.linkedin.platform.listeners.ApiListener
import com.linkedin.platform.listeners.ApiResponse
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.v6.BaseActivity
import com.v6.BaseViewModel
import com.v6.utils.CXGlobalTools
import com.v6.utils.extFun.addOnPropertyChangedCallback
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.http.Apis.StreamApi
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.utils.ImageUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import org.json.JSONObject

class PostVM(val mActivity: BaseActivity, hashtag: String) : BaseViewModel() {
    /**
     * Lazy, so the StreamApi is only created on the first post.
     */
    private val mStreamApi: StreamApi by lazy { StreamApi() }

    val selLinkedIn: ObservableField<Boolean> = ObservableField(false)
    /**
     * 微博默认勾选
     */
    private var isAutoSelectedTwtter =false
    /**
     * Built while the flag is still false; init sets the real starting value.
     */
    val selTwitter: ObservableField<Boolean> = ObservableField(isAutoSelectedTwtter)
    val selFacebook: ObservableField<Boolean> = ObservableField(false)

    val mContentObs: ObservableField<String> = ObservableField("")
    val mPhotoFileObs: ObservableField<File> = ObservableField()

    val isLoadingObs: ObservableField<Boolean> = ObservableField(false)
    val isPostSucceedObs: ObservableField<Boolean> = ObservableField(false)
    val mToastObs: ObservableField<String> = ObservableField()

    /**
     * Login success turns the Facebook toggle on; cancel or error leaves it off.
     */
    internal var facebookCallback: FacebookCallback<LoginResult> = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            selFacebook.set(true)
        }

        override fun onCancel() {
            selFacebook.set(false)
        }

        override fun onError(error: FacebookException) {
            selFacebook.set(false)
        }
    }
    internal var twitterCallback: Callback<TwitterSession> = object : Callback<TwitterSession>() {

        override fun failure(e: TwitterException) {
            selTwitter.set(false)
        }

        override fun success(result: Result<TwitterSession>) {
            selTwitter.set(true)
        }
    }
    internal var linkedInCallback: ApiListener = object : ApiListener {
        override fun onApiSuccess(apiResponse: ApiResponse) {
            selLinkedIn.set(true)
        }

        override fun onApiError(liApiError: LIApiError) {
            selLinkedIn.set(false)
        }
    }

    init {
        // Any change to the Twitter toggle clears the auto-select flag, so once the user toggles
        // it, post() no longer forces a Twitter login.
        selTwitter.addOnPropertyChangedCallback { _, _, _ ->
            isAutoSelectedTwtter = false
        }
        mContentObs.set(hashtag)

        // Build flavor check: Twitter is auto-selected only in one flavor
        if (CXGlobalTools.getCurrentMeeting().feedStatus.isTwitter && "customer-a" == "customer-b") {
            isAutoSelectedTwtter = true
        }
        // ObservableField only notifies when the value changes. Saving the flag and writing it
        // back keeps the computed value even if set() fires the listener above and clears it.
        val autoSelect = isAutoSelectedTwtter
        selTwitter.set(autoSelect)
        isAutoSelectedTwtter = autoSelect
    }


    fun post() {
        // While the flag is set, Twitter login runs first. Both outcomes clear the flag and call
        // post() again, so the second pass skips this block and continues with the toggle showing
        // the login result.
        if (isAutoSelectedTwtter){
            TwitterLogin(mActivity as Activity).setListener(object : Callback<TwitterSession>(){
                override fun success(result: Result<TwitterSession>?) {
                    selTwitter.set(true)
                    isAutoSelectedTwtter = false
                    post()
                }

                override fun failure(e: TwitterException?) {
                    selTwitter.set(false)
                    isAutoSelectedTwtter = false
                    post()
                }
            }).login()
            return
        }

        // Nothing is posted when the text is empty and there is no photo. The !! relies on the
        // text field starting as "" and being set in init.
        if (mContentObs.get()!!.isEmpty() && mPhotoFileObs.get() == null) {
            return
        }
        Metric.init().clickAction(Metric.C_ACTIVITYSTREAM_CREATE, MainActivity.getMeetingId()).commit()

        // Stays empty when no photo is chosen or its file no longer exists.
        var img64 = ""
        if (mPhotoFileObs.get()?.exists() == true) {
            val bitmap = BitmapFactory.decodeFile(mPhotoFileObs.get()!!.absolutePath)
            img64 = ImageUtils.imgToBase64(bitmap, Bitmap.CompressFormat.JPEG)
        }

        mStreamApi.post2Stream(mContentObs.get()!!, img64)
                .doOnSubscribe {
                    addDisposable(it)
                    isLoadingObs.set(true)
                }
                .doOnError { isLoadingObs.set(false) }
                .subscribe({ jsonObject ->
                    if (jsonObject["result"].asString != "succeeded") {
                        // Any result other than "succeeded" ends here with a network error toast.
                        // Only a success goes on to share, using the returned imageUrl.
                        isLoadingObs.set(false)
                        mToastObs.set(mActivity.resources.getString(R.string.network_error))
                    } else share(jsonObject["imageUrl"].asString)
                }, { e: Throwable ->
                    mToastObs.set(mActivity.resources.getString(R.string.network_error))
                    e.printStackTrace()
                })

    }

    private fun share(imageUrl: String) {
        val content = mContentObs.get()
        val mPhotoPath = mPhotoFileObs.get()?.absolutePath
        // allTask counts the shares started and task counts the callbacks received; the stream
        // completes when the two match.
        var allTask = 0
        var task = 0
        val errors = ArrayList<String>()
        Observable.create<Pair<String, Int>> { e ->
            if (selTwitter.get()!!) {
                // Checked before any share starts. Content of 281 characters errors the stream
                // with a JSON message, the doOnError below shows it, and no platform is shared to.
                if (content!!.length > 280) {
                    e.onError(Exception("{\"message\":\"Twitter Share error. Are the characters exceeds the upper limit?\"}"))
                    return@create
                }
            }

            val listener = object : OnShareListener {
                override fun onShareListener(platform: String, i: Int) {
                    task++
                    e.onNext(Pair(platform, i))
                    // With LinkedIn and Twitter selected, allTask is 2, so the stream completes on
                    // the second callback.
                    if (task == allTask) {
                        e.onComplete()
                    }
                }
            }
            if (selLinkedIn.get()!!) {
                LinkedinShare(mActivity)
                        .setComment(content)
                        .setSubmitted_url("http://www.stream.example")
                        .setSubmitted_image_url(imageUrl)
                        .setListener(listener)
                        .share()
                allTask++
            }
            if (selTwitter.get()!!) {
                allTask++
                TwitterShare(mActivity as Activity)
                        .setContent(content)
                        .setImgPath(mPhotoPath)
                        .setListener(listener)
                        .share()
            }

            if (selFacebook.get()!!){
                FacebookShareUtils.shareContent(mActivity as Activity, listener, mPhotoPath, content)
                allTask++
            }

            // With no platform selected, the stream completes at once and the success toast is
            // shown.
            if (allTask == 0) {
                e.onComplete()
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { addDisposable(it) }
                .doOnTerminate { isLoadingObs.set(false) }
                .doOnError { isLoadingObs.set(false) }
                .doOnComplete {
                    if (errors.size == 0) {
                        mToastObs.set("Item Successfully Shared!")
                    } else {
                        val sb = StringBuilder()
                        sb.append("Oops! Something went wrong with sharing this item on ")
                        errors.forEach { sb.append(it).append(", ") }
                        // Drops the trailing ", ". Errors [A, B] give "Oops! Something went wrong
                        // with sharing this item on A, B. Please try again".
                        sb.delete(sb.length - 2, sb.length).append(". Please try again")
                        mToastObs.set(sb.toString())
                    }
                    // Set to true even when some platforms failed, since completion only means
                    // every share answered.
                    isPostSucceedObs.set(true)
                }
                .doOnNext {
                    // A code of 0 counts as success. Any other code records the platform name in
                    // errors.
                    if (it.second == 0) return@doOnNext
                    it.first?.let { errors.add(it) }
                }
                .doOnError { e ->
                    try {
                        // The error message is parsed as JSON. A message that is not JSON falls
                        // into the catch and shows "Share Failed."
                        val json = JSONObject(e.message)
                        if (!json.optString("message").isEmpty())
                            mToastObs.set(json.optString("message"))
                        else {
                            mToastObs.set("Share Failed.")
                            e.printStackTrace()
                        }
                    } catch (e1: Exception) {
                        mToastObs.set("Share Failed.")
                        e.printStackTrace()
                        e1.printStackTrace()
                    }

                    // Marks the post as not succeeded after any share error, including the Twitter
                    // length check.
                    isPostSucceedObs.set(false)
                }
                .subscribe({}, { it.printStackTrace() })
    }
}
