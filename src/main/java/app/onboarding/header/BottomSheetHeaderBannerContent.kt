package app.onboarding.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.R
import app.theme.Dimens
import app.ui.components.composeBody

/*
 * The source form of BottomSheetHeaderBanner.kt's showHeaderBanner (explicit-Composer code that stays out of the
 * build), for the pickup sheet's TitleContentLambda, which calls it with its composer and changed flags.
 */

/** Runs [HeaderBanner] for a caller that passes its composer and changed flags (TitleContentLambda). */
fun BottomSheetHeaderBanner(text: String, composer: Composer, changed: Int) =
    composeBody(composer, changed) { HeaderBanner(text) }

/**
 * The sheet's rounded header banner: a row with the sheet's icon and the text (at most two lines) on the primary
 * colour, over a strip of the secondary colour.
 */
@Composable
fun HeaderBanner(text: String) {
    val colors = MaterialTheme.colorScheme
    Column(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .background(colors.primary)
            .testTag("bottomSheetHeaderBanner")
    ) {
        Row(Modifier.padding(Dimens.spacing), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painterResource(R.drawable.ic_bottom_sheet_icon),
                null,
                Modifier.testTag("bottomSheetHeaderBannerIcon"),
                tint = colors.surface,
            )
            Spacer(Modifier.width(Dimens.spacing))
            Text(
                text,
                Modifier.testTag("bottomSheetHeaderBannerText"),
                color = colors.surface,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Spacer(Modifier.height(Dimens.spacing))
        Spacer(Modifier.fillMaxWidth().height(Dimens.spacing).background(colors.secondary))
    }
}
