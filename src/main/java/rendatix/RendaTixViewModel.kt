/*
 * Holds the state and actions of the favourite confirmation sheet as LiveData that RendaTixScreen
 * observes. showFavourite has to run first, because it stores the type and address, and
 * onLabelChanged returns early while either is null. onLabelChanged validates a custom name, then
 * saves through the use case on the IO dispatcher. On success it calls onConfirmed; otherwise it
 * sets loading and the service error flag again. The close icon ends in onCancelled.
 */
package rendatix

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.R
import common.Resource
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.Screen
import app.favourites.add.AddFavouriteUseCase
import app.ui.components.SwitchableSourceAction
import app.ui.util.getFormattedString
import app.ui.util.getStringFromOwner
import app.validation.InputValidator

/**
 * onConfirmed and onCancelled are the flow's exits. favouriteRepository is invoked with a Screen
 * to track screen events, and analytics validates custom labels.
 */
abstract class RendaTixViewModel(
    application: Application,
    private val favouriteUseCase: AddFavouriteUseCase,
    private val onConfirmed: () -> Unit,
    private val onCancelled: () -> Unit,
    private val favouriteRepository: TrackAnalyticsEventUseCase,
    private val analytics: InputValidator
) : BaseViewModel(application) {
    val titleText = MutableLiveData<String>()
    val addressDescription = MutableLiveData<String>()
    val subtitleText = MutableLiveData<String>()
    /**
     * Holds the message shown under the field while isConfirmVisible is true; showFavourite
     * formats it with the fixed argument "30".
     */
    val durationText = MutableLiveData<String>()
    /**
     * Acts as the label error flag: set true when validation fails, and false when the user types
     * or a name passes validation.
     */
    val isConfirmVisible = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Set true when a favourite is shown and after a save that did not succeed, and false while a
     * save is in flight.
     */
    val isLoading = MutableLiveData<Boolean>().apply { value = false }
    val isCustomFavourite = MutableLiveData<Boolean>().apply { value = false }
    val favouriteResult = MutableLiveData<Resource<FavouriteResult>>()
    var favouriteType: DomainFavouriteType? = null
    var address: DomainAddress? = null
    /**
     * Set true only after a save that did not succeed; the screen then shows the service error.
     */
    val isEnabled = MutableLiveData<Boolean>().apply { value = false }

    fun refresh() {
        // Runs on IO at every resume, so each resume records one CONFIRM_FAVOURITE screen event.
        viewModelScope.launch(Dispatchers.IO) {
            favouriteRepository.invoke(Screen.CONFIRM_FAVOURITE)
        }
    }

    final override fun requestDismiss() {
        onCancelled()
    }

    fun showFavourite(
        favouriteType: DomainFavouriteType,
        address: DomainAddress
    ) {
        this.favouriteType = favouriteType
        this.address = address
        selectTab(0)
        isLoading.postValue(true)
        isConfirmVisible.postValue(false)
        // Only custom favourites take a typed name; home and work save with an empty name in
        // onLabelChanged.
        isCustomFavourite.postValue(favouriteType == DomainFavouriteType.CUSTOM)
        durationText.postValue(
            getFormattedString(
                R.string.confirm_favourite_radius_label,
                "30"
            )
        )

        // These when expressions list all three types, so a new DomainFavouriteType value stops
        // compilation here and in the subtitle.
        titleText.postValue(
            when (favouriteType) {
                DomainFavouriteType.HOME -> getStringFromOwner(R.string.edit_favourite_title_home)
                DomainFavouriteType.WORK -> getStringFromOwner(R.string.edit_favourite_title_work)
                DomainFavouriteType.CUSTOM -> getStringFromOwner(R.string.confirm_favourite_new_favourite_title)
            }
        )
        addressDescription.postValue(address.description)
        subtitleText.postValue(
            when (favouriteType) {
                DomainFavouriteType.HOME -> getStringFromOwner(R.string.confirm_favourite_radius_home_label)
                DomainFavouriteType.WORK -> getStringFromOwner(R.string.confirm_favourite_radius_work_label)
                // A custom favourite starts with an empty label, which the card uses as the
                // field's initial text.
                DomainFavouriteType.CUSTOM -> ""
            }
        )
    }

    /** Saves the favourite with the name typed (a custom place's, checked by the validator); then the flow goes back. */
    fun onLabelChanged(label: String) {
        val type = favouriteType ?: return
        val place = address ?: return
        // Example: WORK skips validation and saves with an empty name, while a CUSTOM label that
        // fails validation posts the error flag and returns without saving.
        val name = if (type != DomainFavouriteType.CUSTOM) "" else when (val valid = analytics.validate(label)) {
            is app.result2.Result.Success -> valid.data
            is app.result2.Result.Error -> return isConfirmVisible.postValue(true)
        }
        isConfirmVisible.postValue(false)
        isLoading.postValue(false) // Save (enabled by isLoading) waits while the place is sent
        viewModelScope.launch(Dispatchers.IO) {
            val result = favouriteUseCase(type, place, name)
            // The result is posted before any navigation, so observers of favouriteResult see it
            // either way.
            favouriteResult.postValue(Resource(result))
            // onConfirmed runs on the main dispatcher, while the LiveData writes use postValue,
            // which accepts calls from the IO thread.
            if (result == FavouriteResult.Saved) launch(Dispatchers.Main) { onConfirmed() }
            else { isLoading.postValue(true); isEnabled.postValue(true) } // not saved: Save again, and the sheet's service error (closed by onServiceErrorConfirm/Cancel)
        }
    }

    /** The sheet's close icon: the flow goes back. */
    fun onConfirmTap() {
        requestDismiss()
    }

    /** The name is being typed: its error is cleared until it is saved again. */
    fun onCustomTextChanged(text: String) {
        isConfirmVisible.postValue(false)
    }

    /** The service error's buttons close it (the first commit's SwitchableSourceAction, case 3). */
    fun onServiceErrorConfirm() {
        // Confirm and cancel behave the same: each builds a new SwitchableSourceAction for this
        // view model with 3 and invokes it.
        SwitchableSourceAction(this, 3).invoke()
    }

    fun onServiceErrorCancel() {
        SwitchableSourceAction(this, 3).invoke()
    }
}
