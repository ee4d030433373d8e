/*
 * Hosts the notes Compose screen inside a dialog backed by a NotesViewModel. The view model is
 * started while the view is built, and the dialog window is set to resize for the keyboard. A
 * cancel is forwarded to the view model as a dismiss request.
 */
package com.belronex.passengerapp.presentation.screens.booking.lanrenex

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import lanrenex.BaseLanreNexDialogFragment
import lanrenex.NotesViewModel
import lanrenex.LanreNexScreen

class NotesDialogFragment : BaseLanreNexDialogFragment<NotesViewModel>(
    NotesViewModel::class.java
) {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view model is started before the ComposeView is built, so the screen's first
        // composition sees it already started.
        viewModel.onStarted()
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens. This is skipped when
        // dialog is null, as when the fragment is not shown as a dialog.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return ComposeView(requireContext()).apply {
            setContent {
                LanreNexScreen(viewModel)
            }
        }
    }

    override fun getTheme(): Int = dialogTheme

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel, such as a back press, becomes a dismiss request on the view model.
        viewModel.requestDismiss()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStopped()
    }

}
