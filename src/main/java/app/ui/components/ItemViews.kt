/*
 * Renders an item card for a SectionIcon: a header with a title row and a subtitle row, followed
 * by a vertical run of entries made of an optional first entry, middle entries or a divider, and
 * an optional last entry. ItemCard stacks ItemHeader and ItemDetails, with a spacer between them
 * only when the header has something to show. ItemHeader and StatusIcon use the same mapping from
 * status ordinal to badge. ItemHeader uses showsStatusInSubtitle to decide whether the status
 * appears in place of the title or at the end of the subtitle row.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.model.CellModel
import badge.StatusBadge
import badge.StatusBadge2
import badge.StatusBadge4
import badge.StatusBadge6
import badge.StatusBadge7
import badge.StatusBadge8
import badge.StatusBadge9
import status.ViewStatus
import ui.model.SectionIcon
import util.showsStatusInSubtitle
import java.util.Locale

@Composable
fun ItemCard(modifier: Modifier, item: SectionIcon) {
    Column(modifier = modifier) {
        ItemHeader(item)
        // This condition joins ItemHeader's two row conditions, so the spacer appears only when
        // the header draws at least one row; if title, titleValue, subtitle and subtitleValue are
        // all empty, the details start directly under an empty header.
        if (!item.title.isNullOrEmpty() || item.titleValue.isNotEmpty() || !item.subtitle.isNullOrEmpty() || !item.subtitleValue.isNullOrEmpty()) {
            Spacer(modifier = Modifier.padding(vertical = Dimens.dimen58))
        }
        ItemDetails(item)
    }
}

/**
 * Each end appears only when its entry is non-null, and the connector between them appears only
 * when both are present; with neither entry nothing is emitted.
 */
@Composable
fun ItemDetails(item: SectionIcon) {
    val first: String? = item.firstEntry
    val last: String? = item.lastEntry
    if (first != null) {
        CellTitleSubtitle(
            model = CellModel(title = stringResource(2131951954).uppercase(Locale.ROOT), subtitle = item.firstEntry),
            enabled = true,
            selected = false,
            titleStyle = PassengerAppTheme.typography.preset1.caption1,
            subtitleStyle = PassengerAppTheme.typography.preset2.subHead
        )
        // A first entry with no last entry gets a bottom gap of dimen60 instead of a connector.
        if (last == null) {
            Spacer(modifier = Modifier.height(Dimens.dimen60))
        }
    }
    if ((item.firstEntry != null) && (last != null)) {
        // The color is read here because the drawBehind lambda runs in a DrawScope, where
        // composable theme reads are not allowed.
        val lineColor = MaterialTheme.colors.h()
        val middle: List<String> = item.middleEntries
        if (middle.isNotEmpty()) {
            // IntrinsicSize.Min asks the column to take the minimum intrinsic height of its
            // content.
            Column(modifier = Modifier.padding(top = Dimens.dimen59).height(IntrinsicSize.Min).fillMaxWidth()) {
                for (element in middle) {
                    // Connecting line on the side, entry card next to it
                    ConstraintLayout(modifier = Modifier) {
                        val (lineRef, contentRef) = createRefs()
                        Box(
                            modifier = Modifier
                                .constrainAs(lineRef) {
                                    // The line box's top and bottom are linked to the entry card's
                                    // top and bottom; drawBehind then draws a vertical line from
                                    // the box's top-left corner down its own height.
                                    top.linkTo(contentRef.top)
                                    bottom.linkTo(contentRef.bottom)
                                }
                                .padding(bottom = Dimens.dimen59)
                                .drawBehind {
                                    drawLine(lineColor, Offset.Zero, Offset(0f, size.height))
                                }
                        )
                        Column(
                            modifier = Modifier
                                .constrainAs(contentRef) {
                                    // Linking the card's start to the line's end places each entry
                                    // card to the right of its line.
                                    start.linkTo(lineRef.end)
                                }
                                .padding(bottom = Dimens.dimen59)
                                .background(PassengerAppTheme.colors.cardBackground, RoundedCornerShape(6))
                        ) {
                            // Each middle entry becomes its own card, titled with the same string
                            // resource and showing the entry text as its subtitle.
                            CellTitleSubtitle(
                                modifier = Modifier.padding(Dimens.dimen60).fillMaxWidth(),
                                model = CellModel(title = stringResource(2131952984), subtitle = element),
                                enabled = true
                            )
                        }
                    }
                }
            }
        } else {
            // With no middle entries, the two ends are joined by a side line next to a themed
            // divider.
            ConstraintLayout(modifier = Modifier.padding(vertical = Dimens.dimen59)) {
                val (lineRef, dividerRef) = createRefs()
                Box(
                    modifier = Modifier
                        .constrainAs(lineRef) {
                            top.linkTo(dividerRef.top)
                            bottom.linkTo(dividerRef.bottom)
                        }
                        .drawBehind {
                            drawLine(lineColor, Offset.Zero, Offset(0f, size.height))
                        }
                )
                Divider(
                    modifier = Modifier
                        .padding(vertical = Dimens.dimen59)
                        .constrainAs(dividerRef) {
                            start.linkTo(lineRef.end)
                        },
                    color = PassengerAppTheme.colors.divider
                )
            }
        }
    }
    // The last entry is shown whenever it is non-null, even when there is no first entry, and in
    // that case no connector comes before it.
    if (last != null) {
        CellTitleSubtitle(
            model = CellModel(title = stringResource(2131951951).uppercase(Locale.ROOT), subtitle = item.lastEntry),
            enabled = true,
            selected = false,
            titleStyle = PassengerAppTheme.typography.preset1.caption1,
            subtitleStyle = PassengerAppTheme.typography.preset2.subHead
        )
    }
}

@Composable
fun ItemHeader(item: SectionIcon) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val title: String? = item.title
        val status: ViewStatus = item.status
        // The title row is shown when either the title or titleValue is non-empty, so a blank
        // title still leaves room for the value.
        if (!title.isNullOrEmpty() || item.titleValue.isNotEmpty()) {
            // The title is replaced by a badge when the status has one and is not shown in the subtitle row
            val hasBadge: Boolean = if (!showsStatusInSubtitle(status)) {
                // This table has to match the one in StatusIcon; if it maps an ordinal that
                // StatusIcon does not, the title is hidden and nothing is drawn in its place.
                val badge: StatusBadge? = when (status.ordinal) {
                    2 -> StatusBadge2
                    4, 5 -> StatusBadge4
                    6 -> StatusBadge6
                    7 -> StatusBadge7
                    8 -> StatusBadge8
                    9 -> StatusBadge9
                    11 -> StatusBadge8
                    else -> null
                }
                badge != null
            } else {
                false
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                if (!hasBadge) {
                    Text(
                        text = item.title ?: "",
                        modifier = Modifier.align(Alignment.Bottom),
                        color = MaterialTheme.colors.h(),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PassengerAppTheme.typography.preset2.heading4
                    )
                } else {
                    StatusIcon(modifier = Modifier.align(Alignment.Bottom).padding(bottom = 4.dp), status = item.status)
                }
                // With weight 1f, titleValue takes all the row width left after the title or badge
                // and is right-aligned within it; both children are aligned to the row's bottom.
                Text(
                    text = item.titleValue,
                    modifier = Modifier.weight(1f).align(Alignment.Bottom),
                    color = PassengerAppTheme.colors.secondaryText,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PassengerAppTheme.typography.preset2.heading4
                )
            }
        }
        val subtitleValue: String? = item.subtitleValue
        val subtitle: String? = item.subtitle
        if (!subtitle.isNullOrEmpty() || !subtitleValue.isNullOrEmpty()) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.height(2.dp))
                // The subtitle and the subtitle value share the width 0.75 to 0.25, so a 400dp row
                // gives 300dp and 100dp. When a placeholder or status icon takes the end slot
                // instead, that slot has no weight, and the subtitle fills all the remaining
                // width.
                Text(
                    text = subtitle ?: "",
                    modifier = Modifier.weight(0.75f),
                    color = PassengerAppTheme.colors.secondaryText,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PassengerAppTheme.typography.preset2.subHead
                )
                // The end slot is chosen in this order: the placeholder first, then the status
                // when showsStatusInSubtitle is true, and otherwise the subtitle value.
                if (item.showPlaceholder) {
                    EmptyPlaceholder()
                } else if (showsStatusInSubtitle(status)) {
                    StatusIcon(modifier = Modifier, horizontalAlignment = Alignment.End, status = item.status)
                } else {
                    Text(
                        text = subtitleValue ?: "",
                        modifier = Modifier.weight(0.25f),
                        color = PassengerAppTheme.colors.tertiaryText,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PassengerAppTheme.typography.preset1.bodyText
                    )
                }
            }
        }
    }
}

/**
 * Because padding comes after border in the modifier chain, the padding sits inside the accent
 * border, and the label text comes from a string resource.
 */
@Composable
fun EmptyPlaceholder() {
    Text(
        text = stringResource(2131952384),
        modifier = Modifier
            .border(1.dp, PassengerAppTheme.colors.accent, PassengerAppTheme.shapes.small)
            .padding(Dimens.dimen58),
        color = PassengerAppTheme.colors.accent,
        style = PassengerAppTheme.typography.preset2.caption2
    )
}

/**
 * horizontalAlignment defaults to Start; ItemHeader passes End when the badge sits at the end of
 * the subtitle row.
 */
@Composable
fun StatusIcon(modifier: Modifier, horizontalAlignment: Alignment.Horizontal = Alignment.Start, status: ViewStatus) {
    // Statuses without a badge render nothing
    val badge: StatusBadge? = when (status.ordinal) {
        2 -> StatusBadge2
        4, 5 -> StatusBadge4
        6 -> StatusBadge6
        7 -> StatusBadge7
        8 -> StatusBadge8
        9 -> StatusBadge9
        11 -> StatusBadge8
        else -> null
    }
    // When the ordinal has no badge, no Column is emitted, so the call takes up no space.
    if (badge != null) {
        Column(modifier = modifier, horizontalAlignment = horizontalAlignment) {
            // The same badge color is used for the border and for the text.
            val borderColor = badge.color()
            Text(
                text = badge.text(),
                modifier = Modifier
                    .border(1.dp, borderColor, RoundedCornerShape(Dimens.cornerRadiusSmall))
                    .then(badge.modifier),
                color = badge.color(),
                maxLines = 1,
                style = badge.textStyle()
            )
        }
    }
}
