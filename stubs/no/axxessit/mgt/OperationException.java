// Stand-in for the Axxessit platform: an operation on the server failed.
package no.axxessit.mgt;

public class OperationException extends Exception {

    public OperationException(String message) {
        super(message);
    }
}
