package app.booking.callback

import app.ui.model.IconModel

/** An icon with its tap, for this package's Java callers (IconModel's constructor takes a Dp, which Java can't pass). */
object IconModels {
    @JvmStatic
    fun icon(resourceId: Int, onClick: () -> Unit): IconModel = IconModel(resourceId, onClick = onClick)
}
