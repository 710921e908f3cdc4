/*
 * Adapts a bid-token listener into a one-argument Kotlin function whose behaviour is fixed by
 * variant at construction: variant 0 passes the argument to the provider's static overload a as a
 * d9_2, and every other variant passes it as a String.
 */
package app.bidding;

import kotlin.jvm.functions.Function1;

import com.ogury.ad.OguryBidTokenListener;
import com.ogury.ad.OguryBidTokenProvider;
import com.ogury.ad.internal.d9_2;

public final class BidTokenConsumer implements Function1 {
    public final int variant;
    public final OguryBidTokenListener bidTokenListener;

    public BidTokenConsumer(OguryBidTokenListener oguryBidTokenListener, int variant) {
        this.variant = variant;
        this.bidTokenListener = oguryBidTokenListener;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return OguryBidTokenProvider.a(this.bidTokenListener, (d9_2) obj);
            // Any variant but 0 lands here, so an argument that is not a String fails the cast
            // with ClassCastException.
            default:
                return OguryBidTokenProvider.a(this.bidTokenListener, (String) obj);
        }
    }
}
