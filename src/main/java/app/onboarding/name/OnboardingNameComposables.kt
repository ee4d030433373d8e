package app.onboarding.name

import F.u_2
import app.ui.booking.BookingNoteText

internal object OnboardingNameComposables {
    internal val screenLambda = androidx.compose.runtime.internal.ComposableLambdaImpl(
        -1474139831,
        false,
        fun u_2.(composer: androidx.compose.runtime.Composer, key1: Int) {
            if (key1 and 0x11 != 16 || !composer.skipping) {
                BookingNoteText(
                    2131952234,
                    2131952233,
                    composer,
                    0,
                    0
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    )
}
