/*
 * Starts the activity named by a Flow from the Application context. The class is resolved by name
 * at run time, and any extras are added to the intent. A class that cannot be found is logged and
 * rethrown as ValidationException, so callers must expect that exception and not
 * ClassNotFoundException. finishBookingScreen works separately and finishes whichever activity is
 * currently tracked, if there is one.
 */
package navigation

import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.di5.TrueProvider
import app.insets.tagFor
import app.logging.AppLogger
import validation.ValidationException

class FlowNavigator(
    private val application: Application,
    trueProvider: TrueProvider
) {

    fun navigate(flow: Flow, extras: Bundle?) {
        try {
            val targetClass = application
            // Class.forName needs the full name, such as "com.example.BookingActivity"; a misspelt
            // name fails only here, at run time.
            val newIntent = Intent().setClass(targetClass, Class.forName(flow.className))
            // Always starts the flow in a new task; the clearTop/clearTask branch is never taken.
            when (true) {
                true -> newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                else -> {
                    if (flow.clearTop) newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    if (flow.clearTask) newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }
            if (extras != null) newIntent.putExtras(extras)
            // The activity is started from the Application rather than from an Activity, which is
            // why the new-task flag is added above.
            application.startActivity(newIntent)
        } catch (e: ClassNotFoundException) {
            val errorMessage = "Flow for class name : ${flow.className} is unavailable."
            AppLogger.Logger2.errorIfEnabled(tagFor(this), errorMessage, e)
            throw ValidationException(errorMessage)
        }
    }

    /** The booking screen closed (PlaceBookingCoordinator.onBackPressed): the activity in the foreground finished. */
    fun finishBookingScreen() {
        (application as? com.belronex.passengerapp.PassengerAppApplication)?.contextProvider?.getCurrentActivity()?.finish()
    }

}
