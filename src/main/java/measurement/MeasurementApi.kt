/*
 * Exposes the platform MeasurementManager through suspend functions. For each real call, the
 * manager gets cont.asOutcomeReceiver(), so the coroutine resumes with the platform's result or
 * throws the error it reports. The web source, web trigger and deletion calls run a prepare step
 * inside the suspension block and then throw.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Measurement API Abstraction
 */
sealed class MeasurementApi {
    /**
     * Lint checks are suppressed, so nothing here stops construction on a device that lacks the
     * measurement service.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class PlatformMeasurementApi(context: Context) : MeasurementApi() {

        /**
         * The !! throws at construction if the system service is absent, so a created instance
         * always holds a manager.
         */
        private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)!!

        /**
         * Suspends until the receiver gets the status Int from the platform, or throws its
         * reported error.
         */
        suspend fun getMeasurementStatus(): Int = suspendCancellableCoroutine { cont ->
            manager.getMeasurementApiStatus(MeasurementCallback(), cont.asOutcomeReceiver())
        }

        /**
         * The Any result is discarded, so the function completes with Unit once registration is
         * reported.
         */
        suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerSource(uri, inputEvent, MeasurementCallback(), cont.asOutcomeReceiver())
            }
        }

        /**
         * Like registerSource, it waits only for the receiver's outcome and returns Unit.
         */
        suspend fun registerTrigger(uri: Uri) {
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerTrigger(uri, MeasurementCallback(), cont.asOutcomeReceiver())
            }
        }

        /**
         * The block throws before it can suspend, so the caller receives the exception directly.
         */
        suspend fun registerWebSource(request: WebSourceRegistrationRequest): Unit = suspendCancellableCoroutine {
            WebSourceRequestSupport.prepare()
            // Always fails with a NullPointerException.
            throw NullPointerException()
        }

        suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest): Unit = suspendCancellableCoroutine {
            WebTriggerRequestSupport.prepare()
            // Always fails with a NullPointerException.
            throw NullPointerException()
        }

        suspend fun deleteRegistrations(request: DeletionRequest): Unit = suspendCancellableCoroutine {
            DeletionRequestSupport.prepare()
            // Always fails with a NullPointerException.
            throw NullPointerException()
        }
    }
}
