/*
 * Rule that switches off SyncEthernetSupport for ports whose object id contains "1.9" after its
 * first character, and reports the field as disabled.
 */
package com.ericsson.cn1010.im.vines.ethernet.rule;

import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.rule.AbstractDefaultRule;
import no.axxessit.mgt.rule.inf.IContextProvider;

public class InternalPortSyncEthernetSupportRule extends AbstractDefaultRule {

	private static final String SOURCE = "Id";

	private static final String DESTINATION = "SyncEthernetSupport";

	public InternalPortSyncEthernetSupportRule() {
	}

	public AttributeList evaluate(Object sourceContext, AttributeList list,
			IContextProvider callback, Object userData) {

		boolean  isChanged = false;

		MOID srcAttr = (MOID) list.getValue(SOURCE);
		Boolean destAttr = (Boolean) list.getValue(DESTINATION);

		// Without both the port MOID and the current Boolean, the list is returned untouched.
		if (srcAttr == null || destAttr == null) return list;

		Boolean modDestAttr = destAttr;
		
		String portNum = srcAttr.getObjectId().getId();

		if (portNum == null) return list;
		
		// The lastIndexOf > 0 test skips a match at index 0: "1.1.9" gives 2 and is forced off,
		// while "1.9" gives 0 and is left alone.
		if (portNum.lastIndexOf("1.9") > 0) {
		    modDestAttr = false;
		    isChanged = true;
		}

		// Both events fire even when the value was already false.
		if (isChanged) {
			list.set(DESTINATION, modDestAttr);
			super.propertyValueChange(sourceContext, modDestAttr, destAttr, userData);
			super.propertyStateChange(sourceContext, false, userData);
		}

		return list;
	}
}
