package app.ui.screens

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The payment-method list's reload when its screen resumes ([ResumeObserver]): loads the methods again. */
class OnboardingPaymentMethodViewModel(private val owner: PaymentMethodsViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(owner: PaymentMethodsViewModel, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = owner.loadPaymentMethods()
}
