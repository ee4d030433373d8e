package ui.model

import androidx.annotation.DrawableRes

/** An image from a drawable, with its description. */
data class IconLabel(
    val contentDescription: String,
    @DrawableRes val resId: Int,
) : UiModel
