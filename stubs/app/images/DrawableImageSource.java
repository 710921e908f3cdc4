// Stand-in for DivKit (not served): a loaded image held as a Drawable.
package app.images;

public class DrawableImageSource extends ImageSource {
    public android.graphics.drawable.Drawable drawable;
}
