/*
 * Rule that enables SlaveOnly only when the PTP object's DeviceType id is PTP_OC, reading that
 * value from the management server.
 */
package com.ericsson.cn1010.im.vines.rule;

import no.axxessit.client.util.MgtUtil;
import no.axxessit.common.val.AxxEnum;
import no.axxessit.im.IMLookup;
import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.ManagementServer;
import no.axxessit.mgt.Mo;
import no.axxessit.mgt.rule.AbstractDefaultRule;
import no.axxessit.mgt.rule.inf.IContextProvider;

/**
 * Enables the SlaveOnly attribute only when the PTP device type is PTP_OC.
 * 
 */
public class LocalClockSlaveOnlyRule extends AbstractDefaultRule {

	private static String ATT_SLAVE_ONLY = "SlaveOnly";

	private static String parentClass = "no.axxessit.im.vines.ptp.PTP";

	private static String ATT_DEVICETYPE = "DeviceType";

	public LocalClockSlaveOnlyRule() {
		// SlaveOnly is passed as both source and target.
		super(new String[] { ATT_SLAVE_ONLY }, ATT_SLAVE_ONLY);
	}

	public AttributeList evaluate(Object sourceContext, AttributeList list,
			IContextProvider callback, Object userData) {

		boolean enable = false;

		ManagementServer ms = MgtUtil.getInstance().getMgtService();

		Mo mo = IMLookup.getMo(parentClass);

		AxxEnum deviceType = null;

		// Any failure, including a missing PTP object, leaves deviceType null and the attribute
		// disabled.
		try {
			deviceType = (AxxEnum) ms.getAttribute(mo.getId(), ATT_DEVICETYPE);
		} catch (Exception e) {
		}

		if (deviceType != null) {
			if (deviceType.getId().equals("PTP_OC"))
				enable = true;
		}
		// The state is reported on every evaluation that gets here, and the list is returned
		// unchanged.
		super.propertyStateChange(sourceContext, enable, userData);

		return list;
	}
}
