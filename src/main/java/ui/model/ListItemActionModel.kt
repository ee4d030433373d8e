/*
 * Describes one action on a list item, with hand-written equals, hashCode and toString covering
 * all four properties.
 */
package ui.model

import app.ui.model.IconModel

class ListItemActionModel(
    val text: String,
    val onClick: () -> Unit,
    val icon: IconModel,
    val type: ActionType,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItemActionModel) return false

        if (text != other.text) return false
        // Lambdas compare by reference, so two models with the same text, icon and type but
        // separately created onClick lambdas are unequal.
        if (onClick != other.onClick) return false
        if (icon != other.icon) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + onClick.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String =
        "ListItemActionModel(text=$text, onClick=$onClick, icon=$icon, type=$type)"
}
