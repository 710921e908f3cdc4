// Stand-in for an R8-renamed SDK internal of unknown origin (not served): a loader's client.
package loaders;

public interface LoaderClient {
    void onLoaderReleased();
}
