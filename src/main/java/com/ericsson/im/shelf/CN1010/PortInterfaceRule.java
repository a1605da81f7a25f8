/*
 * Narrows the ExpectedPortInterface choices of a port using three inputs: the expected mode of its
 * slot, the rate of the matching SDH port and the type of the matching Ethernet port. evaluate
 * finds the slot from the source MOID and fetches those values through the context. It then walks
 * every enumerated value, removing it, marking it with a warning or clearing its warning.
 * checkSdhItem handles the rate-dependent values and reports whether it altered the constraint.
 * resolveIntValue turns the fetched attributes into plain ints.
 */
package com.ericsson.im.shelf.CN1010;

import no.axxessit.common.Logger;
import no.axxessit.common.val.AxxEnum;
import no.axxessit.common.val.AxxEnumConstraint;
import no.axxessit.common.val.AxxInteger;
import no.axxessit.im.vines.shelf.ShelfUtil;
import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.MOIDUtil;
import no.axxessit.mgt.rule.AbstractDefaultRule;
import no.axxessit.mgt.rule.inf.IContextProvider;

/**
 * Restricts the selectable ExpectedPortInterface values according to the
 * module type of the slot, the SDH rate and the Ethernet port type.
 */
public class PortInterfaceRule extends AbstractDefaultRule {

    private static final Logger log = Logger.getLogger();

    private static final String ETH_PORT_TYPE = "EthPortType";

    private static final String SDH_RATE = "SdhRate";

    private static final String ATTR_EXPECTED_PORT_INTERFACE = "ExpectedPortInterface";

    public PortInterfaceRule() {
        super(new String[] {}, ATTR_EXPECTED_PORT_INTERFACE);
    }

    /**
     * Returns the list it receives; ExpectedPortInterface in it is replaced only when the slot is
     * found and its ExpectedMode is positive.
     */
    public AttributeList evaluate(Object sourceContext, AttributeList list,
            IContextProvider context, Object userData) {

        try {
            
            // The constraint is cloned before editing, so the removals and warnings below work on
            // a copy rather than on the incoming value's constraint.
            AxxEnum origExpIntf = (AxxEnum) list.getValue(ATTR_EXPECTED_PORT_INTERFACE);
            
            // make temp clone of constraint
            AxxEnumConstraint con = (AxxEnumConstraint) origExpIntf.getConstraint().clone();
            
            // The switch below is written for a value set of 45 entries; any other size is only
            // logged, and evaluation goes on with whatever values are present.
            if(con.getAxxValueSet().length != 45)
                log.warn("Check rule: Input enumerator has changed!");
            
            MOID moid = context.getMOID(sourceContext);
            // Index 1 of the port MOID is the slot number and index 2, read below, is the port
            // number; the slot MOID reuses the port's resource id.
            int slotNr = MOIDUtil.parseIntIndexAt(moid, 1);
            MOID slotMoid = ShelfUtil.createSlotMoid(slotNr, moid.getResourceId());
            Object slotContextId = getContextIdForMoid(slotMoid, context);
    
            if(slotContextId != null) {
                int slotExpectedMode = resolveIntValue(context.getValue(slotContextId, "ExpectedMode"));
    
                // Zero, negative modes and the -999 that resolveIntValue returns for an
                // unrecognized type all skip the narrowing.
                if(slotExpectedMode > 0) {
                    // The cloned constraint is attached to a clone of the value, and that clone
                    // later replaces the attribute in the list.
                    AxxEnum expIntf = (AxxEnum) origExpIntf.clone();
                    expIntf.setDynamicConstraint(con);
                    
                    boolean isSdh = ShelfUtil.isSDHModule(slotExpectedMode);
                    // Stays 0 for non-SDH modules; checkSdhItem then ignores the rate and removes
                    // every rate-dependent value.
                    int sdhrate = 0;
                    if(isSdh) {
                        int portNr = MOIDUtil.parseIntIndexAt(moid, 2);
                        MOID sdhPortMoid = ShelfUtil.createSDHPortMoid(slotNr, portNr, moid.getResourceId());
    
                        sdhrate = resolveIntValue(context.getValue(sdhPortMoid, SDH_RATE));
                    }
    
                    // Stays 0 for non-Ethernet modules, where the isEth checks below remove both
                    // Ethernet groups anyway.
                    int ethPortType = 0;
                    boolean isEth = CN1010ShelfUtil.isWANLAN_GE_Module(slotExpectedMode);
                    if(isEth) {
                        int portNr = MOIDUtil.parseIntIndexAt(moid, 2);
                        MOID ethPortMoid = ShelfUtil.createEthPortMoid(slotNr, portNr, moid.getResourceId());
    
                        ethPortType = resolveIntValue(context.getValue(ethPortMoid, ETH_PORT_TYPE));
    
                    }
    
                    boolean changed = false;
    
                    for (AxxEnum item : con.getAxxValueSet()) {
                        
                        // Example: for an SDH module with rate 2, values 16 to 19, 33, 46 and 47
                        // end up valid, while the rate-1 and rate-3 groups carry a warning; on a
                        // non-SDH module all three groups are removed.
                        switch (item.value()) {
                            
                            // always exclude
                            case 2 : con.removeValue(item.value()); break;
                            
                            // - depend on selected sdh rate; removed if the module is not an sdh module
                            case 12 : changed |= checkSdhItem(con, isSdh, sdhrate, 1, item); break;
                            case 13 : changed |= checkSdhItem(con, isSdh, sdhrate, 1, item); break;
                            case 14 : changed |= checkSdhItem(con, isSdh, sdhrate, 1, item); break;
                            case 15 : changed |= checkSdhItem(con, isSdh, sdhrate, 1, item); break;
                            case 24 : changed |= checkSdhItem(con, isSdh, sdhrate, 1, item); break;
                            case 29 : changed |= checkSdhItem(con, isSdh, sdhrate, 1, item); break;
                            case 44 : changed |= checkSdhItem(con, isSdh, sdhrate, 1, item); break;
                            case 45 : changed |= checkSdhItem(con, isSdh, sdhrate, 1, item); break;        
                            
                            case 16 : changed |= checkSdhItem(con, isSdh, sdhrate, 2, item); break;
                            case 17 : changed |= checkSdhItem(con, isSdh, sdhrate, 2, item); break;
                            case 18 : changed |= checkSdhItem(con, isSdh, sdhrate, 2, item); break;
                            case 19 : changed |= checkSdhItem(con, isSdh, sdhrate, 2, item); break;
                            case 33 : changed |= checkSdhItem(con, isSdh, sdhrate, 2, item); break;
                            case 46 : changed |= checkSdhItem(con, isSdh, sdhrate, 2, item); break;
                            case 47 : changed |= checkSdhItem(con, isSdh, sdhrate, 2, item); break;
                                
                            case 20 : changed |= checkSdhItem(con, isSdh, sdhrate, 3, item); break;
                            case 21 : changed |= checkSdhItem(con, isSdh, sdhrate, 3, item); break;
                            case 22 : changed |= checkSdhItem(con, isSdh, sdhrate, 3, item); break;
                            case 23 : changed |= checkSdhItem(con, isSdh, sdhrate, 3, item); break;
                            case 34 : changed |= checkSdhItem(con, isSdh, sdhrate, 3, item); break;
                                
                            // never for cn
                            case 26 : con.removeValue(item.value()); break;
                            case 27 : con.removeValue(item.value()); break;
                            case 36 : con.removeValue(item.value()); break;
                            case 37 : con.removeValue(item.value()); break;        
                            case 48 : con.removeValue(item.value()); break;        
                            case 49 : con.removeValue(item.value()); break;        
    
                            // - kept only on an eth module with port type 3
                            case 30 :
                            case 31 : 
                            case 32 : 
                            case 42 : 
                            case 43 : 
                                // The continue skips the removal, so the value stays; ethPortType
                                // 3 keeps 30, 31, 32, 42 and 43 and removes the next group, and
                                // any other type does the reverse.
                                if(isEth && ethPortType == 3)
                                    continue;
                                con.removeValue(item.value()); 
                                break;
                            
                            // - kept only on an eth module with a port type other than 3
                            case 7  :
                            case 8 :
                            case 10 : 
                            case 11 : 
                            case 39 : 
                            case 40 : 
                            case 41 : 
                            case 25 : 
                            case 38 : 
                            case 5 :
                                if(isEth && ethPortType != 3)
                                    continue;    
                                con.removeValue(item.value()); 
                                break;
                        }
                    }
                    
                    // Only checkSdhItem results set changed, so a notification with the new and
                    // old value is sent only when an SDH-dependent value was removed, revalidated
                    // or warned.
                    if(changed) {
                        super.propertyValueChange(sourceContext, expIntf, origExpIntf, userData);
                    }
                    
                    list.set(ATTR_EXPECTED_PORT_INTERFACE, expIntf);
                }
            }

        } catch (Exception e) {
            // Any exception is printed, and the list is returned without the narrowed value.
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Returns true only when it altered the constraint, so a repeated evaluation with the same
     * inputs reports no change; a compatibleSdhRate of -1 matches any rate, but the callers here
     * pass 1, 2 or 3.
     */
    private boolean checkSdhItem(AxxEnumConstraint con, boolean isSdh, int sdhrate,
            int compatibleSdhRate, AxxEnum item) {
        boolean changed = false;

        // Outside an SDH module the value is removed, and this counts as a change only if the
        // value was still present.
        if(!isSdh) {
            if(con.containsValue(item.value())) {
                con.removeValue(item.value());
                changed = true;
            }
        } else {
            // Example: sdhrate 2 with compatibleSdhRate 2 turns a warned value valid again, while
            // sdhrate 1 with compatibleSdhRate 2 attaches the warning text unless a warning is
            // already set.
            if(compatibleSdhRate == -1 || sdhrate == compatibleSdhRate) {
                if(con.isWarning(item.value())) {
                    con.setValid(item.value(), true);
                    changed = true;
                }
            } else {
                if(!con.isWarning(item.value())) {
                    con.setWarning(item.value(), "Interface Module not applicable to selected sdh rate");
                    changed = true;
                }
            }
        }
        return changed;
    }

    /**
     * Accepts Integer, AxxInteger or AxxEnum and returns -999 for anything else.
     */
    private int resolveIntValue(Object value) {
        // Comparison is by exact class, so subclasses of these types also yield -999; a null value
        // throws here, and the catch in evaluate handles it.
        if(value.getClass() == Integer.class) {
            return ((Integer) value).intValue();
        }
    
        if(value.getClass() == AxxInteger.class) {
            return ((AxxInteger) value).value();
        }
    
        if(value.getClass() == AxxEnum.class) {
            return ((AxxEnum) value).value();
        }
        return -999;
    }

}
