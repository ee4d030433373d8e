package app.coupons

import X.l_2
import X.y0_2
import app.ui.items.CouponListItem
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

/** Reads the observed screen states and renders the coupon list content. */
class CouponListContent(private val loadingState: y0_2<Boolean>, private val refreshingState: y0_2<Boolean>, private val errorState: y0_2<Boolean>, private val bannerState: y0_2<ToolbarModel>, private val screenState: y0_2<InputFieldModel>, private val appBarState: y0_2<PrimaryButtonModel>, private val couponsState: y0_2<List<CouponListItem>>) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        if ((changed and 3) == 2) {
            if (composer.t()) { composer.w(); return }
        }
        val loading = loadingState.value
        val refreshing = refreshingState.value
        val error = errorState.value
        val banner = bannerState.value
        val screen = screenState.value
        val appbar = appBarState.value
        val coupons = couponsState.value
        Content(loading, refreshing, error, banner, screen, appbar, coupons, composer, 0)
    }
}
