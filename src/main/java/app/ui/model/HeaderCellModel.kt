package app.ui.model

import app.booking.paymentmethodlist.PaymentMethodListMarker

/** A section header of a list: a title and an optional subtitle. */
data class HeaderCellModel(
    val title: String,
    val subtitle: String? = null,
) : PaymentMethodListMarker
