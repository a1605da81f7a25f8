// Stand-in for the Axxessit platform: carries an MBean's MOID and context to its constructor.
package no.axxessit.mgt;

public class MBeanInfo {

    final MOID moid;

    final MBeanContext context;

    public MBeanInfo(MOID moid, MBeanContext context) {
        this.moid = moid;
        this.context = context;
    }
}
