/*
 * Dialog button listener that cancels the dialog whichever button was pressed.
 */
package com.cyrozo.ixrodex.ui.perference

import android.content.DialogInterface

object DialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.cancel()
    }
}
