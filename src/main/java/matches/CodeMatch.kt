package matches

import targets.DispatchTarget

/** A match that a code's lookup found (dispatch.CodeDispatcher.lookup): its target, if it resolves to one. */
interface CodeMatch {
    fun target(): DispatchTarget?
}
