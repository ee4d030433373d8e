/*
 * Loads favourites from the repository and splits them into one home entry, one work entry and a
 * list of custom entries, then turns them into row models posted to favouriteRows. refresh starts
 * a single background load tracked by refreshJob. deleteFavourite maps a row index back to a
 * stored favourite, passes it to analyticsTracker and reloads. A missing home or work entry
 * becomes a placeholder row, and an add-other action row always ends the list.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.R
import events.CustomSelected
import events.FetchFavourites
import events.HomeSelected
import events.WorkSelected
import extensions.getContextDrawable
import app.ui.util.getStringFromOwner
import app.favourites.ui.FavouriteItemModel
import app.favourites.ui.FavouriteListActionModel
import app.favourites.ui.FavouriteListItemModel
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import favourites.FavouritesRepository
import common.Resource
import favourite.delete.DeleteFavouriteUseCase
import java.util.UUID

class FavouritesListViewModel(
    application: Application,
    val favouritesRepository: FavouritesRepository,
    val addFavouriteUseCase: (DomainFavouriteType) -> Unit,
    val deleteFavouriteUseCase: (DomainFavourite) -> Unit,
    val navigator: () -> Unit,
    val favouriteActionHandler: TrackAnalyticsEventUseCase,
    val analyticsTracker: DeleteFavouriteUseCase,
) : BaseViewModel(application) {
    data class FavouriteDeleteRequestedEvent(val favourite: DomainFavourite)

    /**
     * Non-null while a load is tracked; refresh starts a new load only when it is null.
     */
    var refreshJob: Job? = null

    /**
     * Hold the first HOME and first WORK favourite from the last load, or null; later ones of the
     * same type are dropped.
     */
    var selectedHome: DomainFavourite? = null
    var selectedWork: DomainFavourite? = null
    /**
     * Locked on itself because refresh rewrites it on an IO thread while getFavouritesList and
     * rebuildRows read it.
     */
    val customFavourites = ArrayList<DomainFavourite>()

    /**
     * Row order: home at index 0, work at 1, then customs, then the add-other action.
     */
    val favouriteRows = MutableLiveData<List<FavouriteItemModel>>()
    val deleteRequestEvents = MutableLiveData<Resource<FavouriteDeleteRequestedEvent>>()

    /**
     * Same order as favouriteRows without the action row, with null for an absent home or work.
     */
    fun getFavouritesList(): List<DomainFavourite?> {
        val returnFavouritesAnchor = ArrayList<DomainFavourite?>()
        returnFavouritesAnchor.add(selectedHome)
        returnFavouritesAnchor.add(selectedWork)
        synchronized(customFavourites) { returnFavouritesAnchor.addAll(customFavourites) }
        return returnFavouritesAnchor
    }

    fun deleteFavourite(index: Int) {
        // allow for a refresh
        refreshJob = null

        // The index points into favouriteRows, and the row id is matched against stored
        // favourites. Placeholder rows carry random UUIDs, so with rows [home, add-work, c1,
        // add-other], index 1 matches nothing and no delete happens.
        favouriteRows.value?.get(index)?.id?.let { id ->
            getFavouritesList().find {
                it?.id == id
            }
        }?.let {
            // The delete and the reload run in order on one IO coroutine; refresh can start a load
            // because refreshJob was cleared above.
            viewModelScope.launch(Dispatchers.IO) { analyticsTracker(it); refresh() }
        }
    }

    fun refresh() {
        // FetchFavourites is sent on every call, even when no new load starts.
        viewModelScope.launch(Dispatchers.IO) { favouriteActionHandler.invoke(FetchFavourites) }
        if (refreshJob == null) {
            if (refreshJob?.isActive == true) {
                rebuildRows()
                return
            }

            selectTab(2)

            // The empty handler takes uncaught failures so they don't crash the app; the cause
            // still reaches invokeOnCompletion below.
            val job = viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                // Only the first emission is read, so later repository changes appear only after
                // another refresh.
                favouritesRepository.getFavourites().first().let {
                    selectedHome = it.firstOrNull { fave -> fave.type == DomainFavouriteType.HOME }

                    selectedWork = it.firstOrNull { fave -> fave.type == DomainFavouriteType.WORK }

                    synchronized(customFavourites) {
                        customFavourites.clear()
                        customFavourites.addAll(it.filter { fave -> fave.type == DomainFavouriteType.CUSTOM })
                    }

                    rebuildRows()
                    cancel()
                    refreshJob = null
                }
            }
            refreshJob = job
            // Clears refreshJob only if it still refers to this job, so a newer load stays
            // tracked. The cause can be the self-cancellation above.
            job.invokeOnCompletion { cause -> if (refreshJob === job) refreshJob = null; selectErrorHandler(cause) }
        }
    }

    fun requestDismiss2() {
        navigator.invoke()
    }

    /**
     * Runs on the IO load thread, which is why rows are published with postValue.
     */
    fun rebuildRows() {
        val homeRow = selectedHome?.let {
            FavouriteListItemModel(
                id = it.id,
                name = getStringFromOwner(R.string.label_fave_home),
                address = it.address.description,
                icon = getContextDrawable(R.drawable.ic_taxi_black),
                removable = true,
                onClick = ::onHomeSelected,
            )
        } ?: run {
            // Non-removable placeholder whose random id never matches a stored favourite; its
            // click goes to onAddHomeSelected.
            FavouriteListItemModel(
                id = UUID.randomUUID().toString(),
                name = getStringFromOwner(R.string.label_fave_home),
                address = getStringFromOwner(R.string.action_add_home),
                icon = getContextDrawable(R.drawable.ic_taxi_black),
                removable = false,
                onClick = ::onAddHomeSelected,
            )
        }

        val workRow = selectedWork?.let {
            FavouriteListItemModel(
                id = it.id,
                name = getStringFromOwner(R.string.label_fave_work),
                address = it.address.description,
                icon = getContextDrawable(R.drawable.ic_taxi_black),
                removable = true,
                onClick = ::onWorkSelected,
            )
        } ?: run {
            FavouriteListItemModel(
                id = UUID.randomUUID().toString(),
                name = getStringFromOwner(R.string.label_fave_work),
                address = getStringFromOwner(R.string.action_add_work),
                icon = getContextDrawable(R.drawable.ic_taxi_black),
                removable = false,
                onClick = ::onAddWorkSelected,
            )
        }

        // The list is snapshotted under the lock so a concurrent refresh cannot change it while
        // mapping.
        val customRows = synchronized(customFavourites) { customFavourites.toList() }.map {
            FavouriteListItemModel(
                id = it.id,
                name = it.name,
                address = it.address.description,
                icon = getContextDrawable(R.drawable.ic_taxi_black),
                removable = true,
                onClick = ::onCustomSelected,
            )
        }

        val returnRows = ArrayList<FavouriteItemModel>()
        returnRows.add(homeRow)
        returnRows.add(workRow)
        returnRows.addAll(customRows.toList())
        returnRows.add(
            FavouriteListActionModel(
                text = getStringFromOwner(R.string.action_add_other),
                onClick = ::onAddFavouriteSelected,
                itemId = 1,
            ),
        )

        favouriteRows.postValue(returnRows)
    }

    /**
     * Sends the selection event matching the type on an IO coroutine; null sends nothing.
     */
    fun trackFavouriteSelected(favouriteType: DomainFavouriteType?) {
        viewModelScope.launch(Dispatchers.IO) {
            when (favouriteType) {
                DomainFavouriteType.HOME -> favouriteActionHandler.invoke(HomeSelected)
                DomainFavouriteType.WORK -> favouriteActionHandler.invoke(WorkSelected)
                DomainFavouriteType.CUSTOM -> favouriteActionHandler.invoke(CustomSelected)
                null -> Unit
            }
        }
    }
}
