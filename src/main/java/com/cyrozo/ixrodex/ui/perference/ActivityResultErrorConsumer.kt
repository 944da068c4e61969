/*
 * Error consumer for Rx chains that only prints the throwable's stack trace.
 */
package com.cyrozo.ixrodex.ui.perference

import io.reactivex.functions.Consumer

object ActivityResultErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
