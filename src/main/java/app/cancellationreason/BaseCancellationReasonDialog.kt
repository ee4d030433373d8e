/*
 * Shows the cancellation-reason list in a bottom sheet, drawing CancellationReasonListScreen in a
 * Compose view against the sheet's view model. The view model loads its reasons once the view
 * exists, and each resume calls onStopped, which runs the subclass's refresh. Cancelling the sheet
 * asks the view model to dismiss it.
 */
package app.cancellationreason

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog2.BaseBottomSheetFragment

abstract class BaseCancellationReasonDialog<T : CancellationReasonListViewModel>(viewModelClass: Class<T>) : BaseBottomSheetFragment<T>(viewModelClass) {
    override fun onCancel(dialogInterface: DialogInterface) {
        super.onCancel(dialogInterface)

        this.viewModel.requestDismiss()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            CancellationReasonListScreen(viewModel)
        }
        return composeView
    }

    override fun onResume() {
        super.onResume()

        this.viewModel.onStopped()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // load publishes its results asynchronously, so the screen shows the empty initial list
        // until the reasons are posted.
        this.viewModel.load()
    }
}
