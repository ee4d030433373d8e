package app.dialog2

/** What a view model's close event asks of its screen (closeEvents): [CLOSE], a plain close. */
object ViewEvent {
    @JvmField val CLOSE: ScreenTextStyle = ScreenTextStyle.NONE
}
