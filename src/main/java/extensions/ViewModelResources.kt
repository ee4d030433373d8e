package extensions

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel

/*
 * A view model's strings and drawables, from the app's resources. app.ui.util.ViewExtensions has the same
 * functions but stays out of the build (it needs the payment method types); join them when it is in.
 */
fun AndroidViewModel.getStringFromOwner(id: Int): String = getApplication<Application>().getString(id)

fun AndroidViewModel.getContextDrawable(id: Int): Drawable? = ContextCompat.getDrawable(getApplication(), id)

fun AndroidViewModel.getString(id: Int): String = getStringFromOwner(id)

fun AndroidViewModel.getFormattedString(resId: Int, vararg formatArgs: String): String =
    String.format(getStringFromOwner(resId), *formatArgs)
