package app.offer.vehicle

/** A view model's action that a dialog runs when it is closed. */
typealias ViewModelActionFunction = () -> Unit
