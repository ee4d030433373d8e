/*
 * Lays out a button label as the shared payment-detail icon, a fixed gap and the model's text in
 * the caller's row.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.theme.TypographyStyles
import app.ui.theme.LocalAppColors
import ui.model.OptionCellModel

/**
 * The label for a text button.
 */
@Composable
internal fun RowScope.TextButtonLabel(model: OptionCellModel) {
    PaymentDetailIcon(model)
    // The gap width comes from a theme dimension, so it does not depend on the text's length.
    Spacer(
        Modifier
            .width(Dimens.iconTextSpacing)
    )
    Text(
        text = toDisplayString(model.text),
        color = LocalAppColors.current.primaryContent,
        style = TypographyStyles.body,
    )
}
