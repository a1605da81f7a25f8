// Stand-in for the Axxessit platform: a query step that takes any MO.
package no.axxessit.mgt.query;

public class AnyElement extends QueryPathElement {

    public AnyElement() {
        super(null, null, null, null, null);
    }
}
