package app.ui.util

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/** A string resource read through the view model's application (ViewExtensions.kt), for callers that pass the view model. */
@JvmName("getStringFromOwnerOf")
fun getStringFromOwner(owner: AndroidViewModel, @StringRes id: Int): String = owner.getStringFromOwner(id)

/** A formatted string resource read through the view model's application, for callers that pass the view model. */
@JvmName("getFormattedStringOf")
fun getFormattedString(owner: AndroidViewModel, @StringRes id: Int, vararg formatArgs: String): String =
    owner.getFormattedString(id, *formatArgs)
