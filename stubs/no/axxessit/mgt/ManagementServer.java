// Stand-in for the Axxessit platform: the server that manages the NEs the host adds to it.
package no.axxessit.mgt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import no.axxessit.mgt.query.QueryPath;

public class ManagementServer {

    private final Map<String, ManagedResource> resources = new LinkedHashMap<>();

    public void add(ManagedResource resource) {
        resources.put(resource.getId(), resource);
    }

    public Collection<ManagedResource> getResources() {
        return resources.values();
    }

    public Object getAttribute(MOID moid, String name) throws OperationException, MBeanException {
        ManagedResource resource = resources.get(moid.getResourceId());
        if (resource == null) {
            throw new OperationException("No NE " + moid.getResourceId());
        }
        if (!resource.getMoids().contains(moid)) {
            throw new MBeanException("No MO " + moid);
        }
        return resource.getAttribute(moid, name);
    }

    public List<MOID> queryMBeans(QueryPath path) {
        MOID parent = path.getElements()[0].getStart();
        String prefix = MOIDUtil.getIndexPart(parent) + ".";
        List<MOID> children = new ArrayList<>();
        for (MOID moid : resources.get(parent.getResourceId()).getMoids()) {
            if (MOIDUtil.getIndexPart(moid).startsWith(prefix)) {
                children.add(moid);
            }
        }
        return children;
    }
}
