/*
 * Hosts LinkedInLoginFragment in the body container and shows a cancelable loading dialog, then
 * hands onLoginSuccess a callback that closes the dialog and finishes the activity.
 */
package torrito.lib.share.linkedin

import android.os.Bundle

import com.ixrodex.aws.R
import com.v6.BaseActivity
import com.v6.ui.Setting.LinkedInLoginFragment

class LinkedInActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_linkedin)
        loadRootFragment(R.id.body, LinkedInLoginFragment())

        showLoading(true)
        onLoginSuccess(this) {
            closeLoading()
            finish()
        }
    }
}
