// Stand-in for an unidentified SDK default-value singleton, used only by debris.
package app.config;

public final class DefaultValue {
    public static final DefaultValue INSTANCE = new DefaultValue();
}
