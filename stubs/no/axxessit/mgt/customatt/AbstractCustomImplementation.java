// Stand-in for the Axxessit platform: the base of a custom attribute implementation.
package no.axxessit.mgt.customatt;

public abstract class AbstractCustomImplementation {
}
