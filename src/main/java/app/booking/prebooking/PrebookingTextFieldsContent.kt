@file:JvmName("PrebookingScreenKt")

package app.booking.prebooking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui.components.PrimaryButton
import ui.model.PrimaryButtonModel

/*
 * PrebookingScreenKt.kt's PrebookingTextFields (that file stays out of the build; this one would clash with its
 * PrebookingTextFields if it came in), for app.pickup.ui's ComposeTextLambda, which restarts it.
 */

/** The prebooking's two stacked full-width buttons: the confirm ([titleState], loading while it loads), then cancel. */
@Composable
fun PrebookingTextFields(modifier: Modifier, titleState: PrimaryButtonModel, cancelState: PrimaryButtonModel) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(Dimens.fieldSpacing)) {
        PrimaryButton(Modifier.fillMaxWidth(), titleState)
        PrimaryButton(Modifier.fillMaxWidth(), cancelState)
    }
}
