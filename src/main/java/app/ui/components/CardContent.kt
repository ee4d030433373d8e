/*
 * Shows a payment method card as a cell with only a title, padded horizontally and then combined
 * with the modifier passed in at call time.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.booking.paymentmethodlist.PaymentMethodActionModel
import app.theme.Dimens
import app.ui.model.CellModel

class CardContent(
    private val card: PaymentMethodActionModel,
) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(
        it: Modifier,
        composer: Composer,
        iFoo: Int,
    ) {
        var i: Int = iFoo
        // When bits 1 and 2 of i are both clear, the composer is asked whether the modifier
        // changed; 4 is recorded if it did and 2 if not.
        if (i and 6 == 0) {
            i = i or (if (composer.changed(it)) 0x00000004 else 0x00000002)
        }
        // Skipping needs i and 19 to equal 18 while the composer is skipping. For example, i = 16
        // with an unchanged modifier becomes 18 and can skip, while a changed one gives 20, which
        // masks to 16 and recomposes.
        if (i and 19 != 18 || !composer.skipping) {
            CellTitleSubtitle(
                modifier = Modifier.padding(horizontal = Dimens.startSpacing).then(it),
                model =
                    CellModel(
                        title = card.title,
                    ),
                composables = null,
                onClick = null,
                shadowElevation = null,
                cardBorder = null,
                shouldFillWidth = false,
                isReversibleView = false,
                topSpace = 0,
                bottomSpace = 0,
                isBottomShown = null,
                rowVerticalCenter = null,
                horizontalTextSpacing = null,
                shape = null,
                composer,
                0x00000000,
                0x00000000,
                0x00003ffc,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
