package app.theme

import androidx.compose.ui.text.TextStyle

data class PassengerAppTypography(
    val display1: TextStyle,
    val display2: TextStyle,
    val display3: TextStyle,
    val display4: TextStyle,
    val heading1: TextStyle,
    val heading2: TextStyle,
    val heading3: TextStyle,
    val heading4: TextStyle,
    val buttonText: TextStyle,
    val subHead: TextStyle,
    val bodyText: TextStyle,
    val caption1: TextStyle,
    val caption2: TextStyle

) {
    // The table cells' body text
    val body1 get() = bodyText

    // The offer screen's body, title and caption text
    val body get() = bodyText
    val title get() = heading3
    val caption get() = caption1

    // The booking dialogs' title
    val headline get() = heading1

    // The booking note's text and optional text
    val heading6 get() = heading4
    val body2 get() = caption1

    // The assigning driver's trip details read its heading styles as `typography.headings.heading2`
    val headings get() = this

    // The address card's title reads its bold styles as `typography.bold.subHead`
    val bold: PassengerAppTypography get() = text3

    // The tip sheet (app.history.receipt.TipSheetKt) reads regular and medium styles as `typography.primary.body`,
    // `typography.secondary.title`, and a button's label
    val primary: PassengerAppTypography get() = this
    val secondary: PassengerAppTypography get() = text2

    // The toolbar's title (app.ui.components.ToolbarKt) reads the medium styles as `typography.preset2`, as TypographyStyles.preset2
    val preset2: PassengerAppTypography get() = text2
    val label get() = caption1

    companion object {
        // The offer screen's leave-the-offer dialog reads its message style as `PassengerAppTypography.bodyLarge`: the regular body text
        val bodyLarge: TextStyle get() = text1.bodyText
        // The offer screen's retry button (app.offerscreen.LoadingContent) reads its label style as `PassengerAppTypography.buttonLabel`
        val buttonLabel: TextStyle get() = text1.buttonText
    }
}
