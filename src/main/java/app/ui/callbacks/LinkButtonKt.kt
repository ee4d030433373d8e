/*
 * Draws a full-width, flat, rounded button whose content pairs an icon with text. With no label,
 * the icon takes the place of the word "Link" inside a string resource. With a label, the icon and
 * a divider sit in front of it. The enabled state flows down through LocalContentAlpha, which the
 * text colours and the icon read. Disabled content therefore fades while the background stays
 * primary. Inline pieces are registered with InlineContentBuilder under the same ids that are
 * appended into each annotated string.
 */
@file:JvmName("LinkButtonKt")
package app.ui.callbacks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.text.TextResource
import app.ui.dimens.Dimens
import app.ui.inline.InlineContentBuilder
import app.theme.PassengerAppTheme as AppTheme
import app.ui.theme.LocalAppColors

/**
 * smallPadding is the button's vertical content padding and largePadding its horizontal one.
 */
private val smallPadding = 10.dp
private val largePadding = 25.dp

@Composable
fun LinkButton(
    label: String?,
    isEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Every composable below reads this alpha. Both background colours are primary, so only the
    // content shows the disabled state.
    val alpha = if (isEnabled) 1f else ContentAlpha.disabled

    CompositionLocalProvider(LocalContentAlpha provides alpha) {
        AppTheme(false) {
            Button(
                onClick = onClick,
                modifier = modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 48.dp)
                    .clip(RoundedCornerShape(Dimens.Corner.Button.radius))
                    .testTag("LinkButtonTestTag"),
                enabled = isEnabled,
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp,
                    hoveredElevation = 0.dp,
                    focusedElevation = 0.dp
                ),
                shape = RoundedCornerShape(Dimens.Corner.Button.radius),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.primary,
                    disabledBackgroundColor = MaterialTheme.colors.primary
                ),
                contentPadding = PaddingValues(horizontal = largePadding, vertical = smallPadding)
            ) {
                // A null label shows the resource text with the icon. Any other string, even an
                // empty one, is shown after the icon and divider.
                if (label == null) {
                    LinkTextWithIcon()
                } else {
                    LinkText(label)
                }
            }
        }
    }
}

// Icon and divider placed in front of a custom label.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LinkInlineContent() {
    // Built once, because its content never changes. Each id appended here must match one
    // registered on inlineContent below.
    val text = remember {
        buildAnnotatedString {
            appendInlineContent("LinkIcon", "[icon]")
            appendInlineContent("LinkDividerSpacer", "[divider_spacer]")
            appendInlineContent("LinkDivider", "[divider]")
            // This is the second use of the spacer id, so one registration serves both gaps around
            // the divider.
            appendInlineContent("LinkDividerSpacer", "[divider_spacer]")
        }
    }
    val inlineContent = InlineContentBuilder().apply {
        add("LinkIcon", 3.em, 1.1.em, PlaceholderVerticalAlign.Center) { LinkIcon() }
        add("LinkDivider", 0.1.em, 1.3.em, PlaceholderVerticalAlign.Center) { LinkDivider() }
        add("LinkDividerSpacer", 0.5.em, 0.em, PlaceholderVerticalAlign.Center)
    }.content

    // Hidden from accessibility services, because the row in LinkText carries the description
    // instead.
    Text(
        text = text,
        modifier = Modifier.semantics { invisibleToUser() },
        fontSize = 16.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        inlineContent = inlineContent
    )
}

// Default label: the "Link" word of the string resource is replaced by the icon.
@Composable
private fun RowScope.LinkTextWithIcon() {
    // substringBefore and substringAfter split at the first "Link". For example, "Pay with Link
    // now" becomes "Pay with ", then the icon, then " now".
    val label = stringResource(2131952785)
    val text = buildAnnotatedString {
        append(label.substringBefore("Link"))
        appendInlineContent("LinkIcon", "[icon]")
        append(label.substringAfter("Link"))
    }
    val inlineContent = InlineContentBuilder().apply {
        add("LinkIcon", 2.6.em, 0.9.em, PlaceholderVerticalAlign.Center) { LinkIcon() }
    }.content

    Text(
        text = text,
        modifier = Modifier
            .padding(start = 6.dp)
            .fillMaxWidth()
            .semantics { contentDescription = label },
        color = LocalAppColors.current.textPrimary.copy(alpha = LocalContentAlpha.current),
        fontSize = 21.sp,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        inlineContent = inlineContent
    )
}

@Composable
private fun LinkText(text: String) {
    // Rebuilt only when text changes.
    val annotatedText = remember(text) {
        buildAnnotatedString {
            append(text)
        }
    }
    val color = LocalAppColors.current.textPrimary.copy(alpha = LocalContentAlpha.current)
    // The row is described by the resource string, not the custom label. The string is resolved
    // against the current Context.
    val description = TextResource.create(2131952785, emptyArray<Any>(), emptyList())
        .resolve(LocalContext.current)

    Row(
        modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = description }
    ) {
        LinkInlineContent()
        Text(
            text = annotatedText,
            modifier = Modifier.weight(0.5f, fill = false),
            color = color,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
private fun LinkIcon() {
    // Keeps the logo at a fixed width-to-height ratio and applies the provided content alpha, so
    // it dims along with the text.
    LinkLogo(
        modifier = Modifier
            .aspectRatio(2.7692308f)
            .alpha(LocalContentAlpha.current)
    )
}

@Composable
fun LinkDivider() {
    // One dp wide and as tall as its inline placeholder allows, drawn in the theme's divider
    // colour.
    Divider(
        modifier = Modifier
            .width(1.dp)
            .fillMaxHeight(),
        color = LocalAppColors.current.divider
    )
}

// The empty gap either side of the divider (the inline content's "LinkDividerSpacer").
@Composable
fun LinkSpacer() {
    // Fills the height only and sets no width, so its size comes entirely from the constraints it
    // is placed in.
    Spacer(modifier = Modifier.fillMaxHeight())
}
