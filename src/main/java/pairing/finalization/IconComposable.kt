/*
 * Compose content lambda that draws the given drawable as a 22dp image inside 16dp padding, or
 * draws nothing when iconRes is null.
 */
package pairing.finalization

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.composeBody

internal class IconComposable(
    private val iconRes: Int?,
) : (Composer, Int) -> Unit {

    @SuppressLint("ComposableNaming")
    @UiComposable
    override fun invoke(p1: Composer, p2: Int) = composeBody(p1, p2) {
        // Draws unless the low two bits of p2 equal 2 while the composer is skipping. In that case
        // the group is skipped.
        if ((p2 and 3) != 2 || !p1.skipping) {
            if (null != iconRes) {
                Image(painterResource(id = iconRes.toInt()), contentDescription = null, modifier = Modifier.padding(16.dp).size(22.dp))
            }
        } else p1.skipToGroupEnd()
    }
}
