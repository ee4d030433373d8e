/*
 * Shared view model state for screens: four Boolean page states, plus LiveData streams for page
 * errors, messages, navigation, dialogs and close events. selectTab sets the page states together
 * so that at most one is true.
 */
package app.dialog2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import common.Resource
import ui.dialog.BaseDialogEvent
import ui.dialog.EventCallbacks

open class BaseViewModel(application: Application) : AndroidViewModel(application),
	BooleanStateProvider {

	/**
	 * Also exposed as visibleState.
	 */
	val isLoadingLive = MutableLiveData<Boolean>()
	val isEmptyLive = MutableLiveData<Boolean>()
	val isRefreshingLive = MutableLiveData<Boolean>()
	val isErrorLive = MutableLiveData<Boolean>()

	val pageErrorsLive = MutableLiveData<Resource<BaseDialogEvent>>()
	val messagesLive = MutableLiveData<Resource<BaseDialogEvent>>()
	val navigationEvents = MutableLiveData<Resource<EventCallbacks>>()
	val dialogEvents = MutableLiveData<Resource<ButtonStyle>>()
	/**
	 * Exposed as a plain Java field.
	 */
	@JvmField val closeEvents = MutableLiveData<Resource<ScreenTextStyle>>()

	override val visibleState: MutableLiveData<Boolean> get() = isLoadingLive

	/**
	 * Codes 0 to 3 make loading, empty, refreshing or error true and the rest false. For example,
	 * selectTab(2) sets only isRefreshingLive to true. Any other code sets all four to false.
	 * postValue lets this run off the main thread.
	 */
	fun selectTab(tab: Int) {
		visibleState.postValue(tab == 0)
		isRefreshingLive.postValue(tab == 2)
		isEmptyLive.postValue(tab == 1)
		isErrorLive.postValue(tab == 3)
	}

	open fun requestDismiss() {}

	open fun onStarted(){}

	open fun onStopped(){}
}
