/*
 * Shows the call bottom sheet as a ComposeView built in code, with no layout file, rendering
 * CallBottomSheetContent. The view model is started once the view exists, and a user cancel of the
 * sheet is reported to it.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.call

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import ridecall.CallBottomSheetContent
import ridecall.CallBottomSheetFragmentBase
import ridecall.ElnoViaCallViewModel

class ElnoViaCallBottomSheetFragment :
    CallBottomSheetFragmentBase<ElnoViaCallViewModel>(ElnoViaCallViewModel::class.java) {

    /**
     * DialogFragment calls this when the user cancels the sheet by back press or by touching
     * outside it, not when the sheet is dismissed in code.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss2()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                CallBottomSheetContent(viewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here rather than in onCreateView, so the Compose view already exists when the
        // view model starts.
        viewModel.onStarted()
    }
}
