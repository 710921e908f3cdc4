/*
 * Wraps a u7_2 request as a zero-argument Kotlin function. Variant 0 hands the request to the
 * provider's static a, and any other variant hands it to b on a_2 in the common package, returning
 * that result unchanged.
 */
package app.bidding;

import kotlin.jvm.functions.Function0;

import com.ogury.ad.OguryBidTokenProvider;
import com.ogury.ad.internal.u7_2;

public final class BidTokenSupplier implements Function0 {
    public final int variant;
    public final u7_2 request;

    public BidTokenSupplier(u7_2 request, int variant) {
        this.variant = variant;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return OguryBidTokenProvider.a(this.request);
            default:
                return com.ogury.ad.common.a_2.b(this.request);
        }
    }
}
