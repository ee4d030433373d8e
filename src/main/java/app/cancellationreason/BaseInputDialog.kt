/*
 * Bottom sheet for typing a custom reason. It loads the CustomCancellationReasonViewModel before
 * building its view, sets the dialog window's soft-input mode, and renders
 * CustomCancellationReasonScreen in a Compose view. Each resume calls onStopped.
 */
package app.cancellationreason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog2.BaseBottomSheetFragment

abstract class BaseInputDialog<T : CustomCancellationReasonViewModel>(viewModelClass: Class<T>) : BaseBottomSheetFragment<T>(viewModelClass) {
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        this.viewModel.load()
        // Safe-calls skip this step when the fragment has no dialog or window yet.
        this.dialog?.window?.setSoftInputMode(16)
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            CustomCancellationReasonScreen(viewModel)
        }
        return composeView
    }

    override fun onResume() {
        super.onResume()

        this.viewModel.onStopped()
    }
}
