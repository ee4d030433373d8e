/*
 * Hides the software keyboard when the sheet is fully collapsed at progress 0 and shows it when
 * fully expanded at 1; any progress in between leaves it alone.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun collectPickupAddressProgress(
    keyboardController: SoftwareKeyboardController?,
    sheetState: MutableFloatState
) {
    val progress = sheetState.floatValue
    // Exact float equality, so a progress of 0.999 matches neither branch.
    when {
        progress == 0f -> {
            keyboardController?.hide()
        }
        progress == 1f -> {
            keyboardController?.show()
        }
    }
}
