package callbacks

import app.rating2.RatingViewModel

/** Runs when a view model's job ends: kind 2 ends the rating's busy state that sending it set. */
class CompletionCallback(private val owner: Any, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        when (kind) {
            2 -> (owner as RatingViewModel).isBusy.postValue(false)
        }
    }
}
