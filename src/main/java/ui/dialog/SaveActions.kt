package ui.dialog

/** The communication language's saving began. */
object SaveRequestAction

/** The communication language could not be saved. */
object SaveErrorAction
