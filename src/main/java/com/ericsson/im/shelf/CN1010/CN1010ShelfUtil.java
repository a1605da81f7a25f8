package com.ericsson.im.shelf.CN1010;

public class CN1010ShelfUtil {

    
    /**
     * Returns true if the module type is a WAN/LAN GE module, i.e. one
     * that has an EthPort object.
     * @param expectedMode module type
     * @return true for a WAN/LAN GE module
     */
    public static boolean isWANLAN_GE_Module(int expectedMode) {
        // Module types 7, 8, 10, 11 and 39 count as WAN/LAN GE; any other value gives false.
        boolean res = false;
        switch (expectedMode) {
    	case 7 : 
        case 8 	:
        case 10 	:	         
        case 11	:		         
        case 39	    :			 
	    res = true;
            break;
    }
    return res;
    }
}
