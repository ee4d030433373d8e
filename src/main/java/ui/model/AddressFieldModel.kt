package ui.model

/** An address field of the route form, as the destination screen names it. */
typealias AddressFieldModel = AddressInputModel
