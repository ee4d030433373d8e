/*
 * Implements a composable body as a plain two-argument function, passing the composer and change
 * flags through composeBody.
 */
package app.ui.bankform

import androidx.compose.runtime.Composer
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import app.ui.components.composeBody

object IconContent : Function2<Composer, Int, Unit> {
    // Draws the checkmark icon.
    override fun invoke(composer: Composer, changed: Int) = composeBody(composer, changed) {
            // The null content description leaves the icon without an accessibility label.
            Icon(painterResource(R.drawable.stripe_ic_checkmark), null)
    }
}
