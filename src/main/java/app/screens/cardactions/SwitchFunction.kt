package app.screens.cardactions

/** An action without arguments that a dialog runs when it is dismissed (`alert.dialog.ActionDialog`). */
typealias SwitchFunction = () -> Unit
