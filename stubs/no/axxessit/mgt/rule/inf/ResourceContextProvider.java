// Stand-in for the Axxessit platform: the form engine's context over one NE, whose context ids are the MOIDs.
package no.axxessit.mgt.rule.inf;

import no.axxessit.mgt.MOID;
import no.axxessit.mgt.ManagedResource;

public class ResourceContextProvider implements IContextProvider {

    private final ManagedResource resource;

    public ResourceContextProvider(ManagedResource resource) {
        this.resource = resource;
    }

    public MOID getMOID(Object contextId) {
        return resource.getMoids().contains(contextId) ? (MOID) contextId : null;
    }

    public Object getValue(Object contextId, String attribute) {
        return resource.getAttribute((MOID) contextId, attribute);
    }
}
