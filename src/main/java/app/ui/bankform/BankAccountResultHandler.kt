/*
 * Adapts form results, background tasks and favourite taps into plain Kotlin function types so
 * they can be passed as callbacks. The result handler resets the saved "has_launched" flag, then
 * sends each result type to either finish or showError. The task references make each call run the
 * wrapped suspend method again.
 */
package app.ui.bankform

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import com.stripe.android.payments.bankaccount.navigation.a_2
import booking.mapper.ThrowableMapper
import sync.SyncTask
import tasks.RefreshTask

class BankAccountResultHandler(
    private val viewModel: BankAccountFormViewModel,
) : Function1<a_2, Unit> {

    override fun invoke(result: a_2) {
        // The flag is reset to false before any branch runs, so every outcome leaves it cleared.
        viewModel.savedState.save(false, "has_launched")
        when (result) {
            is a_2.b_2 -> {
                val completed = result.d
                val screen = completed.intent?.id
                val failure = completed.failure
                // Only a non-null failure reaches finish, together with the intent id, which is
                // null when there is no intent.
                if (failure != null) {
                    viewModel.finish(failure, screen)
                } else {
                    // A null failure is treated as an error, with the same generic message as the
                    // second result type; the third type shows no message.
                    viewModel.showError(ThrowableMapper.message(R.string.stripe_something_went_wrong))
                }
            }
            is a_2.c_2 -> viewModel.showError(ThrowableMapper.message(R.string.stripe_something_went_wrong))
            is a_2.a_3 -> viewModel.showError(null)
        }
    }
}

class RefreshTaskReference(
    private val task: RefreshTask,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = task.refresh()
}

class SyncTaskReference(
    private val task: SyncTask,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = task.sync()
}

class WorkFavouriteHandler(
    private val viewModel: FavouritesListViewModel,
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        // The type is set before openFavourite runs, so the position is read with WORK already
        // selected.
        viewModel.selectFavouriteType(DomainFavouriteType.WORK)
        viewModel.openFavourite(position)
    }
}
