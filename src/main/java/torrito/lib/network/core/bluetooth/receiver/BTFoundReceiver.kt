package torrito.lib.network.core.bluetooth.receiver

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

/**
 * Passes each device that a Bluetooth discovery finds to [foundProcessor].
 */
class BTFoundReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (BluetoothDevice.ACTION_FOUND == intent.action) {
            val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
            device?.let { foundProcessor.onNext(it) }
        }
    }

    companion object {
        /**
         * Publish only: subscribers get the devices found after they subscribe.
         */
        val foundProcessor: FlowableProcessor<BluetoothDevice> = PublishProcessor.create<BluetoothDevice>().toSerialized()

        /**
         * Each call registers a new receiver; unregister the returned one.
         */
        fun startBTFoundReceiver(mContext: Context): BTFoundReceiver {
            val receiver = BTFoundReceiver()
            mContext.registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_FOUND))
            return receiver
        }
    }
}
