/*
 * Shows the coupon list as Compose content in a dialog fragment and passes lifecycle events to its
 * view model. Cancelling the dialog calls requestDismiss, view creation calls onStarted, and every
 * resume calls onConfirm.
 */
package com.belronex.passengerapp.presentation.screens.promocodes

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.coupons.HiltOfferCouponFragment
import app.coupons.OfferCouponListViewModel
import coupons.Screen

class OfferCouponListFragment : HiltOfferCouponFragment<OfferCouponListViewModel>(OfferCouponListViewModel::class.java) {

    override fun getTheme(): Int {
        // The theme comes from themeResId rather than a fixed style.
        return themeResId
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling, for example by back press or an outside touch, tells the view model to
        // dismiss.
        viewModel.requestDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // dialog is null when the fragment is not shown as a dialog, and the input mode is then
        // skipped.
        dialog?.window?.run {
            // With resize mode, the keyboard shrinks the dialog window instead of covering its
            // content.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                Screen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onStarted()
    }

    override fun onResume() {
        super.onResume()

        // onResume runs on each return to the foreground, so onConfirm can be called many times.
        viewModel.onConfirm()
    }
}
