/*
 * Fragment that shows the asset tags for an app id passed through newInstance. Once the view
 * exists it sets up the list, asks ATApi for the beacons on an IO thread and parses the "results"
 * array on the main thread into TagBeacon objects for ATTagsAdapter. A non-cancelable progress
 * dialog is shown while the request runs and is closed on success or error. onStop dismisses the
 * dialog and onDestroyView disposes the request.
 */
package com.torrito.libmeridian.cx.assetTracking

import android.app.ProgressDialog
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arubanetworks.meridian.tags.TagBeacon
import com.torrito.libmeridian.R
import com.torrito.libmeridian.base.ui.DividerItemDecoration
import com.torrito.libmeridian.cx.source.remote.api.ATApi
import com.torrito.libmeridian.databinding.MeridianAtTagsPageBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject

class ATTagsPage : Fragment() {

    private lateinit var mPageBinding: MeridianAtTagsPageBinding
    private var mProgressDialog: ProgressDialog? = null
    private var mDisposable: Disposable? = null
    /**
     * Created on first access in onViewCreated with the onItemClick value current at that moment,
     * so a callback assigned after that never reaches the adapter.
     */
    private val mTrackingAdapter by lazy {
        ATTagsAdapter(onItemClick)
    }
    var onItemClick: (View, TagBeacon) -> Unit = { _: View, _: TagBeacon ->

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mPageBinding = MeridianAtTagsPageBinding.inflate(inflater, container, false)

        return mPageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mPageBinding.container.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            rv.setHasFixedSize(true)
            rv.addItemDecoration(DividerItemDecoration(rv.context).apply {
                setDividerColor(R.color.meridian_divider_color)
                setThickness(rv.resources.getDimensionPixelSize(R.dimen.meridian_0_5));
            })
            rv.adapter = mTrackingAdapter
        }
        // With no app id, or an empty one, no request is made and setData is never called, so the
        // list stays empty without even the leading entry.
        arguments?.getString(PARAMS_APP_ID)?.takeIf { it.isNotEmpty() }?.let {
            mDisposable = ATApi.getAssetBeacons(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showLoading(false)
                }
                .doOnError {
                    closeLoading()
                }
                .doOnSuccess {
                    closeLoading()
                }
                .subscribe({
                    try {
                        // With org.json, a missing "results" key throws, and the outer catch then
                        // leaves the list as it was.
                        val array = JSONObject(it.toString()).getJSONArray("results") ?: JSONArray()
                        val data = arrayListOf<TagBeacon>()
                        for (i in 0 until array.length()) {
                            val beacon = array.getJSONObject(i)
                            // A beacon that fails to parse is logged and skipped, so one bad
                            // element does not drop the rest.
                            try {
                                data.add(TagBeacon.fromJSON(beacon))
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        mTrackingAdapter.setData(data)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }, {
                    it.printStackTrace()
                })
        }
    }

    private fun isProgressShowing(): Boolean {
        return mProgressDialog?.isShowing ?: false
    }

    /**
     * Returns the existing dialog when one is showing, so repeated calls never stack dialogs; if
     * show throws, the error is logged and the previous field value is returned.
     */
    fun showLoading(canCancel: Boolean): ProgressDialog? {
        try {
            if (isProgressShowing()) {
                return mProgressDialog
            }
            mProgressDialog = ProgressDialog.show(context, null, "loading", true, canCancel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mProgressDialog
    }

    /**
     * A no-op when no dialog was ever created or it is already hidden.
     */
    fun closeLoading() {
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Disposing stops a late response from updating the adapter after the view is gone.
        mDisposable?.dispose()
        mDisposable = null
        super.onDestroyView()
    }

    /**
     * Hides the dialog whenever the fragment stops; the request itself keeps running until
     * onDestroyView.
     */
    override fun onStop() {
        super.onStop()
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }
    }

    companion object {
        private const val PARAMS_APP_ID = "PARAMS_APP_ID"

        /**
         * Stores the app id under PARAMS_APP_ID, the key onViewCreated reads back.
         */
        fun newInstance(appId: String): ATTagsPage {
            return ATTagsPage().apply {
                arguments = Bundle().apply {
                    putString(PARAMS_APP_ID, appId)
                }
            }
        }
    }
}
