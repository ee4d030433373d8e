package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

object TypographyStyles {

    val preset1 = text1
    val preset2 = text2
    val preset3 = text3

    // The side menu's entry text
    object Default {
        val bodyText = TextStyle(fontSize = 16.sp)
    }

    // The table cells' regular and bold text
    val light = text1
    val bold = text3
    val regular = text1

    // The offer screen's text
    val typography = text1
    val medium = text2

    // The payment screens' label and text
    val passengerAppTypography = text1

    // The default header's title (medium) and subtitle (regular)
    val darkTheme = text2
    val lightTheme = text1

    // The payment details' cell text (app.ui.components.PaymentDetailRow, TextButtonLabel)
    val body = text1.bodyText
}
