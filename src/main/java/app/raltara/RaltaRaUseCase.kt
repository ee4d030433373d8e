/*
 * Sets up a trip-sharing SDK through a repository and ties the session's cleanup to a lifecycle.
 * initializeSdk must succeed before this object observes the lifecycle. After that, onDestroy
 * stops and forgets the journey sharing session and trip model. tripModelManager is kept.
 */
package app.raltara

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.result2.Outcome
import app.result2.Result
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession

class RaltaRaUseCase(val sdkRepository: RaltaRaRepository) : DefaultLifecycleObserver {

    /**
     * Null until initializeSdk succeeds. It also stays null if that success carries no data.
     */
    var tripModelManager: TripModelManager? = null
    var journeySharingSession: JourneySharingSession? = null
    var tripModel: TripModel? = null

    suspend fun initializeSdk(lifecycleOwner: LifecycleOwner, application: Application, apiKey: String): Outcome {
        return when (val cs = sdkRepository.initialize(application, apiKey) ) {
            is Result.Error -> Outcome.ErrorOutcome(cs.error)
            is Result.Success -> {
                tripModelManager = cs.data?.tripModelManager
                // Registration happens only on success, so after a failed initialization onDestroy
                // never fires here.
                lifecycleOwner.lifecycle.addObserver(this)
                Outcome.EmptyOutcome.EMPTY
            }
        }
    }

    /**
     * Stops the session if one is set, then clears it and tripModel. tripModelManager stays.
     */
    fun releaseSession() {
        journeySharingSession?.stop()
        journeySharingSession = null
        tripModel = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        releaseSession()
        super.onDestroy(owner)
    }

}
