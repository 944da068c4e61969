/*
 * Shared Bluetooth values: a log tag, the device label passed to the exceptions, and a starting
 * adapter state, plus enums for adapter and discovery states.
 */
package torrito.lib.network.core.bluetooth

import android.bluetooth.BluetoothAdapter

object BTConstant {
    val TAG = "NetworkService-Bluetooth"
    val TARGET_DEVICE = "bluetooth"
    var mBtUsable: BTUsable

    enum class BTUsable {
        STATE_OFF,
        STATE_TURNING_ON,
        STATE_ON,
        STATE_TURNING_OFF,
        NOT_SUPPORT
    }

    enum class BTDiscoverUsable {
        DISCOVERING,
        FINISH_DISCOVER,
        DISABLE_DISCOVER
    }

    /**
     * Runs once, on first access to the object: NOT_SUPPORT when there is no default adapter,
     * otherwise STATE_ON or STATE_OFF from isEnabled; the turning states are never chosen here.
     */
    init {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        var mBTUsable = BTUsable.NOT_SUPPORT
        if (bluetoothAdapter != null) mBTUsable = if (bluetoothAdapter.isEnabled) BTUsable.STATE_ON else BTUsable.STATE_OFF
        mBtUsable = mBTUsable
    }
}
