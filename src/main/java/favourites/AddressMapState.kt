package favourites

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.screens.cardactions.SectionsViewModel
import app.ui.model.IconModel
import app.ui.util.getStringFromOwner
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.R
import common.Resource
import favourite.delete.DeleteFavouriteUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import search.AddressSearchResult
import ui.model.ActionType
import ui.model.ListItemActionModel

/**
 * The favourite places' actions on the booking screen: [favouritesLiveData] tells that the favourites changed.
 * As the actions sheet's view model (FavouriteActionsBottomSheetFragment) it lists what can be done with
 * [favourite]: deleting it (through [deleteFavouriteUseCase]), after which [callback] closes the sheet.
 */
class AddressMapState(
    application: Application,
    onDone: () -> Unit = {},
    private val deleteFavouriteUseCase: DeleteFavouriteUseCase? = null,
) : SectionsViewModel(application, object : kotlin.jvm.functions.Function0<Unit> { override fun invoke() = onDone() }) {
    val favouritesLiveData = MutableLiveData<Resource<AddressSearchResult>>()

    /** The favourite whose actions the sheet shows (its navigation argument). */
    var favourite: DomainFavourite? = null

    /** Called when the pickup sheet's lists change; the actions keep no list of their own to read again. */
    override fun refresh() {}

    override fun buildSections(): List<ListItemActionModel> = mutableListOf<ListItemActionModel>().apply {
        if (favourite != null && deleteFavouriteUseCase != null) {
            add(ListItemActionModel(getStringFromOwner(this@AddressMapState, R.string.delete), ::deleteFavourite,
                IconModel(R.drawable.ic_delete), ActionType.DELETE))
        }
    }

    /** Deletes [favourite] on the server; the favourites' observers are told they changed, and the sheet closes. */
    fun deleteFavourite() {
        val toDelete = favourite ?: return
        val useCase = deleteFavouriteUseCase ?: return
        viewModelScope.launch(Dispatchers.IO) {
            useCase(toDelete)
            favouritesLiveData.postValue(Resource(AddressSearchResult))
            withContext(Dispatchers.Main) { callback() }
        }
    }
}
