/*
 * Draws a row of star icons for a RatingBarModel and reports a tap on a star as a new rating
 * through the model's callback. RatingStars decides how many stars are filled and which value each
 * tap sends. StarIcon only picks a tint from the filled flag and forwards its click.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R
import app.theme.Dimens
import app.theme.PassengerAppTheme
import kotlin.math.roundToInt
import ui.model.RatingBarModel

@Composable
fun RatingStars(model: RatingBarModel, modifier: Modifier, starSpace: Arrangement.Horizontal) {
    // Nothing is shown for a rating outside 0..numStars
    if (0f <= model.rating && model.rating <= model.numStars) {
        // Rounded to the nearest whole star
        val filledStars = model.rating.roundToInt()
        Row(modifier = modifier, horizontalArrangement = starSpace) {
            // The index is zero-based, so each star reports index + 1. With a rating of 2.6,
            // filledStars is 3, so indexes 0 to 2 are filled, and tapping the third star sends 3f.
            repeat(model.numStars) { index ->
                StarIcon(filled = index < filledStars, onClick = { model.onRatingChanged(index + 1f) })
            }
        }
    }

}

@Composable
fun StarIcon(filled: Boolean, onClick: () -> Unit) {
    val icon = if (filled) {
        PassengerAppTheme.colors.primary
    } else {
        PassengerAppTheme.colors.inactive
    }
    // The clickable uses a remembered interaction source and a null indication, so a tap runs
    // onClick without showing a ripple.
    Icon(
        painter = painterResource(id = R.drawable.ic_star),
        contentDescription = "",
        tint = icon,
        modifier = Modifier.padding(Dimens.starPadding).clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) { onClick() }
    )
}
