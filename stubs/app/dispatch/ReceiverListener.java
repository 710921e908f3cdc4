// Stand-in for media3's AudioBecomingNoisyManager.EventListener (package-private in media3-exoplayer 1.4.1), as InterstitialAdController's kind 1 (debris) takes it.
package app.dispatch;

public interface ReceiverListener {
    void onReceive();
}
