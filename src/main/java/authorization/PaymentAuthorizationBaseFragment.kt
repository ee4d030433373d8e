package authorization

import android.content.Context
import app.booking2.BookingViewModelFragment
import app.di.BaseApplication
import app.dialog2.BaseViewModel

/** The booking sheet's payment authorization screens' base (what Hilt generates beside the fragment): injected from the composition root when attached. */
abstract class PaymentAuthorizationBaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BookingViewModelFragment<T>(viewModelClass) {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as BaseApplication).component.inject(this)
    }
}
