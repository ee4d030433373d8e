@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.address.ui

// kind 0: reads the entry at the given index of a list; any other kind resizes a popup layout
class DropdownCallback(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val idx = (p1 as Number).toInt()
            val list = target as List<*>
            list[idx]
            null
        }
        else -> {
            val size = p1 as androidx.compose.ui.unit.IntSize
            val layout = target as androidx.compose.ui.window.PopupLayout
            layout.popupContentSize = size
            layout.updatePosition()
            Unit
        }
    }
}
