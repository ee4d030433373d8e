package app.theme

/** The theme's named colors, read as `PassengerAppTheme.colors.name` (issue 10: the side menu's). */
object PassengerAppTheme {
    val colors = NamedColors
    // Issue 14: the cancellation reasons' text styles
    val typography = text2
}

object NamedColors {
    val divider = AppColors.lightColor7
    val surface = AppColors.lightColor1
    val badge = AppColors.lightColor15
    // Issue 9: the table cells' text colors
    val onSurface = AppColors.lightColor1
    val onSurfaceVariant = AppColors.lightColor3
    // Issue 14: the cancellation reasons' text color
    val textPrimary = AppTheme.colors.textPrimary
}
