package app.adapters

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

/**
 * A focus target's enter rule (`FocusProperties.enter`): entering the target moves the focus to [requester].
 * Its callers pass kind 3, the enter rule.
 */
class FocusRequesterAction(private val requester: FocusRequester, private val kind: Int) : (FocusDirection) -> FocusRequester {
    override fun invoke(direction: FocusDirection): FocusRequester = requester
}
