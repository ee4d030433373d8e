/*
 * Renders the list entry at index p2 by looking up items[p2]. Header models go to showItemHeader
 * and suggestion models to showSuggestionItem, each with a modifier tagged by kind and index.
 * Items of any other type only open and close an empty group.
 */
package app.address.ui

import app.address.item.AddressItem
import app.address.item.AddressItemHeaderModel
import app.address.item.AddressItemSuggestionModel

class AddressItemRenderer(val items: List<AddressItem>, val groups: List<*>) : Function4<G.d_2, Int, X.l_2, Int, Unit> {
    override fun invoke(p1: G.d_2, p2: Int, p3: X.l_2, p4: Int) {
        var flags = p4
        if ((flags and 6) == 0) {
            flags = flags or (if (p3.I(p1)) 4 else 2)
        }
        if ((flags and 0x30) == 0) {
            // The index's change bits come from p3.h(p2): 32 when it returns true, else 16.
            flags = flags or (if (p3.h(p2)) 32 else 16)
        }
        if ((flags and 0x93) == 146 && p3.t()) {
            p3.w()
            return
        }
        var modifier = androidx.compose.ui.d_2.a_2.b
        val item = items[p2]
        p3.J(-1219016334)
        var isHeader = item is AddressItemHeaderModel
        if (isHeader) {
            p3.J(653415101)
            val h = item as AddressItemHeaderModel
            val d = modifier
            // The tag includes the index, e.g. index 3 gives "addressItemHeader3".
            val observable = androidx.compose.ui.platform.j_2.a(d, "addressItemHeader$p2")
            val content = h
            AddressItemComposables.showItemHeader(observable, content, p3, 0)
            p3.A()
        } else {
            if (item is AddressItemSuggestionModel) {
                p3.J(653419615)
                val s = item as AddressItemSuggestionModel
                val d = modifier
                val observable = androidx.compose.ui.platform.j_2.a(d, "addressItemSuggestion$p2")
                // This Boolean compares the index with groups.size, not items.size: with three
                // groups, indices 0 and 1 get a divider and index 2 does not.
                val dividerResId = p2 < groups.size.minus(1)
                AddressItemComposables.showSuggestionItem(observable, s, dividerResId, p3, 0)
                p3.A()
            } else {
                p3.J(-1218605988)
                p3.A()
            }
        }
        // Closes the group opened by p3.J(-1219016334) before the type check; each branch closes
        // its own group first.
        p3.A()
        return
    }
}
