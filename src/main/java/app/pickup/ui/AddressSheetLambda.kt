package app.pickup.ui

import X.l_2
import X.y0_2
import app.ui.components.MessageBannerForModel
import app.ui.content.AlertContent
import ui.model.AlertModel
import ui.model.Severity

class AddressSheetLambda(
    val route: AlertModel?,
    val routeState: y0_2<AlertModel>,
) : (l_2, Int) -> Unit {

    override fun invoke(composer: l_2, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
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
