/*
 * Wraps the platform Wi-Fi service behind one shared instance and exposes switching, scanning,
 * saving and connecting as RxJava Flowables. Each Flowable checks support and on-state from
 * WifiConstant, calls the platform manager, then relays events pushed by WifiStateReceiver or
 * WifiSupplicantReceiver until the subscriber disposes. mWifiConfiguration caches the saved
 * networks: startScan and refreshWifiConfiguration reload it and the isExists lookups read it, so
 * it has to be reloaded before a lookup that needs current data. linkingID tracks the network
 * being joined and is updated both by the constructor's status subscription and by
 * connectionWithId. createWifiConfiguration builds the configurations that addNetWork and
 * addNetWorkAndConnect then save.
 */
package torrito.lib.network.core.wifi

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.os.Build.VERSION.SDK_INT
import android.text.TextUtils
import torrito.lib.e
import torrito.lib.i
import torrito.lib.network.NetworkUtils
import torrito.lib.network.core.exceptions.ConfiguringException
import torrito.lib.network.core.exceptions.MistakeConnectException
import torrito.lib.network.core.exceptions.NotTurnedOnException
import torrito.lib.network.core.exceptions.OnOffException
import torrito.lib.network.core.exceptions.UnsupportedException
import torrito.lib.network.core.wifi.WifiConstant.TARGET_DEVICE
import torrito.lib.network.core.wifi.WifiUtils.WifiCipherType
import torrito.lib.network.core.wifi.receiver.WifiStateReceiver
import torrito.lib.network.core.wifi.receiver.WifiSupplicantReceiver
import torrito.lib.network.utils.isGpsUsable
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.lang.reflect.Method

class WifiManager {

    //<editor-fold desc="变量参数">

    //标识
    val manager: android.net.wifi.WifiManager?// 手机的WIFI管理器
    private var mWifiLock: android.net.wifi.WifiManager.WifiLock? = null
    /**
     * Id of the network last seen joining, set by the constructor's status subscription and by
     * connectionWithId once a connect attempt is accepted; callers can read it but only this class
     * writes it.
     */
    var linkingID: Int? = null
        private set//正在连接的wifi配置
    /**
     * Cached saved networks: startScan refills this list in place, while refreshWifiConfiguration
     * swaps in a new list object, so a reference kept by a caller can go stale after a refresh.
     */
    var mWifiConfiguration: MutableList<WifiConfiguration>? = mutableListOf() // WIFI配置表

    //信息

    val wifiInfo: WifiInfo?

    //名文

    val macAddress: String
        /**
         * Read from the WifiInfo captured once in init, so the value reflects the connection at
         * construction time; the text NULL is returned when that snapshot is absent.
         */
        @SuppressLint("HardwareIds")
        get() = if (wifiInfo == null) "NULL" else wifiInfo.macAddress // 得到WIFI的MAC地址

    val bssid: String
        get() = if (wifiInfo == null) "NULL" else wifiInfo.bssid // 得到WIFI的BSSID

    /**
     * Returns ERROR instead of a real address or id when the snapshot is null, so callers should
     * compare against ERROR rather than zero.
     */
    fun getIpAddress(): Int = wifiInfo?.ipAddress ?: ERROR // 得到IP地址

    fun getNetworkId(): Int = wifiInfo?.networkId ?: ERROR // 得到连接的ID


    //</editor-fold>

    //<editor-fold desc="静态init">

    companion object {

        /**
         * Sentinel returned by getIpAddress and getNetworkId when no connection info exists.
         */
        val ERROR = -2463

        val WIFI_LOCK_TAG = "WIFI_LOCK_TAG"

        /**
         * Built eagerly when the companion is first touched, so any companion call, isSupport
         * included, runs the constructor and needs NetworkUtils to already hold an application.
         */
        private val utils = WifiManager()

        fun instance(): WifiManager {
            return utils
        }


        /**
         * 判断设备是否支持该模式
         */
        fun isSupport(): Boolean {
            return WifiConstant.mUsable !== WifiConstant.Usable.NOT_SUPPORT
        }

        /**
         * 获取真在连接的状态，只有下面两种返回true
         *
         * @return 正在获取信息或者连接
         */
        fun isConnecting(): Boolean {
            return WifiConstant.mState == WifiConstant.ConnectStatus.CONNECTED
                    || WifiConstant.mState == WifiConstant.ConnectStatus.CONNECTING
        }


        /**
         * 判断是否可用
         *
         * @return 是否可用
         */
        fun isEnable(): Boolean {
            // True for ENABLED or ENABLING, so a radio that is still turning on counts as enabled
            // and enableWifi will not ask the platform to switch it on again.
            return WifiConstant.mUsable != WifiConstant.Usable.NOT_SUPPORT && (WifiConstant.mUsable == WifiConstant.Usable.ENABLED
                    || WifiConstant.mUsable == WifiConstant.Usable.ENABLING)
        }
    }


    init {
        val context = NetworkUtils.instance().application().applicationContext
        manager = context.getSystemService(Context.WIFI_SERVICE) as android.net.wifi.WifiManager
        wifiInfo = manager!!.connectionInfo
        // Keeps linkingID current for connections started outside connectionWithId by reading the
        // live connection info whenever the receiver reports a connecting status.
        WifiStateReceiver.connectStatusProcessor.subscribe(
            Consumer {
                if (WifiConstant.ConnectStatus.isConnecting(it)) {
                    val wifiInfo = manager!!.connectionInfo
                    val connectingID = wifiInfo.networkId
                    // Skips INVALID_NETWORK_ID, so a status with no associated network keeps the
                    // previously recorded id.
                    if (connectingID != WifiConfiguration.INVALID_NETWORK_ID) {
                        linkingID = connectingID
                    }
                }
            },
            Consumer { it.printStackTrace() }
        )
    }

    //</editor-fold>

    //<editor-fold desc="开关">

    /**
     * 先判断是否支持，再判断是否可用
     */
    fun enableWifi(): Flowable<WifiConstant.Usable> {
        // Emits nothing when Wi-Fi is already enabled or enabling; otherwise, once the platform
        // accepts the request, every Usable state from the receiver is forwarded, and disposing
        // this Flowable disposes that receiver subscription.
        return Flowable.create({ emitter ->

            if (!isSupport()) {
                emitter.onError(UnsupportedException(TARGET_DEVICE))
                return@create
            }

            if (!isEnable()) {
                if (manager!!.setWifiEnabled(true)) {
                    emitter.setDisposable(WifiStateReceiver.wifiUsableProcessor.subscribe(
                        { emitter.onNext(it) },
                        { it.printStackTrace() }))
                } else {
                    // Raised when the platform refuses the switch request itself, before any state
                    // change is observed.
                    emitter.onError(OnOffException(OnOffException.ON, TARGET_DEVICE))
                }
            }
        }
            , BackpressureStrategy.ERROR
        )
    }


    /**
     * 关闭Wifi
     */
    fun disableWifi(): Flowable<WifiConstant.Usable> {
        // Mirrors enableWifi for switching off, except that receiver errors are forwarded to the
        // subscriber instead of only being printed.
        return Flowable.create({ emitter ->
            if (!isSupport()) {
                emitter.onError(UnsupportedException(TARGET_DEVICE))
            }

            if (isEnable()) {
                if (manager!!.setWifiEnabled(false)) {
                    emitter.setDisposable(WifiStateReceiver.wifiUsableProcessor.subscribe(
                        { emitter.onNext(it) },
                        { emitter.onError(it) }))
                } else {
                    emitter.onError(OnOffException(OnOffException.OFF, TARGET_DEVICE))
                }
            }
        }, BackpressureStrategy.ERROR)
    }

    //</editor-fold>

    //<editor-fold desc="扫描">

    /**
     * 针对目标设备的可以,和扫描完成
     */

    fun startScan(context: Context): Flowable<MutableList<ScanResult>> {

        // The three checks run in order and stop at the first failure, so with Wi-Fi off the
        // subscriber gets NotTurnedOnException for the device even when GPS is off too.
        val flowable = Flowable.create({ it: FlowableEmitter<MutableList<ScanResult>> ->
            if (!isSupport()) {
                it.onError(UnsupportedException(TARGET_DEVICE))
                return@create
            }
            if (!isEnable()) {
                it.onError(NotTurnedOnException(TARGET_DEVICE))
                return@create
            }
            if (!context.isGpsUsable()) {
                it.onError(NotTurnedOnException("Gps"))
                return@create
            }

            // startScan only requests a scan; scanResults returns whatever results the platform
            // currently holds, which may come from an earlier scan.
            manager!!.startScan()
            // Refilled in place so the list object that the isExists lookups read stays the same.
            mWifiConfiguration!!.clear()
            mWifiConfiguration!!.addAll(manager.configuredNetworks)
            //过滤扫描到所有可用网络
            val scanResults = mutableListOf<ScanResult>()
            manager.scanResults
            // The raw list is emitted first and the deduplicated list follows as a second item.
            it.onNext(manager.scanResults)



            // fromIterable runs synchronously here, so filter sees scanResults grow as each entry
            // is added; inside the completion Action, it is the outer emitter, which receives the
            // deduplicated list and then completes.
            Flowable.fromIterable(manager.scanResults)
                .filter { filter(scanResults, it) }
                .subscribe(
                    Consumer { scanResults.add(it) },
                    Consumer { it.printStackTrace() },
                    Action {
                        it.onNext(scanResults)
                        it.onComplete()
                    }
                )
        }, BackpressureStrategy.ERROR)

        return flowable
    }




    /**
     * 重复或无效则返回false
     *
     * @param savedResults 去重后的结果
     * @param result       当前扫描到的结果
     * @return 有效且不重复返回'true'，否则返回'false'
     */
    internal fun filter(savedResults: MutableList<ScanResult>, result: ScanResult): Boolean {

        // Drops hidden networks with an empty SSID and ad-hoc networks whose capabilities contain
        // [IBSS].
        if (TextUtils.isEmpty(result.SSID) || result.capabilities.contains("[IBSS]")) {
            return false
        }
        savedResults.forEach {
            // Both fields must match: two Home entries with [WPA2-PSK-CCMP][ESS] collapse to one,
            // but a Home entry with [WEP][ESS] is kept beside them.
            if (it.SSID == result.SSID && it.capabilities == result.capabilities) {
                return false
            }
        }

        return true
    }

    //</editor-fold>

    //<editor-fold desc="配置表">

    fun acquireWifiLock() {
        // The lock is created lazily on first acquire and reused afterwards.
        if (mWifiLock == null) {
            createWifiLock()
        }
        mWifiLock!!.acquire()
    }

    fun createWifiLock() {
        mWifiLock = manager!!.createWifiLock(WIFI_LOCK_TAG)
    }

    fun releaseWifilock() {
        // A lock must have been created first because mWifiLock is dereferenced with !!, and the
        // isHeld check lets this be called repeatedly.
        if (mWifiLock!!.isHeld) {
            mWifiLock!!.release()
        }
    }

    fun isExists(str: String): WifiConfiguration? {
        for (item in mWifiConfiguration!!) {
            // Saved networks store SSIDs wrapped in double quotes, so a plain name such as Home is
            // matched against its quoted form.
            if (item.SSID == "\"" + str + "\"") {
                return item
            }
        }
        return null
    }

    fun isExists(netWorkId: Int): Boolean {
        // Searches only the cached list, so a network saved since the last refresh is not found;
        // connectionWithId refreshes before calling this.
        mWifiConfiguration!!.forEach { item ->
            if (item.networkId == netWorkId) {
                return true
            }
        }
        return false
    }

    fun isExists(_wifiConfiguration: WifiConfiguration): Boolean {
        val wifiConfigurations = mWifiConfiguration!!

        wifiConfigurations.forEach { item: WifiConfiguration ->
            if (item.SSID == _wifiConfiguration.SSID) {
                return true
            }
        }
        return false
    }

    /**
     * 删除配置
     */
    fun removeNetWork(netWorkId: Int): Boolean {
        // False when there is no platform manager or the platform refuses the removal.
        return manager != null && manager.removeNetwork(netWorkId)
    }

    /**
     * 添加
     */
    fun addNetWorkAndConnect(_wifiConfiguration: WifiConfiguration)
            : Flowable<WifiSupplicantReceiver.SupplicantsState> {
        return Flowable.create({ emitter ->

            if (isExists(_wifiConfiguration)) {
                // Any saved network with the same SSID is removed first, so the new configuration
                // takes the place of the old entry for that name.
                removeNetWork(mWifiConfiguration!!.first { it.SSID == _wifiConfiguration.SSID }.networkId)
            }

            val netWorkId = manager!!.addNetwork(_wifiConfiguration)
            // addNetwork returns -1 when the platform rejects the configuration.
            if (netWorkId == -1) {
                emitter.onError(MistakeConnectException("Have a error when add a new network!"))
                emitter.onComplete()
                refreshWifiConfiguration()
                return@create
            }

            // connectionWithId reloads mWifiConfiguration itself before it looks the new id up.
            refreshWifiConfiguration()
            // Events, errors and completion of the connection stream pass straight through, and
            // disposing this Flowable disposes that inner subscription.
            emitter.setDisposable(connectionWithId(netWorkId).subscribe(
                { emitter.onNext(it) },
                { emitter.onError(it) },
                { emitter.onComplete() }
            ))

        }, BackpressureStrategy.ERROR)
    }

    fun addNetWork(_wifiConfiguration: WifiConfiguration): Int {
        // Same replace-then-add steps as addNetWorkAndConnect but synchronous; the returned id is
        // -1 when the platform rejects the configuration.
        if (isExists(_wifiConfiguration)) {
            removeNetWork(mWifiConfiguration!!.first { it.SSID == _wifiConfiguration.SSID }.networkId)
        }
        val netWorkId = manager!!.addNetwork(_wifiConfiguration)
        refreshWifiConfiguration()
        return netWorkId
    }


    private fun refreshWifiConfiguration() {
        // Replaces the cached list with a new one from the platform instead of refilling the old
        // object.
        mWifiConfiguration = manager!!.configuredNetworks
    }

    //</editor-fold>

    //<editor-fold desc="连接">

    /**
     * 连接一个已存在的网络，通过'netWorkId'
     */
    fun connectionWithId(netWorkId: Int): Flowable<WifiSupplicantReceiver.SupplicantsState> {
        return Flowable.create({ emitter ->
            if (!isEnable()) {
                emitter.onError(NotTurnedOnException(TARGET_DEVICE))
                emitter.onComplete()
                return@create
            }

            // Reloaded first so isExists sees networks added just before this call.
            refreshWifiConfiguration()
            if (isExists(netWorkId)) {
                // The reflective connect is tried first, and enableNetwork with disableOthers set
                // to true is the fallback when no such method is found or the call throws.
                var bool = connectWifiByReflectMethod(netWorkId)
                if (!bool) {
                    bool = manager!!.enableNetwork(netWorkId, true)
                }
                if (!bool) {
                    emitter.onError(MistakeConnectException(TARGET_DEVICE))
                    emitter.onComplete()
                    return@create
                }

                // Set only once a connect attempt has been accepted.
                linkingID = netWorkId

                // Supplicant states are forwarded as they arrive; the stream completes only on an
                // authentication error, right after the failed network is removed from the saved
                // list.
                emitter.setDisposable(WifiSupplicantReceiver.supplicantPublish.subscribe(
                    { state ->
                        emitter.onNext(state)
                        // 认证失败时删除该配置
                        if (state == WifiSupplicantReceiver.SupplicantsState.ERROR_AUTHENTICATING) {
                            manager!!.removeNetwork(netWorkId)
                            emitter.onComplete()
                        }
                    },
                    { emitter.onError(it) }))

            } else {
                this.e(WifiConstant.TAG, "You have not saved this wifi configuration!")
                emitter.onError(ConfiguringException(TARGET_DEVICE))
                emitter.onComplete()
            }
        }, BackpressureStrategy.ERROR)
    }

    /**
     * Looks up a declared connect method on the platform manager by name and an int first
     * parameter, where the last match wins, and returns true only if one was found and invoked
     * without throwing; level 16 has no lookup, so it returns false and the caller falls back to
     * enableNetwork.
     */
    internal fun connectWifiByReflectMethod(netWorkId: Int): Boolean {
        var flag: Method? = null
        if (SDK_INT >= 17) {
            this.i(WifiConstant.TAG, "connectWifiByReflectMethod road 1")
            for (method in manager!!.javaClass.declaredMethods) {
                if ("connect".equals(method.name, ignoreCase = true)) {
                    val classes = method.parameterTypes
                    if (classes != null && classes.size > 0) {
                        val paramClazz = classes[0]
                        if ("int".equals(paramClazz.name, ignoreCase = true)) {
                            flag = method
                        }
                    }
                }
            }
            if (flag != null) {
                try {
                    // The second argument passes null for that method's second parameter.
                    flag.invoke(manager, netWorkId, null)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    this.i(WifiConstant.TAG, "connectWifiByReflectMethod Android " + SDK_INT + " error!")
                    return false
                }

            }
        } else if (SDK_INT == 16) {
            this.i(WifiConstant.TAG, "connectWifiByReflectMethod road 2")
        } else if (SDK_INT < 16) {
            this.i(WifiConstant.TAG, "connectWifiByReflectMethod road 3")
            for (method in manager!!.javaClass.declaredMethods) {
                if ("connectNetwork".equals(method.name, ignoreCase = true)) {
                    val classes = method.parameterTypes
                    if (classes != null && classes.size > 0) {
                        val paramClazz = classes[0]
                        if ("int".equals(paramClazz.name, ignoreCase = true)) {
                            flag = method
                        }
                    }
                }
            }
            if (flag != null) {
                try {
                    flag.invoke(manager, netWorkId)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    this.i(WifiConstant.TAG, "connectWifiByReflectMethod Android " + SDK_INT + " error!")
                    return false
                }

            }
        }

        return flag != null
    }

    //</editor-fold>


    //<editor-fold desc="工具">

    /**
     * 创建一个新的WifiConfiguration
     */
    fun createWifiConfiguration(SSID: String, password: String, type: WifiCipherType): WifiConfiguration? {

        val config = WifiConfiguration()

        config.allowedAuthAlgorithms.clear()
        config.allowedGroupCiphers.clear()
        config.allowedKeyManagement.clear()
        config.allowedPairwiseCiphers.clear()
        config.allowedProtocols.clear()

        // Quoted because the platform reads a quoted value as a plain-text network name.
        config.SSID = "\"" + SSID + "\""

        when (type) {

            WifiCipherType.NONE -> {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }

            WifiCipherType.WEP -> {
                // The WEP key goes into slot 0, which wepTxKeyIndex selects for sending.
                config.wepKeys[0] = "\"" + password + "\""
                config.wepTxKeyIndex = 0
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
            }

            WifiCipherType.WPA -> {
                config.preSharedKey = "\"" + password + "\""
                // Marks the network as hidden so the platform probes for it by name.
                config.hiddenSSID = true
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                config.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                config.status = WifiConfiguration.Status.ENABLED

            }

            WifiCipherType.WPA2 -> {
                config.preSharedKey = "\"" + password + "\""
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                config.allowedProtocols.set(WifiConfiguration.Protocol.RSN)

                config.status = WifiConfiguration.Status.ENABLED
            }

            // EAP gets only the quoted SSID and the cleared sets, while any cipher type not listed
            // returns null.
            WifiCipherType.IEEE8021XEAP -> Unit

            else -> return null
        }

        return config
    }


    /**
     * 断开当前连接
     */
    fun disconnect(): Boolean {
        // Drops the current association only; the saved configuration stays.
        return manager!!.disconnect()
    }

    fun disableNetwork(netId: Int): Boolean {
        return manager!!.disableNetwork(netId)
    }

    //</editor-fold>

}
