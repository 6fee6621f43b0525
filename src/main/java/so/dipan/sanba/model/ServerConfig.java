/*
 * Supplies the server base URL, from the app.server.host system property or a built-in default,
 * read once when each instance is created.
 */
package so.dipan.sanba.model;

public class ServerConfig {
    private String DefaultHost = System.getProperty("app.server.host", "http://server.example:7888/");

    public String getDefaultHost() {
        return DefaultHost;
    }
}
