// Stand-in for the Axxessit platform: a form rule; keeps the last value and enabled state it told the form.
package no.axxessit.mgt.rule;

import no.axxessit.mgt.AttributeList;
import no.axxessit.mgt.MOID;
import no.axxessit.mgt.rule.inf.IContextProvider;

public abstract class AbstractDefaultRule {

    private Object newValue;

    private Boolean enabled;

    public AbstractDefaultRule() {
    }

    public AbstractDefaultRule(String[] sources, String destination) {
    }

    public abstract AttributeList evaluate(Object sourceContext, AttributeList list, IContextProvider context,
            Object userData);

    public void propertyValueChange(Object sourceContext, Object newValue, Object oldValue, Object userData) {
        this.newValue = newValue;
    }

    public void propertyStateChange(Object sourceContext, boolean enabled, Object userData) {
        this.enabled = enabled;
    }

    public Object getContextIdForMoid(MOID moid, IContextProvider context) {
        return context.getMOID(moid) == null ? null : moid;
    }

    public Object getNewValue() {
        return newValue;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
