package sheet

/** The booking screen's bottom sheet: hidden, wrapping its content, or expanded. */
enum class SheetState { HIDDEN, WRAP, EXPANDED }
