// Stand-in for a Glide internal (obfuscated/renamed copy), used only by debris: a resource-id ModelLoader.
package app.loader.remote;

import app.loader.Loader;
import app.resources.ResourceHolder;

public class RemoteLoader implements Loader {
    public RemoteLoader(ResourceHolder holder) {
    }
}
