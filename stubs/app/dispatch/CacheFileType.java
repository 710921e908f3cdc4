// Stand-in for Lottie internals: FileExtension (suffix).
package app.dispatch;

public class CacheFileType {
    public String suffix;
}
