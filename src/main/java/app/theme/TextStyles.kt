package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles of the app's Material theme. */
object TextStyles {
    val typography = Typography()
    // The map markers' texts (app.compose.ui.MarkerComposables).
    val heading = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val body = TextStyle(fontSize = 14.sp)
    val label = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    val caption = TextStyle(fontSize = 10.sp)
}
