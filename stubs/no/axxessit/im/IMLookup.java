// Stand-in for the Axxessit platform: finds the MO of a class among the server's NEs.
package no.axxessit.im;

import no.axxessit.client.util.MgtUtil;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.ManagedResource;
import no.axxessit.mgt.Mo;

public class IMLookup {

    public static Mo getMo(String className) {
        for (ManagedResource resource : MgtUtil.getInstance().getMgtService().getResources()) {
            for (MOID moid : resource.getMoids()) {
                if (moid.getClassName().equals(className)) {
                    return new Mo(moid);
                }
            }
        }
        return null;
    }
}
