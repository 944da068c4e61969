/*
 * Lets the user pick a concierge option from a bottom picker, type a message and send it as a
 * request through ConciergeVM. Opening the screen through toConciergeActivity records a page view
 * metric first. onCreate subscribes to the view model's toast stream and loading flag, binds the
 * layout, then calls mVM.subscribe(). The selected option and message live in observable fields on
 * the view model, which the binding and the click handlers share. After a confirmed send, a
 * "succeeded" result hides the input area and shows a response description, while any other result
 * is shown as a toast.
 */
package com.v6.ui.concierge

import android.content.Intent
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.Observable
import android.os.Bundle
import android.text.TextUtils
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View

import com.ixrodex.aws.R
import com.v6.BaseActivity
import com.v6.utils.extFun.addOnPropertyChangedCallback
import com.v6.utils.extFun.getString
import com.v6.widget.select.BottomPickerBuilder
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.databinding.ActivityConciergeBinding
import com.cyrozo.ixrodex.ui.main.MainActivity

import pellara.widget.utils.KeyboardUtil

import io.reactivex.functions.Consumer

class ConciergeActivity : BaseActivity() {
    companion object {

        fun toConciergeActivity(mContext: Context) {
            val metric = Metric.init()
            // The page view is tagged with the ids from MainActivity and committed before the
            // activity starts.
            metric.viewPage("p_concierge", MainActivity.getVId(), MainActivity.getMeetingId()).commit()
            mContext.startActivity(Intent(mContext, ConciergeActivity::class.java))
        }
    }

    internal val mVM: ConciergeVM by lazy { ConciergeVM(this@ConciergeActivity) }
    private lateinit var mBind: ActivityConciergeBinding
    /**
     * Kept so onDestroy can unregister this exact callback from isLoadingObs.
     */
    private var loadingCb: Observable.OnPropertyChangedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Toast stream errors are only printed, and the subscription is handed to addDisposable
        // for release.
        addDisposable(
                mVM.onToastSubject().subscribe(
                         Consumer{ toast(it) },
                        Consumer<Throwable> { it.printStackTrace() }
                )
        )
        // The loading dialog follows the view model's loading flag: shown while true and closed
        // when it turns false.
        loadingCb = mVM.isLoadingObs.addOnPropertyChangedCallback { _, _, isLoading ->
            if (isLoading) {
                showLoading(true)
            } else {
                closeLoading()
            }
        }
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_concierge) as ActivityConciergeBinding
        mBind.vm = mVM
        mVM.subscribe()
        mBind.selectBox.setOnClickListener {
            // The picker needs at least one option; a null or empty list only shows a toast.
            if (mVM.mOptionsObs.get() == null || mVM.mOptionsObs.get()!!.size == 0) {
                toast(R.string.concierge_options_not_found)
                return@setOnClickListener
            }
            BottomPickerBuilder(this@ConciergeActivity)
                    .apply {
                        setData(mVM.mOptionsObs.get())
                        // Preselects the current option, or the first option when nothing is
                        // selected yet.
                        val selectedId = mVM.mSelectedOption.get()?.id
                                ?: mVM.mOptionsObs.get()!![0].id
                        setSelectedId(selectedId)
                        setListener {
                            // An empty or null id clears the selection; otherwise the first option
                            // with a matching id is chosen, and an unknown id leaves the selection
                            // unchanged.
                            if (!it.isNullOrEmpty()) {
                                for (item in mVM.mOptionsObs.get()!!) {
                                    if (item.id == it) {
                                        mVM.mSelectedOption.set(item)
                                        break
                                    }
                                }
                            } else {
                                mVM.mSelectedOption.set(null)
                            }
                        }
                    }
                    .build()
                    .show()
        }
        mBind.send.setOnClickListener {
            // Validation runs in order, option then message, and the confirm dialog appears only
            // when both are set.
            if (mVM.mSelectedOption.get() == null)
                toast(R.string.concierge_options_empty)
            else if (TextUtils.isEmpty(mVM.mMessage.get()))
                toast(R.string.concierge_information_empty)
            else {
                AlertDialog.Builder(this)
                        .setMessage(R.string.concierge_request_confirm)
                        .setTitle(R.string.send_request)
                        .setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                        })
                        .setPositiveButton(R.string.send,
                                DialogInterface.OnClickListener { dialog, which ->
                                    mVM.send {
                                        // The keyboard is hidden whatever the result is.
                                        KeyboardUtil.hideSoftKeyboard(this)
                                        // Only the exact string "succeeded" counts as success; a
                                        // null result shows an empty toast.
                                        if (it == "succeeded") {
                                            mBind.informationLayout.visibility = View.INVISIBLE
                                            mBind.description.text = this.getString(this, R.string.concierge_response_description)
                                        } else {
                                            toast(it ?: "")
                                        }
                                    }
                                    // The dialog closes right away, without waiting for the send
                                    // callback.
                                    dialog.dismiss()
                                })
                        .create()
                        .show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback so the view model no longer holds a lambda that refers to this
        // destroyed activity.
        loadingCb?.let {
            mVM.isLoadingObs.removeOnPropertyChangedCallback(it)
        }
    }
}
