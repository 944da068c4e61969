/*
 * Republishes the supplicant state carried by SUPPLICANT_STATE_CHANGED_ACTION broadcasts as
 * SupplicantsState values on a shared PublishProcessor. When the broadcast also carries supplicant
 * error 1, ERROR_AUTHENTICATING is emitted as well. Because it is a PublishProcessor, a subscriber
 * gets only states emitted after it subscribes, with no replayed last value. The nested enum
 * mirrors the platform SupplicantState names, adds ERROR_AUTHENTICATING, and is parcelled by its
 * name. Its companion helpers sort the states into handshake, connecting and driver-active groups.
 */
package torrito.lib.network.core.wifi.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import torrito.lib.e
import torrito.lib.i
import torrito.lib.network.core.wifi.WifiConstant.TAG

import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

/**
 * wifi广播监听处理
 * 处理以下广播(Action)
 * ① WifiManager.SUPPLICANT_STATE_CHANGED_ACTION
 */
class WifiSupplicantReceiver : BroadcastReceiver() {

    /**
     * Shared by every receiver instance; toSerialized lets onNext be called safely from more than
     * one thread.
     */
    companion object {
        // supplicant 的状态
        val supplicantPublish: FlowableProcessor<SupplicantsState> = PublishProcessor.create<SupplicantsState>().toSerialized()
    }

    /**
     * Any other action is ignored and emits nothing.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == WifiManager.SUPPLICANT_STATE_CHANGED_ACTION) {
            Log.d("WifiReceiver", ">>>>SUPPLICANT_STATE_CHANGED_ACTION<<<<<<")
            // A missing extra, or a state with no branch below, reaches the else branch and emits
            // nothing.
            when (intent.getParcelableExtra<SupplicantState>(WifiManager.EXTRA_NEW_STATE)) {
                SupplicantState.ASSOCIATED -> {
                    this.i(TAG + "-Supplicant", "ASSOCIATED")
                    supplicantPublish.onNext(SupplicantsState.ASSOCIATED)
                }
                SupplicantState.ASSOCIATING -> {
                    this.i(TAG + "-Supplicant", "ASSOCIATING")
                    supplicantPublish.onNext(SupplicantsState.ASSOCIATING)
                }
                SupplicantState.AUTHENTICATING -> {
                    this.i(TAG + "-Supplicant", "Authenticating...")
                    supplicantPublish.onNext(SupplicantsState.AUTHENTICATING)
                }
                SupplicantState.COMPLETED -> {
                    this.i(TAG + "-Supplicant", "Connected")
                    supplicantPublish.onNext(SupplicantsState.COMPLETED)
                }
                SupplicantState.DISCONNECTED -> {
                    this.i(TAG + "-Supplicant", "Disconnected")
                    supplicantPublish.onNext(SupplicantsState.DISCONNECTED)
                }
                SupplicantState.DORMANT -> {
                    this.i(TAG + "-Supplicant", "DORMANT")
                    supplicantPublish.onNext(SupplicantsState.DORMANT)
                }
                SupplicantState.FOUR_WAY_HANDSHAKE -> {
                    this.i(TAG + "-Supplicant", "FOUR_WAY_HANDSHAKE")
                    supplicantPublish.onNext(SupplicantsState.FOUR_WAY_HANDSHAKE)
                }
                SupplicantState.GROUP_HANDSHAKE -> {
                    this.i(TAG + "-Supplicant", "GROUP_HANDSHAKE")
                    supplicantPublish.onNext(SupplicantsState.GROUP_HANDSHAKE)
                }
                SupplicantState.INACTIVE -> {
                    this.i(TAG + "-Supplicant", "INACTIVE")
                    supplicantPublish.onNext(SupplicantsState.INACTIVE)
                }
                SupplicantState.INTERFACE_DISABLED -> {
                    this.i(TAG + "-Supplicant", "INTERFACE_DISABLED")
                    supplicantPublish.onNext(SupplicantsState.INTERFACE_DISABLED)
                }
                SupplicantState.INVALID -> {
                    this.i(TAG + "-Supplicant", "INVALID")
                    supplicantPublish.onNext(SupplicantsState.INVALID)
                }
                SupplicantState.SCANNING -> {
                    this.i(TAG + "-Supplicant", "SCANNING")
                    supplicantPublish.onNext(SupplicantsState.SCANNING)
                }
                SupplicantState.UNINITIALIZED -> {
                    this.i(TAG + "-Supplicant", "UNINITIALIZED")
                    supplicantPublish.onNext(SupplicantsState.UNINITIALIZED)
                }
                else -> this.i(TAG + "-Supplicant", "Unknown")
            }
            // The error check does not depend on the state branch above, so one broadcast can emit
            // two items: its state and then ERROR_AUTHENTICATING. With the -1 default, an intent
            // without the extra never matches.
            val mSupplError = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1)
            if (mSupplError == 1) {  // 1 is WifiManager.ERROR_AUTHENTICATING
                this.e(TAG + "-Supplicant", "ERROR_AUTHENTICATING!!!!!!!!!!")
                supplicantPublish.onNext(SupplicantsState.ERROR_AUTHENTICATING)
            }
        }
    }

    /**
     * Parcelled as its name string rather than its ordinal, so reordering the constants does not
     * change what is written.
     */
    enum class SupplicantsState : Parcelable {
        DISCONNECTED, INTERFACE_DISABLED, INACTIVE, SCANNING, AUTHENTICATING, ASSOCIATING, ASSOCIATED, FOUR_WAY_HANDSHAKE, GROUP_HANDSHAKE, COMPLETED, DORMANT, UNINITIALIZED, INVALID, ERROR_AUTHENTICATING;

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // createFromParcel below reads this string back with valueOf.
            dest.writeString(name)
        }

        /**
         * Returns 0 because the parcel holds only a string and no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField val CREATOR: Parcelable.Creator<SupplicantsState> = object : Parcelable.Creator<SupplicantsState> {
                override fun createFromParcel(parcel: Parcel): SupplicantsState {
                    // valueOf throws IllegalArgumentException if the string does not name a
                    // constant, so the writing and reading sides must use the same enum.
                    return SupplicantsState.valueOf(parcel.readString())
                }

                override fun newArray(size: Int): Array<SupplicantsState?> {
                    // Slots start as null, which is why the element type is nullable.
                    return arrayOfNulls(size)
                }
            }

            /**
             * @param state supplicant state
             * @return true if the state is neither UNINITIALIZED nor INVALID
             */
            fun isValidState(state: SupplicantsState): Boolean {
                // Any state other than these two counts as valid, including ERROR_AUTHENTICATING;
                // for example, SCANNING gives true and INVALID gives false.
                return state != SupplicantsState.UNINITIALIZED && state != SupplicantsState.INVALID
            }

            /**
             * Return true if the state is a handshake state, in other words if
             * the supplicant is in the process of authenticating the user with
             * the access point.
             *
             * @param state supplicant state
             * @return true if the supplicant is authenticating the user
             */
            fun isHandshakeState(state: SupplicantsState): Boolean {
                // Five states count as handshake states. COMPLETED gives false because the
                // handshake has already finished, and ERROR_AUTHENTICATING also gives false.
                when (state) {
                    SupplicantsState.AUTHENTICATING, SupplicantsState.ASSOCIATING, SupplicantsState.ASSOCIATED, SupplicantsState.FOUR_WAY_HANDSHAKE, SupplicantsState.GROUP_HANDSHAKE -> return true
                    SupplicantsState.COMPLETED, SupplicantsState.DISCONNECTED, SupplicantsState.INTERFACE_DISABLED, SupplicantsState.INACTIVE, SupplicantsState.SCANNING, SupplicantsState.DORMANT, SupplicantsState.UNINITIALIZED, SupplicantsState.INVALID, SupplicantsState.ERROR_AUTHENTICATING -> return false
                    else -> throw IllegalArgumentException("Unknown supplicant state")
                }
            }

            /**
             * Return true if the supplicant is connecting or connected.
             */
            fun isConnecting(state: SupplicantsState): Boolean {
                // The true set is the five handshake states plus COMPLETED, so whenever
                // isHandshakeState is true for a state, this is true as well.
                when (state) {
                    SupplicantsState.AUTHENTICATING, SupplicantsState.ASSOCIATING, SupplicantsState.ASSOCIATED, SupplicantsState.FOUR_WAY_HANDSHAKE, SupplicantsState.GROUP_HANDSHAKE, SupplicantsState.COMPLETED -> return true
                    SupplicantsState.DISCONNECTED, SupplicantsState.INTERFACE_DISABLED, SupplicantsState.INACTIVE, SupplicantsState.SCANNING, SupplicantsState.DORMANT, SupplicantsState.UNINITIALIZED, SupplicantsState.INVALID, SupplicantsState.ERROR_AUTHENTICATING -> return false
                    else -> throw IllegalArgumentException("Unknown supplicant state")
                }
            }

            /**
             * Return true if the state indicates that we have initiated communication
             * with the supplicant.
             *
             * @param state supplicant state
             */
            fun isDriverActive(state: SupplicantsState): Boolean {
                // Ten states give true, including DISCONNECTED and SCANNING. INTERFACE_DISABLED,
                // UNINITIALIZED, INVALID and ERROR_AUTHENTICATING give false, so every state for
                // which isConnecting is true also gives true here.
                when (state) {
                    SupplicantsState.DISCONNECTED, SupplicantsState.DORMANT, SupplicantsState.INACTIVE, SupplicantsState.AUTHENTICATING, SupplicantsState.ASSOCIATING, SupplicantsState.ASSOCIATED, SupplicantsState.SCANNING, SupplicantsState.FOUR_WAY_HANDSHAKE, SupplicantsState.GROUP_HANDSHAKE, SupplicantsState.COMPLETED -> return true
                    SupplicantsState.INTERFACE_DISABLED, SupplicantsState.UNINITIALIZED, SupplicantsState.INVALID, SupplicantsState.ERROR_AUTHENTICATING -> return false
                    else -> throw IllegalArgumentException("Unknown supplicant state")
                }
            }
        }
    }
}
