/*
 * Rule that enables or disables the MstInstance target according to the device's force version. It
 * reads ForceVersion from the MstCist object through the management server and enables the target
 * only when the label is MSTP, in any letter case.
 */
package com.ericsson.cn1010.bridge.rule;

import no.axxessit.client.util.MgtUtil;
import no.axxessit.common.val.AxxEnum;
import no.axxessit.im.IMLookup;
import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.MBeanException;
import no.axxessit.mgt.ManagementServer;
import no.axxessit.mgt.Mo;
import no.axxessit.mgt.OperationException;
import no.axxessit.mgt.rule.AbstractDefaultRule;
import no.axxessit.mgt.rule.inf.IContextProvider;

public class MstpForceVersionRule extends AbstractDefaultRule {

    private static String MST_CIST = "MstCist";

    private static String MST_INSTANCE = "MstInstance";
    
    private static String FORCE_VERSION = "ForceVersion";

    public MstpForceVersionRule() {
        super(new String[]{MST_CIST}, MST_INSTANCE);
    }

    public AttributeList evaluate(Object sourceContext, AttributeList list,
            IContextProvider callback, Object userData) {

        ManagementServer ms = MgtUtil.getInstance().getMgtService();
        
        Mo mo = IMLookup.getMo("no.axxessit.im.vines.bridge.MstCist");
        
        AxxEnum enumForceVersion = null;
        
        try {
        	// A failed read only prints its stack trace and leaves the value null.
        	enumForceVersion = (AxxEnum)ms.getAttribute(mo.getId(), FORCE_VERSION);
        } catch (OperationException e) {
        	e.printStackTrace();
        } catch (MBeanException e ) {
        	e.printStackTrace();
        }
        
        // With no value, no state change is reported and the current state stands.
        if (enumForceVersion != null) {
        	if (!enumForceVersion.getLabel().equalsIgnoreCase("MSTP")) {
        		super.propertyStateChange(sourceContext, false, userData);
        	} else {
        		super.propertyStateChange(sourceContext, true, userData);
        	}
        }
 
        // Returns null rather than the passed list; the rule acts only through the state change.
        return null;
    }
}
