/*
 * Checked exception for a failed switch. Passing ON puts "on" in the message, and any other value
 * puts "off".
 */
package torrito.lib.network.core.exceptions

class OnOffException(
        on_off: Int, targetDevice: String) : Exception("Turn " + (if (on_off == OnOffException.ON) "on " else "off ") + targetDevice + " error") {
    companion object {
        val ON = 0
        val OFF = 1
    }
}
