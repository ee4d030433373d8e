/*
 * Deletes a payment card: deleteCard, run through CardDeleteCoroutine, stores in a private flag
 * whether the use case answered with an empty outcome and posts CONTENT or ERROR on screenEvent.
 * onDeleteCompleted, called after it, reads that flag and calls onCardDeleted on the main
 * dispatcher only when the run ended without an exception.
 */
package app.offers

import analytics.CreditCardAnalyticsEvent
import analytics.TrackAnalyticsEventUseCase
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl
import app.dialog2.BaseViewModel
import app.dialog2.ScreenState
import app.dialog2.trackAnalyticsEventAsync
import app.result2.Outcome
import app.util.Event
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import kotlin.coroutines.Continuation
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.dialog.BaseDialogEvent

/** A payment card's screen: deleting the [selectedCard] once the passenger confirms it. */
class CardViewModel(
    application: Application,
    private val deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    private val trackAnalyticsEvent: TrackAnalyticsEventUseCase,
    private val onCardDeleted: () -> Unit,
) : BaseViewModel(application) {
    var selectedCard: DomainCard? = null
    /**
     * postValue lets deleteCard post from any thread.
     */
    val screenEvent = MutableLiveData<Event<ScreenState>>()
    /** The confirmation dialog the card's screen shows before deleting. */
    val dialogEvent = MutableLiveData<Event<BaseDialogEvent>>()

    fun logDeleteRequested() = trackAnalyticsEventAsync(trackAnalyticsEvent, CreditCardAnalyticsEvent.DELETE_CARD)

    fun logDeleteConfirmed() = trackAnalyticsEventAsync(trackAnalyticsEvent, CreditCardAnalyticsEvent.DELETE_CARD)

    /**
     * False until a deletion succeeds, so onDeleteCompleted before any deletion does nothing.
     */
    private var deleted = false

    internal suspend fun deleteCard(card: DomainCard) {
        // Any outcome other than Outcome.EmptyOutcome counts as failure and resets deleted to
        // false.
        deleted = deletePaymentMethodUseCase.deletePaymentMethod(card) is Outcome.EmptyOutcome
        screenEvent.postValue(Event(if (deleted) ScreenState.CONTENT else ScreenState.ERROR))
    }

    /** The deletion ended: the screen closes once the card is gone. */
    internal fun onDeleteCompleted(cause: Throwable?) {
        // A cancelled or failed run passes a non-null cause, and the screen then stays open.
        if (cause == null && deleted) viewModelScope.launch(Dispatchers.Main) { onCardDeleted() }
    }
}

/** Deletes [card] for the card's screen. */
class CardDeleteCoroutine(private val viewModel: CardViewModel, private val card: DomainCard) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the continuation and builds the same coroutine as the primary constructor.
     */
    constructor(viewModel: CardViewModel, card: DomainCard, continuation: Continuation<*>?) : this(viewModel, card)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteCard(card)
}
