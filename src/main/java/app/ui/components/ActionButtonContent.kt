/*
 * Supplies a primary button as composable content, padded at end and bottom, and built from the
 * label and click callback held by the instance.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.Dimens
import ui.model.PrimaryButtonModel

class ActionButtonContent(
    private val label: String,
    private val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // The button is emitted again unless the low two bits of i equal 2 while the composer is
        // skipping. For example, i = 0 gives 0, so the button is emitted.
        if (i and 3 != 2 || !composer.skipping) {
            ButtonComposables.PrimaryButton(
                modifier =
                    Modifier.padding(
                        end = Dimens.largeSpacing,
                        bottom = Dimens.largeSpacing,
                    ),
                model = PrimaryButtonModel(label, onClick = onClick),
                padding = null,
                boarder = null,
                isEnabled = false,
                bgColor = 0,
                idleColors = null,
                pressedColors = null,
                disabledColors = null,
                composer,
                0,
                508,
            )
        } else {
            // Keeps this group's previous output in place.
            composer.skipToGroupEnd()
        }
    }
}
