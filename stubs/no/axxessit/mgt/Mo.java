// Stand-in for the Axxessit platform: an MO found by IMLookup.
package no.axxessit.mgt;

public class Mo {

    private final MOID id;

    public Mo(MOID id) {
        this.id = id;
    }

    public MOID getId() {
        return id;
    }
}
