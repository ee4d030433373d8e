package app.offerscreen

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dialog2.BaseViewModel
import common.Resource
import ui.dialog.BaseDialogEvent

/** A screen's view model that loads its content when the screen starts and can fetch it again. */
abstract class LoadableViewModel(application: Application) : BaseViewModel(application) {
    /** The business payment's confirmation (OfferViewModel): a dialog the screen shows, as its other dialogs, from [messagesLive]. */
    val confirmationDialogEvents: MutableLiveData<Resource<BaseDialogEvent>> get() = messagesLive

    abstract fun load()

    abstract fun refresh()

    override fun onStarted() = load()
    override fun onStopped() = refresh() // the screen resumed (OfferFragment.onResume): a method that couldn't be read is read again

    fun appContext(): Application = getApplication()

    /** 0 loaded (the screen shows its content), 1 error, 2 loading (the screen shows its skeleton). */
    fun updateLoadState(state: Int) {
        isLoadingLive.postValue(state == 2)
        isRefreshingLive.postValue(state == 0)
        isErrorLive.postValue(state == 1)
    }
}
