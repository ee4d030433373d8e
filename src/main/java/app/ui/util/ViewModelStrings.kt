package app.ui.util

import androidx.lifecycle.AndroidViewModel
import app.dialog2.BaseViewModel

/** A string resource, read by a view model from its application. */
fun AndroidViewModel.getString(id: Int): String = getStringFromOwner(id)

/* A formatted string from the app's resources, on BaseViewModel for Java callers (ViewExtensions.kt has it for any AndroidViewModel). */
fun BaseViewModel.getFormattedString(id: Int, vararg formatArgs: String): String =
    String.format(getStringFromOwner(id), *formatArgs)
