// Stand-in for the Axxessit platform: writes an attribute of an MO.
package no.axxessit.mgt.customatt;

import no.axxessit.mgt.MBeanContext;
import no.axxessit.mgt.MOID;

public interface CustomAttributeSetter {

    void setAttribute(MOID moid, String attributeName, Object attributeValue, MBeanContext context);
}
