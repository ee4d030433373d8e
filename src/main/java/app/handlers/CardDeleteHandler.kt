package app.handlers

import app.offers.CardViewModel

/** The card's deletion job ended (with [cause] where it failed); [kind] is the caller's case. */
class CardDeleteHandler(private val viewModel: CardViewModel, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.onDeleteCompleted(cause)
    }
}
