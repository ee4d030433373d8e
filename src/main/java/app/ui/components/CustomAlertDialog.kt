/*
 * Builds an AlertDialog from an inflated custom layout, showing or hiding the icon, title,
 * message, checkbox and two buttons according to which arguments are given. All the work happens
 * in the constructor: texts are resolved through resolveText, click handlers are attached to the
 * buttons, and cancel and dismiss callbacks are set on the builder. The created dialog gets a
 * transparent inset background and is stored in the public dialog field. It is only created here
 * and never shown, so callers show it through dialog.
 */
package app.ui.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.ui.util.dpToPx

internal class CustomAlertDialog(
    private val context: Context? = null,
    @DrawableRes icon: Int? = null,
    title: String? = null,
    @StringRes titleRes: Int? = null,
    message: String? = null,
    @StringRes messageRes: Int? = null,
    @StringRes primaryButton: Int? = null,
    @StringRes secondaryButton: Int? = null,
    @StringRes checkBoxTextRes: Int? = null,
    checkedChangeListener: ((Boolean) -> Unit)? = null,
    secondaryClickListener: (() -> Unit)? = null,
    val primaryClickListener: (() -> Unit)? = null,
    negativeButton: (() -> Unit)? = null,
    val dismissListener: (() -> Unit)? = null,
) {
    @JvmField var dialog: AlertDialog? = null

    /**
     * With a null context nothing is inflated and dialog stays null, so callers must handle that
     * case.
     */
    init {
        if (context != null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.alert_dialog, null)
            // Each lookup uses !!, so a layout that lacks any of these ids throws during
            // construction.
            val iconView = view.findViewById<ImageView>(R.id.iv_icon)!!
            val titleView = view.findViewById<TextView>(R.id.tv_title)!!
            val messageView = view.findViewById<TextView>(R.id.tv_message)!!
            val primaryButtonView = view.findViewById<Button>(R.id.btn_ok)!!
            val secondaryButtonView = view.findViewById<Button>(R.id.btn_cancel)!!
            val buttonSpace = view.findViewById<Space>(R.id.space)!!
            val checkBox = view.findViewById<CheckBox>(R.id.cb_checkbox)!!
            val builder = AlertDialog.Builder(context)

            if (icon != null) {
                iconView.setImageResource(icon)
                iconView.visibility = View.VISIBLE
            } else {
                iconView.visibility = View.GONE
            }

            // A resource id wins over the literal text: title "Hi" together with titleRes shows
            // the resource string, and when both are null the view is hidden.
            val titleText = resolveText(title, titleRes)
            if (titleText != null) {
                titleView.text = titleText
                titleView.visibility = View.VISIBLE
            } else {
                titleView.visibility = View.GONE
            }

            val messageText = resolveText(message, messageRes)
            if (messageText != null) {
                messageView.text = messageText
                messageView.visibility = View.VISIBLE
            } else {
                messageView.visibility = View.GONE
            }

            // The buttons and the checkbox accept only resource ids, so a null id hides them.
            val primaryText = resolveText(null, primaryButton)
            if (primaryText != null) {
                primaryButtonView.text = primaryText
                primaryButtonView.visibility = View.VISIBLE
                // The primary click is handed to CheckboxClickListener along with the checkbox and
                // this wrapper.
                primaryButtonView.setOnClickListener(
                    CheckboxClickListener(
                        checkedChangeListener,
                        checkBox,
                        this
                    )
                )
            } else {
                primaryButtonView.visibility = View.GONE
            }

            val checkBoxText = resolveText(null, checkBoxTextRes)
            if (checkBoxText != null) {
                checkBox.text = checkBoxText
                checkBox.visibility = View.VISIBLE
            } else {
                checkBox.visibility = View.GONE
            }

            val secondaryText = resolveText(null, secondaryButton)
            if (secondaryText != null) {
                secondaryButtonView.text = secondaryText
                secondaryButtonView.visibility = View.VISIBLE
                secondaryButtonView.setOnClickListener(
                    DialogActionClickListener(
                        secondaryClickListener,
                        this
                    )
                )
            } else {
                secondaryButtonView.visibility = View.GONE
            }

            // The spacer is made visible only when both buttons show; otherwise it keeps the
            // visibility set in the layout.
            if (secondaryButtonView.visibility == View.VISIBLE && primaryButtonView.visibility == View.VISIBLE) {
                buttonSpace.visibility = View.VISIBLE
            }

            builder.setView(view)
            // primaryClickListener runs when the dialog is cancelled, which is separate from the
            // primary button's click handler.
            if (primaryClickListener != null) builder.setOnCancelListener {
                primaryClickListener.invoke()
            }
            // negativeButton runs on every dismissal.
            if (negativeButton != null) builder.setOnDismissListener {
                negativeButton.invoke()
            }
            // create builds the dialog without showing it, so its window can be styled before it
            // appears.
            this.dialog = builder.create()

            // A transparent background inset by 18 dp, converted with dpToPx, leaves a margin
            // around the dialog content.
            val inset = InsetDrawable(
                /* drawable = */ ColorDrawable(Color.TRANSPARENT),
                /* inset = */ 18.dpToPx()
            )

            this.dialog?.window?.setBackgroundDrawable(/* d = */ inset)
        }
    }

    /**
     * Returns the resource string when both res and context are non-null, otherwise value; for
     * example value "OK" with a null res gives "OK".
     */
    private fun resolveText(value: String?, @StringRes res: Int?): String? =
        res?.let { context?.getString(it) } ?: value
}
