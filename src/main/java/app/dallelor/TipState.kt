package app.dallelor

/** The tip screen's step: choosing a tip, confirming its payment, thanking for it (the sheet shows the last two). */
enum class TipState {
    SELECT_TIP,
    CONFIRM_TIP,
    THANK_YOU,
}
