package theme

import androidx.compose.material3.Typography

/** The app's two sets of Material text styles that its banners read (labelSmall, labelMedium). */
object Typographies {
    val primary = Typography()
    val secondary = Typography()
}
