package menuitem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ui.model.BadgeModel

/** A side-menu entry: its icon and title, an optional badge, whether it shows, and what a tap on it does. */
data class MenuItem(
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
    val badge: BadgeModel? = null,
    val isVisible: Boolean = true,
    val onActionButtonTapped: () -> Any?,
)
