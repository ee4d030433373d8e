package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.ui.model.CellModel

/**
 * A cell's title and, unless [singleTitle], its subtitle, in the cell's colours and the given styles and
 * alignment, followed by the trailing content if any and an [extraHeight] of space below.
 */
@Composable
fun CellTitleSubtitle(
    modifier: Modifier,
    simpleCell: CellModel,
    simpleCellColors: SimpleCellColors,
    trailingContent: (@Composable (Modifier) -> Unit)?,
    horizontalAlignment: Alignment.Horizontal?,
    textAlign: TextAlign?,
    isFocused: Boolean,
    singleTitle: Boolean,
    minLines: Int,
    maxLines: Int,
    titleTextStyle: TextStyle,
    subtitleTextStyle: TextStyle,
    extraHeight: Dp?,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f), horizontalAlignment = horizontalAlignment ?: Alignment.Start) {
            simpleCell.title?.let {
                Text(
                    text = it,
                    color = simpleCellColors.titleColor,
                    style = titleTextStyle,
                    textAlign = textAlign,
                    minLines = minLines,
                    maxLines = maxLines,
                )
            }
            if (!singleTitle) {
                simpleCell.subtitle?.let {
                    Text(
                        text = it,
                        color = simpleCellColors.subtitleColor,
                        style = subtitleTextStyle,
                        textAlign = textAlign,
                        minLines = minLines,
                        maxLines = maxLines,
                    )
                }
            }
            extraHeight?.let { Spacer(Modifier.height(it)) }
        }
        trailingContent?.invoke(Modifier)
    }
}

/**
 * [CellTitleSubtitle] of a cell model as restart code calls it, with the Composer and its flags passed: the
 * arguments its [default] mask marks take their defaults, so the cell's title and subtitle are shown.
 */
fun CellTitleSubtitle(
    modifier: Modifier,
    model: CellModel,
    composables: (@Composable (Modifier) -> Unit)?,
    onClick: (() -> Unit)?,
    shadowElevation: Dp?,
    cardBorder: BorderStroke?,
    shouldFillWidth: Boolean,
    isReversibleView: Boolean,
    topSpace: Int,
    bottomSpace: Int,
    isBottomShown: Boolean?,
    rowVerticalCenter: Boolean?,
    horizontalTextSpacing: Dp?,
    shape: Shape?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = composeBody(composer, changed) {
    CellTitleSubtitle(modifier = modifier, cellModel = model)
}
