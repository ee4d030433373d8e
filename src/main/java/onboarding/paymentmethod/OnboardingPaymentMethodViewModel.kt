/*
 * Runs the onboarding step where the user picks a stored payment card. It fetches the methods,
 * checks them against a card filter and publishes clickable cell rows into one shared state flow.
 * onStarted calls fetchPaymentMethodList, which on success validates the cards and then builds the
 * rows. On any other result, or when no card passes the filter, it moves on through
 * continueOnboarding. Tapping a card saves it and then continues. The static entry points and
 * mapToSimpleCellModelList take an explicit continuation and either start the matching suspend
 * step or hand back its finished result.
 */
package onboarding.paymentmethod

import analytics.NoValidPaymentMethodEvent
import analytics.PaymentMethodScreenEvent
import app.R
import app.adapters.Coordinator
import app.ui.bankform.Navigator
import app.dialog2.BaseViewModel
import app.dialog2.trackAnalyticsEvent
import app.dialog2.trackAnalyticsEventAsync
import app.di2.FavouriteUpdateAction
import app.ui.model.CellModel
import app.ui.model.IconModel
import app.ui.util.getCardIconRes
import app.ui.util.getStringFromOwner
import app.seen.HasSeenUseCase
import app.result2.Result
import cards.getDescription
import cards.getFormattedTitle
import cards.getTitle
import cards.isSupportedCard
import analytics.TrackAnalyticsEventUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import onboarding.destinations.OnboardingNavigator
import onboarding3.GetPaymentMethodOnboardingStepCompletionResultUseCase
import payment.PaymentMethodsData
import paymentmethod.DomainPaymentMethod
import paymentmethod.PaymentMethod
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.belronex.core.data.model.payment.PaymentMethodResponse as CardContent

/**
 * Collaborators arrive through the constructor; saving a card is a plain suspend lambda rather
 * than a use-case type.
 */
class OnboardingPaymentMethodViewModel(
    application: Application,
    private val paymentMethodsUseCase: PaymentMethodsUseCase,
    private val tracker: HasSeenUseCase,
    private val savePaymentMethodUseCase: suspend (CardContent) -> Unit,
    val onboardingStepResultUseCase: GetPaymentMethodOnboardingStepCompletionResultUseCase,
    @JvmField val logger: TrackAnalyticsEventUseCase,
    val configurationRepository: CurrencyRepository,
    private val cardFilter: CardFilter,
    val router: FavouriteUpdateAction,
    private val coordinator: Coordinator,
    private val onboardingFlow: Navigator,
    val navigator: OnboardingNavigator
) : BaseViewModel(application) {

    /**
     * Rows and the dialog flag share this one flow, and every write goes through update, so the
     * atomic copy-and-set keeps concurrent IO coroutines from losing each other's changes.
     */
    val state = MutableStateFlow(OnboardingPaymentMethodViewState())
    override fun onStarted() {
        fetchPaymentMethodList()
    }

    /**
     * Logging, refetching and the completion check start independently, so nothing here orders
     * them against each other.
     */
    override fun onStopped() {
        trackAnalyticsEventAsync(logger, PaymentMethodScreenEvent)
        fetchPaymentMethodList()
        viewModelScope.launch(Dispatchers.IO) { checkIfStepIsComplete() }
    }

    override fun requestDismiss() {
        coordinator.dismiss()
    }

    internal fun fetchPaymentMethodList() {
        // Tab 2 is selected before the request, and tab 0 only after the rows load, so a failed
        // fetch or a filtered-out list leaves tab 2 selected.
        selectTab(2)
        viewModelScope.launch(Dispatchers.IO) {
            // Every non-Success result skips the screen, not only errors.
            when (val result = paymentMethodsUseCase()) {
                is Result.Success -> validateCards(result.data.paymentMethods) {
                    loadPaymentMethods(result.data)
                    selectTab(0)
                }

                else -> continueOnboarding()
            }
        }
    }

    /**
     * Marks the screen as seen before moving on; in every call shown this runs on Dispatchers.IO.
     */
    internal suspend fun continueOnboarding() {
        tracker.markSeen()
        onboardingFlow.navigateNext()
    }

    /**
     * onValid runs inline in the caller's coroutine only when the filter passes; otherwise the
     * event is tracked and continuing starts in a new coroutine, so this returns without waiting
     * for navigation.
     */
    private suspend fun validateCards(cards: List<CardContent>, onValid: suspend () -> Unit) {
        if (cardFilter.filter(cards)) {
            onValid()
        } else {
            trackAnalyticsEvent(logger, NoValidPaymentMethodEvent)
            viewModelScope.launch(Dispatchers.IO) {
                continueOnboarding()
            }
        }
    }

    private suspend fun loadPaymentMethods(data: PaymentMethodsData) {
        // Only an explicit false is dropped; true and null both stay. For example, flags [true,
        // null, false] keep the first two. The filter check above saw the unfiltered list.
        val cards = data.paymentMethods
            .filter { it.canUseForBooking != false }

        val paymentMethodItems = buildPaymentMethodItems(cards).toMutableList()

        // One add-card row appears if either flag is on, so the row order is the cards, then add
        // card, then the second add row.
        if (configurationRepository.isCardPaymentEnabled() || configurationRepository.isAddCardEnabled()) {
            paymentMethodItems.add(
                CellModel(
                    title = getStringFromOwner(R.string.add_a_new_card),
                    startIcon = IconModel(R.drawable.ic_add),
                    endIcon = IconModel(R.drawable.ic_arrow_right_linked)
                , onClick = {
                    onAddCardSelected()
                })
            )
        }

        // This row's click only sets the dialog flag through setLoading; it neither navigates nor
        // saves.
        if (configurationRepository.isLikumaEnabled()) {
            paymentMethodItems.add(
                CellModel(
                    title = getStringFromOwner(R.string.add_likuma_card),
                    startIcon = IconModel(R.drawable.ic_add),
                    endIcon = IconModel(R.drawable.ic_arrow_right_linked)
                , onClick = {
                    setLoading(true)
                })
            )
        }

        // Each load replaces the whole list, so rows from an earlier fetch are dropped.
        state.update { it.copy(paymentMethods = paymentMethodItems) }
    }

    /**
     * Unsupported cards are left out without notice, so the list can hold only the add rows. The
     * isSupported() flag is read once per card.
     */
    private suspend fun buildPaymentMethodItems(cards: List<CardContent>): List<CellModel> =
        cards
            .filter { it.isSupportedCard(configurationRepository.isSupported()) }
            .map { method ->
                CellModel(
                    id = method.id,
                    startIcon = IconModel(method.getCardIconRes()),
                    endIcon = IconModel(R.drawable.ic_arrow_right_linked),
                    title = method.getTitle(getContext()),
                    formattedTitle = method.getFormattedTitle(getContext()),
                    description = method.getDescription(getContext())
                , onClick = {
                    savePaymentMethodAndContinue(method)
                })
            }

    /**
     * Saving and continuing run in order in one coroutine; if the save throws, onboarding does not
     * advance.
     */
    private fun savePaymentMethodAndContinue(method: CardContent) {
        viewModelScope.launch(Dispatchers.IO) {
            savePaymentMethodUseCase(method)
            continueOnboarding()
        }
    }

    // A payment method picked in its domain form (DomainCardSelectionAction): saved by its id, as a listed one is.
    fun savePaymentMethodAndContinue(method: PaymentMethod) {
        // Only the id, the type and canUseForBooking are passed, and the last three fields are
        // null. The type is null when the method is not a DomainPaymentMethod.
        savePaymentMethodAndContinue(
            CardContent(method.id, (method as? DomainPaymentMethod)?.type, method.canUseForBooking, null, null, null)
        )
    }

    /**
     * Despite its name, this toggles only addLikumaCardDialogVisible.
     */
    fun setLoading(isLoading: Boolean) {
        state.update { it.copy(addLikumaCardDialogVisible = isLoading) }
    }

    // buildPaymentMethodItems in its compiled shape (cards, continuation), as MapToSimpleCellModelListContinuation
    // re-enters it: a call from that continuation (sign bit of its label set) hands the built items on.
    fun mapToSimpleCellModelList(paymentMethods: List<CardContent>?, continuation: Continuation<Any?>): Any? {
        if (continuation is MapToSimpleCellModelListContinuation && continuation.label and Int.MIN_VALUE != 0) {
            // Clearing the bit means a later fresh call with this continuation starts anew. For
            // example, label 0x80000001 becomes 1, and the stored result is returned.
            continuation.label -= Int.MIN_VALUE
            return continuation.result
        }
        // A null list throws IllegalArgumentException before any work starts.
        val cards = requireNotNull(paymentMethods)
        // The block runs on the calling thread without dispatching. It returns COROUTINE_SUSPENDED
        // if it suspends, or else the built list directly.
        return suspend { buildPaymentMethodItems(cards) }.startCoroutineUninterceptedOrReturn(continuation)
    }

    companion object {
        // The steps' entry points in their compiled shape (view model, arguments, continuation): a fresh call
        // starts the step with [continuation] as its completion; a call from the step's own continuation
        // (sign bit of its label set) is the step finishing, and hands the step's result on.
        @JvmStatic
        fun skipScreenIfNeeded(
            viewModel: OnboardingPaymentMethodViewModel,
            paymentMethods: List<CardContent>?,
            action: (suspend () -> Unit)?,
            continuation: Continuation<Any?>
        ): Any? {
            if (continuation is SkipScreenIfNeededContinuation && continuation.label and Int.MIN_VALUE != 0) {
                continuation.label -= Int.MIN_VALUE
                return continuation.result
            }
            val cards = requireNotNull(paymentMethods)
            // A null action throws before validateCards runs, so no analytics event or navigation
            // happens.
            val onValid = requireNotNull(action)
            return suspend { viewModel.validateCards(cards, onValid) }
                .startCoroutineUninterceptedOrReturn(continuation)
        }

        @JvmStatic
        fun updatePaymentMethodOptions(
            viewModel: OnboardingPaymentMethodViewModel,
            paymentMethods: List<CardContent>?,
            continuation: Continuation<Any?>
        ): Any? {
            if (continuation is UpdatePaymentMethodOptionsContinuation && continuation.label and Int.MIN_VALUE != 0) {
                continuation.label -= Int.MIN_VALUE
                return continuation.result
            }
            val cards = requireNotNull(paymentMethods)
            // Only the cards are wrapped, so loadPaymentMethods still drops methods whose
            // canUseForBooking is false and rebuilds the state list.
            return suspend { viewModel.loadPaymentMethods(PaymentMethodsData(cards)) }
                .startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
