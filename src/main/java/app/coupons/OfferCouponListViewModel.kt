/*
 * Drives a coupon list screen for an offer. fetchCoupons loads fleet data, records the already
 * applied coupons in coupons2 and returns the available ones only when the current offer
 * validates. buildItems then lays out applied coupons as removable alerts above the selectable
 * rows, and toListItem keeps applied coupons out of those rows. fetchCoupons must run before
 * buildItems, since the alert section and the row filter both read the shared coupons2 list.
 * Applying or removing a coupon runs on the IO dispatcher and then dismisses the screen or calls
 * onStarted.
 */
package app.coupons

import android.app.Application
import analytics.TrackAnalyticsEventUseCase
import app.analytics.events.ConfirmEvent
import app.analytics.events.DismissEvent
import app.analytics.events.RetryEvent
import app.analytics.events.SelectEvent
import couponrepo.CouponRepository
import di.CouponListDependencies
import configuration.CurrencyRepository
import couponmodel.Coupon
import errors.ApiError
import app.data.fleet.FleetRepository
import app.dialog2.trackAnalyticsEventAsync
import app.format.PriceFormatter
import coupon.CouponUseCase
import app.domain.offer.OfferValidator
import app.format.SentryExceptionMapper
import app.format.TipPriceFormatter
import app.result2.Result
import app.ui.items.AlertItem
import ui.list.CouponListItem
import ui.list.CouponRow
import app.ui.items.MessageItem
import app.ui.model.CellModel
import app.ui.model.IconModel
import app.ui.util.getStringFromOwner
import coupon.list.CouponListViewModelImpl
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import ui.model.AlertModel
import ui.model.PrimaryButtonModel
import ui.model.Severity

/**
 * Most constructor parameters pass straight to CouponListViewModelImpl; the val properties are the
 * collaborators this subclass calls itself.
 */
class OfferCouponListViewModel(application: Application, stringValue: CouponRepository, dispatcherProvider: CouponListDependencies, sentryExceptionMapper: SentryExceptionMapper, tipPriceFormatter: PriceFormatter, confirmFunction: () -> Unit, val couponRepository2: TrackAnalyticsEventUseCase, val fleetRepository: FleetRepository, val couponRedeemer: CouponUseCase, val offerValidator: OfferValidator, configurationRepository: CurrencyRepository, val couponCache: () -> Unit) : CouponListViewModelImpl(application, stringValue, dispatcherProvider, sentryExceptionMapper, tipPriceFormatter, configurationRepository, confirmFunction) {
    // Coupons currently applied; shown as alerts and left out of the selectable list.
    var coupons2: MutableList<Coupon> = ArrayList()

    /**
     * Each of the four user hooks only posts its analytics event through trackAnalyticsEventAsync
     * with couponRepository2 and changes no screen state.
     */
    override fun onRetry() {
        trackAnalyticsEventAsync(this.couponRepository2, RetryEvent)
    }

    override fun onConfirm() {
        trackAnalyticsEventAsync(this.couponRepository2, ConfirmEvent)
    }

    override fun onDismiss() {
        trackAnalyticsEventAsync(this.couponRepository2, DismissEvent)
    }

    override fun onSelect() {
        trackAnalyticsEventAsync(this.couponRepository2, SelectEvent)
    }

    /**
     * A fleet failure goes straight back to the caller, and coupons2 keeps its previous contents.
     */
    override suspend fun fetchCoupons(): Result<List<Coupon>> {
        val fleetResult = fleetRepository.fetchFleet()
        val fleetData = when (fleetResult) {
            is Result.Success -> fleetResult.data
            is Result.Error -> return fleetResult
        }
        // coupons2 is replaced before the offer check, so it reflects the latest fleet even when
        // validation fails and an error is returned.
        coupons2 = fleetData.getCoupons().toMutableList()
        // A valid offer yields the fleet's available coupons; any other outcome becomes an
        // ApiError result.
        return when (hasValidCurrentOffer()) {
            true -> Result.Success(fleetData.getAvailableCoupons())
            false -> Result.Error(ApiError("No current fleet selected"))
        }
    }

    override fun buildItems(): ArrayList<CouponListItem> {
        val items = ArrayList<CouponListItem>()
        items.add(createTitleItem(getStringFromOwner(this, 2131952443)))
        // With nothing applied, one message item stands in for the alert section, so the first
        // title never sits above an empty gap.
        when (coupons2.isEmpty()) {
            true -> items.add(MessageItem(getStringFromOwner(this, 2131952442)))
            false -> {
                // Each applied coupon becomes an alert whose end icon calls removeCoupon with that
                // coupon.
                val appliedItems = coupons2.map { coupon ->
                    AlertItem(alert = AlertModel(cell = CellModel(title = formatDiscountText(coupon), startIcon = IconModel(resourceId = 2131165521), endIcon = IconModel(resourceId = 2131165493, onClick = { removeCoupon(coupon) }), subtitle = coupon.code), severity = Severity.Alert))
                }
                items.addAll(appliedItems)
            }
        }
        items.add(createTitleItem(getStringFromOwner(this, 2131951649)))
        // The base class's rows follow the second title.
        items.addAll(buildListItems())
        return items
    }

    override fun requestDismiss() {
        // The base dismissal runs first; couponCache is invoked afterwards.
        super.requestDismiss()
        couponCache()
    }

    suspend fun hasValidCurrentOffer(): Boolean {
        // Any result other than Result.Success, including an error, counts as no valid offer.
        val validatedOffer = offerValidator.execute(null)
        return when (validatedOffer) {
            is Result.Success -> true
            else -> false
        }
    }

    override fun toListItem(coupon: Coupon): CouponRow? {
        // Applied coupons get null instead of a row; every other coupon gets a button that calls
        // applyCoupon.
        if (coupons2.contains(coupon)) return null
        return CouponRow(coupon.id, CellModel(title = formatDiscountText(coupon), subtitle = coupon.code), PrimaryButtonModel(title = getStringFromOwner(this, 2131952441), onClick = { applyCoupon(coupon) }))
    }

    /** The row's button (CouponApplyAction): the coupon applied to the booking, then back to the offer. */
    fun applyCoupon(coupon: Coupon) {
        // invokeOnCompletion fires on success, failure or cancellation, and may do so on the IO
        // thread, so requestDismiss is posted back to Main.
        viewModelScope.launch(Dispatchers.IO) { RedeemCouponSuspendLambda(this@OfferCouponListViewModel, coupon)(this) }
            .invokeOnCompletion { viewModelScope.launch(Dispatchers.Main) { requestDismiss() } }
    }

    /** The applied coupon's remove icon (CouponRemoveAction): no coupon on the booking, and the list again. */
    fun removeCoupon(coupon: Coupon) {
        // The coupon leaves coupons2 before the IO job starts. onStarted then runs once the job
        // ends, whatever its outcome, on whichever thread completes it.
        coupons2.remove(coupon)
        viewModelScope.launch(Dispatchers.IO) { RemoveCouponSuspendLambda(this@OfferCouponListViewModel)(this) }
            .invokeOnCompletion { onStarted() }
    }
}
