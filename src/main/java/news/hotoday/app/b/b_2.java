/*
 * Joins a path onto the stored server address with java.net.URL, so relative paths land under the
 * base and absolute URLs pass through unchanged.
 */
package news.hotoday.app.b;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Router: resolves paths against the content server's address.
 */
public class b_2 {

    private final String serverAddress;

    public b_2(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public String a(String path) throws MalformedURLException {
        return new URL(new URL(serverAddress), path).toString();
    }
}
