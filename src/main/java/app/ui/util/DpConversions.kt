package app.ui.util

import android.content.res.Resources

/** [dp] density-independent pixels in the screen's pixels, for drawing. */
fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
