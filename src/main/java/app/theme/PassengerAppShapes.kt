/*
 * Defines the app's Material shape set, which TabTextContent hands to MaterialTheme: 4dp rounded
 * small and medium corners, square large ones.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object PassengerAppShapes {

    val shapes: Shapes = Shapes(
        small = RoundedCornerShape(4.dp),
        medium =  RoundedCornerShape(4.dp),
        large = RoundedCornerShape( 0.dp)

    )
}
