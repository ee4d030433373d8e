/*
 * Specializes the shared coupon list view model so that coupons come from a CouponFetcher. Each
 * result or lifecycle hook sends one analytics event through the injected tracking use case. The
 * base class calls these hooks from addCode, onStarted and onStopped, so the events follow the
 * add-code flow and the screen lifecycle. The item list is a title row followed by one row per
 * held coupon.
 */
package coupon.list

import analytics.CouponAddAttemptEvent
import analytics.CouponAddErrorEvent
import analytics.CouponAddSuccessEvent
import analytics.CouponScreenClosedEvent
import android.app.Application
import app.dialog2.trackAnalyticsEventAsync
import app.format.SentryExceptionMapper as AmountFormatter
import app.format.PriceFormatter as CurrencyFormatter
import app.result2.Result
import app.ui.util.getStringFromOwner
import configuration.CurrencyRepository
import couponfetch.CouponFetcher
import couponmodel.Coupon
import couponrepo.CouponRepository
import di.CouponListDependencies
import analytics.TrackAnalyticsEventUseCase
import navigation.CouponListNavigator
import ui.list.CouponListItem

internal class CouponListReplayViewModel constructor(
    application: Application,
    couponRepository: CouponRepository,
    dependencies: CouponListDependencies,
    amountFormatter: AmountFormatter,
    currencyFormatter: CurrencyFormatter,
    callback: CouponListNavigator,
    private val sessionReplay: TrackAnalyticsEventUseCase,
    private val couponFetcher: CouponFetcher,
    configurationRepository: CurrencyRepository,
) : CouponListViewModelImpl(
    application = application,
    couponRepository = couponRepository,
    dependencies = dependencies,
    amountFormatter = amountFormatter,
    currencyFormatter = currencyFormatter,
    configurationRepository = configurationRepository,
    callback = callback,
) {

    /**
     * Called by the base addCode when the repository returns an error, before the error dialog is
     * chosen.
     */
    override fun onRetry() {
        trackAnalyticsEventAsync(sessionReplay, CouponAddErrorEvent)
    }

    /**
     * Reached through the base onStopped, and so also on every onResumed.
     */
    override fun onConfirm() {
        trackAnalyticsEventAsync(sessionReplay, CouponScreenClosedEvent)
    }

    /**
     * Runs on an IO coroutine from the base onStarted, and its Success data replaces the held
     * coupons.
     */
    override suspend fun fetchCoupons(): Result<List<Coupon>> {
        return couponFetcher.fetchCouponsAsync()
    }

    /**
     * Called first in addCode, before the request is sent, so the attempt is logged even when the
     * request later fails.
     */
    override fun onDismiss() {
        trackAnalyticsEventAsync(sessionReplay, CouponAddAttemptEvent)
    }

    override fun onSelect() {
        trackAnalyticsEventAsync(sessionReplay, CouponAddSuccessEvent)
    }

    /*
    ====================================================================================================
    Utils
    ====================================================================================================
    */
    override fun buildItems(): ArrayList<CouponListItem> {
        val items = arrayListOf<CouponListItem>()

        // The title row is always added first, even when no coupons are held.
        createTitleItem(title = getStringFromOwner(R.string.coupon_available)).also { title ->
            items.add(title)
        }

        buildListItems().also { rows ->
            items.addAll(rows)
        }

        return items
    }
}
