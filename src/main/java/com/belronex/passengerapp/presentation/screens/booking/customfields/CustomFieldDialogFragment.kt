/*
 * Shows the custom fields screen as a Compose dialog driven by a CustomFieldsViewModel.
 * onCreateView builds a ComposeView, and the view model is told it started once that view exists.
 * Cancelling the dialog forwards a dismiss request to the view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.customfields

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.customfields.CustomFieldDialogBase
import app.customfields.CustomFieldsScreen
import app.customfields.CustomFieldsViewModel

class CustomFieldDialogFragment :
    CustomFieldDialogBase<CustomFieldsViewModel>(CustomFieldsViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A ComposeView lets the Compose screen sit in this fragment's view hierarchy without an
        // XML layout.
        return ComposeView(requireContext()).apply {
            setContent {
                CustomFieldsScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is called after super.onViewCreated, so the Compose view already exists when the
        // view model starts.
        viewModel.onStarted()
    }

    override fun getTheme(): Int = dialogTheme

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel, such as a back press, is passed on as a dismiss request.
        viewModel.requestDismiss()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStopped()
    }

}
