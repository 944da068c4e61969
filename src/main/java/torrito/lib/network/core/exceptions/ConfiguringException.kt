/*
 * Unchecked exception whose message reports that the named target device is misconfigured.
 */
package torrito.lib.network.core.exceptions

class ConfiguringException(targetDevice: String) : RuntimeException(targetDevice + " have a mistake configuration!") {

}
