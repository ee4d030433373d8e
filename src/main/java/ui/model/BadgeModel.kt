package ui.model

import androidx.annotation.DrawableRes

/** A small round badge: a text, or else an icon. */
data class BadgeModel(
    val isVisible: Boolean = false,
    val text: String? = null,
    @DrawableRes val icon: Int? = null,
)
