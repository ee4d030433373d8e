package textinput

/** A text field's input filter; what it filters by is its delegate (ClickDispatchHandler passes the text on as typed). */
class InputFilter(@JvmField val delegate: Any)
