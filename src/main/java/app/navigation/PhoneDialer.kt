/*
 * Launches the system dialer or a mail app through implicit intents from whatever context
 * ActivityTracker reports. Each method first asks IntentResolver whether any app can take the
 * intent. If none can, it logs and returns an ErrorOutcome carrying an ApiError. Otherwise it
 * starts the activity, adding FLAG_ACTIVITY_NEW_TASK when the context is the Application, and
 * returns EmptyOutcome.
 */
package app.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.insets.LogTag
import app.lifecycle.tracking.ActivityTracker
import app.logging.AppLogger
import app.result2.Outcome
import errors.ApiError
import intents.IntentResolver

class PhoneDialer(private val contextProvider: ActivityTracker) {

    fun dialPhoneNumber(phoneNumber: String): Outcome {
        val currentContext = contextProvider.getCurrentContext()
        // The number is put into the tel: URI as given; ACTION_DIAL only pre-fills the dialer and
        // places no call.
        val uri = Uri.parse("tel:$phoneNumber")
        val intent = Intent(Intent.ACTION_DIAL, uri)

        return when (IntentResolver.canResolve(currentContext, intent)) {
            false -> {

                // ...in the unlikely event that couldn't be resolved, report, show s friendly error and return an error outcome
                val errorMessage = "Couldn't resolve the intent action: ${intent.action}"

                AppLogger.error(LogTag.of(this), errorMessage)

                // Only the dial path shows a toast, using a string resource id; sendEmail reports
                // failure by log and outcome alone.
                Toast.makeText(currentContext, 2131951944, Toast.LENGTH_SHORT).show()

                Outcome.ErrorOutcome(
                    ApiError(errorMessage)
                )
            }

            true -> {
                if (currentContext is Application) {

                    //If the first parameter is not an Activity, then FLAG_ACTIVITY_NEW_TASK should be used
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                currentContext.startActivity(intent)

                Outcome.EmptyOutcome
            }
        }
    }

    /** Opens the mail app on a message to [emailAddresses]. */
    fun sendEmail(emailAddresses: List<String>): Outcome {
        val currentContext = contextProvider.getCurrentContext()
        // ACTION_SENDTO with a bare mailto: URI limits handlers to mail apps; recipients go in
        // EXTRA_EMAIL as an array, and an empty list opens a draft with none.
        val intent = Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, emailAddresses.toTypedArray())
        if (!IntentResolver.canResolve(currentContext, intent)) {
            val errorMessage = "Couldn't resolve the intent action: ${intent.action}"
            AppLogger.error(LogTag.of(this), errorMessage)
            return Outcome.ErrorOutcome(ApiError(errorMessage))
        }
        // An Application context is not an Activity, so startActivity needs a new task here just
        // as in dialPhoneNumber.
        if (currentContext is Application) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        currentContext.startActivity(intent)
        return Outcome.EmptyOutcome
    }
}
