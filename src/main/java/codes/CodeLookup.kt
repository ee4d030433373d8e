package codes

import targets.DispatchTarget

/** What looking up a code gives (elnovia.DispatchLambda). */
object CodeLookup {
    sealed class Result {
        /** The dispatcher has the code. */
        object Accepted : Result()

        /** A match of the code resolved to [target]. */
        data class Found(val target: DispatchTarget) : Result()

        /** No match of the code resolved to a target. */
        object NotFound : Result()
    }
}
