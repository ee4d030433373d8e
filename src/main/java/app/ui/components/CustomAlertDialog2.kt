/*
 * Builds an AppCompat AlertDialog around a custom inflated layout with an optional icon, title,
 * message and up to two buttons, hiding each piece whose input is missing. All the work happens in
 * the constructor. When a context is given, it inflates the layout, fills each view or sets it to
 * GONE, and attaches the click and dialog listeners. It then stores the created dialog in `dialog`
 * with a transparent, inset window background. Texts come from resolveText, where a resource id
 * wins over a literal string, and the dialog is created here but never shown.
 */
package app.ui.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ui.util.dpToPx
import app.ui.components.DismissListener

class CustomAlertDialog2(
    val context: Context? = null,
    iconRes: Int? = null,
    title: String? = null,
    titleRes: Int? = null,
    message: String? = null,
    messageRes: Int? = null,
    positiveRes: Int? = null,
    negativeRes: Int? = null,
    positiveListener: (() -> Unit)? = null,
    negativeListener: (() -> Unit)? = null,
    cancelListener: (() -> Unit)? = null,
    dismissListener: (() -> Unit)? = null,
    closeListener: (() -> Unit)? = null,
) {

    val onCancel: (() -> Unit)? = cancelListener
    val onClose: (() -> Unit)? = closeListener
    var dialog: AlertDialog? = null

    init {
        // Without a context nothing is inflated or created, so `dialog` stays null.
        if (context != null) {
            val systemService = context.getSystemService("layout_inflater") as LayoutInflater
            val inflatedView: View = systemService.inflate(R.layout.custom_alert_dialog_2, null as ViewGroup? )

            // Получаем ссылки на все компоненты разметки
            val iconView: ImageView = inflatedView.findViewById(R.id.ic_icon)!!
            // Each `!!` lookup throws if the layout lacks that id, so the layout must define all
            // six views used here.
            val titleView: TextView = inflatedView.findViewById(R.id.tv_title)!!
            val messageView: TextView = inflatedView.findViewById(R.id.tv_message)!!
            // Only whether this is null matters below: it decides whether a cancel listener is
            // registered on the builder.
            val localCancelListener: (() -> Unit)? = this.onCancel
            val positiveButton: Button = inflatedView.findViewById(R.id.bt_positive)!!
            val negativeButton: Button = inflatedView.findViewById(R.id.bt_negative)!!
            val spaceView: Space = inflatedView.findViewById(R.id.space)!!

            val builder = AlertDialog.Builder(context) // Создаем AlertDialog Builder

            if (iconRes != null) {
                iconView.setImageResource(iconRes)
                iconView.visibility = 0 // VISIBLE
            } else {
                iconView.visibility = 8	 // GONE
            }

            // With title "Hi" and titleRes also set, the resource string is shown; with titleRes
            // null, "Hi" is shown; with both null, the title view is hidden.
            val resolvedTitle = resolveText(title, titleRes)

            if (resolvedTitle != null) {
                titleView.text = resolvedTitle
                titleView.visibility = 0 // VISIBLE
            } else {
                titleView.visibility = 8 // GONE
            }

            val resolvedMessage = resolveText(message, messageRes)

            if (resolvedMessage != null) {
                messageView.text = resolvedMessage
                messageView.visibility = 0 // VISIBLE
            } else {
                messageView.visibility = 8 // GONE
            }

            // Button labels come only from resource ids, because null is passed as the literal;
            // without positiveRes the button is hidden and positiveListener is never attached.
            val positiveButtonRes = resolveText(null, positiveRes)
            if (positiveButtonRes != null) {
                positiveButton.text = positiveButtonRes
                positiveButton.visibility = 0 // VISIBLE
                positiveButton.setOnClickListener(AlertActionClickListener(positiveListener, this))
            } else {
                positiveButton.visibility = 8 // GONE
            }

            val negativeButtonRes = resolveText(null, negativeRes)
            if (negativeButtonRes != null) {
                negativeButton.text = negativeButtonRes
                negativeButton.visibility = 0 // VISIBLE
                negativeButton.setOnClickListener(AlertDismissClickListener(negativeListener, this))
            } else {
                negativeButton.visibility = 8 // GONE
            }

            // Read back from the visibilities just set, so this is true only when both positiveRes
            // and negativeRes were given.
            val bothButtonsVisible = negativeButton.visibility == 0 && positiveButton.visibility == 0

            if (bothButtonsVisible) { // Если обе кнопки видимы, показываем между ними Space
                // Otherwise the Space keeps whatever visibility the layout declares.
                spaceView.visibility = 0
            }

            builder.setView(inflatedView)

            // Registered only when a cancel listener was passed; the wrapper receives this
            // instance rather than the lambda.
            if (localCancelListener != null) {
                builder.setOnCancelListener(DialogCancelListener(this))
            }

            if (dismissListener != null) {
                builder.setOnDismissListener(DismissListener(dismissListener))
            }

            // The view and listeners must be on the builder before create(); the window background
            // is only changed afterward.
            this.dialog = builder.create()
            val transparentBackground = ColorDrawable(0)
            // The fully transparent colour is inset by 18 dp on every side, so only the inflated
            // layout is drawn, with that margin from the window edges.
            val insetBackground = InsetDrawable(transparentBackground, 18.dpToPx())
            this.dialog?.window?.setBackgroundDrawable(insetBackground)
        }
    }

    fun resolveText(text: String?, resourceId: Int?): String? {
        // If resourceId is set but context is null, the let yields null and the literal text is
        // used instead.
        return resourceId?.let { this.context?.getString(it) } ?: text
    }
}
