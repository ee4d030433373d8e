package app.menu

import menuitem.MenuItem
import repository.CurrencyRepository
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.di4.AppDependencies
import app.dispatch.ActionThunk2
import app.result2.Result
import analytics.TrackAnalyticsEventUseCase
import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.model.BadgeModel
import user.account.FetchUserAccountUseCaseImpl

class MenuViewModel(application: Application, authRepository: AppDependencies, profileRepository: FetchUserAccountUseCaseImpl, replayRecorder: TrackAnalyticsEventUseCase, menuRepository: CurrencyRepository) : BaseViewModel(application) {
    
    val authRepository: AppDependencies = authRepository
    
    val profileRepository: FetchUserAccountUseCaseImpl = profileRepository
    
    val replayRecorder: TrackAnalyticsEventUseCase = replayRecorder
    
    val menuRepository: CurrencyRepository = menuRepository
    
    val menuState: MutableStateFlow<MenuScreenState> = MutableStateFlow(MenuScreenState())
    
    val menuItems: MutableList<MenuItem> = Collections.synchronizedList(mutableListOf())
    
    var profile: BadgeModel = BadgeModel()
    
    override fun load() {
        viewModelScope.launch {
            fetchUserProfile(false)
            viewModelScope.launch(block = RefreshMenuCoroutine(this@MenuViewModel))
        }
    }

    override fun refresh() {
        viewModelScope.launch {
            fetchUserProfile(false)
        }
    }

    /**
     * Adds the help center entry when a help center is configured.
     */
    suspend fun initHelpCenterMenuItem() {
        if (isHelpCenterVisible()) {
            menuItems.add(
                MenuItem(
                    iconResId = R.drawable.floating_widget_icon,
                    titleResId = R.string.help_center_menu_title,
                    onActionButtonTapped = ActionThunk2(this, 4)
                )
            )
        }
    }

    suspend fun fetchUserProfile(forceRefresh: Boolean) {
        val accountResult = profileRepository.fetchUserAccount(forceRefresh)
        if (accountResult is Result.Success) {
            menuState.update { it.copy(userName = accountResult.data.profile.displayName()) }
        }
    }

    suspend fun isHelpCenterVisible() = menuRepository.getHelpCenter()?.let { it.secondaryOption() != null || it.primaryOption() != null } ?: false
}
