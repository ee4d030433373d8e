package app.booking.paymentmethodlist

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import paymentmethod.PaymentMethod

/** The add-Likuma-card action of the list: opens the add-card sheet (the first commit's EnableLoadingAction, as onboarding's Likuma row). */
internal class SetDefaultCallback(private val viewModel: PaymentMethodListBaseViewModel) : () -> Unit {
    override fun invoke() { EnableLoadingAction(viewModel).invoke() }
}

/** A long press on a payment method opens its actions, as its more-options icon does. */
internal class ItemLongPressAction(
    private val viewModel: PaymentMethodListBaseViewModel,
    private val paymentMethod: PaymentMethod,
) : () -> Unit {
    override fun invoke() = viewModel.onItemClick(paymentMethod)
}

internal fun AndroidViewModel.getContext(): Context = getApplication<Application>()
