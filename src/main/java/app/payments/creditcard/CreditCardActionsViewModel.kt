/*
 * Drives the card actions sheet. buildSections offers the delete item only when selectedCard is
 * set and deletable, so selectedCard must be assigned before sections are built. Choosing delete
 * logs an analytics event and, if a card is selected, runs deleteCardConfirmation on the IO
 * dispatcher, then calls the constructor callback. Dismissing the delete only logs an event.
 */
package app.payments.creditcard

import analytics.CreditCardAnalyticsEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl
import app.dialog2.trackAnalyticsEventAsync
import app.screens.cardactions.SectionsViewModel
import app.ui.model.IconModel
import app.ui.util.getStringFromOwner
import cards.isDeletable
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import kotlin.jvm.functions.Function0
import analytics.TrackAnalyticsEventUseCase as Navigator
import resource.Resource
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.model.ActionType
import ui.model.ListItemActionModel

open class CreditCardActionsViewModel constructor(
    application: Application,
    callback: Function0<Unit>,
    val cardRepository: DeletePaymentMethodUseCaseImpl,
    val navigator: Navigator,
) : SectionsViewModel(
    application, callback
) {
    /**
     * Null means no delete item is built, and onDeleteCard then only logs the event.
     */
    var selectedCard: DomainCard? = null

    // Label and icon are raw string and drawable resource ids
    val deleteAction: ListItemActionModel =
        ListItemActionModel(getStringFromOwner(2131951943), ::onDeleteCard, IconModel(2131165565), ActionType.DELETE)
    val events: MutableLiveData<Resource<CreditCardActionsDefaults>> = MutableLiveData()

    final override fun buildSections(): List<ListItemActionModel> = mutableListOf<ListItemActionModel>().apply {
        // Comparing with true treats a null card the same as a card that cannot be deleted.
        if (selectedCard?.isDeletable() == true) add(deleteAction)
    }

    open fun onDeleteCard() {
        trackAnalyticsEventAsync(
            trackAnalyticsEventUseCase = navigator,
            event = CreditCardAnalyticsEvent.DELETE_CARD
        )
        // The card is captured here, so a later change to selectedCard does not affect a delete
        // that has already started.
        selectedCard?.let { card ->
            viewModelScope.launch(Dispatchers.IO) {
                deleteCardConfirmation(card)
                // The callback runs after either outcome of the delete, on Main because it may
                // touch UI.
                withContext(Dispatchers.Main) { callback() }
            }
        }
    }

    open fun onDeleteDismissed() {
        trackAnalyticsEventAsync(
            trackAnalyticsEventUseCase = navigator,
            event = CreditCardAnalyticsEvent.DELETE_CARD_DISMISSED
        )
    }
}
