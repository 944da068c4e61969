package torrito.lib.network.core.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Intent
import torrito.lib.e
import torrito.lib.network.core.bluetooth.BTConstant.BTUsable
import torrito.lib.network.core.bluetooth.receiver.BTStateReceiver
import torrito.lib.network.core.exceptions.NotTurnedOnException
import torrito.lib.network.core.exceptions.UnsupportedException
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.FlowableProcessor
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * bluetooth utils
 */
class BTUtils private constructor(){

    /**
     * Null on devices without Bluetooth; each entry point checks this before touching the adapter.
     */
    internal val mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    private var enableBTProcessor: FlowableProcessor<Boolean>? = null
    private var discoverableBTProcessor: FlowableProcessor<Boolean>? = null
    private var discoverableTimer: Disposable? = null

    /**
     * There are getting the status of discoverable
     * @return
     */
    /**
     * There are setting the status of discoverable
     * @param discoverable
     */
    var isDiscoverable = false
        private set

    init{
        // Subscribes for the life of this singleton, so an adapter switching off clears
        // discoverability and fails any pending enable request.
        autoSetupUtils()
    }

    /**
     * For open bluetooth adapter
     * you should need the activity class to open the bluetooth
     * @param mActivity you must override the activity onActivityResult method
     * @see android.app.Activity . onActivityResult
     * @see onActivityResult
     * @return
     */
    fun enableBluetooth(mActivity: Activity, processor: FlowableProcessor<Boolean>){
        // Stored before the null check so the unsupported error reaches the caller; held until
        // onActivityResult or a STATE_OFF broadcast answers it.
        enableBTProcessor = processor
        if (mBluetoothAdapter == null) {
            this.e(BTConstant.TAG, "Device does not support Bluetooth")
            BTConstant.mBtUsable = BTUsable.NOT_SUPPORT
            enableBTProcessor!!.onError(UnsupportedException(BTConstant.TARGET_DEVICE))
            return
        }
        // When off, the answer comes later through onActivityResult; until then mBtUsable stays
        // STATE_OFF, so isHasExceptions rejects other calls.
        if (!mBluetoothAdapter.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            mActivity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
            BTConstant.mBtUsable = BTUsable.STATE_OFF
        } else {
            BTConstant.mBtUsable = BTUsable.STATE_ON
            enableBTProcessor!!.onNext(true)
            // Cleared so a later activity result or STATE_OFF broadcast cannot emit on it a second
            // time.
            this.enableBTProcessor = null
        }
    }

    /**
     * If need not open the activity ui, using this method to enable the bluetooth
     * but after boot up android device the bluetooth will be open S*l*w, and it is can not
     * use the first time.
     * @return open failed false else true
     */
    fun staticEnableBluetooth(): Boolean {
        if (mBluetoothAdapter == null) {
            throw UnsupportedException(BTConstant.TARGET_DEVICE)
        }
        // enable() is only called when the adapter is off; true means turning on has started, not
        // that the adapter is ready.
        return mBluetoothAdapter.isEnabled || mBluetoothAdapter.enable()

    }

    /**
     * If you want to disable the bluetooth, it will be return true if disabled or false else
     * if the mBluetoothAdapter is null or already disabled it returns true
     * @return
     */
    fun disableBluetooth(): Boolean {
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled) {
            return mBluetoothAdapter.disable()
        }
        // Also true when there is no adapter or it is already off.
        return true
    }

    /**
     * If you want to monitor the bluetooth
     * you must override this method to monitor the bluetooth
     * @param requestCode
     * @param resultCode
     * @param data
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The host activity must forward its results here; the request codes tell the two requests
        // apart.
        if (requestCode == REQUEST_ENABLE_BT) {
            // RESULT_OK only means the user agreed; the adapter is still starting, hence
            // TURNING_ON rather than ON.
            BTConstant.mBtUsable = if (resultCode == Activity.RESULT_OK) BTUsable.STATE_TURNING_ON else BTUsable.STATE_TURNING_OFF
            if (enableBTProcessor != null) {
                enableBTProcessor!!.onNext(resultCode == Activity.RESULT_OK)
                this.enableBTProcessor = null
            }
        }else if(requestCode == REQUEST_ENABLE_DISCOVERABLE_BT){
            // For the discoverable request, Android returns the granted duration in seconds as
            // resultCode, or RESULT_CANCELED (0) when refused.
            if(resultCode != 0){
                isDiscoverable = true
                if(discoverableBTProcessor != null){
                    // The processor is kept after success so the timer or disDiscoverable can
                    // later emit false on it.
                    discoverableBTProcessor!!.onNext(true)
                }
            }else{
                discoverableBTProcessor!!.onError(NotTurnedOnException(BTConstant.TARGET_DEVICE))
                this.discoverableBTProcessor = null
            }
        }
    }


    /**
     * This method is returned a Flowable object, you can subscribe a this to get the bonded devices
     * @return
     */
    fun getBondedDevices(): Flowable<Set<BluetoothDevice>> {
        return Flowable.create({
            emitter ->
            if (isHasExceptions(emitter)) {
                return@create
            }
            val pairedDevices = mBluetoothAdapter!!.bondedDevices
            // Logging only; the set itself is emitted below.
            Flowable.fromIterable(pairedDevices).subscribe(Consumer { device ->
                this.e(BTConstant.TAG,
                    "device name:[" + device.name + "]" +
                            "::device address:[" + device.address + "]")
            }, Consumer<Throwable> { it.printStackTrace() })
            emitter.onNext(pairedDevices)
        }, io.reactivex.BackpressureStrategy.BUFFER)
    }

    /**
     * Check to see if an exception occurs
     * There two exception, one exception is not turned on , another is bluetooth adapter is null
     * @param emitter
     * @return true is has exceptions, false else
     */
    internal fun isHasExceptions(emitter: FlowableEmitter<out Any>): Boolean {
        // Relies on the cached mBtUsable, not the adapter; TURNING_ON and ON both pass.
        var exception = false
        if (BTConstant.mBtUsable == BTUsable.STATE_OFF || BTConstant.mBtUsable == BTUsable.STATE_TURNING_OFF) {
            emitter.onError(NotTurnedOnException(BTConstant.TARGET_DEVICE))
            exception = true
        } else if (BTConstant.mBtUsable == BTUsable.NOT_SUPPORT) {
            emitter.onError(UnsupportedException(BTConstant.TARGET_DEVICE))
            exception = true
        }
        return exception
    }

    /**
     * Gets the bluetooth utils
     * @return
     */
    fun findDevices(): BTFindUtil{
        return BTFindUtil.instance()
    }

    /**
     * After the bluetooth on, if you want to make the bluetooth can find by other
     * you must set this bluetooth to discoverable.
     * @param mActivity its main activity
     * @param timeout the time that the device be discoverable the time less 3600 and
     * more than 0s
     */
    fun discoverableBluetooth( mActivity: Activity, timeout: Int, processor: FlowableProcessor<Boolean>){

        // Timeout is in seconds, matching the timer below; 0 and 3600 are both accepted.
        if (timeout > 3600 || timeout < 0) {
            throw IllegalArgumentException("You should set up the bluetooth can be discoverable " +
                    "time less than 3600ms and more than 0ms")
        }

        if (mBluetoothAdapter == null) {
            processor.onError(UnsupportedException(BTConstant.TARGET_DEVICE))
            return
        }

        // Already discoverable: no new request is made and the caller gets true at once.
        if (!isDiscoverable) {
            val discoverable = Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE)
            discoverable.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, timeout)
            mActivity.startActivityForResult(discoverable, REQUEST_ENABLE_DISCOVERABLE_BT)
            discoverableBTProcessor = processor

            // With timeout 120, the timer fires after 120 s, emits false and resets
            // isDiscoverable.
            discoverableTimer?.dispose()
            discoverableTimer = Flowable.timer(timeout.toLong(), TimeUnit.SECONDS).subscribe({
                if(discoverableBTProcessor != null) {
                    discoverableBTProcessor!!.onNext(false)
                }
                discoverableBTProcessor = null
                isDiscoverable = false
            })

        } else {
            if(discoverableBTProcessor == null){
                discoverableBTProcessor = processor
            }else{
                discoverableBTProcessor!!.subscribe(processor)
            }
            processor.onNext(true)
        }

    }

    /**
     * Disable the discoverable but the bluetooth is on.
     */
    fun disDiscoverable(){
        // Tells the current holder that discoverability ended, then drops it.
        if(discoverableBTProcessor != null) {
            discoverableBTProcessor!!.onNext(false)
        }
        discoverableBTProcessor = null
        isDiscoverable = false
    }


    /**
     * For create service
     * This is can be connected by other devices
     * @param uuid is the only number of connection
     */
    fun createAcceptService(uuid: String): Flowable<BluetoothSocket> {
        // accept() blocks, so this runs on the io scheduler set below.
        return Flowable.create({
            emitter ->
            val mServerSocket = mBluetoothAdapter!!.
                listenUsingRfcommWithServiceRecord(mBluetoothAdapter.name, UUID.fromString(uuid))

            ("create a bluetooth server: \n" +
                    "\tdevice name:${mBluetoothAdapter.name}" +
                    "\tUUID:$uuid").e()

            var mSocket: BluetoothSocket? = null

            try {
                // wait until a client is accepted
                do {
                    // Retries until a client socket is returned.
                    mSocket = mServerSocket.accept()
                } while (mSocket == null)
                this.e(BTConstant.TAG, "connecting...  ")
                emitter.onNext(mSocket)
                // Closed after the first client, so each subscription accepts one connection.
                mServerSocket.close()
            }catch (e: IOException){
                this.e(BTConstant.TAG, e.message.toString())
                try {
                    mServerSocket.close()
                    if (mSocket != null) {
                        mSocket.close()
                    }
                }catch (e1: IOException) {
                    this.e(BTConstant.TAG, e.message.toString())
                }
                emitter.onError(e)
            }
        }, io.reactivex.BackpressureStrategy.ERROR).subscribeOn(Schedulers.io())

    }

    /**
     * For create a client to connect a service
     * @param device want to connect the device
     * @param uuid the number of connection
     */
    fun createConnectService(device: BluetoothDevice, uuid: String): Flowable<BluetoothSocket> {
        // No scheduler is set here, so connect() blocks the subscribing thread.
        return Flowable.create({
            emitter ->
            val mSocket = device.createRfcommSocketToServiceRecord(UUID.fromString(uuid))
            // An ongoing discovery slows connections, so it is cancelled first.
            BTFindUtil.instance().cancelDiscovery()
            try {
                //wait for connect
                mSocket.connect()
                //show connecting info
                if(mSocket.isConnected)
                    this.e(BTConstant.TAG, "connecting... to "+device.name)
            } catch (e: IOException) {
                this.e(BTConstant.TAG, e.message.toString())

                try {
                    mSocket.close()
                } catch (e1: IOException) {
                    this.e(BTConstant.TAG, e.message.toString())
                }
                emitter.onError(e)
            }

            emitter.onNext(mSocket)
        }, io.reactivex.BackpressureStrategy.ERROR)
    }

    private fun autoSetupUtils(){
        BTStateReceiver.getBtUsableProcessor().subscribe(Consumer { btUsable ->
            when (btUsable) {
                BTConstant.BTUsable.STATE_OFF -> {
                    disDiscoverable()
                    if(enableBTProcessor != null) {
                        enableBTProcessor!!.onError(NotTurnedOnException(BTConstant.TARGET_DEVICE))
                        enableBTProcessor = null
                    }
                }
                else -> {}
            }
        }, Consumer<Throwable> { it.printStackTrace() })
    }

    companion object {

        /**
         * Request codes route results in onActivityResult.
         */
        var REQUEST_ENABLE_BT = 11
            private set
        var REQUEST_ENABLE_DISCOVERABLE_BT = 14
            private set

        /**
         * Created eagerly; its init subscription lasts as long as the process.
         */
        private val utils: BTUtils =  BTUtils()

        fun instance(): BTUtils{
            return utils
        }
    }
}
