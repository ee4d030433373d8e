package app.compose.ui

import android.content.Context
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/** The vector drawable [resId] as a map marker's icon (the default marker where it has none), by [drawableToDescriptor]. */
fun bitmapDescriptorFromVector(context: Context, resId: Int): BitmapDescriptor =
    context.drawableToDescriptor(resId) ?: BitmapDescriptorFactory.defaultMarker()
