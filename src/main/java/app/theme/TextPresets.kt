/*
 * Builds three typography sets that differ only in font weight. Each is a PassengerAppTypography
 * with thirteen sizes, from 34sp display1 down to 12sp caption2; heading4 and buttonText share
 * 16sp. The theme objects pick their styles from these top-level values.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text sizes in one weight. */
private fun typographyOf(weight: FontWeight) = PassengerAppTypography(
    display1 = TextStyle(fontSize = 34.sp, fontWeight = weight),
    display2 = TextStyle(fontSize = 28.sp, fontWeight = weight),
    display3 = TextStyle(fontSize = 24.sp, fontWeight = weight),
    display4 = TextStyle(fontSize = 22.sp, fontWeight = weight),
    heading1 = TextStyle(fontSize = 20.sp, fontWeight = weight),
    heading2 = TextStyle(fontSize = 18.sp, fontWeight = weight),
    heading3 = TextStyle(fontSize = 17.sp, fontWeight = weight),
    heading4 = TextStyle(fontSize = 16.sp, fontWeight = weight),
    buttonText = TextStyle(fontSize = 16.sp, fontWeight = weight),
    subHead = TextStyle(fontSize = 15.sp, fontWeight = weight),
    bodyText = TextStyle(fontSize = 14.sp, fontWeight = weight),
    caption1 = TextStyle(fontSize = 13.sp, fontWeight = weight),
    caption2 = TextStyle(fontSize = 12.sp, fontWeight = weight),
)

/** Regular, medium and bold text. */
val text1 = typographyOf(FontWeight.Normal)
/**
 * Medium weight; AppTypography takes its button text from here.
 */
val text2 = typographyOf(FontWeight.Medium)
/**
 * Bold weight; BoldTypography takes the trip type list's body and subhead from here.
 */
val text3 = typographyOf(FontWeight.Bold)
