package testsupport;

import stubserver.StubServer;

/**
 * Starts the backend stand-in once its port is free: test runs of other branches on this machine
 * bind the same port, so a start waits its turn instead of failing.
 */
public final class ServerTurn {

    private ServerTurn() {
    }

    public static StubServer start() {
        long end = System.currentTimeMillis() + 180_000;
        while (true) {
            try {
                return AppRun.startServer();
            } catch (IllegalStateException busy) {
                if (System.currentTimeMillis() > end) throw busy;
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }
}
