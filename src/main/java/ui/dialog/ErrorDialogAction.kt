package ui.dialog

import booking.mapper.ThrowableMapper

/** The dialog for a step that failed: it says that something went wrong. */
class ErrorDialogAction(val errorMapper: ThrowableMapper) : BaseDialogEvent(
    titleRes = R.string.error_title,
)
