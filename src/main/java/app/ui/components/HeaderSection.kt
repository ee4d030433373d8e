@file:JvmName("HeaderSection")

package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import app.theme.LocalColorScheme
import app.theme.TypographyStyles
import app.theme.primaryText
import app.theme.secondaryText

/**
 * Header section composable that displays an icon above a title and a subtitle,
 * centered in a column.
 *
 * @param modifier Modifier for the header container
 * @param painter Painter for the header icon
 * @param title Main title text
 * @param subtitle Subtitle text
 */
@Composable
fun HeaderComposable(
    modifier: Modifier,
    painter: Painter,
    title: String,
    subtitle: String,
) {
    Column(
        modifier = modifier.padding(Dimens.headerHeight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painter,
            contentDescription = null,
        )
        Spacer(Modifier.height(Dimens.spacing))
        Text(
            text = title,
            style = TypographyStyles.darkTheme.subHead,
            color = LocalColorScheme.current.primaryText(),
        )
        Spacer(Modifier.height(Dimens.spacing))
        Text(
            text = subtitle,
            style = TypographyStyles.lightTheme.subHead,
            color = LocalColorScheme.current.secondaryText(),
        )
    }
}

/**
 * Default header composable with app-specific resources.
 *
 * @param modifier Modifier for the header container
 */
@Composable
fun DefaultHeader(
    modifier: Modifier = Modifier,
) {
    HeaderComposable(
        modifier = modifier,
        painter = painterResource(2131165520),
        title = stringResource(2131951946),
        subtitle = stringResource(2131951945),
    )
}
