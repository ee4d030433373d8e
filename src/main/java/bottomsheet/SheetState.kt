package bottomsheet

/** The callers name the bottom sheet's state bottomsheet.SheetState: it is [sheet.SheetState]. */
typealias SheetState = sheet.SheetState
