/*
 * Holds the menu screen's state flow, the shared entry list and the repositories, which outside
 * classes such as InitMenuItemsLambda read through public fields. load fetches the profile name
 * and then launches RefreshMenuCoroutine in viewModelScope. refresh and onStopped only fetch the
 * profile again. Screen events change menuState through copy, so collectors get a new snapshot
 * each time.
 */
package app.menu

import menuitem.MenuItem
import configuration.CurrencyRepository
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.di4.AppDependencies
import app.result2.Result
import analytics.TrackAnalyticsEventUseCase
import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.model.BadgeModel
import app.userprofile2.FetchUserProfileUseCaseImpl as FetchUserAccountUseCaseImpl

class MenuViewModel(application: Application, authRepository: AppDependencies, profileRepository: FetchUserAccountUseCaseImpl, replayRecorder: TrackAnalyticsEventUseCase, menuRepository: CurrencyRepository) : BaseViewModel(application) {
    
    /**
     * The constructor parameters are exposed again as public vals so code outside this class, such
     * as InitMenuItemsLambda, can reach the repositories.
     */
    val authRepository: AppDependencies = authRepository
    
    val profileRepository: FetchUserAccountUseCaseImpl = profileRepository
    
    val replayRecorder: TrackAnalyticsEventUseCase = replayRecorder
    
    val menuRepository: CurrencyRepository = menuRepository
    
    val menuState: MutableStateFlow<MenuScreenState> = MutableStateFlow(MenuScreenState())
    
    /**
     * The synchronized wrapper makes each single add or clear thread-safe, but a whole
     * clear-then-add rebuild is not atomic, so two overlapping rebuilds can mix their entries.
     */
    val menuItems: MutableList<MenuItem> = Collections.synchronizedList(mutableListOf())
    
    /**
     * The entry builder reads this field at build time as the profile entry's badge.
     */
    @JvmField var profile: BadgeModel = BadgeModel()
    /** One rebuild of the entries at a time (RefreshMenuCoroutine): the load's, and the badge's (app.booking2.MenuStateCallback). */
    val menuRebuild = kotlinx.coroutines.sync.Mutex()
    
    fun load() {
        viewModelScope.launch {
            // The profile fetch finishes before the refresh coroutine is launched, so a name
            // update always comes before the menu rebuild starts.
            fetchUserProfile(false)
            // This is launched in viewModelScope rather than as a child of the outer coroutine, so
            // it runs on after the outer block returns.
            viewModelScope.launch(block = RefreshMenuCoroutine(this@MenuViewModel))
        }
    }

    override fun onStopped() = refresh() // the screen resumed (MenuBaseActivity.onResume): the user's name read again
    fun refresh() {
        viewModelScope.launch {
            fetchUserProfile(false)
        }
    }

    /**
     * Adds the help center entry when a help center is configured.
     */
    suspend fun initHelpCenterMenuItem() {
        // When no help center is configured, nothing is added and the list keeps its current
        // length.
        if (isHelpCenterVisible()) {
            menuItems.add(
                MenuItem(
                    iconResId = R.drawable.floating_widget_icon,
                    titleResId = R.string.help_center_menu_title,
                    onActionButtonTapped = { onHelpCenterVisibilityChange(true) }
                )
            )
        }
    }

    suspend fun fetchUserProfile(forceRefresh: Boolean) {
        // A failed result leaves userName at its previous value, which is the empty default on the
        // first load.
        val accountResult = profileRepository.fetchUserProfile(forceRefresh)
        if (accountResult is Result.Success) {
            menuState.update { it.copy(userName = accountResult.data.getFullName()) }
        }
    }

    /**
     * A missing help center gives false. Otherwise either contact field is enough: emailAddresses
     * null with a phoneNumber set gives true.
     */
    suspend fun isHelpCenterVisible() = menuRepository.getHelpCenter()?.let { it.emailAddresses != null || it.phoneNumber != null } ?: false

    // What the menu screen calls
    fun onMenuCloseClick() {
        // the first commit's menu close: app.booking2.BookingCallback on the menu's view model (kind 2)
        app.booking2.BookingCallback(this, 2).invoke()
    }

    fun onToggleLiveSharingVisibility(isVisible: Boolean) {
        // copy replaces only this flag, and the name and entries stay as they were.
        menuState.update { it.copy(isLiveLocationSharingBottomSheetVisible = isVisible) }
    }

    fun onHelpCenterVisibilityChange(isVisible: Boolean) {
        menuState.update { it.copy(isHelpCenterVisible = isVisible) }
    }

    // The menu's refresh (RefreshMenuCoroutine) rebuilds the entries in its scope
    suspend fun kotlinx.coroutines.CoroutineScope.initMenuItems() = InitMenuItemsLambda(this@MenuViewModel).invoke(this)
}
