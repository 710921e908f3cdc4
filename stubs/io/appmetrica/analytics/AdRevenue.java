// Stand-in for AppMetrica (not served): an ad-revenue report.
package io.appmetrica.analytics;

import java.math.BigDecimal;
import java.util.Currency;

public final class AdRevenue {
    public final BigDecimal adRevenue;
    public final Currency currency;
    public final String adNetwork;
    public final AdType adType;
    public final String adUnitId;
    public final String adUnitName;

    private AdRevenue(Builder b) {
        adRevenue = b.adRevenue;
        currency = b.currency;
        adNetwork = b.adNetwork;
        adType = b.adType;
        adUnitId = b.adUnitId;
        adUnitName = b.adUnitName;
    }

    public static Builder newBuilder(double adRevenue, Currency currency) {
        return new Builder(BigDecimal.valueOf(adRevenue), currency);
    }

    public static Builder newBuilder(BigDecimal adRevenue, Currency currency) {
        return new Builder(adRevenue, currency);
    }

    public static final class Builder {
        private final BigDecimal adRevenue;
        private final Currency currency;
        private String adNetwork;
        private AdType adType;
        private String adUnitId;
        private String adUnitName;

        private Builder(BigDecimal adRevenue, Currency currency) {
            this.adRevenue = adRevenue;
            this.currency = currency;
        }

        public Builder withAdNetwork(String adNetwork) {
            this.adNetwork = adNetwork;
            return this;
        }

        public Builder withAdType(AdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder withAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder withAdUnitName(String adUnitName) {
            this.adUnitName = adUnitName;
            return this;
        }

        public AdRevenue build() {
            return new AdRevenue(this);
        }
    }
}
