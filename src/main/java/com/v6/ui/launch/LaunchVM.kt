/*
 * Wraps the remote config source for the launch screen. Each successful config or terms response
 * is written into static fields of VerSionView, and a logged-in user's profile is refreshed and
 * stored. LaunchActivity subscribes to loadConfig and calls tryOldApi only when that fails.
 */
package com.v6.ui.launch

import com.v6.BaseViewModel
import com.v6.IxroDex
import com.v6.data.RemoteHelper
import com.v6.data.response.ConfigRes
import com.v6.data.source.ConfigRemoteDataSource
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.greendao.User
import com.cyrozo.ixrodex.widget.VerSionView
import pellara.widget.utils.ObjectUtils
import io.reactivex.Single

class LaunchVM : BaseViewModel() {
    private val mConfigManager = ConfigRemoteDataSource()

    // Loads the config, plus the user's profile when logged in and online
    fun loadConfig(): Single<List<Boolean>> {
        val application: OldIxroDex = IxroDex.getApplication()
        val currentUser: User? = application.getCurrentUser()
        // All three conditions must hold for the profile to be fetched. Single.merge subscribes to
        // both requests and errors when either fails, so the list holds two trues only when both
        // succeed.
        if (currentUser != null && OldIxroDex.getApplication().isLogin && RemoteHelper.isNetworkAvailable()) {
            return Single.merge(
                    mConfigManager.getConfig().doOnSuccess {
                        setupVersionView(it)
                    },
                    mConfigManager.getProfile(currentUser).doOnSuccess {
                        // The profile response and the current user are handed to
                        // ObjectUtils.converSameObject, and that same user object is then stored
                        // as the current user.
                        ObjectUtils.converSameObject(currentUser, it)
                        CXGlobalTools.setCurrentUser(currentUser)
                    }
            ).map { true }
                    .doOnError { it.printStackTrace() }
                    .toList()
        } else {
            // The resulting list holds a single true on success. Callers act only on success or
            // failure and do not read the values.
            return mConfigManager.getConfig().doOnSuccess {
                setupVersionView(it)
            }.toFlowable()
                    .map { true }
                    .doOnError { it.printStackTrace() }.toList()
        }
    }

    fun tryOldApi():Single<ConfigRes>{
        return mConfigManager.getTerms().doOnSuccess {
            setupVersionView(it)
        }
    }

    /**
     * Overwrites the same four static fields on every call, so the last successful response,
     * whether config or terms, wins.
     */
    private fun setupVersionView(configRes: ConfigRes) {
        VerSionView.TermLink = configRes.terms.link
        VerSionView.app_Term_name = configRes.terms.title
        VerSionView.app_copyright_link = configRes.terms.copyright.link
        VerSionView.app_copyright_name = configRes.terms.copyright.text
    }
}
