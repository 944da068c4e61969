/*
 * Hosts a meeting screen. It inflates the meeting layout through data binding and reads the
 * current meeting from global state. It then places an OverviewFragment built from that meeting
 * into the content area, and closes itself when no meeting is available.
 */
package com.cyrozo.ixrodex.temp

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import com.v6.BaseActivity
import com.v6.ui.test.V62Meeting
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.overview.OverviewFragment

/**
 * 会议内简单的Activity，默认进来就展示第1页
 */
class MeetingActivity : BaseActivity() {
    private var mCurrentMeeting: V62Meeting? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_meeting
        )
        mCurrentMeeting = CXGlobalTools.getCurrentMeeting()
        // Without a current meeting the fragment cannot be built, so the screen shows an error
        // toast and closes before touching the fragment container.
        if (mCurrentMeeting == null) {
            toast("data error")
            finish()
            return
        }

        if (findFragment(OverviewFragment::class.java) == null) {
            loadRootFragment(
                R.id.content_body, OverviewFragment.newInstance(
                    mCurrentMeeting!!
                )
            )
        }
    }



    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MeetingActivity::class.java))
        }
    }
}
