/*
 * Links a required prerequisite id to an item id that may be null.
 */
package app.prerequisite

class Dependency(
    val itemId: String?,
    val prerequisiteId: String
)
