// Stand-in for the Axxessit platform: a logger that prints warnings to standard error.
package no.axxessit.common;

public class Logger {

    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }

    public static Logger getLogger(Class<?> owner) {
        return LOGGER;
    }

    public void warn(String message) {
        System.err.println("WARN " + message);
    }
}
