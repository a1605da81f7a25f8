// Stand-in for the Axxessit platform: the features of an NE by id.
package no.axxessit.common.feature;

import java.util.HashMap;
import java.util.Map;

public class FeatureList {

    private final Map<String, Feature> features = new HashMap<>();

    public void add(String id, boolean locked) {
        features.put(id, new Feature(locked));
    }

    public Feature getFeature(String id) {
        return features.get(id);
    }
}
