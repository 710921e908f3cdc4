// Stand-in for Glide's package-private DirectResourceLoader.ResourceOpener (hidden in the served library), used only by debris.
package loader;

public interface StreamOpener {
    Class<?> getDataClass();

    Object open(android.content.res.Resources resources, int resId, android.content.res.Resources.Theme theme);

    void close(Object data);
}
