/*
 * Drives a coupon code screen by publishing a toolbar, a code input field, an apply button and
 * coupon rows as LiveData, while subclasses decide where coupons come from. onStarted loads
 * coupons on an IO coroutine, replaces the held list and republishes the rows. applyCode sends the
 * typed code to the repository, then either prepends the returned coupons or picks an error
 * dialog. The held coupons are shared between IO coroutines and item building, so every access
 * locks on that list. Each input change reposts the field model, which in turn refreshes the apply
 * button through a mediator.
 */
package coupon.list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.dialog2.IconButtonStyle
import app.format.SentryExceptionMapper as AmountFormatter
import app.format.PriceFormatter as CurrencyFormatter
import app.offer.callback.VehicleListCallbacks
import app.result2.Result
import app.ui.model.CellModel
import app.ui.model.HeaderCellModel
import app.ui.model.IconModel
import app.ui.util.getFormattedString
import app.ui.util.getStringFromOwner
import com.belronex.core.data.model.coupon.CouponRequestBody
import configuration.CurrencyRepository
import couponmodel.Coupon
import couponrepo.CouponRepository
import di.CouponListDependencies
import common.Resource as ResourceState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import monetary.MonetaryAmountType
import ui.dialog.BookingErrorState
import ui.dialog.CouponService01Dialog
import ui.dialog.CouponService02Dialog
import ui.dialog.CouponService03Dialog
import ui.dialog.DismissRequestAction
import ui.list.CouponListItem
import ui.list.CouponRow
import ui.list.CouponTitleRow
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

/**
 * Subclasses supply fetchCoupons and buildItems, which this class calls but does not define.
 */
abstract class CouponListViewModelImpl constructor(
    application: Application,
    private val couponRepository: CouponRepository,
    dependencies: CouponListDependencies,
    private val amountFormatter: AmountFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val configurationRepository: CurrencyRepository,
    callback: () -> Unit,
) : BaseViewModel(application), CouponListViewModel, VehicleListCallbacks {

    /**
     * Invoked only by requestDismiss, which the toolbar back icon triggers.
     */
    private val router = callback
    /**
     * Coupons behind the rows; onStarted and addCode change this list from IO coroutines, so every
     * read and write locks on it.
     */
    private val coupons = arrayListOf<Coupon>()
    val screenState: LiveData<ToolbarModel>
        get() = _screenState
    private val _screenState = MutableLiveData<ToolbarModel>()
    val couponCodeInput: LiveData<InputFieldModel>
        get() = _couponCodeInput
    private val _couponCodeInput = MutableLiveData<InputFieldModel>()
    val applyButtonState: LiveData<PrimaryButtonModel>
        get() = _applyButtonState
    private val _applyButtonState = MediatorLiveData<PrimaryButtonModel>()
    val couponItems: LiveData<List<CouponListItem>>
        get() = publishedItems
    private val publishedItems = MutableLiveData<List<CouponListItem>>()

    /**
     * Empty until the IO read started in init completes. formatDiscountText passes it to the price
     * formatter, and onStarted reads it again if it is still empty.
     */
    var currencyCode: String = ""

    init {

        // Recomputes the button whenever the input model changes, so the enabled flag follows
        // typing.
        _applyButtonState.addSource(_couponCodeInput) {
            updateApplyButton()
        }

        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = configurationRepository.getCurrencyAsync()
        }
    }

    open suspend fun addCode(code: String) {
        onDismiss()
        // Suspends on the repository call; when started from applyCode, this runs on the IO
        // dispatcher.
        couponRepository.addCode(couponCodeBody = CouponRequestBody(code = code)).also { result ->
            when (result) {
                is Result.Success -> {
                    onSelect()
                    val codes = result.data
                    updateCodeInput("")
                    // Returned coupons go to the front, so a newly added code appears above the
                    // earlier ones. The input is cleared just before this, which disables the
                    // button through the mediator.
                    synchronized(coupons) { coupons.addAll(0, codes) }
                    publishItems()

                    val stateModel = ResourceState(content = IconButtonStyle.preset)
                    dialogEvents.postValue(stateModel)
                }

                is Result.Error -> {
                    onRetry()
                    // Example: COUPON-SERVICE-23 with no tenantErrorMessage yields
                    // CouponService01Dialog. Any listed code that has a tenant message yields
                    // BookingErrorState carrying the error. An unlisted code or a null error
                    // yields DismissRequestAction.
                    val dialogModel = when (result.error?.errorCode) {
                        "COUPON-SERVICE-03" -> {
                            if (result.error?.tenantErrorMessage != null) {
                                BookingErrorState(error = result.error!!)
                            } else {
                                CouponService03Dialog
                            }
                        }

                        "COUPON-SERVICE-02" -> {
                            if (result.error?.tenantErrorMessage != null) {
                                BookingErrorState(error = result.error!!)
                            } else {
                                CouponService02Dialog
                            }
                        }

                        "COUPON-SERVICE-01",
                        "COUPON-SERVICE-23"
                        -> {
                            if (result.error?.tenantErrorMessage != null) {
                                BookingErrorState(error = result.error!!)
                            } else {
                                CouponService01Dialog
                            }
                        }

                        else -> {
                            DismissRequestAction()
                        }
                    }
                    val sheet = ResourceState(content = dialogModel)
                    // Error sheets go to pageErrorsLive, kept apart from the success event posted
                    // on dialogEvents.
                    pageErrorsLive.postValue(sheet)
                }
            }
        }
    }

    override fun requestDismiss() {
        router()
    }

    /*
    ====================================================================================================
    Lifecycle
    ====================================================================================================
    */
    final override fun onStarted() {
        val modelState = ToolbarModel(
            title = this.getStringFromOwner(R.string.coupon_code),
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.ic_back,
                onClick = ::requestDismiss,
            ),
        )
        _screenState.postValue(modelState)

        // Resets the field to empty on every start. Because postValue is applied later on the main
        // thread, the button computed next may still read the old value until the mediator fires
        // again.
        updateCodeInput("")
        updateApplyButton()

        viewModelScope.launch(Dispatchers.IO) {
            // Tab 2 is selected while the fetch runs, then tab 0 after success or tab 1 after an
            // error.
            selectTab(2)
            val result = fetchCoupons()
            if (currencyCode.isEmpty()) currencyCode = configurationRepository.getCurrencyAsync() // the init's read may answer after the coupons: "" ends the formatter

            when {
                result is Result.Success -> {
                    // A successful fetch replaces the whole held list rather than merging into it.
                    synchronized(coupons) {
                        coupons.clear()
                        coupons.addAll(result.data)
                    }
                    publishItems()
                    selectTab(0)
                }

                result is Result.Error -> {
                    selectTab(1)
                }
            }
        }
    }

    final override fun onStopped() {
        // Each stop, and each resume through onResumed, fires the onConfirm hook.
        onConfirm()
    }

    /** The screen is shown again (UserCouponListFragment.onResume): the list loaded when it started stays, its event is logged (onStopped). */
    fun onResumed() = onStopped()

    /*
    ====================================================================================================
    Interaction
    ====================================================================================================
    */
    fun applyCode() {
        // Reads the field's current value, or empty if no model has been posted yet. Only the
        // disabled button keeps an empty code from being sent.
        val code = couponCodeInput.value?.value.orEmpty()

        viewModelScope.launch(Dispatchers.IO) {
            addCode(code = code)
        }
    }

    /*
    ====================================================================================================
    State
    ====================================================================================================
    */
    private fun updateApplyButton() {
        // Rebuilt from scratch on each call, with applyCode as the click handler.
        val title = this.getStringFromOwner(R.string.apply)

        val code = couponCodeInput.value?.value.orEmpty()
        // Example: input "" gives a disabled button, while input "A1" gives an enabled one.
        val isEnabled = code.isNotEmpty()

        val buttonState = PrimaryButtonModel(
            title = title,
            isEnabled = isEnabled,
            onClick = ::applyCode,
        )
        _applyButtonState.postValue(buttonState)
    }

    private fun publishItems() {
        val items = mutableListOf<CouponListItem>()
        // Posts a fresh list built by the subclass's buildItems on every call.
        items += buildItems()

        publishedItems.postValue(items)
    }

    fun updateCodeInput(newCode: String) {
        // Each edit comes back through onInputUpdated, which posts a new model holding the typed
        // value. That change triggers the mediator source set up in init.
        val couponInputState = InputFieldModel(
            value = newCode,
            hint = getStringFromOwner(id = R.string.coupon_enter),
            onValueChange = ::onInputUpdated,
        )
        _couponCodeInput.postValue(couponInputState)
    }

    private fun onInputUpdated(value: String, data: Any?) {
        updateCodeInput(value)
    }

    /*
    ====================================================================================================
    Utils
    ====================================================================================================
    */
    fun createTitleItem(title: String): CouponTitleRow =
        CouponTitleRow(
            headerCellModel = HeaderCellModel(
                title = title,
                null,
            ),
        )

    /**
     * Open so that subclasses can shape a row or skip a coupon by returning null. This version
     * always returns a row titled with the discount text and subtitled with the expiry date.
     */
    open fun toListItem(coupon: Coupon): CouponRow? {
        val title = formatDiscountText(coupon = coupon)
        val subtitle = coupon.expiryDate

        val item = CouponRow(
            id = coupon.codeId,
            cellModel = CellModel(
                title = title,
                subtitle = subtitle,
            ),
            null,
        )
        return item
    }

    fun formatDiscountText(coupon: Coupon): String {
        val discount = coupon.discount
        // Example: a CURRENCY discount is formatted by the price formatter with currencyCode. A
        // PERCENTAGE discount is converted with toInt before formatting. A null or other type
        // gives no amount.
        val amount = when (discount?.type) {
            MonetaryAmountType.CURRENCY -> currencyFormatter.formatPrice(
                price = discount?.amountAsType,
                currencyCode = currencyCode
            )

            MonetaryAmountType.PERCENTAGE -> amountFormatter.formatIndex(
                index = discount?.amountAsType?.toInt()
            )

            else -> null
        }
        val description = coupon.discountDescription

        // When both parts are present, the result is the amount_off_description text. Otherwise it
        // is the description alone, or an empty string, so an amount without a description is
        // dropped.
        return when (amount != null && description != null) {
            true -> getFormattedString(id = R.string.amount_off_description, amount, description)
            false -> description.orEmpty()
        }
    }

    fun buildListItems(): ArrayList<CouponRow> {
        val items = arrayListOf<CouponRow>()

        // Copies the list under the lock, then maps outside it, so toListItem never runs while the
        // lock is held. mapNotNull drops coupons for which an override of toListItem returns null.
        synchronized(coupons) { coupons.toList() }.mapNotNull { item ->
            toListItem(item)
        }.also { newItems ->
            items.addAll(newItems)
        }

        return items
    }
}
