/*
 * Base for web screen view models: onStarted publishes a toolbar with a close icon bound to
 * requestDismiss, plus the subclass's title, and requestDismiss hands off to repository cleanup.
 */
package web

import android.app.Application
import androidx.annotation.ColorRes
import androidx.lifecycle.MutableLiveData
import app.di2.GatewayCleanupAction
import app.dialog2.BaseViewModel
import app.ui.model.IconModel
import ui.model.ToolbarModel

public abstract class WebViewModel(
    application: Application,
    public val repository: GatewayCleanupAction
) : BaseViewModel(application) {
    public val dialog: MutableLiveData<ToolbarModel>
    public val title: MutableLiveData<String>

    init {
        this@WebViewModel.dialog = MutableLiveData<ToolbarModel>()
        this@WebViewModel.title = MutableLiveData<String>()
    }

    public final override fun onStarted() {
        selectTab(2)
        // postValue delivers asynchronously on the main thread, so observers get this model after
        // onStarted returns.
        this@WebViewModel.dialog.postValue(ToolbarModel(
            title = "",
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.ic_close,
                onClick = this@WebViewModel::requestDismiss
            )
        ))
        // provideTitle runs again on each onStarted call.
        this@WebViewModel.title.postValue(this@WebViewModel.provideTitle())
    }

    public final override fun requestDismiss(): Unit {
        // Dismissal changes no LiveData here; it only calls cleanup.
        repository.cleanup()
    }

    // Color resource used as the screen background
    @ColorRes
    public open fun iconResId(): Int {
        return 2131034176
    }

    public abstract fun provideTitle(): String
}
