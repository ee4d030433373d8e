// Stands in for Google's transportation consumer SDK (not served by Maven Central): a session shown on the map
// (JourneySharingSession's base), with the obfuscated members that the SDK's session model (zzgq) calls.
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.internal.transportation_consumer.zzga
import com.google.android.gms.internal.transportation_consumer.zzgd
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle
import java.util.EnumMap

abstract class Session {
    private val routes = listOf(MutableLiveData<Any?>())
    private val stops = listOf(MutableLiveData<Any?>())
    private val vehicles = listOf(MutableLiveData<Any?>())
    private val camera = MutableLiveData<Any?>()
    private val state = MutableLiveData<Any?>()

    val markerOptions: MutableMap<zzgd, MarkerOptions> = EnumMap(zzgd::class.java)
    val polylineOptions: MutableMap<zzga, PolylineOptions> = EnumMap(zzga::class.java)
    val trafficStyles: MutableMap<zzga, TrafficStyle> = EnumMap(zzga::class.java)

    /** True once the styles set are applied to the map ([zzs]). */
    var isStyled = false
        private set

    /** The live data of the session's routes. */
    fun zzk(): List<MutableLiveData<Any?>> = routes

    /** Of its stops. */
    fun zzl(): List<MutableLiveData<Any?>> = stops

    /** Of its vehicles. */
    fun zzm(): List<MutableLiveData<Any?>> = vehicles

    fun zzn(): LiveData<Any?> = camera

    fun zzo(): LiveData<Any?> = state

    /** Sets the options of a marker type; null restores the default. */
    fun zzp(type: zzgd, options: MarkerOptions?) {
        if (options != null) markerOptions[type] = options else markerOptions.remove(type)
        isStyled = false
    }

    /** Sets the options of a polyline type; null restores the default. */
    fun zzq(type: zzga, options: PolylineOptions?) {
        if (options != null) polylineOptions[type] = options else polylineOptions.remove(type)
        isStyled = false
    }

    /** Sets the traffic style of a polyline type; null restores the default. */
    fun zzr(type: zzga, style: TrafficStyle?) {
        if (style != null) trafficStyles[type] = style else trafficStyles.remove(type)
        isStyled = false
    }

    /** Applies the styles set. */
    fun zzs() {
        isStyled = true
    }
}
