package app.ui.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/**
 * A listener that applies the top system window inset as a top margin to a given view.
 */
internal class InsetsTopMarginListener(private val view:View) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.systemWindowInsetTop
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(0, top, 0, 0)
        }
        return insets.consumeSystemWindowInsets()
    }
}
