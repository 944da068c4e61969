package com.cyrozo.ixrodex.ui.perference

import android.content.DialogInterface

/**
 * "OK" of the notice shown when location sharing is switched on. It only closes the notice: the
 * switch stays on and is sent with the next save.
 */
object ShareLocationOkListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }
}
