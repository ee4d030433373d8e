/*
 * Builds its message once, at construction, by running String.format on the resource string with
 * appName as the argument.
 */
package ui.dialog

import android.app.Application

data class CashNotAllowError(
    val context: Application,
    val appName: String
) : BaseDialogEvent(
    titleRes = R.string.cashNotAllowed_title,
    messageString = context.getString(R.string.cashNotAllowed_message).format(appName),
)
