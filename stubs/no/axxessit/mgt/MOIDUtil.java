// Stand-in for the Axxessit platform: reads the index part ("1.2" of "155:1.2") of a MOID.
package no.axxessit.mgt;

public class MOIDUtil {

    public static String getIndexPart(MOID moid) {
        String id = moid.getObjectId().getId();
        return id.substring(id.indexOf(':') + 1);
    }

    public static int parseIntIndexAt(MOID moid, int n) {
        return Integer.parseInt(getIndexPart(moid).split("\\.")[n - 1]);
    }
}
