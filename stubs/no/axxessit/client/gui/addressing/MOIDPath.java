// Stand-in for the Axxessit platform: the path of MOIDs down to the MO a form shows.
package no.axxessit.client.gui.addressing;

import no.axxessit.mgt.MOID;

public class MOIDPath {

    private final MOID[] moids;

    public MOIDPath(MOID... moids) {
        this.moids = moids;
    }

    public MOID getLast() {
        return moids[moids.length - 1];
    }
}
