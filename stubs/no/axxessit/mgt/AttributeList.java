// Stand-in for the Axxessit platform: named attribute values.
package no.axxessit.mgt;

import java.util.HashMap;
import java.util.Map;

public class AttributeList {

    private final Map<String, Object> values = new HashMap<>();

    public Object getValue(String name) {
        return values.get(name);
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }
}
