/*
 * Loads the user's payment methods from the repository and turns them into list rows published
 * through uiState, which also holds the add-card sheet's fields. A fetch runs from onStopped,
 * after the subclass has reset its state, and the mutex lets only one fetch run at a time. On
 * success the fetch stores the methods and the selected one. updatePaymentListLiveData then copies
 * the list, keeps the bookable entries, applies filterForDisplay and builds rows with
 * toPaymentMethodModel. On failure the fetch posts a dismiss error and closes through
 * onBackPressed. Subclasses supply reset, selection, retry, set-default and add-card behaviour.
 */
package app.booking.paymentmethodlist

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.R
import app.dialog2.BaseViewModel
import concurrency.Dispatchers
import app.result2.Result
import app.ui.model.CellModel
import app.ui.model.HeaderCellModel
import app.ui.model.IconModel
import app.ui.util.getCardIconRes
import app.ui.util.getFormattedString
import app.ui.util.getStringFromOwner
import app.customfields.CustomFieldAction
import app.deletepaymentmethod.DeletePaymentMethodUseCaseImpl
import paymentmethod.EditablePaymentMethod
import paymentmethod.PaymentMethod as Location2
import app.payment.CardRules
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import paymentmethod.CurrentPaymentMethodSetter
import payment.likuma.LikumaPaymentPropertiesHolder
import app.repository.CardRepositoryHolder
import configuration.CurrencyRepository
import ui.dialog.DismissRequestAction
import common.Resource
import labels.Labels

/**
 * Base class for payment method list view models.
 */
abstract class PaymentMethodListBaseViewModel(
    application: Application,
    internal val repository: CardRepositoryHolder,
    val selectPaymentMethodUseCase: CurrentPaymentMethodSetter,
    val deletePaymentMethodUseCase: DeletePaymentMethodUseCaseImpl,
    val onDone: () -> Unit,
    val onBackPressed: () -> Unit,
    val onAddCreditCard: () -> Unit,
    val onItemClick: (Location2) -> Unit,
    val configurationRepository: CurrencyRepository,
    val cardRepository: Dispatchers,
    val paymentMethodsUseCase: LikumaPaymentPropertiesHolder
) : BaseViewModel(application) {

    /**
     * Holds the result of the last fetch. It is cleared at the start of every fetch, so
     * findPaymentMethodById returns null until that fetch succeeds.
     */
    internal val paymentMethods = ArrayList<Location2>()

    override fun onStarted() {
        // No-op: data is fetched in refresh()
    }

    /**
     * resetState runs before the reload starts, so the subclass's state is cleared first; the
     * fetch itself runs on the IO dispatcher.
     */
    override fun onStopped() {
        resetState()
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            fetchPaymentMethods()
        }
    }

    override fun requestDismiss() {
        // A failed fetch also ends up here, so an error closes the screen the same way the back
        // button does.
        onBackPressed.invoke()
    }

    /**
     * Reset state. Subclasses must implement.
     */
    internal abstract fun resetState()

    internal abstract fun clearSelection()

    /** One read at a time: one started while another is on its way (the list back again, the server slow) waits for it (both reads' methods were listed). */
    private val fetching = kotlinx.coroutines.sync.Mutex()

    /**
     * selectTab(2) is called before the request and selectTab(0) only after success, so on error
     * the tab stays at 2.
     */
    internal suspend fun fetchPaymentMethods(): Unit = fetching.withLock {
        paymentMethods.clear()
        selectTab(2)
        when (val response = repository.fetchPaymentMethods()) {
            is Result.Success -> {
                paymentMethods.addAll(response.data.paymentMethods)
                // This must be assigned before updatePaymentListLiveData, whose coroutine reads
                // this field when it builds the rows.
                _selectedPaymentMethod = response.data.selected
                updatePaymentListLiveData()
                selectTab(0)
            }
            is Result.Error -> {
                // paymentMethods stays empty here because it was cleared above, so nothing is
                // shown before the dismiss.
                pageErrorsLive.postValue(Resource(DismissRequestAction()))
                requestDismiss()
            }
        }
    }

    /**
     * Row order: title header, default cards, up to two add actions, gift-card header, gift cards.
     * With 2 default cards, 1 gift card and both actions allowed, the list has 1+2+1+1+1+1 = 7
     * rows.
     */
    internal suspend fun toPaymentMethodModel(
        defaultPaymentMethodList: List<Location2>,
        selectedPaymentMethod: Location2?
    ): List<Any> {
        val defaultCards = defaultPaymentMethodList.filter {
            CardRules.isDefaultPaymentMethod(it)
        }

        val selectedPayment = selectedPaymentMethod

        // When selection is disabled, no gift cards are listed, and the gift-card header below is
        // left out too.
        val giftcards = if (configurationRepository.isSelectionEnabled()) {
            defaultPaymentMethodList.filter {
                CardRules.isGiftCard(it)
            }
        } else {
            emptyList()
        }

        val isGiftCardsSectionShow = giftcards.isNotEmpty()

        val listOfPaymentMethods = mutableListOf<Any>().apply {
            // Add header
            add(
                HeaderCellModel(
                    title = getStringFromOwner(Labels.PaymentMethods.PM_TITLE_P),
                    subtitle = getStringFromOwner(2131951942)
                )
            )

            // Add default cards
            val defaultCardModels = buildPaymentMethodItems(selectedPayment, defaultCards)
            addAll(defaultCardModels)

            // Add credit card action
            if (configurationRepository.isAddCardAllowed()) {
                // This action's click calls the subclass's onAddCreditCardClick.
                add(
                    PaymentMethodActionModel(
                        title = getStringFromOwner(Labels.PaymentMethods.LABEL_ADD_CREDIT_CARD),
                        icon = R.drawable.ic_add_button_1_rounded,
                        onClick = ::onAddCreditCardClick,
                    )
                )
            }

            // The second action appears only when card payment is allowed and canAddCard is true;
            // its click is a SetDefaultCallback bound to this view model.
            if (configurationRepository.isCardPaymentAllowed() && canAddCard()) {
                add(
                    PaymentMethodActionModel(
                        title = getStringFromOwner(Labels.PaymentMethods.LABEL_LIKUMA_ADD_CREDIT_CARD),
                        icon = R.drawable.ic_add_button_1_rounded,
                        onClick = SetDefaultCallback(this@PaymentMethodListBaseViewModel),
                    )
                )
            }

            if (isGiftCardsSectionShow) {
                // Add gift cards section header
                add(
                    HeaderCellModel(
                        title = getStringFromOwner(Labels.PaymentMethods.PM_SUBTITLE_GIFT_CARD),
                        subtitle = null
                    )
                )
            }

            // Add gift cards
            val giftCardModels = buildPaymentMethodItems(selectedPayment, giftcards)
            addAll(giftCardModels)
        }

        return listOfPaymentMethods
    }

    /**
     * Filter payment methods for display.
     */
    internal open fun filterForDisplay(source: ArrayList<Location2>): List<Location2> =
        source

    /**
     * Check if card payments are enabled. Subclasses must implement.
     */
    internal abstract fun isCardPaymentEnabled(): Boolean

    /**
     * Check if adding a new card is allowed.
     * Only subclasses that implement PaymentMethodListViewModelWithEvents can add cards.
     */
    internal open fun canAddCard(): Boolean {
        return this is PaymentMethodListViewModelWithEvents
    }

    fun findPaymentMethodById(paymentMethodId: String?): Location2? {
        // Returns the first match. A null id matches only methods whose id is null.
        return paymentMethods.firstOrNull { it.id == paymentMethodId }
    }

    internal fun buildPaymentMethodItems(
        selectedPayment: Location2?,
        defaultCards: List<Location2>
    ): ArrayList<PaymentMethodItemModel> {
        return ArrayList<PaymentMethodItemModel>(defaultCards.size).apply {             
            defaultCards.forEach {
                // isSelected uses equality with the selected method, so a null selection marks no
                // row. A default DomainCard gets a more-options icon wired to CustomFieldAction;
                // an editable method that is not a DomainCard gets one wired to onItemClick; any
                // other method gets no start icon.
                add(
                    PaymentMethodItemModel(
                        cellModel = CellModel(
                            id = it.id,
                            title = CardRules.getTitle(it, getContext()),
                            logoIcon = IconModel(getCardIconRes(it)),
                            subtitle = CardRules.getSubtitle(it, getContext()),
                            description = CardRules.getDescription(it, getContext()),
                            startIcon = if (it is DomainCard && CardRules.isDefaultPaymentMethod(it)) {
                                IconModel(R.drawable.ic_bookings_more_options, onClick = CustomFieldAction(1, it, this@PaymentMethodListBaseViewModel) as () -> Unit)
                            } else if (it !is DomainCard && it is EditablePaymentMethod) {
                                IconModel(R.drawable.ic_bookings_more_options, onClick = { onItemClick(it) })
                            } else null,
                            endIcon = CardRules.getEndLabel(it, getContext()),
                            onClick = ItemClickAction(this@PaymentMethodListBaseViewModel, it),
                            onLongPress = ItemLongPressAction(this@PaymentMethodListBaseViewModel, it),
                        ),
                        isSelected = it == selectedPayment
                    )
                )
            }
        }
    }

    abstract fun onAddCreditCardClick()

    /**
     * Retry the operation. Subclasses must implement.
     */
    internal abstract fun onRetry()

    /**
     * Set the default payment method. Subclasses must implement.
     */
    internal abstract fun onSetDefault()

    /**
     * Set only by a successful fetch, and read when the rows are built.
     */
    internal var _selectedPaymentMethod: Location2? = null

    /**
     * The screen reads this single state for both the list rows and the add-card sheet; every
     * change goes through update with a copy.
     */
    val uiState = MutableStateFlow(PaymentMethodsListViewState())

    private fun updatePaymentListLiveData() {
        // The copy is taken before launching because the next fetch clears paymentMethods on the
        // IO dispatcher while this coroutine runs on the main one.
        val snapshot = ArrayList(paymentMethods)
        viewModelScope.launch {
            // Only methods usable for booking reach filterForDisplay, which returns them unchanged
            // unless a subclass overrides it.
            val filteredList = snapshot.filterTo(ArrayList()) { it.canUseForBooking }
            val forDisplay = filterForDisplay(filteredList)
            val menuModel = ArrayList<Any>()
            menuModel.addAll(toPaymentMethodModel(forDisplay, _selectedPaymentMethod))

            // Only paymentMethodList is replaced, so the add-card sheet's fields are kept.
            uiState.update {
                it.copy(paymentMethodList = menuModel)
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        // The flag is written into isLikumaAddCardDialogShow, so setLoading(false) has the same
        // effect as hideDialog.
        uiState.update { it.copy(likumaAddCardModel = it.likumaAddCardModel.copy(isLikumaAddCardDialogShow = isLoading)) }
    }

    /** Closes the add-card sheet (app.callbacks.MultiActionRunner's last case). */
    fun hideDialog() {
        uiState.update { it.copy(likumaAddCardModel = it.likumaAddCardModel.copy(isLikumaAddCardDialogShow = false)) }
    }

    /** The add-card sheet was closed: what was typed into it is dropped. */
    fun onDialogClosed() {
        // Every add-card field, including the error, the save flags and the show flag, goes back
        // to LikumaAddCardModel's defaults.
        uiState.update { it.copy(likumaAddCardModel = LikumaAddCardModel()) }
    }

    /** The number typed into the add-card sheet; it can be saved once it is long enough for a card. */
    fun onCardNumberChanged(cardNumber: String) {
        uiState.update {
            // The threshold counts characters, spaces included. With 11 characters the error
            // string is set and saving is disabled; with 12 the error is null and saving is
            // enabled.
            it.copy(likumaAddCardModel = it.likumaAddCardModel.copy(cardNumber = cardNumber, errorMessage = if (cardNumber.length >= 12) null else getStringFromOwner(2131952296), isSaveButtonEnabled = cardNumber.length >= 12))
        }
    }
}
