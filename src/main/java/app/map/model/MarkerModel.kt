package app.map.model

import com.belronex.core.domain.model.address.DomainAddress
import geo.GeoPoint
import map.LabelPosition

/** The kind of a booking-map marker: the pickup, the destination or a nearby job ([map.MapMarkerType]). */
typealias MarkerType = map.MapMarkerType

/** A marker's picture on the booking map: shown or not, and the address it pictures once there is one. */
data class MarkerImageModel(val isVisible: Boolean, val address: DomainAddress?)

/** A marker on the booking map (the booking screen's pickup marker, app.booking2.BookingActivityViewState). */
data class MarkerModel(
    val coordinates: GeoPoint?,
    val onClick: (() -> Unit)?,
    val description: String,
    val type: MarkerType,
    val labelPosition: LabelPosition?,
    val image: MarkerImageModel,
    val isVisible: Boolean,
    val isLoading: Boolean,
) {
    /**
     * The decompiled callers pass the Kotlin defaults mask last; the values they pass at its masked places
     * are the defaults (null), so the mask changes nothing.
     */
    constructor(
        coordinates: GeoPoint?,
        onClick: (() -> Unit)?,
        description: String,
        type: MarkerType,
        labelPosition: LabelPosition?,
        image: MarkerImageModel,
        isVisible: Boolean,
        isLoading: Boolean,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
    ) : this(coordinates, onClick, description, type, labelPosition, image, isVisible, isLoading)
}
