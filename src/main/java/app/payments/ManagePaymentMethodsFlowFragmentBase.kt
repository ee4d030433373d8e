package app.payments

import android.content.Context
import app.di.BaseApplication
import app.screens.carddetails.CardDetailsFragment
import app.screens.carddetails.CardDetailsViewModel

/** The manage flow's add-card screen's base: injected from the composition root. */
abstract class ManagePaymentMethodsFlowFragmentBase<T : CardDetailsViewModel>(viewModelClass: Class<T>) :
    CardDetailsFragment<T>(viewModelClass) {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as BaseApplication).component.inject(this)
    }
}
