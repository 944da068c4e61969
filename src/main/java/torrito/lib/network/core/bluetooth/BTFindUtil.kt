/*
 * Runs Bluetooth discovery on the default adapter and hands the results to callers as RxJava
 * streams. Found devices come from BTFoundReceiver.foundProcessor. startWithAll gathers them into
 * a shared list over a timed window and emits a copy as one list. start returns that per-device
 * stream directly. startWithBroadcast wraps startWithAll with registration and removal of the
 * receiver. A missing adapter is reported through onError with UnsupportedException, and a
 * disabled one with NotTurnedOnException.
 */
package torrito.lib.network.core.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context

import torrito.lib.network.core.bluetooth.receiver.BTFoundReceiver
import torrito.lib.network.core.exceptions.NotTurnedOnException
import torrito.lib.network.core.exceptions.UnsupportedException

import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class BTFindUtil private constructor() {

    /**
     * The collection window in milliseconds; the default is two minutes (2 × 60 × 1000 = 120000).
     */
    private var timeout = 2 * 60 * 1000
    private val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    /**
     * Shared by every startWithAll call on the singleton, and cleared only when a new discovery is
     * started.
     */
    private val devices = ArrayList<BluetoothDevice>()

    companion object {
        private val util = BTFindUtil()
        fun instance() = util
    }

    fun getTimeout(): Int = timeout

    /**
     * Returns this for chaining. The new value applies to the next startWithAll, because each
     * timer reads the value when it is created.
     */
    fun setTimeout(timeout: Int): BTFindUtil {
        this.timeout = timeout
        return this
    }

    /**
     * A PublishProcessor that has already errored passes that error on to later subscribers, so
     * callers still see an error pushed before they subscribe.
     */
    fun startWithAll(): PublishProcessor<List<BluetoothDevice>> {
        val processor = PublishProcessor.create<List<BluetoothDevice>>()
        processor.subscribeOn(Schedulers.newThread())
        when {
            mBluetoothAdapter == null -> processor.onError(UnsupportedException(BTConstant.TARGET_DEVICE))
            !mBluetoothAdapter.isEnabled -> processor.onError(NotTurnedOnException(BTConstant.TARGET_DEVICE))
            !mBluetoothAdapter.isDiscovering -> {
                devices.clear()
                mBluetoothAdapter.startDiscovery()
                val disposable = BTFoundReceiver.foundProcessor.subscribe(object : Consumer<BluetoothDevice> {
                    override fun accept(device: BluetoothDevice) {
                        devices.add(device)
                    }
                })
                // stop collecting once the timeout (in milliseconds) has passed
                Flowable.timer(timeout.toLong(), TimeUnit.MILLISECONDS).subscribe(object : Consumer<Long> {
                    // When the window ends, the scan is stopped, collection ends, and a copy is
                    // emitted, so a later clear of devices leaves the emitted list unchanged.
                    override fun accept(t: Long?) {
                        cancelDiscovery()
                        if (!disposable.isDisposed) disposable.dispose()
                        processor.onNext(ArrayList(devices))
                    }

                })
            }
            else -> {
                // Discovery is already running: no new window is started and the devices gathered
                // are emitted once the timeout has passed.
                BTFoundReceiver.foundProcessor.subscribe(object : Consumer<BluetoothDevice> {
                    override fun accept(device: BluetoothDevice) {
                        devices.add(device)
                    }

                }).dispose()
                Flowable.timer(timeout.toLong(), TimeUnit.MILLISECONDS).subscribe(object : Consumer<Long> {
                    override fun accept(t: Long?) {
                        processor.onNext(ArrayList(devices))
                    }

                })
            }
        }
        return processor
    }

    /**
     * Unlike startWithAll, no timer is set here, and the returned stream is the shared
     * foundProcessor itself.
     */
    fun start(): Flowable<BluetoothDevice> {
        val processor = PublishProcessor.create<BluetoothDevice>()
        processor.subscribeOn(Schedulers.newThread())
        when {
            mBluetoothAdapter == null -> processor.onError(UnsupportedException(BTConstant.TARGET_DEVICE))
            !mBluetoothAdapter.isEnabled -> processor.onError(NotTurnedOnException(BTConstant.TARGET_DEVICE))
            else -> {
                // Reuses a scan that is already running instead of restarting it.
                if (!mBluetoothAdapter.isDiscovering) mBluetoothAdapter.startDiscovery()
                return BTFoundReceiver.foundProcessor
            }
        }
        return processor
    }

    fun startWithBroadcast(mContext: Context): PublishProcessor<List<BluetoothDevice>> {
        // This receiver is unregistered in both consumers below, on the first list or on the first
        // error.
        val receiver = BTFoundReceiver.startBTFoundReceiver(mContext)
        val processor = startWithAll()
        processor.subscribe(object : Consumer<List<BluetoothDevice>> {
            override fun accept(t: List<BluetoothDevice>?) {
                mContext.unregisterReceiver(receiver)
            }

        }, object : Consumer<Throwable> {
            override fun accept(t: Throwable?) {
                mContext.unregisterReceiver(receiver)
            }

        })
        return processor
    }

    /**
     * Both helpers throw NullPointerException when the device has no Bluetooth adapter, instead of
     * reporting it through a stream.
     */
    fun cancelDiscovery() { if (mBluetoothAdapter == null) throw NullPointerException() else if (mBluetoothAdapter.isDiscovering) mBluetoothAdapter.cancelDiscovery() }

    fun isDiscovering() = if (mBluetoothAdapter == null) throw NullPointerException() else mBluetoothAdapter.isDiscovering


}
