/*
 * Creates a PullHeader for a Context and reports whether content is pinned.
 */
package com.v6.widget.refreshView

import android.content.Context

interface IPullHeaderFactory {

    fun made(context: Context): PullHeader

    fun isPinContent(): Boolean
}
