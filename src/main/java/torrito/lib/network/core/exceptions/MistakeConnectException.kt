/*
 * Unchecked exception whose message names the target device and reports a faulty connection.
 */
package torrito.lib.network.core.exceptions

class MistakeConnectException(targetDevice: String) : RuntimeException(targetDevice + " have a mistake connect!") {

}
