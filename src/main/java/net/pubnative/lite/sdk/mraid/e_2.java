/*
 * A Runnable that uses its kind code to run one of two MRAIDWebViewClient static calls or an
 * MRAIDInterstitial call on the captured object.
 */
package net.pubnative.lite.sdk.mraid;

public final class e_2 implements Runnable {

    public final int b;
    public final Object c;

    public e_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        // The captured object must match the kind: kinds 0 and 1 expect an MRAIDWebViewClient, and
        // any other kind expects an MRAIDInterstitial.
        switch (b) {
            case 0:
                MRAIDView.MRAIDWebViewClient.c((MRAIDView.MRAIDWebViewClient) this.c);
                break;
            case 1:
                MRAIDView.MRAIDWebViewClient.a((MRAIDView.MRAIDWebViewClient) this.c);
                break;
            default:
                MRAIDInterstitial.a0((MRAIDInterstitial) this.c);
                break;
        }
    }
}
