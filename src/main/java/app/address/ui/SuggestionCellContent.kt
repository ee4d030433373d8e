/*
 * Supplies the three slot contents for a suggestion's table cell. Leading and trailing slots draw
 * CellIcon with the matching icon and color from the shared SimpleCellColors, and the centre slot
 * draws CellTitleSubtitle. Each merges the modifier's change bits and takes the p2.w() branch when
 * the masked flags equal 18 and p2.t() is true.
 */
package app.address.ui

import components.CellIcon
import components.CellTitleSubtitle
import app.ui.components.SimpleCellColors
import app.address.item.AddressItemSuggestionModel

class SuggestionLeadingIcon(val suggestion: AddressItemSuggestionModel, val colors: SimpleCellColors) :
    Function3<androidx.compose.ui.d_2, X.l_2, Int, Unit> {
    override fun invoke(p1: androidx.compose.ui.d_2, p2: X.l_2, p3: Int) {
        var flags = p3
        if ((flags and 6) == 0) {
            flags = flags or (if (p2.I(p1)) 4 else 2)
        }
        if ((flags and 0x13) == 18 && p2.t()) {
            p2.w()
        } else {
            val cell = suggestion.cell
            // Only the modifier bits (flags and 0xe) are forwarded. The leading icon is non-null
            // here because this slot is built only in that case.
            CellIcon(p1, cell.leadingIcon, colors.leadingIconColor, p2, flags and 0xe)
        }
    }
}

class SuggestionTitleContent(val suggestion: AddressItemSuggestionModel, val colors: SimpleCellColors) :
    Function3<androidx.compose.ui.d_2, X.l_2, Int, Unit> {
    override fun invoke(p1: androidx.compose.ui.d_2, p2: X.l_2, p3: Int) {
        var flags = p3
        if ((flags and 6) == 0) {
            flags = flags or (if (p2.I(p1)) 4 else 2)
        }
        if ((flags and 0x13) == 18 && p2.t()) {
            p2.w()
        } else {
            val cell = suggestion.cell
            // The fixed padding comes first and the incoming modifier p1 is chained after it
            // through .d(p1).
            CellTitleSubtitle(
                androidx.compose.foundation.layout.f_2.h(
                    androidx.compose.ui.d_2.a_2.b, O0.e_2.b(2131100473, p2), 0f, 2
                ).d(p1),
                cell, colors, null, null, null, false, false, 0, 0, null, null, null, null, p2, 0, 0, 16376
            )
        }
    }
}

class SuggestionTrailingIcon(val suggestion: AddressItemSuggestionModel, val colors: SimpleCellColors) :
    Function3<androidx.compose.ui.d_2, X.l_2, Int, Unit> {
    override fun invoke(p1: androidx.compose.ui.d_2, p2: X.l_2, p3: Int) {
        var flags = p3
        if ((flags and 6) == 0) {
            flags = flags or (if (p2.I(p1)) 4 else 2)
        }
        if ((flags and 0x13) == 18 && p2.t()) {
            p2.w()
        } else {
            val cell = suggestion.cell
            // This slot is created only when cell.trailingIcon is non-null, so CellIcon gets a
            // non-null icon.
            CellIcon(p1, cell.trailingIcon, colors.trailingIconColor, p2, flags and 0xe)
        }
    }
}
