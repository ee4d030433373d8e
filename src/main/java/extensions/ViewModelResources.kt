package extensions

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel

/*
 * A view model's drawables, from the app's resources (its strings: app.ui.util). app.ui.util.ViewExtensions
 * has the same function but stays out of the build (it needs the payment method types); join them when it is in.
 */
fun AndroidViewModel.getContextDrawable(id: Int): Drawable? = ContextCompat.getDrawable(getApplication(), id)
