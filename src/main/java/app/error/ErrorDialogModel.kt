package app.error

/** An error dialog with the default title and text. */
class ErrorDialogModel
