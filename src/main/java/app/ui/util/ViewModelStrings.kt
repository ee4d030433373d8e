package app.ui.util

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** A string resource, read by a view model from its application. */
fun AndroidViewModel.getString(id: Int): String = getApplication<Application>().getString(id)
