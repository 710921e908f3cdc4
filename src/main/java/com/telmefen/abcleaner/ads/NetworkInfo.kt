/*
 * Holds the ad network name nested inside an impression record. Equality and hashing depend only
 * on name, so two instances with null names are equal and both hash to 0.
 */
package com.telmefen.abcleaner.ads

import com.google.gson.annotations.SerializedName

class NetworkInfo {
    @field:SerializedName("name")
    var name: String? = null
        private set

    override fun toString(): String = "NetworkInfo(name=$name)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkInfo) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int = name?.hashCode() ?: 0
}
