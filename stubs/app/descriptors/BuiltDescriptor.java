// Stand-in for a kotlinx.serialization internal (not served), used only by debris: a descriptor with its element descriptors.
package app.descriptors;

public class BuiltDescriptor extends Descriptor {
    public Descriptor[] elements = new Descriptor[0];
}
