package app.marker

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import badge.ButtonModel

/** Something the map shows as a marker: a single place ([MarkerModel]) or a cluster of places ([ClusterModel]). */
interface MarkerModelBase

/** Which side of its point the marker's bubble is drawn on: the type indicator goes on that side. */
enum class MarkerDirection { TOP, BOTTOM }

/** The kind of a marker, which picks its type indicator and its label. */
enum class MarkerType { ONE, TWO, THREE }

/** A single place on the map: its bubble's title, badge and type, and what a tap on it does. */
data class MarkerModel(
    val title: String,
    val type: MarkerType,
    val badge: ButtonModel,
    val direction: MarkerDirection = MarkerDirection.TOP,
    val selected: Boolean = false,
    val visible: Boolean = true,
    val hideBubble: Boolean = false,
    val isCluster: Boolean = false,
    val onClick: (() -> Unit)? = null,
) : MarkerModelBase

/** Several places too close to draw apart: shown as one circle with their number, at [position]; a tap runs [clickAction]. */
data class ClusterModel(
    val count: Int,
    val position: geo.GeoPoint? = null,
    val clickAction: (() -> Unit)? = null,
) : MarkerModelBase

/** What a marker shows while it isn't loading (app.compose.ui.StateContent): its icon or its image. */
sealed interface MarkerPicture

/** A marker's icon, a drawable resource. */
data class MarkerIconModel(@DrawableRes val resId: Int) : MarkerPicture

/** A marker's image, once loaded (null until then). */
data class MarkerImageModel(val bitmap: Bitmap?) : MarkerPicture
