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

abstract class Session {
    private val routes = listOf(MutableLiveData<Any?>())
    private val stops = listOf(MutableLiveData<Any?>())
    private val vehicles = listOf(MutableLiveData<Any?>())
    private val camera = MutableLiveData<Any?>()
    private val state = MutableLiveData<Any?>()

    /** The live data of the session's routes. */
    fun zzk(): List<MutableLiveData<Any?>> = routes

    /** Of its stops. */
    fun zzl(): List<MutableLiveData<Any?>> = stops

    /** Of its vehicles. */
    fun zzm(): List<MutableLiveData<Any?>> = vehicles

    fun zzn(): LiveData<Any?> = camera

    fun zzo(): LiveData<Any?> = state

    /** The options of a marker type, a polyline type and its traffic (nothing is drawn here, so none is kept). */
    fun zzp(type: zzgd, options: MarkerOptions?) = Unit

    fun zzq(type: zzga, options: PolylineOptions?) = Unit

    fun zzr(type: zzga, style: TrafficStyle?) = Unit

    /** Applies the styles set. */
    fun zzs() = Unit
}
