// Stand-in for DivKit (not served): holds the image loader's provider.
package app.divs;

public class ImageHolder {
    public java.util.function.Supplier<Object> provider;
}
