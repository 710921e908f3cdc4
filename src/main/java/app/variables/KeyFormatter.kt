/*
 * Renders a value as text, choosing the rule by type.
 */
package app.variables

import keys.ValueKey
import source.ValueSource
import values.ValueAdapter

class KeyFormatter(source: ValueSource, key: ValueKey, val type: Int) : ValueAdapter(source, key) {
  override fun format(value: Any): String {
    return when (type) {
      // Type 0 truncates numbers, so 3.9 becomes "3".
      0 -> (value as Number).toLong().toString()
      else -> value as String
    }
  }
}
