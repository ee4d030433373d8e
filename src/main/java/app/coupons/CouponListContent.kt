/*
 * Wraps seven Compose State holders into one callable: invoking the instance from a composition
 * reads every current value and hands the snapshot to Content. Because the reads happen inside the
 * composable, a change to any one state reruns invoke and passes fresh values down.
 */
package app.coupons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ui.list.CouponListItem
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

/** Reads the observed screen states and renders the coupon list content. */
class CouponListContent(private val loadingState: State<Boolean>, private val refreshingState: State<Boolean>, private val errorState: State<Boolean>, private val bannerState: State<ToolbarModel>, private val screenState: State<InputFieldModel>, private val appBarState: State<PrimaryButtonModel>, private val couponsState: State<List<CouponListItem>>) {
    @Composable operator fun invoke() {
        // Each .value read here subscribes this composition to that state, so reading them all up
        // front ties every argument of Content to recomposition.
        val loading = loadingState.value
        val refreshing = refreshingState.value
        val error = errorState.value
        val banner = bannerState.value
        val screen = screenState.value
        val appbar = appBarState.value
        val coupons = couponsState.value
        Content(loading, refreshing, error, banner, screen, appbar, coupons)
    }
}
