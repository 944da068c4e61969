package com.cyrozo.ixrodex.ui.perference

import android.view.View

/**
 * The "Log Out" button of PageSetting: asks for confirmation, then signs out and opens the login
 * screen (see LogOutClickListener).
 */
class LogoutListener(pageSetting: PageSetting) : View.OnClickListener by LogOutClickListener(pageSetting)
