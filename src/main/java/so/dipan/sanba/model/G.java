package so.dipan.sanba.model;

public class G {
    private String DefaultHost = "http://server.example:7888/";

    public String getDefaultHost() {
        return DefaultHost;
    }
}
