package navigation

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

object StepCounter {
    /** Moves the focus one step: [direction] 2 back to the previous field, else on to the next. */
    @JvmStatic
    fun increment(focusManager: FocusManager, direction: Int) {
        focusManager.moveFocus(if (direction == 2) FocusDirection.Previous else FocusDirection.Next)
    }
}
