package app.ui.util

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/** A string resource read through the view model's application (ViewExtensions.kt), for callers that pass the view model. */
@JvmName("getStringFromOwnerOf")
fun getStringFromOwner(owner: AndroidViewModel, @StringRes id: Int): String = owner.getStringFromOwner(id)
