package app.ui.components

data class CustomBottomSheetAction(
    val buttonText: String,
    val primaryAction: Boolean,
    val action: (() -> Unit)?
)
