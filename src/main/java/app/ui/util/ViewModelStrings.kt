package app.ui.util

import androidx.lifecycle.AndroidViewModel
import app.dialog2.BaseViewModel

/** A string resource, read by a view model from its application. */
fun AndroidViewModel.getString(id: Int): String = getStringFromOwner(id)

/*
 * A formatted string from the app's resources. ViewExtensions.kt holds the same helper for any
 * AndroidViewModel but stays out of the build (it needs the payment-method classes); this one, on
 * BaseViewModel, doesn't clash with it once it comes in.
 */
fun BaseViewModel.getFormattedString(id: Int, vararg formatArgs: String): String =
    String.format(getStringFromOwner(id), *formatArgs)
