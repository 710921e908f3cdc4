// Stand-in for a kotlinx.serialization internal (not served), used only by debris: a serial descriptor.
package app.descriptors;

public class Descriptor {
}
