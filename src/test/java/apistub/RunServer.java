package apistub;

import java.io.IOException;

/**
 * The one API stand-in of a test run. It lives in package apistub, which AppRunner keeps outside
 * Robolectric's sandboxes, so test classes in different sandboxes share it.
 */
public class RunServer {

    private static ApiServer server;

    public static synchronized ApiServer get(int port) throws IOException {
        if (server == null) {
            server = ApiServer.start(port);
        }
        return server;
    }
}
