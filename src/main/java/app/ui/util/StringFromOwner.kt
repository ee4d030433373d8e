package app.ui.util

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/** A string resource, read through the view model's application. */
fun AndroidViewModel.getStringFromOwner(@StringRes id: Int): String = getApplication<Application>().getString(id)

/** The same, for callers that pass the view model. */
@JvmName("getStringFromOwnerOf")
fun getStringFromOwner(owner: AndroidViewModel, @StringRes id: Int): String = owner.getStringFromOwner(id)
