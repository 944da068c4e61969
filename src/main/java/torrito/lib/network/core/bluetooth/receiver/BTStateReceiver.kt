/*
 * Tracks the Bluetooth adapter's on/off state. startBTStateReceiver registers a receiver for
 * adapter state-change broadcasts. Each broadcast is recorded in the shared BTConstant.mBtUsable
 * and pushed through a single processor that all instances share. Consumers subscribe through
 * getBtUsableProcessor. Because it is a publish processor, subscribers get only the states
 * broadcast after they subscribe, so earlier states are read from mBtUsable.
 */
package torrito.lib.network.core.bluetooth.receiver

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import torrito.lib.i
import torrito.lib.network.core.bluetooth.BTConstant
import torrito.lib.network.core.bluetooth.BTConstant.BTUsable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

class BTStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
            // A missing extra gives 0. Any value outside the four states handled below leaves
            // mBtUsable unchanged, so the previous state is emitted again.
            val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
            when (state) {
                BluetoothAdapter.STATE_TURNING_OFF -> {
                    i(BTConstant.TAG, "bluetooth state: STATE_TURNING_OFF")
                    BTConstant.mBtUsable = BTUsable.STATE_TURNING_OFF
                }
                BluetoothAdapter.STATE_TURNING_ON -> {
                    i(BTConstant.TAG, "bluetooth state: STATE_TURNING_ON")
                    BTConstant.mBtUsable = BTUsable.STATE_TURNING_ON
                }
                BluetoothAdapter.STATE_ON -> {
                    i(BTConstant.TAG, "bluetooth state: STATE_ON")
                    BTConstant.mBtUsable = BTUsable.STATE_ON
                }
                BluetoothAdapter.STATE_OFF -> {
                    i(BTConstant.TAG, "bluetooth state: STATE_OFF")
                    BTConstant.mBtUsable = BTUsable.STATE_OFF
                }
            }
            btUsableProcessor.onNext(BTConstant.mBtUsable)
        }
    }

    companion object {
        //========================================================================================================================
        //
        //  PUBLIC METHOD
        //
        //========================================================================================================================
        fun getBtUsableProcessor():FlowableProcessor<BTUsable>{
            return btUsableProcessor
        }

        fun startBTStateReceiver(mContext: Context):BTStateReceiver {
            val filter = IntentFilter()
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            val btReceiver = BTStateReceiver()
            // Each call registers a new instance, and the returned receiver is the one registered
            // with the context.
            mContext.registerReceiver(btReceiver, filter)
            return btReceiver
        }

        /**
         * Serialized so that onNext calls from broadcasts on different threads reach subscribers
         * one at a time.
         */
        private val btUsableProcessor: FlowableProcessor<BTUsable> = PublishProcessor.create<BTUsable>().toSerialized()
    }
}
