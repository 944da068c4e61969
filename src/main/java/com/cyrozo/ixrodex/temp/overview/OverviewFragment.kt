/*
 * Shows a meeting's overview screen. The meeting arrives as a Parcelable argument; once the view
 * exists, a fresh OverviewVM renders it, the binding receives both, and the banner carousel and
 * menu grid are wired. The bindMeetingMenu adapter then feeds menu items into the
 * OverviewMenuAdapter that setupMenu installed, and banner clicks route through Navigator.
 */
package com.cyrozo.ixrodex.temp.overview

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pellara.widget.ui.CBaseFragment
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.v6.ui.Navigator
import com.v6.ui.test.V62Meeting
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.FragmentOverviewPart1Binding
import android.databinding.BindingAdapter
import android.support.v7.widget.RecyclerView

class OverviewFragment : CBaseFragment() {
    private var part1Binding: FragmentOverviewPart1Binding? = null
    private var v62Meeting: V62Meeting? = null

    companion object {
        /**
         * The key must match the one read in onCreate; without this argument, onViewCreated fails
         * on the non-null assertion.
         */
        fun newInstance(meeting: V62Meeting): OverviewFragment {
            val fragment = OverviewFragment()
            val args = Bundle()
            args.putParcelable("CURRENT_MEETING", meeting)
            fragment.arguments = args
            return fragment
        }
    }

    private var overviewVM: OverviewVM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v62Meeting = arguments?.getParcelable<V62Meeting>("CURRENT_MEETING")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        part1Binding = FragmentOverviewPart1Binding.inflate(inflater, container, false)
        return part1Binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overviewVM = OverviewVM()
        overviewVM!!.render(v62Meeting!!)
        part1Binding!!.meeting = v62Meeting
        part1Binding!!.vm = overviewVM
        setupBanner()
        setupMenu()
    }

    private fun setupMenu() {
        val menuAdapter = OverviewMenuAdapter()
        menuAdapter.onItemClickListener = { }
        part1Binding!!.recyclerView.adapter = menuAdapter
        // FiveLayoutManager keeps its defaults of 2 rows and 3 columns, so only 5 or 6 menu items
        // get laid out.
        part1Binding!!.recyclerView.layoutManager = FiveLayoutManager()
    }

    private fun setupBanner() {
        val banners: List<V62Meeting.V62Banner>? = v62Meeting!!.banners
        part1Binding!!.banner.setPages(CBViewHolderCreator { BannerHolder() }, banners)
            .setPageIndicator(intArrayOf(R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused))
            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
            .setOnItemClickListener(OnItemClickListener { position: Int ->
                Metric.init().clickAction(Metric.C_OVERVIEW_BANNER, v62Meeting!!.id).commit()
                // A link beginning with http opens through the p_external_link route with the URL
                // as the extra; any other link is itself used as the route name, with an empty
                // extra.
                val link = banners!![position].link
                if (!TextUtils.isEmpty(link) && link.startsWith("http")) {
                    Navigator.GO().start(context, "p_external_link", link)
                    return@OnItemClickListener
                }
                Navigator.GO().start(context, link, "");
            })

        // Auto-scrolling every 5000 ms starts only when the meeting has a banner list.
        if (banners != null) {
            part1Binding!!.banner.startTurning(5000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the carousel's auto-turning so it does not keep running after the fragment is
        // destroyed.
        part1Binding!!.banner.stopTurning()
    }
}

/**
 * 首页菜单
 */
@BindingAdapter("bindMeetingMenu")
fun bindMenu(recyclerView: RecyclerView, items: List<MeetingMenuVo>?) {
    if (items != null) {
        // Relies on setupMenu having installed an OverviewMenuAdapter before the binding runs; a
        // null list leaves the adapter's data unchanged.
        val adapter = recyclerView.adapter as OverviewMenuAdapter
        adapter.setData(items)
    }
}
