/*
 * Base dialog fragment for payment method list screens, typed by its view model subclass. It
 * renders through Compose rather than inflated XML, and forwards resume and cancel signals to the
 * view model.
 */
package app.booking.paymentmethodlist

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.compose.ui.platform.ComposeView
import app.dialog2.BaseFragment

abstract class PaymentMethodListFragment<T : PaymentMethodListBaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass) {
    /**
     * Final, so every subclass uses the theme from themeResId.
     */
    final override fun getTheme() = themeResId

    @Suppress("UnsafeCallOnNullableType", "DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is discarded; the ComposeView below is the view this fragment
        // shows.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                @Suppress("PLUGIN_ERROR")
                PaymentMethodsListScreen(paymentMethodListViewModel = viewModel)
            }
        }
    }

    @CallSuper
    @Suppress("EmptyFunctionBlock")
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        viewModel
    }

    final override fun onResume() {
        super.onResume()
        // Each resume calls the view model's onStopped, the same call ItemClickAction makes after
        // a selection.
        viewModel.onStopped()
    }

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs when the dialog is cancelled, for example by back press or an outside tap; the view
        // model is then asked to dismiss.
        viewModel.requestDismiss()
    }

}
