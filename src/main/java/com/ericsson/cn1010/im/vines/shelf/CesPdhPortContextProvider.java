package com.ericsson.cn1010.im.vines.shelf;

import no.axxessit.client.gui.addressing.MOIDPath;
import no.axxessit.common.IContextProvider;
import no.axxessit.common.Logger;
import no.axxessit.mgt.MOID;

/**
 * This works allow for the provision of context and session variables
 * scoped to the current form.
 * 
 */
public class CesPdhPortContextProvider implements IContextProvider
{
  private static Logger log = Logger.getLogger(LanPortContextProvider.class);
  private MOID          moid;
  private MOIDPath        path;

  /**
   * Creates a new instance.
   * @param moid - the MOID from which the context is retrieved
   */
  public CesPdhPortContextProvider(MOID moid)
  {
    this.moid = moid;
  }

  /**
   * Returns the value of the desired context 'id', if available.
   * Otherwise, returns null. 
   */
  public String getContext(String id)
  {
    if( moid != null )  {
      // Only the "index" id, in any case, gets an answer; other ids give null. A null id throws.
      String lid = id.toLowerCase();
      if( lid.equals("index") ){ 
        String suffix = "";
        String text  = moid.getObjectId().toString();
        // The text after the first ':' is the shown index, and its part after the first '.' is the
        // port. Without a '.', the whole index is parsed.
        String index = fetchSubString(text,":");
        text = fetchSubString(index, ".");
        if ((text !=null) && (text.trim().length()>0)) {
            // Non-numeric port text throws NumberFormatException.
            int port = Integer.parseInt(text.trim());
            // Ports pair up as (1,2), (3,4) and so on. For example, "x:1.3" gives "1.3 (TR:2A)"
            // and "x:1.4" gives "1.4 (TR:2B)".
            if ((port % 2) == 1) {
                // odd numbers are the A side of the pair
                suffix = " (TR:" + (((port - 1) / 2) + 1) + "A)";
            } else {
                // even numbers are the B side of the pair
                suffix = " (TR:" + (((port - 1) / 2) + 1) + "B)";
            }                
        } 
        return index + suffix;
      }
    }
    return null;
  }
  
  // fetch the sub-string after the first separator. 
  private String fetchSubString(String src, String separator)
  {
    if (src ==null) return src;
    int idx = src.indexOf(separator);
    if(idx != -1){
        src = src.substring(idx+1);
    }
    return src;
  }
  
  /**
   * Sets the MOID.
   */
  public void setMOID(MOID moid)
  {
    this.moid = moid;
  }

  public void setMOIDPath(MOIDPath moidPath)
  {
    this.path = moidPath;
    // Cleared first so a null path leaves no MOID, and getContext then returns null.
    setMOID(null);
    if( moidPath != null )
      setMOID(moidPath.getLast());
  }

}
