// Does the Axxessit platform's part on the stand-in of stubs/: sets up one NE, creates each plug-in class, calls it and prints the result.
package com.ericsson.cn1010;

import java.util.ArrayList;
import java.util.List;

import com.ericsson.cn1010.bridge.MstInstMstIdSetterGetter;
import com.ericsson.cn1010.bridge.rule.LagDistributionRule;
import com.ericsson.cn1010.bridge.rule.MstpForceVersionRule;
import com.ericsson.cn1010.im.vines.ethernet.rule.InternalPortSyncEthernetSupportRule;
import com.ericsson.cn1010.im.vines.rule.LocalClockSlaveOnlyRule;
import com.ericsson.cn1010.im.vines.shelf.CesPdhPortContextProvider;
import com.ericsson.cn1010.im.vines.shelf.LanPortContextProvider;
import com.ericsson.im.shelf.CN1010.PortInterfaceRule;
import com.ericsson.im.shelf.CN1010.PortInterfaceSettings;

import no.axxessit.client.gui.addressing.MOIDPath;
import no.axxessit.client.util.MgtUtil;
import no.axxessit.common.val.AxxEnum;
import no.axxessit.common.val.AxxEnumConstraint;
import no.axxessit.im.vines.shelf.ShelfUtil;
import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.MBeanContext;
import no.axxessit.mgt.MBeanInfo;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.ManagedResource;
import no.axxessit.mgt.ManagementServer;
import no.axxessit.mgt.rule.inf.ResourceContextProvider;

/**
 * Builds one connected NE in the management server, then drives each rule, getter/setter, context
 * provider and managed object against it in turn, printing what each returns or leaves behind.
 * Every step reads or writes the shared NE through the MOIDs below, so a later step sees the
 * attributes earlier steps left there.
 */
public class Example {

    static final String NE = "ne1";

    /**
     * Each MOID pairs a managed-object class name with an instance key on NE; a rule and this
     * method only see the same attribute when they address it through the same MOID.
     */
    static final MOID NE_INFO = new MOID("no.axxessit.im.vines.device.NEInfo", "246", NE);

    static final MOID MST_INST = new MOID("no.axxessit.im.vines.bridge.MstInst", "92:1", NE);

    static final MOID MST_CIST = new MOID("no.axxessit.im.vines.bridge.MstCist", "91", NE);

    static final MOID PTP = new MOID("no.axxessit.im.vines.ptp.PTP", "230", NE);

    static final MOID PORT = new MOID("no.axxessit.im.vines.shelf.PortInterfaceSettings", "160:1.2", NE);

    static final String LANX_PORT = "no.axxessit.im.vines.ethernet.LANXPort";

    public static void main(String[] args) {
        // Passing true registers the NE as connected, and every resource, form and plug-in below
        // is built from this one context.
        MBeanContext context = connect(true);
        ManagedResource ne = context.getResource();
        ResourceContextProvider form = new ResourceContextProvider(ne);

        ne.setAttribute(NE_INFO, "IMVersion", "1.4.2");
        // Both features are added with the flag false before onCreate, so the first printout shows
        // only what onCreate changes at IMVersion 1.4.2.
        ne.getFeatures(false).add("model_1_4_2", false);
        ne.getFeatures(false).add("model_1_4_0_equality", false);
        CN1010 cn1010 = new CN1010(new MBeanInfo(new MOID(CN1010.class.getName(), "1", NE), context));
        cn1010.onCreate();
        System.out.println("CN1010 onCreate at IMVersion 1.4.2: " + features(ne));
        // Lowering IMVersion before the connection event makes the second printout show how the
        // two features follow the version rather than creation.
        ne.setAttribute(NE_INFO, "IMVersion", "1.4.0");
        cn1010.onConnectionEvent(false, false);
        System.out.println("CN1010 onConnectionEvent at IMVersion 1.4.0: " + features(ne));

        // MstId is stored as Integer 3; the getter is then asked for it, and the printout shows by
        // its class name which type comes back.
        ne.setAttribute(MST_INST, "MstId", 3);
        MstInstMstIdSetterGetter mstId = new MstInstMstIdSetterGetter();
        AttributeList required = new AttributeList();
        // The getter receives its required attributes as a list rather than reading the NE, so
        // each is copied from the NE first; a missing one would reach the getter as whatever the
        // NE returns for it.
        for (String name : mstId.getRequiredAttributes()) {
            required.set(name, ne.getAttribute(MST_INST, name));
        }
        Object got = mstId.getAttribute(MST_INST, "MstId", required, context);
        System.out.println("MstInst getAttribute MstId 3: " + got.getClass().getSimpleName() + " \"" + got + "\"");
        // The same attribute is set once with an Integer and once with a String, and after each
        // call the NE's stored value is printed to show what the setter writes.
        mstId.setAttribute(MST_INST, "MstId", 4, context);
        System.out.println("MstInst setAttribute MstId Integer 4: NE holds " + ne.getAttribute(MST_INST, "MstId"));
        mstId.setAttribute(MST_INST, "MstId", "5", context);
        System.out.println("MstInst setAttribute MstId String \"5\": NE holds " + ne.getAttribute(MST_INST, "MstId"));

        AttributeList bridge = new AttributeList();
        // axxEnum(1, ...) yields value 1, labelled CUSTOMER_BRIDGE; LagDistribution starts at 2,
        // labelled svlan, so the printout shows whether the rule moved it.
        bridge.set("SwitchMode", axxEnum(1, "CUSTOMER_BRIDGE", "PROVIDER_BRIDGE"));
        bridge.set("LagDistribution", axxEnum(2, "mac", "svlan"));
        LagDistributionRule lag = new LagDistributionRule();
        // No MOID is passed, so the rule works only from the bridge list and the form.
        lag.evaluate(null, bridge, form, null);
        AxxEnum lagDistribution = (AxxEnum) bridge.getValue("LagDistribution");
        // The identity check reports whether the value the rule hands back as new is the very
        // object now in the list.
        System.out.println("LagDistributionRule CUSTOMER_BRIDGE: LagDistribution " + lagDistribution.value() + " \""
                + lagDistribution.getLabel() + "\", told the form: " + (lag.getNewValue() == lagDistribution));

        MstpForceVersionRule mstp = new MstpForceVersionRule();
        // Runs version 3 then 2; with the constraint numbered STP=1, RSTP=2, MSTP=3 that is MSTP
        // first, then RSTP.
        for (int version = 3; version >= 2; version--) {
            ne.setAttribute(MST_CIST, "ForceVersion", axxEnum(version, "STP", "RSTP", "MSTP"));
            // The rule gets an empty list, so the ForceVersion it sees can only come through the
            // form or MST_CIST, where the line above wrote it.
            mstp.evaluate(MST_CIST, new AttributeList(), form, null);
            System.out.println("MstpForceVersionRule ForceVersion " + ((AxxEnum) ne.getAttribute(MST_CIST,
                    "ForceVersion")).getLabel() + ": MstInstance enabled " + mstp.getEnabled());
        }

        MOID internalPort = new MOID(LANX_PORT, "86:1.9", NE);
        AttributeList lanPort = new AttributeList();
        lanPort.set("Id", internalPort);
        lanPort.set("SyncEthernetSupport", true);
        InternalPortSyncEthernetSupportRule sync = new InternalPortSyncEthernetSupportRule();
        // The port's own MOID is both the target and the list's Id; SyncEthernetSupport is read
        // back after evaluate to show whether the rule changed it.
        sync.evaluate(internalPort, lanPort, form, null);
        System.out.println("InternalPortSyncEthernetSupportRule 86:1.9: SyncEthernetSupport "
                + lanPort.getValue("SyncEthernetSupport") + ", enabled " + sync.getEnabled());

        // Value 1 is PTP_OC in this constraint; the rule again gets an empty list and must find
        // DeviceType on the NE through PTP.
        ne.setAttribute(PTP, "DeviceType", axxEnum(1, "PTP_OC", "PTP_BC"));
        LocalClockSlaveOnlyRule slaveOnly = new LocalClockSlaveOnlyRule();
        slaveOnly.evaluate(PTP, new AttributeList(), form, null);
        System.out.println("LocalClockSlaveOnlyRule DeviceType PTP_OC: SlaveOnly enabled " + slaveOnly.getEnabled());

        LanPortContextProvider lanContext = new LanPortContextProvider(new MOID(LANX_PORT, "86:1.2", NE));
        System.out.println("LanPortContextProvider 86:1.2: " + lanContext.getContext("index"));
        // Setting a path whose last element is another port makes the second lookup resolve
        // "index" from that path rather than from the port given to the constructor.
        lanContext.setMOIDPath(new MOIDPath(NE_INFO, new MOID(LANX_PORT, "86:1.6", NE)));
        System.out.println("LanPortContextProvider path to 86:1.6: " + lanContext.getContext("index"));

        CesPdhPortContextProvider cesContext = new CesPdhPortContextProvider(
                new MOID("no.axxessit.im.vines.ces.CesPdhPort", "170:1.3", NE));
        System.out.println("CesPdhPortContextProvider 170:1.3: " + cesContext.getContext("index"));

        // The port starts at interface 5, and slot 1 and its SDH port 2 are given the mode and
        // rate that the printout names.
        ne.setAttribute(PORT, "ExpectedPortInterface", portInterfaces(5));
        ne.setAttribute(ShelfUtil.createSlotMoid(1, NE), "ExpectedMode", 3);
        ne.setAttribute(ShelfUtil.createSDHPortMoid(1, 2, NE), "SdhRate", 1);
        AttributeList port = new AttributeList();
        // Only ExpectedPortInterface goes into the list; the rule trims its constraint in place,
        // and describe then reports what is left.
        port.set("ExpectedPortInterface", ne.getAttribute(PORT, "ExpectedPortInterface"));
        new PortInterfaceRule().evaluate(PORT, port, form, null);
        System.out.println("PortInterfaceRule SDH slot at rate 1: " + describe(port));

        // Slot 1 is switched to mode 7 before the managed object is built, so the setter below
        // runs against the new slot mode.
        ne.setAttribute(ShelfUtil.createSlotMoid(1, NE), "ExpectedMode", 7);
        PortInterfaceSettings settings = new PortInterfaceSettings(new MBeanInfo(PORT, context));
        // Printed before and after the setter so the NE's stored value shows whether value 7 was
        // accepted.
        System.out.println("PortInterfaceSettings ExpectedPortInterface "
                + ((AxxEnum) ne.getAttribute(PORT, "ExpectedPortInterface")).value());
        settings.setExpectedPortInterface(new AxxEnum(7));
        System.out.println("PortInterfaceSettings setExpectedPortInterface 7 on a GE slot: NE holds "
                + ((AxxEnum) ne.getAttribute(PORT, "ExpectedPortInterface")).value());
    }

    private static String features(ManagedResource ne) {
        return "model_1_4_2 enabled " + ne.getFeatures(false).getFeature("model_1_4_2").isEnabled()
                + ", model_1_4_0_equality enabled " + ne.getFeatures(false).getFeature("model_1_4_0_equality").isEnabled();
    }

    // the ExpectedPortInterface values left in the list, valid and warned
    static String describe(AttributeList list) {
        // The constraint on the list's value, not the NE's, is read, because that is where the
        // rule left its narrowing.
        AxxEnumConstraint left = ((AxxEnum) list.getValue("ExpectedPortInterface")).getConstraint();
        List<Integer> valid = new ArrayList<>();
        List<Integer> warned = new ArrayList<>();
        // Each remaining value goes to exactly one list: warned when the constraint flags it as a
        // warning, valid otherwise.
        for (AxxEnum value : left.getAxxValueSet()) {
            (left.isWarning(value.value()) ? warned : valid).add(value.value());
        }
        return "valid " + valid + ", warned " + warned;
    }

    static MBeanContext connect(boolean connected) {
        ManagementServer server = MgtUtil.getInstance().getMgtService();
        // The resource is added to the server before the context is built, so the context wraps a
        // registered NE.
        ManagedResource ne = new ManagedResource(NE, connected);
        server.add(ne);
        return new MBeanContext(ne, server);
    }

    // value of an enum whose constraint holds 1, 2, ... with these ids, labelled alike
    static AxxEnum axxEnum(int value, String... ids) {
        // For example axxEnum(2, "mac", "svlan") builds {1 mac, 2 svlan} and returns value 2; the
        // value is not checked against the ids, so an out-of-range value is kept as given.
        AxxEnumConstraint constraint = new AxxEnumConstraint();
        for (int i = 0; i < ids.length; i++) {
            constraint.addValue(i + 1, ids[i], ids[i], ids[i]);
        }
        AxxEnum axxEnum = new AxxEnum(value);
        axxEnum.setDynamicConstraint(constraint);
        return axxEnum;
    }

    // value of an ExpectedPortInterface with the 45 values that PortInterfaceRule expects
    static AxxEnum portInterfaces(int value) {
        AxxEnumConstraint constraint = new AxxEnumConstraint();
        // 1 to 49 without 3, 4, 6 and 9 leaves 45 values, each labelled "IF" plus its number.
        for (int i = 1; i <= 49; i++) {
            if (i != 3 && i != 4 && i != 6 && i != 9) {
                constraint.addValue(i, "IF" + i, "IF" + i, "IF" + i);
            }
        }
        AxxEnum axxEnum = new AxxEnum(value);
        axxEnum.setDynamicConstraint(constraint);
        return axxEnum;
    }
}
