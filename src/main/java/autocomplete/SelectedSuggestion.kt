package autocomplete

/** A suggestion the user picked in the address search: the address found ([app.address.list.AddressModel]). */
typealias SelectedSuggestion = app.address.list.AddressModel
