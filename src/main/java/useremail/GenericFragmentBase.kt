package useremail

/** The e-mail screen's base: the profile's screens' base. */
typealias GenericFragmentBase<T> = app.userprofile.UserProfileFragmentBase<T>
