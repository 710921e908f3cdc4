/*
 * A Runnable that applies one of two static MRAIDView calls to the captured view and string: kind
 * 0 calls c, and any other kind calls a.
 */
package net.pubnative.lite.sdk.mraid;

public final class c_2 implements Runnable {

    public final int b;
    public final MRAIDView c;
    public final String d;

    public c_2(MRAIDView view, String str, int i) {
        this.b = i;
        this.c = view;
        this.d = str;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                MRAIDView.c(this.c, this.d);
                break;
            default:
                MRAIDView.a(this.c, this.d);
                break;
        }
    }
}
