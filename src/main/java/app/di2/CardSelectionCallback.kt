/*
 * Forwards one untyped argument to one of three bound methods picked by mode: a String to
 * BookingNavigator.selectPaymentMethod (0), a DomainCard to FavouriteNavigator.selectCard (1), or
 * an AnalyticsEvent to the EventReporter's c (any other mode). None of these suspend, so the
 * target's return value comes straight back.
 */
package app.di2

import analytics.AnalyticsEvent
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.stripe.android.paymentsheet.analytics.EventReporter
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator
import navigation.FavouriteNavigator

final class CardSelectionCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Each branch applies its own argument cast, so passing a DomainCard while mode is 0 fails
        // with ClassCastException.
        when (mode) {
            0 -> {
                val p0 = p1 as String
                val receiver = receiver as BookingNavigator
                return receiver.selectPaymentMethod(p0)
            }
            
            1 -> {
                val p0 = p1 as DomainCard
                val receiver = receiver as FavouriteNavigator
                return receiver.selectCard(p0)
            }
            
            else -> {
                // Mode 2, as well as any larger or negative mode, lands in this branch.
                val p0 = p1 as AnalyticsEvent
                val receiver = receiver as EventReporter
                return receiver.c(p0)
            }
        }
    }
}
