// Stand-in for the Axxessit platform: one step of a query, from its start MO along a relation.
package no.axxessit.mgt.query;

import no.axxessit.mgt.MOID;

public class QueryPathElement {

    private final String relation;

    private final String fromRole;

    private final String toRole;

    private final MOID start;

    private final Object filter;

    public QueryPathElement(String relation, String fromRole, String toRole, MOID start, Object filter) {
        this.relation = relation;
        this.fromRole = fromRole;
        this.toRole = toRole;
        this.start = start;
        this.filter = filter;
    }

    public MOID getStart() {
        return start;
    }
}
