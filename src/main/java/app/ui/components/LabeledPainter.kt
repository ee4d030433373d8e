/*
 * Draws a painter as a fixed-size icon above a text label, centred in a padded column, with the
 * icon and the label both in the typography theme's color3.
 */
@file:JvmName("LabeledPainter")

package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import app.theme.Dimens
import app.theme.LocalColorScheme
import app.theme.LocalTypography
import app.theme.TypographyStyles
import androidx.compose.ui.unit.dp

@Composable
fun showLabeledPainter(modifier: Modifier, painter: Painter, text: String) {
    // The padding is chained after the caller's modifier, so it sits inside any size or background
    // the caller set.
    Column(
        modifier = modifier.padding(Dimens.dimen62.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription leaves the image out of accessibility output, so the text
        // below is the only label read out.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(Dimens.dimen46.dp),
            colorFilter = ColorFilter.tint(LocalTypography.current.color3)
        )
        // The explicit color takes precedence over any color in the subHead style, which keeps the
        // label matched to the icon tint.
        Text(
            text = text,
            style = TypographyStyles.preset1.subHead,
            color = LocalTypography.current.color3,
        )
    }
}
