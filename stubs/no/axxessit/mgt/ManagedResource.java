// Stand-in for the Axxessit platform: one NE, its link state, its MOs' attributes in memory and its features.
package no.axxessit.mgt;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import no.axxessit.common.feature.FeatureList;

public class ManagedResource {

    private final String id;

    private final boolean connected;

    private final Map<MOID, Map<String, Object>> mos = new LinkedHashMap<>();

    private final FeatureList features = new FeatureList();

    public ManagedResource(String id, boolean connected) {
        this.id = id;
        this.connected = connected;
    }

    public String getId() {
        return id;
    }

    public boolean isConnected() {
        return connected;
    }

    public Set<MOID> getMoids() {
        return mos.keySet();
    }

    public Object getAttribute(MOID moid, String name) {
        return mos.getOrDefault(moid, Collections.<String, Object>emptyMap()).get(name);
    }

    public void setAttribute(MOID moid, String name, Object value) {
        mos.computeIfAbsent(moid, m -> new HashMap<>()).put(name, value);
    }

    public FeatureList getFeatures(boolean refresh) {
        return features;
    }

    public void setFeatureEnabled(String id, boolean enabled) {
        features.getFeature(id).setEnabled(enabled);
    }
}
