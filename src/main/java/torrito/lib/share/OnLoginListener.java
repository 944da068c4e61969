package torrito.lib.share;

/**
 * Receives the outcome of a social sign-in: status 0 for success, 1 for failure and 2 for a
 * cancel, and the filled response (null when nothing could be read).
 */
public interface OnLoginListener<T extends LoginResponse> {

    void onLoginListener(int status, T response);
}
