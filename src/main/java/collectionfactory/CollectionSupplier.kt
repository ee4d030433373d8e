@file:JvmName("CollectionSupplier")

package collectionfactory

import com.google.android.gms.maps.model.LatLng

/** Whether two map positions are the same place (app.booking2.LocationUpdater: the map came to rest where the pickup already is). */
fun isSameLocation(first: LatLng, second: LatLng): Boolean =
    first.latitude == second.latitude && first.longitude == second.longitude
