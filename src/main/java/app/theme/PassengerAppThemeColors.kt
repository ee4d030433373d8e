package app.theme

/** The theme's named colors, read as `PassengerAppTheme.colors.name` (the side menu's among them). */
object PassengerAppTheme {
    val colors = NamedColors
    // The cancellation reason sheets' text styles
    val typography = text1
    // The assigning driver's trip details' text colours
    val textColors = TextColors
    // The tip sheet's header card (app.history.receipt.TipSheetKt)
    val shapes = NamedShapes
    // The toolbar's title, subtitle and arrow colours (app.ui.components.ToolbarKt): the scheme PassengerAppTheme() provides
    val colorScheme: ColorScheme
        @androidx.compose.runtime.Composable @androidx.compose.runtime.ReadOnlyComposable get() = LocalTypography.current
}

object NamedShapes {
    val card = androidx.compose.foundation.shape.RoundedCornerShape(Dimens.sectionCornerRadius)
    // A sheet's shape, its top corners rounded (app.ui.components.ErrorMessageContent)
    val sheet = androidx.compose.foundation.shape.RoundedCornerShape(topStart = Dimens.sectionCornerRadius, topEnd = Dimens.sectionCornerRadius)
}

object TextColors {
    val primary = AppColors.lightColor1
}

object NamedColors {
    val divider = AppColors.lightColor7
    val surface = AppColors.lightColor1
    val badge = AppColors.lightColor15
    // The table cells' text colors
    val onSurface = AppColors.lightColor1
    val onSurfaceVariant = AppColors.lightColor3
    // The rating stars' colors
    val primary = AppColors.lightColor12
    val inactive = AppColors.lightColor6
    // The cancellation reason sheets' text color
    val textPrimary = AppColors.lightColor1
    // The booking note's optional text
    val secondary = AppColors.lightColor3
    // The date selection's row icons
    val iconTint = AppColors.lightColor3
    // The assigning driver's location note
    val infoBackground = AppColors.lightColor22
    val onInfoBackground = AppColors.lightColor13
    // The receipt sheets' text and link colors
    val content = AppColors.lightColor1
    val link = AppColors.lightColor12
    // The address card's background (app.ui.components.AddressLines)
    val cardBackground = AppColors.lightColor9
    // The flight card's title icon (app.ui.components.FlightCardComposables)
    val titleIconTint = AppColors.lightColor3
    // The text on the primary colour (the tip sheet's selected tip)
    val onPrimary = AppColors.lightColor11
    // A sheet's background and its text (app.ui.components.ErrorMessageContent)
    val background = AppColors.lightColor11
    val text = AppColors.lightColor1
    // The vehicle list's secondary texts (app.offer.vehicle.OfferVehicleListScreen)
    val textSecondary = AppColors.lightColor3
}

/** The theme as the receipt sheets name it (app.history.receipt): [PassengerAppTheme]. */
typealias SystemBars = PassengerAppTheme
