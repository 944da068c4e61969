/*
 * Unchecked exception whose message reports that the named target device is not turned on.
 */
package torrito.lib.network.core.exceptions

class NotTurnedOnException(targetDevice: String) : RuntimeException("The $targetDevice is not turned on!") {

}
