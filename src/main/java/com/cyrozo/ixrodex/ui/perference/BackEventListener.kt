package com.cyrozo.ixrodex.ui.perference

import com.cyrozo.ixrodex.ui.main.MainActivity

/**
 * Back handler of PageSetting while it is shown: unsaved edits keep the page open with a prompt
 * to save them (see SaveChangesBackEvent).
 */
class BackEventListener(pageSetting: PageSetting) : MainActivity.BackEvent by SaveChangesBackEvent(pageSetting)
