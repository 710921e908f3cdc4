// Stand-in for Glide's private ResourceDecoderRegistry.Entry (not served under this name).
package registry;

public class DecoderEntry {
    public Class<?> dataClass;
    public Class<?> resourceClass;
}
