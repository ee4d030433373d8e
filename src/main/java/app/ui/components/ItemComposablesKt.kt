@file:JvmName("ItemComposables")

package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.model.CellModel
import ui.model.AlertModel
import ui.model.ProgressState
import ui.model.Severity

/**
 * A banner (MessageBanner.kt's MessageBanner, explicit-Composer code that stays out of the build, in the form its
 * restart lambda ChipAdapter calls it): the cell of [ProgressChip] on [backgroundColor] in [shape], bordered in
 * [contentColor].
 */
@Composable
@JvmName("Chip")
fun Chip(
    modifier: Modifier,
    cell: CellModel,
    content: (@Composable (Modifier) -> Unit)? = null,
    backgroundColor: Color,
    padding: Dp = Dimens.spacingMedium,
    selected: Boolean = false,
    titleMaxLines: Int,
    subtitleMaxLines: Int,
    shape: Shape,
    contentColor: Color = Color.Transparent,
    colors: SimpleCellColors,
    titleStyle: TextStyle?,
    subtitleStyle: TextStyle? = MaterialTheme.typography.labelSmall,
) {
    ProgressChip(
        modifier.border(1.dp, contentColor, shape).background(backgroundColor, shape),
        padding, cell, content, ProgressState(colors), selected, titleMaxLines, subtitleMaxLines, shape, titleStyle,
        subtitleStyle,
    )
}

/**
 * A banner's cell (MessageBanner.kt's MessageBannerLayout, as its restart lambda ChipAdapter2 calls it): the cell's
 * start icon, its title and subtitle in the given colours and styles on at most the given lines, then [content]
 * (or the cell's end icon); tapping it runs the cell's action.
 */
@Composable
@JvmName("ProgressChip")
fun ProgressChip(
    modifier: Modifier,
    padding: Dp,
    cell: CellModel,
    content: (@Composable (Modifier) -> Unit)?,
    state: ProgressState,
    selected: Boolean,
    titleMaxLines: Int,
    subtitleMaxLines: Int,
    shape: Shape,
    titleStyle: TextStyle?,
    subtitleStyle: TextStyle?,
) {
    val colors = state.cellColors
    TableCell(
        modifier = modifier.fillMaxWidth().testTag("MessageBanner"),
        leadingContent = cell.startIcon?.let { icon ->
            { Icon(painterResource(icon.resourceId), icon.contentDescription, Modifier.padding(start = padding), colors.startIconTint) }
        },
        middleContent = {
            Column(Modifier.padding(horizontal = padding)) {
                cell.title?.let {
                    Text(it, color = colors.titleColor, maxLines = titleMaxLines, overflow = TextOverflow.Ellipsis, style = titleStyle ?: TextStyle.Default)
                }
                cell.subtitle?.let {
                    Text(it, color = colors.subtitleColor, maxLines = subtitleMaxLines, overflow = TextOverflow.Ellipsis, style = subtitleStyle ?: TextStyle.Default)
                }
            }
        },
        trailingContent = if (content != null) {
            { content(Modifier.padding(end = padding)) }
        } else {
            cell.endIcon?.let { icon ->
                { Icon(painterResource(icon.resourceId), icon.contentDescription, Modifier.padding(end = padding), colors.endIconTint) }
            }
        },
        verticalPadding = padding,
        onClick = cell.onClick,
    )
}

/**
 * An alert's banner (MessageBanner.kt's MessageBannerForModel, as its restart lambda CardAdapter calls it): the alert's
 * cell on the colour of its severity, an error of a passenger message outlined in the accent colour.
 */
@Composable
@JvmName("Card")
fun Card(
    modifier: Modifier = Modifier,
    alert: AlertModel,
    titleMaxLines: Int = 2,
    subtitleMaxLines: Int = 2,
    textColor: Color? = null,
    enabled: Boolean? = null,
    shape: Shape? = null,
    titleStyle: TextStyle? = MaterialTheme.typography.labelSmall,
) {
    val bannerShape = shape ?: RoundedCornerShape(Dimens.cornerRadius)
    val scheme = MaterialTheme.colorScheme
    val colors = SimpleCellColors(scheme.onSurface, scheme.onSurface, textColor ?: scheme.onSurface, textColor ?: scheme.onSurface)
    val background = when (alert.severity) {
        Severity.Info, Severity.PassengerMessageInfo -> scheme.primaryContainer
        Severity.Error, Severity.Alert -> scheme.errorContainer
        Severity.Warning, Severity.PassengerMessageWarning -> scheme.tertiaryContainer
        Severity.Positive -> scheme.secondaryContainer
        Severity.PassengerMessageError -> scheme.primary.copy(alpha = 0.1f)
    }
    if (alert.severity == Severity.PassengerMessageError) {
        Chip(
            modifier, alert.cell, null, background, Dimens.spacingLarge, false, titleMaxLines, subtitleMaxLines, bannerShape,
            scheme.primary, SimpleCellColors(scheme.primary, scheme.primary), MaterialTheme.typography.labelMedium,
            MaterialTheme.typography.labelSmall,
        )
    } else {
        Chip(
            modifier, alert.cell, null, background, Dimens.spacingMedium, if (alert.severity == Severity.Positive) enabled ?: true else false,
            titleMaxLines, subtitleMaxLines, bannerShape, colors = colors, titleStyle = titleStyle,
        )
    }
}
