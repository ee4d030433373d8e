package app.theme

import androidx.compose.material.Typography

/** The text styles of the app's Material theme. */
object TextStyles {
    val typography = Typography()
}
