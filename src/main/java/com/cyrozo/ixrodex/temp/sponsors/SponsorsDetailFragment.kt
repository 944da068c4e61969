/*
 * Shows one zone's sponsors in a list with sticky headers. newInstance stores the zone id and
 * title as arguments. onViewCreated reads them, creates the view model and starts its fetch, and
 * links the view model's toast and loading fields to the base fragment. It then sets up the
 * recycler. Fetched data reaches the list through the notifySponsorsDetailAdapter binding adapter.
 */
package com.cyrozo.ixrodex.temp.sponsors

import android.app.Activity
import android.databinding.BindingAdapter
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import pellara.widget.ItemDecorator.StickyHeaderDecoration
import pellara.widget.ui.CBaseFragment

import com.v6.utils.extFun.addOnPropertyChangedCallback
import com.v6.widget.recyclerView.IRecyclerView
import com.cyrozo.ixrodex.databinding.SponsorsDetailPageBinding
import com.cyrozo.ixrodex.ui.main.MainActivity

import kotlin.jvm.JvmStatic

class SponsorsDetailFragment : CBaseFragment() {
    /**
     * Cast on first use, so the host activity must be a MainActivity.
     */
    private val mActivity: MainActivity by lazy {
        activity as MainActivity
    }
    private lateinit var mPageBinding: SponsorsDetailPageBinding
    private lateinit var mSponsorsVM: SponsorsDetailVM
    private lateinit var mTitle: String
    private lateinit var mSponsorsDetailAdapter: SponsorsDetailAdapter

    override fun onShow(activity: Activity?) {
        super.onShow(activity)

        // mTitle is assigned in initData, so this expects onViewCreated to have run first.
        mActivity.setPageTitle(mTitle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mPageBinding = SponsorsDetailPageBinding.inflate(inflater, container, false)

        return mPageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        bindUI()

        mPageBinding.sponsorsRecycler.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            // The header decoration reads from the same adapter that becomes iAdapter below, and
            // it is inserted at index 0.
            addItemDecoration(StickyHeaderDecoration(mSponsorsDetailAdapter), 0)
            iAdapter = mSponsorsDetailAdapter
        }

        super.onViewCreated(view, savedInstanceState)
    }

    private fun initData() {
        val zoneId = arguments?.getString(BUNDLE_ZONE_ID)
        mTitle = arguments?.getString(BUNDLE_TITLE) ?: ""

        // Both non-null assertions hold for a fragment built by newInstance, which always stores a
        // zone id, using an empty string when none is given.
        mSponsorsVM = SponsorsDetailVM(context!!, zoneId!!)
        mSponsorsDetailAdapter = SponsorsDetailAdapter()

        mSponsorsVM.apply {
            subscribe()
        }
    }

    private fun bindUI() {
        mPageBinding.vm = mSponsorsVM

        mSponsorsVM.mToastObs.addOnPropertyChangedCallback { _, _, value ->
            toast(value)
        }

        mSponsorsVM.isLoadingObs.addOnPropertyChangedCallback { _, _, isLoading ->
            if (isLoading) {
                showLoading(true)
            } else {
                closeLoading()
            }
        }
    }

    companion object {
        const val BUNDLE_ZONE_ID = "BUNDLE_ZONE_ID"
        const val BUNDLE_TITLE = "BUNDLE_TITLE"

        /**
         * Null arguments are replaced: the zone id with an empty string and the title with
         * "Sponsors".
         */
        fun newInstance(mFeedId: String?, mTitle: String?): SponsorsDetailFragment {
            return SponsorsDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_ZONE_ID, mFeedId ?: "")
                    putString(BUNDLE_TITLE, mTitle ?: "Sponsors")
                }
            }
        }

        @BindingAdapter("notifySponsorsDetailAdapter")
        @JvmStatic
        fun notifySponsorsDetailAdapter(view: IRecyclerView, mData: ArrayList<SponsorsEntity>) {
            (view.iAdapter as SponsorsDetailAdapter).apply {
                setData(mData)
            }
        }
    }
}
