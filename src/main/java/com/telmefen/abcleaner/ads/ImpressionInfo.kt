/*
 * Holds one ad impression record as read by Gson. Gson writes the fields directly by reflection,
 * so the private setters do not block parsing. Equality and hashing cover all seven fields,
 * including the private currency and revenue. Two records therefore match only when every value is
 * equal, the nested NetworkInfo included.
 */
package com.telmefen.abcleaner.ads

import com.google.gson.annotations.SerializedName

/**
 * Each field carries its JSON key. Setters are private or absent, so outside this class the
 * values are read-only.
 */
class ImpressionInfo {
    @field:SerializedName("currency")
    private var currency: String? = null

    @field:SerializedName("revenueUSD")
    var revenueUsd: Double? = null
        private set

    @field:SerializedName("precision")
    var precision: String? = null
        private set

    @field:SerializedName("revenue")
    private var revenue: Double? = null

    @field:SerializedName("adType")
    var adType: String? = null
        private set

    @field:SerializedName("ad_unit_id")
    var adUnitId: String? = null
        private set

    @field:SerializedName("network")
    var network: NetworkInfo? = null
        private set

    override fun toString(): String =
        "ImpressionInfo(currency=$currency, revenueUsd=$revenueUsd, precision=$precision, " +
            "revenue=$revenue, adType=$adType, adUnitId=$adUnitId, network=$network)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImpressionInfo) return false
        if (currency != other.currency) return false
        // doubles are compared with equals(), not numerically
        if (revenueUsd as Any? != other.revenueUsd) return false
        if (precision != other.precision) return false
        if (revenue as Any? != other.revenue) return false
        if (adType != other.adType) return false
        if (adUnitId != other.adUnitId) return false
        if (network != other.network) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order with multiplier 31, and a null field adds 0. For
        // example, if all fields are null the result is 0. If only currency is set, with hash h,
        // the result is h × 31^6.
        var result = currency?.hashCode() ?: 0
        result = 31 * result + (revenueUsd?.hashCode() ?: 0)
        result = 31 * result + (precision?.hashCode() ?: 0)
        result = 31 * result + (revenue?.hashCode() ?: 0)
        result = 31 * result + (adType?.hashCode() ?: 0)
        result = 31 * result + (adUnitId?.hashCode() ?: 0)
        result = 31 * result + (network?.hashCode() ?: 0)
        return result
    }
}
