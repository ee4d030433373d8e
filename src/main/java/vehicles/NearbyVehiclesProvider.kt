package vehicles

import androidx.lifecycle.MutableLiveData
import geo.GeoPoint
import kotlinx.coroutines.CoroutineScope
import map.VehicleMarker
import resource.Resource

/** The free vehicles near the pickup, shown on the booking map. */
class NearbyVehiclesProvider {
    var searchCoordinates: GeoPoint? = null
    var vehicles: List<VehicleMarker> = emptyList()
    val vehiclesLiveData: MutableLiveData<Resource<List<VehicleMarker>>> = MutableLiveData()

    fun fetchNearbyVehicles(scope: CoroutineScope) {
        vehiclesLiveData.postValue(Resource(vehicles))
    }
}
