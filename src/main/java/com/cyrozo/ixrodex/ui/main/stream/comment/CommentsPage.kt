/*
 * Comment screen for one stream feed item. It builds a CommentsVM from the feed id in its
 * arguments and shows the comments in an IRecyclerView. A header above the list shows the feed
 * itself and is rebuilt each time the view model's feed detail changes. It watches the view
 * model's toast, loading and post-success fields to show messages, show or hide a spinner and
 * refetch comments. When the fragment is destroyed, it copies the comment and like state back into
 * the stream list row at the saved position.
 */
package com.cyrozo.ixrodex.ui.main.stream.comment

import android.databinding.BindingAdapter
import com.v6.widget.recyclerView.IRecyclerView
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import pellara.widget.VideoEnabledWebChromeClient
import pellara.widget.VideoEnabledWebView
import pellara.widget.ui.CBaseFragment
import pellara.widget.utils.CAppTime
import com.v6.ui.mec.widget.ProvideType
import com.v6.ui.test.V62Meeting
import com.v6.utils.CXGlobalTools
import com.v6.utils.extFun.addOnPropertyChangedCallback
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.StreamCommentPageBinding
import com.cyrozo.ixrodex.databinding.StreamItemNBinding
import com.cyrozo.ixrodex.ui.attendees.AttendeesPage
import com.cyrozo.ixrodex.ui.main.FeedDetailEntity
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.ui.main.MainPage
import com.cyrozo.ixrodex.utils.StringUtils

/**
 * Data binding entry point for the notifyCommentsAdapter attribute. The cast works only if the
 * view's iAdapter is a CommentsAdapter, which onViewCreated sets.
 */
@BindingAdapter("notifyCommentsAdapter")
fun notifyCommentsAdapter(view: IRecyclerView, mData: ArrayList<CommentsEntity>) {
    (view.iAdapter as CommentsAdapter).setData(mData)
}

@ProvideType(typeId = R.layout.stream_comment_page)
class CommentsPage : CBaseFragment() {
    companion object {
        const val BUNDLE_FEED_ID = "BUNDLE_FEED_ID"
        const val BUNDLE_STREAM_ITEM_POSITION = "BUNDLE_STREAM_ITEM_POSITION"

        /**
         * A null feed id is stored as "" and a null position as 0, so initData always finds both
         * keys.
         */
        fun newInstance(mFeedId: String?, mPosition:Int?): CommentsPage {
            val page = CommentsPage()
            val bundle = Bundle()
            bundle.putString(BUNDLE_FEED_ID, mFeedId ?: "")
            bundle.putInt(BUNDLE_STREAM_ITEM_POSITION, mPosition ?: 0)
            page.arguments = bundle
            return page
        }
    }

    /**
     * Assumes the host activity is MainActivity. Any other host makes the first access throw
     * ClassCastException.
     */
    internal val mActivity by lazy {
        activity as MainActivity
    }
    private val currentMeeting: V62Meeting by lazy {
        CXGlobalTools.getCurrentMeeting()
    }
    private lateinit var mPageBinding: StreamCommentPageBinding
    private lateinit var mCommentsVM: CommentsVM
    private lateinit var mCommentsAdapter: CommentsAdapter
    /**
     * Stays -1 until initData reads the position argument. onDestroy uses it to decide whether the
     * stream row can be updated.
     */
    private var mPosition: Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Records a page view and sets the title each time the view is created, not only the first
        // time.
        Metric.init().viewPage("p_activitystream_comment", MainActivity.getVId(), MainActivity.getMeetingId()).commit()
        mActivity.setPageTitle(getString(R.string.activity_steam))
        mPageBinding = StreamCommentPageBinding.inflate(inflater, container, false)
        return mPageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first: it creates mCommentsVM and mCommentsAdapter, which bindUI and the
        // recycler setup below need as lateinit values.
        initData()
        bindUI()

        mPageBinding.commentRecycleView.apply {
            val llm = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            layoutManager = llm
            setHasFixedSize(true)
            // Assigned here so that the notifyCommentsAdapter binding adapter can find a
            // CommentsAdapter when it casts iAdapter.
            iAdapter = mCommentsAdapter
        }

        // Built from the stream row layout, so the feed looks the same here as in the main list.
        // It is added as a header, not as an adapter item.
        val header = StreamItemNBinding.inflate(LayoutInflater.from(context), mPageBinding.commentRecycleView, false)
        header.vm = mCommentsVM
        mCommentsVM.mFeedDetailObs.addOnPropertyChangedCallback { _, _, value: FeedDetailEntity ->
            header.time = CAppTime.calculatePassTimeIgnoreTimeZone(value.timestamp)
            header.type = getTypeName(value)
            // The text is passed through StringUtils.match, and LinkMovementMethod is set so any
            // clickable spans in it respond to taps.
            header.content.text = StringUtils.match(MainActivity.getmActivityRef(), value.content)
            header.content.movementMethod = LinkMovementMethod.getInstance()
            header.thumbnail.setOnClickListener {
                mActivity.getFragmentUtil().add(AttendeesPage::class.java).commit()
                // The attendee lookup runs 100 ms after the commit that adds AttendeesPage, and it
                // searches by this feed's attendeeId.
                it.postDelayed({
                    AttendeesPage.getInstance().getAttendeeDataById("", value.attendeeId)
                }, 100)
            }
            // The video view is re-evaluated on every feed change, so its visibility follows the
            // latest type and targetUrl.
            bindVideoView(header,value)
        }
        // This header goes in first, so the feed appears above the divider added next.
        mPageBinding.commentRecycleView.addHeaderView(header.root)

        val view = View(context)
        // A 2 px divider that fills the width, with a space_8 margin above and below, added as a
        // second header between the feed and the comments.
        val lpParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2)
        lpParams.setMargins(0, resources.getDimensionPixelOffset(R.dimen.space_8), 0, resources.getDimensionPixelOffset(R.dimen.space_8))
        view.layoutParams = lpParams
        view.setBackgroundResource(R.color.v6_divider_line_1st)
        mPageBinding.commentRecycleView.addHeaderView(view)

    }
    internal fun bindVideoView(header: StreamItemNBinding, value: FeedDetailEntity) {
        // The player is shown only when the type is exactly "mVideo" and targetUrl is non-empty.
        // All other cases hide it so the header shows no stale video.
        if (value.type == "mVideo") {
            if (value.targetUrl.length == 0) {
                header.videoView.visibility = View.GONE
            } else {
                header.videoView.visibility = View.VISIBLE
                header.videoView.webChromeClient = getViedeoViewWebClient(header.videoView)
                header.videoView.loadUrl(value.targetUrl)
            }
        } else {
            header.videoView.visibility = View.GONE
        }
    }
    private fun getViedeoViewWebClient(view: VideoEnabledWebView): VideoEnabledWebChromeClient {
        // The empty onProgressChanged override ignores loading progress.
        val webChromeClient = object : VideoEnabledWebChromeClient(context, null, view) {
            override fun onProgressChanged(view: WebView, progress: Int) {
            }
        }
        webChromeClient.setOnToggledFullscreen(object : VideoEnabledWebChromeClient.ToggledFullscreenCallback {

            override fun toggledFullscreen(fullscreen: Boolean) {
                // Entering fullscreen sets FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON together.
                // Leaving clears both with and-inv, so other window flags are kept.
                if (fullscreen) {
                    val attrs = (context as Activity).window.attributes
                    attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                    attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    (context as Activity).window.attributes = attrs
                    // SDK 14 is the level these systemUiVisibility constants need. Older devices
                    // get only the window flags.
                    if (android.os.Build.VERSION.SDK_INT >= 14) {
                        (context as Activity).window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
                    }
                } else {
                    val attrs = (context as Activity).window.attributes
                    attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                    attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
                    (context as Activity).window.attributes = attrs
                    if (android.os.Build.VERSION.SDK_INT >= 14) {
                        (context as Activity).window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                    }
                }

            }
        })
        return webChromeClient
    }
    /**
     * Picks the header label from type prefixes. For example, "mVideo" starts with "m", so it
     * gives "Videos" when the meeting has managed2video set and "Managed" otherwise. A type
     * starting with "u" shows userTitle. Only the exact values "instagram" and "twitter" get those
     * names, and anything else gives "".
     */
    internal fun getTypeName(value: FeedDetailEntity): String {
        val type = value.type
        // Checked first, so a type starting with "u" never reaches the later branches.
        return if (type.startsWith("u"))
            return value.userTitle
        else if (type.startsWith("m")) {
            if (currentMeeting.managed2video) "Videos" else "Managed"
        } else if (type == ("instagram")) {
            "Instagram"
        } else if (type == ("twitter")) {
            "Twitter"
        } else ""
    }

    private fun initData() {
        // Requires arguments, which newInstance always provides. The !! throws if the page was
        // built some other way.
        val feedId = arguments!!.getString(BUNDLE_FEED_ID)
        mPosition = arguments!!.getInt(BUNDLE_STREAM_ITEM_POSITION)
        mCommentsVM = CommentsVM(context!!, feedId)
        mCommentsAdapter = CommentsAdapter()
        // Calls subscribe right after the view model is created, before bindUI attaches its
        // observers.
        mCommentsVM.subscribe()
    }

    private fun bindUI() {
        mPageBinding.vm = mCommentsVM
        mCommentsVM.mToastObs.addOnPropertyChangedCallback { _, _, value -> toast(value) }
        // When loading starts, the keyboard is hidden from this page's window before the spinner
        // shows, so it doesn't cover the spinner.
        mCommentsVM.isLoadingObs.addOnPropertyChangedCallback { _, _, value ->
            if (value) {
                (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(mPageBinding.root.windowToken, 0)
                showLoading(true)
            } else {
                closeLoading()
            }
        }
        // A successful post triggers a full refetch from the server, which replaces the locally
        // appended comment with the server's list.
        mCommentsVM.isPostSucceeded.addOnPropertyChangedCallback { _, _, value: Boolean ->
            if (value) {
                mCommentsVM.refreshComments()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Push the updated comment and like state back to the stream list item
        if (mPosition != -1) {
            val item = MainPage.getInstance().getmAdapter().getItem(mPosition)
            if (item != null) {
                // Each write reads mFeedDetailObs with !!, which holds because the field starts
                // with a FeedDetailEntity and is only replaced with fetched results.
                item.numComment = mCommentsVM.mFeedDetailObs.get()!!.comments.size
            }
            var item2 = MainPage.getInstance().getmAdapter().getItem(mPosition)
            if (item2 != null) {
                item2.comments = mCommentsVM.mFeedDetailObs.get()!!.comments
            }
            var item3 = MainPage.getInstance().getmAdapter().getItem(mPosition)
            if (item3 != null) {
                item3.likers = mCommentsVM.mFeedDetailObs.get()!!.likers
            }
            var item4 = MainPage.getInstance().getmAdapter().getItem(mPosition)
            if (item4 != null) {
                item4.numLike = mCommentsVM.mFeedDetailObs.get()!!.numLike
            }
            // One full refresh of the stream list after all four fields have been copied, so the
            // row shows the new counts when the user returns.
            MainPage.getInstance().getmAdapter().notifyDataSetChanged()

        }

        // Runs after the copy-back, so the final feed state is read before the view model releases
        // its subscriptions.
        mCommentsVM.unSubscribe()
    }

}
