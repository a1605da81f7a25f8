/*
 * Rule that keeps the third choice of LagDistribution labelled to fit the switch mode: "vlan" for
 * a customer bridge, "svlan" otherwise.
 */
package com.ericsson.cn1010.bridge.rule;

import no.axxessit.common.val.AxxEnum;
import no.axxessit.common.val.AxxEnumConstraint;
import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.rule.AbstractDefaultRule;
import no.axxessit.mgt.rule.inf.IContextProvider;

public class LagDistributionRule extends AbstractDefaultRule {

    private static String SWITCH_MODE = "SwitchMode";

    private static String LAG_DISTRIBUTION = "LagDistribution";

    public LagDistributionRule() {
        // SwitchMode is the source and LagDistribution the target.
        super(new String[]{SWITCH_MODE}, LAG_DISTRIBUTION);
    }

    public AttributeList evaluate(Object sourceContext, AttributeList list,
            IContextProvider callback, Object userData) {

        AxxEnum switchMode = (AxxEnum) list.getValue(SWITCH_MODE);
        AxxEnum lagDistribution = (AxxEnum) list.getValue(LAG_DISTRIBUTION);
        // The value and its constraint are cloned so the original stays intact as the old value
        // reported in the change event.
        AxxEnum newLagDistribution = (AxxEnum) lagDistribution.clone();
        AxxEnumConstraint newConstraint = (AxxEnumConstraint) lagDistribution
                .getConstraint().clone();
        newLagDistribution.setDynamicConstraint(newConstraint);

        String label = "svlan";

        if (switchMode.getId().equals("CUSTOMER_BRIDGE")) {
            label = "vlan";
        }

        String[] labels = newConstraint.getLabels();
        boolean found = false;
        // This only checks whether the wanted label exists anywhere; if it does, nothing is
        // changed or reported.
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(label)) {
                found = true;
            }
        }
        if (!found) {
            // Value 2 is swapped for the wanted label: CUSTOMER_BRIDGE with "svlan" present but no
            // "vlan" replaces it with "vlan".
            newConstraint.removeValue(2);
            newConstraint.addValue(2, label, label, "SVLAN");
            list.set(LAG_DISTRIBUTION, newLagDistribution);
            super.propertyValueChange(sourceContext, newLagDistribution,
                    lagDistribution, userData);
        }
        return list;
    }
}
