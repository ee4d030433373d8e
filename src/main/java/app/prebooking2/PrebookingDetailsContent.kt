/*
 * Draws the prebooking details as a two-item constraint layout: the booking header on top and the
 * card payment notice, with its body and optional footer, pinned to the parent's bottom. Each
 * instance is called as a composable body with a composer and change flags, and it either skips or
 * rebuilds the content inside one replaceable group. The constraint blocks are kept in the
 * composer's remembered slots, so the same lambdas are reused from one pass to the next.
 */
package app.prebooking2

import foundation.ContentHelper

import app.theme.Dimens

import bookingdetails.BookingDetailsModel

import ui.model.PrimaryButtonModel

import composables.ItemContent
import app.ui.components.PaymentContent

import anchors.configure
import anchors.configureWith

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import constraint.ConstraintLayoutScope
import constraint.ConstrainScope
import constraint.ConstraintChainParams

class PrebookingDetailsContent(
    private val isLoading: MutableState<Unit>,
    private val viewModelState: ConstraintLayoutScope,
    private val onBack: () -> Unit,
    private val header: BookingDetailsModel,
    private val body: PrimaryButtonModel,
    private val footer: PrimaryButtonModel?
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Nothing changed and the composer allows skipping
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The loading state is written and the scope reset before any refs are created, so
            // both refs come from a freshly reset scope on every pass.
            isLoading.value = Unit
            viewModelState.reset()
            // This group is closed by the last endReplaceableGroup in the else branch; each start
            // in this method needs its matching end, or the composer's groups fall out of balance.
            composer.startReplaceableGroup(1642202777)

            val constraintLayoutScope = viewModelState
            val createRefs = constraintLayoutScope.createRefs()
            val ref = createRefs.component1()
            val ref2 = createRefs.component2()

            val modifier = Modifier

            composer.startReplaceableGroup(-1055399504)
            // The header block reads ref2.top, so it is rebuilt when ref2 has changed or when the
            // slot still holds Composer.Empty on the first pass; otherwise the stored block is
            // reused.
            val changed = composer.changed(ref2)
            var nextSlot = composer.rememberedValue()
            if (changed || nextSlot == Composer.Empty) {
                val configBlock: ConstrainScope.() -> Unit = {
                    start.configureWith(parent.start)
                    end.configureWith(parent.end)
                    top.configure(parent.top)
                    bottom.configure(ref2.top)
                    setChain(ConstraintChainParams(null, "spread"))
                }
                composer.updateRememberedValue(configBlock)
                nextSlot = configBlock
            }
            val headerConstraints = nextSlot as ConstrainScope.() -> Unit
            composer.endReplaceableGroup()

            // The header takes the remembered content state and ref's constraints, chained in
            // spread mode and ending at the notice's top.
            ItemContent.showItemContent(
                ContentHelper.applyContentState(
                    ConstraintLayoutScope.constrainAs(modifier, ref, headerConstraints),
                    ContentHelper.rememberContentState(composer)
                ),
                header,
                null,
                null,
                false,
                false,
                null,
                composer,
                0,
                0x7C
            )
            // Only the notice gets top padding of Dimens.contentSpacing, which sets it apart from
            // the header above it.
            val paddingModifier = modifier.padding(top = Dimens.contentSpacing)
            composer.startReplaceableGroup(-1055381053)
            var rememberedValue2 = composer.rememberedValue()
            // This block refers only to the parent, so it is stored once, on the first pass, and
            // is not keyed on either ref.
            if (rememberedValue2 == Composer.Empty) {
                val configBlock2: ConstrainScope.() -> Unit = {
                    start.configureWith(parent.start)
                    end.configureWith(parent.end)
                    bottom.configure(parent.bottom)
                }
                composer.updateRememberedValue(configBlock2)
                rememberedValue2 = configBlock2
            }
            val noticeConstraints = rememberedValue2 as ConstrainScope.() -> Unit
            composer.endReplaceableGroup()

            // A null footer is passed through as it is.
            PaymentContent.showCardPaymentNotice(
                ConstraintLayoutScope.constrainAs(paddingModifier, ref2, noticeConstraints),
                body,
                footer,
                composer,
                0,
                0
            )
            composer.endReplaceableGroup()
        }
    }
}
