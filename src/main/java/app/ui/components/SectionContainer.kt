/*
 * Renders a bottom-anchored section panel with rounded top corners, a surface background and theme
 * padding around the caller's content, and fillWidth adds the container insets to the outer Box.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.Dimens

/**
 * Renders the container for a feature section, applying padding and background styling.
 */
@Composable
internal fun SectionContainer(
    fillWidth: Boolean,
    intrinsicWidth: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    val containerModifier: Modifier = Modifier.fillMaxSize()
    Box(
        contentAlignment = Alignment.BottomCenter,
        modifier = containerModifier
            .then(if (fillWidth) Modifier.containerInsets() else Modifier),
    ) {
        // With intrinsicWidth set, the panel takes its content's minimum intrinsic height and the
        // Box aligns it to the bottom; otherwise it reuses the fill-size modifier.
        val wrapModifier: Modifier = if (intrinsicWidth) Modifier
            .height(IntrinsicSize.Min)
        else containerModifier
        // Only the top corners are rounded
        val cornerRadius = Dimens.sectionCornerRadius
        // Clip comes before background so the colour follows the rounded corners, and padding
        // comes last so the background also covers the padded area.
        Surface(
            modifier = wrapModifier

                .clip(RoundedCornerShape(cornerRadius, cornerRadius))

                .background(color = MaterialTheme.colors.surface)

                .padding(
                    top = Dimens.sectionVerticalPadding,
                    bottom = Dimens.sectionVerticalPadding,
                    start = Dimens.sectionHorizontalPadding,
                    end = Dimens.sectionHorizontalPadding
                ),
        ) {
            // Surface's content lambda has no BoxScope, so the outer Box's scope is passed as the
            // receiver for the caller's content.
            this@Box.ButtonContent(content)
        }
    }
}
