package dispatch

import matches.CodeMatch

/** Dispatches a code (elnovia.DispatchLambda): a code it has is accepted, else its lookup's matches are tried. */
interface CodeDispatcher {
    fun hasCode(code: String): Boolean

    fun lookup(code: String): List<CodeMatch>
}
