package com.ericsson.cn1010;

import no.axxessit.common.feature.FeatureList;
import no.axxessit.im.vines.VINES;
import no.axxessit.mgt.MBeanInfo;
import no.axxessit.mgt.MOID;

/**
 * CN1010 base class.
 * 
 */

public class CN1010 extends VINES {

	public CN1010(MBeanInfo mbi)
	{
		super(mbi);
	}

	/**
	 * Recomputes the model-level features from the device's IMVersion. While the resource is
	 * disconnected it changes nothing, so the flags keep their last values.
	 */
	private void updateFeatures()
	{
		if (this.context.getResource().isConnected()) {
			
			// retrieve NEInfo's IMVersion
			MOID neInfo = new MOID("no.axxessit.im.vines.device.NEInfo", "246", moid.getResourceId());
			String imver = (String)resource.getAttribute(neInfo, "IMVersion");
			int version = this.decodeIMVersion(imver);
			
			setModelLevel_1_4_2_OrHigher( version );
			setModelLevel_1_4_0_Equality( version );
		}
	}

	protected void onConnectionEvent(boolean conlost, boolean reboot)
	{
		super.onConnectionEvent(conlost, reboot);
		// Runs after the superclass handling, so feature flags are re-evaluated on every
		// connection event.
		updateFeatures();
	}
	
	public void onCreate()
	{
		super.onCreate();
		updateFeatures();
	}

	/**
	 * feature model_1_4_0_equality will be enabled if ml is of 1.4.0
	 */
	private void setModelLevel_1_4_0_Equality(int IMVersion)
	{
		this.setFeatureStatus("model_1_4_0_equality", IMVersion == 10400);
	}

	/**
	 * feature model_1_4_2 will be enabled if ml is of 1.4.2 or higher
	 */
	private void setModelLevel_1_4_2_OrHigher(int IMVersion)
	{
		// For example, 10402 or 10500 enables the feature and 10401 disables it.
		this.setFeatureStatus("model_1_4_2", IMVersion >= 10402);
	}
	
	/**
	 * this will adjust mo's feature, given that the feature is not locked.
	 */
	private void setFeatureStatus(String id, boolean enabled)
	{	
		FeatureList list = this.resource.getFeatures(false);
		// Locked features keep their current state, and an id absent from the list is skipped
		// rather than added.
		if ( ( list.getFeature(id) != null ) && ( ! list.getFeature(id).isLocked() ) ) {
			this.resource.setFeatureEnabled(id, enabled);
		}
	}
}
