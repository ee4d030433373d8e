/*
 * Holds a tappable option row: drawable resource, text, badge and click handler.
 */
package ui.model

import androidx.annotation.DrawableRes

data class OptionCellModel(
    @DrawableRes val resourceId: Int,
    val text: String,
    val badge: BadgeModel,
    val onClick: () -> Unit
)
