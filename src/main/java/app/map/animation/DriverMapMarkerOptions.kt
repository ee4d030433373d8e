/*
 * Turns a position, an optional rotation and an optional icon URL into Google Maps MarkerOptions.
 * downloadIcon loads the URL as a software bitmap through one lazily built Coil ImageLoader, and
 * createDriverMapMarkerOptions scales the result to map_marker_size and centres it on the point.
 */
package app.map.animation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import coil3.ImageLoader
import geo.GeoPoint
import coil3.BitmapImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.error
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.belronex.passengerapp.R

/**
 * Builds a driver marker. Its icon is downloaded if an icon URL is available,
 * otherwise (or if nothing could be loaded) a default one is used.
 */
internal class DriverMapMarkerOptions(context: Context) {

    private val defaultIcon by lazy {
        DrawableIconProvider(this, context).invoke() as Bitmap?
    }

    private val imageLoader by lazy {
        ImageLoader.Builder(context).build()
    }

    suspend fun createDriverMapMarkerOptions(
        context: Context,
        position: GeoPoint,
        rotation: Float?,
        url: String?
    ): MarkerOptions? {
        // A null url skips the download. A download that yields no image falls back to defaultIcon
        // on the next line, and if that is null too, the function returns null.
        val icon: Bitmap? = if (url == null) defaultIcon else downloadIcon(context, url)
        return (icon ?: defaultIcon)?.let { bmp ->
            MarkerOptions()
                .position(LatLng(position.latitude, position.longitude))
                .also {
                    val size = context.resources.getDimension(R.dimen.map_marker_size)
                    // Scales the longer side to the dimension in pixels while keeping the aspect
                    // ratio; for example, a 96x64 bitmap with a 48 px dimension gets factor 0.5
                    // and becomes 48x32.
                    val factor = size / maxOf(bmp.width, bmp.height)
                    val scaledBmp = Bitmap.createScaledBitmap(
                        bmp,
                        (bmp.width * factor).toInt(),
                        (bmp.height * factor).toInt(),
                        false
                    )

                    // Anchoring at 0.5, 0.5 puts the bitmap's centre on the position, so any
                    // rotation turns it around that point.
                    it.icon(BitmapDescriptorFactory.fromBitmap(scaledBmp)).anchor(0.5F, 0.5F)
                    rotation?.let { rota -> it.rotation(rota) }
                }
        }
    }

    private suspend fun downloadIcon(context: Context, url: String): Bitmap? {
        // On a failed load, ic_fleet_heatmap_marker becomes the result image. allowHardware(false)
        // keeps the bitmap in software memory so it can be scaled and drawn on a Canvas.
        val request = ImageRequest
            .Builder(context)
            .data(url)
            .error(R.drawable.ic_fleet_heatmap_marker)
            .allowHardware(false)
            .build()

        return imageLoader.execute(request).image?.let { drawable ->
            val width = drawable.width
            val height = drawable.height

            // Non-bitmap images, and bitmaps whose config is null, fall back to ARGB_8888.
            val config = when (drawable) {
                is BitmapImage -> drawable.bitmap.config
                else -> null
            } ?: Bitmap.Config.ARGB_8888

            // The loaded bitmap is reused when it already has the wanted size and config
            when {
                drawable is BitmapImage && drawable.bitmap.run { this.width == width && this.height == height && this.config == config } -> drawable.bitmap
                else -> Bitmap.createBitmap(width, height, config).apply {
                    val canvas = Canvas(this)
                    drawable.draw(canvas)
                }
            }
        }
    }
}
