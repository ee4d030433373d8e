package app.common

import app.prebooking.PrebookingViewModel

/** A prebooking view model's job ([kind] 1: the cancellation) ended: its loading state ends. */
class ViewModelCompletionHandler(private val viewModel: PrebookingViewModel, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.isLoading.postValue(false)
    }
}
