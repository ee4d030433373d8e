/*
 * Holds composable lambdas for the onboarding payment-method screen. One draws a note footer. The
 * other builds preview content: two payment-method cells and a primary button, each click lambda
 * created once through the composer's remember slots. It then hands them to
 * OnboardingPaymentMethodContent.
 */
package onboarding.paymentmethod

import actions.ActionLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.booking.BookingNoteText
import ui.model.PrimaryButtonModel
import app.ui.model.CellModel
import app.ui.model.IconModel
import ui.onboarding.OnboardingScreenScope

object OnboardingComposables {

    // Footer shown below the onboarding screen content.
    @JvmField
    val onboardingScreenLambda: ComposableLambda = composableLambdaInstance(
        1250772831,
        false,
        { _: OnboardingScreenScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.skipping) {
                // (changed and 0x11) equals 16 only when bit 16 is set and bit 1 is clear. Only
                // then, and while the composer is skipping, is the footer left as it was.
                composer.skipToGroupEnd()
            } else {
                // The footer text comes from a fixed resource id; nothing from the scope argument
                // is read.
                BookingNoteText(2131952230, null, composer, 0, 2)
            }
        }
    )

    init {
        // Preview content with two sample payment methods.
        composableLambdaInstance(
            790878593,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    // (changed and 3) equals 2 with a skipping composer, so the previous preview
                    // is kept unchanged.
                    composer.skipToGroupEnd()
                } else {
                    val firstTitle = F.i0_2.k(2131951983, composer)
                    val firstIcon = IconModel(2131165522, null, null, null, 14)
                    val firstActionIcon = IconModel(2131165490, null, null, null, 14)
                    // Each remembered lambda sits in its own replace group with a fixed key. The
                    // composer therefore finds its stored slot at the same place on every pass.
                    composer.startReplaceGroup(1299636834)
                    var firstClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    // rememberedValue returns Composer.Empty only before anything is stored there.
                    // The new ActionLambda is saved, so later recompositions reuse the same click
                    // instance instead of building a new one.
                    if (firstClick === empty) {
                        firstClick = ActionLambda(1)
                        composer.updateRememberedValue(firstClick)
                    }
                    composer.endReplaceGroup()
                    // Both cells share the same action icon id and trailing argument and differ
                    // only in title, icon and click.
                    val firstCell = CellModel(
                        null, firstTitle, null, null, null, firstIcon, firstActionIcon,
                        firstClick as Function0<*>, null, null, 797
                    )
                    val secondTitle = F.i0_2.k(2131952306, composer)
                    val secondIcon = IconModel(2131165519, null, null, null, 14)
                    val secondActionIcon = IconModel(2131165490, null, null, null, 14)
                    // The same remember pattern under a separate group key, so the two cells'
                    // click lambdas never share a slot.
                    composer.startReplaceGroup(1299648418)
                    var secondClick = composer.rememberedValue()
                    if (secondClick === empty) {
                        secondClick = PaymentMethodClickLambda(0)
                        composer.updateRememberedValue(secondClick)
                    }
                    composer.endReplaceGroup()
                    // List order is display order: the first cell comes before the second.
                    val paymentMethods = listOf(
                        firstCell,
                        CellModel(
                            null, secondTitle, null, null, null, secondIcon, secondActionIcon,
                            secondClick as Function0<*>, null, null, 797
                        )
                    )
                    val buttonTitle = F.i0_2.k(2131952231, composer)
                    composer.startReplaceGroup(1299656066)
                    var buttonClick = composer.rememberedValue()
                    // The button's click lambda is remembered the same way, so the
                    // PrimaryButtonModel gets a stable function on each recomposition.
                    if (buttonClick === empty) {
                        buttonClick = PrimaryButtonClickLambda(0)
                        composer.updateRememberedValue(buttonClick)
                    }
                    composer.endReplaceGroup()
                    // The button model and the two-cell list are passed together in a single call.
                    OnboardingPaymentMethodContent(
                        384,
                        PrimaryButtonModel(buttonTitle, null, false, false, buttonClick as Function0<*>, 30),
                        composer,
                        paymentMethods,
                        false
                    )
                }
            }
        )
    }
}
