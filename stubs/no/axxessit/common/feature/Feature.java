// Stand-in for the Axxessit platform: one feature of an NE, enabled or not, locked or not.
package no.axxessit.common.feature;

public class Feature {

    private final boolean locked;

    private boolean enabled;

    Feature(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
