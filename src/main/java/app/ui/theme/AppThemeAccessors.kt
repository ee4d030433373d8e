package app.ui.theme

import app.theme.PassengerAppTheme

/** The theme's colours, shapes and text styles as the shared components read them (`appColors().background`). */
fun appColors() = PassengerAppTheme.colors

fun appShapes() = PassengerAppTheme.shapes

fun appTypography() = PassengerAppTheme.typography
