package app.booking.paymentmethodlist

import kotlin.jvm.functions.Function1

class PaymentMethodIndexLookup(private val items: List<Any?>) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
