/*
 * Provides text from a value held as Any, cast to String each time it is read.
 */
package tokens

import providers.StringProvider

class StringValue(private val value: Any) : StringProvider {
  override fun text(): String = value as String
}
