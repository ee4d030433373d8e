package ui.model

/** An icon button of a screen's action bar. */
data class ActionButtonModel(
    val icon: UiModel,
    val isLoading: Boolean = false,
    val onClick: () -> Unit,
    val contentDescription: String? = null,
)
