package fenvolia

/** The communication-language screen's view model, under the names the fenvolia files use. */
typealias FenvoLiaViewModel = app.communicationlanguage.CommunicationLanguageViewModel
typealias RefreshViewModel = app.communicationlanguage.CommunicationLanguageViewModel

/** The communication-language screen's base: the profile's screens' base. */
typealias FenvoLiaFragmentBase<T> = app.userprofile.UserProfileFragmentBase<T>
