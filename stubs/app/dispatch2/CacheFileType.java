// Stand-in for Lottie internals: FileExtension (suffix).
package app.dispatch2;

public class CacheFileType {
    public String suffix;
}
