// Stand-in for the Axxessit platform: gives a form the context values of the MO it shows.
package no.axxessit.common;

import no.axxessit.client.gui.addressing.MOIDPath;
import no.axxessit.mgt.MOID;

public interface IContextProvider {

    String getContext(String id);

    void setMOID(MOID moid);

    void setMOIDPath(MOIDPath moidPath);
}
