/*
 * Holds Wi-Fi enums and two status snapshots, mUsable and mState. Both are computed once, through
 * NetworkUtils' application context, when the object is first accessed, and they change only if
 * something assigns them. isUsable maps the WifiManager state code to Usable. isWifiConnected
 * decides whether mState starts as CONNECTED or DISCONNECTED.
 */
package torrito.lib.network.core.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import torrito.lib.network.NetworkUtils

object WifiConstant {
    enum class Usable {
        DISABLED,
        DISABLING,
        ENABLED,
        ENABLING,
        UNKNOWN,
        NOT_SUPPORT
    }

    enum class ConnectStatus {
        CONNECTING,
        CONNECTED,
        SUSPENDED,
        DISCONNECTING,
        DISCONNECTED,
        UNKNOWN;

        companion object {
            /**
             * Only CONNECTING, CONNECTED and SUSPENDED count as connecting. UNKNOWN reaches the
             * else branch and throws IllegalArgumentException, so callers must not pass it.
             */
            fun isConnecting(state : ConnectStatus) : Boolean {
                return when(state) {
                    CONNECTING -> true
                    CONNECTED -> true
                    SUSPENDED -> true
                    DISCONNECTING -> false
                    DISCONNECTED -> false
                    else -> throw IllegalArgumentException("Unknown wifi connect state")
                }
            }
        }
    }

    val TAG : String = "NetworkService-Wifi"
    val TARGET_DEVICE: String = "wifi"
    var mUsable : WifiConstant.Usable = isUsable()
    var mState : WifiConstant.ConnectStatus = isWifiConnected().run {
        if (this) {
            WifiConstant.ConnectStatus.CONNECTED
        } else {
            WifiConstant.ConnectStatus.DISCONNECTED
        }
    }

    private fun isUsable(): WifiConstant.Usable {
        var mng = NetworkUtils.instance().application().applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager ?: return WifiConstant.Usable.NOT_SUPPORT

        // State codes other than the five listed constants also map to UNKNOWN.
        return when (mng.wifiState) {
            WifiManager.WIFI_STATE_DISABLING -> WifiConstant.Usable.DISABLING
            WifiManager.WIFI_STATE_DISABLED -> WifiConstant.Usable.DISABLED
            WifiManager.WIFI_STATE_ENABLING -> WifiConstant.Usable.ENABLING
            WifiManager.WIFI_STATE_ENABLED -> WifiConstant.Usable.ENABLED
            WifiManager.WIFI_STATE_UNKNOWN -> WifiConstant.Usable.UNKNOWN
            else -> WifiConstant.Usable.UNKNOWN
        }
    }

    fun isWifiConnected() : Boolean {
        // Returns false when there is no active network. Otherwise it returns true only if that
        // network is connected and of Wi-Fi type, so a connected mobile network gives false.
        return (NetworkUtils.instance().application().applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)?.let { connectivityManager ->
            connectivityManager.activeNetworkInfo?.run {
                isConnected &&
                type == ConnectivityManager.TYPE_WIFI
            }
        } ?: false
    }

}
