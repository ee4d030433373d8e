package app.navigation2

/** Where the profile's screens lead. */
interface ProfileNavigator {
    fun goToEditNames()
    fun goToUserEmailEntry()
    fun goToFenvoLia()
    fun dismissProfile()
    fun goBackToUserProfile()
}
