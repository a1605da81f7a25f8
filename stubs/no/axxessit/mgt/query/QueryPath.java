// Stand-in for the Axxessit platform: the steps of a query.
package no.axxessit.mgt.query;

public class QueryPath {

    private final QueryPathElement[] elements;

    public QueryPath(QueryPathElement[] elements) {
        this.elements = elements;
    }

    public QueryPathElement[] getElements() {
        return elements;
    }
}
