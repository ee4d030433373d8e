/*
 * Builds the tip bottom sheet for a finished ride with Jetpack Compose. TipSheetContent stacks a
 * driver avatar and title, a horizontally scrolling row of tip options, a thank-you header and a
 * footer, and passes the caller's callbacks down to them. It keeps no state of its own: which
 * option looks selected is read from each Tip's isSelected flag. TipOptionButton draws one
 * circular option or an empty slot, and DriverTipHeader shows the thanks line with the amount and
 * a link for a custom tip.
 */
package app.history.receipt

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.dallelor.Tip
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

@Composable
fun TipSheetContent(
    modifier: Modifier = Modifier,
    driverName: String,
    driverPhoto: String?,
    tips: List<Tip>?,
    amount : String,
    rideDuration: Int?,
    cardName: String,
    cardType: String?,
    onTipClick: (Tip) -> Unit,
    onCustomTipClick: () -> Unit
) {
    // Only the top corners are rounded, so the sheet sits flush against the bottom edge. Clip
    // comes before background so the fill follows that shape, and padding comes last so it falls
    // inside the colored area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(
                    topStart  = Dimens.sheetCornerRadius,
                    topEnd    = Dimens.sheetCornerRadius,
                    bottomEnd   = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .background(PassengerAppTheme.colors.surface)
            .padding(Dimens.sheetPadding)
    ) {
        // Driver avatar and trip title
        Row(
            modifier = Modifier
                .fillMaxWidth(),
                            verticalAlignment     = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
        ) {
            // The request is built from the current context on each recomposition. The same avatar
            // drawable serves as both the loading placeholder and the error image.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(driverPhoto)
                .crossfade(true)
                .build()
            // A null contentDescription makes screen readers skip the photo. Crop fills the 72 dp
            // circle without leaving empty bands.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape),
                placeholder = painterResource(R.drawable.placeholder_avatar),
                error       = painterResource(R.drawable.placeholder_avatar),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(Dimens.sheetPadding))
            // weight(1f) gives the title whatever width is left after the avatar and spacer, so
            // long text wraps instead of pushing past the row.
            Text(
                text = stringResource(R.string.driver_profile_trip),
                color = PassengerAppTheme.colors.primary,
                style = PassengerAppTheme.typography.secondary.title,
                modifier = Modifier.weight(1f)

            )

        }
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        // horizontalScroll lets the options extend past the screen width and be scrolled when
        // there are many of them.
        Row(modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.SpaceBetween) {
            // A null list and an empty list both take the else branch. For example, null tips
            // shows four empty circles, while a list of three tips shows three buttons.
            if(!tips.isNullOrEmpty()) {
                tips.forEach {
                    TipOptionButton(
                         tip = it,
                        onClick = onTipClick,
                    )
                }
            }else{
                // Empty placeholder slots when there are no tip options
                repeat(4) {
                    TipOptionButton(
                        tip = null,
                        onClick = null,
                    )
                }
            }
        }


        Spacer(modifier = Modifier.height(Dimens.sheetPadding))

        /**
         * Tip Header (Thank the team)
         */
        if(tips != null){
            DriverTipHeader(
                driverName = driverName,
                totalAmount = amount,
                onCustomTipClick = onCustomTipClick
            )
        }


        Spacer(modifier = Modifier.height(Dimens.sheetPadding))

        // The footer receives the same amount string shown in the header, passed by position.
        Footer(
            rideDuration,
            cardName,
            amount,
            cardType
        )


    }
}

@Composable
fun TipOptionButton(modifier: Modifier = Modifier, tip: Tip?, onClick: ((Tip) -> Unit)?) {

    // A null tip draws an inert 72 dp circle, so the row keeps its size and spacing while the
    // options are missing.
    if (tip != null) {
        // The selected and unselected states swap primary and onPrimary between the fill and the
        // text, which keeps the label readable in either state.
        val defaultBackground = if (tip.isSelected) PassengerAppTheme.colors.primary else PassengerAppTheme.colors.onPrimary
        // sizeIn sets only a minimum, so a long tip name makes the box grow wider than 72 dp. When
        // onClick is null, a tap does nothing.
        Box(
            modifier = modifier
                .sizeIn(minWidth = 72.dp, minHeight = 72.dp)
                .clip(CircleShape)
                .background(defaultBackground)
                .padding(Dimens.tipOptionPadding)
                .clickable { onClick?.invoke(tip) },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = tip.name,
               color = if(tip.isSelected) PassengerAppTheme.colors.onPrimary else PassengerAppTheme.colors.primary,
                style= PassengerAppTheme.typography.secondary.label
            )
        }
    }else{
        // Empty circular slot
        Box(
            modifier = modifier
                .size(72.dp)
                .clip(CircleShape)
        )
    }


}

@Composable
fun DriverTipHeader(driverName: String, totalAmount: String, onCustomTipClick: () -> Unit) {
    // IntrinsicSize.Min sizes the column's height to the minimum intrinsic height of its content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(PassengerAppTheme.shapes.card)
            .padding(Dimens.sectionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row {
            // A blank or whitespace-only name falls back to the non_driver string, which is then
            // formatted into the thank_team text.
            val driver = driverName.ifBlank {  stringResource(R.string.non_driver) }
            val thankText = stringResource(R.string.thank_team, driver)
            Text(
                text = thankText,
                color = PassengerAppTheme.colors.primary,
                style = PassengerAppTheme.typography.primary.body
            )
            Spacer(modifier = Modifier.width(Dimens.textSpacing))
            Text(
                text = totalAmount,
                color = PassengerAppTheme.colors.primary,
                style = PassengerAppTheme.typography.secondary.body
            )
        }
        // Tapping the underlined link calls onCustomTipClick with no tip, leaving the custom flow
        // to the caller.
        Text(
            text = stringResource(R.string.customize),
            color = PassengerAppTheme.colors.link,
            style = PassengerAppTheme.typography.secondary.body,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable(onClick = onCustomTipClick)
        )
    }
}
