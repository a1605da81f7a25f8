// Stand-in for the Axxessit platform: holds the one management server.
package no.axxessit.client.util;

import no.axxessit.mgt.ManagementServer;

public class MgtUtil {

    private static final MgtUtil INSTANCE = new MgtUtil();

    private final ManagementServer server = new ManagementServer();

    public static MgtUtil getInstance() {
        return INSTANCE;
    }

    public ManagementServer getMgtService() {
        return server;
    }
}
