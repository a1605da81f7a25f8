// Stand-in for the Axxessit platform: an MBean whose attributes are those of its MO on its NE.
package no.axxessit.mgt;

public class DefaultDynamicMBean {

    protected MOID moid;

    protected MBeanContext context;

    public DefaultDynamicMBean(MBeanInfo info) {
        moid = info.moid;
        context = info.context;
    }

    public MOID getId() {
        return moid;
    }

    public MBeanContext getContext() {
        return context;
    }

    protected Object defaultGetObject(String name) {
        return context.getResource().getAttribute(moid, name);
    }

    protected void defaultSetObject(String name, Object value) {
        context.getResource().setAttribute(moid, name, value);
    }
}
