package app.ui.bankform

import androidx.compose.runtime.Composer
import icon.IconComposable
import resources.DrawableRes

object IconContent : Function2<Composer, Int, Unit> {
    // Draws the icon unless Compose reports that nothing changed and skipping is allowed.
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            IconComposable(DrawableRes(R.drawable.stripe_ic_checkmark, composer, 0), null, null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
