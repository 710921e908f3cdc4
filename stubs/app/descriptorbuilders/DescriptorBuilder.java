// Stand-in for a kotlinx.serialization internal (not served), used only by debris: buildSerialDescriptor.
package app.descriptorbuilders;

public class DescriptorBuilder {
    public static app.descriptors.Descriptor build(String name, Object kind, app.descriptors.Descriptor[] typeParameters, Object builder) {
        return new app.descriptors.Descriptor();
    }
}
