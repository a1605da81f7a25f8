// Stand-in for the Axxessit platform: an integer value.
package no.axxessit.common.val;

public class AxxInteger {

    private final int value;

    public AxxInteger(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
