package app.network

/**
 * Data used by one app over the plan period: its label, a Glide model for its icon and the bytes
 * it sent and received.
 */
class UsageEntry(val name: String, val iconUrl: Any?, private val bytes: Long) {
    fun totalBytes(): Long = bytes
}
