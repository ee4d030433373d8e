package app.history

import android.app.Application
import app.dialog2.BaseViewModel

/** The ride history activity's view model: its screens come from its navigation graph. */
class HistoryViewModel(application: Application) : BaseViewModel(application) {
    /** The activity shows its content: nothing loading, no error. */
    fun initialiseViewState() = selectTab(-1)
}
