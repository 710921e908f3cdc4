// Stand-in for the Ogury SDK (not served): its bid-token listener, only as a type.
package com.ogury.ad;

public interface OguryBidTokenListener {
}
