package app.button

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.dialog2.ButtonStyle

/** Shows the dialog event that a view model posts on its dialog events. */
object ButtonStyleActions {
    @JvmStatic
    fun handle(context: Context, style: ButtonStyle) {
        val builder = AlertDialog.Builder(context)
        style.iconRes?.let { builder.setIcon(it) }
        style.labelRes?.let { builder.setMessage(it) } ?: style.text?.let { builder.setMessage(it) }
        builder.setPositiveButton(android.R.string.ok, null).show()
    }
}
