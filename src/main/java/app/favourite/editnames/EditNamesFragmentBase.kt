package app.favourite.editnames

/** The edit-names screen's base: the profile's screens' base. */
typealias EditNamesFragmentBase<T> = app.userprofile.UserProfileFragmentBase<T>
