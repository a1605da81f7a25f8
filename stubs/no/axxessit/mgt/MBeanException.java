// Stand-in for the Axxessit platform: an MBean could not answer.
package no.axxessit.mgt;

public class MBeanException extends Exception {

    public MBeanException(String message) {
        super(message);
    }
}
