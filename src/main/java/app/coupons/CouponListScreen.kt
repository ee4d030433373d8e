package app.coupons

import androidx.compose.runtime.Composer
import app.theme.PassengerAppTheme
import app.ui.components.BottomSheet
import app.ui.items.CouponEntry
import app.ui.items.CouponListItem
import app.ui.screens2.RecomposeBlock
import coupon.list.CouponListViewModelImpl
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

/** Observes the view model's state and shows the coupon list inside the app theme. */
fun CouponListScreen(viewModel: CouponListViewModelImpl, composer: Composer, changed: Int) {
    var scopeChanged = changed
    val composerImpl = composer.startRestartGroup(1533341876)
    if ((6 and changed) == 0) {
        scopeChanged = scopeChanged or (if (if ((8 and scopeChanged) == 0) composerImpl.changed(viewModel) else composerImpl.changedInstance(viewModel)) 4 else 2)
    }
    if ((scopeChanged and 3) == 2) {
        if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            val endRestartGroup = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.updateScope(RecomposeBlock(viewModel, changed, 1))
                return
            }
            return
        }
    }
    val isRefreshing = g0.d_2.b(viewModel.getIsRefreshingLive(), false, composerImpl, 48)
    val isLoading = g0.d_2.b(viewModel.getIsLoadingLive(), false, composerImpl, 48)
    val isEmpty = g0.d_2.b(viewModel.getIsEmptyLive(), false, composerImpl, 48)
    val screenModel = g0.d_2.b(viewModel.getScreenState(), ToolbarModel(), composerImpl, 0)
    val couponCodeInput = g0.d_2.b(viewModel.getCouponCodeInput(), InputFieldModel(), composerImpl, 0)
    val applyButtonState = viewModel.getApplyButtonState()
    // Remembers the click handler of the initial button model across recompositions.
    composerImpl.startReplaceGroup(588544694)
    val rememberedValue = composerImpl.rememberedValue()
    val emptyValue = Composer.Empty
    val initialOnClick = if (rememberedValue !== emptyValue) rememberedValue else SetTipViewModel(0)
    if (rememberedValue === emptyValue) {
        composerImpl.updateRememberedValue(initialOnClick)
    }
    composerImpl.endReplaceGroup()
    val button = g0.d_2.b(applyButtonState, PrimaryButtonModel(title = "", onClick = initialOnClick as () -> Unit), composerImpl, 0)
    val couponItems = g0.d_2.b(viewModel.getCouponItems(), emptyList(), composerImpl, 48)
    PassengerAppTheme(false, f0.c_2.c(-1363670178, CouponListContent(isRefreshing, isLoading, isEmpty, screenModel, couponCodeInput, button, couponItems), composerImpl), composerImpl, 48)
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope == null) return
    restartScope.updateScope(RecomposeBlock(viewModel, changed, 1))
}

/**
 * Shows the coupon items, followed by the coupon code entry, in a bottom sheet.
 */
fun Content(loading: Boolean, refreshing: Boolean, error: Boolean, toolbar: ToolbarModel, input: InputFieldModel, button: PrimaryButtonModel, items: List<CouponListItem>, composer: Composer, changed: Int) {
    var s = changed
    val composerImpl = composer.startRestartGroup(-1787129320)
    if ((s and 6) == 0) {
        s = s or (if (composerImpl.changed(loading)) 4 else 2)
    }
    if ((s and 48) == 0) {
        s = s or (if (composerImpl.changed(refreshing)) 32 else 16)
    }
    if ((s and 384) == 0) {
        s = s or (if (composerImpl.changed(error)) 256 else 128)
    }
    if ((s and 3072) == 0) {
        s = s or (if (composerImpl.changed(toolbar)) 2048 else 1024)
    }
    if ((s and 24576) == 0) {
        s = s or (if (composerImpl.changedInstance(input)) 16384 else 8192)
    }
    if ((s and 196608) == 0) {
        s = s or (if (composerImpl.changed(button)) 131072 else 65536)
    }
    if ((s and 1572864) == 0) {
        s = s or (if (composerImpl.changedInstance(items)) 1048576 else 524288)
    }
    if ((s and 599187) != 599186 || !composerImpl.skipping) {
        val scopedContent = f0.c_2.c(2027045067, object : (Composer, Int) -> Unit {
            override fun invoke(innerComposer: Composer, innerChanged: Int) {
                if ((innerChanged and 3) != 2 || !innerComposer.skipping) {
                    val allItems = items.toMutableList()
                    allItems.add(CouponEntry(input, button))
                    FormList(allItems, innerComposer, 0)
                } else {
                    innerComposer.skipToGroupEnd()
                }
            }
        }, composerImpl)
        val sShl3 = s shl 3
        BottomSheet(null, loading, refreshing, error, toolbar, null, 0.0f, 0.0f, 0.0f, scopedContent, composerImpl, 805306368 or (sShl3 and 112) or (sShl3 and 896) or (sShl3 and 7168) or (sShl3 and 57344), 481)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val endRestartGroup = composerImpl.endRestartGroup() ?: return
    endRestartGroup.updateScope(FormContentLambda(loading, refreshing, error, toolbar, input, button, items, changed))
}
