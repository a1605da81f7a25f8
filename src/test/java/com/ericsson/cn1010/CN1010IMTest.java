/*
 * Tests the CN1010 IM code against an NE held in memory by the ManagedResource that
 * Example.connect supplies. Each test writes attributes straight into that NE and runs a piece of
 * CN1010 code: the MBean, the MstId getter and setter, a form rule or a label context provider.
 * Rules read the NE through a ResourceContextProvider. Each test then asserts on the AttributeList
 * it passed in, on what the rule reported through propertyValueChange and propertyStateChange, or
 * on the NE's attributes. The @Before method rebuilds context, ne and form before every test.
 */
package com.ericsson.cn1010;

import static com.ericsson.cn1010.Example.LANX_PORT;
import static com.ericsson.cn1010.Example.NE;
import static com.ericsson.cn1010.Example.PORT;
import static com.ericsson.cn1010.Example.axxEnum;
import static com.ericsson.cn1010.Example.describe;
import static com.ericsson.cn1010.Example.portInterfaces;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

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
import no.axxessit.common.val.AxxEnum;
import no.axxessit.im.vines.shelf.ShelfUtil;
import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.MBeanContext;
import no.axxessit.mgt.MBeanInfo;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.ManagedResource;
import no.axxessit.mgt.rule.inf.ResourceContextProvider;

public class CN1010IMTest {

    /**
     * Set in connect(boolean) together with ne and form; a test that reconnects replaces all three
     * at once, so none of them points at the old NE.
     */
    private MBeanContext context;

    private ManagedResource ne;

    /**
     * Rules read through this; its getMOID gives a MOID only when the NE holds at least one
     * attribute of that MO, so a rule sees only MOs the test has written to.
     */
    private ResourceContextProvider form;

    @Before
    public void connect() {
        // Every test starts on a connected NE; a test that needs a disconnected one calls
        // connect(false) itself.
        connect(true);
    }

    private void connect(boolean connected) {
        context = Example.connect(connected);
        ne = context.getResource();
        form = new ResourceContextProvider(ne);
    }

    private CN1010 createCn1010(String imVersion) {
        // The version is written before onCreate runs, because the tests expect the features
        // chosen on creation to follow it.
        ne.setAttribute(Example.NE_INFO, "IMVersion", imVersion);
        CN1010 cn1010 = new CN1010(new MBeanInfo(new MOID(CN1010.class.getName(), "1", NE), context));
        cn1010.onCreate();
        return cn1010;
    }

    private boolean enabled(String feature) {
        // getFeature returns null for an id that was never added, so this throws
        // NullPointerException unless the test added the feature first.
        return ne.getFeatures(false).getFeature(feature).isEnabled();
    }

    @Test
    public void cn1010FeaturesFollowImVersion() {
        // Both features start unlocked, and a new Feature starts disabled, so any enabled state
        // seen later was set by CN1010.
        ne.getFeatures(false).add("model_1_4_2", false);
        ne.getFeatures(false).add("model_1_4_0_equality", false);
        CN1010 cn1010 = createCn1010("1.4.2");
        assertTrue(enabled("model_1_4_2"));
        assertFalse(enabled("model_1_4_0_equality"));
        // Changing the version alone changes nothing; the test expects the features to switch only
        // after the connection event that follows, here with conlost and reboot both false.
        ne.setAttribute(Example.NE_INFO, "IMVersion", "1.4.0");
        cn1010.onConnectionEvent(false, false);
        assertFalse(enabled("model_1_4_2"));
        assertTrue(enabled("model_1_4_0_equality"));
    }

    @Test
    public void cn1010LeavesLockedAndAbsentFeaturesAndDisconnectedNe() {
        // Added locked: the test expects it to stay disabled even though the version matches.
        ne.getFeatures(false).add("model_1_4_2", true);
        createCn1010("1.4.2");
        assertFalse(enabled("model_1_4_2"));
        // On a disconnected NE, an unlocked feature that matches the version is still expected to
        // stay disabled.
        connect(false);
        ne.getFeatures(false).add("model_1_4_0_equality", false);
        createCn1010("1.4.0");
        assertFalse(enabled("model_1_4_0_equality"));
    }

    @Test
    public void mstIdIsReadAsStringAndWrittenAsInteger() {
        MstInstMstIdSetterGetter mstId = new MstInstMstIdSetterGetter();
        AttributeList required = new AttributeList();
        // Only the first required attribute name is filled, with Integer 3; the getter is expected
        // to turn it into the String "3".
        required.set(mstId.getRequiredAttributes()[0], 3);
        assertEquals("3", mstId.getAttribute(Example.MST_INST, "MstId", required, context));
        mstId.setAttribute(Example.MST_INST, "MstId", 4, context);
        // assertEquals compares this with Integer 4 through equals, so a Long or a String stored
        // on the NE would fail it.
        assertEquals(4, ne.getAttribute(Example.MST_INST, "MstId"));
    }

    @Test
    public void mstIdSkipsStringAndReturnsOtherValuesAsTheyAre() {
        MstInstMstIdSetterGetter mstId = new MstInstMstIdSetterGetter();
        // A String value is expected to be dropped, not parsed: nothing is written, so the
        // attribute reads back null.
        mstId.setAttribute(Example.MST_INST, "MstId", "5", context);
        assertNull(ne.getAttribute(Example.MST_INST, "MstId"));
        AttributeList required = new AttributeList();
        // The key here is the literal "MstId"; a Long 5 must come back as that same Long, not as a
        // String.
        required.set("MstId", 5L);
        assertEquals(5L, mstId.getAttribute(Example.MST_INST, "MstId", required, context));
    }

    private AttributeList bridge(int switchMode, String lagLabel) {
        AttributeList list = new AttributeList();
        // switchMode picks the SwitchMode value. LagDistribution starts at value 2 with its label
        // taken from lagLabel, so a test can start from the label that the rule should replace.
        list.set("SwitchMode", axxEnum(switchMode, "CUSTOMER_BRIDGE", "PROVIDER_BRIDGE"));
        list.set("LagDistribution", axxEnum(2, "mac", lagLabel));
        return list;
    }

    @Test
    public void lagDistributionIsVlanOnCustomerBridge() {
        AttributeList list = bridge(1, "svlan");
        LagDistributionRule rule = new LagDistributionRule();
        // sourceContext and userData are null, so the rule must work from the list alone.
        rule.evaluate(null, list, form, null);
        AxxEnum lagDistribution = (AxxEnum) list.getValue("LagDistribution");
        // Value 2 is kept but its label becomes "vlan". The rule therefore has to put in a value
        // with a new constraint, not a different number. That value must be the very object it
        // reported through propertyValueChange.
        assertEquals(2, lagDistribution.value());
        assertEquals("vlan", lagDistribution.getLabel());
        assertSame(lagDistribution, rule.getNewValue());
    }

    @Test
    public void lagDistributionIsSvlanOnProviderBridgeAndLeftAloneWhenRight() {
        AttributeList list = bridge(2, "vlan");
        new LagDistributionRule().evaluate(null, list, form, null);
        AxxEnum right = (AxxEnum) list.getValue("LagDistribution");
        assertEquals("svlan", right.getLabel());
        // A second, fresh rule runs on the list the first one already corrected; it must leave the
        // value object in place and report nothing.
        LagDistributionRule rule = new LagDistributionRule();
        rule.evaluate(null, list, form, null);
        assertSame(right, list.getValue("LagDistribution"));
        assertNull(rule.getNewValue());
    }

    @Test
    public void mstInstanceIsEnabledOnlyForMstp() {
        MstpForceVersionRule rule = new MstpForceVersionRule();
        // ForceVersion is written to the NE, not put in the list, so the rule must read it through
        // form. Value 3 is expected to enable and value 2 to disable.
        ne.setAttribute(Example.MST_CIST, "ForceVersion", axxEnum(3, "STP", "RSTP", "MSTP"));
        rule.evaluate(Example.MST_CIST, new AttributeList(), form, null);
        // getEnabled is the last state the rule reported through propertyStateChange; it is null
        // if none was reported.
        assertTrue(rule.getEnabled());
        ne.setAttribute(Example.MST_CIST, "ForceVersion", axxEnum(2, "STP", "RSTP", "MSTP"));
        rule.evaluate(Example.MST_CIST, new AttributeList(), form, null);
        assertFalse(rule.getEnabled());
    }

    /**
     * Returns null when the rule reported no state. assertTrue and assertFalse take a boolean, so
     * unboxing that null throws NullPointerException.
     */
    private Boolean slaveOnlyEnabled(int deviceType) {
        ne.setAttribute(Example.PTP, "DeviceType", axxEnum(deviceType, "PTP_OC", "PTP_BC"));
        LocalClockSlaveOnlyRule rule = new LocalClockSlaveOnlyRule();
        rule.evaluate(Example.PTP, new AttributeList(), form, null);
        return rule.getEnabled();
    }

    @Test
    public void slaveOnlyIsEnabledForOrdinaryClock() {
        assertTrue(slaveOnlyEnabled(1));
    }

    @Test
    public void slaveOnlyIsDisabledForOtherDeviceTypes() {
        assertFalse(slaveOnlyEnabled(2));
    }

    private AttributeList syncEthernet(String objectId, Boolean support, InternalPortSyncEthernetSupportRule rule) {
        AttributeList list = new AttributeList();
        list.set("Id", new MOID(LANX_PORT, objectId, NE));
        list.set("SyncEthernetSupport", support);
        // The Id MOID also serves as the rule's source context. Callers reuse one rule across
        // calls, so getEnabled holds the last state reported by any of them.
        rule.evaluate(list.getValue("Id"), list, form, null);
        return list;
    }

    @Test
    public void internalPortHasNoSyncEthernetSupport() {
        InternalPortSyncEthernetSupportRule rule = new InternalPortSyncEthernetSupportRule();
        // Object id 86:1.9 is expected to be forced from true to false and reported as disabled.
        assertEquals(false, syncEthernet("86:1.9", true, rule).getValue("SyncEthernetSupport"));
        assertFalse(rule.getEnabled());
    }

    @Test
    public void syncEthernetSupportIsLeftOnOtherPortsAndMissingValues() {
        InternalPortSyncEthernetSupportRule rule = new InternalPortSyncEthernetSupportRule();
        // 86:1.2 keeps true, and a null value on 86:1.9 stays null. Neither call may report a
        // state, so getEnabled stays null.
        assertEquals(true, syncEthernet("86:1.2", true, rule).getValue("SyncEthernetSupport"));
        assertNull(syncEthernet("86:1.9", null, rule).getValue("SyncEthernetSupport"));
        assertNull(rule.getEnabled());
    }

    @Test
    public void lanPortIsLabelledFromItsMoidOrPath() {
        LanPortContextProvider provider = new LanPortContextProvider(new MOID(LANX_PORT, "86:1.2", NE));
        // The label is the index part "1.2" followed by a name in brackets.
        assertEquals("1.2 (LAN 2)", provider.getContext("index"));
        // After setMOIDPath, the last MOID of the path (86:1.6) is expected to win over the one
        // given to the constructor.
        provider.setMOIDPath(new MOIDPath(Example.NE_INFO, new MOID(LANX_PORT, "86:1.6", NE)));
        assertEquals("1.6 (SFP 2)", provider.getContext("index"));
    }

    @Test
    public void cesPdhPortIsLabelledWithItsPair() {
        MOID port = new MOID("no.axxessit.im.vines.ces.CesPdhPort", "170:1.3", NE);
        // Index 1.3 is expected to be labelled with pair 2A, and 1.4 with 2B below.
        assertEquals("1.3 (TR:2A)", new CesPdhPortContextProvider(port).getContext("index"));
    }

    @Test
    public void portLabelsForInternalPortBSideAndOtherIds() {
        LanPortContextProvider lan = new LanPortContextProvider(new MOID(LANX_PORT, "86:1.9", NE));
        assertEquals("1.9 (Internal Use)", lan.getContext("Index"));
        assertNull(lan.getContext("name"));
        MOID port = new MOID("no.axxessit.im.vines.ces.CesPdhPort", "170:1.4", NE);
        assertEquals("1.4 (TR:2B)", new CesPdhPortContextProvider(port).getContext("index"));
    }

    /**
     * Writes the expected interface to the NE and to the form list, and sets ExpectedMode on slot
     * 1. It then runs the rule on PORT and returns the list, whose value may have been replaced.
     * describe renders that value as lists of valid and warned values.
     */
    private AttributeList portInterfacesLeft(int expectedMode, AxxEnum expected, PortInterfaceRule rule) {
        ne.setAttribute(PORT, "ExpectedPortInterface", expected);
        ne.setAttribute(ShelfUtil.createSlotMoid(1, NE), "ExpectedMode", expectedMode);
        AttributeList list = new AttributeList();
        list.set("ExpectedPortInterface", expected);
        rule.evaluate(PORT, list, form, null);
        return list;
    }

    @Test
    public void portInterfacesFollowSdhRate() {
        // Puts SdhRate on SDH port 1.2 of slot 1 (object id 155:1.2), which the test expects the
        // rule to consult.
        ne.setAttribute(ShelfUtil.createSDHPortMoid(1, 2, NE), "SdhRate", 1);
        PortInterfaceRule rule = new PortInterfaceRule();
        AttributeList list = portInterfacesLeft(3, portInterfaces(5), rule);
        // With ExpectedMode 3 and rate 1, the first list is expected to stay free of warnings and
        // the second to carry them.
        assertEquals("valid [1, 12, 13, 14, 15, 24, 28, 29, 35, 44, 45], "
                + "warned [16, 17, 18, 19, 20, 21, 22, 23, 33, 34, 46, 47]", describe(list));
        // The replaced value must be reported: the list holds the same object the rule passed to
        // propertyValueChange.
        assertSame(list.getValue("ExpectedPortInterface"), rule.getNewValue());
    }

    @Test
    public void portInterfacesAtRate2AreValidAgainAndRate1OnesWarned() {
        ne.setAttribute(ShelfUtil.createSDHPortMoid(1, 2, NE), "SdhRate", 2);
        AxxEnum expected = portInterfaces(5);
        // 16 is warned beforehand, and at rate 2 it is expected among the valid values. So the
        // rule must clear old warnings, not only add new ones.
        expected.getConstraint().setWarning(16, "warned before");
        AttributeList list = portInterfacesLeft(3, expected, new PortInterfaceRule());
        assertEquals("valid [1, 16, 17, 18, 19, 28, 33, 35, 46, 47], "
                + "warned [12, 13, 14, 15, 20, 21, 22, 23, 24, 29, 34, 44, 45]", describe(list));
    }

    @Test
    public void portInterfacesOnGeSlotFollowEthPortType() {
        MOID ethPort = ShelfUtil.createEthPortMoid(1, 2, NE);
        // With slot 1 in ExpectedMode 7, EthPortType on Ethernet port 1.2 (86:1.2) picks the set:
        // 3 and 1 give different valid values and no warnings.
        ne.setAttribute(ethPort, "EthPortType", 3);
        assertEquals("valid [1, 28, 30, 31, 32, 35, 42, 43], warned []",
                describe(portInterfacesLeft(7, portInterfaces(5), new PortInterfaceRule())));
        ne.setAttribute(ethPort, "EthPortType", 1);
        assertEquals("valid [1, 5, 7, 8, 10, 11, 25, 28, 35, 38, 39, 40, 41], warned []",
                describe(portInterfacesLeft(7, portInterfaces(5), new PortInterfaceRule())));
    }

    @Test
    public void portInterfacesOnOtherSlotLoseSdhAndEthernetValues() {
        // ExpectedMode 9 is expected to keep only 1, 28 and 35.
        assertEquals("valid [1, 28, 35], warned []",
                describe(portInterfacesLeft(9, portInterfaces(5), new PortInterfaceRule())));
    }

    @Test
    public void expectedPortInterfaceIsSetOnGeSlot() {
        // The NE starts at value 5, with slot 1 in ExpectedMode 7.
        ne.setAttribute(PORT, "ExpectedPortInterface", new AxxEnum(5));
        ne.setAttribute(ShelfUtil.createSlotMoid(1, NE), "ExpectedMode", 7);
        new PortInterfaceSettings(new MBeanInfo(PORT, context)).setExpectedPortInterface(new AxxEnum(7));
        // The new value 7 must reach the NE and be read back there as an AxxEnum.
        assertEquals(7, ((AxxEnum) ne.getAttribute(PORT, "ExpectedPortInterface")).value());
    }
}
