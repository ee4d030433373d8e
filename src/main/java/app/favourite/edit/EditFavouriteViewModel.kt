/*
 * Holds the state of the edit-favourite screen and drives saving and deleting. The toolbar and
 * button models are LiveData observed by the screen, the name and address fields are Compose
 * state, and favourite is the record being edited. saveChanges disables the toolbar's save action,
 * runs saveChangesAction on the IO dispatcher and re-enables the action when that job ends.
 * updateName writes to both the favourite and the name field. refresh records a screen-view event
 * on a background thread and is the body of onStopped.
 */
package app.favourite.edit

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import com.belronex.core.domain.model.favourites.DomainFavourite
import app.ui.util.getString
import favourites.CreateFavouriteUseCase
import favourite.delete.DeleteFavouriteUseCase
import favourites.FetchFavouriteUseCase
import favourites.UpdateFavouriteUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import common.Resource
import routing.Navigator
import app.ui.model.ActionableTextModel
import tracking.Screen
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import app.validation.InputValidator

class EditFavouriteViewModel(
    application: Application,
    private val fetchFavourite: FetchFavouriteUseCase,
    private val updateFavourite: UpdateFavouriteUseCase,
    private val deleteFavourite: DeleteFavouriteUseCase,
    private val createFavourite: CreateFavouriteUseCase,
    internal val analytics: UpdateFavouriteUseCase,
    internal val navigator: Navigator,
    internal val resourceProvider: InputValidator,
    internal val sessionRecorder: analytics.TrackAnalyticsEventUseCase,
) : BaseViewModel(application) {

    /**
     * The toolbar model that saveChanges copies to swap the save action between enabled and
     * disabled.
     */
    val screenState = MutableLiveData<ToolbarModel>()
    val formState = MutableLiveData<PrimaryButtonModel>()

    // Fields
    val nameState =
        mutableStateOf(InputFieldModel())
    val addressState =
        mutableStateOf(InputFieldModel())

    // Results
    val saveResult = MutableLiveData<Resource<EditFavouriteEvent>>()
    val deleteResult = MutableLiveData<Resource<Any>>()

    /**
     * While this is null, saveChanges and deleteFavourite do nothing, and updateName only updates
     * the field.
     */
    var favourite: DomainFavourite? = null

    /** The save and delete continuations' progress (SaveChangesContinuation, EditFavouriteDeleteContinuation). */
    val loadingState = MutableLiveData<Resource<app.dialog2.ScreenTextStyle>>()

    /** The delete continuation names the use case so (EditFavouriteDeleteContinuation). */
    internal val deleteFavouriteUseCase: DeleteFavouriteUseCase get() = deleteFavourite

    /** Deletes the favourite being edited (app.callbacks.ViewStateAction): EditFavouriteDeleteContinuation's work. */
    suspend fun deleteFavourite() {
        // The delete runs only when a favourite is loaded.
        favourite?.let { runDeleteFavourite(it) }
    }

    /**
     * The toolbar action whose click starts saveChanges; its enabled flag stops repeat clicks
     * while a save is running.
     */
    fun buildSaveButton(enabled: Boolean) =
        ActionableTextModel(
            text = getString(2131951960),
            onClick = ::saveChanges,
            enabled = enabled
        )

    fun refresh() {
        // The analytics call runs on the IO dispatcher so it does not block the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            sessionRecorder.invoke(Screen.EDIT_FAVOURITE)
        }
    }

    override fun onStopped() = refresh() // the screen resumed (EditFavouriteFragment.onResume): the first commit's refresh, its event

    fun release() {
        // Cancels the fetch use case so that no further fetch work runs after release.
        fetchFavourite.cancel()
    }

    private fun saveChanges() {
        favourite?.let { fav ->
            selectTab(2)
            // copy on a null value gives null, so if screenState was never set, null is posted
            // instead of a disabled button.
            screenState.postValue(
                screenState.value?.copy(
                    toolbarAction = buildSaveButton(enabled = false)
                )
            )
            viewModelScope.launch(Dispatchers.IO) {

                saveChangesAction(fav)
            }.invokeOnCompletion {
                screenState.postValue(
                    screenState.value?.copy(
                        toolbarAction = buildSaveButton(enabled = true)
                    )
                )
            }

        }
    }

    /**
     * A null name leaves favourite unchanged but still sets the field's value to null.
     */
    fun updateName(name: String?) {
        name?.let {
            favourite?.let { fav ->
                fav.name = it
            }
        }
        // Any edit clears the field's error text, so a validation message disappears as soon as
        // the user types.
        nameState.value = nameState.value.copy(
            value = name,
            errorText = null
        )
    }

}
