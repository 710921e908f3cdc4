// Stand-in for a kotlinx.serialization internal (not served), used only by debris: the cached element descriptors.
package app.descriptorsupport;

public class DescriptorSupport {
    public static Object combine(app.descriptors.BuiltDescriptor descriptor, Object elements) {
        return null;
    }
}
