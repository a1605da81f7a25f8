// Stand-in for the Axxessit platform: MOIDs of a shelf's slots and ports, and the SDH module types.
package no.axxessit.im.vines.shelf;

import no.axxessit.mgt.MOID;

public class ShelfUtil {

    public static MOID createSlotMoid(int slot, String resourceId) {
        return new MOID("no.axxessit.im.vines.shelf.Slot", "20:" + slot, resourceId);
    }

    public static MOID createSDHPortMoid(int slot, int port, String resourceId) {
        return new MOID("no.axxessit.im.vines.sdh.SDHPort", "155:" + slot + "." + port, resourceId);
    }

    public static MOID createEthPortMoid(int slot, int port, String resourceId) {
        return new MOID("no.axxessit.im.vines.ethernet.LANXPort", "86:" + slot + "." + port, resourceId);
    }

    public static boolean isSDHModule(int moduleType) {
        return moduleType >= 1 && moduleType <= 6;
    }
}
