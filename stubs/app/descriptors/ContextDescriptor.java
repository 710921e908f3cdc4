// Stand-in for a kotlinx.serialization internal (not served), used only by debris: a descriptor tied to its serializer's class.
package app.descriptors;

public class ContextDescriptor extends Descriptor {
    public ContextDescriptor(Descriptor original, Object context) {
    }
}
