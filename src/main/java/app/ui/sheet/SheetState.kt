package app.ui.sheet

/** The offer screen's name for a bottom sheet's height: it is [sheet.SheetState]. */
typealias SheetState = sheet.SheetState
