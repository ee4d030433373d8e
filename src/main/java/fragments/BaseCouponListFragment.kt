package fragments

import android.content.Context
import app.di.BaseApplication
import app.dialog2.BaseScreenFragment
import app.dialog2.BaseViewModel

/** The coupon list fragment's Hilt-style base: injected from the composition root when attached. */
abstract class BaseCouponListFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BaseScreenFragment<T>(viewModelClass) {
    override fun onAttach(context: Context) {
        (requireActivity().application as BaseApplication).component.inject(this)
        super.onAttach(context)
    }
}
