package ui.dialog

/** A dialog event that is shown as a sheet. */
open class BaseSheetEvent(
    titleRes: Int? = null,
    messageRes: Int? = null,
    positiveRes: Int? = null,
    negativeRes: Int? = null,
) : BaseDialogEvent(
    titleRes = titleRes,
    messageRes = messageRes,
    positiveRes = positiveRes,
    negativeRes = negativeRes,
)
