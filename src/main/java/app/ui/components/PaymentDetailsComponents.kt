/*
 * Builds the payment details strip: PaymentDetailList lays out one equal-width cell per
 * OptionCellModel in a horizontal row, with thin vertical dividers between cells. fillWidth picks
 * the cell kind: a stacked icon-over-text PaymentDetailRow or a side-by-side TextButton
 * PaymentDetailLink. Both kinds draw their icon through PaymentDetailIcon and call the model's
 * onClick when tapped.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.TypographyStyles
import app.ui.theme.LocalAppColors
import ui.model.OptionCellModel

/**
 * A cell in the payment details with an icon above its text.
 */
@Composable
fun PaymentDetailRow(
    model: OptionCellModel,
    modifier: Modifier,
) {
    // The whole cell is clickable, not just the icon or text, and its content is centred in the
    // width its weight gives it.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .clickable(onClick = model.onClick)
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(dimensionResource(R.dimen.half_margin))
        ) {
            PaymentDetailIcon(model)
            Text(
                textAlign = TextAlign.Center,
                text = toDisplayString(model.text),
                color = LocalAppColors.current.primaryContent,
                style = TypographyStyles.body
            )
        }
    }
}

/**
 * An icon for a payment detail row.
 */
@Composable
fun PaymentDetailIcon(model: OptionCellModel) {
    // The badge background comes from the Material 3 colour scheme, while the icon and text tints
    // come from the app colour local.
    val tertiaryContainer = androidx.compose.material3.MaterialTheme.colorScheme.tertiaryContainer
    // The icon is passed as content together with model.badge and that background, and its padding
    // and size come from theme dimensions.
    ModelItemViews.ModelItemView(
        modifier = Modifier.padding(
            all = Dimens.iconPadding
        ),
        content = {
            Icon(
                painter = painterResource(model.resourceId),
                modifier = Modifier.size(Dimens.iconSize),
                tint = LocalAppColors.current.primaryContent,
                contentDescription = "",
            )
        },
        model = model.badge,
        background = tertiaryContainer
    )
}

/**
 * A link in the payment details.
 */
@Composable
fun PaymentDetailLink(
    model: OptionCellModel,
    modifier: Modifier,
) {
    // Same click handler as the stacked cell, but TextButtonLabel lays the icon and text out side
    // by side in the button's row scope.
    TextButton(
        onClick = model.onClick,
        modifier = modifier,
    ) {
        TextButtonLabel(model)
    }
}

/**
 * A list of payment details.
 */
@Composable
fun PaymentDetailList(
    modifier: Modifier,
    models: List<OptionCellModel>,
    fillWidth: Boolean = false,
) {
    // An empty list emits nothing, so the weight division below never runs with zero models.
    if (models.isNotEmpty()) {
        // Minimum intrinsic height makes the row as tall as its tallest cell, so each divider's
        // fillMaxHeight spans the full row.
        Row(
            modifier = modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth(1.0f)
        ) {
            // Equal weights share the width left after the 1 dp dividers: with 3 models, each cell
            // gets a third of that space.
            val weight = 1.0f / models.size
            models.forEachIndexed { index, model ->
                val showDivider = index < models.size - 1
                if (fillWidth) {
                    PaymentDetailLink(
                        model,
                        modifier = Modifier.weight(weight, fill = true)
                    )
                } else {
                    PaymentDetailRow(
                        model,
                        modifier = Modifier.weight(weight, fill = true)
                    )
                }
                if (showDivider) {
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight(1.0f)
                            .width(1.dp),
                        color = LocalAppColors.current.divider
                    )
                }
            }
        }
    }
}
