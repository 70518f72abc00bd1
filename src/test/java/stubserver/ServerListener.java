package stubserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the stand-in server once for the whole test run, on a free port, and points the app's
 * tiku.server setting at it before any test loads the app's classes (Robolectric keeps one class
 * loader for all tests, so the setting must not change during the run). Tests reach the server's
 * state over HTTP, as the app does.
 */
public class ServerListener extends RunListener {

    private static StubServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        // Starts the server only once, even if testRunStarted is called again in the same JVM.
        if (server == null) {
            server = new StubServer();
            server.start();
            // Set after start, so the URL holds the port the server took.
            System.setProperty("tiku.server", server.url());
        }
    }
}
