// Stand-in for a kotlinx.serialization internal (not served), used only by debris: the open polymorphic kind, as a singleton.
package app.descriptors

object OpenKind
