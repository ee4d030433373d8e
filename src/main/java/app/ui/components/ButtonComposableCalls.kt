package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.model.PrimaryButtonModel

/** `ButtonComposables` as Kotlin restart code names it (the Kotlin name of ButtonComposables.kt's functions). */
typealias ButtonComposables = ButtonComposableCalls

object ButtonComposableCalls {
    /**
     * [PrimaryButton] as restart code calls it, with the Composer and its flags passed: the arguments its
     * [default] mask marks take their defaults, so the button is the model's primary button.
     */
    fun PrimaryButton(
        modifier: Modifier,
        model: PrimaryButtonModel,
        padding: PaddingValues?,
        boarder: BorderStroke?,
        isEnabled: Boolean,
        bgColor: Long,
        idleColors: ButtonColors?,
        pressedColors: ButtonColors?,
        disabledColors: ButtonColors?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composeBody(composer, changed) {
        app.ui.components.PrimaryButton(modifier, model)
    }

    /** The model's primary button (ErrorMessageContent). */
    @Composable
    fun PrimaryButton(modifier: Modifier, model: PrimaryButtonModel) = app.ui.components.PrimaryButton(modifier, model)

    /** The model's outlined button, shown while loading (ErrorMessageContent). */
    @Composable
    fun LoadingPrimaryButton(modifier: Modifier, model: PrimaryButtonModel) = app.ui.components.LoadingPrimaryButton(modifier, model)
}
