// Stand-in for DivKit (not served): a loaded image held as a Bitmap.
package app.images;

public class BitmapImageSource extends ImageSource {
    public android.graphics.Bitmap bitmap;
}
