/*
 * A Runnable that runs one MRAIDView action chosen by the kind code given at construction, so a
 * single class can be posted for several view operations.
 */
package net.pubnative.lite.sdk.mraid;

public final class d_2 implements Runnable {

    public final int b;
    public final MRAIDView c;

    public d_2(MRAIDView view, int i) {
        this.b = i;
        this.c = view;
    }

    @Override
    public final void run() {
        // Kinds 0 through 6 each map to one action; any other kind, such as 7, calls MRAIDView.i.
        switch (b) {
            case 0:
                MRAIDView.MRAIDWebViewClient.b(this.c);
                break;
            case 1:
                this.c.close();
                break;
            case 2:
                this.c.fireStateChangeEvent();
                break;
            case 3:
                MRAIDView.b(this.c);
                break;
            case 4:
                MRAIDView.e(this.c);
                break;
            case 5:
                MRAIDView.d(this.c);
                break;
            case 6:
                MRAIDView.f(this.c);
                break;
            default:
                MRAIDView.i(this.c);
                break;
        }
    }
}
