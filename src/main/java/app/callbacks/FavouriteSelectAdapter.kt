/*
 * Kind 0 passes a DomainFavourite to FavouriteNavigator.selectFavourite. Any other kind treats the
 * argument as an item id, looks it up in SearchAddressViewModel and starts background work based
 * on the item's type. Plain suggestions without coordinates load their details in a job kept in
 * vm.scope, and those with coordinates are saved as a recent address. Favourites and recents each
 * go to their own handler. Every path returns Unit.
 */
package app.callbacks

import addresssearch.SearchAddressViewModel
import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import navigation.FavouriteNavigator
import suggestions.AddressSuggestionItem
import suggestions.FavouriteSuggestionItem
import suggestions.RecentSuggestionItem

// One reference class serves several targets; kind picks which one is called.
class FavouriteSelectAdapter(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> (receiver as FavouriteNavigator).selectFavourite(arg as DomainFavourite)
            else -> {
                val itemId = arg as String
                val vm = receiver as SearchAddressViewModel
                val item = vm.findFavouriteById(itemId)

                // An id that findFavouriteById cannot resolve does nothing.
                if (item != null) {
                    when (item) {
                        is AddressSuggestionItem -> {
                            // Cancels the previous detail load before checking the new item, so
                            // only the latest address tap's load keeps running.
                            vm.scope?.cancel()
                            if (item.address.coordinates == null) {
                                // Kept as a Deferred in vm.scope so the next address tap can
                                // cancel it; its result is never awaited here.
                                vm.scope = vm.viewModelScope.async(Dispatchers.IO) { vm.loadAddressDetails(item) }
                            } else {
                                vm.viewModelScope.launch(Dispatchers.IO) { vm.saveRecentAddress(item) }
                            }
                        }
                        is FavouriteSuggestionItem -> vm.viewModelScope.launch(Dispatchers.IO) { vm.onFavouriteSelected(item) }
                        is RecentSuggestionItem -> vm.viewModelScope.launch(Dispatchers.IO) { vm.onRecentSelected(item) }
                    }
                }
            }
        }
        return Unit
    }
}
