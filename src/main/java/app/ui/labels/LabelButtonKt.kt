/*
 * Draws a full-width themed button whose content is a centred label with an optional marker at its
 * end. LabelButton reads colours, border, corner shape and text style from AppTheme.spec using the
 * current Android context, and sets a content alpha that follows enabled. It then passes the
 * label, text colour and style to StatusLabel. StatusLabel centres the text and, inside a box as
 * wide as its constraints, pins either a StatusIndicator or a lock icon to the end edge.
 */
package app.ui.labels

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.AppTheme
import theme.buttonBackgroundColor
import theme.buttonBorderColor
import theme.buttonTextColor
import theme.buttonTextStyle

/**
 * Clicks only reach onButtonClick while enabled is true; elevated and bordered are passed to
 * StatusLabel unchanged.
 */
@Composable
fun LabelButton(
    label: String,
    enabled: Boolean,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    elevated: Boolean = false,
    bordered: Boolean = false
) {
    // The theme colour functions take a context, so each is read during composition and wrapped in
    // a Compose Color.
    val context = LocalContext.current
    val backgroundColor = Color(AppTheme.spec.buttonBackgroundColor(context))
    val textColor = Color(AppTheme.spec.buttonTextColor(context))
    val theme = AppTheme.spec
    val dimens = theme.dimens
    val borderColor = Color(theme.buttonBorderColor(context))
    // Width and colour both come from the theme and the border is always applied, so every button
    // is outlined whether or not bordered is set.
    val border = BorderStroke(dimens.borderWidth, borderColor)
    val roundedCornerShape = RoundedCornerShape(AppTheme.spec.dimens.cornerRadius)
    val labelTextStyle = AppTheme.spec.buttonTextStyle()

    // Content is drawn with full emphasis when enabled and dimmed when disabled
    CompositionLocalProvider(
        LocalContentAlpha provides if (enabled) ContentAlpha.high else ContentAlpha.disabled
    ) {
        // The outer Box takes the caller's modifier and fills the width, so the button is centred
        // in whatever space the caller gives it.
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The dimension resource sets only a minimum height, so taller content still makes the
            // button grow.
            Button(
                onClick = onButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = dimensionResource(id = 2131100587)),
                enabled = enabled,
                shape = roundedCornerShape,
                border = border,
                // The background stays the same in the disabled state
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = backgroundColor,
                    disabledBackgroundColor = backgroundColor
                )
            ) {
                // The text colour and style resolved above are passed in here, but the lock icon
                // tint inside StatusLabel reads the theme text colour again on its own.
                StatusLabel(
                    label = label,
                    color = textColor,
                    icon = labelTextStyle,
                    enabled = enabled,
                    elevated = elevated,
                    bordered = bordered
                )
            }
        }
    }
}

/**
 * Label text centred in the available width, with either an indicator ([elevated])
 * or a lock icon ([bordered]) at the end.
 */
@Composable
fun StatusLabel(
    label: String,
    color: Color,
    icon: TextStyle,
    enabled: Boolean,
    elevated: Boolean,
    bordered: Boolean,
) {
    val context = LocalContext.current
    val textColor = Color(AppTheme.spec.buttonTextColor(context))

    // BoxWithConstraints exposes maxWidth, so the trailing box spans the same width as the text
    // area and CenterEnd lands at the right edge.
    BoxWithConstraints(contentAlignment = Alignment.CenterStart) {
        Text(
            text = label,
            modifier = Modifier.align(Alignment.Center),
            color = color,
            style = icon
        )
        // Elevated is checked first, so bordered has no effect whenever both flags are true.
        if (elevated) {
            Box(
                modifier = Modifier
                    .width(maxWidth)
                    .padding(end = 8.dp)
            ) {
                // The indicator takes the Material primary colour, not the button text colour.
                StatusIndicator(Modifier.align(Alignment.CenterEnd), MaterialTheme.colors.primary)
            }
        } else if (bordered) {
            Box(
                modifier = Modifier
                    .width(maxWidth)
                    .padding(end = 8.dp)
            ) {
                // While enabled, the tint alpha follows LocalContentAlpha, which LabelButton sets
                // to ContentAlpha.high. While disabled, the fixed 0.5 replaces the provided
                // ContentAlpha.disabled.
                Icon(
                    painter = painterResource(id = 2131165724),
                    contentDescription = "lock",
                    modifier = Modifier.align(Alignment.CenterEnd),
                    // Half transparent while the label is disabled
                    tint = textColor.copy(alpha = if (enabled) LocalContentAlpha.current else 0.5f)
                )
            }
        }
    }
}
