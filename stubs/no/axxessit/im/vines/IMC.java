// Stand-in for the Axxessit platform: marks an MBean of an IM class.
package no.axxessit.im.vines;

public interface IMC {
}
