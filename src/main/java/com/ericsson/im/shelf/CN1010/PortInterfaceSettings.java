/*
 * Handles writes of ExpectedPortInterface on a port, routing a switch between two values other
 * than 1 through value 1 first. Then, for a slot with a positive ExpectedMode, it queries all
 * children of the matching SDH or Ethernet parent port through the AXXRelation parent-child
 * relation.
 */
package com.ericsson.im.shelf.CN1010;

import no.axxessit.common.val.AxxEnum;
import no.axxessit.im.vines.IMC;
import no.axxessit.im.vines.shelf.ShelfUtil;
import no.axxessit.mgt.DefaultDynamicMBean;
import no.axxessit.mgt.MBeanInfo;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.MOIDUtil;
import no.axxessit.mgt.query.AnyElement;
import no.axxessit.mgt.query.QueryPath;
import no.axxessit.mgt.query.QueryPathElement;

public class PortInterfaceSettings extends DefaultDynamicMBean implements IMC {

    private static final String ATTR_EXPPORTINTERFACE = "ExpectedPortInterface";

    public PortInterfaceSettings(MBeanInfo info) {
        super(info);
    }

    public void setExpectedPortInterface(AxxEnum val) {
    	
        int currentInterface = ((AxxEnum) defaultGetObject(ATTR_EXPPORTINTERFACE)).value();
        
        if(currentInterface != val.value()) {
            // - if switching between interface values make default setting before setting value in order to release the restrictions!
        	if (val.value()!=1 && currentInterface != 1){
        		defaultSetObject(ATTR_EXPPORTINTERFACE, new AxxEnum(1));
        	}
        	defaultSetObject(ATTR_EXPPORTINTERFACE, val);
        }

        MOID moid = getId();
        int slotNr = MOIDUtil.parseIntIndexAt(moid, 1);
        MOID slotMoid = ShelfUtil.createSlotMoid(slotNr, moid.getResourceId());
        // Unlike the rule's int conversion, this cast requires an Integer and throws otherwise.
        int slotExpectedMode = ((Integer) getContext().getResource().getAttribute(slotMoid,
                "ExpectedMode")).intValue();

        if(slotExpectedMode > 0) {
            boolean isSdh = ShelfUtil.isSDHModule(slotExpectedMode);
            boolean isEth = CN1010ShelfUtil.isWANLAN_GE_Module(slotExpectedMode);

            String idx = MOIDUtil.getIndexPart(getId());

            // - sdh module
            MOID parentPort = null;
            // If neither check holds, parentPort stays null and is passed to the query as it is;
            // if both held, the Ethernet port would win because it is assigned last.
            if(isSdh) {
                parentPort = new MOID("no.axxessit.im.vines.sdh.SDHPort", "155:" + idx, getId()
                        .getResourceId());
            }

            // - eth module
            if(isEth) {
                parentPort = new MOID("no.axxessit.im.vines.ethernet.LANXPort", "86:" + idx, getId()
                        .getResourceId());
            }

            // Query all children of the parent port
            QueryPathElement[] paths = new QueryPathElement[] {
                    new QueryPathElement("AXXRelation", "parent", "child",
                            parentPort, null), new AnyElement() };

            context.getManagementServer().queryMBeans(new QueryPath(paths));
        }

    }

}
