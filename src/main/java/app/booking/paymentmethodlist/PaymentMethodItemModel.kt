package app.booking.paymentmethodlist

import android.graphics.drawable.Drawable
import app.offers.Selectable
import app.ui.model.CellModel

/**
 * A marker class for payments methods in the list
 */
data class PaymentMethodItemModel(
    val cellModel: CellModel,
    override val isSelected: Boolean = false,
    val iconDrawable: Drawable? = null
) : PaymentMethodListMarker, Selectable
