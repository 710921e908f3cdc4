/*
 * Immutable pair of sent and received byte counts with a derived total. The no-argument
 * constructor gives all zeros. Equality and hashing use only sent and received, which is enough
 * because total follows from them.
 */
package app.network;

public final class NetworkConsumption {
    public final long received;
    public final long sent;
    public final long total;

    public NetworkConsumption(long sent, long received) {
        this.sent = sent;
        this.received = received;
        // Plain long addition, so sums beyond Long.MAX_VALUE wrap silently. Example: sent 100 and
        // received 50 give total 150.
        this.total = sent + received;
    }

    public NetworkConsumption() {
        this(0L, 0L);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkConsumption)) {
            return false;
        }
        NetworkConsumption networkConsumption = (NetworkConsumption) other;
        if (this.sent == networkConsumption.sent && this.received == networkConsumption.received) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * hash(sent) + hash(received), so swapping sent and received usually changes
        // the hash.
        return Long.hashCode(this.received) + (Long.hashCode(this.sent) * 31);
    }

    @Override
    public final String toString() {
        // total is left out: sent 100 and received 50 print NetworkConsumption(sent=100,
        // received=50).
        StringBuilder sb = new StringBuilder("NetworkConsumption(sent=");
        sb.append(this.sent);
        sb.append(", received=");
        return sb.append(this.received).append(")").toString();
    }
}
