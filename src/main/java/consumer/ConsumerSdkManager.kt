package consumer

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import results.Result

/** Google's transportation consumer SDK as the booking screen uses it: the trip followed live. */
class ConsumerSdkManager {
    var tripModelManager: TripModelManager? = null
    var tripModel: TripModel? = null
    var journeySharingSession: JourneySharingSession? = null

    fun reset() {
        journeySharingSession?.stop()
        journeySharingSession = null
        tripModel = null
    }

    fun initialize(lifecycleOwner: LifecycleOwner, application: Application, providerId: String): Result {
        tripModelManager = TripModelManager(providerId)
        return Result.Success
    }
}
