/*
 * Hosts the sponsors page. It inflates the page binding, builds a view model and an adapter, and
 * turns the view model's toast and loading fields into on-screen feedback. It then sets up the
 * list with a header that shows the current meeting's sponsor title and text. Fetched lists reach
 * the adapter through the notifySponsorsHomeAdapter binding adapter, and tapping a row opens a
 * detail page for that sponsor. The callbacks added in bindUI are removed in onDestroy.
 */
package com.cyrozo.ixrodex.temp.sponsors

import android.app.Activity
import android.databinding.BindingAdapter
import android.databinding.Observable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import pellara.widget.ui.CBaseFragment
import com.v6.utils.CXGlobalTools
import com.v6.utils.extFun.addOnPropertyChangedCallback
import com.v6.widget.recyclerView.IRecyclerView
import com.cyrozo.ixrodex.databinding.SponsorsHomePageBinding
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration
import kotlin.jvm.JvmStatic

class SponsorsHomeFragment : CBaseFragment() {

    /**
     * Throws ClassCastException on first use if the host activity is not a MainActivity.
     */
    private val mActivity by lazy { activity as MainActivity }
    /**
     * Read once on first use and then cached for the fragment's life, so the title and header text
     * don't follow a later change of meeting.
     */
    private val mCurrentMeeting by lazy { CXGlobalTools.getCurrentMeeting() }
    private lateinit var mPageBinding: SponsorsHomePageBinding
    private lateinit var mSponsorsVM: SponsorsHomeVM
    private lateinit var mSponsorsHomeAdapter: SponsorsHomeAdapter
    private var toastCb: Observable.OnPropertyChangedCallback? = null
    private var loadingCb: Observable.OnPropertyChangedCallback? = null

    companion object {
        /**
         * Called by data binding with the list bound to this attribute. The cast needs the
         * recycler's iAdapter to already be a SponsorsHomeAdapter, which onViewCreated sets.
         */
        @BindingAdapter("notifySponsorsHomeAdapter")
        @JvmStatic
        fun notifySponsorsHomeAdapter(view: IRecyclerView, mData: ArrayList<SponsorsEntity>) {
            (view.iAdapter as SponsorsHomeAdapter).setData(mData)
        }

        fun newInstance() = SponsorsHomeFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mPageBinding = SponsorsHomePageBinding.inflate(inflater, container, false)
        return mPageBinding.root
    }

    override fun onShow(activity: Activity?) {
        super.onShow(activity)
        mActivity.let{
            //设置标题
            it.setPageTitle(mCurrentMeeting.sponsorTitle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initData must run first, because bindUI and the list setup below read the lateinit view
        // model and adapter it creates and would throw otherwise.
        initData()
        bindUI()
        mPageBinding.sponsorsRecycler.let {
            it.layoutManager = LinearLayoutManager(it.context).apply { orientation = LinearLayoutManager.VERTICAL }
            it.setHasFixedSize(true)
            it.addItemDecoration(V6DividerItemDecoration(it.context).apply { setSkipAfter(1) }, 0)
            it.iAdapter = mSponsorsHomeAdapter
            //列表头
            val headerView = LayoutInflater.from(it.context).inflate(com.cyrozo.ixrodex.R.layout.sponsors_home_header, mPageBinding.sponsorsRecycler, false)
            // Header text comes from the same cached meeting that supplies the page title.
            headerView.findViewById<TextView>(com.ixrodex.aws.R.id.title).text = mCurrentMeeting.sponsorTitle
            headerView.findViewById<TextView>(com.ixrodex.aws.R.id.description).text = mCurrentMeeting.sponsorText
            it.addHeaderView(headerView)

        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 初始化变量
     */
    private fun initData() {
        //初始化VM
        mSponsorsVM = SponsorsHomeVM(context!!)
        //初始化Adapter
        mSponsorsHomeAdapter = SponsorsHomeAdapter().apply {
            // Opens the detail page with the tapped sponsor's id and name.
            onItemClickListener = { sponsorsEntity ->
                MainActivity.getmActivityRef().start(SponsorsDetailFragment.newInstance(sponsorsEntity.id, sponsorsEntity.name))
            }
        }
    }

    private fun bindUI() {
        //绑定VM
        mPageBinding.vm = mSponsorsVM
        //监听Toast事件
        toastCb = mSponsorsVM.mToastObs.addOnPropertyChangedCallback { _, _, value -> toast(value) }
        //监听loading事件
        loadingCb = mSponsorsVM.isLoadingObs.addOnPropertyChangedCallback { _, _, isLoading ->
            if (isLoading) {
                showLoading(true)
            } else {
                closeLoading()
            }
        }
        //订阅数据, once the loading callback is there to show the first fetch
        mSponsorsVM.subscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both callbacks are null if onViewCreated never ran, so the lateinit view model is only
        // touched when they were registered.
        toastCb?.let { mSponsorsVM.mToastObs.removeOnPropertyChangedCallback(it) }
        loadingCb?.let { mSponsorsVM.isLoadingObs.removeOnPropertyChangedCallback(it) }
    }
}
