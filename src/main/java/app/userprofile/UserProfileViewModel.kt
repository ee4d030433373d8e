/*
 * Builds a profile screen's toolbar and its list of input-field rows from a fetched user account.
 * refresh logs a screen event, calls selectTab(2), cancels any earlier read and launches
 * fetchUserProfileCoroutine on the IO dispatcher. handleSaveResult takes a fetched result with the
 * supported locales: on success loadItems and buildSummaryItems build the rows and post them to
 * itemsState, then selectTab(0) runs; on error only selectTab(1) runs. Row clicks and toolbar
 * dismissal call the injected function values.
 */
package app.userprofile

import android.app.Application
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.events.ScreenEvent
import app.features.FeatureFlags
import app.locale.SupportedLocales
import app.localization.toDisplayName
import app.navigation.Navigator
import account.UserAccount as UserProfile
import app.result2.Result
import app.text.formatLabel
import app.trips.TripRepository
import app.ui.model.IconModel
import app.ui.util.getStringFromOwner
import userdata.UserDataSource
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.InputFieldModel
import ui.model.ToolbarModel
import user.account.FetchUserAccountUseCaseImpl
import java.util.Locale

/**
 * The four function-typed parameters are click handlers: resourceProvider for the name row,
 * dialogFactory for the email row, imageLoader for the language row, and compositeJob for
 * dismissal.
 */
class UserProfileViewModel(
    application: Application,
    val profileRepository: FetchUserAccountUseCaseImpl,
    val tripRepository: TripRepository,
    val userDataSource: TrackAnalyticsEventUseCase,
    val phoneFormatter: UserDataSource,
    val featureFlags: FeatureFlags,
    val analytics: SupportedLocales,
    val navigator: Navigator,
    val resourceProvider: () -> Unit,
    val dialogFactory: () -> Unit,
    val imageLoader: () -> Unit,
    val compositeJob: () -> Unit,
    val deleteAccountUseCase: app.account.DeleteAccountUseCase
) : BaseViewModel(application) {
    /**
     * Set once at construction; the toolbar's navigation icon routes clicks to requestDismiss.
     */
    val dialogState: MutableLiveData<ToolbarModel> =
        MutableLiveData<ToolbarModel>().apply {
            value = ToolbarModel(title = formatLabel(getStringFromOwner(2131952420)), toolbarNavigationIconModel = IconModel(2131165462, onClick = ::requestDismiss))
        }
    /**
     * Empty until loadItems runs; it uses postValue because it runs on an IO coroutine, not the
     * main thread.
     */
    val itemsState: MutableLiveData<List<InputFieldModel>> = MutableLiveData<List<InputFieldModel>>()
    private var fetchJob: kotlinx.coroutines.Job? = null // the profile's read: one the screen's next return starts stops it (its answer, older, came in last)

    override fun onStopped() = refresh() // the screen resumed (UserProfileFragment.onResume): the profile read again
    fun refresh() {
        // The screen event is sent in its own coroutine, so a slow event send does not hold back
        // the profile read below.
        viewModelScope.launch(Dispatchers.IO) {
            userDataSource.invoke(ScreenEvent.USER_PROFILE)
        }
        selectTab(2)
        // Cancelling before reassigning means only the newest read's job is kept, so two reads
        // never overlap here.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            fetchUserProfileCoroutine()
        }
    }

    override fun requestDismiss() {
        compositeJob()
    }

    /**
     * selectTab(0) runs only after loadItems has returned and queued the rows.
     */
    internal suspend fun handleSaveResult(result: Result<*>, locales: List<Locale>) {
        when (result) {
            is Result.Success<*> -> {
                loadItems(profile = result.data as UserProfile, locales)
                selectTab(0)
            }
            is Result.Error -> selectTab(1)
        }
    }

    private suspend fun loadItems(
        profile: UserProfile,
        locales: List<Locale>
    ) {
        // Row order is fixed: name first, then phone, email and, when allowed, language.
        val itemList = mutableListOf<InputFieldModel>()

        with(profile.account) {
            itemList.addAll(mutableListOf<InputFieldModel>().apply {
                add(InputFieldModel(
                    title = getStringFromOwner(2131952415),
                    value = "$firstName $lastName",
                    hint = formatLabel(getStringFromOwner(2131952415)),
                    onClick = resourceProvider
                ))
            })
        }

        itemList.addAll(buildSummaryItems(profile, locales))
        itemsState.postValue(itemList)
    }

    private suspend fun buildSummaryItems(
        profile: UserProfile,
        locales: List<Locale>
    ) = mutableListOf<InputFieldModel>().apply {
        with (profile.account) {
            // rawPhone is kept so the stored text can still be shown when normalizing leaves
            // nothing. For example, "---" normalizes to an empty string and is shown as is, while
            // a value with digits is formatted for the device default locale's country.
            val rawPhone = phone
            add(InputFieldModel(
                title = getStringFromOwner(2131952416),
                value = PhoneNumberUtils.normalizeNumber(rawPhone).let { normalized ->
                    if (normalized.isNotEmpty()) {
                        PhoneNumberUtils.formatNumber(normalized, Locale.getDefault().country)
                    } else {
                        rawPhone
                    }
                },
                hint = formatLabel(getStringFromOwner(2131952416))
            ))
            add(InputFieldModel(
                title = getStringFromOwner(2131952412),
                errorText = email.isEmpty().let { isEmailNotSet -> if (isEmailNotSet) {
                    getStringFromOwner(2131952419)
                } else {
                    null
                } },
                value = email.let { s -> if (s.isNotEmpty()) {
                    s
                } else {
                    getStringFromOwner(2131952404)
                }},
                hint = formatLabel(getStringFromOwner(2131952412)),
                trailingIcon =
                    checkFeatureEnabled().let { enabled ->
                        when (enabled) {
                            true -> IconModel(2131165497, contentDescription = getStringFromOwner(2131952407))
                            false -> IconModel(2131165568, contentDescription = getStringFromOwner(2131952406))
                            null -> null
                        } },
                onClick = dialogFactory
            ))
            // The flag is looked up by the account locale's language tag. A supported locale
            // matches on an equal full tag or an equal language, so an account locale of "en-GB"
            // matches a supported "en-US" through "en". A null account locale never matches,
            // because of the null checks on both sides.
            featureFlags.isEnabled(locale?.toLanguageTag() ?: "").let { enabled ->
                // The language row is shown once, only when the user's locale matches a supported one
                if (enabled && locales.any { locale0 ->
                        (locale0.toLanguageTag() == locale?.toLanguageTag()
                                && locale?.toLanguageTag() != null)
                                || (locale0.language == locale?.language
                                && locale?.language != null)
                    }) {
                    add(InputFieldModel(
                        title = getStringFromOwner(2131952411),
                        value = locale?.toDisplayName(),
                        hint = formatLabel(
                            getStringFromOwner(2131952411)),
                        onClick = imageLoader)
                    )
                }
            }
        }
    }

    /**
     * Maps phoneFormatter.fetchStatus to a tri-state: Success yields its data as Boolean?, and
     * Error yields null.
     */
    private suspend fun checkFeatureEnabled(): Boolean? =
        phoneFormatter.fetchStatus().let { result ->
            when(result) {
                is Result.Success<*> -> result.data as Boolean?
                is Result.Error -> null
            }}
}
