package sheet

/** The height that a bottom sheet takes. */
enum class SheetState {
    EXPANDED,
    COLLAPSED,
    WRAP,
    HIDDEN,
}
