package app.ui.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** A view colour (ARGB) as Compose's [Color] and back, for the map styles (app.booking2.fleetSessionStyleCoroutine). */
object ColorConversions {
    fun toComposeColor(argb: Int): Color = Color(argb)

    fun toArgb(color: Color): Int = color.toArgb()
}
