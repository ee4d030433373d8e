package app.pickup.ui

import X.l_2
import app.onboarding.header.BottomSheetHeaderBanner

class TitleContentLambda(
    val text: String?,
) : (l_2, Int) -> Unit {

    override fun invoke(composer: l_2, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            BottomSheetHeaderBanner(
                text ?: "",
                composer,
                0
            )
        }
    }
}
