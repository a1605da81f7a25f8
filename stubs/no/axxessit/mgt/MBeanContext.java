// Stand-in for the Axxessit platform: the NE and the server an MBean works in.
package no.axxessit.mgt;

public class MBeanContext {

    private final ManagedResource resource;

    private final ManagementServer server;

    public MBeanContext(ManagedResource resource, ManagementServer server) {
        this.resource = resource;
        this.server = server;
    }

    public ManagedResource getResource() {
        return resource;
    }

    public ManagementServer getManagementServer() {
        return server;
    }
}
