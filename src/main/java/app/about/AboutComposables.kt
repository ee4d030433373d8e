/*
 * Holds two fixed composable slots, each drawing one title-only cell from a localized string,
 * which the about screen passes to its table cells as middle content.
 */
package app.about

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.text.toCellText
import app.ui.components.CellTitleSubtitle
import app.ui.model.CellModel

internal object AboutComposables {

    /**
     * Kept as a lambda value with the same type as TableCell's middleContent, so it can be passed
     * directly.
     */
    val privacyPolicyLabel: @Composable (Modifier) -> Unit = {
        CellTitleSubtitle(
            cellModel = CellModel(
                title = stringResource(R.string.privacy_policy).toCellText(),
            )
        )
    }

    val termsLabel: @Composable (Modifier) -> Unit = {
        CellTitleSubtitle(
            cellModel = CellModel(
                title = stringResource(R.string.terms_and_conditions).toCellText(),
            )
        )
    }
}
