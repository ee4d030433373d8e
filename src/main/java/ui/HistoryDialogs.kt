package ui

import android.app.Activity
import android.app.AlertDialog
import app.navigation.messageDialog
import android.app.ProgressDialog
import android.content.ContextWrapper
import app.booking.view.HistoryCoordinatorImpl
import com.belronex.passengerapp.R
import java.lang.ref.WeakReference

// What the ride history coordinator's UI-thread runnables show: a plain message dialog, and the progress dialog the
// tree shows while it loads (as ElnoViaScreens' showTrackingLoading).

/** The activity of the history's nav host. */
internal fun HistoryCoordinatorImpl.historyActivity(): Activity? {
    var context = getNavController()?.context
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    return context as? Activity
}

internal object HistoryDialogs {
    private var message: WeakReference<AlertDialog>? = null
    private var progress: WeakReference<ProgressDialog>? = null

    fun showMessage(activity: Activity?, text: String?) {
        hideMessage()
        message = messageDialog(activity, null, text)?.let(::WeakReference) ?: return
    }

    fun hideMessage() {
        message?.get()?.dismiss()
        message = null
    }

    fun showProgress(activity: Activity?) {
        activity ?: return
        hideProgress()
        progress = WeakReference(ProgressDialog.show(activity, null, activity.getString(R.string.history_loading)))
    }

    fun hideProgress() {
        progress?.get()?.dismiss()
        progress = null
    }
}
