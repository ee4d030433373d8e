/*
 * Kind 0 passes a DomainCard to AppNavigator.selectCard, and any other kind passes a String to
 * EventReporter.l. Both paths return Unit, and an argument of the wrong type fails with
 * ClassCastException.
 */
package app.callbacks

import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.stripe.android.paymentsheet.analytics.EventReporter
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AppNavigator

// One reference class serves several targets; kind picks which one is called.
class CardEventAdapter(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> (receiver as AppNavigator).selectCard(arg as DomainCard)
            else -> (receiver as EventReporter).l(arg as String)
        }
        return Unit
    }
}
