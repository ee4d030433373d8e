package app.ui.util

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.dialog2.BaseViewModel

/** A string resource, read by a view model from its application. */
fun AndroidViewModel.getString(id: Int): String = getApplication<Application>().getString(id)

/*
 * A view model's strings from the app's resources. ViewExtensions.kt holds the same helpers for any
 * AndroidViewModel but stays out of the build (it needs the payment-method classes); these, on
 * BaseViewModel, don't clash with them once it comes in.
 */

fun BaseViewModel.getStringFromOwner(id: Int): String = getApplication<android.app.Application>().getString(id)

fun BaseViewModel.getFormattedString(id: Int, vararg formatArgs: String): String =
    String.format(getStringFromOwner(id), *formatArgs)
