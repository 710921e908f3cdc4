// Stand-in for DivKit (not served): a loaded image, only as a type.
package app.images;

public class ImageSource {
}
