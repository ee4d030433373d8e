/*
 * Wraps the address alert banner as a composable lambda: PickupAddressBanner hands it the route
 * and its state holder, and each run shows the state's alert, then stores the latest route there.
 */
package app.pickup.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.components.MessageBannerForModel
import app.ui.model.CellModel as AlertContent
import ui.model.AlertModel
import ui.model.Severity

class AddressSheetLambda(
    val route: AlertModel?,
    val routeState: MutableState<AlertModel>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // A value of 2 in the low two bits of changed, with composer.skipping also true, takes the
        // skip path and leaves the banner as it was.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            MessageBannerForModel(
                null,
                routeState.value,
                0,
                0,
                null,
                null,
                null,
                null,
                composer,
                0,
                253
            )
            // Once shown, the banner keeps the given route or falls back to an empty positive alert
            routeState.value = route ?: AlertModel(AlertContent(), Severity.Positive)
        }
    }
}
