/*
 * Holds one shared composable lambda that shows a BookingNoteText from two fixed resource ids,
 * which OnboardingNameContent passes to OnboardingScreen.
 */
package app.onboarding.name

import androidx.compose.foundation.layout.ColumnScope
import app.ui.booking.BookingNoteText

internal object OnboardingNameComposables {
    internal val screenLambda: @androidx.compose.runtime.Composable ColumnScope.() -> Unit = {
                BookingNoteText(
                    2131952234,
                    2131952233
                )
    }
}
