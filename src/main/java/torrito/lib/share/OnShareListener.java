package torrito.lib.share;

/**
 * Receives the outcome of a share: the platform name ("Facebook", "Twitter", "LinkedIn") and a
 * status, 0 for success and any other value for a failure or a cancel.
 */
public interface OnShareListener {

    void onShareListener(String platform, int status);
}
