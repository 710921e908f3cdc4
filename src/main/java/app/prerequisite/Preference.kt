/*
 * Pairs a key with an optional Long; as a data class, equality and hashing use both fields.
 */
package app.prerequisite

data class Preference(val key: String, val value: Long?) {
}
