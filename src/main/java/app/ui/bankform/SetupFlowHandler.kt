/*
 * Routes a setup flow result into the bank form view model, and adapts a load task and a home
 * favourite tap into callback types. After the saved launch flag is reset, a success replaces the
 * state's step with a details Content built from the result. A failure shows a generic error, and
 * a cancel shows no message. The home handler selects HOME, clears any pending favourite and
 * pushes a selection event.
 */
package app.ui.bankform

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import kotlinx.coroutines.flow.update
import booking.mapper.ThrowableMapper
import navigation.FavouriteEvent
import setupflow.SetupFlowResult
import tasks.LoadTask

class SetupFlowHandler(
    private val viewModel: BankAccountFormViewModel,
) : Function1<SetupFlowResult, Unit> {

    override fun invoke(result: SetupFlowResult) {
        viewModel.savedState.save(false, "has_launched")
        when (result) {
            is SetupFlowResult.Success -> {
                // update re-applies the lambda if the state changed meanwhile, so the copy is
                // always built from the latest state.
                viewModel.state.update { current ->
                    current.copyWithStep(
                        BankAccountFormState.Content(
                            BankAccountFormState.Screen.Details(result.details),
                            result.message,
                            result.payload,
                            result.intent?.id,
                            null,
                            BankAccountFormViewModel.hasOptions(viewModel, false),
                            false,
                            result.enabled,
                        ),
                    )
                }
            }
            is SetupFlowResult.Failure -> viewModel.showError(ThrowableMapper.message(R.string.stripe_something_went_wrong))
            is SetupFlowResult.Cancelled -> viewModel.showError(null)
        }
    }
}

class LoadTaskReference(
    private val task: LoadTask,
) : suspend () -> Any? {

    /**
     * Each invocation calls load again; nothing is cached.
     */
    override suspend fun invoke(): Any? = task.load()
}

class HomeFavouriteHandler(
    private val viewModel: FavouritesListViewModel,
) : Function1<Int, Unit> {

    // The position is ignored for the home entry.
    override fun invoke(position: Int) {
        val type = DomainFavouriteType.HOME
        viewModel.selectFavouriteType(type)
        // The pending favourite is cleared before the event is pushed.
        viewModel.pendingFavourite = null
        viewModel.events.push(FavouriteEvent.Selected(type))
    }
}
