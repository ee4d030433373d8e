/*
 * Composable lambda used as the header's expandable content; it shows the title through
 * BottomSheetHeaderBanner, turning null into an empty string, and skips when nothing changed.
 */
package app.pickup.ui

import androidx.compose.runtime.Composer
import app.onboarding.header.BottomSheetHeaderBanner

class TitleContentLambda(
    val text: String?,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            BottomSheetHeaderBanner(
                text ?: "",
                composer,
                0
            )
        }
    }
}
