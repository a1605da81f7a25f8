// Stand-in for the Axxessit platform: the form engine's view of the MOs a rule may read.
package no.axxessit.mgt.rule.inf;

import no.axxessit.mgt.MOID;

public interface IContextProvider {

    MOID getMOID(Object contextId);

    Object getValue(Object contextId, String attribute);
}
