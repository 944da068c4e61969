/*
 * Helpers for Wi-Fi scan data. getStrength turns an RSSI into a bar level, and getCipherType
 * classifies a ScanResult's security by substring matches on its capabilities text.
 */
package torrito.lib.network.core.wifi

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.text.TextUtils
import torrito.lib.i
import torrito.lib.network.NetworkUtils

object WifiUtils {

    enum class WifiCipherType {
        NONE,
        IEEE8021XEAP,
        WEP,
        WPA,
        WPA2,
        UNKNOWN
    }

    fun getStrength(rssi: Int, numLevels: Int): Int {
        val wifiManager: WifiManager = (NetworkUtils.instance().application().applicationContext
            .getSystemService(Context.WIFI_SERVICE)) as WifiManager
        val wifiInfo: WifiInfo = wifiManager.connectionInfo

        // The check uses the current connection, while the level below is computed from the rssi
        // argument. With a null BSSID the result is 0.
        if(null == wifiInfo.bssid) {
            return 0;
        }

        // calculateSignalLevel returns a level from 0 to numLevels - 1.
        return WifiManager.calculateSignalLevel(rssi, numLevels)
    }

    fun getCipherType(scanResult: ScanResult): WifiCipherType {
        var type: WifiCipherType = WifiCipherType.UNKNOWN
        // An empty SSID or an empty capabilities string leaves the result as UNKNOWN.
        if(!TextUtils.isEmpty(scanResult.SSID)) {
            var capabilities = scanResult.capabilities
            this.i(WifiConstant.TAG, "[${scanResult.SSID}]" + capabilities)
            if (!TextUtils.isEmpty(capabilities)) {
                // Order matters: every string containing WPA2 also contains WPA, so the WPA2
                // checks must come first. For example, "[WPA2-PSK-CCMP][ESS]" misses "WPA2_PSK"
                // because of its hyphens, but it matches "WPA2" and yields WPA2. "[WPA-PSK-TKIP]"
                // falls through to the plain WPA test.
                type = when {
                    // Matching is case-sensitive and checks only the all-upper and all-lower
                    // spellings, so mixed-case text such as "Wpa2" is not found here.
                    capabilities.contains("WPA2_PSK") || capabilities.contains("wpa2_psk") -> {
                        this.i(
                            WifiConstant.TAG,
                            "[${scanResult.SSID}] encryption type is WPA2_PSK"
                        )
                        WifiCipherType.WPA2
                    }
                    capabilities.contains("WPA_PSK") || capabilities.contains("wpa_psk") -> {
                        this.i(
                            WifiConstant.TAG,
                            "[${scanResult.SSID}] encryption type is WPA_PSK"
                        )
                        WifiCipherType.WPA
                    }
                    capabilities.contains("WPA2") || capabilities.contains("wpa2") -> {
                        this.i(
                            WifiConstant.TAG,
                            "[${scanResult.SSID}] encryption type is WPA2"
                        )
                        WifiCipherType.WPA2
                    }
                    capabilities.contains("WPA") || capabilities.contains("wpa") -> {
                        this.i(
                            WifiConstant.TAG,
                            "[${scanResult.SSID}] encryption type is WPA"
                        )
                        WifiCipherType.WPA
                    }
                    capabilities.contains("WEP") || capabilities.contains("wep") -> {
                        this.i(
                            WifiConstant.TAG,
                            "[${scanResult.SSID}] encryption type is WEP"
                        )
                        WifiCipherType.WEP
                    }
                    else -> {
                        this.i(
                            WifiConstant.TAG,
                            "[${scanResult.SSID}] encryption type is NONE"
                        )
                        WifiCipherType.NONE
                    }
                }
            }
        }
        return type
    }
}
