// Stand-in for the Axxessit platform: an enumerated value whose id and label its constraint gives.
package no.axxessit.common.val;

public class AxxEnum {

    private final int value;

    private AxxEnumConstraint constraint;

    public AxxEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public String getId() {
        return constraint.getId(value);
    }

    public String getLabel() {
        return constraint.getLabel(value);
    }

    public AxxEnumConstraint getConstraint() {
        return constraint;
    }

    public void setDynamicConstraint(AxxEnumConstraint constraint) {
        this.constraint = constraint;
    }

    public Object clone() {
        AxxEnum copy = new AxxEnum(value);
        copy.constraint = constraint;
        return copy;
    }
}
