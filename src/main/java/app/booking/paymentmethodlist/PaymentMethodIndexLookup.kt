/*
 * Supplies a lazy-list content type: indexes the list, then always returns null.
 */
package app.booking.paymentmethodlist


class PaymentMethodIndexLookup(private val items: List<Any?>) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
