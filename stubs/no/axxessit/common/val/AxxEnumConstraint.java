// Stand-in for the Axxessit platform: the ordered values an AxxEnum may take, some of them warned.
package no.axxessit.common.val;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AxxEnumConstraint {

    private final Map<Integer, String[]> entries = new LinkedHashMap<>();

    private final Map<Integer, String> warnings = new HashMap<>();

    public void addValue(int value, String id, String label, String description) {
        entries.put(value, new String[] {id, label, description});
    }

    public void removeValue(int value) {
        entries.remove(value);
        warnings.remove(value);
    }

    public boolean containsValue(int value) {
        return entries.containsKey(value);
    }

    String getId(int value) {
        return entries.get(value)[0];
    }

    String getLabel(int value) {
        return entries.get(value)[1];
    }

    public String[] getLabels() {
        String[] labels = new String[entries.size()];
        int i = 0;
        for (String[] entry : entries.values()) {
            labels[i++] = entry[1];
        }
        return labels;
    }

    public AxxEnum[] getAxxValueSet() {
        AxxEnum[] set = new AxxEnum[entries.size()];
        int i = 0;
        for (int value : entries.keySet()) {
            set[i] = new AxxEnum(value);
            set[i++].setDynamicConstraint(this);
        }
        return set;
    }

    public boolean isWarning(int value) {
        return warnings.containsKey(value);
    }

    public void setWarning(int value, String warning) {
        warnings.put(value, warning);
    }

    public void setValid(int value, boolean valid) {
        if (valid) {
            warnings.remove(value);
        }
    }

    public Object clone() {
        AxxEnumConstraint copy = new AxxEnumConstraint();
        copy.entries.putAll(entries);
        copy.warnings.putAll(warnings);
        return copy;
    }
}
