/*
 * Compose building blocks for list rows: a header row with an uppercased title and optional
 * subtitle, a generic row with leading, middle and trailing slots, an icon slot, and a title and
 * subtitle column that can bold part of the title. TableCell passes each slot a Modifier carrying
 * a test tag, and the middle one also a weight, so slot content must apply the modifier it
 * receives. CellIcon and CellTitleSubtitle take a Modifier parameter and so can take that role. No
 * state is shared; each composable reads only its parameters and the theme.
 */
@file:JvmName("TableCellsKt")

package app.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.theme.TypographyStyles
import app.ui.model.CellModel
import app.ui.model.HeaderCellModel
import app.ui.model.IconModel

/**
 * Both texts are uppercased and cut to one ellipsized line; SpaceBetween puts the subtitle at the
 * far end, and with a null subtitle only the title is drawn at the start.
 */
@Composable
@JvmName("HeaderCell")
fun HeaderCell(
    model: HeaderCellModel,
    color: Color,
    horizontal: Dp = Dimens.horizontalPadding,
    vertical: Dp = Dimens.verticalPadding
) {
    Row(
        modifier = Modifier
            .testTag("headerCell")
            .padding(horizontal = horizontal, vertical = vertical)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.testTag("headerCellText1"),
            text = model.title.uppercase(),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TypographyStyles.light.caption1
        )
        model.subtitle?.let {
            Text(
                modifier = Modifier.testTag("headerCellText2"),
                text = it.uppercase(),
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TypographyStyles.light.caption1
            )
        }
    }
}

/**
 * The middle slot gets weight(1f), so it takes all width the leading and trailing slots leave and
 * pushes the trailing slot to the end; isSingleCell makes the row fill both axes instead of only
 * the width.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("TableCell")
fun TableCell(
    modifier: Modifier = Modifier,
    leadingContent:  @Composable (Modifier.() -> Unit)? = null,
    middleContent:  @Composable (Modifier.() -> Unit)?,
    trailingContent:  @Composable (Modifier.() -> Unit)? = null,
    verticalPadding: Dp = Dimens.verticalPadding,
    bottomPadding: Dp? = null,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    isSingleCell: Boolean = false
) {
    val sizeModifier = Modifier
        .then(if (isSingleCell) Modifier.fillMaxSize() else Modifier.fillMaxWidth())
    // The cell only reacts to presses when a click handler is given
    val clickModifier = onClick?.let {
        // onLongClick has effect only when onClick is set, because without onClick no clickable
        // modifier is added at all.
        sizeModifier.combinedClickable(onLongClick = onLongClick, onClick = it)
    } ?: sizeModifier
    // Size and click come before padding, so the press area includes the padding, while the
    // caller's modifier applies inside it; verticalPadding 12.dp with bottomPadding null gives
    // 12.dp top and bottom, and bottomPadding 0.dp gives 12.dp top only.
    Row(
        modifier = clickModifier
            .padding(
                top = verticalPadding,
                bottom = bottomPadding ?: verticalPadding
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leadingContent?.invoke(Modifier.testTag("cellStartContent"))
        // weight comes from RowScope, which is why the modifier is built here inside the Row
        // content.
        middleContent?.invoke(Modifier
            .weight(1f)
            .testTag("cellMiddleContent"))
        trailingContent?.invoke(Modifier.testTag("cellEndContent"))
    }
}

/**
 * A null icon draws nothing; without an onClick the clickable is disabled, so the empty lambda is
 * never called and no press feedback shows. Icon size falls back to Dimens.iconSize.
 */
@Composable
@JvmName("CellIcon")
fun CellIcon(
    modifier: Modifier,
    icon: IconModel?,
    color: Color
) {
    icon?.let {
        Box(
            modifier = modifier.clickable(
                enabled = it.onClick != null,
                role = Role.Button,
                onClick = it.onClick ?: {}
            ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(it.resourceId),
                contentDescription = null,
                modifier = Modifier.size(it.size ?: Dimens.iconSize),
                tint = color
            )
        }
    }
}

/**
 * Descendants are merged into one accessibility node, labelled with contentDescription, only when
 * a description is given. invertColors swaps the two colors and swapStyles swaps the two styles,
 * each independently of the other.
 */
@Composable
@JvmName("CellTitleSubtitle")
fun CellTitleSubtitle(
    modifier: Modifier = Modifier,
    cellModel: CellModel,
    colors: Colors = cellColors(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal? = Alignment.Start,
    textAlign: TextAlign? = TextAlign.Start,
    invertColors: Boolean = false,
    swapStyles: Boolean = false,
    maxLines: Int = 1,
    maxSubtitleLines: Int = 1,
    titleStyle: TextStyle = TypographyStyles.bold.body1,
    subtitleStyle: TextStyle = TypographyStyles.light.body1,
    subtitleDecoration: TextDecoration? = null,
    contentDescription: String? = null
) {
    Column(
        modifier = modifier.then(
            Modifier.semantics(mergeDescendants = contentDescription != null) {
                contentDescription?.let { this.contentDescription = it }
            }
        ),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment ?: Alignment.Start
    ) {
        val titleColor = if (invertColors) colors.onSurfaceVariant else colors.onSurface
        val subtitleColor = if (invertColors) colors.onSurface else colors.onSurfaceVariant
        val titleTextStyle = if (swapStyles) subtitleStyle else titleStyle
        val subtitleTextStyle = if (swapStyles) titleStyle else subtitleStyle

        val highlightedText = cellModel.formattedTitle
        // Emphasizes the highlighted part of the title, clamped to the end of the text
        val title = if (highlightedText != null) {
            val fullText = highlightedText.text
            // indexOf finds the first match only; for text "Main Street" and highlight "Street",
            // start is 5 and the end is min(6 + 5, 11) = 11. A missing highlight gives -1 and no
            // span. An empty highlight matches at 0 and yields an empty range, so nothing is bold.
            val start = fullText.indexOf(highlightedText.highlight)
            AnnotatedString(
                fullText,
                spanStyles = if (start < 0) emptyList() else listOf(
                    AnnotatedString.Range(
                        SpanStyle(fontWeight = FontWeight.Bold),
                        start,
                        minOf(highlightedText.highlight.length + start, fullText.length)
                    )
                )
            )
        } else {
            // formattedTitle takes precedence over title, and a null title still draws an empty
            // Text, so the title line is always present.
            AnnotatedString(cellModel.title ?: "", spanStyles = emptyList())
        }

        Text(
            modifier = Modifier.testTag("cellTitle"),
            text = title,
            color = titleColor,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = titleTextStyle
        )

        cellModel.subtitle?.let {
            // The 2.dp gap is added only together with a subtitle.
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                modifier = Modifier.testTag("cellSubtitle"),
                text = it,
                color = subtitleColor,
                textDecoration = subtitleDecoration,
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxSubtitleLines,
                style = subtitleTextStyle
            )
        }
    }
}

/**
 * Reads the theme colors at composition and serves as the default palette for CellTitleSubtitle.
 */
@Composable
fun cellColors(): Colors = Colors(
    onSurface = PassengerAppTheme.colors.onSurface,
    onSurfaceVariant = PassengerAppTheme.colors.onSurfaceVariant
)
