/*
 * Renders the rows of a payment method list in Compose, choosing a layout from the runtime type of
 * each entry. ModelContent sends headers to HeaderCell, payment items to a swipeable
 * PaymentMethodRow, and actions to IconImage. It draws a divider above every item or action that
 * is not at index 0. ModelCard builds a card from an item's cell model: an optional start icon
 * with a selection badge, a title and description cell, and an error banner drawn by ErrorText
 * when the cell has a subtitle. DefaultModelCard wraps ModelCard and adds a disclosure icon only
 * for clickable cells.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.R
import app.booking.paymentmethodlist.PaymentMethodActionModel
import app.booking.paymentmethodlist.PaymentMethodItemModel
import app.booking.paymentmethodlist.PaymentMethodListMarker
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.model.CellModel
import app.ui.model.HeaderCellModel
import app.ui.swipe.SwipeToDismissContainer

/**
 * Chooses the row for one list entry by its type, and entries of any other type render nothing.
 * index only decides whether a divider is drawn. The caller's onClick and the model's own
 * cellModel.onClick are passed on separately.
 */
@Composable
fun ModelContent(
    modifier: Modifier = Modifier,
    model: PaymentMethodListMarker,
    selected: Boolean = false,
    index: Int,
    onClick: (() -> Unit)? = null
) {
    when (model) {
        is HeaderCellModel -> {
            HeaderCell(model, PassengerAppTheme.colorScheme.headerText)
        }

        is PaymentMethodItemModel -> {
            // Every item except the first is separated from the previous one
            if (index != 0) {
                Divider(
                    modifier = Modifier.padding(horizontal = Dimens.dividerInset),
                    color = PassengerAppTheme.colorScheme.divider
                )
            }
            // The first argument is true only when the row is selected and its cell has a non-null
            // error; for example, selected with a null error gives false. The second lambda
            // forwards to the caller's onClick, which may be null, in which case nothing runs.
            SwipeToDismissContainer(
                selected && model.cellModel.error != null,
                { onClick?.invoke() }
            ) {
                // Arguments are positional, so their order must match PaymentMethodRow's parameter
                // list. The first lambda runs the cell's own click handler and the second runs the
                // caller's onClick.
                PaymentMethodRow(
                    modifier,
                    model,
                    null,
                    null,
                    0,
                    selected,
                    { model.cellModel.onClick?.invoke() },
                    { onClick?.invoke() }
                )
            }
        }

        is PaymentMethodActionModel -> {
            // Same rule as for payment items: an action at index 0 gets no divider above it.
            if (index != 0) {
                Divider(
                    modifier = Modifier.padding(horizontal = Dimens.dividerInset),
                    color = PassengerAppTheme.colorScheme.divider
                )
            }
            IconImage(
                modifier = modifier,
                model = model
            )
        }

        else -> {}
    }
}

/**
 * Shows an action as a table cell with its icon at the start and its title as content, using small
 * padding and the action's onClick. The icon has a null contentDescription, so the title is the
 * only text label.
 */
@Composable
fun IconImage(
    modifier: Modifier,
    model: PaymentMethodActionModel,
) {
    val icon = model.icon
    TableCell(
        modifier = modifier,
        startContent = { iconModifier ->
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = iconModifier
            )
        },
        content = { textModifier ->
            Text(
                text = model.title,
                modifier = textModifier
            )
        },
        padding = Dimens.spacingSmall,
        onClick = model.onClick
    )
}

/**
 * Passes a disclosure icon as end content only when the cell has an onClick, so a row with no
 * handler shows no disclosure icon. All other settings use ModelCard's defaults.
 */
@Composable
fun DefaultModelCard(
    modifier: Modifier = Modifier,
    model: PaymentMethodItemModel
) {
    return ModelCard(
        modifier = modifier,
        model = model,
        endContent = if (model.cellModel.onClick != null) { endModifier -> DisclosureIcon(endModifier) } else null
    )
}

/**
 * colorMatrix, when given, is wrapped in a ColorMatrix and tints only the start icon; that class
 * expects 20 floats (4x5). colors and maxLines go to the title and description, and fillHeight
 * stretches both the table cell and its content.
 */
@Composable
fun ModelCard(
    modifier: Modifier = Modifier,
    model: PaymentMethodItemModel,
    endContent: (@Composable (Modifier) -> Unit)? = null,
    padding: Dp = Dimens.spacingSmall,
    fillHeight: Boolean = false,
    colors: SimpleCellColors = simpleCellColors(),
    colorMatrix: FloatArray? = null,
    maxLines: Int = 1
) {
    val cell = model.cellModel
    // The click handler sits on the whole Column, so it covers both the table cell and the error
    // text below it. Without a handler, plain Modifier leaves the card non-interactive.
    val clickModifier = if (cell.onClick != null) {
        Modifier.clickable { model.cellModel.onClick?.invoke() }
    } else {
        Modifier
    }
    Box {
        Column(
            modifier = clickModifier.fillMaxWidth()
        ) {
            val icon = cell.startIcon
            // With no start icon, startContent stays null and TableCell gets no start slot.
            val startContent: (@Composable (Modifier) -> Unit)? = if (icon == null) {
                null
            } else {
                { iconModifier ->
                    Box(modifier = iconModifier) {
                        // Padding is medium at the start and small on the other three sides, then
                        // the image is sized to iconSize and scaled with Fit.
                        Image(
                            painter = painterResource(id = icon.drawableRes),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(
                                    start = Dimens.spacingMedium,
                                    top = Dimens.spacingSmall,
                                    end = Dimens.spacingSmall,
                                    bottom = Dimens.spacingSmall
                                )
                                .size(Dimens.iconSize),
                            contentScale = ContentScale.Fit,
                            colorFilter = colorMatrix?.let { ColorFilter.colorMatrix(ColorMatrix(it)) }
                        )
                        // Badge drawn over the top end corner of the icon
                        if (model.isSelected) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_selected),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.TopEnd)
                            )
                        }
                    }
                }
            }

            // The caller's modifier goes to this TableCell and again to ErrorText, not to the
            // outer Column.
            TableCell(
                modifier = modifier,
                startContent = startContent,
                content = { contentModifier ->
                    CellTitleSubtitle(
                        modifier = Modifier
                            .padding(horizontal = Dimens.spacingMedium)
                            .then(if (fillHeight) contentModifier.fillMaxHeight() else contentModifier),
                        model = CellModel(title = cell.title, description = cell.description),
                        colors = colors,
                        maxLines = maxLines
                    )
                },
                endContent = endContent,
                padding = padding,
                trailing = cell.trailing,
                fillHeight = fillHeight
            )

            // A non-null subtitle becomes the error banner under the cell; when it is null, no
            // banner is drawn.
            cell.subtitle?.let {
                ErrorText(modifier = modifier, error = it)
            }
        }
    }
}

/**
 * Draws a rounded, bordered banner holding an untinted error icon and the message, uppercased, on
 * one centred line and ellipsized when too long. Large bottom padding sits outside the border and
 * medium padding inside it.
 */
@Composable
fun ErrorText(
    modifier: Modifier = Modifier,
    error: String
) {
    Row(
        modifier = modifier
            .padding(bottom = Dimens.spacingLarge)
            .border(
                width = Dimens.borderWidth,
                color = PassengerAppTheme.colorScheme.border,
                shape = RoundedCornerShape(Dimens.cornerRadius)
            )
            .padding(Dimens.spacingMedium),
        horizontalArrangement = Arrangement.spacedBy(Dimens.rowSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_error),
            contentDescription = "",
            tint = Color.Unspecified,
        )

        Text(
            text = error.uppercase(),
            modifier = Modifier.weight(1f, true),
            color = PassengerAppTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PassengerAppTheme.typography.label
        )
    }
}
