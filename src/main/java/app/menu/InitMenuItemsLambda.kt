/*
 * Clears the view model's shared entry list, starts three repository lookups at once in the
 * caller's scope, then appends entries in a fixed order. Each lookup is awaited only where its
 * entry needs the value, so earlier entries are already in the list while a lookup is still
 * running. The tips and promo code entries take their visibility from these lookups, and the jobs
 * entry is added only when the URL fetch gives a non-empty string. After the last entry, a copy of
 * the list replaces menuItems in menuState.
 */
package app.menu

import menuitem.MenuItem
import app.booking.callback.PaymentEventEmitter
import app.booking2.DeferredCheck
import app.flows.OnboardingDestinations
import app.result2.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

/**
 * Rebuilds the menu entries and publishes them to the menu state.
 */
class InitMenuItemsLambda(private val viewModel: MenuViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * The lookups are started as async children of the given scope, so they run while the fixed
     * entries are being appended.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing first keeps a rebuild from appending to the previous run's entries, because the
        // list belongs to the view model and outlives this call.
        viewModel.menuItems.clear()
        val promoCodesVisible = scope.async { viewModel.menuRepository.isPromoCodesVisible() }
        // The result is negated: when isTipsVisible() returns false, the tips entry gets isVisible
        // = true, and the other way round.
        val tipsVisible = scope.async { !viewModel.menuRepository.isTipsVisible() }
        val driverJobApplicationUrlDeferred = scope.async {
            // An Error becomes null, which later skips the jobs entry instead of failing the whole
            // rebuild.
            when (val result = viewModel.menuRepository.fetchDriverJobApplicationUrl()) {
                is Result.Success -> result.data
                is Result.Error -> null
            }
        }
        // The badge takes the BadgeModel that profile holds at this moment, so a later
        // reassignment of profile shows only after the next rebuild.
        viewModel.menuItems.add(
            MenuItem(
                iconResId = R.drawable.ic_overview,
                titleResId = R.string.tooltip_profile,
                badge = viewModel.profile,
                onActionButtonTapped = ResetEffect(viewModel)
            )
        )
        viewModel.menuItems.add(
            MenuItem(
                iconResId = R.drawable.ic_order_bottom,
                titleResId = R.string.menu_item_settings,
                onActionButtonTapped = PaymentEventEmitter(viewModel, 1)
            )
        )
        // The await suspends here until the tips lookup finishes, and the entries above are
        // already in the list by then.
        viewModel.menuItems.add(
            MenuItem(
                iconResId = R.drawable.ic_menu_tips,
                titleResId = R.string.tip_title,
                isVisible = tipsVisible.await(),
                onActionButtonTapped = DeferredCheck(viewModel, 2)
            )
        )
        viewModel.menuItems.add(
            MenuItem(
                iconResId = R.drawable.ic_gift1,
                titleResId = R.string.menu_item_promo_code,
                isVisible = promoCodesVisible.await(),
                onActionButtonTapped = SendBundleEffect(viewModel)
            )
        )
        viewModel.menuItems.add(
            MenuItem(
                iconResId = R.drawable.ic_lock,
                titleResId = R.string.menu_item_privacy,
                onActionButtonTapped = { viewModel.authRepository.settings.navigate(OnboardingDestinations.FLOW, null) }
            )
        )
        // The entry is skipped both when the fetch fails (null) and when it returns an empty
        // string, so the menu then has one entry fewer.
        driverJobApplicationUrlDeferred.await()?.let { if (it.isNotEmpty()) viewModel.menuItems.add(
            MenuItem(
                iconResId = R.drawable.ic_jobs,
                titleResId = R.string.menu_item_jobs,
                onActionButtonTapped = OpenUrlEffect(viewModel, it)
            )
        )}
        viewModel.menuItems.add(
            MenuItem(
                iconResId = R.drawable.ic_pastbooking_bottom,
                titleResId = onboarding.R.string.support,
                onActionButtonTapped = { viewModel.authRepository.settings.navigate(common.OnboardingDestinations.destination, null) }
            )
        )
        // This appends to the same list, so when a help center is configured its entry lands
        // between support and chat.
        viewModel.initHelpCenterMenuItem()
        viewModel.menuItems.add(
            MenuItem(
                iconResId = R.drawable.ic_chat,
                titleResId = R.string.cci_wizard_welcome_text_simple,
                onActionButtonTapped = DismissEffect(viewModel)
            )
        )
        viewModel.menuItems.add(
            MenuItem(
                iconResId = R.drawable.ic_info,
                titleResId = R.string.menu_item_about,
                onActionButtonTapped = { viewModel.authRepository.settings.navigate(OnboardingDestinations.ABOUT, null) }
            )
        )
        // toList takes a copy, so the published state is not changed by later clear or add calls
        // on menuItems.
        viewModel.menuState.update { it.copy(menuItems = viewModel.menuItems.toList()) }
    }
}
