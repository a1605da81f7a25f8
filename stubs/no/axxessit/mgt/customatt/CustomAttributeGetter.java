// Stand-in for the Axxessit platform: reads an attribute from the required attributes the host gathered.
package no.axxessit.mgt.customatt;

import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.MBeanContext;
import no.axxessit.mgt.MOID;

public interface CustomAttributeGetter {

    Object getAttribute(MOID moid, String attributeName, AttributeList requiredAttributes, MBeanContext context);

    String[] getRequiredAttributes();
}
