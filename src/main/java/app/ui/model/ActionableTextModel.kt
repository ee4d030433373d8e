package app.ui.model

/** A text that acts as a button (a toolbar action, a dialog link). */
data class ActionableTextModel(
    val text: String,
    val onClick: () -> Unit,
    val enabled: Boolean = true,
)
