package com.cyrozo.ixrodex.ui.perference

import android.view.View

/**
 * The "remove account" button of PageSetting: asks for confirmation, then deletes the account on
 * the server and returns to the login screen (see DeleteAccountClickListener).
 */
class RemoveListener(pageSetting: PageSetting) : View.OnClickListener by DeleteAccountClickListener(pageSetting)
