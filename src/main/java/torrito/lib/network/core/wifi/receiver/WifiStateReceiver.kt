/*
 * Turns three Wi-Fi broadcasts into values pushed onto shared processors that any part of the app
 * can subscribe to. An RSSI change makes the receiver query the current connection and emit a
 * signal level from 0 to 4. A network-state change maps NetworkInfo.State onto ConnectStatus, and
 * a Wi-Fi state change maps the integer WifiManager state onto Usable. Each result is first
 * written into mState or mUsable in WifiConstant and then emitted, so that shared value and the
 * processor's latest item agree. The processors are serialized BehaviorProcessors, so a new
 * subscriber first receives the most recent value.
 */
package torrito.lib.network.core.wifi.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.NetworkInfo.State
import android.net.wifi.WifiManager
import android.os.Parcelable

import torrito.lib.i
import torrito.lib.network.NetworkUtils
import torrito.lib.network.core.wifi.WifiConstant.ConnectStatus
import torrito.lib.network.core.wifi.WifiConstant.TAG
import torrito.lib.network.core.wifi.WifiConstant.Usable
import torrito.lib.network.core.wifi.WifiConstant.mState
import torrito.lib.network.core.wifi.WifiConstant.mUsable

import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor

/**
 * wifi广播监听处理
 * 处理以下几个广播(Action)
 * ① WifiManager.NETWORK_STATE_CHANGED_ACTION
 * ② WifiManager.RSSI_CHANGED_ACTION
 * ③ WifiManager.WIFI_STATE_CHANGED_ACTION
 */
class WifiStateReceiver : BroadcastReceiver() {

    /**
     * These processors live in the companion, so every registered instance of this receiver feeds
     * the same three streams.
     */
    companion object {
        // wifi是否可用的状态
        val wifiUsableProcessor: FlowableProcessor<Usable> = BehaviorProcessor.create<Usable>().toSerialized()
        // wifi连接的状态
        val connectStatusProcessor: FlowableProcessor<ConnectStatus> = BehaviorProcessor.create<ConnectStatus>().toSerialized()
        // wifi热点的信号强度
        private val mSignalLevelProcessor = BehaviorProcessor.create<Int>().toSerialized()

        /**
         * Seeding runs when the companion is first touched, so subscribers get a value before any
         * broadcast arrives: the current mUsable and mState, and a signal level of 0.
         */
        init {
            wifiUsableProcessor.onNext(mUsable)
            connectStatusProcessor.onNext(mState)
            mSignalLevelProcessor.onNext(0)
        }

        /**
         * Returns the private processor typed as FlowableProcessor, so callers can subscribe to it
         * but could also push values into it.
         */
        fun getmSignalLevelProcessor(): FlowableProcessor<Int> {
            return mSignalLevelProcessor
        }
    }

    /**
     * Only one branch runs per intent, and any action other than the three compared below is
     * ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        println(action)
        if (intent.action == WifiManager.RSSI_CHANGED_ACTION) {
            //信号强度变化
            val strength = getStrength()
            i("The current signal strength was $strength ")
            // The level comes from getStrength's live query, not from the RSSI value carried by
            // the broadcast.
            mSignalLevelProcessor.onNext(strength)
        } else if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            //网络状态变化
            this.i(TAG, "network state have changing!")
            // If the extra is absent, nothing is emitted and mState keeps its previous value.
            val parcelableExtra = intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NETWORK_INFO)
            if (null != parcelableExtra) {
                //获取联网状态的NetWorkInfo对象
                val networkInfo = parcelableExtra as NetworkInfo
                //获取的State对象则代表着连接成功与否等状态
                val state = networkInfo.state
                // A null state is treated the same as an unrecognised one and becomes UNKNOWN.
                if (null != state) {
                    when (state) {
                        State.CONNECTING -> {
                            this.i(TAG, "wifi connect state is connecting!")
                            mState = ConnectStatus.CONNECTING
                        }
                        State.CONNECTED -> {
                            this.i(TAG, "wifi connect state is connected!")
                            mState = ConnectStatus.CONNECTED
                        }
                        State.SUSPENDED -> {
                            this.i(TAG, "wifi connect state is suspended!")
                            mState = ConnectStatus.SUSPENDED
                        }
                        State.DISCONNECTING -> {
                            this.i(TAG, "wifi connect state is disconnecting!")
                            mState = ConnectStatus.DISCONNECTING
                        }
                        State.DISCONNECTED -> {
                            this.i(TAG, "wifi connect state is disconnected!")
                            mState = ConnectStatus.DISCONNECTED
                        }
                        else -> {
                            this.i(TAG, "wifi connect state is unknown!")
                            mState = ConnectStatus.UNKNOWN
                        }
                    }
                } else {
                    this.i(TAG, "wifi connect state is unknown!")
                    mState = ConnectStatus.UNKNOWN
                }
                // Emitted on every network-state broadcast that has the extra, even when mState
                // did not change, so subscribers can see repeated values.
                connectStatusProcessor.onNext(mState)
            }
        } else if (intent.action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
            //WiFi状态变化
            val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED)
            // The read above defaults to WIFI_STATE_DISABLED, so an intent without
            // EXTRA_WIFI_STATE ends in the DISABLED branch rather than UNKNOWN.
            when (wifiState) {
                WifiManager.WIFI_STATE_DISABLING -> {
                    this.i(TAG, "wifi state is disabling!")
                    mUsable = Usable.DISABLING
                }
                WifiManager.WIFI_STATE_DISABLED -> {
                    this.i(TAG, "wifi state is disabled!")
                    mUsable = Usable.DISABLED
                }
                WifiManager.WIFI_STATE_ENABLING -> {
                    this.i(TAG, "wifi state is enabling!")
                    mUsable = Usable.ENABLING
                }
                WifiManager.WIFI_STATE_ENABLED -> {
                    this.i(TAG, "wifi state is enabled!")
                    mUsable = Usable.ENABLED

                }
                WifiManager.WIFI_STATE_UNKNOWN -> {
                    this.i(TAG, "wifi state is unknown!")
                    mUsable = Usable.UNKNOWN
                }
                else -> {
                    this.i(TAG, "wifi state is unknown!")
                    mUsable = Usable.UNKNOWN
                }
            }
            // Emitted after mUsable is set, so the processor and the shared field hold the same
            // value.
            wifiUsableProcessor.onNext(mUsable)
        }
    }

    // 获取信号强度
    fun getStrength(): Int {
        // Reads connection info from the system WifiManager through the application context, so
        // the result reflects the connection at the time of the call.
        val wifiManager = NetworkUtils.instance().application().applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifiManager.connectionInfo
        // With no BSSID there is no associated access point, and 0 is returned; this is the same
        // value as the weakest level, so 0 alone does not show whether Wi-Fi is connected.
        if (info.bssid != null) {
            // With 5 levels, calculateSignalLevel buckets the RSSI into 0..4, where 4 is the
            // strongest signal.
            val level = WifiManager.calculateSignalLevel(info.rssi, 5)
            return level
        }
        return 0
    }
}
