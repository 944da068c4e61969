/*
 * Holds the state for one feed's comment screen as observable fields and runs the network calls
 * through StreamApi. postComment, refreshComments and like each show a spinner through
 * isLoadingObs and report failures through mToastObs. Each result is written into mFeedDetailObs,
 * and the init callback keeps isLike in step with it. Because the feed entity is changed in place,
 * each method calls notifyChange so that observers fire even when the stored reference doesn't
 * change.
 */
package com.cyrozo.ixrodex.ui.main.stream.comment

import android.content.Context
import android.databinding.ObservableField

import com.v6.BaseViewModel
import com.v6.utils.CXGlobalTools
import com.v6.utils.extFun.addOnPropertyChangedCallback
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.http.Apis.StreamApi
import com.cyrozo.ixrodex.ui.main.FeedDetailEntity

/**
 * @desc: 评论ViewModel
 */
class CommentsVM(val mContext: Context, private val mFeedId: String) : BaseViewModel() {

    /**
     * Lazy, so the API object is created on the first post, refresh, like or isLike check.
     */
    private val mStreamApi: StreamApi by lazy { StreamApi() }

    val mFeedDetailObs = ObservableField(FeedDetailEntity())//当前feed信息
    val mPostContentObs = ObservableField("")//发送的内容
    val isLoadingObs = ObservableField(false)
    val isRefresh = ObservableField(false)//刷新
    val mToastObs = ObservableField("")//消息提示
    /**
     * Has no initial value. It becomes true or false only after a post returns.
     */
    val isPostSucceeded = ObservableField<Boolean>()
    val isLike = ObservableField(false)//设置喜欢状态

    override fun subscribe() {
        // Only raises isRefresh here. This method makes no request itself.
        isRefresh.set(true)
    }

    init {
        // This block runs after the field initializers above, so mFeedDetailObs already exists
        // when the callback is attached.
        mFeedDetailObs.addOnPropertyChangedCallback { _, _, value ->
            isLike.set(value.likers.any { it == mStreamApi.useremail })
        }
    }

    fun postComment() {
        // Whitespace-only input returns early with no request. The text keeps its surrounding
        // spaces when sent.
        val content = mPostContentObs.get()!!
        if (content.trim().isEmpty()) return
        addDisposable(mStreamApi
                .postComments(mFeedId, content)
                .doOnSubscribe {
                    addDisposable(it)
                    isLoadingObs.set(true)
                }
                .doOnTerminate {
                    isLoadingObs.set(false)
                }
                .doOnError {
                    isLoadingObs.set(false)
                }
                .subscribe({
                    // On a true result, the comment is added locally right away, before the page's
                    // refetch. On false, the user gets a network-error toast.
                    if (it) {//成功
                        //将自己添加的评论直接添加进入
                        val comment = CommentsEntity()
                        // Uses the text that was sent with the request; the field is cleared only
                        // after this.
                        comment.content = content
                        // Fails with !! if no user is signed in. Name is "first last", and the
                        // timestamp is the current time in milliseconds written as a string.
                        val user = CXGlobalTools.getCurrentUser()!!
                        comment.username = "${user.firstName} ${user.lastName}"
                        comment.thumbnail = user.image
                        comment.timestamp = "" + System.currentTimeMillis()

                        val feedDetailEntity = mFeedDetailObs.get()!!
                        val comments = feedDetailEntity.comments
                        comments.add(comment)
                        feedDetailEntity.comments = comments

                        // The list was changed inside the same entity, and ObservableField.set
                        // ignores a value equal to the current one, so notifyChange is what
                        // updates the header and list.
                        mFeedDetailObs.notifyChange()
                        mPostContentObs.set("")
                    } else {
                        mToastObs.set(mContext.resources.getString(R.string.network_error))
                    }
                    // Set on both outcomes. The page refreshes only when this is true.
                    isPostSucceeded.set(it)
                }, {
                    mToastObs.set(mContext.resources.getString(R.string.network_error))
                    it.printStackTrace()
                }))
    }

    fun refreshComments() {
        mStreamApi
                .getComments(mFeedId)
                .doOnSubscribe {
                    addDisposable(it)
                    isLoadingObs.set(true)
                    // Both flags go up on subscribe, and doFinally lowers them whether the call
                    // completes, fails or is disposed.
                    isRefresh.set(true)
                }
                .doFinally {
                    isLoadingObs.set(false)
                    isRefresh.set(false)
                }
                .doOnError {
                    isLoadingObs.set(false)
                    isRefresh.set(false)
                }
                .subscribe({
                    // Replaces the whole feed detail with the server's version. notifyChange then
                    // makes sure callbacks fire even if the new value equals the old one.
                    mFeedDetailObs.set(it)
                    mFeedDetailObs.notifyChange()
                }, {
                    mToastObs.set(mContext.resources.getString(R.string.network_error))
                    it.printStackTrace()
                })
    }

    fun like() {
        mStreamApi
                .like(mFeedDetailObs.get()!!)
                .doOnSubscribe {
                    addDisposable(it)
                    isLoadingObs.set(true)
                }
                .doOnTerminate {
                    isLoadingObs.set(false)
                }
                .doOnError {
                    isLoadingObs.set(false)
                }
                .subscribe({
                    val feed = mFeedDetailObs.get()!!
                    val type = it["type"]
                    // A "type" of "1" means the server recorded a like, and anything else means an
                    // unlike. For example, numLike 3 with the user absent from likers becomes 4
                    // with the user added. An unlike when the user is already absent changes
                    // nothing.
                    if (type.asString == "1") {//like
                        // Incremented on every like response, even when the email is already in
                        // likers, where only the add is skipped.
                        feed.numLike++
                        if (!feed.likers.contains(mStreamApi.useremail))
                            feed.likers.add(mStreamApi.useremail)
                    } else {//unlike
                        if (feed.likers.contains(mStreamApi.useremail)) {
                            feed.likers.remove(mStreamApi.useremail)
                            feed.numLike--
                        }
                    }
                    // The entity is changed in place, so the same reference is set back and
                    // notifyChange forces the init callback to recompute isLike.
                    mFeedDetailObs.set(feed)
                    mFeedDetailObs.notifyChange()
                }, {
                    mToastObs.set(mContext.resources.getString(R.string.network_error))
                    it.printStackTrace()
                })
    }
}
