/*
 * Base view model that fetches navigation parameters once, on the first onStarted or onStopped. It
 * reports the outcome through an optional suspend callback launched on Dispatchers.IO in
 * viewModelScope.
 */
package app.dialog2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.result2.Result
import favourites.FavouriteAddressState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class FlowActivityViewModelBase(
    application: Application,
    private val getNavigationParamsUseCase: FavouriteUseCase,
    private val onLoaded: (suspend(FavouriteAddressState?)-> Unit)?
):BaseViewModel(application) {

    private var shouldLoad = true
    open fun onScreenLoaded(){

    }

    override fun onStarted() {
        loadScreen()
    }

    override fun onStopped() {
        loadScreen()
    }

    // Runs only once; later calls do nothing.
    fun loadScreen(){
        if (shouldLoad) {
            val result = getNavigationParamsUseCase()
            // On success, onScreenLoaded runs synchronously and onLoaded gets the data; any other
            // result gives onLoaded null.
            if (result is Result.Success<FavouriteAddressState>) {
                onScreenLoaded()
                onLoaded?.let {
                    viewModelScope.launch(Dispatchers.IO) {
                        it(result.data)
                    }
                }
            }else{
                onLoaded?.let {
                    viewModelScope.launch(Dispatchers.IO) {
                        it(null)
                    }
                }
            }
            // The flag is set after either outcome, so a failed load is never retried by later
            // lifecycle calls.
            shouldLoad = false
        }
    }
}
