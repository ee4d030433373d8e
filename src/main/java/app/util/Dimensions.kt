package app.util

/** Sizes in the screen's pixels, for the map's drawing. */
object Dimensions {
    fun dpToPx(dp: Int): Float = app.ui.util.dpToPx(dp)
}
