package app.ui.util

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/** A view model's string in the app's language. */
fun AndroidViewModel.localizedString(@StringRes id: Int): String = getStringFromOwner(id)
