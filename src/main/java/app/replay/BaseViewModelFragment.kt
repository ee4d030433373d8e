package app.replay

import android.content.Context
import androidx.lifecycle.ViewModelStore
import app.booking.paymentmethodlist.PaymentMethodListBaseViewModel
import app.di.BaseApplication
import base.GenericFragmentBase

/** The pairing finalization's payment-method sheet's base: injected from the composition root, it shows the list. */
abstract class BaseViewModelFragment<T : PaymentMethodListBaseViewModel>(viewModelClass: Class<T>) : GenericFragmentBase<T>(viewModelClass) {

    open fun getParentViewModelStore(): ViewModelStore = viewModelStore

    override fun requireViewModelStore(): ViewModelStore = getParentViewModelStore()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as BaseApplication).component.inject(this)
    }

    /** Closes the sheet: the screen under it shows again. */
    fun dismiss() {
        parentFragmentManager.popBackStack()
    }
}
