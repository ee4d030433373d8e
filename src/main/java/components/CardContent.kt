package components

import app.ui.model.IconModel

/** A card's header: its text and the icon that closes it (the history's prebooking details). */
data class CardContent(val text: String, val cancelIcon: IconModel)
