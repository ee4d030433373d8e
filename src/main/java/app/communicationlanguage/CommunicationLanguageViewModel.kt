package app.communicationlanguage

import analytics.TrackAnalyticsEventUseCase
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.languageprefs.LanguagePreferenceUseCase
import app.locale.SupportedLocales
import app.ui.model.IconModel
import app.ui.model.SelectableCellModel
import app.ui.util.getStringFromOwner
import com.belronex.passengerapp.R
import fenvolia.CommunicationLanguageItemModel
import fenvolia.RefreshViewModel
import fenvolia.fetchLanguages
import kotlinx.coroutines.launch
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

/**
 * The communication-language screen's view model (the fenvolia files call it FenvoLiaViewModel): the supported
 * languages with the user's own selected; Save saves the chosen one on the server and goes back to the profile.
 */
class CommunicationLanguageViewModel(
    application: Application,
    private val analytics: TrackAnalyticsEventUseCase,
    val supportedLocales: SupportedLocales,
    languagePreferenceUseCase: LanguagePreferenceUseCase,
    private val backToProfile: () -> Unit,
) : BaseViewModel(application) {
    /** The first commit's provider (app.di3.ServiceProviders) also hands over the preferences store, which this screen doesn't read. */
    constructor(
        application: Application,
        analytics: TrackAnalyticsEventUseCase,
        supportedLocales: SupportedLocales,
        languagePreferenceUseCase: LanguagePreferenceUseCase,
        preferencesStore: app.preferences.PreferencesStore,
        backToProfile: () -> Any?,
    ) : this(application, analytics, supportedLocales, languagePreferenceUseCase, { backToProfile() })

    val fetchUserLanguageUseCase = languagePreferenceUseCase
    val saveLanguageUseCase = languagePreferenceUseCase
    val languagesLiveData = MutableLiveData<List<SelectableCellModel<CommunicationLanguageItemModel>>>()
    var currentLanguage: String? = null
    var pendingLanguageTag: String? = null
    var isSelected = false
    /** The save's steps (saveCommunicationLanguage): a failed save ends the Save button's loading, so it can be pressed again. */
    val _eventDispatcher = object : MutableLiveData<Any>() {
        override fun postValue(value: Any?) {
            super.postValue(value)
            if (value === ui.dialog.SaveErrorAction) saveButtonLive.postValue(saveButtonLive.value?.copy(isLoading = false))
        }
    }
    /** A failed save's error dialog: the profile's screens show [messagesLive] (bindCommonObservers). */
    val errorEvents get() = messagesLive
    val saveSuccessHandler get() = this
    val headerLive = MutableLiveData(
        ToolbarModel(
            title = getStringFromOwner(this, R.string.profile_language_label),
            toolbarNavigationIconModel = IconModel(R.drawable.ph_icon_16_arrow_left, onClick = ::requestDismiss),
        )
    )
    val saveButtonLive = MutableLiveData(
        PrimaryButtonModel(
            title = getStringFromOwner(this, R.string.action_save_label_text),
            isEnabled = false,
            // The first commit's save reference (app.callbacks.RefreshAdapter, kind 2): the button loading, the language saved.
            onClick = app.callbacks.RefreshAdapter(0, this, RefreshViewModel::class.java, "saveCommunicationLanguage", "saveCommunicationLanguage()V", 0, 2) as () -> Unit,
        )
    )

    override fun onStarted() {
        if (languagesLiveData.value != null) return // its view made again (a turn): the language chosen stays marked, as Save saves it
        isLoadingLive.value = true
        viewModelScope.launch { fetchLanguages() }
    }

    /** The languages are loaded: 0 shows them, 1 shows none. */
    fun onStarted(state: Int) {
        isEmptyLive.postValue(state != 0)
        isLoadingLive.postValue(false)
    }

    /** A language chosen: marked, and Save enabled when it isn't the user's own (app.callbacks.AddressSelectionUpdater, variant 1). */
    fun onLanguageItemSelected(item: CommunicationLanguageItemModel) {
        app.callbacks.AddressSelectionUpdater(1, this, RefreshViewModel::class.java, "onLanguageItemSelected",
            "onLanguageItemSelected(Lfenvolia/CommunicationLanguageItemModel;)V", 0, 1).invoke(item)
    }

    /** Saved (the save runs off the main thread): back to the profile on the main thread. */
    fun onSuccess() {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main) { backToProfile() }
    }

    override fun requestDismiss() = backToProfile()
}
