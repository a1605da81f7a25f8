/*
 * Adapts MstInst's MstId attribute: reads return the prefetched MstId, turning an Integer into its
 * decimal text, and writes send any non-String value to the device resource.
 */
package com.ericsson.cn1010.bridge;

import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.MBeanContext;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.customatt.AbstractCustomImplementation;
import no.axxessit.mgt.customatt.CustomAttributeGetter;
import no.axxessit.mgt.customatt.CustomAttributeSetter;

/**
 * 
 * Custom implementation class for MstInst object, to get/set MstId parameter
 */
public class MstInstMstIdSetterGetter extends AbstractCustomImplementation
        implements CustomAttributeGetter, CustomAttributeSetter {

    private final String MST_ID = "MstId";

    /**
     * A String value returns early with nothing written; any other value is stored under the given
     * attribute name.
     */
    public void setAttribute(MOID moid, String attributeName,
            Object attributeValue, MBeanContext context) {
        if (attributeValue instanceof String) {
            return;
        }

        context.getResource().setAttribute(moid, attributeName, attributeValue);

    }

    public Object getAttribute(MOID moid, String attributeName,
            AttributeList requiredAttributes, MBeanContext context) {
        // This is read from the list filled per getRequiredAttributes, not by attributeName; 3
        // becomes "3", and null or any other type passes through unchanged.
        Object object = requiredAttributes.getValue(MST_ID);
        if (object instanceof Integer) {
            return object.toString();
        }
        return object;
    }

    public String[] getRequiredAttributes() {
        return new String[] { MST_ID };
    }
}
