package sheetstate

/** An entry of the payment sheet's state, passed to FormValidator's no-op case (it reads nothing of it). */
class SheetEntry
