/*
 * Dialog click listener that throws a RuntimeException reporting an invalid editor token on any
 * button.
 */
package com.torrito.libmeridian.cx.assetTracking

import android.content.DialogInterface

internal object ATMapPageOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        throw RuntimeException("The editor token is invalid")
    }
}
