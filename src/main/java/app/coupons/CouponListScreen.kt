package app.coupons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.PassengerAppTheme
import app.ui.components.BottomSheet
import app.ui.items.CouponEntry
import ui.list.CouponListItem
import androidx.compose.runtime.livedata.observeAsState
import coupon.list.CouponListViewModelImpl
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

/** Observes the view model's state and shows the coupon list inside the app theme. */
@Composable internal fun CouponListScreen(viewModel: CouponListViewModelImpl) {
    val isRefreshing = viewModel.isRefreshingLive.observeAsState(false)
    val isLoading = viewModel.isLoadingLive.observeAsState(false)
    val isEmpty = viewModel.isEmptyLive.observeAsState(false)
    val screenModel = viewModel.screenState.observeAsState(ToolbarModel())
    val couponCodeInput = viewModel.couponCodeInput.observeAsState(InputFieldModel())
    val applyButtonState = viewModel.applyButtonState
    // The initial button model's click handler does nothing.
    val button = applyButtonState.observeAsState(PrimaryButtonModel(title = "", onClick = {}))
    val couponItems = viewModel.couponItems.observeAsState(emptyList())
    PassengerAppTheme(false) { CouponListContent(isRefreshing, isLoading, isEmpty, screenModel, couponCodeInput, button, couponItems)() }
}

/**
 * Shows the coupon items, followed by the coupon code entry, in a bottom sheet.
 */
@Composable fun Content(loading: Boolean, refreshing: Boolean, error: Boolean, toolbar: ToolbarModel, input: InputFieldModel, button: PrimaryButtonModel, items: List<CouponListItem>) {
        val scopedContent: @Composable () -> Unit = {
                    val allItems = items.toMutableList()
                    allItems.add(CouponEntry(input, button))
                    FormList(allItems)
        }
        BottomSheet(loading, refreshing, error, toolbar, Modifier, content = scopedContent)
}
