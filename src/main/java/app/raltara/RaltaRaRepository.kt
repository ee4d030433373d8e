package app.raltara

import android.app.Application
import app.result2.Result
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager

/** Google's transportation consumer SDK, started for the app's provider: the trip model manager that follows its trips. */
class RaltaRaRepository {
    suspend fun initialize(application: Application, apiKey: String): Result<RaltaRaSdk> =
        Result.Success(RaltaRaSdk(TripModelManager(apiKey)))
}

/** The started consumer SDK: its trip model manager. */
data class RaltaRaSdk(val tripModelManager: TripModelManager)
