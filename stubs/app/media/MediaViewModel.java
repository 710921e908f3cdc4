// Stand-in for DivKit (not served): a view-model type, only as a type.
package app.media;

public class MediaViewModel {
}
