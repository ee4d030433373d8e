package ui.model

import androidx.annotation.DrawableRes

/** The header of a page: an icon and a title. */
data class PageHeaderModel(
    @DrawableRes val icon: Int,
    val title: String,
)
