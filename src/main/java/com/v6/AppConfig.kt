package com.v6

import com.ixrodex.aws.R

/**
 * The app's settings on top of [com.v6.utils.BasicAppConfig]. The hosts and keys are read from
 * resources (res/values/config.xml), so a build points them at its own backend. Each member is a
 * getter because the base class reads them while it is being constructed.
 */
object AppConfig : com.v6.utils.BasicAppConfig() {
    override val RELEASE_HOST: String get() = IxroDex.getStringFromRes(R.string.api_host)
    override val STAGE_HOST: String get() = RELEASE_HOST
    override val IS_USE_HTTPS: Boolean get() = IxroDex.getBoolean(R.bool.api_use_https)

    override val INTERNAL_MAIL: Array<String> get() = arrayOf()
    override val GCM_ID: String get() = IxroDex.getStringFromRes(R.string.gcm_sender_id)

    override val TWEET_KEY: String get() = IxroDex.getStringFromRes(R.string.twitter_key)
    override val TWEET_SECRET: String get() = IxroDex.getStringFromRes(R.string.twitter_secret)

    /** The login screen's layout holds and labels every view that LoginActivity and ViewGod use. */
    override val HAS_CHECK_LOGIN_UI: Boolean get() = true
}
