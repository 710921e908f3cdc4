// Stand-in for Glide's connectivity listener of SingletonConnectivityReceiver (an anonymous class in Glide 4.16.0), as InterstitialAdController's kind 0 (debris) builds it: only its owner.
package app.ads;

public class ControllerCallback {
    public final Object controller;

    public ControllerCallback(Object controller) {
        this.controller = controller;
    }
}
