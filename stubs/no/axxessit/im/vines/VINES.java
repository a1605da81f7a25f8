// Stand-in for the Axxessit platform: the root MBean of a VINES NE, told when it is created and when its link changes.
package no.axxessit.im.vines;

import no.axxessit.mgt.DefaultDynamicMBean;
import no.axxessit.mgt.MBeanInfo;
import no.axxessit.mgt.ManagedResource;

public class VINES extends DefaultDynamicMBean {

    protected ManagedResource resource;

    public VINES(MBeanInfo info) {
        super(info);
        resource = context.getResource();
    }

    public void onCreate() {
    }

    protected void onConnectionEvent(boolean conlost, boolean reboot) {
    }

    protected int decodeIMVersion(String version) {
        String[] parts = version.split("\\.");
        return Integer.parseInt(parts[0]) * 10000 + Integer.parseInt(parts[1]) * 100 + Integer.parseInt(parts[2]);
    }
}
