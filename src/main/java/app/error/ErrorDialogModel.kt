package app.error

/** An error dialog with the default title and text. */
class ErrorDialogModel : ui.dialog.BaseDialogEvent(titleRes = com.belronex.passengerapp.R.string.error_title)
