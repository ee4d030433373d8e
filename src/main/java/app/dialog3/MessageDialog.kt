/*
 * Wraps a message layout in a non-cancelable AlertDialog whose text setMessage can replace later.
 * The init block inflates the view, looks up messageView and creates dialog only when context is
 * non-null. Otherwise dialog stays unassigned, and reading it throws
 * UninitializedPropertyAccessException.
 */
package app.dialog3

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

class MessageDialog(private val context: Context?) {

    private var message: String? = null
    private var messageResId: Int? = null
    var onCancel: (() -> Unit)? = null

    private var messageView: TextView? = null
    lateinit var dialog: AlertDialog

    fun setMessage(message: String?, messageResId: Int?) {
        this.messageResId = messageResId
        this.message = message

        // The resource text wins over the plain message when it resolves
        var resourceText: String? =
            messageResId?.let { context?.getString(it) }
        // getString throws rather than returning null for an unknown id, so this fallback to
        // message is reached only when context is null. If both arguments are null, the shown text
        // is left unchanged.
        if (messageResId != null && resourceText == null) {
            resourceText = message
        } else if (messageResId == null) {
            resourceText = message
        }
        if (resourceText != null) {
            messageView?.text = resourceText
        }
    }

    init {

        context?.let {
            val inflater: LayoutInflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.dialog_message, null)

            messageView = view.findViewById(R.id.dialog_message_text)

            val resourceText = messageResId?.let { resId -> it.getString(resId) } ?: message
            if (resourceText != null) {
                messageView?.text = resourceText
            }

            // With cancelable false, the back key and outside taps do not cancel the dialog, so
            // the listener runs only on an explicit cancel() call.
            val alertDialogBuilder =
                AlertDialog.Builder(it, R.style.RoundedCornerAlertDialog)
                    .setView(view)
                    .setCancelable(false)
                    .setOnCancelListener(CancelListener(this))

            dialog = alertDialogBuilder.create()
        }

    }
}
